package lib.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

/**
 * Holds the views of an included toolbar. toolbarRoot is the included view itself; the screens
 * name its back button and title either back/title or backButton/titleText, each bound to its id.
 */
public final class ToolbarBinding {

  public final View toolbarRoot;

  public final ImageView back;

  public final TextView title;

  public final ImageView backButton;

  public final TextView titleText;

  public final TextView rightText;

  private ToolbarBinding(View toolbarRoot, ImageView back, TextView title, ImageView backButton,
      TextView titleText, TextView rightText) {
    this.toolbarRoot = toolbarRoot;
    this.back = back;
    this.title = title;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightText = rightText;
  }

  public View getRoot() {
    return toolbarRoot;
  }

  /**
   * Checks the views in order: back, title, back_button, title_text, right_text.
   */
  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }
      return new ToolbarBinding(rootView, back, title, backButton, titleText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

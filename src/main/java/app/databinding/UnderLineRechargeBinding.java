/*
 * Gives typed references to every required view in the activity_under_line_recharge layout, a
 * LinearLayout root that includes a payment-type RecyclerView, an EditText and a nested toolbar.
 * The inflate overloads build the tree and always finish in bind. bind looks up sixteen children
 * one after another, binds the toolbar child through ToolbarBinding, and passes all of them to the
 * constructor. Lookup stops at the first absent view, which is reported by its resource name in a
 * NullPointerException. No holder is ever built with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.app.R;

import lib.base.databinding.ToolbarBinding;

public final class UnderLineRechargeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView transImg;

  @NonNull
  public final TextView agreeXiYi;

  @NonNull
  public final TextView bankCard;

  @NonNull
  public final TextView bankCardCopy;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameCopy;

  @NonNull
  public final ImageView checkboxImg;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyNameCopy;

  @NonNull
  public final TextView goSubmit;

  @NonNull
  public final ImageView goUploadTransImg;

  @NonNull
  public final RecyclerView payTypeRecy;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView receiveNum;

  @NonNull
  public final EditText rechargeNum;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The parameter order matches the order in which bind looks the views up. The argument TransImg
   * is stored in the field transImg.
   */
  public UnderLineRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView TransImg,
      @NonNull TextView agreeXiYi, @NonNull TextView bankCard, @NonNull TextView bankCardCopy,
      @NonNull TextView bankName, @NonNull TextView bankNameCopy, @NonNull ImageView checkboxImg,
      @NonNull TextView companyName, @NonNull TextView companyNameCopy, @NonNull TextView goSubmit,
      @NonNull ImageView goUploadTransImg, @NonNull RecyclerView payTypeRecy,
      @NonNull ImageView qrcodeImg, @NonNull TextView receiveNum, @NonNull EditText rechargeNum,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.transImg = TransImg;
    this.agreeXiYi = agreeXiYi;
    this.bankCard = bankCard;
    this.bankCardCopy = bankCardCopy;
    this.bankName = bankName;
    this.bankNameCopy = bankNameCopy;
    this.checkboxImg = checkboxImg;
    this.companyName = companyName;
    this.companyNameCopy = companyNameCopy;
    this.goSubmit = goSubmit;
    this.goUploadTransImg = goUploadTransImg;
    this.payTypeRecy = payTypeRecy;
    this.qrcodeImg = qrcodeImg;
    this.receiveNum = receiveNum;
    this.rechargeNum = rechargeNum;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderLineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderLineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false, so a non-null parent only supplies layout
    // parameters; the view is attached later by addView. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_under_line_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderLineRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent.
    // For example, if every view through bankName is found but bankNameCopy is missing, control
    // jumps to the exception, which names R.id.bankNameCopy, and later views are never searched.
    missingId: {
      id = R.id.TransImg;
      ImageView TransImg = (ImageView) rootView.findViewById(id);
      if (TransImg == null) {
        break missingId;
      }

      id = R.id.agreeXiYi;
      TextView agreeXiYi = (TextView) rootView.findViewById(id);
      if (agreeXiYi == null) {
        break missingId;
      }

      id = R.id.bankCard;
      TextView bankCard = (TextView) rootView.findViewById(id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bankCardCopy;
      TextView bankCardCopy = (TextView) rootView.findViewById(id);
      if (bankCardCopy == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = (TextView) rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameCopy;
      TextView bankNameCopy = (TextView) rootView.findViewById(id);
      if (bankNameCopy == null) {
        break missingId;
      }

      id = R.id.checkboxImg;
      ImageView checkboxImg = (ImageView) rootView.findViewById(id);
      if (checkboxImg == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNameCopy;
      TextView companyNameCopy = (TextView) rootView.findViewById(id);
      if (companyNameCopy == null) {
        break missingId;
      }

      id = R.id.goSubmit;
      TextView goSubmit = (TextView) rootView.findViewById(id);
      if (goSubmit == null) {
        break missingId;
      }

      id = R.id.goUploadTransImg;
      ImageView goUploadTransImg = (ImageView) rootView.findViewById(id);
      if (goUploadTransImg == null) {
        break missingId;
      }

      id = R.id.payTypeRecy;
      // If a view with this id exists but is not a RecyclerView, the cast throws
      // ClassCastException rather than reporting the view as missing.
      RecyclerView payTypeRecy = (RecyclerView) rootView.findViewById(id);
      if (payTypeRecy == null) {
        break missingId;
      }

      id = R.id.qrcodeImg;
      ImageView qrcodeImg = (ImageView) rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.receiveNum;
      TextView receiveNum = (TextView) rootView.findViewById(id);
      if (receiveNum == null) {
        break missingId;
      }

      id = R.id.rechargeNum;
      // The cast to EditText means the layout must supply an editable field with this id.
      EditText rechargeNum = (EditText) rootView.findViewById(id);
      if (rechargeNum == null) {
        break missingId;
      }

      // The toolbar is found by toolbar_view, and only the ToolbarBinding built from it is stored.
      id = R.id.toolbar_view;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);

      // The root must be a LinearLayout. This cast happens only after all sixteen lookups have
      // succeeded.
      return new UnderLineRechargeBinding((LinearLayout) rootView, TransImg, agreeXiYi, bankCard,
          bankCardCopy, bankName, bankNameCopy, checkboxImg, companyName, companyNameCopy, goSubmit,
          goUploadTransImg, payTypeRecy, qrcodeImg, receiveNum, rechargeNum, toolbarBinding);
    }
    // The message is built only on the failure path. It uses the id of the last lookup attempted,
    // which is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

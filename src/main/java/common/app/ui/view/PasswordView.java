/*
 * Collects a six-character password through an inflated layout holding an EditText with its cursor
 * hidden and six ImageView dots. Typed characters are moved out of the EditText into
 * passwordBuffer, the field is emptied again, and one dot per stored character switches to a
 * filled image. The delete key removes the last character and resets its dot. When six characters
 * are held the InputCompleteListener is notified, and getStrPassword returns the stored text.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ViewIds;
import app.core.DrawableIds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 六位密码输入框;
 */
public class PasswordView extends RelativeLayout {
	public EditText editText;
	public StringBuffer passwordBuffer = new StringBuffer();
	public int passwordLength = 6;
	public ImageView[] dotViews = new ImageView[6];
	public String strPassword;
	public InputCompleteListener inputCompleteListener;

	public PasswordView(Context context) {
		this(context, null);
	}

	public PasswordView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.item_password, this);
		editText = (EditText) findViewById(ViewIds.item_edittext);
		dotViews[0] = (ImageView) findViewById(ViewIds.item_password_iv1);
		dotViews[1] = (ImageView) findViewById(ViewIds.item_password_iv2);
		dotViews[2] = (ImageView) findViewById(ViewIds.item_password_iv3);
		dotViews[3] = (ImageView) findViewById(ViewIds.item_password_iv4);
		dotViews[4] = (ImageView) findViewById(ViewIds.item_password_iv5);
		dotViews[5] = (ImageView) findViewById(ViewIds.item_password_iv6);
		editText.setCursorVisible(false);
		initListeners();
	}

	public final void initListeners() {

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Calling setText("") inside this watcher fires it again with empty text, and this
				// check makes that second call do nothing.
				if (!"".equals(s.toString())) {
					// Once six characters are stored, further input is discarded.
					if (passwordBuffer.length() > 5) {
						editText.setText("");
						return;
					}
					// Pasted text is cut to what fits within six characters.
					passwordBuffer.append(s, 0, Math.min(s.length(), 6 - passwordBuffer.length()));
					editText.setText("");
					// passwordLength follows the buffer length here, and deleteLastDigit uses it
					// as the delete index.
					passwordLength = passwordBuffer.length();
					strPassword = passwordBuffer.toString();
					if (passwordBuffer.length() == 6) {
						if (inputCompleteListener != null)
							inputCompleteListener.onInputComplete();
					}
					// Only the dots up to the current length are set here; the remaining dots are
					// not touched.
					for (int i = 0; i < passwordBuffer.length(); i++) {
						dotViews[i].setImageResource(DrawableIds.heidian);
					}
				}

			}
		});
		editText.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
					// Returning true consumes the delete press, so the EditText does not also
					// handle it.
					deleteLastDigit();
					return true;
				}
				return false;
			}
		});
	}

	public boolean  deleteLastDigit(){
		if(passwordLength==0){passwordLength=6; return true;}

		if (passwordBuffer.length() > 0) {
			passwordBuffer.delete(passwordLength - 1, passwordLength);
			passwordLength--;
			strPassword = passwordBuffer.toString();
			// After the delete, the buffer length is the index of the dot for the removed
			// character.
			dotViews[passwordBuffer.length()].setImageResource(DrawableIds.touming);
			}

		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void setContent(String data) {
		// Non-empty text goes through the same watcher, so it is appended to the stored password
		// and cut to six characters.
		editText.setText(data);
	}


	public EditText getEditText() {
		return editText;
	}

	public String getStrPassword() {
		return strPassword;
	}

	public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
		this.inputCompleteListener = inputCompleteListener;
	}

	public interface InputCompleteListener {

		void onInputComplete();
	}
}

/*
 * Six-character password entry that hides a real EditText behind six dot images. Each typed
 * character is moved into passwordBuffer and the EditText is cleared, so the field itself stays
 * empty. The buffer, the password string and passwordLength are updated together, and the dots
 * show how many characters are held. The delete key removes the last character through deleteLast,
 * and the listener fires when the buffer reaches six characters.
 */
package com.app.my.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.calberel.app.R;


public class PasswordView extends RelativeLayout {
    /**
     * Called from the text watcher on the edit that brings the buffer to six characters.
     */
    public InputCompleteListener inputCompleteListener;

    public
    interface InputCompleteListener
    {
        void onInputComplete();
    }
    /**
     * Holds the entered characters; only the text watcher and deleteLast change it.
     */
    public StringBuffer passwordBuffer = new StringBuffer();
    /**
     * Starts at 6, is set to the buffer length after each accepted input, and drops by one on each
     * delete.
     */
    public int passwordLength = 6;
    public EditText editText;
    /**
     * Index i marks whether the character at position i is filled, so the layout must supply all
     * six ImageViews with these ids.
     */
    public ImageView[] dots = new ImageView[6];
    public String password;

    public
    PasswordView(Context context)
    {
        this(context, null);
    }

    public
    PasswordView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public
    PasswordView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        inflate(context, R.layout.item_password, this);
        editText = (EditText) findViewById(R.id.item_edittext);
        dots[0] = (ImageView) findViewById(R.id.item_password_iv1);
        dots[1] = (ImageView) findViewById(R.id.item_password_iv2);
        dots[2] = (ImageView) findViewById(R.id.item_password_iv3);
        dots[3] = (ImageView) findViewById(R.id.item_password_iv4);
        dots[4] = (ImageView) findViewById(R.id.item_password_iv5);
        dots[5] = (ImageView) findViewById(R.id.item_password_iv6);
        // The cursor is hidden because the field is emptied after every keystroke.
        editText.setCursorVisible(false);
        initListeners();
    }

    public final
    void initListeners()
    {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public
            void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public
            void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public
            void afterTextChanged(Editable s)
            {
                // The setText("") calls below fire this watcher again with empty text, and this
                // check turns that re-entry into a no-op.
                if (!"".equals(s.toString()))
                {
                    // When six characters are already held, further input is thrown away.
                    if (passwordBuffer.length() > 5)
                    {
                        editText.setText("");
                        return;
                    }
                    // Pasted text can hold several characters; only those that fit within six are appended.
                    passwordBuffer.append(s, 0, Math.min(s.length(), 6 - passwordBuffer.length()));
                    editText.setText("");
                    passwordLength = passwordBuffer.length();
                    password = passwordBuffer.toString();
                    // Fires on the edit that reaches six characters, including a paste that fills
                    // several places at once.
                    if (passwordBuffer.length() == 6 && inputCompleteListener != null)
                    {
                        inputCompleteListener.onInputComplete();
                    }
                    // Only filled positions are marked here; deleteLast clears them one dot at a
                    // time.
                    for (int i = 0; i < passwordBuffer.length(); i++)
                    {
                        dots[i].setImageResource(R.mipmap.heidian);
                    }
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public
            boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // The delete key is consumed on key down, so the empty EditText never handles it;
                // key up and other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (deleteLast())
                    {

                    } else
                    {

                    }
                    return true;
                }
                return false;
            }
        });
    }

    public
    EditText getEditText()
    {
        return editText;
    }

    public
    String getStrPassword()
    {
        return password;
    }

    @Override
    public
    boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

    //从外部接收字符串内容，做展示用
    public
    void setContent(String str)
    {
        // Text set here goes through the watcher like typing, so it is added to the buffer and the
        // field is cleared again.
        editText.setText(str);
    }

    public
    void setInputCompleteListener(InputCompleteListener inputCompleteListener)
    {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * @return 此刻数字是否都删除完了
     */
    public
    boolean deleteLast()
    {
        // When passwordLength is 0, nothing is removed and true is returned; every other path
        // returns false.
        if (passwordLength == 0)
        {
            //没有可删了
            passwordLength = 6;
            return true;
        }
        if (passwordBuffer.length() > 0)
        {
            // Removes the character at passwordLength - 1, so for "1234" with length 4 it deletes
            // "4", leaves "123" and makes the dot at index 3 transparent.
            passwordBuffer.delete(passwordLength - 1, passwordLength);
            passwordLength = passwordLength - 1;
            //原始密码
            password = passwordBuffer.toString();
            //密文显示
            dots[passwordBuffer.length()].setImageResource(R.mipmap.touming);
        }
        return false;
    }
}

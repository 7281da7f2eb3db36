/*
 * Six one-character EditTexts that together form a single code entry. initViews inflates them into
 * this layout, and bindListeners links them into a chain. Typing a character into an empty box
 * moves focus to the next box. Backspace in an empty box moves focus back and clears the previous
 * box. getAllText joins the trimmed contents. The text watchers share previousText, which
 * beforeTextChanged writes and afterTextChanged reads during the same edit.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ViewIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 邀请码控件
 */
public class InviteCode extends LinearLayout {

    public InviteCode(Context context) {
        // Delegating ensures the boxes are inflated and wired whichever constructor is used.
        this(context, null);
    }

    public InviteCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EditText code1, code2, code3, code4, code5, code6;

    /**
     * Shared by all six watchers. It only means something within a single edit, because every
     * beforeTextChanged overwrites it.
     */
    public String previousText = null;  //记录联动修改之前的数据

    public final void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search this layout.
        View view = View.inflate(context, R.layout.invite_code, this);
        code1 = view.findViewById(ViewIds.tv_code1); //首个输入框
        code2 = view.findViewById(ViewIds.tv_code2);
        code3 = view.findViewById(ViewIds.tv_code3);
        code4 = view.findViewById(ViewIds.tv_code4);
        code5 = view.findViewById(ViewIds.tv_code5);
        code6 = view.findViewById(ViewIds.tv_code6);
        //绑定监听
        bindListeners();
    }


    /**
     * @param lastView     上个输入框
     * @param currentView  输入框
     * @param nextFocusView 下个需要获取焦点的输入框
     */
    public final void addTextWatcher(final EditText lastView, final EditText currentView, final EditText nextFocusView) {
        currentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString(); //修改之前输入框数据
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //修改中时的数据
                Log.i("InviteCode", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String etxt = currentView.getText().toString().trim();  //当前输入框的数据
                if (!TextUtils.isEmpty(etxt) && TextUtils.isEmpty(previousText)) {  //当前数据非空,上个数据为空
                    if (etxt.length() == 1) {  //只能输入一个字符
                        // For code6 the next view is null, so focusEditText does nothing and focus
                        // stays on the last box.
                        focusEditText(nextFocusView); //允许下个输入框获取焦点
                        if (currentView == code6) {  //6号输入框
                            getAllText();
                        }
                    }
                } else if (TextUtils.isEmpty(etxt)) {  //当前数据为空
                    // This also runs when clearing a previous box from the backspace listener,
                    // which keeps focus on the box just emptied.
                    focusEditText(currentView); //继续保存当前输入框的焦点
                }
            }
        });
    }

    /**
     * 输入框监听删除按键事件,当输入框的内容为空时,使光标移入上个输入框
     *
     * @param codeView     上个输入框
     * @param currentView  当前输入框
     */
    public void addBackspaceListener(final EditText codeView, final EditText currentView) {
        currentView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText editText = (EditText) v;
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        String text = editText.getText().toString().trim();
                        // Only an empty box hands off to the one before it. Returning false
                        // otherwise lets the EditText delete the character normally.
                        if (TextUtils.isEmpty(text)) {
                            if (codeView != null) {
                                codeView.requestFocus();  //获取焦点
                                // Clearing the previous box makes the user retype it. Its own
                                // watcher sees empty text and keeps focus there.
                                codeView.setText("");
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }


    /**
     * 获取/重新设置参数焦点
     * @param targetView 目标输入框
     */
    public final void focusEditText(EditText targetView) {
        // A null target is ignored, which lets the last box pass a null next view.
        if (targetView != null) {  //目标输入框非空
            targetView.requestFocus();
        }
    }

    /**
     * 绑定各个事件的监听
     */
    public final void bindListeners() {
        //当前添加监听的输入框参数大小顺序要与 initViews 方法的初始化顺序一致
        addTextWatcher(null, code1, code2);
        addTextWatcher(code1, code2, code3);
        addTextWatcher(code2, code3, code4);
        addTextWatcher(code3, code4, code5);
        addTextWatcher(code4, code5, code6);
        addTextWatcher(code5, code6, null);

        //绑定删除按键监听
        addBackspaceListener(code1, code2);
        addBackspaceListener(code2, code3);
        addBackspaceListener(code3, code4);
        addBackspaceListener(code4, code5);
        // code1 gets no backspace listener because there is no box before it.
        addBackspaceListener(code5, code6);
    }

    /**
     * 获取输入框中的全部文字
     *
     * @return String
     */
    public String getAllText() {
        // Each box is trimmed and empty boxes add nothing, so the result can be shorter than six
        // characters.
        String allText = code1.getText().toString().trim()
                + code2.getText().toString().trim()
                + code3.getText().toString().trim()
                + code4.getText().toString().trim()
                + code5.getText().toString().trim()
                + code6.getText().toString().trim();
        return allText;
    }

}

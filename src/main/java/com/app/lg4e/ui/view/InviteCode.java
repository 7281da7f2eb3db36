/*
 * Builds a six-box code entry from single-character EditText fields that move focus forward as
 * each box is filled and back when backspace is pressed in an empty box. The constructors run
 * initView, which binds the boxes and then calls setupWatchers to attach a text watcher to every
 * box and a key listener to boxes two to six. All watchers share lastText, written in
 * beforeTextChanged and read in afterTextChanged of the same edit. getAllText joins the trimmed
 * box contents in order.
 */
package com.app.lg4e.ui.view;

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
import com.calberel.app.R;


public class InviteCode extends LinearLayout {
    public EditText code3;
    public EditText code5;
    public EditText code4;
    public EditText code2;
    public EditText code6;
    public EditText code1;

    // 用于记录前一个文本值
    public String lastText = null;

    public final void linkTextWatcher(EditText lastEt, EditText currentEt, final EditText nextEt) {
        currentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 记录变更前的文本
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("InviteCode", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
               String text= currentEt.getText().toString().trim();
                // Focus advances only when a box goes from empty to exactly one trimmed character:
                // typing "7" into empty code3 focuses code4, while overwriting "7" with "8" leaves
                // focus where it is.
                if (!TextUtils.isEmpty(text) && TextUtils.isEmpty(lastText) && text.length() == 1) {
                    // 从空变到有值，是正常输入操作
                    requestFocusOn(nextEt);
                    // For code6 nextEt is null, so requestFocusOn above does nothing.
                    if (currentEt == code6) {
                        getAllText();
                    }
                } else if (TextUtils.isEmpty(text)) {
                    // 文本变空时，焦点保持在当前输入框
                    requestFocusOn(currentEt);
                }
            }
        });
    }
    public void setBackspaceListener(final EditText previousEt, final EditText currentEt) {
        currentEt.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                EditText tv= ((EditText) v);
                // Acting only on ACTION_DOWN stops one key press from being handled twice.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String text = tv.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        // 如果当前输入框为空，光标回退到上一个输入框，并将文本变空触发监听
                        if (previousEt != null) {
                            previousEt.requestFocus();
                            // Clearing the previous box fires its watcher with empty text, which
                            // keeps focus there; backspace in empty code4 clears code3 and focuses
                            // it.
                            previousEt.setText("");
                        }
                        return true; // 消费事件
                    }
                }
                // A non-empty box returns false so the key deletes its own character normally.
                return false;
            }
        });
    }

    public InviteCode(Context context) {
        this(context, null);
    }

    public InviteCode(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // The layout must define all six ids, or the fields stay null and setupWatchers fails.
        View view = inflate(context, R.layout.invite_code, this);
        code1 = view.findViewById(R.id.tv_code1);
        code2 = view.findViewById(R.id.tv_code2);
        code3 = view.findViewById(R.id.tv_code3);
        code4 = view.findViewById(R.id.tv_code4);
        code5 = view.findViewById(R.id.tv_code5);
        code6 = view.findViewById(R.id.tv_code6);
        setupWatchers();
    }

    /**
     * The null check covers code6's watcher, which passes no next box.
     */
    public final void requestFocusOn(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
        }
    }

    public final void setupWatchers() {
        linkTextWatcher(null, code1, code2);
        linkTextWatcher(code1, code2, code3);
        linkTextWatcher(code2, code3, code4);
        linkTextWatcher(code3, code4, code5);
        linkTextWatcher(code4, code5, code6);
        linkTextWatcher(code5, code6, null);
        // code1 gets no backspace listener because it has no box before it.
        setBackspaceListener(code1, code2);
        setBackspaceListener(code2, code3);
        setBackspaceListener(code3, code4);
        setBackspaceListener(code4, code5);
        setBackspaceListener(code5, code6);
    }
    /**
     * Boxes "1","2","3","4","5","" give "12345"; empty boxes add nothing.
     */
    public String getAllText(){
        return code1.getText().toString().trim() +
                code2.getText().toString().trim() +
                code3.getText().toString().trim() +
                code4.getText().toString().trim() +
                code5.getText().toString().trim() +
                code6.getText().toString().trim();
    }
}

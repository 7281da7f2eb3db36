/*
 * Text watcher for a skill-name field that rejects illegal characters and text longer than six
 * characters, and enables the button only while the field has text. A rejected edit cuts the text
 * back to what preceded it, puts the cursor there and shows one reused toast. Setting the text
 * inside onTextChanged calls this watcher again with the shortened text.
 */
package app.skill.watch;

import app.main.util.SkillUtils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calberel.app.R;

public class SkillInputWatcher implements TextWatcher {

    public Button button;

    public EditText editText;

    public Context context;

    public SkillInputWatcher(Context context, EditText editText, Button button) {
        this.editText = editText;
        this.button = button;
        this.context = context;
    }

    public Toast toast;

    /**
     * One Toast is reused, so quick rejections replace the message instead of queuing new toasts.
     */
    public final void showToast(String msg){
        if (toast == null){
            toast = Toast.makeText(context,msg,Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (SkillUtils.hasIllegalChar(charSequence.toString())){
            showToast(context.getString(R.string.add_skill_error));
            // Keeps only the text before the edit, which also drops anything after it. Example:
            // "abc" with an illegal character typed at index 1 gives start 1 and leaves "a".
            CharSequence newText = charSequence.subSequence(0, start);
            editText.setText(newText);
            editText.setSelection(start);
            return;
        }
        // a skill name holds at most 6 characters
        if (charSequence.length() > 6){
            CharSequence newText = charSequence.subSequence(0, start);
            editText.setText(newText);
            editText.setSelection(start);
            showToast(String.format(context.getString(R.string.add_skill_num_error), String.valueOf(6)));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after any truncation, so the button follows the final text.
        if (editable.toString().length() > 0){
            button.setEnabled(true);
        }else {
            button.setEnabled(false);
        }
    }


}

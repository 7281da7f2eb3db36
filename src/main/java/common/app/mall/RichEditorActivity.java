package common.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import com.calberel.app.R;

import common.app.ui.view.TitleBarView;

/**
 * Edits a formatted text (a product description, an article body): it opens with the "desc" extra
 * (HTML) and returns the edited text as HTML in the "html" extra when "完成" is tapped.
 */
public class RichEditorActivity extends BaseActivity {

    public TitleBarView titleBar;
    public EditText editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_rich_editor);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        editor = findViewById(R.id.rich_editor);
        titleBar.setText(getIntent().getIntExtra("type", 0) == 2 ? "编辑正文" : "编辑描述");
        titleBar.setRightText("完成");
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent data = new Intent();
                data.putExtra("html", Html.toHtml(editor.getText()));
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String desc = getIntent().getStringExtra("desc");
        if (!TextUtils.isEmpty(desc)) {
            editor.setText(Html.fromHtml(desc));
        }
    }
}

/*
 * Non-cancelable update dialog that lists the version's change notes and then shows download
 * progress. onCreate binds the views, splits the tips string into list rows, and wires the close
 * and start clicks to the ActionListener. After that, setState switches between the list and the
 * progress views, and setProgress updates the bar and its text. Every click reports an action id
 * to the listener, so setListener must be called before the user can tap.
 */
package app.update.ui;

import com.calberel.app.R;
import app.core.ViewIds;
import app.core.StringIds;
import app.update.ui.adapter.TipsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.app.base.fragment.mall.model.VersionBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialog extends Dialog {
    /**
     * Receives action ids 0, 1 and 2, and must be set before any click because each click calls it
     * directly.
     */
    public ActionListener listener;
    public TextView startButton;
    public TextView statusText = null;//“下载中” 进度文本
    public ProgressBar progressBar = null;
    public ImageView closeButton;
    public Context context;
    public VersionBean version;
    public ListView changeList;
    public TipsAdapter adapter;

    public UpdateDialog(Context context, VersionBean version) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.version = version;
    }

    //0开始升级 1 取消升级  2下载中
    public interface ActionListener {
        public void onAction(int actionId);
    }

    /**
     * The views are looked up in onCreate, so this method and setState work only after the dialog
     * has been created; a progress of 42 shows the string followed by 42%.
     */
    public void setProgress(int progress) {
        statusText.setText(context.getString(StringIds.app_string_41) + progress + "%");
        progressBar.setProgress(progress);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    //0.下载中 1 显示更新列表
    public void setState(int stats) {
        // State 0 swaps the list for the progress views and relabels the button so that a tap
        // reports action 2. State 1 does the reverse, and a tap then shows the progress views at
        // once and reports action 0. Any other value changes nothing.
        if (stats == 0) {
            changeList.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            startButton.setText(context.getString(StringIds.app_string_42));
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAction(2);

                }
            });
        }if (stats == 1) {
            changeList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            startButton.setText(context.getString(StringIds.app_string_43));
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeList.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    listener.onAction(0);

                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updata_dialog);

        closeButton = (ImageView) findViewById(ViewIds.close_dialog);
        startButton = (TextView) findViewById(ViewIds.start_upload);
        progressBar = (ProgressBar) findViewById(ViewIds.status_progressBar);
        statusText = (TextView) findViewById(ViewIds.dialog_status_edittext);
        changeList = (ListView) findViewById(ViewIds.change_list);

        // Back presses and outside taps cannot close the dialog, so within the dialog only the
        // close button dismisses it, and that button is hidden on a forced update.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1;
        getWindow().setAttributes(layoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before action 1 is reported, so the listener sees it
                // already closed.
                dismiss();
                listener.onAction(1);

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(0);

            }
        });


        if (version.getClient_force_update() == 1) {
            closeButton.setVisibility(View.GONE);
        }
        String[] tipArr;
        List<String> tips = new ArrayList<String>();

        // 更新说明去掉首字符后以 # 分隔
        if(!TextUtils.isEmpty(version.getClient_tips())&&version.getClient_tips().length()>2)
        {
            tipArr = version.getClient_tips().substring(1).split("#");
            for (int i = 0; i < tipArr.length; i++) {
                tips.add(tipArr[i]);
            }

        }

        adapter = new TipsAdapter(tips);
        changeList.setAdapter(adapter);
    }

}

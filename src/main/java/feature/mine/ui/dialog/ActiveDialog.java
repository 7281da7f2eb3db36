/*
 * Shows a centred, cancelable pop-up with one activity image loaded from the given ActiveBean.
 * Tapping the image closes the dialog and, when the bean has a usable link, opens it in the in-app
 * web page with the bean's title. The close icon only dismisses the dialog. The views exist only
 * after onCreate, so the bean must be set through the constructor.
 */
package feature.mine.ui.dialog;

import app.common.util.ImageLoadUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app.my.beans.ActiveBean;
import com.calberel.app.R;

import common.app.my.Web;

public class ActiveDialog extends Dialog {
    public Context context;
    public ImageView closeButton;
    public ImageView activeImage;
    public ActiveBean active;

    public ActiveDialog(Context context, ActiveBean active) { //带style的构造方法
        super(context, R.style.CommonDialog);
        this.context = context;
        this.active = active;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_active); //设置弹窗xml布局文件
        closeButton = findViewById(R.id.close_dialog);
        activeImage = findViewById(R.id.active_img);
        setCancelable(true); //可取消
        getWindow().setGravity(Gravity.CENTER); //设置弹窗位置
        WindowManager.LayoutParams params = getWindow().getAttributes(); //获取dialog布局的参数
        params.alpha = 1.00f; //设置dialog窗口的透明度
        // The image is loaded into the view found just above, so this call must stay after
        // findViewById.
        ImageLoadUtils.loadImageWithSharedOptions(context,active.getImage(),activeImage);
        getWindow().setAttributes(params); //设置给dialog
        //监听事件

        activeImage.setOnClickListener(view->{
            // The dialog is closed before any page opens, so it is gone whether or not a link
            // follows.
            dismiss();
            // The link must be non-empty and at least five characters long. A shorter value, such
            // as "abc", fails the length test, so the tap only closes the dialog.
            if (active.getUrl()!=null&&!TextUtils.isEmpty(active.getUrl())&&active.getUrl().length()>=5){
                // The link passes through ImageLoadUtils.prependBaseUrl before Web.launch, and the
                // last argument is null.
                Web.launch(context, ImageLoadUtils.prependBaseUrl(active.getUrl()), active.getTitle(),null);
            }

        });

        closeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });
    }
}

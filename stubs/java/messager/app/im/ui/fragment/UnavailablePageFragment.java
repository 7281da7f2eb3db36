// Stand-in base for the screens of the chat module (a messaging client with its server) and of the QR
// scanner (the camera), which are not part of this tree: a plain page with a title bar (the person's
// name when the caller hands a Chat, or GoodsSend, else the screen's own title) and one line saying
// that the function is not available here.
package messager.app.im.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.app.R;

import app.ui.base.BaseFragment2;
import common.app.im.event.Chat;
import common.app.im.pojo.GoodsSend;

public class UnavailablePageFragment extends BaseFragment2 {
    public static final String NO_CHAT = "此处不支持聊天";

    public final String title;
    public final String notice;

    public UnavailablePageFragment(String title, String notice) {
        this.title = title;
        this.notice = notice;
    }

    public String getPageTitle() {
        String name = null;
        if (mParamData instanceof Chat) {
            name = ((Chat) mParamData).title;
        } else if (mParamData instanceof GoodsSend) {
            name = ((GoodsSend) mParamData).nickName;
        }
        return TextUtils.isEmpty(name) ? title : name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        inflater.inflate(R.layout.titlebar, page);
        ((TextView) page.findViewById(R.id.tv_titlebar_name)).setText(getPageTitle());
        page.findViewById(R.id.btn_titlebar_left).setOnClickListener(v -> onBackPressed());
        TextView line = new TextView(inflater.getContext());
        line.setText(notice);
        line.setGravity(Gravity.CENTER);
        line.setPadding(0, 120, 0, 0);
        page.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }
}

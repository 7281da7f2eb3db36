/*
 * Turns the codes posted by the scroll tasks into wheel actions on the handler's thread. 1000
 * redraws, 2000 (fling finished) starts a smooth scroll with the FLING action, and 3000 (smooth
 * scroll finished) reports the selected item. Other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import common.app.my.pickerview.WheelView;

/**
 * 处理轮子滚动消息
 */

public final class WheelHandler extends Handler {
    public final WheelView wheel;

    public WheelHandler(WheelView wheel){
        this.wheel = wheel;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheel.invalidate();
                break;
            case 2000:
                wheel.smoothScroll(WheelView.ACTION.FLING);
                break;

            case 3000:
                wheel.onItemSelected();
                break;
        }
    }
}

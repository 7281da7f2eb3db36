/*
 * Receives the result of trade SDK initialization: a failure logs its code and message, and a
 * success logs and shows a debounced toast.
 */
package com.shop.app.taobaoke;

import app.update.util.ToastUtil;
import app.common.util.DebugLog;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * 初始化生命周期回调接口
 */
public final class TbkInitCallback implements AlibcTradeInitCallback {
    @Override
    public void onFailure(int code, String msg) {
        DebugLog.logDebug("tbk", code + "--" + msg);
    }

    @Override
    public void onSuccess() {
        DebugLog.logDebug("tbk", "初始化成功");
        // The debounced toast keeps repeated success callbacks from stacking the same message.
        ToastUtil.showDebounced("淘宝客初始化成功");
    }
}

// Stand-in for Alibaba SecurityGuard's IFCActionCallback: told of a flow-control action.
package com.alibaba.wireless.security.open.middletier.fc;

import java.util.HashMap;

public interface IFCActionCallback {
    void onAction(long mainAction, FCAction.FCMainAction subAction, long challengeLevel, HashMap params);

    void onPreAction(long dataLen, boolean zlibDecompress);
}

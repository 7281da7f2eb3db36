// Stand-in for mtopsdk's task that carries out one flow-control action of a request. Without the
// SecurityGuard SDK no action can be answered, so the task logs what it was given.
package mtopsdk.framework.filter.duplex;

import com.alibaba.wireless.security.open.middletier.fc.FCAction;
import com.alibaba.wireless.security.open.middletier.fc.IFCActionCallback;

import java.util.HashMap;

import mtopsdk.common.util.TBSdkLog;

public class FcActionTask implements Runnable {
    private final long mainAction;
    private final FCAction.FCMainAction subAction;
    private final long challengeLevel;
    private final HashMap params;

    public FcActionTask(IFCActionCallback callback, long mainAction, FCAction.FCMainAction subAction,
                      long challengeLevel, HashMap params) {
        this.mainAction = mainAction;
        this.subAction = subAction;
        this.challengeLevel = challengeLevel;
        this.params = params;
    }

    @Override
    public void run() {
        TBSdkLog.e("mtopsdk.FCDuplexFilter", "FC action not handled: main=" + mainAction
                + " sub=" + subAction + " level=" + challengeLevel + " params=" + params);
    }
}

package app.mtop.fc.callback;

import com.alibaba.wireless.security.open.middletier.fc.FCAction;
import com.alibaba.wireless.security.open.middletier.fc.IFCActionCallback;
import mtopsdk.framework.domain.MtopContext;
import mtopsdk.framework.filter.duplex.CallbackOwner;
import mtopsdk.framework.filter.duplex.FcActionTask;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

/**
 * Handles FC callbacks for one request, holding the request, builder, Mtop instance and response
 * it was built with.
 */
public final class FcActionCallback implements IFCActionCallback {

    public final MtopContext request;
    public final MtopBuilder builder;
    public final Mtop mtop;
    public final MtopResponse response;

    public FcActionCallback(
            CallbackOwner ownerRef,
            MtopContext request,
            MtopBuilder builder,
            Mtop mtop,
            MtopResponse response
    ) {
        this.request = request;
        this.builder = builder;
        this.mtop = mtop;
        this.response = response;
    }

    @Override
    public final void onAction(
            long mainAction,
            FCAction.FCMainAction subAction,
            long challengeLevel,
            final HashMap paramsMap
    ) {
        // Key the dispatch by the request's sequence number, or by this callback when it is absent
        String seqNo = this.request.seqNo;
        // Equal sequence numbers give equal keys. A null one falls back to this instance's own hashCode,
        // since the class does not override it.
        int hashKey = seqNo != null ? seqNo.hashCode() : this.hashCode();
        MtopSDKThreadPoolExecutorFactory.submitCallbackTask(hashKey, new FcActionTask(
                this,
                mainAction,
                subAction,
                challengeLevel,
                paramsMap
        ));
    }

    @Override
    public final void onPreAction(long dataLen, boolean zlibDecompress) {
        // Stored as decimal text, so 1024 becomes "1024".
        this.request.stats.dataLength = String.valueOf(dataLen);
        this.request.stats.zlibDecompress = zlibDecompress;
    }
}

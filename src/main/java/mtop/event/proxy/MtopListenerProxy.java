/*
 * Wraps a listener so callers can wait on the proxy's monitor for completion: onFinished stores
 * the response and data, wakes every thread waiting on this object, then forwards to the wrapped
 * listener if it is a FinishListener; onHeader forwards only when the wrapped listener is a
 * HeaderListener.
 */
package mtop.event.proxy;

import mtop.event.DefaultMtopListener;
import mtop.event.FinishEvent;
import mtop.event.FinishListener;
import mtop.event.HeaderEvent;
import mtop.event.HeaderListener;
import mtop.event.MtopBaseListener;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopListenerProxy extends DefaultMtopListener {
    public MtopBaseListener listener;

    /**
     * When true, the finish callback reaches the wrapped listener only if the stored response
     * reports API success.
     */
    public boolean successOnly = false;

    public MtopResponse response = null;

    public Object data = null;

    public MtopListenerProxy(MtopBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished(FinishEvent event, Object object) {
        // A null event or response leaves the earlier response and data unchanged.
        if (event != null && event.getMtopResponse() != null) {
            this.response = event.getMtopResponse();
            this.data = object;
        }
        synchronized (this) {
            try {
                this.notifyAll();
            } catch (Exception e) {
                TBSdkLog.e("mtopsdk.MtopListenerProxy", "[onFinished] notify error");
            }
        }
        if (listener instanceof FinishListener) {
            if (!this.successOnly || (this.response != null && this.response.isApiSuccess())) {
                ((FinishListener) listener).onFinished(event, object);
            }
        }

    }

    @Override
    public void onHeader(HeaderEvent event, Object object) {
        if (listener instanceof HeaderListener) {
            ((HeaderListener) listener).onHeader(event, object);
        }
    }

}

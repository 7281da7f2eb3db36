/*
 * Final MtopListener view of MtopListenerProxy that wraps any base listener and keeps the same
 * forwarding behaviour.
 */
package mtop.event.proxy;

import mtop.event.MtopListener;
import mtop.event.MtopBaseListener;

public final class ListenerProxyAdapter extends MtopListenerProxy implements MtopListener {

    public ListenerProxyAdapter(MtopBaseListener listener) {
        super(listener);
    }

}

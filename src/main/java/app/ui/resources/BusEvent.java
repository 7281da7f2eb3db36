/*
 * Builds a BusEvent from a code and payload and posts it on EventBus's default instance.
 */
package app.ui.resources;

import org.greenrobot.eventbus.EventBus;

public class BusEvent {
    public BusEvent(int event, Object data) {
    }



    public static void post (int code, Object data) {
        BusEvent event = new BusEvent (code, data);
        EventBus.getDefault().post(event);
    }
}

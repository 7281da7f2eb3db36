package app.ui.resources;

import events.dispatch.core.EventDispatcher;

public class BusEvent {
    public BusEvent(int event, TypeReference data) {
    }



    /**
     * builds a fresh event on every call and posts it to the default dispatcher
     */
    public static void post (int code, TypeReference obj) {
        BusEvent event = new BusEvent (code, obj);
        EventDispatcher.getDefault().post(event);
    }
}

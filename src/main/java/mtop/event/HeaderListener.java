package mtop.event;

/**
 * 响应header回调监听接口
 * 
 * 
 */
public interface HeaderListener extends MtopBaseListener {

    /**
     * On header.
     * 
     * @param event the event
     * @param object the object
     */
    public void onHeader(HeaderEvent event, Object object);
}

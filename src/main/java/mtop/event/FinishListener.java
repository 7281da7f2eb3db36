package mtop.event;

/**
 * 成功回调监听接口
 * 
 * 
 */
public interface FinishListener extends MtopBaseListener {

    /**
     * On finished.
     * 
     * @param event the event
     * @param object the object
     */
    public void onFinished(FinishEvent event, Object object);
}

/*
 * Finish event for cached results; the protected constructor passes a null response, so
 * getMtopResponse returns null until mtopResponse is assigned.
 */
package mtop.event;

/**
 * cache事件对象
 * 
 */
public class MtopCacheEvent extends FinishEvent {

    protected MtopCacheEvent() {
        super(null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("MtopCacheEvent [seqNo=").append(seqNo).append(", mtopResponse=")
                .append(mtopResponse).append("]");
        return sb.toString();
    }

}

/*
 * Deprecated holder for a request's transfer progress, where size is the amount so far and total
 * is the full size, plus a text description.
 */
package mtop.event;

/**
 * 进度事件
 * 
 * 
 * 
 */
@Deprecated
public class ProgressEvent extends MtopEvent {
    /**
     * 请求标识
     */
    public String seqNo;

    /**
     * 当前进度
     */
    public int size;

    /**
     * 总大小
     */
    public int total;

    /**
     * 描述
     */
    public String desc;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        // Fields print in the order seqNo, desc, size, total, which differs from the declaration
        // order.
        sb.append("MtopProgressEvent [seqNo=").append(seqNo).append(", desc=").append(desc)
                .append(", size=").append(size).append(", total=").append(total).append("]");
        return sb.toString();
    }

}

package mtop.event;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 成功完成回调事件
 * 
 * 
 */
public class FinishEvent extends MtopEvent {

    /**
     * 请求标识
     */
    public String seqNo;


    /**
     * {@link MtopResponse}对象
     */
    public MtopResponse mtopResponse;

    /**
     * Instantiates a new mtop finish event.
     * 
     * @param mtopResponse the mtop response
     */
    public FinishEvent(MtopResponse mtopResponse) {
        // seqNo stays null here. The response may be null, and MtopListenerProxy checks for that
        // before keeping it.
        this.mtopResponse = mtopResponse;
    }


    /**
     * Gets the mtop response.
     * 
     * @return the mtop response
     */
    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("MtopFinishEvent [seqNo=").append(seqNo).append(", mtopResponse")
                .append(mtopResponse).append("]");
        return sb.toString();
    }

}

package mtop.event;

import mtopsdk.network.Call;
import mtop.model.OutputMarker;

import mtopsdk.framework.domain.MtopContext;

/**
 * API call唯一标识对象
 * 
 * 
 */
public class ApiID implements OutputMarker {
    /** The call. */
    public volatile Call call;

    /** The mtop context. */
    public MtopContext          mtopContext;


    /**
     * Instantiates a new api id.
     * 
     * @param call
     * @param mtopContext
     */
    public ApiID(Call call, MtopContext mtopContext) {
        this.call = call;
        this.mtopContext = mtopContext;
    }

    /**
     * Cancel.
     * 
     * @return true, if successful
     */
    public boolean cancel() {
        if (this.call != null) {
            this.call.cancel();
        }
        // Returns true even when no call is set, so the result does not show whether anything was
        // cancelled.
        return true;
    }

    /**
     * Gets the call.
     * 
     * @return the call
     */
    public Call getCall() {
        return call;
    }


    /**
     * Sets the call.
     * 
     * @param call the new call
     */
    public void setCall(Call call) {
        // The field is volatile, so a call set here is visible to cancel on another thread.
        this.call = call;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("ApiID [call=").append(call).append(", mtopContext=").append(mtopContext)
                .append("]");
        return sb.toString();
    }

}

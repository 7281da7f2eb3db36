package common.app.im.exception;

/**
 * Thrown when there is a problem with the remote server
 */
public class RemoteServerException extends Exception {

    /**
     * Stays 0 when the one-argument constructor is used.
     */
    public int mCode;

    public Object mData;

    public RemoteServerException(String message) {
        super(message);
    }


    public int getCode() {
        return mCode;
    }

    /**
     * Carries a numeric code from the server along with the message.
     */
    public RemoteServerException(String message, int code){
        super(message);
        mCode = code;
    }

}

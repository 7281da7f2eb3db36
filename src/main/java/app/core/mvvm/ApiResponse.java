package app.core.mvvm;

import common.app.base.model.EventData;

/**
 * Outcome of one view-model request, named by its action: code 1 with the data, or the failure
 * message. money carries a value the caller handed in, back to the screen.
 */
public class ApiResponse<T> extends EventData<T> {
    public String action;
    public int code;
    public String message;
    public Object money;

    public ApiResponse(String action, String message) {
        super(action, message);
        this.action = action;
        this.message = message;
    }

    public ApiResponse(String action, int code, T data) {
        super(action, code, data);
        this.action = action;
        this.code = code;
    }

    public ApiResponse(String action, int code, T data, Object money) {
        this(action, code, data);
        this.money = money;
    }
}

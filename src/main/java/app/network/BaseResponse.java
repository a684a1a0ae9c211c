package app.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the server's answer to a suspend (coroutine) API call: a result flag, a message and
 * the data. The same fields as app.api.ApiResponse, which the Rx calls use.
 */
public final class BaseResponse<T> {
    @Expose
    @SerializedName(value = "MSG", alternate = {"message", "MESSAGE"})
    private String message;

    @Expose
    @SerializedName(value = "RESULT", alternate = {"result"})
    private String result;

    @Expose
    @SerializedName(value = "DATA", alternate = {"data"})
    private T data;

    public final T getData() {
        return data;
    }

    /** Never null: a missing message reads as "". */
    public final String getMessage() {
        return message == null ? "" : message;
    }

    public final String getResult() {
        return result;
    }

    /** True for the result "SUCCESS" (any case) or "1". */
    public final boolean isSuccess() {
        return "SUCCESS".equalsIgnoreCase(result) || "1".equals(result);
    }
}

package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server reply read as status, message and data, for the screens that subscribe to ApiResult
 * rather than ApiResponse. The same type also carries results that are produced locally: a
 * Success holds data that was obtained, an Error holds the failure instead of a server reply.
 */
public class ApiResult<T> {
  @Expose
  @SerializedName(
      alternate = {"result", "status", "STATUS"},
      value = "RESULT"
  )
  private String status;

  @Expose
  @SerializedName(
      alternate = {"message", "MESSAGE"},
      value = "MSG"
  )
  private String message;

  @Expose
  @SerializedName(
      alternate = {"data"},
      value = "DATA"
  )
  private T data;

  public ApiResult() {
  }

  ApiResult(String status, String message, T data) {
    this.status = status;
    this.message = message;
    this.data = data;
  }

  /** Null when the reply carried no status at all, which callers treat as a server error. */
  public final String getStatus() {
    return status;
  }

  public final String getMessage() {
    return message;
  }

  public final T getData() {
    return data;
  }

  /** The server reports success as "SUCCESS" (any case) or "1". */
  public final boolean isSuccess() {
    return "SUCCESS".equalsIgnoreCase(status) || "1".equals(status);
  }

  public static final class Success<T> extends ApiResult<T> {
    public Success(T data) {
      super("SUCCESS", null, data);
    }
  }

  public static final class Error<T> extends ApiResult<T> {
    private final Throwable error;

    public Error(Throwable error) {
      super("FAIL", error == null ? null : error.getMessage(), null);
      this.error = error;
    }

    public Throwable getError() {
      return error;
    }
  }
}

/*
 * Generic Gson envelope for server replies, holding a message, a result text and a typed payload.
 * It can judge success from the result and can produce a local failure value.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> {
  public static final Companion Companion;

  @Expose
  @SerializedName(
      alternate = {"message", "MESSAGE"},
      value = "MSG"
  )
  private String message;

  @Expose
  @SerializedName(
      alternate = {"result"},
      value = "RESULT"
  )
  private String result;

  @Expose
  @SerializedName(
      alternate = {"data"},
      value = "DATA"
  )
  private T data;

  public final T getData() {
    return data;
  }

  public final String getMessage() {
    // Never returns null: a reply without MSG, message or MESSAGE yields an empty string.
    String value = message;
    return value == null ? "" : value;
  }

  public final String getResult() {
    return result;
  }

  public final boolean isSuccess() {
    // The comparison ignores case, so "success" and "1" pass, while "0" or a null result fail.
    return kotlin.text.StringsKt.equals(result, "SUCCESS", true) || kotlin.text.StringsKt.equals(result, "1", true);
  }

  public final void setResult(String result) {
    this.result = result;
  }

  static {
    Companion = new Companion();
  }

  public static final class Companion {
    private Companion() {
    }

    public final <T> ApiResponse<T> fail() {
      // Produces result FAIL with null data and an empty message, so isSuccess() is false.
      ApiResponse<T> response = new ApiResponse<>();
      response.setResult("FAIL");
      return response;
    }
  }
}

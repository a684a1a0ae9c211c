/*
 * Gson envelope whose numeric result means success only when it equals 1, with its rows wrapped in
 * RowsData.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RowsResponse<T> {
  @Expose
  @SerializedName("message")
  private String message = "";

  @Expose
  @SerializedName("result")
  private int result;

  @Expose
  @SerializedName("data")
  private RowsData<T> data;

  public RowsResponse() {
    // Pre-filled so that getData() is not null when the reply has no "data" key. Its rows are
    // still null in that case.
    data = (RowsData<T>) (new RowsData<Object>());
  }

  public final RowsData<T> getData() {
    return data;
  }

  public final String getMessage() {
    return message;
  }

  public final boolean isSuccess() {
    return result == 1;
  }
}

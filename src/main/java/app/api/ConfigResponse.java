/*
 * Gson envelope for a configuration reply carrying result, message and payload, plus a title, exit
 * text, update text and language code. It only exposes getters and judges nothing itself.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ConfigResponse<T> {
  public static final Companion Companion = new Companion();

  /**
   * Only MSG or MESSAGE fill this field; unlike in ApiResponse, a lower-case "message" key does
   * not.
   */
  @Expose
  @SerializedName(
      alternate = {"MESSAGE"},
      value = "MSG"
  )
  private String message;

  @Expose
  @SerializedName(
      value = "RESULT"
  )
  private String result;

  @Expose
  @SerializedName(
      value = "DATA"
  )
  private T data;

  /**
   * Gson matches names case-sensitively, so these keys must arrive exactly as "title", "exittext"
   * and "updatetext". A "TITLE" key leaves the field null.
   */
  @Expose
  @SerializedName(
      value = "title"
  )
  private String title;

  @Expose
  @SerializedName(
      value = "exittext"
  )
  private String exitText;

  @Expose
  @SerializedName(
      value = "updatetext"
  )
  private String updateText;

  @Expose
  @SerializedName(
      value = "LNGCODE"
  )
  private String lngCode;

  public final T getData() {
    return this.data;
  }

  public final String getExitText() {
    return this.exitText;
  }

  public final String getLngCode() {
    return this.lngCode;
  }

  public final String getMessage() {
    return this.message;
  }

  public final String getResult() {
    return this.result;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUpdateText() {
    return this.updateText;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}

/*
 * Holds a reply whose DATA is a list of untyped JSON objects and records whether the value came
 * from cache. fail() builds a failed value that is marked as cached.
 */
package app.api;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public final class DataListResponse {
  public static final Companion Companion = new Companion();

  @SerializedName("DATA")
  private ArrayList<JsonObject> data;

  @SerializedName("RESULT")
  private String result;
  private boolean fromCache;

  public final ArrayList<JsonObject> getData() {
    return data;
  }

  public final String getResult() {
    return result;
  }

  public final boolean isFromCache() {
    return fromCache;
  }

  public final boolean isSuccess() {
    // Only a case-insensitive "SUCCESS" counts, and a null result fails. "1" fails here, although
    // ApiResponse accepts it.
    return kotlin.text.StringsKt.equals(result, "SUCCESS", true);
  }

  public final void setFromCache(boolean fromCache) {
    this.fromCache = fromCache;
  }

  public final void setResult(String result) {
    this.result = result;
  }

  public static final class Companion {
    private Companion() {
    }

    public final DataListResponse fail() {
      DataListResponse data = new DataListResponse();
      // The fallback is marked fromCache=true and FAIL, with null data, so callers must check
      // isSuccess before calling getData.
      data.setFromCache(true);
      data.setResult("FAIL");
      return data;
    }
  }
}

package app.api;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import p7.o_2;

public final class DataListResponse {
  public static final Companion Companion = new Companion();

  @SerializedName("DATA")
  private ArrayList<o_2> data;

  @SerializedName("RESULT")
  private String result;
  private boolean fromCache;

  public final ArrayList<o_2> getData() {
    return data;
  }

  public final String getResult() {
    return result;
  }

  public final boolean isFromCache() {
    return fromCache;
  }

  public final boolean isSuccess() {
    return ed.h_2.r(result, "SUCCESS", true);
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
      data.setFromCache(true);
      data.setResult("FAIL");
      return data;
    }
  }
}

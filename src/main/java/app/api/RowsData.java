/*
 * Gson payload holding typed rows under "data_rows" and a vehicle info string that defaults to
 * empty.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public final class RowsData<T> {
  @SerializedName("data_rows")
  private T rows;

  @SerializedName("vehicle_info")
  private String vehicleInfo = "";

  public final T getRows() {
    return this.rows;
  }
}

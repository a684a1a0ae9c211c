/*
 * Holds the filter parameters of a report request, which Gson serializes under the snake_case key
 * given on each field. A mask constructor fills chosen arguments with defaults, and the
 * no-argument constructor uses it to default all thirteen. equals, hashCode and toString cover
 * every field, so two requests with the same filters are interchangeable.
 */
package app.base;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestParams {
  @SerializedName(
      "user_id"
  )
  private int userId;
  @SerializedName(
      "project_id"
  )
  private int projectId;
  @SerializedName(
      "screen_id"
  )
  private String screenId;
  /**
   * The JSON key is company_ids even though the field is named companyId.
   */
  @SerializedName(
      "company_ids"
  )
  private String companyId;
  /**
   * branchIds is sent under the location_ids key.
   */
  @SerializedName(
      "location_ids"
  )
  private String branchIds;
  @SerializedName(
      "vehicle_ids"
  )
  private String vehicleIds;
  @SerializedName(
      "entity_id"
  )
  private String entityId;
  @SerializedName(
      "start_date_time"
  )
  private String startDateTime;
  @SerializedName(
      "end_date_time"
  )
  private String endDateTime;
  @SerializedName(
      "is_time_frame"
  )
  private boolean isTimeFrame;
  @SerializedName(
      "time_frame_from_time"
  )
  private String timeFrameFromTime;
  @SerializedName(
      "time_frame_to_time"
  )
  private String timeFrameToTime;
  /**
   * A free-form JsonObject, so whatever keys it holds are sent as they are under extra_filter.
   */
  @SerializedName(
      "extra_filter"
  )
  private JsonObject extraFilter;

  /**
   * Stores each argument as given with no null checks; only the mask constructor supplies non-null
   * defaults.
   */
  public RequestParams(int userId, int projectId, String screenId, String companyId,
      String branchIds, String vehicleIds, String entityId,
      String startDateTime, String endDateTime, boolean isTimeFrame,
      String timeFrameFromTime, String timeFrameToTime,
      JsonObject extraFilter) {
   
    this.userId = userId;
    this.projectId = projectId;
    this.screenId = screenId;
    this.companyId = companyId;
    this.branchIds = branchIds;
    this.vehicleIds = vehicleIds;
    this.entityId = entityId;
    this.startDateTime = startDateTime;
    this.endDateTime = endDateTime;
    this.isTimeFrame = isTimeFrame;
    this.timeFrameFromTime = timeFrameFromTime;
    this.timeFrameToTime = timeFrameToTime;
    this.extraFilter = extraFilter;
  }

  // Uses the default value for every parameter whose bit is set in mask
  public RequestParams(int userId, int projectId, String screenId, String companyId,
      String branchIds, String vehicleIds, String entityId,
      String startDateTime, String endDateTime, boolean isTimeFrame,
      String timeFrameFromTime, String timeFrameToTime,
      JsonObject extraFilter, int mask, DefaultConstructorMarker marker) {
    // Each of the 13 parameters has its own bit in declaration order, from 1 for userId to 0x1000
    // for extraFilter. Numeric defaults are 0, the four id strings default to the text "0",
    // entityId and the four time strings to empty, isTimeFrame to false and extraFilter to a new
    // empty JsonObject; marker is never read.
    this((mask & 1) != 0 ? 0 : userId, (mask & 2) != 0 ? 0 : projectId, (mask & 4) != 0 ? "0" : screenId,
        (mask & 8) != 0 ? "0" : companyId, (mask & 0x10) != 0 ? "0" : branchIds,
        (mask & 0x20) != 0 ? "0" : vehicleIds, (mask & 0x40) != 0 ? "" : entityId,
        (mask & 0x80) != 0 ? "" : startDateTime, (mask & 0x100) != 0 ? "" : endDateTime,
        (mask & 0x200) != 0 ? false : isTimeFrame, (mask & 0x400) != 0 ? "" : timeFrameFromTime,
        (mask & 0x800) != 0 ? "" : timeFrameToTime, (mask & 0x1000) != 0 ? new JsonObject() : extraFilter);
  }

  
  @Override
  public boolean equals(Object other) {
    // Fields are compared in declaration order and the first mismatch returns false;
    // Intrinsics.areEqual treats two nulls as equal, so null fields compare without error.
    if (this == other) {
      return true;
    } else if (!(other instanceof RequestParams)) {
      return false;
    } else {
      RequestParams that = (RequestParams)other;
      if (this.userId != that.userId) {
        return false;
      } else if (this.projectId != that.projectId) {
        return false;
      } else if (!Intrinsics.areEqual(this.screenId, that.screenId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.companyId, that.companyId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.branchIds, that.branchIds)) {
        return false;
      } else if (!Intrinsics.areEqual(this.vehicleIds, that.vehicleIds)) {
        return false;
      } else if (!Intrinsics.areEqual(this.entityId, that.entityId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.startDateTime, that.startDateTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.endDateTime, that.endDateTime)) {
        return false;
      } else if (this.isTimeFrame != that.isTimeFrame) {
        return false;
      } else if (!Intrinsics.areEqual(this.timeFrameFromTime, that.timeFrameFromTime)) {
        return false;
      } else if (!Intrinsics.areEqual(this.timeFrameToTime, that.timeFrameToTime)) {
        return false;
      } else {
        if (!Intrinsics.areEqual(this.extraFilter, that.extraFilter)) {
          return false;
        }

      
        return true;
      }
    }
  }
  
  @Override
  public int hashCode() {
    // Folds the fields with the 31 multiplier in declaration order, counting isTimeFrame as 1 or
    // 0. Every reference field is dereferenced, so all must be non-null; for an all-default
    // instance the first steps give 0*31+0 = 0, then 0*31 + "0".hashCode() = 48.
    int result = (((((((((((this.userId * 31 + this.projectId) * 31 + this.screenId.hashCode()) * 31 + this.companyId.hashCode()) * 31 + this.branchIds.hashCode()) * 31 + this.vehicleIds.hashCode()) * 31 + this.entityId.hashCode()) * 31 + this.startDateTime.hashCode()) * 31 + this.endDateTime.hashCode()) * 31 + (this.isTimeFrame ? 1 : 0)) * 31 + this.timeFrameFromTime.hashCode()) * 31 + this.timeFrameToTime.hashCode()) * 31 + this.extraFilter.hashCode();

    return result;
  }
  
  @Override
  public String toString() {

    return "RequestParam(userId=" +  this.userId + ", projectId=" +  this.projectId + ", screenId=" + this.screenId + ", companyId=" + this.companyId + ", branchIds=" + this.branchIds + ", vehicleIds=" + this.vehicleIds + ", entityId=" + this.entityId + ", startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ", isTimeFrame=" + this.isTimeFrame + ", timeFrameFromTime=" + this.timeFrameFromTime + ", timeFrameToTime=" + this.timeFrameToTime + ", extraFilter=" + this.extraFilter + ')';
  }

  public RequestParams() {
   // 8191 is 0x1FFF, all thirteen bits set, so every value passed here, the empty strings
   // included, is replaced by its default: the id fields end up as "0", not empty.
   this(0,0,"","","","","",(String)null,(String)null,false,(String)null,(String)null,(JsonObject)null,8191, (DefaultConstructorMarker)null);
  }
}

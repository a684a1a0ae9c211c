/*
 * Maps API responses to Resource values for the report screens. A successful response with
 * non-null data becomes SuccessWithData, bare in toResult and wrapped in a ReportItem by the other
 * two; success without data becomes an Error holding an IllegalStateException with the message. A
 * failed response gives an IllegalStateException error when its message is non-empty, otherwise a
 * plain Exception.
 */
package app.base;

import app.api.ApiResponse;
import app.api.RowsResponse;

import app.reports.ReportItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResponseMapperKt {
  public static final <T> Resource<T> toResult(ApiResponse<T> response) {
    // The raw Resource type lets this one local hold either SuccessWithData or Error before it is
    // returned.
    Resource result;
    if (response.isSuccess()) {
      T data = response.getData();
      if (data != null) {
        result = new Resource.SuccessWithData<>(data);
      } else {
        result = new Resource.Error(new IllegalStateException(response.getMessage()));
      }
    } else {
      CharSequence message = response.getMessage();
      // Null and empty messages are treated alike, so a failure with message "" gets a plain
      // Exception.
      if (!(message == null || message.length() == 0)) {
             result = new Resource.Error(new IllegalStateException(response.getMessage()));
      } else {
         result = new Resource.Error(new Exception(response.getMessage()));
      }
    }

    return result;
  }

  public static final <T> Resource<ReportItem> toWrappedResult(ApiResponse<T> response) {
   
    Resource result;
    if (response.isSuccess()) {
      T data = response.getData();
      if (data != null) {
        result = new Resource.SuccessWithData(new ReportItem(data));
      } else {
        result = new Resource.Error(new IllegalStateException(response.getMessage()));
      }
    } else {
      if (response.getMessage() == null || response.getMessage().length() == 0) {
         result = new Resource.Error(new Exception(response.getMessage()));
      } else {
         result = new Resource.Error(new IllegalStateException(response.getMessage()));
      }
    }
    return result;
  }



  
  /**
   * Unlike toWrappedResult, this reads getData().getRows() from a RowsResponse, so only the rows
   * go into the ReportItem.
   */
  public static final <T> Resource<ReportItem> toHolderResult(RowsResponse<T> response) {
    Resource result;

    if(response.isSuccess()){
      // The rows data sits one level down; a missing data body is treated as missing rows.
      T data = (response.getData() == null ? null : response.getData().getRows());
      if(data!=null){
        result = new Resource.SuccessWithData(new ReportItem(data));

      }else{
        result = new Resource.Error(new IllegalStateException(response.getMessage()));

      }
    }else{
      // As in the other mappers, a null or empty message gives a plain Exception.
      if(response.getMessage() == null || response.getMessage().length() == 0){
        result=new Resource.Error(new Exception(response.getMessage()));
      }else{

        result=new Resource.Error(new IllegalStateException(response.getMessage()));
      }
    }
    return result;
  }

}

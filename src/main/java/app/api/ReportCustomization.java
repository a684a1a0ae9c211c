package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import welratec.trakzee.models.Header;

/**
 * The data of a getReportCustomization reply: the columns (headers) a screen shows, with their
 * names and captions.
 */
public final class ReportCustomization {
  @SerializedName("header")
  private ArrayList<Header> header;

  public final ArrayList<Header> getHeader() {
    return header;
  }
}

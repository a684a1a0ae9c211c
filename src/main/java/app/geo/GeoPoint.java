/*
 * Adds a text label to the osmdroid point and carries it through parceling. writeToParcel writes
 * the parent's fields and then the label, and the private parcel constructor reads three doubles
 * and then the label, so the two must keep the same order. clone copies the coordinates, the third
 * value and the label.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoPoint extends org.osmdroid.util.GeoPoint {
  private GeoPoint(Parcel in) {
    super(in.readDouble(),in.readDouble(),in.readDouble());
    setLabel(in.readString());
  }

  String label;

  public GeoPoint(double lat, double lon, double speed,String label) {
    super(lat, lon, speed);
    this.label = label;
  }

  /**
   * Leaves label null, and clone then copies that null.
   */
  public GeoPoint(double lat, double lon) {
    super(lat, lon);
  }

  @Override
  public GeoPoint clone(){
    return new GeoPoint(getLatitude(),getLongitude(),getAltitude(),label);
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public static final Parcelable.Creator<GeoPoint> CREATOR
          = new Parcelable.Creator<GeoPoint>() {
    @Override
    public GeoPoint createFromParcel(Parcel in) {
      return new GeoPoint(in);
    }

    @Override
    public GeoPoint[] newArray(int size) {
      return new GeoPoint[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(label);
  }
}

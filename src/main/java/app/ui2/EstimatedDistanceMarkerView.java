/*
 * Shows, on an osmdroid map, an info window giving the distance between the vehicle and the user's
 * location. The superclass inflates the given layout into mView, and the constructor binds its
 * tvEstDistance text view. Callers store a distance and a unit through setSpeedInfo. onOpen then
 * writes them into the view each time the window opens, so setSpeedInfo must run before opening
 * for the values to show.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomTextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.MapView;

public final class EstimatedDistanceMarkerView extends InfoWindow {
   private final Context context;
   private final CustomTextView distanceText;
   private double distance;
   private String speedUnit;

   public EstimatedDistanceMarkerView(Context context, int layoutResId, MapView mapView) {
      super(layoutResId, mapView);
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      // A missing tvEstDistance view fails at the null check below, and a view of another type
      // fails the cast.
      View findViewById =  this.mView.findViewById(R.id.tvEstDistance);
      Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById(R.id.tvEstDistance)");
      this.distanceText = (CustomTextView)findViewById;
      // With no setSpeedInfo call, the window shows "0.00 (*)".
      this.speedUnit = "";
   }

   @Override
   public void onClose() {
   }

   @Override
   public void onOpen(Object e) {
      CustomTextView distanceText = this.distanceText;
      String stringResult = this.context.getString(R.string.vehicle_away_from_my_location);
      Intrinsics.checkNotNullExpressionValue(stringResult, "context.getString(R.stri…le_away_from_my_location)");
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      // Uses two decimals in the default locale, so the separator may be a comma. Example: 3.456
      // with "km" becomes "3.46 km(*)".
      String calculated = String.format("%.2f", Arrays.copyOf(new Object[]{this.distance}, 1));
      Intrinsics.checkNotNullExpressionValue(calculated, "format(format, *args)");
      distanceText.setLabelAndValue(stringResult, calculated + ' ' + this.speedUnit + "(*)");
   }

   public final void setSpeedInfo(double distance, String speedUnit) {
      Intrinsics.checkNotNullParameter(speedUnit, "speedUnit");
      this.distance = distance;
      this.speedUnit = speedUnit;
   }
}

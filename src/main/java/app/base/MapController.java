/*
 * Declares the map operations callers use to frame the camera, place and move markers and draw
 * polylines, with markers and lines returned as plain Object handles. The nested helpers take a
 * bit mask, swap the chosen arguments for fixed defaults and forward the call to the matching
 * interface method on the given controller.
 */
package app.base;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface MapController {
  void boundCamera(int padding, ArrayList<LatLng> bounds, boolean animate);

  Object addMarker(LatLng pos, int icon, float rotation, float zIndex, float anchorV);

  void changeMarkerPosition(Object marker, LatLng oldPos, int bearing,
      float animateRotation);

  void changeMarkerPosition(Object marker, LatLng pos, Bitmap icon,
      float animateRotation);

  Object addMarker(LatLng pos, Bitmap icon, float zIndex, float anchorV,
      float rotation, Object tag);

  Object addPolyLine(int color, int weight, ArrayList<LatLng> path);

  /**
   * Helpers that fill in default arguments; a set bit in mask means the default is used.
   */
  final class DefaultImpls {
    /**
     * Bits 4, 8 and 0x10 replace rotation, zIndex and anchorV with 0, while pos and icon always
     * pass through; for example mask 0x18 keeps rotation but sends zIndex 0 and anchorV 0.
     */
    public static Object addMarker$default(MapController controller, LatLng pos, int icon, float rotation,
        float zIndex, float anchorV, int mask, Object handler) {
      // Every helper throws UnsupportedOperationException for a non-null handler before any
      // argument is used.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addMarker");
      }
      return controller.addMarker(pos, icon, (mask & 4) != 0 ? 0.0F : rotation, (mask & 8) != 0 ? 0.0F : zIndex,
          (mask & 0x10) != 0 ? 0.0F : anchorV);
    }

    /**
     * Bits follow this overload's own parameter order rather than the int-icon one: 4 is zIndex, 8
     * anchorV, 0x10 rotation, and 0x20 sends tag as null.
     */
    public static Object addMarker$default(MapController controller, LatLng pos, Bitmap icon, float zIndex,
        float anchorV, float rotation, Object tag, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addMarker");
      }
      return controller.addMarker(pos, icon, (mask & 4) != 0 ? 0.0F : zIndex, (mask & 8) != 0 ? 0.0F : anchorV,
          (mask & 0x10) != 0 ? 0.0F : rotation, (mask & 0x20) != 0 ? null : tag);
    }

    public static Object addPolyLine$default(MapController controller, int color, int weight, ArrayList path,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPolyLine");
      }
      // Bit 1 swaps in the fixed color value -16776961 and bit 2 a weight of 6, while path has no
      // default; mask 3 draws path with both defaults.
      return controller.addPolyLine((mask & 1) != 0 ? -16776961 : color, (mask & 2) != 0 ? 6 : weight, path);
    }

    public static void boundCamera$default(MapController controller, int padding, ArrayList bounds,
        boolean animate, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: boundCamera");
      }
      // Bit 1 gives padding 150 and bit 4 forces animate to false; bit 2 is never read, so bounds
      // is always forwarded.
      controller.boundCamera((mask & 1) != 0 ? 150 : padding, bounds, (mask & 4) != 0 ? false : animate);
    }

    public static void changeMarkerPosition$default(MapController controller, Object marker, LatLng oldPos,
        int bearing, float animateRotation, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeMarkerPosition");
      }
      // Only bit 8 is read: it resets animateRotation to 0, and marker, oldPos and bearing are
      // forwarded unchanged.
      controller.changeMarkerPosition(marker, oldPos, bearing, (mask & 8) != 0 ? 0.0F : animateRotation);
    }

    public static void changeMarkerPosition$default(MapController controller, Object marker, LatLng pos,
        Bitmap icon, float animateRotation, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changeMarkerPosition");
      }
      // Same rule as the bearing overload: bit 8 alone zeroes animateRotation.
      controller.changeMarkerPosition(marker, pos, icon, (mask & 8) != 0 ? 0.0F : animateRotation);
    }
  }
}

package marker;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.osmdroid.views.MapView;

import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow;

public class MarkerInfoWindow extends BasicInfoWindow {
    protected Marker marker;
    /** The image view of the window layout (id bubble_image), as osmdroid's windows use. */
    protected int imageId;

    public MarkerInfoWindow(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
        imageId = mapView.getContext().getResources().getIdentifier("bubble_image", "id",
                mapView.getContext().getPackageName());
    }

    @Override
    public void onClose() {
        super.onClose();
        marker = null;
    }

    @Override
    public void onOpen(Object point) {
        super.onOpen(point);
        // The cast throws ClassCastException if anything other than a Marker is passed; the
        // field is cleared again in onClose.
        marker = (Marker) point;

        if (mView == null) {
            Log.w("OsmDroid", "Error trapped, MarkerInfoWindow.open, mView is null!");
            return;
        }

        // show the marker's image, hide the view when there is none
        ImageView imageView = (ImageView) mView.findViewById(imageId);
        Drawable image = marker.getImage();
        if (image != null) {
            imageView.setImageDrawable(image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        // GONE rather than INVISIBLE so the image takes no layout space when the marker has none.
        imageView.setVisibility(image != null ? View.VISIBLE : View.GONE);
    }

    public Marker getMarker() {
        return marker;
    }
}

/*
 * Draws vehicle and point-of-interest markers for a Google Maps clustering layer. The clustering
 * library calls getBucket and getClusterText to label groups, shouldRenderAsCluster to decide
 * whether a group stays grouped, and onBeforeClusterItemRendered to style each single marker.
 * Grouping needs more than three items and the clusteringEnabled flag, which callers switch
 * through the setter.
 */
package app.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;

import app.vehicle.map.VehicleMarker;

public final class VehicleClusterRenderer extends DefaultClusterRenderer<VehicleMarker> {

    public VehicleClusterRenderer(Context context, GoogleMap map,
                                  ClusterManager<VehicleMarker> clusterManager) {
        super(context, map, clusterManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(clusterManager, "clusterManager");
        this.vehicleIconSettings = new TrackPreferences(context);
        // Clustering starts switched on; setClusteringEnabled only stores the flag, which is read
        // the next time clusters are rendered.
        this.clusteringEnabled = true;
        this.iconProvider = new ImageHelper(context);
    }

    /**
     * Read on each item render, so a change to the marker-label setting applies to markers drawn
     * after it.
     */
    private final TrackPreferences vehicleIconSettings;

    private boolean clusteringEnabled;
    private final ImageHelper iconProvider;

    @Override
    protected int getBucket(Cluster<VehicleMarker> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // Uses the exact item count as the bucket, so a group of 7 items is labelled from bucket
        // 7.
        return cluster.getItems().size();
    }

    @Override
    protected String getClusterText(int bucket) {
        String text = super.getClusterText(bucket);
        Intrinsics.checkNotNullExpressionValue(text, "super.getClusterText(bucket)");
        // Removes every '+' from the default text, so "250+" becomes "250" and the label shows
        // only the number.
        return StringsKt.replace(text, "+", "", false);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<VehicleMarker> cluster) {
        Intrinsics.checkNotNullParameter(cluster, "cluster");
        // Needs four or more items; groups of one to three, or any group while clustering is off,
        // are drawn as individual markers.
        return clusteringEnabled && cluster.getSize() > 3;
    }

    @Override
    protected void onBeforeClusterItemRendered(VehicleMarker item, MarkerOptions marker) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(marker, "marker");
        super.onBeforeClusterItemRendered(item, marker);
        String vehicleType = item.getVehicleType();
        String status = item.getVehicleStatus();
        float angle = item.getAngle();
        marker.visible(true);
        // Centers the icon on the position, so any rotation turns it about its middle.
        marker.anchor(0.5f, 0.5f);

        BitmapDescriptor icon;
        if (Intrinsics.areEqual(item.getMarkerType(), "typeVehicle")) {
            if (ExtraUtils.Companion.isNonRotatingVehicle(vehicleType)) {
                angle = 0f;
            }
            // With labels on, the marker stays unrotated and the heading is drawn into the bitmap;
            // with labels off, the plain icon is turned by marker rotation instead. Non-rotating
            // vehicle types get angle 0 in both cases.
            marker.rotation(0f);
           if (vehicleIconSettings.isShowMarkerLabel()){
               icon = BitmapDescriptorFactory.fromBitmap(iconProvider.createRotatedVehicleMarker(
                       vehicleType,
                       status,
                       item.getVehicleNumber(),
                       angle
               ));
           } else {
                marker.rotation(angle);
               int iconResId = iconProvider.getVehicleMapIconResId(vehicleType, status);
               icon = BitmapDescriptorFactory.fromResource(iconResId);
           }
        } else {
            // Items of any other marker type take a POI icon chosen by image id, and no rotation
            // is set here.
            int iconResId = iconProvider.getPoiIconResId(item. getPoiImageId());
            icon = BitmapDescriptorFactory.fromResource(iconResId);
        }

        marker.icon(icon);
    }

    public final boolean isClusteringEnabled() {
        return clusteringEnabled;
    }

    public final void setClusteringEnabled(boolean enabled) {
        this.clusteringEnabled = enabled;
    }
}

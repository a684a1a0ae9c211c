/*
 * Base of the map screens: it inflates the subclass's view binding, supplies shared services
 * (preferences, database, a lazily built API client, toasts, the host's loading indicator, screen
 * rights) and wraps the two map libraries behind one set of methods. The subclass must call
 * setupMapFragment itself; the chosen library's ready callback stores its map object and cluster
 * manager, then calls updateMapContent. Until then the drawing methods return null and the camera
 * methods do nothing. Each of them tries googleMap first, then osmMapView. Padding and a saved
 * zoom live in fields, and geofence shapes are collected so clearAllOverlays can remove them.
 */
package app.ui2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gentrax.gentrax.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.clustering.ClusterManager;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.Analytics;
import app.api.ApiClientProvider;
import app.api.MobileServiceApi;
import app.base.ApiView;
import app.map.MapProvider;
import app.map.cluster.VehicleClusterRenderer;
import app.vehicle.map.ItemSelectedCallback;
import app.vehicle.map.VehicleMarker;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import map.cluster.RouteOverlay;
import network.NetworkChecker;
import osmmap.MapReadyCallback;
import osmmap.MapViewFragment;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.LiveTrackingModel;
import welratec.trakzee.models.ParkingObjectBean;
import welratec.trakzee.models.ScreenRightsItem;
import welratec.trakzee.roomdatabase.AppDatabase;

/**
 * A fragment with a map: Google Maps or OpenStreetMap, as the user chose. {@link #setupMapFragment}
 * puts the map into the subclass's container ({@link #getMapLayoutId}); once the map is ready
 * {@link #updateMapContent} runs. Vehicles are shown as clustered markers (a ClusterManager on
 * Google, a cluster overlay on OSM); markers, lines and geofence shapes are kept by this class so
 * subclasses need not know which map is showing.
 */
public abstract class BaseMapFragment<VB extends ViewBinding> extends Fragment implements ApiView {
    /** Street level zoom. */
    public static final float DEFAULT_ZOOM = 16f;

    /**
     * Invoked in onCreateView with (inflater, container, false), the shape of a generated
     * binding's static inflate method.
     */
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate;
    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    private VB binding;
    /**
     * Holds subscriptions given to addDisposable; cleared only in onDestroy, so requests can
     * outlive a recreated view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built by the first getRemote call and reused for the fragment's lifetime.
     */
    private MobileServiceApi remote;
    /**
     * Kept so showToast can cancel the one still on screen.
     */
    private Toast toast;

    /**
     * Set by onGoogleMapReady and nulled in onDestroyView; its null check is what selects the
     * Google path in the methods below.
     */
    private GoogleMap googleMap;
    /**
     * Set by onOsmMapReady and nulled in onDestroyView; the methods below fall to the OSM path
     * only when googleMap is null.
     */
    private MapView osmMapView;
    /**
     * Google path only; it draws the vehicles added through showMarker.
     */
    private ClusterManager<VehicleMarker> clusterManager;
    private VehicleClusterRenderer clusterRenderer;
    /**
     * OSM path only; created in onOsmMapReady but placed on the map by its attachTo or addTo.
     */
    private OsmClusterManager osmClusterManager;
    /**
     * Shared by both paths; it receives the tag of the tapped MapMarker, that is, the model given
     * to showMarker.
     */
    private Function1<Object, Unit> markerClickListener;
    /**
     * Mixes Google Circle, Polygon and Polyline objects with osmdroid overlays; clearAllOverlays
     * removes each by its type.
     */
    private final List<Object> geofenceShapes = new ArrayList<>();
    /**
     * Created on the first addOverlayAndCenter and disabled in onDestroyView so the location
     * provider stops.
     */
    private MyLocationNewOverlay myLocationOverlay;
    /**
     * Null means nothing saved, and restoreZoom then does nothing.
     */
    private Float savedZoom;
    /** True until the OSM fragment's posted zoom to the minimum has run; camera moves wait for it. */
    private boolean osmZoomPending;
    /**
     * Left, top, right, bottom; stored so padding set before the Google map exists is applied in
     * onGoogleMapReady. The OSM path does not use it.
     */
    private final int[] mapPadding = new int[4];

    public BaseMapFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        this.inflate = inflate;
    }

    /**
     * Logged to analytics on every onResume.
     */
    public abstract String getScreenName();

    /** The view id the map fragment goes into. */
    public abstract int getMapLayoutId();

    /** One-time view setup, called from onViewCreated. */
    protected abstract void setupViews(@NonNull View rootView, @Nullable Bundle savedInstanceState);

    /** Called each time the map is ready; draw the screen's content here. */
    public abstract void updateMapContent();

    // ------------------------------------------------------------------ fragment

    @Override
    public void onAttach(@NonNull Context context) {
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass sets up its views once they exist; it calls setupMapFragment from here or
        // later.
        setupViews(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the screen logs it again.
        Analytics.logScreen(requireActivity(), getScreenName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates from the overlay's provider before the view goes.
        if (myLocationOverlay != null) {
            myLocationOverlay.disableMyLocation();
        }
        myLocationOverlay = null;
        // With both map fields null the map methods become no-ops until a new map is ready.
        googleMap = null;
        osmMapView = null;
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Cleared here rather than in onDestroyView, so subscriptions stay active across a view
        // rebuild.
        disposables.clear();
        super.onDestroy();
    }

    /** Valid between onCreateView and onDestroyView. */
    public VB getBinding() {
        return binding;
    }

    public TrackPreferences getAppPrefs() {
        // Taken from the application instance, so this does not need the fragment to be attached.
        return TrackPreferences.getInstance(VTSApplication.getInstance());
    }

    /**
     * Same application-wide source as getAppPrefs.
     */
    public AppDatabase getAppDatabase() {
        return AppDatabase.getInstance(VTSApplication.getInstance());
    }

    public MobileServiceApi getRemote() {
        if (remote == null) {
            // Built from the base URL, user id and project id stored at the first call; later
            // changes to them do not reach the cached client.
            TrackPreferences prefs = getAppPrefs();
            remote = ApiClientProvider.Companion
                    .provideRetrofit(prefs.getBaseUrl(), prefs.getUserId(), prefs.getSelectedProjectId())
                    .create(MobileServiceApi.class);
        }
        return remote;
    }

    public boolean isNetworkConnected() {
        // requireActivity throws IllegalStateException when the fragment is not attached, as in
        // the helpers below.
        return NetworkChecker.isConnected(requireActivity());
    }

    public void showConnectivityDialog() {
        NetworkChecker.showConnectivityDialog(requireActivity());
    }

    public void saveFeatureFlag(String featureName, String featureValue) {
        // Forwards to analytics as a feature event with the given value.
        Analytics.logFeature(requireActivity(), featureName, featureValue);
    }

    /** The host must be a BaseActivity. */
    public void showMessage(String message) {
        ((BaseActivity<?>) requireActivity()).showToast(message);
    }

    /** Replaces the previous toast rather than queueing behind it. */
    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        // Cancelling the previous toast first, as above, stops long messages from queueing up.
        toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    public void setActionBarTitle(String title) {
        // The cast fails unless the host is a BaseActivity; the subtitle is cleared so one set by
        // an earlier screen does not remain.
        androidx.appcompat.app.ActionBar actionBar = ((BaseActivity<?>) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(null);
        }
    }

    /** Shows the loading indicator; subclasses load their data here. */
    public void refreshData() {
        ((BaseActivity<?>) requireActivity()).showLoading();
    }

    /**
     * Unlike refreshData this can also hide the indicator, depending on visible.
     */
    public void setProgressVisible(boolean visible) {
        ((BaseActivity<?>) requireActivity()).setLoading(visible);
    }

    @Override
    public void hideLoading() {
        // Results can arrive after the fragment left its activity.
        if (isAdded()) {
            ((BaseActivity<?>) requireActivity()).hideLoading();
        }
    }

    @Override
    public void addDisposable(@NonNull Disposable d) {
        // Subscriptions added here end when the fragment is destroyed.
        disposables.add(d);
    }

    @Override
    public void showError(@Nullable String message) {
        // The passed message is not shown; the user always sees the generic server error string.
        hideLoading();
        showMessage(requireActivity().getString(R.string.oops_something_wrong_server));
    }

    @Override
    public void showNullResponse() {
        ((BaseActivity<?>) requireActivity()).showNullResponse();
    }

    /**
     * The stored rights of a screen: key = can modify, value = can view. A screen missing from the
     * stored list may do both.
     */
    public Map.Entry<Boolean, Boolean> getScreenRights(String screenId) {
        // Both stay true when the stored JSON is missing or unparseable or has no entry for
        // screenId.
        boolean canModify = true;
        boolean canView = true;
        ArrayList<ScreenRightsItem> rights = null;
        try {
            // Gson returns null for a null string and throws for malformed text; both leave rights
            // null.
            rights = new Gson().fromJson(getAppPrefs().getScreenRightsJson(),
                    new TypeToken<ArrayList<ScreenRightsItem>>() { }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rights != null) {
            for (ScreenRightsItem item : rights) {
                // Ids are compared as text, so screenId "12" matches an item whose id is 12; the
                // first match wins.
                if (screenId.equals(String.valueOf(item.getScreenId()))) {
                    canModify = item.isModify();
                    canView = item.isView();
                    break;
                }
            }
        }
        // For example a stored item with modify false and view true gives the entry (false, true).
        return new AbstractMap.SimpleEntry<>(canModify, canView);
    }

    // ------------------------------------------------------------------ the map

    /** Puts the chosen provider's map fragment into {@link #getMapLayoutId}. */
    public void setupMapFragment() {
        // Any stored provider other than OSM uses Google Maps.
        if (getAppPrefs().getSelectedMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            // osmdroid reads its tile cache path and the user agent its tile servers require from
            // its Configuration, which must be loaded before the map view is created.
            Configuration.getInstance().load(requireContext(), PreferenceManager.getDefaultSharedPreferences(requireContext()));
            Configuration.getInstance().setUserAgentValue(requireContext().getPackageName());
            MapViewFragment fragment = new MapViewFragment();
            // The callback hands over the ready MapView, which goes to onOsmMapReady.
            fragment.setOnMapReadyCallback(new MapReadyCallback() {
                @Override
                public void onMapReady(@NonNull MapView mapView) {
                    onOsmMapReady(mapView);
                }
            });
            // replace swaps out a map fragment from an earlier call; the commit is asynchronous,
            // so the ready callback comes later.
            getChildFragmentManager().beginTransaction().replace(getMapLayoutId(), fragment).commit();
        } else {
            MapFragment fragment = new MapFragment();
            // The listener receives the ready GoogleMap, which goes to onGoogleMapReady.
            fragment.setMapListener(new ItemSelectedCallback() {
                @Override
                public void onItemSelected(GoogleMap item) {
                    onGoogleMapReady(item);
                }
            });
            getChildFragmentManager().beginTransaction().replace(getMapLayoutId(), fragment).commit();
        }
    }

    /**
     * Order matters: the map, cluster manager and renderer are set before updateMapContent, which
     * draws with them.
     */
    private void onGoogleMapReady(GoogleMap map) {
        googleMap = map;
        clusterManager = new ClusterManager<>(requireActivity(), map);
        clusterRenderer = new VehicleClusterRenderer(requireActivity(), map, clusterManager);
        // The stored clustering preference sets the initial state; setTrafficEnabled changes it
        // later.
        clusterRenderer.setClusteringEnabled(getAppPrefs().isClusteringOn());
        clusterManager.setRenderer(clusterRenderer);
        // Returning true consumes the tap, so the map does not run its default marker handling;
        // without a listener or for a non-MapMarker item it does.
        clusterManager.setOnClusterItemClickListener(item -> {
            if (markerClickListener != null && item instanceof MapMarker) {
                markerClickListener.invoke(((MapMarker) item).getTag());
                return true;
            }
            return false;
        });
        // The cluster manager must get camera idle and marker click events to recluster after
        // zooming and to route taps; a map keeps one listener of each kind, so setting another
        // would replace these.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        // Applies padding stored by setMapPadding before the map was ready.
        map.setPadding(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3]);
        updateMapContent();
    }

    private void onOsmMapReady(MapView mapView) {
        osmMapView = mapView;
        // The overlay starts empty and is not added to the map here; the subclass attaches it.
        osmClusterManager = new OsmClusterManager(requireActivity());
        osmClusterManager.setClusteringEnabled(getAppPrefs().isClusteringOn());
        // Set before updateMapContent so camera moves made there are posted instead of run at
        // once.
        osmZoomPending = true;
        updateMapContent();
        // Posted after any moves queued by updateMapContent, so the view's queue runs them first;
        // moves made after it has run go straight to the map.
        mapView.post(() -> osmZoomPending = false);
    }

    /** The map: a GoogleMap or an osmdroid MapView; null until the map is ready. */
    public Object getMapObject() {
        // Null before either map is ready and again after onDestroyView.
        return googleMap != null ? googleMap : osmMapView;
    }

    /** The Google vehicle cluster manager; null on OSM. */
    public ClusterManager<VehicleMarker> getCircles() {
        return clusterManager;
    }

    /** The Google cluster renderer (clustering on or off); null on OSM. */
    public VehicleClusterRenderer getTrafficOverlay() {
        // Used by setTrafficEnabled to switch clustering on the Google map.
        return clusterRenderer;
    }

    /** The OSM vehicle cluster overlay; null on Google. */
    public OsmClusterManager getOsmClusterManager() {
        return osmClusterManager;
    }

    /** Turns marker clustering on or off on either map. */
    public void setTrafficEnabled(boolean enabled) {
        // Only the cluster manager of the map in use exists, so at most one branch acts.
        if (clusterRenderer != null) {
            clusterRenderer.setClusteringEnabled(enabled);
        }
        if (osmClusterManager != null) {
            osmClusterManager.setClusteringEnabled(enabled);
        }
    }

    /** Called with the model (tag) of a tapped vehicle marker. */
    public void setMarkerClickListener(Function1<Object, Unit> listener) {
        // A single listener, replaced on each call; with null, marker taps go back to the map's
        // default handling.
        markerClickListener = listener;
    }

    /** Applies the stored map type (1 normal, 2 satellite, 3 terrain, 4 hybrid) to a Google map. */
    public void setMapType() {
        if (googleMap == null) {
            return;
        }
        // The stored traffic layer setting is applied along with the type; a stored type outside 1
        // to 4 leaves the current type.
        googleMap.setTrafficEnabled(getAppPrefs().isTrafficLayer());
        switch (getAppPrefs().getMapTypePosition()) {
            case 1:
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 2:
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 3:
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 4:
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            default:
                break;
        }
    }

    /**
     * Stored values are applied now on a Google map, or in onGoogleMapReady if it is not ready
     * yet.
     */
    public void setMapPadding(int left, int top, int right, int bottom) {
        mapPadding[0] = left;
        mapPadding[1] = top;
        mapPadding[2] = right;
        mapPadding[3] = bottom;
        if (googleMap != null) {
            googleMap.setPadding(left, top, right, bottom);
        }
    }

    // ------------------------------------------------------------------ vehicles

    /** Removes every vehicle marker. */
    public void resetClusters() {
        // cluster() redraws at once so removed markers disappear.
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.cluster();
        }
        if (osmClusterManager != null) {
            // The marker list is emptied directly; resetZoom, as in attachTo, makes the overlay
            // recluster on the next draw, which invalidate requests.
            osmClusterManager.getMarkers().clear();
            osmClusterManager.resetZoom();
            if (osmMapView != null) {
                osmMapView.invalidate();
            }
        }
    }

    public void showMarker(LiveTrackingModel model) {
        // The model becomes the marker's tag and comes back to the marker click listener on a tap.
        addVehicle(new MapMarker(model.getVehicleId(), model.getVehicleNumber(), model.getVehicleType(),
                model.getVehicleStatus(), model.getAngle(), model.getPosition(), model));
    }

    public void showMarker(ParkingObjectBean bean) {
        // Parking data has no heading, so the angle is 0.
        addVehicle(new MapMarker(bean.getVehicleId(), bean.getVehicleNumber(), bean.getVehicleType(),
                bean.getVehicleStatus(), 0, bean.getPosition(), bean));
    }

    public void showMarker(welratec.trakzee.models.FindNearByVehicle vehicle) {
        addVehicle(new MapMarker(vehicle.getVehicleId(), vehicle.getVehicleNumber(), vehicle.getVehicleType(),
                vehicle.getVehicleStatus(), vehicle.getAngle(), vehicle.getPosition(), vehicle));
    }

    /**
     * Google takes the item and its renderer draws it; OSM needs a Marker built by hand. Before
     * either map is ready the vehicle is dropped.
     */
    private void addVehicle(MapMarker item) {
        if (clusterManager != null) {
            clusterManager.addItem(item);
        } else if (osmMapView != null && osmClusterManager != null) {
            ImageHelper helper = new ImageHelper(requireActivity());
            Marker marker = new Marker(osmMapView);
            marker.setPosition(new GeoPoint(item.getPosition().latitude, item.getPosition().longitude));
            marker.setAnchor(0.5f, 0.5f);
            // With labels on, the image carries the vehicle number and is rotated by the angle
            // itself; otherwise the plain icon is turned through the marker's rotation.
            if (getAppPrefs().isShowMarkerLabel()) {
                marker.setIcon(new BitmapDrawable(getResources(), helper.createRotatedVehicleMarker(
                        item.getVehicleType(), item.getVehicleStatus(), item.getVehicleNumber(), item.getAngle())));
            } else {
                marker.setIcon(ContextCompat.getDrawable(requireActivity(),
                        helper.getVehicleMapIconResId(item.getVehicleType(), item.getVehicleStatus())));
                // The angle is negated for osmdroid, as in addMarker.
                marker.setRotation(-item.getAngle());
            }
            // The model is kept on the marker so the tap handler below can return it.
            marker.setRelatedObject(item.getTag());
            // No info window, so a tap reaches only the click listener.
            marker.setInfoWindow(null);
            marker.setOnMarkerClickListener((clicked, mapView) -> {
                if (markerClickListener != null) {
                    markerClickListener.invoke(clicked.getRelatedObject());
                    return true;
                }
                return false;
            });
            osmClusterManager.addMarker(marker);
            // Each added marker resets the cluster zoom so the overlay reclusters with it.
            osmClusterManager.resetZoom();
        }
    }

    // ------------------------------------------------------------------ markers and lines

    /** A marker anchored at (offsetX, offsetY) of the image and turned by rotation degrees. */
    public Object addMarker(LatLng latLng, Bitmap bitmap, float offsetX, float offsetY, float rotation) {
        // The offsets are fractions of the image, so 0.5, 1 anchors the bottom centre; the Google
        // or osmdroid marker is returned for the caller to keep, or null before the map is ready.
        if (googleMap != null) {
            return googleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(offsetX, offsetY).rotation(rotation));
        }
        if (osmMapView != null) {
            Marker marker = new Marker(osmMapView);
            marker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
            marker.setIcon(new BitmapDrawable(getResources(), bitmap));
            marker.setAnchor(offsetX, offsetY);
            marker.setRotation(-rotation);
            marker.setInfoWindow(null);
            // Added at the end of the overlay list, so it draws above what is already there.
            osmMapView.getOverlays().add(marker);
            osmMapView.invalidate();
            return marker;
        }
        return null;
    }

    /**
     * The width is in pixels on both maps; like addMarker this returns the library's line object,
     * or null.
     */
    public Object addPolyLine(int color, int width, List<LatLng> points) {
        if (googleMap != null) {
            return googleMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(width));
        }
        if (osmMapView != null) {
            Polyline line = new Polyline(osmMapView);
            line.setPoints(toGeoPoints(points));
            line.getOutlinePaint().setColor(color);
            line.getOutlinePaint().setStrokeWidth(width);
            line.setInfoWindow(null);
            osmMapView.getOverlays().add(line);
            osmMapView.invalidate();
            return line;
        }
        return null;
    }

    /**
     * A geofence: type 1 is a circle of radius metres round the first point, type 4 a line, any
     * other type a polygon. Colours are "#RRGGBB" texts; the fill is drawn see-through.
     */
    public Object drawGeofenceShape(List<LatLng> points, double radius, int type, String fillColor, String strokeColor) {
        // Nothing is drawn or recorded for missing points.
        if (points == null || points.isEmpty()) {
            return null;
        }
        // An unreadable stroke colour falls back to blue.
        int stroke = parseColor(strokeColor, Color.BLUE);
        // The fill keeps only its RGB and gets alpha 0x40; for example "#FF0000" becomes
        // 0x40FF0000. A missing fill colour uses the stroke colour.
        int fill = (parseColor(fillColor, stroke) & 0x00FFFFFF) | 0x40000000;
        Object shape = null;
        if (googleMap != null) {
            // A circle uses only the first point as its centre.
            if (type == 1) {
                shape = googleMap.addCircle(new CircleOptions().center(points.get(0)).radius(radius)
                        .fillColor(fill).strokeColor(stroke).strokeWidth(3f));
            } else if (type == 4) {
                // A line has no fill, only the stroke colour at width 6.
                shape = googleMap.addPolyline(new PolylineOptions().addAll(points).color(stroke).width(6f));
            } else {
                shape = googleMap.addPolygon(new PolygonOptions().addAll(points).fillColor(fill)
                        .strokeColor(stroke).strokeWidth(3f));
            }
        } else if (osmMapView != null) {
            Overlay overlay;
            if (type == 4) {
                Polyline line = new Polyline(osmMapView);
                line.setPoints(toGeoPoints(points));
                line.getOutlinePaint().setColor(stroke);
                line.setInfoWindow(null);
                overlay = line;
            } else {
                Polygon polygon = new Polygon(osmMapView);
                // osmdroid has no circle shape, so a polygon built by pointsAsCircle round the
                // first point, with radius in metres, stands in for it.
                polygon.setPoints(type == 1
                        ? Polygon.pointsAsCircle(new GeoPoint(points.get(0).latitude, points.get(0).longitude), radius)
                        : toGeoPoints(points));
                polygon.getFillPaint().setColor(fill);
                polygon.getOutlinePaint().setColor(stroke);
                polygon.getOutlinePaint().setStrokeWidth(3f);
                polygon.setInfoWindow(null);
                overlay = polygon;
            }
            // Geofences go under the vehicle markers.
            osmMapView.getOverlays().add(Math.min(1, osmMapView.getOverlays().size()), overlay);
            osmMapView.invalidate();
            shape = overlay;
        }
        if (shape != null) {
            // Only drawn shapes are recorded for clearAllOverlays.
            geofenceShapes.add(shape);
        }
        return shape;
    }

    /** Removes the geofence shapes drawn by {@link #drawGeofenceShape}. */
    public void clearAllOverlays() {
        for (Object shape : geofenceShapes) {
            // Google shapes remove themselves; an osmdroid overlay must be taken out of the view's
            // list, and is skipped once the view is gone, though the list is still emptied.
            if (shape instanceof com.google.android.gms.maps.model.Circle) {
                ((com.google.android.gms.maps.model.Circle) shape).remove();
            } else if (shape instanceof com.google.android.gms.maps.model.Polygon) {
                ((com.google.android.gms.maps.model.Polygon) shape).remove();
            } else if (shape instanceof com.google.android.gms.maps.model.Polyline) {
                ((com.google.android.gms.maps.model.Polyline) shape).remove();
            } else if (shape instanceof Overlay && osmMapView != null) {
                osmMapView.getOverlays().remove(shape);
            }
        }
        geofenceShapes.clear();
        if (osmMapView != null) {
            osmMapView.invalidate();
        }
    }

    // ------------------------------------------------------------------ camera

    public float getCurrentZoom() {
        // Returns 0 before a map is ready, so saveZoom would then store 0.
        if (googleMap != null) {
            return googleMap.getCameraPosition().zoom;
        }
        if (osmMapView != null) {
            return (float) osmMapView.getZoomLevelDouble();
        }
        return 0f;
    }

    public void saveZoom() {
        // Kept until restoreZoom or resetZoom.
        savedZoom = getCurrentZoom();
    }

    /** Goes back to the zoom of the last {@link #saveZoom}, if any. */
    public void restoreZoom() {
        if (savedZoom == null) {
            return;
        }
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(savedZoom));
        }
        if (osmMapView != null) {
            osmMapView.getController().setZoom((double) savedZoom);
        }
    }

    /** Back to the whole-world view the map starts with. */
    public void resetZoom() {
        // Forgets the saved zoom, so a later restoreZoom does nothing.
        savedZoom = null;
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(googleMap.getMinZoomLevel()));
        }
        if (osmMapView != null) {
            osmMapView.getController().setZoom(osmMapView.getMinZoomLevel());
        }
    }

    /** Centres the map on latLng at street zoom. */
    public void moveCameraTo(LatLng latLng) {
        // DEFAULT_ZOOM is 16.
        moveCameraWithZoom(latLng, DEFAULT_ZOOM);
    }

    /** Centres the map on latLng keeping the zoom. */
    public void moveCamera(LatLng latLng) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        if (osmMapView != null) {
            osmMapView.getController().setCenter(new GeoPoint(latLng.latitude, latLng.longitude));
        }
    }

    /**
     * On OSM the zoom is set before the centre; while osmZoomPending the move is posted so the
     * fragment's own zoom to the minimum cannot override it.
     */
    public void moveCameraWithZoom(LatLng latLng, float zoom) {
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
        if (osmMapView != null) {
            // The local copy keeps the posted move on this view even if the field is nulled first.
            MapView view = osmMapView;
            Runnable move = () -> {
                view.getController().setZoom((double) zoom);
                view.getController().setCenter(new GeoPoint(latLng.latitude, latLng.longitude));
            };
            if (osmZoomPending) {
                view.post(move);
            } else {
                move.run();
            }
        }
    }

    /** Fits the camera to the points, keeping padding pixels free at the edges. */
    public void boundCamera(int padding, List<LatLng> points, boolean animate) {
        if (points == null || points.isEmpty()) {
            return;
        }
        // A single point has bounds of zero size, so it is centred at street zoom instead.
        if (points.size() == 1) {
            moveCameraTo(points.get(0));
            return;
        }
        if (googleMap != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : points) {
                builder.include(point);
            }
            // The padding is in pixels from each edge of the map view.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
            // The local copy lets the load callback act on this map even if the field is cleared
            // meanwhile.
            GoogleMap map = googleMap;
            try {
                if (animate) {
                    map.animateCamera(update);
                } else {
                    map.moveCamera(update);
                }
            } catch (IllegalStateException e) {
                // The map has no size yet: fit once it is laid out.
                map.setOnMapLoadedCallback(() -> map.moveCamera(update));
            }
        }
        if (osmMapView != null) {
            MapView view = osmMapView;
            // Posted so the view has its size when the zoom is computed; the padding becomes the
            // border around the box.
            BoundingBox box = BoundingBox.fromGeoPoints(toGeoPoints(points));
            view.post(() -> view.zoomToBoundingBox(box, animate, padding));
        }
    }

    /**
     * Keeps panning within the path's bounds (isPath) or about 5 km round the single location.
     */
    public void setScrollLimit(@Nullable List<LatLng> path, @Nullable LatLng location, boolean isPath) {
        // With isPath true but a null path, the single location is used instead.
        List<LatLng> points = new ArrayList<>();
        if (isPath && path != null) {
            points.addAll(path);
        } else if (location != null) {
            points.add(location);
        }
        if (points.isEmpty()) {
            return;
        }
        // The starting values are inverted so the first point sets all four edges.
        double north = -90, south = 90, east = -180, west = 180;
        for (LatLng point : points) {
            north = Math.max(north, point.latitude);
            south = Math.min(south, point.latitude);
            east = Math.max(east, point.longitude);
            west = Math.min(west, point.longitude);
        }
        // 0.05 degrees of latitude is about 5.5 km; for example a location at 12.0, 77.0 gives
        // latitudes 11.95 to 12.05 and longitudes 76.95 to 77.05.
        double margin = 0.05;
        // Latitude is held within plus or minus 85 and longitude within plus or minus 180.
        north = Math.min(85, north + margin);
        south = Math.max(-85, south - margin);
        east = Math.min(180, east + margin);
        west = Math.max(-180, west - margin);
        if (googleMap != null) {
            // On Google this limits only the camera target (the centre), not every visible point.
            googleMap.setLatLngBoundsForCameraTarget(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
        }
        if (osmMapView != null) {
            // osmdroid's BoundingBox takes north, east, south, west in that order.
            osmMapView.setScrollableAreaLimitDouble(new BoundingBox(north, east, south, west));
        }
    }

    // ------------------------------------------------------------------ my location

    /**
     * Shows the user's location on a Google map (the caller has checked the location permission)
     * and, when center is true, moves the camera to the last known position. On OSM the location
     * overlay does both ({@link #addOverlayAndCenter}).
     */
    public void enableLocation(boolean center) {
        // Returns silently without the fine location permission.
        if (!hasLocationPermission()) {
            return;
        }
        if (googleMap != null) {
            try {
                // A SecurityException, such as when the permission was withdrawn after the check,
                // skips the centring too.
                googleMap.setMyLocationEnabled(true);
                // The map's own my-location button is hidden.
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            } catch (SecurityException e) {
                e.printStackTrace();
                return;
            }
            if (center) {
                // Uses the newest last known fix; no new fix is requested, so nothing moves when
                // none is stored.
                Location location = lastKnownLocation();
                if (location != null) {
                    moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        } else if (osmMapView != null) {
            addOverlayAndCenter();
        }
    }

    /** OSM: adds the my-location overlay once and centres the map on the first fix. */
    public void addOverlayAndCenter() {
        if (osmMapView == null || !hasLocationPermission()) {
            return;
        }
        MapView view = osmMapView;
        // One overlay per map view, reused on later calls.
        if (myLocationOverlay == null) {
            myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(requireActivity()), view);
            view.getOverlays().add(myLocationOverlay);
        }
        // Turned on at each call, since onDestroyView disables it.
        myLocationOverlay.enableMyLocation();
        MyLocationNewOverlay overlay = myLocationOverlay;
        // The camera change is posted to the view so it runs on the view's thread.
        overlay.runOnFirstFix(() -> view.post(() -> {
            // The overlay can still report no location, and then the camera stays put.
            GeoPoint point = overlay.getMyLocation();
            if (point != null) {
                view.getController().setZoom((double) DEFAULT_ZOOM);
                view.getController().animateTo(point);
            }
        }));
        view.invalidate();
    }

    private boolean hasLocationPermission() {
        // Only fine location counts; coarse alone is treated as no permission.
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // Only enabled providers are asked and the newest fix by time wins; for example a
            // ten-minute-old GPS fix loses to a one-minute-old network fix.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // The best fix found before the exception is still returned.
            e.printStackTrace();
        }
        return best;
    }

    // ------------------------------------------------------------------ helpers

    private static ArrayList<GeoPoint> toGeoPoints(List<LatLng> points) {
        // Keeps the point order, which polylines and polygons need.
        ArrayList<GeoPoint> geoPoints = new ArrayList<>();
        for (LatLng point : points) {
            geoPoints.add(new GeoPoint(point.latitude, point.longitude));
        }
        return geoPoints;
    }

    private static int parseColor(String text, int fallback) {
        // Null or blank text uses the fallback.
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            // A missing "#" is added, so "FF0000" and "#FF0000" give the same colour; unparseable
            // text uses the fallback.
            return Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** A vehicle on the map, carrying its model as tag. */
    public static final class MapMarker implements VehicleMarker {
        /**
         * All fields are fixed at construction; a new position needs a new marker.
         */
        private final int vehicleId;
        private final String vehicleNumber;
        private final String vehicleType;
        private final String vehicleStatus;
        private final int angle;
        private final LatLng position;
        /**
         * The model passed back to the marker click listener.
         */
        private final Object tag;

        MapMarker(int vehicleId, String vehicleNumber, String vehicleType, String vehicleStatus,
                  int angle, LatLng position, Object tag) {
            this.vehicleId = vehicleId;
            this.vehicleNumber = vehicleNumber;
            this.vehicleType = vehicleType;
            this.vehicleStatus = vehicleStatus;
            this.angle = angle;
            this.position = position;
            this.tag = tag;
        }

        public Object getTag() {
            return tag;
        }

        @NonNull
        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            // The cluster item title is the vehicle number.
            return vehicleNumber;
        }

        @Override
        public String getSnippet() {
            // No snippet and no z index are given for vehicles.
            return null;
        }

        @Override
        public Float getZIndex() {
            return null;
        }

        @Override
        public String getVehicleType() {
            return vehicleType;
        }

        @Override
        public String getVehicleNumber() {
            return vehicleNumber;
        }

        @Override
        public String getVehicleStatus() {
            return vehicleStatus;
        }

        @Override
        public String getMarkerType() {
            // Every marker built here is of the vehicle kind.
            return "typeVehicle";
        }

        @Override
        public String getPoiImageId() {
            return null;
        }

        @Override
        public int getVehicleId() {
            return vehicleId;
        }

        @Override
        public int getAngle() {
            return angle;
        }
    }

    /**
     * The OSM vehicle cluster overlay. With clustering off every marker is drawn on its own (as
     * above the clustering zoom).
     */
    public static final class OsmClusterManager extends RouteOverlay {
        /**
         * The base overlay's cluster zoom as it stood at construction, restored when clustering is
         * turned back on.
         */
        private final int clusterZoom;

        public OsmClusterManager(Context context) {
            super(context);
            clusterZoom = maxClusterZoom;
        }

        public void setClusteringEnabled(boolean enabled) {
            // For example, after disabling maxClusterZoom is -1; re-enabling restores the saved
            // value, and either way the overlay reclusters.
            maxClusterZoom = enabled ? clusterZoom : -1;
            resetZoom();
        }

        /**
         * Keeps exactly one copy of this overlay on the map (callers add it on every refresh) and
         * reclusters on the next draw.
         */
        public void attachTo(MapView mapView) {
            List<Overlay> overlays = mapView.getOverlays();
            // remove returns true while another copy remains, so the loop empties out every
            // duplicate.
            while (overlays.remove(this)) {
                // drop every earlier copy
            }
            // Added last, so vehicles draw above geofences, which drawGeofenceShape inserts near
            // the start of the list.
            overlays.add(this);
            resetZoom();
            mapView.invalidate();
        }

        /** Same as {@link #attachTo}. */
        public void addTo(MapView mapView) {
            // Calling either name has the same effect.
            attachTo(mapView);
        }
    }
}

package welratec.trakzee.extra;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import talmerio.TalmeRioItem;
import welratec.trakzee.models.AttachmentItem;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TireGraphModel;
import welratec.trakzee.models.TripWisePlaybackItem;
import welratec.trakzee.models.WidgetRightsItem;

/**
 * What one screen hands to the next in memory instead of through the intent: the playback trip
 * for the area measurement screen, the table a dashboard widget opens, the documents of the object
 * being edited, the expense category being drilled into, the expired objects and so on.
 * Everything is static; Java callers may also go through INSTANCE, Companion or companion.
 */
public final class AreaMeasurementCache {

    public static final AreaMeasurementCache INSTANCE = new AreaMeasurementCache();
    public static final AreaMeasurementCache Companion = INSTANCE;
    public static final AreaMeasurementCache companion = INSTANCE;

    /** Expired or suspended objects by vehicle id. */
    public static final HashMap<Integer, TalmeRioItem> cache = new HashMap<>();

    /** The trip path playback hands to the area measurement screen. */
    public static final ArrayList<TripWisePlaybackItem.Trip.Path> playbackPaths = new ArrayList<>();

    /** Speed limit and direction of the speed colouring that go with playbackPaths. */
    public static int speedLimit;
    public static boolean isSpeedAboveLimit = true;

    /** The expense category being drilled into (ExpenseWiseDetail to ExpenseDetailSummaryActivity). */
    public static String categoryId = "";

    /** The expense type of the tapped expense summary column (4470 and up). */
    public static int reportType;

    private static final ArrayList<AttachmentItem> documents = new ArrayList<>();
    private static final ArrayList<LatLng> points = new ArrayList<>();
    private static final ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    private static Table table;
    private static TireGraphModel tireGraphModel;
    private static String privacyPolicyUrl = "";
    private static boolean shareEnabled;
    private static int projectId;

    private AreaMeasurementCache() {
    }

    // ---------------------------------------------------------------- project

    /**
     * The project the app runs as: the one fixed for this build (setMode), else the project the
     * user chose.
     */
    public static int getProjectId() {
        if (projectId != 0) {
            return projectId;
        }
        VTSApplication app = VTSApplication.getInstance();
        return app != null ? TrackPreferences.getInstance(app).getSelectedProjectId() : 0;
    }

    /** Fixes the project this build runs as. */
    public static void setMode(int mode) {
        projectId = mode;
    }

    /** Same as getProjectId. */
    public static int getCachedValue() {
        return getProjectId();
    }

    /** Same as getProjectId. */
    public static int cachedId() {
        return getProjectId();
    }

    /** Same as getProjectId. */
    public static int currentAppId() {
        return getProjectId();
    }

    // ---------------------------------------------------------------- expired objects

    public static HashMap<Integer, TalmeRioItem> getCache() {
        return cache;
    }

    /** Same as getCache. */
    public static HashMap<Integer, TalmeRioItem> getTalmeRio() {
        return cache;
    }

    // ---------------------------------------------------------------- playback and area measurement

    public static ArrayList<TripWisePlaybackItem.Trip.Path> getPlaybackTripPath() {
        return playbackPaths;
    }

    public static int getSpeedLimit() {
        return speedLimit;
    }

    public static boolean isSpeedAboveLimit() {
        return isSpeedAboveLimit;
    }

    /** The points of the area being measured on the live map. */
    public static ArrayList<LatLng> getPoints() {
        return points;
    }

    /** Set when the live map opens the share-location screen. */
    public static void setShareEnabled(boolean enabled) {
        shareEnabled = enabled;
    }

    // ---------------------------------------------------------------- dashboard

    /** The table a dashboard widget opens in DashboardTableActivity; null once that screen closes. */
    public static Table getTable() {
        return table;
    }

    public static void setTable(Table value) {
        table = value;
    }

    /** The date filter of each dashboard widget, by position. */
    public static ArrayList<WidgetRightsItem.WidgetDateFilter> getDateFilterList() {
        return dateFilters;
    }

    /** Same as getDateFilterList. */
    public static ArrayList<WidgetRightsItem.WidgetDateFilter> getWidgetDateFilters() {
        return dateFilters;
    }

    /** The tyre graph the tyre pressure screen hands to its detail screen. */
    public static void store(TireGraphModel model) {
        tireGraphModel = model;
    }

    public static TireGraphModel getTireGraphModel() {
        return tireGraphModel;
    }

    // ---------------------------------------------------------------- login

    public static void savePrivacyPolicyUrl(String url) {
        privacyPolicyUrl = url != null ? url : "";
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    // ---------------------------------------------------------------- expenses

    public static void cacheExpenseCategory(String category) {
        categoryId = category != null ? category : "";
    }

    /** The expense category of the rows ExpenseDetailSummaryActivity loads and lays out (both fields). */
    public static void cacheExpenseCategory(int category) {
        setExpenseType(category);
    }

    public static void setExpenseType(int type) {
        reportType = type;
        categoryId = String.valueOf(type);
    }

    /** Same as reportType. */
    public static int getAreaType() {
        return reportType;
    }

    // ---------------------------------------------------------------- documents of the object being edited

    public static ArrayList<AttachmentItem> getDocuments() {
        return documents;
    }

    /** Same as getDocuments. */
    public static ArrayList<AttachmentItem> getItems() {
        return documents;
    }

    /** Same as getDocuments. */
    public static ArrayList<AttachmentItem> getCachedDocuments() {
        return documents;
    }

    /** Same as getDocuments (cleared when the add-object screen closes). */
    public static ArrayList<AttachmentItem> getInstance() {
        return documents;
    }

    /** Replaces the documents with a copy of [items]. */
    public static void setDocuments(List<AttachmentItem> items) {
        ArrayList<AttachmentItem> copy = items != null ? new ArrayList<>(items) : new ArrayList<>();
        documents.clear();
        documents.addAll(copy);
    }

    /** Same as setDocuments. */
    public static void replaceItems(List<AttachmentItem> items) {
        setDocuments(items);
    }
}

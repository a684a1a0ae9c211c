/*
 * Holds process-wide state as the Android Application: a static instance set in onCreate and
 * reached through Companion.getInstance, plus lists and maps that screens read and replace through
 * getters and setters. Startup runs attachBaseContext first, which applies the saved language and
 * sets up the date-time library, then onCreate, which starts the maps renderer, fills the tag
 * tables, turns on Firebase crash reporting and applies night mode. The tag maps pair string IDs
 * with tag names. Setters store the lists they are given, so getters return those same lists.
 */
package welratec.trakzee.extra;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.ui2.MapFragmentCallbacks;

import welratec.trakzee.extra.RenameLabelHolder;

import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.RenameLabelModel;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.TireBrandFilterItem;
import welratec.trakzee.models.VehicleData;

import com.jakewharton.threetenabp.AndroidThreeTen;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

import app.map.MapProvider;

public final class VTSApplication extends Application {

	/**
	 * Runs when the object is constructed, before attachBaseContext or onCreate, so AppCompat can
	 * load vector drawables from resources before any activity inflates them.
	 */
	public VTSApplication(){
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * Stays null until onCreate runs; Companion.getInstance throws instead of returning null in
	 * that window.
	 */
	private static VTSApplication instance; 
	public static final Companion Companion = new Companion();

	private MapFragmentCallbacks manager;
	/**
	 * Held weakly so that keeping the manager does not stop the activity from being collected.
	 */
	private WeakReference<FragmentActivity> managerActivity;

	/**
	 * LinkedHashMap keeps insertion order, so anything that iterates these tag maps sees entries
	 * in the order initTags put them.
	 */
	private LinkedHashMap<String, String> tagMap = new LinkedHashMap<>();
	private LinkedHashMap<String, String> chartTags = new LinkedHashMap<>();
	private LinkedHashMap<String, String> reminderTags = new LinkedHashMap<>();

	private ArrayList<FilterItems> filterItems = new ArrayList<>();
	private ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
	private ArrayList<TireBrandFilterItem> tireBrandFilterItems = new ArrayList<>();
	private ArrayList<FragmentActivity> activities = new ArrayList<>();
	/**
	 * Hashtable is synchronized and rejects null keys and values.
	 */
	private Hashtable<Integer, ArrayList<FilterItem>> groupedItems = new Hashtable<>();
	/**
	 * Static, so there is one cache for the whole process rather than one per instance.
	 */
	private static Hashtable<String, Hashtable<String, String>> cache = new Hashtable<>();

	public static final VTSApplication getInstance() {
		return instance;
	}

	/**
	 * Called only from onCreate. chartTags is not recreated here, so its entries are added to
	 * whatever the map already holds.
	 */
	private void initTags() {
		tagMap = new LinkedHashMap<>();
		reminderTags = new LinkedHashMap<>();
		tagMap=new LinkedHashMap<>();
		// case-insensitive comparison
		if (StringsKt.equals("fleetapp", "vor", true)) {
			AreaMeasurementCache.INSTANCE.setMode(47);
			tagMap.put("1228", "TravelTag");
			tagMap.put("1217", "StoppageTag");
			tagMap.put("2737", "rentOverviewTag");
			tagMap.put("2738", "rentTag");
			tagMap.put("2741", "vehicleUtilizationTag");
		} else {
			tagMap.put("2326", "ALertTag");
			tagMap.put("1228", "TravelTag");
			tagMap.put("1374", "TripTag");
			tagMap.put("3287", "FuelTripTag");
			tagMap.put("1217", "StoppageTag");
			tagMap.put("1611", "TemperatureTag");
			tagMap.put("1246", "IdleTag");
			tagMap.put("2891", "EfficiencyTag");
			tagMap.put("1328", "InactiveTag");
			tagMap.put("1285", "DigitalPortTag");
			tagMap.put("1288", "SystemLogTag");
			tagMap.put("1865", "RPMTag");
			tagMap.put("1864", "RPMStatusTag");
			tagMap.put("2316", "PoiTag");
			tagMap.put("2317", "GeofenceReportTag");
			tagMap.put("1259", "SpeedVsDistanceTag");
			tagMap.put("1785", "RFIDTag");
			tagMap.put("2205", "RagScoreTag");
			tagMap.put("1443", "FuelStatusTag");
			tagMap.put("1970", "FuelUsageTag");
			tagMap.put("2459", "CreditReportTag");
			tagMap.put("2450", "ZalvaDexTag");
			tagMap.put("2671", "TireEventReportTag");
			tagMap.put("1760", "TireStatusReportTag");
			tagMap.put("1427", "IgnitionReportTag");
			tagMap.put("1429", "AcReportTag");
			tagMap.put("1361", "AcMisusedReportTag");
			tagMap.put("1397", "AnalogDataReportTag");
			tagMap.put("2329", "DriverAlertReportTag");
			tagMap.put("1244", "SmsEmailReportTag");
			tagMap.put("1447", "FuelEventReportTag");
			tagMap.put("2576", "EventWiseFuelUsageReportTag");
			tagMap.put("2678", "TallaDexReportTag");
			tagMap.put("2680", "AlternatorVoltageReportTag");
			tagMap.put("2811", "valmeDorSummaryTag");
			tagMap.put("2831", "adasReportTag");
			tagMap.put("2927","gallaRioTag");
			tagMap.put("3455", "FuelConsumptionSummaryTag");
			tagMap.put("2903", "PrivaTorSummaryTag");
			tagMap.put("3471", "WorkHourVsFuelMileage");
			tagMap.put("3030", "ExpenseSummaryTag");
			tagMap.put("3031", "VehicleCostSummaryTag");
			tagMap.put("3213", "SubTypeTag");
			tagMap.put("0000", "expiryObjectTag");
			tagMap.put("3230", "violationSummaryReportTag");
			tagMap.put("3229", "cyviLixSummaryReportTag");
			tagMap.put("3026", "reminderStatusReport");
			tagMap.put("3232","lockUnlockTag");
			tagMap.put("2818","Payment");
			tagMap.put("3363", "object_adas_dms_tag");
			tagMap.put("3366","driver_adas_dms_tag");
			tagMap.put("2670","alert_status");
			tagMap.put("3465","toll_information");
			tagMap.put("3096","TireStatusSummary");
			tagMap.put("3036","fuel_economy_summery");
			tagMap.put("3459","fuel_abnormal_summery");
			tagMap.put("2883","utilization_summary");
			tagMap.put("3150","work_hour_summary");
			tagMap.put("1936","day_wise_distance_summary");
			tagMap.put("3453","day_wise_work_hour_summary");
			tagMap.put("2655","overspeed_summary_summary");
			tagMap.put("1613","temperature_status");
			tagMap.put("3291","temperature_daily_summary");
			tagMap.put("2966","job_summary");
			tagMap.put("3699","job_temperature_summary");
			tagMap.put("2971","today_job_summary");
			tagMap.put("2958","object_job_summary");
			tagMap.put("3307","job_fuel_summary");
			tagMap.put("2969","driver_job_summary");
			tagMap.put("2998","tire_pressure_summary");
			tagMap.put("2686","FenceInsideTravelTag");
			tagMap.put("2689","FenceOutsideTravelTag");
			tagMap.put("2983","GeofenceToGeoFenceTag");
			tagMap.put("1432","geofencesummeryTag");
			tagMap.put("3009","baselocationsummeryTag");
			tagMap.put("1230","addresswisesummeryTag");
			tagMap.put("2749","geofencetripsummeryTag");
			tagMap.put("2394","immobilizesummeryTag");
			tagMap.put("3025","acknowledgementhistoryTag");
			tagMap.put("2940","maintenance_historytag");
			tagMap.put("3412","digital_port_fuel_summarytag");
			chartTags.put("3513","tire_chart");
			chartTags.put("3547","load_sensor_chart");
			// Putting a key that already exists, such as "3465" here, replaces its value but keeps
			// its first position in iteration order, so the map still has one entry for that key.
			tagMap.put("3465","toll_information");
			tagMap.put("3036","fuel_economy_summery");
			tagMap.put("3459","fuel_abnormal_summery");
			tagMap.put("3508","battery_temperature_tag");
			tagMap.put("3506", "TripEvSummaryData");
			tagMap.put("3512", "objectChargingPatternData");
			tagMap.put("3514", "batteryChargeDischargeData");
			tagMap.put("3516", "batteryFaultSummaryData");
			tagMap.put("3463", "evParameterStatus");
			tagMap.put("3539", "loadingUnloadingSummary");
			tagMap.put("3544","sendCommandReport");
			tagMap.put("3236","raldeViaSummaryTag");
			// Keys "2966" and "3263" both map to "job_summary"; lookups go from ID to name, so the
			// shared name is not a conflict for the map.
			tagMap.put("3263","job_summary");
			tagMap.put("3240","objectSummaryData");
			reminderTags.put("2436","Recharge");
			reminderTags.put("2436","Recharge");
			reminderTags.put("2253","addObjectTag");
			reminderTags.put("3194","GeoFenceTag");
			reminderTags.put("3193","AddPoiTag");
			reminderTags.put("2258","AddAlertTag");
			reminderTags.put("3023","addExpenseTag");
			reminderTags.put("2745","addScheduleCommandTag");
			// These reminder keys have six digits, unlike the four-digit IDs elsewhere; they are
			// matched as plain strings.
			reminderTags.put("008800","parkingTag");
			reminderTags.put("001110","maintenanceDetailTag");
			reminderTags.put("2910","announcementDetailTag");
			reminderTags.put("3021","reminderOverviewTag");
		}
	}

	/**
	 * Changes the stored objects in place: each company entry and each vehicle inside it gets its
	 * flag set to true. Running it again leaves the same result.
	 */
	private void markVehicles() {
		for (FilterItems item : this.filterItems) {
			item.setCompany(true);
			for (VehicleData data : item.getVehicleData()) {
				data.setVehicle(true);
			}
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// The new Configuration sets only the locale. createConfigurationContext overlays it on
		// the base context's configuration, so other settings stay as they are.
		Configuration con = new Configuration();
		con.setLocale(Locale.forLanguageTag(TrackPreferences.Companion.getInstance(base).getAppLanguage()));
		super.attachBaseContext(base.createConfigurationContext(con));
		// Runs after super.attachBaseContext so that this application already has a base context
		// when the library reads from it.
		AndroidThreeTen.init(this);
	}

	public final ArrayList<FragmentActivity> getActivities() {
		return this.activities;
	}

	public final ArrayList<FilterItems> getFilterItems() {
		return this.filterItems;
	}

	public final ArrayList<SpinnerItem> getSpinnerItems() {
		return spinnerItems;
	}

	public static final /* synthetic */ Hashtable getCache() {
		return cache;
	}

	public final LinkedHashMap<String, String> getChartTags() {
		return chartTags;
	}

	/**
	 * Sets the company and vehicle flags on the current list, then returns that same list rather
	 * than a copy.
	 */
	public final ArrayList<FilterItems> loadFilterItems() {
		markVehicles();
		return filterItems;
	}

	public final Hashtable<Integer, ArrayList<FilterItem>> getGroupedItems() {
		return groupedItems;
	}

	/**
	 * Creates a new TrackPreferences on every call and returns the map provider it has stored.
	 */
	public final MapProvider createHelper()
	{
		return new TrackPreferences(this).getSelectedMapProvider();
	}

	public final MapFragmentCallbacks getManager() {
		return manager;
	}

	public final LinkedHashMap<String, String> getTagMap() {
		return tagMap;
	}

	public final LinkedHashMap<String, String> getReminderTags() {
		return reminderTags;
	}

	public final ArrayList<TireBrandFilterItem> getTireBrandFilterItems() {
		return tireBrandFilterItems;
	}

	/**
	 * Creates the map callbacks again whenever a different activity is passed in; repeated calls
	 * with the same activity reuse the manager. The activity is held weakly, so it is not kept.
	 */
	public final void initManager(FragmentActivity fragmentActivity) {
		Intrinsics.checkNotNullParameter(fragmentActivity, "context");
		// The null check on manager comes first, so managerActivity is not read before it is first
		// set. If the weakly held activity has been collected, get() returns null, which never
		// equals the non-null argument, so a new manager is created.
		if (manager == null || managerActivity.get() != fragmentActivity) {
			this.manager = new MapFragmentCallbacks(fragmentActivity);
			this.managerActivity = new WeakReference<>(fragmentActivity);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else in onCreate so that code run from the later steps can
		// reach the app through Companion.getInstance.
		instance = this;
		// initializes the map renderer and logs the chosen one
		MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, new OnMapsSdkInitializedCallback() {
			public void onMapsSdkInitialized(MapsInitializer.Renderer p0) {
				Intrinsics.checkNotNullParameter(p0, "p0");
				// Logs at error level.
				Log.e("MapsInitializer", p0.name());

			}
		});
		initTags();
		// Returns the app FirebaseInitProvider made, or makes it where no provider ran first.
		FirebaseApp.initializeApp(this);
		// Enables Crashlytics collection. This must come after initializeApp, because getInstance
		// needs a default FirebaseApp.
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
		applyNightMode();
	}

	public final void addActivity(FragmentActivity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		// Adds to the end of the list; nothing here removes entries or checks for duplicates.
		this.activities.add(activity);
	}

	public final void setFilterItems(ArrayList<FilterItems> alFilterData) {
		Intrinsics.checkNotNullParameter(alFilterData, "alFilterData");
		this.filterItems = alFilterData;
	}

	public final void updateRenameLabels(ArrayList<RenameLabelModel> alLabel) {
		Intrinsics.checkNotNullParameter(alLabel, "alLabel");
		// Hashtable rejects null keys and values, so a label with a null name or value makes put
		// throw. If two labels share a name, the later one wins.
		Hashtable<String, String> hb = new Hashtable<>();
		for (RenameLabelModel next : alLabel) {
			hb.put(next.getName(), next.getValue());
		}
		// Replaces the holder's labels with the new table, so labels left out of alLabel are gone.
		RenameLabelHolder.INSTANCE.setLabels(hb);
	}

	public final void setSpinnerItems(ArrayList<SpinnerItem> alMaintenanceData) {
		Intrinsics.checkNotNullParameter(alMaintenanceData, "alMaintenanceData");
		this.spinnerItems = alMaintenanceData;
	}

	public final void setTireBrandFilterItems(ArrayList<TireBrandFilterItem> alTireBrandFilterData) {
		Intrinsics.checkNotNullParameter(alTireBrandFilterData, "alTireBrandFilterData");
		this.tireBrandFilterItems = alTireBrandFilterData;
	}

	public final void applyTimeZone() {
		// Reads the preferences through Companion.getInstance, so calling this before onCreate
		// throws. TimeZone.setDefault changes the default for the whole JVM, which affects every
		// later TimeZone.getDefault call.
		TimeZone.setDefault(TimeZone.getTimeZone(TrackPreferences.Companion.getInstance(Companion.getInstance()).getTimeZone()));
	}

	public final void applyNightMode() {
		// Passes AppCompatDelegate's MODE_NIGHT_NO (1) when dark mode is off and MODE_NIGHT_YES
		// (2) when it is on; AppCompat then applies the mode to its activities.
		AppCompatDelegate.setDefaultNightMode(!TrackPreferences.Companion.getInstance(this).isDarkMode() ? 1 : 2);
	}

	public static final class Companion {
		private Companion() {
		}

		public final Hashtable<String, Hashtable<String, String>> getCache() {
			return VTSApplication.getCache();
		}
		/**
		 * Synchronized on the Companion object. Returns the instance set in onCreate; if it is
		 * still null, it throws Kotlin's UninitializedPropertyAccessException naming "instance".
		 */
		public final synchronized VTSApplication getInstance() {
			VTSApplication vTSApplication = VTSApplication.getInstance();
			if (vTSApplication != null) {
				return vTSApplication;
			}
			// reports the uninitialized "instance" property
			Intrinsics.throwUninitializedPropertyAccessException("instance");
			return null;
		}
	}
}

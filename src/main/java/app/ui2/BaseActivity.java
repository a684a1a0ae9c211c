/*
 * Abstract activity base that inflates a subclass-supplied view binding in onCreate, sets it as
 * the content view, and gives subclasses shared plumbing: a progress HUD, a CompositeDisposable,
 * toolbar and action-bar helpers, toasts, preference-backed services and screen rights, and an
 * optional activity-result launcher. attachBaseContext runs before onCreate and wraps the context
 * in the language stored in preferences. Subclasses must let onCreate run before touching binding,
 * and call setupToolbar afterwards if their layout has a toolbar. Until then the HUD, disposables,
 * toolbar and action bar are null, and the helpers that use them silently do nothing. Geofences
 * stored in the Room database are read off the main thread and pushed into GeofenceViewModel
 * through GeofenceCallback.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.api.MyRetrofit;
import app.api.VtsService;
import app.base.ApiView;
import app.dashboard.GeofenceViewModel;
import app.dialog.DialogHelper;
import app.analytics.Analytics;
import network.NetworkChecker;
import app.support.ActivityHelper;
import app.ui.helpers.MessageFormatter;

import geofence2.GeofenceDetail;
import geofence2.GeofencePoint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Triple;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.GeofenceDataBean;
import welratec.trakzee.models.ScreenRightsItem;
import welratec.trakzee.roomdatabase.AppDatabase;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements ApiView {
    /**
     * Assigned in onCreate and also writable through setBinding; reading the field directly gives
     * null before onCreate, while getBinding throws instead.
     */
    public VB binding;

    /**
     * Supplied by the subclass constructor and invoked exactly once in onCreate with the
     * activity's layout inflater.
     */
    private final Function1<LayoutInflater, VB> bindingInflater;

    /**
     * Created in onCreate as a spinning, non-cancellable HUD with no dimming; showLoading,
     * setLoading and hideLoading all share this one instance.
     */
    private KProgressHUD progressHud;
    private ActionBar actionBar;
    /**
     * Created in onCreate; addDisposable collects subscriptions here, and onDestroy or
     * clearDisposables disposes them.
     */
    private CompositeDisposable disposables;
    private Toolbar toolbar;
    private ExtraUtils permissionHelper;
    private Toast toast;

    /**
     * Both bounds are taken from DateRangeHelper when the activity object is constructed; only the
     * start can later be replaced through setStartCalendar.
     */
    private Calendar startCalendar = DateRangeHelper.INSTANCE.startOfToday();
    private final Calendar endCalendar = DateRangeHelper.INSTANCE.endOfToday();

    /**
     * Registered at construction with a result handler that ignores results, so
     * enableResult(false) always has a launcher to unregister; onCreate does exactly that.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {});

    // Kotlin default-argument bridge: bit 2 of the mask means clearBackStack was omitted.
    public static void openNewActivity$default(BaseActivity activity, Class activityClass, boolean clearBackStack, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openNewActivity");
        }
        activity.openNewActivity(activityClass, (i & 2) != 0 ? false : clearBackStack);
    }

    /**
     * Same bridge pattern: bit 2 of the mask means the callback was omitted, and it defaults to
     * null.
     */
    public static void enableResult$default(BaseActivity activity, boolean enable, Function2 callback, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enableResult");
        }
        activity.enableResult(enable, (i & 2) != 0 ? null : callback);
    }

    /**
     * Bit 8 of the mask marks includeDate as omitted, so it defaults to false.
     */
    public static String getHeaderText$default(BaseActivity activity, int status, Calendar calFrom, Calendar calTo, boolean includeDate, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHeaderText");
        }
        return activity.getHeaderText(status, calFrom, calTo, (i & 8) != 0 ? false : includeDate);
    }

    @Override
    public void hideLoading() {
        // setLoading(false) dismisses the HUD only when it is showing; the direct dismiss below is
        // guarded by the same check.
        setLoading(false);
        if (progressHud != null && progressHud.isShowing()) {
            if (progressHud != null) {
                progressHud.dismiss();
            }
        }
    }

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        // The cast only widens the accepted wildcard generics; whatever the function returns is
        // used as VB.
        this.bindingInflater = (Function1<LayoutInflater, VB>) (Function1) inflate;
    }

    public final TrackPreferences getPreferences() {
        // Each call looks the instance up from TrackPreferences with this activity as context;
        // getSessionHelper and getPrefs return the same object.
        return TrackPreferences.Companion.getInstance(this);
    }

    /** Same as getPreferences. */
    public TrackPreferences getSessionHelper() {
        return getPreferences();
    }

    /** Same as getPreferences. */
    public TrackPreferences getPrefs() {
        return getPreferences();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // If this runs before onCreate has created the composite, the disposable is neither stored
        // nor disposed, so the caller stays responsible for it.
        CompositeDisposable disposableManager = this.disposables;
        if (disposableManager != null) {
            disposableManager.add(disposable);
        }
    }

    public final VtsService getVtsService() {
        // A new service proxy is built on every call from the base URL, user id (as text) and
        // selected project id currently stored, so a changed project or URL takes effect on the
        // next call.
        TrackPreferences preferences = getPreferences();
        String baseUrl = preferences.getBaseUrl();
        String userId = String.valueOf(preferences.getUserId());
        int projectId = preferences.getSelectedProjectId();

        Object service = MyRetrofit.Companion.getInstance(baseUrl, userId, projectId).create(VtsService.class);

        return (VtsService) service;
    }

    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission((Context) this, permission) == 0;
    }

    public final Triple<Boolean, Boolean, Boolean> getScreenRights(String screenId) {
        // Rights are stored as a JSON list; items are matched by comparing screenId with each
        // item's id as text, e.g. "12" matches an item whose id is 12. The first match returns
        // (modify, view, addDelete) in that order. No match, or any exception while parsing or
        // looking up, yields all false.
        try {
            Type type = new ScreenRightsTypeToken().getType();
            Object fromJson = new Gson().fromJson(getPreferences().getScreenRightsJson(), type);
            ArrayList arrayList = (ArrayList) fromJson;
            if (arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ScreenRightsItem screenRightsItem = (ScreenRightsItem) it.next();
                    if (screenId.equals(String.valueOf(screenRightsItem.getScreenId()))) {
                        return new Triple<>(screenRightsItem.isModify(), screenRightsItem.isView(), screenRightsItem.isAddDelete());
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return new Triple<>(false, false, false);
    }

    public final void saveFeature(String featureName, String featureValue) {
        // Forwards the name and value, together with this activity, to Analytics.
        Analytics.INSTANCE.logFeature(this, featureName, featureValue);
    }

    @Override
    public void showError(String str) {
        // Null, empty or whitespace-only messages fall back to the generic server-error string;
        // for example "  " shows that string, while "Timeout" is shown as given.
        hideLoading();
        if (str != null) {
            if (str.length() == 0 || StringsKt.isBlank(str)) {
                str = getString(R.string.oops_something_wrong_server);
            }
            showToast(str);
        }
        if (str == null) {
            showToast(getString(R.string.oops_something_wrong_server));
        }
    }

    public final void showLongToast(String message) {
        // Unlike showToast, there is no null check here; the message goes straight to
        // MessageFormatter.
        String format = MessageFormatter.INSTANCE.format(message);
        if (toast != null && toast != null) {
            // Cancelling the previous toast stops messages from queueing up, so only the newest
            // one is visible.
            toast.cancel();
        }
        toast = Toast.makeText(this, format, Toast.LENGTH_LONG);
        Toast toast2 = toast;
        if (toast2 != null) {
            toast2.show();
        }
    }

    public final void showToast(String str) {
        // A null message is ignored entirely; no fallback text is shown.
        if (str != null) {
            String format = MessageFormatter.INSTANCE.format(str);
            if (toast != null && toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, format, Toast.LENGTH_SHORT);
            Toast toast2 = toast;
            if (toast2 != null) {
                toast2.show();
            }
        }
    }

    public final void openAppSettings() {
        // Opens this app's details page in system settings by passing a "package:" URI built from
        // the package name.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        startActivity(intent);
    }

    public final void openNewActivity(Class<?> activity, boolean flags) {
        Intent intent = new Intent(this, activity);
        if (flags) {
            // Replaces any existing flags with one fixed combination instead of adding to them;
            // when flags is false, the intent keeps its default flags.
            intent.setFlags(268468224);
        }
        startActivity(intent);
    }

    public final boolean isLocationEnabled() {
        return NetworkChecker.INSTANCE.isLocationEnabled(this);
    }

    public final void enableLocation() {
        NetworkChecker.INSTANCE.promptEnableLocation(this);
    }

    public final void showServerError() {
        showToast(getString(R.string.oops_something_wrong_server));
    }

    /** The no-internet dialog (ApiErrorUtilsKt shows it for a connection failure while offline). */
    public final void showNoInternetDialog() {
        NetworkChecker.showConnectivityDialog(this);
    }

    /** An API error message, shown the way showError shows it. */
    public final void showErrorMessage(String message) {
        showError(message);
    }

    public void showLoading() {
        // The check stops a second show call while the HUD is already visible; before onCreate the
        // HUD is null and nothing happens.
        if (progressHud != null && progressHud.isShowing()) {
            return;
        }
        if (progressHud != null) {
            progressHud.show();
        }
    }

    public final void setToolbarSubtitle(String str) {
        // Does nothing when there is no toolbar or the subtitle is null.
        if (!(toolbar == null || str == null)) {
            Toolbar toolbar2 = toolbar;
            if (toolbar2 != null) {
                toolbar2.setSubtitle(str);
            }
        }
    }

    public final void showConfirmDialog(String title, String message, String positiveButtonText, String negativeButtonText) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        BaseActivity baseActivity = this;
        // Only the positive button does anything, and it sends the user to this app's settings
        // page; the negative button just closes the dialog.
        DialogHelper.TwoButtonListener listener = new DialogHelper.TwoButtonListener() {
            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                openAppSettings();
            }
        };
        dialogHelper.showConfirmDialog(baseActivity, title, message, positiveButtonText, negativeButtonText, false, listener);
    }

    public final void setActionBarTitle(String title) {
        // Works only after setupToolbar has found a toolbar and set it as the support action bar;
        // setTitleText behaves identically.
        if (!(actionBar == null || actionBar == null)) {
            actionBar.setTitle(title);
        }
    }

    public final void setToolbarTexts(String title, String subtitle) {
        if (!(toolbar == null || toolbar == null)) {
            // Posting defers the update to the toolbar's message queue. A null subtitle leaves the
            // current subtitle unchanged, but a null title is still applied.
            toolbar.post(() -> {
                Toolbar currentToolbar = toolbar;
                if (currentToolbar != null) {
                    currentToolbar.setTitle(title);
                }
                if (subtitle != null) {
                    Toolbar toolbar2 = toolbar;
                    if (toolbar2 != null) {
                        toolbar2.setSubtitle(subtitle);
                    }
                }
            });
        }
    }

    public final void setToolbarColor(int i) {
        if (toolbar != null) {
            // The argument is a color resource id, which is resolved through ContextCompat before
            // use.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, i));
        }
    }

    public final void setSubtitleColor(int subtitleColorInt) {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            // Despite its name, the parameter is treated as a color resource id and resolved the
            // same way.
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this, subtitleColorInt));
        }
    }

    public final void setTitleText(String title) {
        if (!(actionBar == null || actionBar == null)) {
            actionBar.setTitle(title);
        }
    }

    public final void setTitleColor(int i) {
        if (toolbar != null) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, i));
        }
    }

    public final void setBinding(VB vb) {
        this.binding = vb;
    }

    public final VB getBinding() {
        // Throws the Kotlin lateinit exception when called before onCreate has inflated the
        // binding.
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
    }

    public final ExtraUtils getPermissionHelper() {
        // Created lazily when first needed; onCreate also assigns a fresh helper.
        if (permissionHelper == null) {
            permissionHelper = new ExtraUtils(this);
        }
        ExtraUtils permissionHelper2 = this.permissionHelper;
        if (permissionHelper2 != null) {
            return permissionHelper2;
        }
        return null;
    }

    public final AppDatabase getDatabase() {
        // The database instance is obtained with the application instance as context, not with
        // this activity.
        AppDatabase appDatabase = AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance());
        return appDatabase;
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    private static ArrayList<GeofenceDataBean> buildGeofenceList(BaseActivity activity) {
        // Runs on the calling thread and issues one point query per geofence, so it must stay off
        // the main thread; loadGeofences calls it on the io scheduler. Points are copied in DAO
        // order, mapping lng to lon.
        ArrayList<GeofenceDataBean> arrayList = new ArrayList<>();
        List<GeofenceDetail> all = activity.getDatabase().getGeofenceDetailDao().getAll();
        Iterator it = all.iterator();
        while (it.hasNext()) {
            GeofenceDetail geofenceEntity = (GeofenceDetail) it.next();
            GeofenceDataBean geofenceDataBean = new GeofenceDataBean();
            geofenceDataBean.setGeoname(geofenceEntity.getGeoName());
            geofenceDataBean.setGeotype(geofenceEntity.getGeoType());
            geofenceDataBean.setRegion(geofenceEntity.getRegion());
            geofenceDataBean.setStrokeColor(geofenceEntity.getStrokeColor());
            geofenceDataBean.setFillColor(geofenceEntity.getFillColor());
            List<GeofencePoint> pointsFor = activity.getDatabase().getGeofencePointDao().findByGeofenceId(geofenceEntity.getGeofenceId());
            Iterator it2 = pointsFor.iterator();
            while (it2.hasNext()) {
                GeofencePoint point = (GeofencePoint) it2.next();
                GeofenceDataBean.GEOPOINT geopoint = new GeofenceDataBean.GEOPOINT();
                geopoint.setLat(point.getLat());
                geopoint.setLon(point.getLng());
                geofenceDataBean.getGeopoint().add(geopoint);
            }
            arrayList.add(geofenceDataBean);
        }
        return arrayList;
    }

    public final void loadGeofences() {
        // The view model is scoped to this activity, so fragments sharing it receive the list; the
        // query runs on io and the result is delivered on the main thread, where GeofenceCallback
        // sets it.
        GeofenceViewModel geofenceViewModel = (GeofenceViewModel) new ViewModelProvider(this).get(GeofenceViewModel.class);
        Callable<ArrayList<GeofenceDataBean>> supplier = () -> buildGeofenceList(this);

        Observable<ArrayList<GeofenceDataBean>> observable = Observable.fromCallable(supplier);
        Observable<ArrayList<GeofenceDataBean>> subscribeOn = observable.subscribeOn(Schedulers.io());
        Observable<ArrayList<GeofenceDataBean>> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
        observeOn.subscribe(new GeofenceCallback(geofenceViewModel));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language comes from newBase, because this activity's own context is not usable
        // before super.attachBaseContext. It is applied both to the configuration context and to
        // the JVM default locale.
        Configuration configuration = new Configuration();
        String current = TrackPreferences.Companion.getInstance(newBase).getAppLanguage();
        configuration.setLocale(Locale.forLanguageTag(current));
        Context localizedContext = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(localizedContext);
        Locale.setDefault(new Locale(TrackPreferences.Companion.getInstance(newBase).getAppLanguage()));
        ActivityHelper.attach(this);
    }

    public final void setupToolbar() {
        try {
            // Needs the binding, so it must run after onCreate; the layout must contain
            // R.id.toolbar. Any exception, such as a missing binding or a view of another type, is
            // printed and swallowed, leaving the toolbar and action bar unset.
            View findViewById = getBinding().getRoot().findViewById(R.id.toolbar);
            toolbar = (Toolbar) findViewById;
            if (toolbar != null) {
                Toolbar toolbar2 = toolbar;
                if (toolbar2 != null) {
                    toolbar2.setNavigationIcon(R.drawable.ic_back);
                }
            }
            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {
                setSupportActionBar(toolbar3);
                actionBar = getSupportActionBar();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void setHomeIndicator(int i) {
        // The argument is a drawable resource id; nothing happens if no support action bar has
        // been set.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated before setContentView, and the HUD and disposables are
        // created only afterwards, so subclasses should call super.onCreate before using any of
        // them.
        VB inputObject = bindingInflater.invoke(getLayoutInflater());
        binding = inputObject;

        setContentView(binding.getRoot());

        permissionHelper = new ExtraUtils(this);
        String manufacturer = Build.MANUFACTURER;
        // Case-insensitive manufacturer match; only matching devices receive the ExtraUtils
        // device-specific adjustment.
        boolean equalsIgnoreCase = StringsKt.equals(manufacturer, "Xiaomi", true);
        if (equalsIgnoreCase) {
            ExtraUtils.Companion.applyXiaomiFix(this, true);
        }
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0f);
        disposables = new CompositeDisposable();
        int i = Build.VERSION.SDK_INT;
        // The status bar is forced to black only on SDK levels 21 and 22.
        if (i == 21 || i == 22) {
            getWindow().setStatusBarColor(ContextCompat.getColor((Context) this, android.R.color.black));
        }
        // Mask 2 makes the callback null, and enable is false, so the construction-time launcher
        // is unregistered; subclasses opt in later with enableResult(true, callback).
        enableResult$default(this, false, null, 2, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added through addDisposable.
        if (disposables != null) {
            if (disposables != null) {
                disposables.clear();
            }
        }
    }

    public final void clearDisposables() {
        // Lets subclasses cancel pending work early; after clear, the composite still accepts new
        // disposables.
        if (disposables != null) {
            if (disposables != null) {
                disposables.clear();
            }
        }
    }

    public final void updateDownloadMenu(Menu menu) {
        // Menus without the download item are left untouched; the item is hidden only when the
        // selected project id is 48.
        MenuItem findItem = menu.findItem(R.id.menu_download);
        if (findItem != null) {
            TrackPreferences preferences = getPreferences();
            findItem.setVisible(preferences.getSelectedProjectId() != 48);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button finishes the activity, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setLoading(boolean loading) {
        // Idempotent in both directions: show only when not already showing, and dismiss only when
        // showing; before onCreate the HUD is null and both branches do nothing.
        if (loading) {
            if (!(progressHud == null || !progressHud.isShowing())) {
                return;
            }
            if (progressHud != null) {
                progressHud.show();
            }
        } else if (progressHud == null || !progressHud.isShowing()) {
        } else {
            if (progressHud != null) {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void showNullResponse() {
        // Shows this literal text through showToast rather than a string resource.
        showToast("onResponseNull");
    }

    public final void enableHomeUp() {
        // Requires an action bar from setupToolbar; otherwise nothing happens.
        if (actionBar != null) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public final void enableResult(boolean enable, Function2<? super Integer, ? super Intent, Unit> callback) {
        // With enable true, a new launcher is registered that forwards the result code and data to
        // callback, if one is given. Under the Activity Result API, registration has to happen
        // before the activity is started. With enable false, the current launcher is unregistered.
        if (enable) {
            activityResultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (callback != null) {
                            callback.invoke(Integer.valueOf(result.getResultCode()), result.getData());
                        }
                    }
            );
            return;
        }
        activityResultLauncher.unregister();
    }

    public final String getHeaderText(int status, Calendar calFrom, Calendar calTo, boolean includeDate) {
        // Delegates entirely to ExtraUtils.buildHeaderText, passing this activity as context.
        return ExtraUtils.Companion.buildHeaderText(this, status, calFrom, calTo, includeDate);
    }

    public final Calendar getStartCalendar() {
        return startCalendar;
    }

    /**
     * Replaces the start bound; the end bound has no setter.
     */
    public final void setStartCalendar(Calendar calendar) {
        this.startCalendar = calendar;
    }

    public final Calendar getEndCalendar() {
        return endCalendar;
    }
}

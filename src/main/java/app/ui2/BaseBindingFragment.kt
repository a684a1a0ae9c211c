/*
 * Gives view-binding screens a shared base. It inflates the binding through the constructor's
 * inflate function, keeps it only between onCreateView and onDestroyView, and hands the view to
 * the subclass's setupViews once the view exists. onAttach builds the disposable container,
 * progress indicator and helper; onDestroy clears the disposables, and every resume logs the
 * screen name. Loading, messages and action-bar changes are passed to the host activity, which
 * must be a BaseActivity or those casts fail. Stored preferences drive the API client, the
 * screen-rights lookup and which report and menu features are offered.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.ApiClientProvider
import app.api.MobileServiceApi
import app.base.ApiView
import app.dialog.DialogHelper
import androidx.viewbinding.ViewBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gentrax.gentrax.R
import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ScreenRightsItem
import welratec.trakzee.roomdatabase.AppDatabase
import app.ui2.BaseActivity
import app.ui.helpers.MessageFormatter
import app.analytics.Analytics
import network.NetworkChecker

/**
 * The inflate function is typically a generated binding's inflate reference, as MapFragment
 * passes. It is called with attachToParent false because the fragment manager attaches the
 * returned root itself.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), ApiView {

    /**
     * Throws when read before onCreateView or after onDestroyView, because the backing field is
     * null outside that window.
     */
    val binding: VB get() = _binding!!
    private var _binding: VB? = null
    private var progressHud: KProgressHUD? = null
    private var disposables: CompositeDisposable? = null
    private var utility: Utility? = null

    /**
     * Both getters fetch the instance again on each access rather than caching it in the fragment.
     */
    val appDatabase: AppDatabase
        get() = AppDatabase.getInstance(VTSApplication.getInstance())

    val appPrefs: TrackPreferences
        get() = TrackPreferences.getInstance(VTSApplication.getInstance())

    /**
     * Both start as the bounds of the day the fragment was constructed; subclasses may reassign
     * them to a chosen range.
     */
    var startCalendar: Calendar = DateRangeHelper.startOfToday()

    var endCalendar: Calendar = DateRangeHelper.endOfToday()

    protected abstract val screenName: String

    /**
     * Registered at construction, as result launchers must be registered before the fragment is
     * created; its callback ignores the result.
     */
    private var activityLauncher = registerForActivityResult(StartActivityForResult()) { }
        private set

    /**
     * Built on first use from the base URL, user and project stored at that moment; later
     * preference changes do not rebuild it.
     */
    val remote by lazy {
        ApiClientProvider.getClient(appPrefs.baseUrl, appPrefs.userId, appPrefs.selectedProjectId)
            .create(MobileServiceApi::class.java)
    }

    /**
     * Registers a new result launcher whose callback receives the result code and data,
     * or unregisters the current launcher when [enable] is false.
     */
    fun enableResult(enable: Boolean, callback: ((Int, Intent?) -> Unit)? = null) {
        if (enable) {
            // Replaces the field, so a later unregister or onDestroy acts only on this newest
            // launcher.
            activityLauncher = registerForActivityResult(StartActivityForResult()) { callback?.invoke(it.resultCode, it.data) }
        } else {
            activityLauncher.unregister()
        }
    }

    fun getHeaderText(type: Int, calFrom: Calendar, calTo: Calendar, z: Boolean = false): String {
        return Utility.formatHeaderText(requireActivity(), type, calFrom, calTo, z)
    }

    /**
     * Returns the instance made in onAttach, or creates and keeps one if it is called before that.
     */
    fun getUtility(): Utility {
        return if (utility == null)
            Utility(requireActivity()).also { utility = it }
        else utility!!
    }

    fun isNetworkConnected(): Boolean {
        return NetworkChecker.isConnected(requireActivity())
    }

    /**
     * When the selected project id is 48, shows a one-button message and returns true so the
     * caller stops; otherwise returns false without a dialog.
     */
    private fun isLiteVersionBlocked(): Boolean {
        if (appPrefs.selectedProjectId == 48) {
            DialogHelper.showSingleButtonDialog(
                requireActivity(),
                "",
                requireActivity().getString(R.string.this_feature_is_not_available_in_lite_version),
                requireActivity().getString(R.string.ok),
                true, null
            )
            return true
        }
        return false
    }


    private class ScreenRightsTypeToken : TypeToken<java.util.ArrayList<ScreenRightsItem>>()

    /**
     * Get screen rights from the stored preferences
     * @param screenId Screen identifier
     * @return Pair<canModify, canView>
     */
    fun getScreenRights(screenId: String): Pair<Boolean, Boolean> {
        // Read screen rights from stored JSON and return the first matching screen's modify/view flags.
        val type = BaseBindingFragment.ScreenRightsTypeToken().type
        /**
         * A missing or empty stored string makes Gson return null here, which leaves both rights
         * at their default of true.
         */
        val screenRights: ArrayList<ScreenRightsItem>? = Gson().fromJson(appPrefs.screenRightsJson, type)
        var canModify = true
        var canView = true
        if (screenRights != null && screenRights.size > 0) {
            for (item in screenRights) {
                // Ids are compared as strings, so a stored screen id 7 matches the argument "7"
                // but not "07".
                if (screenId == item.screenId.toString()) {
                    canModify = item.isModify
                    canView = item.isView
                    break
                }
            }
        }
        return Pair(canModify, canView)
    }

    /**
     * Open schedule report screen
     */
    fun openScheduleReport(
        summaryScreenId: String,
        detailScreeId: String = "0",
        isHideReportType: Boolean = false
    ) {
        if (isLiteVersionBlocked())
            return
        // Named rather than referenced, so the base fragment does not depend on the report screens.
        val intent = Intent().setClassName(requireActivity(), "welratec.trakzee.reports.schedule.ScheduleReportDetailActivity")
        intent.putExtra("screenId", summaryScreenId)
        intent.putExtra("detailScreenId", detailScreeId)
        intent.putExtra("isHideReportType", isHideReportType)
        startActivity(intent)
    }

    /**
     * Show connectivity dialog
     */
    fun showConnectivityDialog() {
        NetworkChecker.showConnectivityDialog(requireActivity())
    }

    /**
     * Override this to perform your one-time view setup (listeners, RecyclerView adapters, etc.)
     */
    protected abstract fun setupViews(rootView: View, savedInstanceState: Bundle?)

    fun saveFeatureFlag(featureName: String, featureValue: String) {
        Analytics.logFeature(requireActivity(), featureName, featureValue)
    }

    fun showServerError() = showMessage(requireActivity().getString(R.string.oops_something_wrong_server))

    fun showMessage(s: String?) = (requireActivity() as BaseActivity<*>).showToast(s)

    private var toast: Toast? = null
    fun showToast(message: String) {
        val text = MessageFormatter.translate(message)
        // Cancelling the previous toast first keeps rapid messages from queuing and showing one
        // after another.
        toast?.cancel()
        toast = Toast.makeText(requireActivity(), text, Toast.LENGTH_LONG).apply { show() }
    }

    fun openActivity(activity: Class<*>) {
        val intent = Intent(requireActivity(), activity)
        startActivity(intent)
    }

    fun updateMenuVisibility(menu: Menu, screenId: String) {
        val menuSchedule: MenuItem? = menu.findItem(R.id.menu_schedule)
        val menuDownload: MenuItem? = menu.findItem(R.id.menu_download)

        // Does nothing unless the menu holds both the schedule and the download item.
        if (menuSchedule == null || menuDownload == null) return

        // When this screen has no schedule option, download moves into the action bar itself.
        if (!appPrefs.scheduleScreen.contains(screenId)) {
            menuDownload.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // For project 48 schedule is hidden; for any other project it shows only when the screen
        // is listed, e.g. a listed screen on project 5 shows schedule.
        menuSchedule.isVisible = appPrefs.selectedProjectId != 48
                && appPrefs.scheduleScreen.contains(screenId)
        // This can only hide download; an item that is already hidden is never made visible here.
        if (menuDownload.isVisible)
            menuDownload.isVisible = appPrefs.selectedProjectId != 48
    }

    fun setActionBarTitle(actionBarTitle: String) {
        val actionBar = (requireActivity() as BaseActivity<*>).supportActionBar
        actionBar?.apply {
            this.title = actionBarTitle
            subtitle = null
        }
    }

    fun setHomeIndicator(resId: Int) {
        val actionBar = (requireActivity() as BaseActivity<*>).supportActionBar
        actionBar?.apply {
            setHomeAsUpIndicator(resId)
        }
    }

    override fun onAttach(context: Context) {
        setHasOptionsMenu(true)
        disposables = CompositeDisposable()
        // These helpers are created before super.onAttach, so they exist before any subclass code
        // that follows its call to the base method.
        utility = Utility(requireActivity())
        progressHud = KProgressHUD.create(requireActivity())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // clear disposes every tracked subscription but leaves the container usable.
        disposables?.clear()
        activityLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the views are torn down first; keeping the binding would hold the
        // old views while the fragment sits on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(requireActivity(), screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregisters the launcher made at construction; a subclass that needs results registers
        // its own through enableResult.
        enableResult(false)
        // A screen of a navigation graph (the settings) shows its destination's label as its title.
        (parentFragment as? androidx.navigation.fragment.NavHostFragment)?.navController?.currentDestination?.label?.let { setActionBarTitle(it.toString()) }
        // Runs last, after the title is set, so subclass setup can still change it.
        setupViews(view, savedInstanceState)
    }

    open fun refreshData() {
        (requireActivity() as BaseActivity<*>).showLoading()
    }

    fun setProgressVisible(visible: Boolean) {
        (requireActivity() as BaseActivity<*>).setLoading(visible)
    }

    override fun hideLoading() {
        // The isAdded check covers a load that finishes after the fragment has left its activity,
        // where requireActivity would throw.
        if (isAdded)
            (requireActivity() as BaseActivity<*>).hideLoading()
    }

    override fun addDisposable(d: Disposable) {
        disposables?.add(d)
    }

    override fun showError(message: String?) {
        hideLoading()
        // The message passed in is not shown; the user sees the same generic server error for
        // every failure.
        if (isAdded)
            showMessage(requireActivity().getString(R.string.oops_something_wrong_server))
    }

    override fun showNullResponse() =
        (requireActivity() as BaseActivity<*>).showNullResponse()

}

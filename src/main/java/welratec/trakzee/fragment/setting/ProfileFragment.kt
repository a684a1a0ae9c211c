/*
 * Builds the profile settings screen. setupViews reads stored preferences through helper, such as
 * the username, the projects JSON, the role, the language and dark mode, to decide which rows are
 * shown. Every row click then goes through onItemClick, which acts only while the navigation
 * controller's current destination is this fragment. Logout and disconnect pass through a confirm
 * dialog to callLogout, which calls the server and, on success, clears caches, the Firebase
 * installation, notifications, local tables and the API client before opening another activity.
 * Language change, privacy policy and account deletion are asynchronous: the click asks a view
 * model, and observers registered in setupViews react to the Resource it emits.
 */
package welratec.trakzee.fragment.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.api.ApiClientProvider
import app.api.DataListResponse
import app.vehicle.map.StringPairCallback
import com.gentrax.gentrax.R
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.FragmentProfileBinding
import app.dialog.DialogHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dashboard.LanguageItem
import app.notification.NotificationHelper
import app.base.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.fragment.setting.SessionManager
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.SpinnerItem
import app.ui2.BaseBindingFragment
import app.ui2.SensorSelectionDialog
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.dashboard.LoginViewModel
import app.dashboard.SettingViewModel

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {
    /**
     * Assigned in setupViews before the observers that dismiss it are registered, so those
     * observers always find it initialised.
     */
    private lateinit var changeLanguageDialog: SensorSelectionDialog
    /**
     * Parsed from the projects JSON preference. It stays empty when that string is empty or cannot
     * be parsed. Its size decides whether the app selection row is shown.
     */
    private var projects: ArrayList<ProjectsItem> = arrayListOf()
    /**
     * Filled either by the local language table observer or by the network language list. Once it
     * is non-empty, the change-language row opens the dialog without a new request.
     */
    private var languages: ArrayList<LanguageItem> = arrayListOf()
    /**
     * Code of the chosen language. It is overwritten by the stored app language in setupViews. It
     * is set before the server confirms a change and is restored from preferences if the change
     * fails.
     */
    private var selectedLanguage = "en"
    /**
     * Scoped to the host activity through activityViewModels, so it is shared with that activity's
     * other fragments and outlives this fragment's view.
     */
    private val profileViewModel: SettingViewModel by activityViewModels()
    /**
     * Holds a LoginViewModel. It is used here for the privacy policy URL and for reloading labels
     * after a language change.
     */
    private val settingsViewModel: LoginViewModel by activityViewModels()

    override val screenName = "Profile"
    /**
     * A getter, so appPrefs is read again on each access. Every preference read and write in this
     * class goes through it.
     */
    private val helper get() = appPrefs

    /**
     * Setting the package makes the URL open in Chrome instead of going through a browser chooser.
     */
    fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri) {
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * The order of steps matters: the dialog is created first, and projects is parsed before both
     * the visibility check and getProjectName, which depend on it.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.profile))
        changeLanguageDialog = SensorSelectionDialog(
            requireActivity(), R.style.FullScreenDialogFilter
        )
        changeLanguageDialog.setTitle(getString(R.string.change_language))
        selectedLanguage = helper.appLanguage
        // Any parse failure is caught and leaves projects empty, which hides the app selection
        // row.
        try {
            if (helper.projects.length > 0) {
                val listType = object : TypeToken<ArrayList<ProjectsItem?>?>() {
                }.type
                projects = Gson().fromJson(helper.projects, listType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With zero or one project there is nothing to switch to, so the row and its divider are
        // hidden. For example, two stored projects make them visible.
        if (projects.size <= 1) {
            binding.layAppSelection.visibility = View.GONE
            binding.lineAppSelection.visibility = View.GONE
        } else {
            binding.layAppSelection.visibility = View.VISIBLE
            binding.lineAppSelection.visibility = View.VISIBLE
        }
        binding.tvUsername.text = helper.userName
        // Single-vehicle accounts get no map settings row.
        if (helper.isSingleVehicle) {
            binding.viewMap.visibility = View.GONE
        }
        binding.tvSelectedApp.text = getProjectName()

        // The listener is attached only in the same case that makes the row visible.
        if (projects.size > 1) {
            binding.viewAppSelection.setOnClickListener { view: View ->
                onItemClick(view)
            }
        }

        // The startup screen row is shown and clickable only when the utility reports a test
        // package.
        if (getUtility().isTestPackage(requireContext())) {
            binding.viewStartup.visibility = View.VISIBLE
            binding.viewStartup.setOnClickListener { view: View ->
                onItemClick(view)
            }
        }
        // These observers use viewLifecycleOwner, so they stop with the view and are registered
        // again each time the view is created.
        observeLogoutState()
        observeUrlState()
        observeLanguageState()
        // checkId is a language code from the spinner items built in showLanguageDialog. A code
        // that matches no language is ignored. Picking the current language, or picking while
        // offline, only closes the dialog. Any other pick is sent to the view model, and the
        // setLanguageResult observer later closes the dialog.
        changeLanguageDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                languages.firstOrNull { it.code == checkId }?.let { language ->
                    if (selectedLanguage != language.code && isNetworkConnected()) {
                        // Recorded before the server answers. The setLanguageResult observer
                        // resets it from preferences on error.
                        selectedLanguage = language.code
                        profileViewModel.setLanguage(language.id, language.key)
                        refreshData()
                    } else {
                        changeLanguageDialog.dismiss()
                    }
                }
            }
        })

        // Every row shares onItemClick, which switches on the clicked view's id.
        binding.viewMap.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewNotification.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewChangeLanguage.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewChangePassword.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewPrivacy.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewShareApp.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewAboutUs.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewLogout.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.viewDisconnect.setOnClickListener { view: View ->
            onItemClick(view)
        }
        // Shows or hides the support group according to the user's role.
        updateProjectGroupVisibility()
        binding.viewSupport.setOnClickListener { view: View ->
            onItemClick(view)
        }
        binding.swDarkMode.isVisible =
            !"vehiclehub".equals("Waste", ignoreCase = true)
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not trigger the listener.
        binding.swDarkMode.isChecked = helper.isDarkMode
        // The choice is stored first so that applyNightMode reads it. Recreating the activity then
        // reloads resources with the new theme.
        binding.swDarkMode.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            helper.isDarkMode = isChecked
            VTSApplication.getInstance().applyNightMode()
            requireActivity().recreate()
        }
    }

    /**
     * Branches are checked in order. Role 2 shows the group, and any other role of 2 or below,
     * such as 0 or 1, hides it. For a role above 2, the group is shown only when userTypes, groups
     * or servers has a length above 1. For example, role 3 with all three lengths at 1 hides it.
     */
    private fun updateProjectGroupVisibility() {
        when {
            helper.userRole == 2 -> {
                binding.groupSupport.visibility = View.VISIBLE
            }

            helper.userRole <= 2 -> {
                binding.groupSupport.visibility = View.GONE
            }

            helper.userTypes.length > 1 || helper.groups.length > 1 || helper.servers.length > 1 -> {
                binding.groupSupport.visibility = View.VISIBLE
            }

            else -> {
                binding.groupSupport.visibility = View.GONE
            }
        }
    }

    /**
     * Also sets the selection arrow's visibility as a side effect. The loop scans every project,
     * so with duplicate ids the last match wins. It returns an empty string when the list is empty
     * or no project id matches.
     */
    private fun getProjectName(): String {
        binding.ivAppSelection.visibility =
            if (projects.size > 1) View.VISIBLE else View.GONE

        var projectName = ""
        for (projectItem in projects) {
            if (projectItem.projectId == helper.projectId) {
                projectName = projectItem.name
            }
        }
        return projectName
    }

    /**
     * hasParkings selects the logout path in callLogout: the logout row passes true and the
     * disconnect row passes false. Choosing no does nothing, and a failure to show the dialog is
     * caught and printed.
     */
    private fun showActionConfirm(header: String, message: String, hasParkings: Boolean) {
        try {
            DialogHelper.showMessageDialog(
                requireContext(),
                header,
                message,
                getString(R.string.yes),
                getString(R.string.no),
                object : DialogHelper.TwoButtonListener {
                    override fun onPositive() {
                        callLogout(hasParkings)
                    }

                    override fun onNegative() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When offline, only the connectivity dialog is shown and no request is made. The progress
     * indicator stays visible until onResponse or onFailure runs.
     */
    private fun callLogout(hasParkings: Boolean) {
        if (isNetworkConnected()) {
            setProgressVisible(true)
            val call = remote.logout(
                helper.userId.toString(), helper.token,
                "VTS", "Logout", "0", "Overview", helper.timeZone, 0
            )
            call.enqueue(object : Callback<DataListResponse> {
                override fun onResponse(call: Call<DataListResponse>, response: Response<DataListResponse>) {
                    // The response arrives asynchronously. Once the fragment is detached,
                    // requireContext and requireActivity below would throw, so the callback
                    // returns early.
                    if (!isAdded) return
                    setProgressVisible(false)
                    Log.e("Logout", response.body().toString() + "")
                    try {
                        val result = response.body()
                        // A null body shows the server error, and a body that is not a success
                        // shows the try-again message.
                        if (result != null) {
                            if (result.isSuccess()) {
                                // Local state is cleared before the API client is reset and the
                                // next activity opens, so that screen starts with a fresh client
                                // and an empty cache.
                                VTSApplication.getCache().clear()
                                deleteFirebaseIdAsync()
                                NotificationHelper(requireContext()).cancelAll()
                                clearParkingAndGeoFenceData()

                                ApiClientProvider.reset()
                                ApiClientProvider.resetRetrofit()
                                // Logout clears all preferences and goes to login. Disconnect
                                // clears the session and server settings and goes to server
                                // connection.
                                if (hasParkings) {
                                    helper.clear()
                                    openActivity(LoginActivity::class.java)
                                } else {
                                    SessionManager(requireContext()).clearSession()
                                    helper.clearServer()
                                    openActivity(ServerConnectActivity::class.java)
                                }

                                if ("fleetone".equals("trackpal", ignoreCase = true)) {
                                    helper.setAppLanguage("fr")
                                }

                                // This runs on the IO dispatcher in a scope not tied to the
                                // fragment, so clearing the tables can continue after the activity
                                // finishes.
                                CoroutineScope(Dispatchers.IO).launch {
                                    appDatabase.clearAllTables()
                                }
                                // Finishes this activity after the next one has been started, so
                                // the user cannot go back to the profile.
                                requireActivity().finish()
                            } else {
                                showMessage(getString(R.string.try_again))
                            }
                        } else {
                            showServerError()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Recorded for every response handled while the fragment is added, whether or
                    // not the logout succeeded.
                    saveFeatureFlag("settings_profile", "settings_logout")
                }

                override fun onFailure(call: Call<DataListResponse>, t: Throwable) {
                    setProgressVisible(false)
                    showServerError()
                }
            })
        } else {
            showConnectivityDialog()
        }
    }

    /**
     * Returns at once. Both deletions run later on the IO dispatcher in an unbound scope, and
     * nothing waits for them.
     */
    private fun clearParkingAndGeoFenceData() {
        CoroutineScope(Dispatchers.IO).launch {
            appDatabase.parkingDao.deleteAll()
            appDatabase.geofenceDetailDao.deleteAll()
        }
    }

    /**
     * Handles the account deletion result. On success it shows the returned message, clears the
     * login, resets the API client, finishes the activity and opens login. On error it shows the
     * state error. hideLoading runs for every emission.
     */
    private fun observeLogoutState() {
        profileViewModel.deleteAccountResult.observe(viewLifecycleOwner) { result ->
            hideLoading()
            when (result) {
                is Resource.Success -> {
                    showToast(result.data)
                    helper.clearLogin()
                    ApiClientProvider.reset()
                    requireActivity().finish()
                    openActivity(LoginActivity::class.java)
                }

                is Resource.Error -> showStateError(result, requireActivity())

                else -> {}
            }
        }
    }

    /**
     * Null values are ignored. A success carries the policy URL, which opens in a custom tab with
     * a white toolbar.
     */
    private fun observeUrlState() {
        settingsViewModel.privacyPolicy.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    val customIntent = CustomTabsIntent.Builder()
                    customIntent.setToolbarColor(
                        ContextCompat.getColor(requireActivity(), R.color.white)
                    )
                    val customTabsIntent = customIntent.build()
                    openCustomTab(requireActivity(), customTabsIntent, Uri.parse(it.data))
                }

                is Resource.Error -> showStateError(it, requireActivity())

                else -> {}
            }
        }
    }

    private fun observeLanguageState() {
        // Each change to the local language table replaces the in-memory list, so the dialog can
        // open offline once languages are stored.
        appDatabase.userLanguageDao.getAll().observe(viewLifecycleOwner) { localList ->
            languages = localList as ArrayList<LanguageItem>
        }

        // In this class, the list is requested only from the change-language row when no languages
        // are known, so a success opens the dialog immediately.
        profileViewModel.languageListResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            hideLoading()
            when (result) {
                is Resource.Success -> {
                    languages = result.data
                    showLanguageDialog()
                }

                is Resource.Error -> showStateError(result, requireActivity())
                else -> {}
            }
        }

        profileViewModel.setLanguageResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            hideLoading()
            // The dialog closes on both success and error. On error, selectedLanguage goes back
            // to the stored app language.
            changeLanguageDialog.dismiss()
            when (result) {
                is Resource.Success -> {
                    // The language is saved only after the server accepts it. Labels are then
                    // reloaded in the new language.
                    helper.setAppLanguage(selectedLanguage)
                    settingsViewModel.loadLabelAndDashboardLabelData()
                    refreshData()
                }

                is Resource.Error -> {
                    selectedLanguage = helper.appLanguage
                    showStateError(result, requireActivity())
                }
                else -> {}
            }
        }
    }

    /**
     * Each language becomes a SpinnerItem of its code and name. The code is what comes back as
     * checkId, and selectedLanguage marks the preselected entry.
     */
    private fun showLanguageDialog() {
        val pairs = java.util.ArrayList<SpinnerItem>()
        for (language in languages) {
            val pair = SpinnerItem(language.code, language.name)
            pairs.add(pair)
        }
        changeLanguageDialog.setSpinnerItems(pairs, selectedLanguage)
        changeLanguageDialog.show()
    }

    /**
     * Sends the store link as plain text through a chooser. Any exception while building or
     * starting the intent is printed instead of thrown.
     */
    private fun shareApp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val body =
                "https://play.google.com/store/apps/details?id=com.fleetone.fleetone"
            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Choosing yes asks the view model to delete the account. The outcome is handled by the
     * deleteAccountResult observer in observeLogoutState.
     */
    private fun showDeleteAccountConfirm(header: String, message: String) {
        try {
            DialogHelper.showMessageDialog(
                requireContext(),
                header,
                message,
                getString(R.string.yes),
                getString(R.string.no),
                object : DialogHelper.TwoButtonListener {
                    override fun onPositive() {
                        profileViewModel.deleteAccount()
                        refreshData()
                    }

                    override fun onNegative() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The destination check drops a click when navigation has already left this fragment, for
     * example after a double tap. Otherwise navigating with an action of this destination would
     * throw.
     */
    private fun onItemClick(view: View) {
        findNavController().currentDestination?.takeIf { it.id == R.id.profileFragment }
            ?.apply {
                when (view.id) {
                    R.id.view_about_us -> this@ProfileFragment.findNavController().navigate(R.id.action_profileFragment_to_aboutUsBottomSheetDialog)
                    // Role 2 opens support tickets and roles above 2 open the support screen.
                    // Lower roles navigate nowhere.
                    R.id.view_support -> {
                        if (helper.userRole == 2) {
                            this@ProfileFragment.findNavController()
                                .navigate(R.id.action_profileFragment_to_supportTicketFragment)
                        } else if (helper.userRole > 2) {
                            this@ProfileFragment.findNavController()
                                .navigate(R.id.action_profileFragment_to_supportFragment)
                        }
                    }

                    R.id.viewMap -> this@ProfileFragment.findNavController()
                        .navigate(R.id.action_profileFragment_to_mapSettingFragment)

                    R.id.viewNotification -> this@ProfileFragment.findNavController()
                        .navigate(R.id.action_profileFragment_to_notificationSettingFragment)

                    R.id.viewAppSelection -> this@ProfileFragment.findNavController()
                        .navigate(R.id.action_profileFragment_to_applicationSelectionFragment)

                    // Passing false sends a confirmed disconnect down the server-connection path
                    // of callLogout.
                    R.id.viewDisconnect -> {
                        showActionConfirm(
                            getString(R.string.disconnect),
                            getString(R.string.are_you_want_to_dicconnect),
                            false
                        )
                    }

                    R.id.view_logout -> {
                        showActionConfirm(
                            getString(R.string.log_out),
                            getString(R.string.are_you_sure_want_to_log_out),
                            true
                        )
                    }

                    R.id.viewStartup -> this@ProfileFragment.findNavController()
                        .navigate(R.id.action_profileFragment_to_startUpScreenSelectionFragment)

                    // With languages already known the dialog opens at once. Otherwise the list is
                    // requested, and the languageListResult observer opens the dialog when it
                    // arrives.
                    R.id.viewChangeLanguage -> {
                        if (languages.size > 0) {
                            showLanguageDialog()
                        } else {
                            profileViewModel.getLanguageList()
                            refreshData()
                        }
                    }

                    R.id.viewShareApp -> {
                        shareApp()
                        saveFeatureFlag("settings_profile", "settings_share_app")
                    }

                    R.id.panelDeleteAccount -> {
                        showDeleteAccountConfirm(
                            getString(R.string.delete_account),
                            getString(R.string.are_you_sure_want_to_delete_account)
                        )
                    }

                    // Only requests the URL. observeUrlState opens it when the result arrives.
                    R.id.viewPrivacy -> {
                        settingsViewModel.loadPrivacyPolicy()
                        refreshData()
                    }

                    R.id.view_change_password -> this@ProfileFragment.findNavController()
                        .navigate(R.id.action_profileFragment_to_changePasswordFragment)
                }
            }
    }

    /**
     * Adds a toolbar item with id 1, which onOptionsItemSelected matches. It is visible only when
     * the stored preference allows account deletion.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val delete = menu.add(
            0, 1, 0,
            getString(R.string.delete_account)
        )
        delete.setIcon(R.drawable.ic_delete)
        delete.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        delete.isVisible = helper.showDeleteAccountButton
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Id 1 is the delete item added in onCreateOptionsMenu. The selection is still passed to
     * super, and super's value is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            showDeleteAccountConfirm(
                getString(R.string.delete_account),
                getString(R.string.are_you_sure_want_to_delete_account)
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs the deletion on the IO scheduler and ignores the result. The subscription is not kept,
     * so it is never disposed and outlives the fragment.
     */
    private fun deleteFirebaseIdAsync() {
        Single.fromCallable { deleteFirebaseInstallation() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * delete() returns a Task, so this call only starts the deletion. Exceptions thrown
     * synchronously are logged, and returning true gives fromCallable a non-null value to emit.
     */
    private fun deleteFirebaseInstallation(): Boolean {
        try {
            FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e", e)
        }
        return true
    }

    companion object
}

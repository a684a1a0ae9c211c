/*
 * Lets the user switch the active application within the current project. The project list is read
 * from JSON in app preferences and shown in the adapter. Picking a different application asks the
 * activity-scoped SettingViewModel to change the screen project. When that succeeds, the session
 * is cleared, the new app id is stored and a fresh login runs with the saved credentials. A
 * successful login then refreshes the map, clears geofence tables and reloads the MainViewModel
 * data, and the adapter's selection is re-synced after every login result.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapters.ProjectListAdapter
import app.api.ApiClientProvider
import app.base.Resource
import app.dashboard.LoginViewModel
import app.dashboard.MainViewModel
import app.dashboard.SettingViewModel
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.ui2.BaseBindingFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.LayAppSelectionBinding
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.WidgetRightsHelper
import welratec.trakzee.models.ProjectsItem

class ApplicationSelectionFragment : BaseBindingFragment<LayAppSelectionBinding>(LayAppSelectionBinding::inflate), ProjectListAdapter.ProjectSelectionListener {

    private val projectsViewModel: LoginViewModel by viewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var projectSelectionAdapter: ProjectListAdapter

    /**
     * Starts from the cached current app id and is overwritten on selection. It reaches
     * preferences only in handleSwitchResult, after the server accepts the change.
     */
    private var appId: Int = AreaMeasurementCache.currentAppId()

    private var projects = ArrayList<ProjectsItem>()

    override val screenName: String
        get() = ApplicationSelectionFragment::class.java.name
    private val helper get() = appPrefs

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        projectSelectionAdapter = ProjectListAdapter(requireContext(), this)
        binding.projectList.adapter = projectSelectionAdapter

        // If the stored JSON is empty or fails to parse, the error is only printed and the adapter
        // gets the initial empty list.
        try {
            if (helper.projects.isNotEmpty()) {
                val listType = object : TypeToken<ArrayList<ProjectsItem?>?>() {}.type
                projects = Gson().fromJson(helper.projects, listType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        projectSelectionAdapter.setProjects(projects)
        projectSelectionAdapter.loadSelectedProjectId()


        settingViewModel.screenChangeResult.observe(viewLifecycleOwner) {
            handleSwitchResult(it)
        }

        observeViewModels()
    }

    private fun observeViewModels() {
        projectsViewModel.loginResult.observe(viewLifecycleOwner) { resource ->
            hideLoading()
            when (resource) {
                is Resource.Success -> {
                    // A Success resource counts as a login only when its second value equals
                    // "SUCCESS". Any other value skips the refresh but still re-syncs the adapter
                    // below.
                    if (resource.data.second == "SUCCESS") {
                        //Refresh map view
                        VTSApplication.getInstance().getManager()?.refreshMap()
                        clearParkingAndGeoFenceData()
                        mainViewModel.loadScreenLabelsFromDatabase()
                        mainViewModel.fetchGeofenceData()
                        mainViewModel.fetchFilterData()
                        mainViewModel.loadInitialData()
                    }
                }

                is Resource.Error -> showStateError(resource, requireActivity())

                Resource.Loading -> {}
            }
            // Runs for every emission, including Loading, so the highlighted row follows the
            // stored app id whatever the login outcome.
            projectSelectionAdapter.loadSelectedProjectId()
        }

        // Widget rights are saved only on Success. Errors and Loading just hide the progress
        // indicator.
        projectsViewModel.widgetRights.observe(viewLifecycleOwner) { resource ->
            hideLoading()
            when (resource) {
                is Resource.Success -> WidgetRightsHelper.save(requireContext(), resource.data)
                else -> {}
            }
        }
    }

    private fun handleSwitchResult(result: Resource<Boolean>?) {
        result?.let {
            when (it) {
                is Resource.Success -> {
                    hideLoading()
                    // The old session is cleared and the new app id saved before doLogin is
                    // called.
                    ApiClientProvider.clearSession()
                    helper.setAppId(appId)
                    projectsViewModel.doLogin(helper.userName, helper.password, ExtraUtils(requireContext()))
                    refreshData()
                    // LiveData redelivers its last value to a new observer, so clearing it stops
                    // the same switch from triggering a second login.
                    settingViewModel.screenChangeResult.value = null
                }

                is Resource.Error -> {
                    hideLoading()
                    showStateError(it, requireActivity())
                }

                is Resource.Loading -> {}
            }
        }
    }

    private fun clearParkingAndGeoFenceData() {
        // The deletes run on the IO dispatcher in a standalone scope, not tied to the fragment's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            appDatabase.geofenceDetailDao.deleteAll()
            appDatabase.geofencePointDao.deleteAll()
        }
    }

    override fun onProjectSelected(appId: Int, appName: String) {
        // Selecting the already-active application does nothing.
        if (helper.appId != appId) {
            if (isNetworkConnected()) {
                setProgressVisible(true)
                this@ApplicationSelectionFragment.appId = appId
                // projectIdString must hold a number, or toInt throws NumberFormatException.
                settingViewModel.changeScreenProject(
                    projectId = helper.projectIdString.toInt(),
                    screenId = this@ApplicationSelectionFragment.appId
                )
                refreshData()
                // The app id is mapped to a feature value, for example 48 gives
                // "settings_trakzee_lite". Unlisted ids fall back to the premium value.
                saveFeatureFlag(
                    featureName = "settings_select_app",
                    featureValue = when (this@ApplicationSelectionFragment.appId) {
                        37 -> "settings_trakzee_premium"
                        49 -> "settings_trakzee_standard"
                        48 -> "settings_trakzee_lite"
                        else -> "settings_trakzee_premium"
                    }
                )
            } else {
                // When offline, the adapter re-reads the stored selection so the list keeps
                // showing the unchanged app before the dialog appears.
                projectSelectionAdapter.loadSelectedProjectId()
                showConnectivityDialog()
            }
        }
    }
}

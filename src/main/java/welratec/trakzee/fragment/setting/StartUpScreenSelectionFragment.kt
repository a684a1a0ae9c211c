package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base.Resource
import app.binding.FragmentStartUpScreenSelectionBinding
import app.dashboard.SettingViewModel
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R

/**
 * The screen the main screen opens on: one of its tabs (dashboard, live tracking, reports), by
 * position. The choice is sent to the server with the project (updateScreenProject, whose login
 * answer gives it back as selected_screen) and stored as the start-up position once it confirms.
 */
class StartUpScreenSelectionFragment :
    BaseBindingFragment<FragmentStartUpScreenSelectionBinding>(FragmentStartUpScreenSelectionBinding::inflate) {

    private val settingViewModel: SettingViewModel by activityViewModels()
    private var position = 0

    override val screenName = "startup_screen"

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.startup_screen))
        position = appPrefs.startUpPosition.toIntOrNull() ?: 0
        showStoredPosition()
        binding.rgStartUpScreen.setOnCheckedChangeListener { group, checkedId ->
            val checked = group.indexOfChild(group.findViewById(checkedId))
            if (checked < 0 || checked == position) return@setOnCheckedChangeListener
            if (isNetworkConnected()) {
                position = checked
                setProgressVisible(true)
                settingViewModel.changeScreenProject(screenId = checked, projectId = appPrefs.projectIdString.toInt())
            } else {
                showStoredPosition()
                showConnectivityDialog()
            }
        }
        settingViewModel.screenChangeResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    hideLoading()
                    appPrefs.startUpPosition = position.toString()
                    showMessage(getString(R.string.startup_screen_saved))
                    settingViewModel.screenChangeResult.value = null
                }

                is Resource.Error -> {
                    hideLoading()
                    position = appPrefs.startUpPosition.toIntOrNull() ?: 0
                    showStoredPosition()
                    showStateError(result, requireActivity())
                    settingViewModel.screenChangeResult.value = null
                }

                else -> {}
            }
        }
    }

    /** Checks the stored position's button (without sending it again). */
    private fun showStoredPosition() {
        val button = binding.rgStartUpScreen.getChildAt(position) ?: binding.rgStartUpScreen.getChildAt(0)
        binding.rgStartUpScreen.check(button.id)
    }
}

/*
 * Shows a full-screen playback settings screen whose switches and three picker dialogs edit a
 * PlaybackSettingItem taken from the activity-scoped PlaybackViewModel. Each emission of
 * playbackSettingItem replaces the edited object, snapshots a copy and pushes its values into the
 * switches and pickers. User changes then write into that same object and are forwarded to the
 * ClickListener: most at once, and the speed and idle values on dismiss. Going back compares the
 * object with its snapshot, so unchanged settings just close while changed ones are saved through
 * the view model, and the saveResultData observer closes the dialog on success or shows the error.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import app.base.BaseMapActivity
import app.base.Resource
import com.gentrax.gentrax.R
import app.dashboard.PlaybackViewModel
import app.binding.SettingsBinding
import app.ui.helpers.ApiErrorUtilsKt
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.main.PlaybackJobActivity
import welratec.trakzee.models.PlaybackSettingItem

/**
 * Needs a context that is an AppCompatActivity, because it is cast when constructed and used as
 * the view-model and LiveData owner; isJob chooses PlaybackJobActivity over PlaybackActivity for
 * each host callback.
 */
class PlaybackSettingsDialog(
    context: Context,
    theme: Int,
    private val speedUnit: String,
    private val isJob: Boolean = false
) : AppCompatDialog(context, theme), StoppageDialog.StoppageListener, IdleDialog.IdleListener,
    SpeedFilterDialog.SpeedSelectListener, CompoundButton.OnCheckedChangeListener {
    private val binding = SettingsBinding.inflate(LayoutInflater.from(context))
    private var hostContext: Context = context
    private var activity: AppCompatActivity = context as AppCompatActivity
    private var viewModel: PlaybackViewModel
    private var stoppageDialog: StoppageDialog
    private var idleDialog: IdleDialog
    private var speedDialog: SpeedFilterDialog
    /**
     * An empty idleValue means no idle value has been set yet, and dismiss skips the idle callback
     * while it stays empty.
     */
    private var idleValue: String = ""
    /**
     * An empty speedValue means no speed has been chosen, and restoreAndDismiss then turns the
     * speed switch off.
     */
    private var speedValue: String = ""
    private var speedEnabled: Boolean = false
    private var loadEventVisible = false
    private var listener: ClickListener? = null
    /**
     * Holds the object emitted by playbackSettingItem itself, which is edited in place; every
     * write through settings?. is skipped while it is null, before the first emission.
     */
    private var settings: PlaybackSettingItem? = null
    private var speedAtLeast: Boolean = true
    /**
     * Copy taken at each emission; onBackPressed compares it with settings using the data-class
     * equality that copy() implies.
     */
    private var initialSettings: PlaybackSettingItem? = null
    /**
     * value is an index into R.array.stoppage; the entry is parsed as the stoppage minutes, shown
     * in the label and sent to the listener with the current showStoppage flag. An entry that is
     * not numeric makes toInt throw NumberFormatException.
     */
    override fun onStoppageSelected(value: Int) {
        val stoppage = context.resources.getStringArray(R.array.stoppage)[value]
        settings?.stoppage = (stoppage.toInt())
        binding.tvStoppage.text = " >= $stoppage ${context.getString(R.string.min)}"
        listener?.let {
            settings?.let { settings ->
                settings.showStoppage.let { show ->
                    listener?.onStoppageSettingsChanged(
                        context.resources.getStringArray(R.array.stoppage)[value].toInt(), show
                    )
                }
            }
        }

    }

    /**
     * Also reads R.array.stoppage, so idle and stoppage share one list of choices; unlike
     * stoppage, the listener hears about idle only on dismiss.
     */
    override fun onIdleChanged(value: Int) {
        val idle = context.resources.getStringArray(R.array.stoppage)[value]
        idleValue = idle

        settings?.idle = (idle.toInt())
        binding.tvSelectIdle.text = " >= $idleValue ${context.getString(R.string.min)}"
    }

    /**
     * speedType is stored as 1 for at least and 0 for at most, matching the speedType != 0 test
     * used when seeding. For example, atLeast false with value "40" shows "<= 40" plus the unit,
     * but only while the speed switch is on.
     */
    override fun onSpeedSelected(atLeast: Boolean, value: String) {
        speedAtLeast = atLeast
        speedValue = value
        settings?.speed = value.toInt()
        settings?.speedType = if (atLeast) 1 else 0
        binding.tvSpeed.text = if (speedEnabled) "${if (atLeast) ">= " else "<= "}$value $speedUnit" else ""
    }

    private fun restoreAndDismiss() {
        // Unchecking runs before dismiss, so the switch's onCheckedChanged branch clears
        // applySpeed and reports the disabled speed first; if the switch is already off, nothing
        // fires.
        if (speedValue == "") binding.swNoSpeed.isChecked = false
        dismiss()
    }


    /**
     * Each branch first writes its flag into settings; most then forward the new state to the
     * listener at once. These branches run only after the listeners are attached near the end of
     * init, and also for later programmatic isChecked changes.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.swShowStoppage -> {
                settings?.showStoppage =(isChecked)
                binding.groupStoppage.visibility = if (isChecked) View.VISIBLE else View.GONE
                listener?.let {
                    settings?.let { settings ->
                        listener?.onStoppageSettingsChanged(settings.stoppage, settings.showStoppage)
                    }
                }
            }

            R.id.swShowIdle -> {
                settings?.showIdle =(isChecked)
                listener?.let {
                    // The idle group visibility and the "0" default, which lets dismiss report
                    // idle, are applied only while a listener is set.
                    if (binding.swShowIdle.isChecked) {
                        binding.groupSelectIdle.visibility = View.VISIBLE
                    } else {
                        binding.groupSelectIdle.visibility = View.GONE
                    }
                    if (idleValue == "") {
                        idleValue = "0"
                    }
                }
            }

            R.id.swShowAlert -> {
                settings?.showAlert =(isChecked)
                listener?.let {
                    listener?.onAlertChanged(binding.swShowAlert.isChecked)
                }
            }

            R.id.swShowRoute -> {
                settings?.showRoute =(isChecked)
                listener?.let {
                    listener?.onRouteChanged(binding.swShowRoute.isChecked)
                }
            }

            R.id.swShowInactive -> {
                settings?.showInactive =(isChecked)
                listener?.let {
                    listener?.onInactiveChanged(binding.swShowInactive.isChecked)
                }
            }

            R.id.swNoSpeed -> {
                settings?.applySpeed =(isChecked)
                speedEnabled = isChecked
                // Turning the switch off clears the picker and label. Turning it on seeds the
                // speed from the host activity, using getDefaultSpeed for jobs and getSelectedTabPositionValue
                // otherwise.
                if (!isChecked) {
                    // Index -1 clears the picker selection.
                    speedDialog.setSelectedIndex(-1)
                    binding.tvSpeed.text = ""
                } else {
                   if(isJob){ val maxSpeed = (activity as? PlaybackJobActivity)?.getDefaultSpeed()
                        // updateSpeed runs after speedEnabled has been set to true, so it writes a
                        // visible label.
                        if(maxSpeed!=null)updateSpeed(maxSpeed)
                   }else {
                       val maxSpeed = (activity as? PlaybackActivity)?.getSelectedTabPositionValue()
                       if (maxSpeed != null) updateSpeed(maxSpeed)
                   }
                }
                binding.groupAppliedSpeed.visibility = if (speedEnabled) View.VISIBLE else View.GONE

                // Only the off state is reported here; an enabled speed reaches the listener
                // through dismiss.
                listener?.let { click ->
                    if (!speedEnabled) click.onSpeedSettingsChanged(
                        false, speedAtLeast, speedValue
                    )
                }
            }

            R.id.swShowDataPoints -> {
                settings?.showdatapoints =(isChecked)
                listener?.let {
                    listener?.onDataPointsChanged(binding.swShowDataPoints.isChecked)
                }
            }

            R.id.swShowTollInfo -> {
                settings?.showToll =(isChecked)

                listener?.let {
                    listener?.onTollChanged(binding.swShowTollInfo.isChecked)
                }
            }

            R.id.swShowLoad -> {
                settings?.showLoad =(isChecked)

                listener?.let {
                    listener?.onLoadChanged(binding.swShowLoad.isChecked)
                }
            }

            R.id.swShowPlanRoute -> {
                settings?.showPlanRoute =(isChecked)

                listener?.let {
                    listener?.onPlanRouteChanged(binding.swShowPlanRoute.isChecked)
                }
            }
        }
    }

    /**
     * Order matters: the content view and the three pickers must exist before the observer below
     * can call onStoppageSelected, onIdleChanged and onSpeedSelected, which use them.
     */
    init {
        setContentView(binding.root)
        // Scoped to the activity, so this is the same PlaybackViewModel instance the host activity
        // gets.
        viewModel = ViewModelProvider(activity)[PlaybackViewModel::class.java]
        stoppageDialog = StoppageDialog(context, R.style.FullScreenDialogFilter, 0)
        idleDialog = IdleDialog(context, R.style.FullScreenDialogFilter, 0)
        stoppageDialog.setListener(this)
        idleDialog.setListener(this)
        speedDialog = SpeedFilterDialog(context, R.style.FullScreenDialogFilter, speedUnit)
        speedDialog.setListener(this)

        binding.panelToolbar.toolbar.title = context.getString(R.string.SETTINGS)
        binding.panelToolbar.toolbar.setNavigationOnClickListener {
            dismiss()
            if (speedValue == "") binding.swNoSpeed.isChecked = false
        }
        binding.groupPlanRoute.visibility = if (!"fleetapp".equals("Waste", true)) View.GONE else View.VISIBLE
        // Switch states are set before the OnCheckedChangeListeners are attached below, so an
        // emission delivered while init is still running does not trigger their branches; later
        // emissions do, for each switch whose state changes.
        viewModel.playbackSettingItem.observe(activity) {
                settings = it
                initialSettings =settings?.copy()
                binding.swShowStoppage.isChecked = it.showStoppage
                binding.swNoSpeed.isChecked = it.applySpeed
                speedEnabled = it.applySpeed
                binding.groupAppliedSpeed.visibility = if (speedEnabled) View.VISIBLE else View.GONE
                binding.swShowIdle.isChecked = it.showIdle
                binding.swShowAlert.isChecked = it.showAlert
                binding.swShowInactive.isChecked = it.showInactive
                binding.swShowRoute.isChecked = it.showRoute
                binding.swShowDataPoints.isChecked = it.showdatapoints
                binding.swShowTollInfo.isChecked = it.showToll
                binding.swShowLoad.isChecked = it.showLoad
                binding.swShowPlanRoute.isChecked = it.showPlanRoute
                // Stored minutes are turned into picker indices by dividing by 5. For example,
                // stoppage 15 gives index 3, and the selection handler then runs so the label and
                // settings match the picker.
                val stoppage = it.stoppage / 5
                stoppageDialog.setSelectedStoppage(stoppage)
                onStoppageSelected(stoppage)
                val idle = it.idle / 5
                idleDialog.setSelectedIdle(idle)
                onIdleChanged(idle)
                // The speed picker is offset by one: speed 40 gives 40 / 5 = 8 and selects index
                // 7.
                val speed = it.speed / 5
                speedDialog.setSelectedIndex(speed - 1)
                speedDialog.selectTab(it.speedType)
                onSpeedSelected(it.speedType != 0, it.speed.toString())
            }
        binding.swShowStoppage.setOnCheckedChangeListener(this)
        binding.swShowAlert.setOnCheckedChangeListener(this)
        binding.swShowIdle.setOnCheckedChangeListener(this)
        binding.swShowInactive.setOnCheckedChangeListener(this)
        binding.swShowRoute.setOnCheckedChangeListener(this)
        binding.swNoSpeed.setOnCheckedChangeListener(this)
        binding.swShowDataPoints.setOnCheckedChangeListener(this)
        binding.swShowTollInfo.setOnCheckedChangeListener(this)
        binding.swShowLoad.setOnCheckedChangeListener(this)
        binding.swShowPlanRoute.setOnCheckedChangeListener(this)
        binding.viewStoppage.setOnClickListener { showDialogFor(it) }
        binding.viewSelectIdle.setOnClickListener { showDialogFor(it) }
        binding.viewSpeed.setOnClickListener { showDialogFor(it) }

        // Loading is hidden only when the host's class matches isJob; Success closes through
        // restoreAndDismiss, Error shows the error on the activity, and any other state is
        // ignored.
        viewModel.saveResultData.observe(activity) { resource ->
                    if(isJob){
                        (activity as? BaseActivity<*>)?.let { if(it is PlaybackJobActivity) it.hideLoading() }
                    }else
                    (activity as? BaseActivity<*>)?.let { if(it is PlaybackActivity) it.hideLoading() }
            when (resource) {
                is Resource.Success<*> -> restoreAndDismiss()
                is Resource.Error<*> -> ApiErrorUtilsKt.showStateError(resource, activity)
                else -> Unit
            }

        }
        // The back arrow goes through onBackPressed, which decides between closing and saving.
        binding.panelToolbar.toolbar
            .setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Rounds to the nearest multiple of 5 by comparing distances to the two neighbours. For 12,
     * lower is 10 and upper is 15; 2 is not more than 3, so the result is 10, while 13 gives 15.
     * For non-negative integers the two distances are never equal, so no tie rule is needed.
     */
    private fun roundToFive(value: Int): Int {
        val lower = (value / 5) * 5
        val upper = lower + 5
        return if (value - lower > upper - value) upper else lower
    }

    /**
     * View ids other than the three rows return without showing anything.
     */
    fun showDialogFor(v: View) {
        val dialog: Dialog = when (v.id) {
            R.id.viewSelectIdle -> idleDialog
            R.id.viewSpeed -> speedDialog
            R.id.viewStoppage -> stoppageDialog
            else -> return
        }
        dialog.show()
    }

    fun setListener(clickIntegration: ClickListener) {
        listener = clickIntegration
    }

    /**
     * The picker gets the index of the rounded value in R.array.speed, or -1 when that text is
     * absent, while speedValue, settings.speed and the label keep the unrounded speed. For
     * example, 63 looks up "65" but stores and shows 63.
     */
    fun updateSpeed(speed: Int) {
        val speedValues = context.resources.getStringArray(R.array.speed)
        val speedIndex = speedValues.indexOf(roundToFive(speed).toString())
        speedDialog.setSelectedIndex(speedIndex)
        speedValue = speed.toString()
        settings?.speed = speed
        binding.tvSpeed.text = if (speedEnabled) "${if (speedAtLeast) ">= " else "<= "}$speed $speedUnit" else ""
    }

    /**
     * Remembered so onBackPressed can pass it to savePlaybackSettings.
     */
    fun setLoadEventVisible(visible: Boolean) {
        binding.groupLoadEvent.visibility = if (visible) View.VISIBLE else View.GONE
        loadEventVisible = visible
    }

    /**
     * super.dismiss runs first. The listener then gets the current speed state and, if idleValue
     * has been set, the idle switch state and value; these callbacks also fire when dismiss comes
     * from restoreAndDismiss after a successful save.
     */
    override fun dismiss() {
        super.dismiss()

        listener?.let { click ->
            click.onSpeedSettingsChanged(speedEnabled, speedAtLeast, speedValue)
        }
        if (listener != null) {
            if (idleValue != "") listener?.onIdleSettingsChanged(
                binding.swShowIdle.isChecked,
                idleValue.toInt()
            )
        }
    }

    /**
     * Implemented by the host to apply each setting; the speed arrives as the raw text held in
     * speedValue.
     */
    interface ClickListener {
        fun onStoppageSettingsChanged(stoppage: Int, show: Boolean)
        fun onIdleSettingsChanged(show: Boolean, value: Int)
        fun onSpeedSettingsChanged(show: Boolean, greater: Boolean, value: String)
        fun onAlertChanged(show: Boolean)
        fun onRouteChanged(show: Boolean)
        fun onInactiveChanged(show: Boolean)
        fun onDataPointsChanged(show: Boolean)
        fun onTollChanged(show: Boolean)
        fun onLoadChanged(show: Boolean)
        fun onPlanRouteChanged(show: Boolean)
    }

    /**
     * With nothing changed since the last emission, the dialog closes and the host is told the
     * configuration did not change. Otherwise the host is flagged as changed, the settings are
     * saved and loading is shown.
     */
    override fun onBackPressed() {
        if (initialSettings==settings){
            restoreAndDismiss()
            if(isJob){ (activity as? BaseActivity<*>?)?.let { if(it is PlaybackJobActivity) it.setPlaybackConfigChanged(false) }
            } else
                (activity as? BaseActivity<*>)?.let { if(it is PlaybackActivity) it.setTrackingEnabled(false) }
        }  else{

           if(isJob) (activity as? BaseActivity<*>)?.let { if(it is PlaybackJobActivity) it.setPlaybackConfigChanged(true) }
            else
               (activity as? BaseActivity<*>)?.let { if(it is PlaybackActivity) it.setTrackingEnabled(true) }
            // The dialog stays open here; it closes only when saveResultData reports Success.
            viewModel.savePlaybackSettings(loadEventVisible)
            if(isJob) (activity as? BaseMapActivity<*>)?.let { if(it is PlaybackJobActivity) it.showLoading() }
            else (activity as? BaseMapActivity<*>)?.let { if(it is PlaybackActivity) it.showLoading() }
        }
    }
}

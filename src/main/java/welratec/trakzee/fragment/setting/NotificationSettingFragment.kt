package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import app.binding.FragmentNotificationSettingBinding
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R

/**
 * Notification settings of the profile: whether push notifications are shown, and whether they
 * sound and vibrate. Each switch is the preference the messaging receiver (swState) and
 * NotificationHelper (isSound, isVibrate) read when a notification comes in.
 */
class NotificationSettingFragment :
    BaseBindingFragment<FragmentNotificationSettingBinding>(FragmentNotificationSettingBinding::inflate) {

    override val screenName = "notification_settings"

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.notification))
        binding.swNotification.isChecked = appPrefs.swState
        binding.swSound.isChecked = appPrefs.isSound
        binding.swVibrate.isChecked = appPrefs.isVibrate
        binding.swNotification.setOnCheckedChangeListener { _, isChecked -> appPrefs.swState = isChecked }
        binding.swSound.setOnCheckedChangeListener { _, isChecked -> appPrefs.isSound = isChecked }
        binding.swVibrate.setOnCheckedChangeListener { _, isChecked -> appPrefs.isVibrate = isChecked }
    }
}

package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dashboard.LoginViewModel
import app.dashboard.MainViewModel
import app.parking.ParkingFragment
import app.binding.ActivityBottomNavigationBinding
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.LiveTracking
import welratec.trakzee.fragment.ReportDrawerFragment
import welratec.trakzee.fragment.dashboard.DashboardFragment
import welratec.trakzee.main.payment.PaymentActivity

/**
 * The main screen: a bottom navigation over the top-level screens (dashboard, live tracking, the report
 * drawer and the settings). It is a BaseActivity because those screens use their host as one.
 */
class BottomNavigationActivity : BaseActivity<ActivityBottomNavigationBinding>(ActivityBottomNavigationBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user whose payment has expired gets the payment screen from every way in (login, notifications, parking).
        if (preferences.paymentExpire) { startActivity(Intent(this, PaymentActivity::class.java)); finish(); return }
        VTSApplication.getInstance().initManager(this)
        ViewModelProvider(this)[MainViewModel::class.java].initialize()
        // The labels the profile reloads after a language change end the loading it shows.
        ViewModelProvider(this)[LoginViewModel::class.java].dashboardLabelState.observe(this) { if (it != null) hideLoading() }
        binding.bottomNavigation.setOnItemSelectedListener { item -> show(tab(item.itemId)) }
        if (savedInstanceState == null) {
            // The start-up screen (the login's selected_screen, or the one chosen in the settings) is a tab's position.
            val tabs = binding.bottomNavigation.menu
            binding.bottomNavigation.selectedItemId = tabs.getItem((preferences.startUpPosition.toIntOrNull() ?: 0).coerceIn(0, tabs.size() - 1)).itemId
            // A parking violation shows the violating vehicles on the parking map; an announcement notification opens the list.
            if (intent.getBooleanExtra("isFromViolation", false)) show(ParkingFragment().apply { arguments = intent.extras })
            if (intent.getBooleanExtra("isAnnouncementFromNotification", false)) startActivity(Intent(this, AnnouncementsActivity::class.java))
        }
    }

    /** The screen of a tab; the notification and parking-violation extras of the intent go to it as arguments. */
    private fun tab(itemId: Int): Fragment? {
        val fragment: Fragment = when (itemId) {
            R.id.nav_dashboard -> DashboardFragment()
            R.id.nav_live_tracking -> LiveTracking()
            R.id.nav_reports -> ReportDrawerFragment()
            R.id.nav_settings -> return androidx.navigation.fragment.NavHostFragment.create(R.navigation.nav_settings, intent.extras)
            else -> return null
        }
        fragment.arguments = intent.extras
        return fragment
    }

    private fun show(fragment: Fragment?): Boolean {
        if (fragment == null) return true
        // The tab's screen takes the back press first (the settings' navigation goes back to the profile).
        supportFragmentManager.beginTransaction().replace(R.id.nav_host, fragment).setPrimaryNavigationFragment(fragment).commit()
        return true
    }
}

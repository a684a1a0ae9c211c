package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dashboard.LoginViewModel
import app.adapters.DrawerAdapter2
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
import welratec.trakzee.models.DrawerItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.reports.addalert.AddAlertActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity

/**
 * The main screen: a bottom navigation over the top-level screens (dashboard, live tracking, the report
 * drawer and the settings), and the drawer of the application's reminder tags (add screens, parking),
 * opened by the Admin menu item. It is a BaseActivity because those screens use their host as one.
 */
class BottomNavigationActivity : BaseActivity<ActivityBottomNavigationBinding>(ActivityBottomNavigationBinding::inflate),
    DrawerAdapter2.OnDrawerItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user whose payment has expired gets the payment screen from every way in (login, notifications, parking).
        if (preferences.paymentExpire) { startActivity(Intent(this, PaymentActivity::class.java)); finish(); return }
        VTSApplication.getInstance().initManager(this)
        ViewModelProvider(this)[MainViewModel::class.java].initialize()
        // The labels the profile reloads after a language change end the loading it shows.
        ViewModelProvider(this)[LoginViewModel::class.java].dashboardLabelState.observe(this) { if (it != null) hideLoading() }
        // A tab's screen shows under the tab's title (the settings' screens then set their own).
        binding.bottomNavigation.setOnItemSelectedListener { item -> supportActionBar?.title = item.title; show(tab(item.itemId)) }
        // The drawer lists the reminder tags the user's screen rights hold; Recharge (2436) is left out, as no
        // file holds its screen.
        binding.rvDrawer.adapter = DrawerAdapter2(this, this).apply {
            setItems(ArrayList(VTSApplication.getInstance().reminderTags
                .filter { it.key != "2436" && preferences.screenRights.contains(it.key) }
                .map { DrawerItem(it.key, it.value) }))
        }
        if (savedInstanceState == null) {
            // The start-up screen (the login's selected_screen, or the one chosen in the settings) is a tab's position.
            // A parking violation shows the violating vehicles on the parking map instead; an announcement notification opens the list.
            val tabs = binding.bottomNavigation.menu
            if (intent.getBooleanExtra("isFromViolation", false)) showParking(ParkingFragment().apply { arguments = intent.extras })
            else binding.bottomNavigation.selectedItemId = tabs.getItem((preferences.startUpPosition.toIntOrNull() ?: 0).coerceIn(0, tabs.size() - 1)).itemId
            if (intent.getBooleanExtra("isAnnouncementFromNotification", false)) startActivity(Intent(this, AnnouncementsActivity::class.java))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_drawer, menu)
        menu.findItem(R.id.menu_drawer).isVisible = binding.rvDrawer.adapter?.itemCount != 0
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_drawer) {
            // Opened and closed without the slide, whose frames the Robolectric host never draws.
            binding.root.openDrawer(GravityCompat.START, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** A drawer entry opens its screen: an add screen, parking on this screen, else the report screen of its id (Add Object: the object list). */
    override fun onItemClick(item: DrawerItem, position: Int) {
        binding.root.closeDrawer(GravityCompat.START, false)
        when (item.screenId) {
            "3193" -> startActivity(Intent(this, AddPOIActivity::class.java).putExtra("poiDataIU", "insert"))
            "2258" -> startActivity(Intent(this, AddAlertActivity::class.java))
            "008800" -> showParking(ParkingFragment())
            else -> startActivity(Intent(this, ReportActivity::class.java).putExtra("screenId", item.screenId).putExtra("screenTag", item.tag))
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

    /** Parking is none of the tabs: none is marked while it shows. */
    private fun showParking(fragment: ParkingFragment) {
        val tabs = binding.bottomNavigation.menu
        tabs.setGroupCheckable(0, true, false)
        for (i in 0 until tabs.size()) tabs.getItem(i).isChecked = false
        tabs.setGroupCheckable(0, true, true)
        show(fragment)
    }

    private fun show(fragment: Fragment?): Boolean {
        if (fragment == null) return true
        // The tab's screen takes the back press first (the settings' navigation goes back to the profile).
        supportFragmentManager.beginTransaction().replace(R.id.nav_host, fragment).setPrimaryNavigationFragment(fragment).commit()
        return true
    }
}

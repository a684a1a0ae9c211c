package welratec.trakzee.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.gentrax.gentrax.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen: a bottom navigation over the top-level screens (dashboard, live tracking, the report
 * drawer and the settings). Each tab shows its screen once that screen's part is in the build.
 */
class BottomNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)
        val navigation = ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.bottom_navigation)
        navigation.setOnItemSelectedListener { item -> show(tab(item.itemId)) }
        if (savedInstanceState == null) navigation.selectedItemId = R.id.nav_dashboard
    }

    /** The screen of a tab; the notification and parking-violation extras of the intent go to it as arguments. */
    private fun tab(itemId: Int): Fragment? {
        val fragment: Fragment = when (itemId) {
            else -> return null
        }
        fragment.arguments = intent.extras
        return fragment
    }

    private fun show(fragment: Fragment?): Boolean {
        if (fragment == null) return true
        supportFragmentManager.beginTransaction().replace(R.id.nav_host, fragment).commit()
        return true
    }
}

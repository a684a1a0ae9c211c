/*
 * Hosts the reminder screen. It reads the reminder passed in the intent and hands the view model
 * that item, its notify flag as the distance mode, the edit flag and the application's filter
 * items. It then starts the admin-data and consideration-type fetches, and the toolbar's home
 * button closes the screen.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.dashboard.ReminderViewModel
import app.ui2.BaseActivity
import app.binding.ActivityReminderBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReminderOverviewItem

class ReminderActivity :
    BaseActivity<ActivityReminderBinding>(ActivityReminderBinding::inflate), androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    private val viewModel: ReminderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // A missing or differently typed "reminderData" extra makes this cast throw.
        viewModel.reminderOverview.value =
            intent.getSerializableExtra("reminderData") as ReminderOverviewItem
        viewModel.setDistanceMode((intent.getSerializableExtra("reminderData") as ReminderOverviewItem).isNotify)
        viewModel.setEditMode(intent.getBooleanExtra("isEditMode", false))
        viewModel.fetchAdminData()
        // A loading indicator is shown once for each of the two fetches started here.
        showLoading()
        viewModel.fetchReminderConsiderationType()
        showLoading()
        // The filter items are copied into a new ArrayList before they reach the view model.
        viewModel.setFilterItems(ArrayList(VTSApplication.getInstance().filterItems))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}

/*
 * Shows the jobs of one object summary row as cards. onCreate titles the screen from the passed
 * ObjectSummaryItem, builds the list and its adapter, and subscribes to the report view model's
 * live state. Only then does it ask for the rows, so the answer reaches an observer that is
 * already in place. A successful answer is unwrapped and parsed with Gson into ObjectDetailItem
 * cards, and an error goes to the shared error display.
 */
package welratec.trakzee.reports.objectsummary

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.Resource
import app.binding.ActivityObjectDetailBinding
import app.reports.BaseReportViewModel
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import welratec.trakzee.adapters.ObjectDetailAdapter
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectSummaryItem

/**
 * The jobs of one object of the object summary, one card each (ObjectDetailAdapter), for the
 * summary's date preset. The code names no request for them: they are asked for as
 * getObjectDetail with the object's id.
 */
class ObjectDetailActivity : BaseActivity<ActivityObjectDetailBinding>(ActivityObjectDetailBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        // A missing extra, or one of another type, gives null. The title then falls back to the
        // summary's name, and pid is sent as null.
        val item = intent.getSerializableExtra("objectSummaryData") as? ObjectSummaryItem
        setActionBarTitle(item?.vehicle ?: getString(R.string.object_summary))
        setToolbarSubtitle(getHeaderText(intent.getIntExtra("datePosition", 1), startCalendar, endCalendar, false))
        val adapter = ObjectDetailAdapter(this, null)
        binding.rvObjectDetail.layoutManager = LinearLayoutManager(this)
        binding.rvObjectDetail.adapter = adapter
        val viewModel = ViewModelProvider(this)[BaseReportViewModel::class.java]
        viewModel.getLocationSummaryLive().observe(this) { state ->
            when (state) {
                is Resource.Success -> {
                    val data = state.data.data as? JsonElement
                    // Both shapes are accepted. An object with a data member is unwrapped, so
                    // {"data":[...]} gives the array, while a bare array passes as it is.
                    val json = if (data != null && data.isJsonObject && data.asJsonObject.has("data")) data.asJsonObject.get("data") else data
                    // Anything other than an array, including null, leaves the cards unchanged.
                    if (json != null && json.isJsonArray) {
                        adapter.replaceItems(Gson().fromJson(json, object : TypeToken<ArrayList<ObjectDetailItem>>() {}.type))
                    }
                }
                is Resource.Error -> showStateError(state, this)
                else -> {}
            }
        }
        viewModel.loadRows("getObjectDetail", "pid" to item?.pid, "from_date" to startCalendar, "to_date" to endCalendar)
    }
}

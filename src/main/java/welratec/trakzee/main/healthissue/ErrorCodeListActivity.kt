package welratec.trakzee.main.healthissue

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ErrorAdapter
import app.binding.ActivityErrorCodeListBinding
import app.ui2.BaseActivity
import welratec.trakzee.main.DtcErrorDetailActivity
import welratec.trakzee.models.HealthIssueItem

/**
 * Lists the error codes behind a vehicle's health issues, one title and subtitle per error. Opened
 * from the OBD parameter screen with the vehicle's HealthIssueItem as "healthIssue". A tapped code
 * opens its DTC detail (description, symptoms, causes), titled with the code.
 */
class ErrorCodeListActivity :
    BaseActivity<ActivityErrorCodeListBinding>(ActivityErrorCodeListBinding::inflate) {

    private lateinit var errorAdapter: ErrorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        errorAdapter = ErrorAdapter(false)
        binding.rvErrorCode.layoutManager = LinearLayoutManager(this)
        binding.rvErrorCode.adapter = errorAdapter
        errorAdapter.itemClickListener = { _, error ->
            startActivity(Intent(this, DtcErrorDetailActivity::class.java).putExtra("toolbarTitle", error.title)
                .putExtra("dtcThirdLevel", error.toDtcThirdLevel()))
        }
        // Without the extra, or without errors in it, the list stays empty.
        val item = intent.getSerializableExtra("healthIssue") as? HealthIssueItem
        item?.healthIssue?.errors?.let { errorAdapter.setErrors(it) }
    }
}

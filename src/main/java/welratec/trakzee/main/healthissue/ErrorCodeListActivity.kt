package welratec.trakzee.main.healthissue

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ErrorAdapter
import app.binding.ActivityErrorCodeListBinding
import app.ui2.BaseActivity
import welratec.trakzee.models.HealthIssueItem

/**
 * Lists the error codes behind a vehicle's health issues, one title and subtitle per error. Opened
 * from the OBD parameter screen with the vehicle's HealthIssueItem as "healthIssue".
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
        // Without the extra, or without errors in it, the list stays empty.
        val item = intent.getSerializableExtra("healthIssue") as? HealthIssueItem
        item?.healthIssue?.errors?.let { errorAdapter.setErrors(it) }
    }
}

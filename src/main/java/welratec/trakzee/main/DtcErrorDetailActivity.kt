/*
 * Shows the detail of one DtcThirdLevel item received through the launching intent: its symptoms
 * and its causes each go to an ErrorListAdapter list, and its description goes to a
 * DtcDescriptionAdapter list. All three lists get their layout managers and adapters before the
 * item's data is handed over. Without intent extras the lists receive nothing.
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DtcDescriptionAdapter
import app.adapters.ErrorListAdapter
import app.binding.ActivityDtcErrorDetailBinding
import app.ui2.BaseActivity
import welratec.trakzee.models.DtcVehicleItem

class DtcErrorDetailActivity : BaseActivity<ActivityDtcErrorDetailBinding>(ActivityDtcErrorDetailBinding::inflate) {

    /**
     * Null until it is read from the intent; it stays null when the activity is started without
     * extras.
     */
    private var thirdLevel: DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel? = null

    private lateinit var symptomsAdapter: ErrorListAdapter
    private lateinit var causesAdapter: ErrorListAdapter
    private val descriptionAdapter = DtcDescriptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        if (intent.getExtras() != null) {
            title = intent.getStringExtra("toolbarTitle")
            // The cast is to a non-nullable type, so this line throws if extras are present but
            // "dtcThirdLevel" is missing.
            thirdLevel = intent.getSerializableExtra("dtcThirdLevel")
                    as DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel
        }
        binding.rvSymptoms.layoutManager = LinearLayoutManager(this)
        binding.rvCauses.layoutManager = LinearLayoutManager(this)
        symptomsAdapter = ErrorListAdapter(this)
        binding.rvSymptoms.adapter = symptomsAdapter
        causesAdapter = ErrorListAdapter(this)
        binding.rvCauses.adapter = causesAdapter
        binding.rvDescription.layoutManager = LinearLayoutManager(this)
        binding.rvDescription.adapter = descriptionAdapter
        // Without an item, none of the three adapters is given data.
        if (thirdLevel != null) {
            // The lists must be non-null once the item exists, or the assertion throws.
            symptomsAdapter.setErrors(thirdLevel?.symptoms!!)
            causesAdapter.setErrors(thirdLevel?.causes!!)
            descriptionAdapter.setItems(thirdLevel?.description!!)
        }
    }
}

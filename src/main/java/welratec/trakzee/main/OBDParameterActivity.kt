/*
 * Shows a vehicle's OBD parameters in a reorderable list, a six-column icon grid and a
 * health-issue summary. onCreate calls init, which reads the TooltipBean and title from the
 * intent, wires both adapters and the drag helper, then fetches the data and observes sortResult.
 * Dragging items saves the new code order through the view model, whose result is only used to
 * report errors. One engine-parameter response fills the health-issue panel, the parameter list
 * and the icons.
 */
package welratec.trakzee.main

import app.adapters.ObdDataAdapter
import app.adapters.ObdIconAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResponse
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import app.binding.ActivityObdParameterBinding
import app.adapters.ArrangementItemTouchCallback
import app.adapters.DragStartListener
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.base.ApiCallback
import app.base.ParamsBuilder
import app.base.Resource
import singlevehicle.TooltipViewModel
import welratec.trakzee.main.healthissue.ErrorCodeListActivity
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.ObdData
import welratec.trakzee.models.TooltipBean

class OBDParameterActivity :
    BaseActivity<ActivityObdParameterBinding>(ActivityObdParameterBinding::inflate),
    DragStartListener {

    private val viewModel by viewModels<TooltipViewModel>()
    /**
     * Set in init from the intent extra; it must be set before loadHealthIssues reads its vehicle
     * id.
     */
    private lateinit var tooltipBean: TooltipBean

    private lateinit var adapter: ObdDataAdapter
    private lateinit var iconAdapter: ObdIconAdapter
    /**
     * Starts drags for the parameter list when the adapter calls onStartDrag through this activity
     * as its DragStartListener.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private fun init() {

        setupToolbar()
        enableHomeUp()
        var title = getString(R.string.obd_parameter)
        setActionBarTitle(title)

        intent?.apply {
            // The cast throws if the extra is missing or of another type, so callers must always
            // supply it.
            tooltipBean = getSerializableExtra("ObdParameterItem") as TooltipBean
            intent.getStringExtra("ObdParameterTitle")?.let {
                title = it
                setActionBarTitle(title)
            }
        }

        adapter = ObdDataAdapter(this,this)
        binding.rvObdParameter.adapter = adapter
        // Saves the new order of the parameter codes after the list was rearranged
        adapter.setOnListChangedListener {
            // Codes are joined in list order, so codes 12 then 7 are saved as "12,7".
            viewModel.saveSortedObdParameter(TextUtils.join(",", it.map { codeItem -> codeItem.code }))
        }
        itemTouchHelper = ItemTouchHelper(ArrangementItemTouchCallback(adapter))
        itemTouchHelper?.attachToRecyclerView(binding.rvObdParameter)

        iconAdapter = ObdIconAdapter(this)
        binding.rvObdIcon.apply {
            layoutManager = GridLayoutManager(this@OBDParameterActivity, 6)
            adapter = iconAdapter
        }
        // Runs after tooltipBean and both adapters are set, since the response callbacks write
        // into them.
        loadHealthIssues()
        viewModel.sortResult.observe(this) {
            // Hides the loader on every emission, Loading included; only Error produces visible
            // feedback.
            hideLoading()
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Error -> {
                    showStateError(it, this@OBDParameterActivity)
                }
                else -> {
                }
            }
        }

    }

    private fun loadHealthIssues() {
        // Without location the request is skipped and enableLocation is called instead; nothing
        // here retries the load.
        if (isLocationEnabled()) {
            showLoading()
            // The !! throws before any request is made if the bean has no vehicle info or vehicle
            // id.
            vtsService.getEngineParameter(
                ParamsBuilder.build(
                "vehicle_id" to (tooltipBean.vehicleInfo?.vehicleId)!!,
                "user_id" to preferences.getUserId(),
                "project_id" to preferences.getProjectId()
            ))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<HealthIssueItem>>(this) {
                    override fun onSuccess(response: ApiResponse<HealthIssueItem>) {
                        // The panel is shown first and then hidden again when there is no
                        // healthIssue or its errors are null.
                        binding.layHealthIssue.visibility = View.VISIBLE
                        val item = response.data
                        item?.healthIssue?.apply {
                            if (errors != null) {
                                binding.tvHealthIssueCount.text = total.toString()
                                // Opens the error list with the whole response item, not just the
                                // healthIssue part.
                                binding.layHealthIssue.setOnClickListener {
                                    startActivity(
                                        Intent(this@OBDParameterActivity, ErrorCodeListActivity::class.java).putExtra(
                                            "healthIssue",
                                            item
                                        )
                                    )
                                }
                            } else binding.layHealthIssue.visibility = View.GONE
                        } ?: run { binding.layHealthIssue.visibility = View.GONE }

                        val list = arrayListOf<ObdData>()
                        // A null obdData becomes an empty list, so the adapter is always given a
                        // list.
                        list.addAll(item?.obdData ?: arrayListOf())
                        adapter.setItems(list)

                        // The icon grid is hidden when the response or its icon list is null;
                        // otherwise it keeps its visibility.
                        if (item != null && item.obdParametersIcon != null){
                            iconAdapter.setItems(item.obdParametersIcon)
                        }
                        else binding.rvObdIcon.visibility = View.GONE
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // On failure both the health-issue panel and the parameter section are
                        // hidden.
                        binding.layHealthIssue.visibility = View.GONE
                        binding.layObdParameter.visibility = View.GONE
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Called by the list adapter so a drag can start from a handle rather than only a long press.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

}

package welratec.trakzee.adapters

import app.binding.LayLoadingUnloadingSummaryCardBinding
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import welratec.trakzee.models.LoadingUnloadingSummaryItem

/**
 * The loading/unloading summary's cards (its card view mode): one card per object with its loading
 * and unloading counts and total load; the search filters by object.
 */
class LoadingUnloadingSummaryAdapter :
    BaseRecyclerAdapter<LoadingUnloadingSummaryItem, LayLoadingUnloadingSummaryCardBinding>(LayLoadingUnloadingSummaryCardBinding::inflate) {

    init {
        addFilters({ it.vehicle })
    }

    override fun bindItem(binding: LayLoadingUnloadingSummaryCardBinding, item: LoadingUnloadingSummaryItem, position: Int) {
        binding.tvVehicle.text = item.vehicle
        binding.tvLoadingCount.text = "${getContext().getString(R.string.loading)}: ${item.loadingCount}"
        binding.tvUnloadingCount.text = "${getContext().getString(R.string.unloading)}: ${item.unloadingCount}"
        binding.tvTotalLoad.text = "${getContext().getString(R.string.total_load_label)}: ${item.totalLoad}"
    }
}

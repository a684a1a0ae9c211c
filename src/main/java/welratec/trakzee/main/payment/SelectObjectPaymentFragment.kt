package welratec.trakzee.main.payment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.Result
import app.binding.FragmentSelectObjectPaymentBinding
import app.payment2.PaymentViewModel
import app.ui.helpers.ApiErrorUtilsKt
import app.ui2.BaseActivity

import com.gentrax.gentrax.R

import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PaymentVehicleSelect

/**
 * The vehicles a prepaid payment is for, opened over the offline form by its Vehicle row (a
 * full-screen dialog of the payment graph, so the form and its observers stay as they are). The
 * payable vehicles of the form's admin, reseller and company (the view model's id texts) are listed
 * by group (expired, soon to be expired, sufficient) with their expiry date. Confirm puts the ticked
 * ones into the shared vehicle selection, keeping its duration (the payment info's first where
 * none was picked, as the form shows), and goes back to the form, whose
 * observer then asks the bill amount.
 */
class SelectObjectPaymentFragment : AppCompatDialogFragment() {

    private var binding: FragmentSelectObjectPaymentBinding? = null
    private lateinit var mPaymentViewModel: PaymentViewModel

    /** The list's rows: a group's title (String), a vehicle, or null where a group has none. */
    private val rows = ArrayList<Any?>()
    private val checkedIds = LinkedHashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentSelectObjectPaymentBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        mPaymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // The vehicles picked before are ticked again
        checkedIds.clear()
        mPaymentViewModel.paymentVehicleSelect.value?.vehicleId?.split(",")
            ?.mapNotNullTo(checkedIds) { it.trim().toIntOrNull() }
        binding.rvVehicles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVehicles.adapter = VehicleAdapter()
        mPaymentViewModel.paymentVehicles.observe(viewLifecycleOwner) { result ->
            val activity = requireActivity() as BaseActivity<*>
            when (result) {
                is Result.Value -> activity.showLoading()
                is Result.Success -> {
                    activity.hideLoading()
                    showVehicles(result.data)
                }
                is Result.Failure -> {
                    activity.hideLoading()
                    ApiErrorUtilsKt.showApiError(result, activity)
                }
                else -> {}
            }
        }
        binding.btnConfirm.setOnClickListener { onConfirmClick() }
        mPaymentViewModel.fetchPaymentVehicles(
            mPaymentViewModel.adminIdText.value.orEmpty(),
            mPaymentViewModel.resellerIdText.value.orEmpty(),
            mPaymentViewModel.companyIdText.value.orEmpty()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showVehicles(item: PaymentVehicleItem) {
        rows.clear()
        addGroup(getString(R.string.expired), item.expiredVehicle)
        addGroup(getString(R.string.soon_to_be_expired), item.soonToBeExpiredVehicle)
        addGroup(getString(R.string.sufficient), item.sufficientVehicle)
        binding?.rvVehicles?.adapter?.notifyDataSetChanged()
    }

    private fun addGroup(title: String, vehicles: List<PaymentVehicleItem.VehicleDetail>?) {
        rows.add(title)
        if (vehicles.isNullOrEmpty()) rows.add(null) else rows.addAll(vehicles)
    }

    /**
     * The ticked vehicles of the list, in its order: their ids comma-separated and their count go
     * into the vehicle selection; none ticked is refused with the form's own message.
     */
    private fun onConfirmClick() {
        val ids = rows.filterIsInstance<PaymentVehicleItem.VehicleDetail>()
            .map { it.vehicleId }.filter { checkedIds.contains(it) }.distinct()
        if (ids.isEmpty()) {
            (requireActivity() as BaseActivity<*>).showToast(getString(R.string.add_payment_vehicle))
            return
        }
        val select = mPaymentViewModel.paymentVehicleSelect.value ?: PaymentVehicleSelect().apply {
            // No duration picked yet: the form shows the payment info's first one
            (mPaymentViewModel.paymentInfo.value as? Result.Success)?.data?.duration?.firstOrNull()?.let {
                durationId = it.spinnerId.toIntOrNull() ?: 0
                durationName = it.spinnerText
            }
        }
        select.vehicleId = ids.joinToString(",")
        select.totalNoVehicle = getString(R.string.vehicles_selected, ids.size)
        mPaymentViewModel.paymentVehicleSelect.value = select
        NavHostFragment.findNavController(this).popBackStack()
    }

    private inner class VehicleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int =
            if (rows[position] is PaymentVehicleItem.VehicleDetail) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 1) R.layout.item_select_object_payment else R.layout.item_select_object_payment_header
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            if (row is PaymentVehicleItem.VehicleDetail) {
                val checkBox = holder.itemView.findViewById<CheckBox>(R.id.cbVehicle)
                checkBox.setOnCheckedChangeListener(null)
                checkBox.text = row.vehicleNo
                checkBox.isChecked = checkedIds.contains(row.vehicleId)
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) checkedIds.add(row.vehicleId) else checkedIds.remove(row.vehicleId)
                }
                holder.itemView.findViewById<TextView>(R.id.tvExpiryDate).text =
                    getString(R.string.expiry_date_value, row.expiryDate)
            } else {
                // A group's title, or the line that says the group has no vehicles
                val textView = holder.itemView as TextView
                textView.text = row as? String ?: getString(R.string.no_record_found)
                textView.setTypeface(null, if (row != null) Typeface.BOLD else Typeface.NORMAL)
                textView.setBackgroundResource(if (row != null) R.color.labelBackground else 0)
            }
        }
    }
}

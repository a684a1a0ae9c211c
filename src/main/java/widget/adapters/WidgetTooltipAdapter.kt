/*
 * Shows tooltip rows of WidgetTooltipData, each with a category icon, a label tinted by category
 * and a value area whose layout depends on the category id. setTooltipWidgets swaps in the
 * caller's list and rebinds all rows. bind looks up its row by bindingAdapterPosition, then
 * updateValue hides every optional view, shows only those the category uses and fills them from
 * the row's nested widgets, matched by keyItem. Taps on the row go to onWidgetSelected, and taps
 * on the schedule view of a job row go to onJobSelected, both through the listener given to the
 * constructor.
 */
package widget.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TooltipWidgetBinding
import com.gentrax.gentrax.R
import widget.adapters.CategoryLevel
import app.ui.helpers.colorize
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.WidgetTooltipData

class WidgetTooltipAdapter(
    private val context: Context,
    private val onTooltipMultiInfoWidgetClickListener: TooltipWidgetClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed to setTooltipWidgets itself, not a copy, and all holders index into
     * it.
     */
    private var tooltipWidgets = ArrayList<WidgetTooltipData>()

    fun setTooltipWidgets(alWidgetData: ArrayList<WidgetTooltipData>) {
        this.tooltipWidgets = alWidgetData
        notifyDataSetChanged()
    }

    override fun getItemCount() = tooltipWidgets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            TooltipWidgetBinding.inflate(LayoutInflater.from(context), parent, false)
        return TooltipViewHolder(binding)
    }

    /**
     * There are two separate callbacks: the whole row reports only its data, while a job row's
     * schedule view also reports the job id found among its nested widgets.
     */
    interface TooltipWidgetClickListener {
        fun onWidgetSelected(widgetData: WidgetTooltipData)
        fun onJobSelected(widgetData: WidgetTooltipData, jobId: String)
    }

    inner class TooltipViewHolder(private val binding: TooltipWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val widgetData = tooltipWidgets[bindingAdapterPosition]
            updateValue(widgetData)
            binding.ivIcon.setImageResource(
                ExtraUtils.getCategoryIcon(
                    widgetData.categoryId
                )
            )
            binding.tvLabel.text = widgetData.label
            binding.tvLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    widgetData.categoryId.getCategoryColor()
                )
            )
            // The lambda captures this row's data object at bind time, so a rebind after a list
            // change installs a new listener with the new data.
            binding.root.setOnClickListener { onTooltipMultiInfoWidgetClickListener.onWidgetSelected(widgetData) }
        }

        @Suppress("detekt.LongMethod", "detekt.CyclomaticComplexMethod")
        private fun updateValue(widgetData: WidgetTooltipData) {
            // Holders are recycled, so every optional view is hidden first and each branch shows
            // only what it fills. A category id with no branch, such as 65, leaves just the icon
            // and label visible.
            binding.tvJob.visibility = View.GONE
            binding.tvValue.visibility = View.GONE
            binding.tvDeviceStatus.visibility = View.GONE
            binding.tvSchedule.visibility = View.GONE

            when (widgetData.categoryId) {
                // alert total
                67 -> {
                    binding.tvValue.visibility = View.VISIBLE
                    // The text comes only from the alert_total item, while the alert colour is set
                    // on every pass of the loop; with a null or empty list neither is set.
                    widgetData.widgets?.forEach { widget ->
                        if (widget.keyItem == "alert_total") {
                            binding.tvValue.text = widget.value
                        }
                        binding.tvValue.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorTooltipAlert
                            )
                        )
                    }
                }

                // device connection status
                89 -> {
                    binding.tvValue.visibility = View.VISIBLE
                    binding.tvDeviceStatus.visibility = View.VISIBLE
                    widgetData.widgets?.forEach { widget ->
                        if (widget.keyItem == "device_status_disconnected") {
                            binding.tvValue.text = widget.value
                            // The value is compared, ignoring case, with the localised "connected"
                            // string. A match gives the running colour, and anything else gives
                            // the faultyTyre colour.
                            if (widget.value.equals(
                                    context.getString(R.string.connected),
                                    true
                                )
                            ) {
                                binding.tvValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.running
                                    )
                                )
                            } else {
                                binding.tvValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.faultyTyre
                                    )
                                )
                            }
                        }
                        // status_since fills the second line, which this category shows alongside
                        // the value.
                        if (widget.keyItem == "status_since") {
                            binding.tvDeviceStatus.text = widget.value
                        }
                    }
                }

                // toll cost
                100 -> {
                    binding.tvValue.visibility = View.VISIBLE
                    widgetData.widgets?.forEach { widget ->
                        if (widget.keyItem == "total_toll_cost") {
                            binding.tvValue.text = widget.value
                            // This follows the same rule as the ADAS and DMS branches: a non-empty
                            // valueColor is parsed as a colour string, and an empty one falls back
                            // to the default tooltip text colour.
                            binding.tvValue.setTextColor(
                                (if (widget.valueColor.isNotEmpty()) {
                                    Color.parseColor(widget.valueColor)
                                } else {
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorTooltipText
                                    )
                                })
                            )
                        }
                    }
                }
                // job information
                69 -> {
                    binding.tvSchedule.visibility = View.VISIBLE
                    // Clears any listener left from an earlier job row, so the schedule view stays
                    // inert unless this row carries a job_id item.
                    binding.tvSchedule.setOnClickListener(null)
                    widgetData.widgets?.forEach { widget ->
                        if (widget.keyItem == "running_job") {
                            // The running job line is hidden by the reset and reappears only when
                            // a running_job item exists.
                            binding.tvJob.visibility = View.VISIBLE
                            binding.tvJobLabel.text = widget.value
                        }
                        if (widget.keyItem == "job_schedule") {
                            binding.tvScheduleValue.text = widget.value
                        }
                        if (widget.keyItem == "job_status") {
                            binding.tvStatusValue.text = widget.value
                        }
                        if (widget.keyItem == "job_id") {
                            // jobId is copied into a local before the lambda so the listener
                            // reports this item's value. If several job_id items exist, the
                            // listener set for the last one wins.
                            val jobId = widget.value
                            binding.tvSchedule.setOnClickListener {
                                onTooltipMultiInfoWidgetClickListener.onJobSelected(widgetData, jobId)
                            }
                        }
                    }
                }
                // ADAS events
                96 -> {
                    binding.tvValue.visibility = View.VISIBLE
                    widgetData.widgets?.forEach { widget ->
                        if (widget.keyItem == "adas_total") {
                            binding.tvValue.text = widget.value
                            binding.tvValue.setTextColor(
                                (if (widget.valueColor.isNotEmpty()) {
                                    Color.parseColor(widget.valueColor)
                                } else {
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorTooltipText
                                    )
                                })
                            )
                        }
                    }
                }
                // DMS events
                97 -> {
                    binding.tvValue.visibility = View.VISIBLE
                    widgetData.widgets?.forEach { widget ->
                        if (widget.keyItem == "dms_total") {
                            binding.tvValue.text = widget.value
                            binding.tvValue.setTextColor(
                                (if (widget.valueColor.isNotEmpty()) {
                                    Color.parseColor(widget.valueColor)
                                } else {
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorTooltipText
                                    )
                                })
                            )
                        }
                    }
                }
                // value shown as two coloured parts split at "/"
                117 -> {
                    // Unlike the other branches, this one picks its item by widgetId rather than
                    // keyItem, inside bindSplitValue.
                    bindSplitValue(widgetData, binding.tvValue)
                }
            }
        }

        /**
         * Maps a category id to a colour resource for the label. -1, -2 and every unlisted id
         * share the driving behaviour colour, and 111 to 114 take theirs from the CategoryLevel
         * entries. For example, 72 gives the network parameter colour, while 150 falls to the
         * default.
         */
        private fun Int.getCategoryColor(): Int = when (this) {
            -2, -1 -> R.color.colorTooltipDrivingBehaviour
            65 -> R.color.colorTooltipDrivingBehaviour
            66 -> R.color.colorTooltipObjectInformation
            67 -> R.color.colorTooltipAlert
            69 -> R.color.colorTooltipJobInformation
            71 -> R.color.colorTooltipGpsDeviceParameter
            72 -> R.color.colorTooltipNetworkParameter
            89 -> R.color.colorTooltipGpsInformation
            96 -> R.color.colorAdasEvent
            97 -> R.color.colorDmsEvent
            100 -> R.color.colorToolTipToll
            103 -> R.color.colorDriverInfo
            111 -> CategoryLevel.ONE.colorRes
            112 -> CategoryLevel.TWO.colorRes
            113 -> CategoryLevel.THREE.colorRes
            114 -> CategoryLevel.FOUR.colorRes
            118 -> R.color.colorTooltipEuroSense
            256 -> R.color.colorTooltipEyeBeacon
            else -> R.color.colorTooltipDrivingBehaviour
        }

        private fun bindSplitValue(widgetData: WidgetTooltipData, textView: TextView) {
            binding.tvValue.visibility = View.VISIBLE
            // The part after the slash uses the colour also mapped to category 256, and the part
            // before it uses the running dashboard colour.
            val suffixColor = ContextCompat.getColor(context, R.color.colorTooltipEyeBeacon)
            val valueColor = ContextCompat.getColor(context, R.color.colorDashboardRunning)
            var value = ""
            // Takes the value of the nested item whose widgetId is 256, the last one if there are
            // several; with none, value stays empty.
            widgetData.widgets?.forEach { widget ->
                if (widget.widgetId == 256) {
                    value = widget.value
                }
            }

            with(textView) {
                // Cleared first because the parts are appended, and a recycled view would
                // otherwise keep its previous text.
                text = ""
                // For "3/5", parts is ["3","5"], so "3" gets the value colour and "/5" the suffix
                // colour. "3/5/7" shows only "3" and "/5", and an empty value or one without a
                // slash gives a single part and no suffix.
                val parts = value.split("/")
                append(value.colorize(parts[0], valueColor))
                if (parts.size > 1) {
                    append(value.colorize("/${parts[1]}", suffixColor))
                }
            }
        }
    }
}

package welratec.trakzee.main

import android.os.Bundle
import app.binding.ActivityTooltipWidgetDetailBinding
import app.binding.WidgetItemBinding
import app.ui2.BaseActivity
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets

/**
 * The rows of one tooltip widget, opened from the vehicle tooltip (the e-lock card hands over only
 * its elock_violations_item entries). Extra "tooltipWidgetData": the [WidgetTooltipData]; its label
 * is the title and widgetStatusValue the lock state (true when locked), shown as the toolbar icon.
 */
class TooltipWidgetDetailActivity :
    BaseActivity<ActivityTooltipWidgetDetailBinding>(ActivityTooltipWidgetDetailBinding::inflate) {

    private val adapter = WidgetRowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        binding.recyclerView.adapter = adapter
        val data = intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData ?: return
        setActionBarTitle(data.label)
        binding.toolbar.setLogo(
            if (data.widgetStatusValue) R.drawable.ic_tooltip_elock_lock else R.drawable.ic_tooltip_elock_unlock
        )
        adapter.replaceItems(data.widgets ?: arrayListOf())
    }

    /** One row per widget value: the label, the value with its unit and the description below. */
    private class WidgetRowAdapter :
        BaseRecyclerAdapter<Widgets, WidgetItemBinding>(WidgetItemBinding::inflate) {
        override fun bindItem(binding: WidgetItemBinding, item: Widgets, position: Int) {
            binding.tvLabel.text = item.label
            binding.tvValue.text = "${item.value} ${item.unit}".trim()
            binding.tvExtraValue.text = item.description
        }
    }
}

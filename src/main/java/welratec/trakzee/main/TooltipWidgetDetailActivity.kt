package welratec.trakzee.main

import android.os.Bundle
import app.binding.ActivityTooltipWidgetDetailBinding
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import welratec.trakzee.models.WidgetTooltipData
import widget.adapters.ClickableWidgetAdapter

/**
 * The rows of one tooltip widget, opened from the vehicle tooltip (the e-lock card hands over only
 * its elock_violations_item entries). Extra "tooltipWidgetData": the [WidgetTooltipData]; its label
 * is the title and widgetStatusValue the lock state (true when locked), shown as the toolbar icon
 * for the e-lock widget.
 * The rows are ClickableWidgetAdapter's: label, value with its unit in the row's value colour, an
 * arrow on the rows marked clickable.
 */
class TooltipWidgetDetailActivity :
    BaseActivity<ActivityTooltipWidgetDetailBinding>(ActivityTooltipWidgetDetailBinding::inflate) {

    private val adapter by lazy { ClickableWidgetAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        binding.recyclerView.adapter = adapter
        val data = intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData ?: return
        setActionBarTitle(data.label)
        // The e-lock widget (80) shows its lock state as the bar's logo; the others show none.
        if (data.categoryId == 80) binding.toolbar.setLogo(
            if (data.widgetStatusValue) R.drawable.ic_tooltip_elock_lock else R.drawable.ic_tooltip_elock_unlock
        )
        adapter.setWidgets(data.widgets ?: arrayListOf())
    }
}

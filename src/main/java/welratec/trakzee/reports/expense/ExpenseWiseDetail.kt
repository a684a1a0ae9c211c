/*
 * Shows one vehicle's expense card: the total expense, plus an unavoidable and an avoidable cost
 * list, each with a currency-prefixed subtotal. onCreate reads the summary item, date range and
 * date position from the intent. It then fills both adapters from that item and attaches click
 * handlers. Tapping a category whose value is above zero caches that category in
 * AreaMeasurementCache and opens ExpenseDetailSummaryActivity with the same summary item, range
 * and position. Tapping any other category only shows a no-data toast.
 */
package welratec.trakzee.reports.expense

import android.content.Intent
import android.os.Bundle
import com.gentrax.gentrax.R
import app.binding.ExpenseWiseCardBinding
import app.ui2.BaseActivity
import app.ui.helpers.StringUtilsKt.getCurrencySymbol
import welratec.trakzee.adapters.ExpenseCostAdapter
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.models.ExpenseSummaryItem

class ExpenseWiseDetail :
    BaseActivity<ExpenseWiseCardBinding>(ExpenseWiseCardBinding::inflate) {

    /**
     * Kept so that both click handlers can forward the same summary item to the detail screen.
     */
    private var summaryItem: ExpenseSummaryItem? = null
    /**
     * Defaults to 1 when the intent has no "datePosition" and is passed on unchanged.
     */
    private var selectedDatePosition = 1
    private var unavoidableAdapter: ExpenseCostAdapter? = null
    private var avoidableAdapter: ExpenseCostAdapter? = null
    private var vehicleInfo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        intent?.let { intentData ->
            val item = intent.getSerializableExtra("expenseSummaryData") as ExpenseSummaryItem
            summaryItem = item
            vehicleInfo = item?.vehicleInfo.toString()
            // A missing "from" or "to" extra sets that calendar to 0 milliseconds.
            startCalendar.timeInMillis = intentData.getLongExtra("from", 0)
            endCalendar.timeInMillis = intentData.getLongExtra("to", 0)
            selectedDatePosition = intentData.getIntExtra("datePosition", 1)
        }
        // Both adapters are created before the block below, whose !! calls rely on them already
        // existing.
        unavoidableAdapter = ExpenseCostAdapter(this)
        avoidableAdapter = ExpenseCostAdapter(this)

        setActionBarTitle(vehicleInfo)

        summaryItem?.let { item ->
            binding.tvTotalAmt.text = item.totalExpense.toString()
            // Each subtotal is the symbol for item.currencyUnit, then a space, then the cost's
            // toString.
            binding.tvUnavoidableTotal.text = "${getCurrencySymbol(item.currencyUnit)} ${item.unavoidableCost}"
            binding.tvAvoidableTotal.text = "${getCurrencySymbol(item.currencyUnit)} ${item.avoidableCost}"
            unavoidableAdapter!!.replaceItems(item.unavoidableCosts)
            avoidableAdapter!!.replaceItems(item.avoidableCosts)
        }

        binding.rvUnavoidable.adapter = unavoidableAdapter
        binding.rvAvoidable.adapter = avoidableAdapter

        // The two handlers differ only in which adapter they serve, and itemId is unused. The
        // category is cached first because ExpenseDetailSummaryActivity reads it from
        // AreaMeasurementCache, not from the intent.
        unavoidableAdapter?.itemClickListener = { itemId, item ->
            if (item.value > 0.0) {
                AreaMeasurementCache.cacheExpenseCategory(item.expenseCategory)
                startActivity(
                    Intent(applicationContext, ExpenseDetailSummaryActivity::class.java)
                        .putExtra("expenseSummaryData", summaryItem)
                        .putExtra("from", startCalendar.time.time)
                        .putExtra("to", endCalendar.time.time)
                        .putExtra("datePosition", selectedDatePosition)
                )
            } else {
                showToast(getString(R.string.no_data))
            }
        }

        avoidableAdapter?.itemClickListener = { itemId, item ->
            if (item.value > 0.0) {
                AreaMeasurementCache.cacheExpenseCategory(item.expenseCategory)
                startActivity(
                    Intent(applicationContext, ExpenseDetailSummaryActivity::class.java)
                        .putExtra("expenseSummaryData", summaryItem)
                        .putExtra("from", startCalendar.time.time)
                        .putExtra("to", endCalendar.time.time)
                        .putExtra("datePosition", selectedDatePosition)
                )
            } else {
                showToast(getString(R.string.no_data))
            }
        }
    }
}

/*
 * Binds expense detail rows, choosing which mileage and diesel rows are visible from the report
 * type held in AreaMeasurementCache rather than from each item. The base adapter inflates every
 * row through ExpenseBindingInflater and calls bindItem per item. bindItem stores the bill
 * attachment in the file icon's tag, and the click handler reads it back from there.
 */
package welratec.trakzee.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.binding.LayExpenseCardDetailsItemBinding
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.ExpenseDetail
import app.ui.helpers.StringUtilsKt.getCurrencySymbol

class ExpenseDetailAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerAdapter<ExpenseDetail, LayExpenseCardDetailsItemBinding>(ExpenseBindingInflater) {

    /**
     * Stateless function object passed to the base adapter's constructor, so every row is inflated
     * as this binding type.
     */
    private object ExpenseBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> LayExpenseCardDetailsItemBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): LayExpenseCardDetailsItemBinding {
            return LayExpenseCardDetailsItemBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * The tag holds the attachment string written by bindItem. The literal "--" shows a toast, and
     * any other string is passed to ExtraUtils.downloadFile.
     */
    private fun onCardClick(v: View) {
        if(v.tag as String != "--"){
            ExtraUtils.downloadFile(activity, v.tag as String)
        }else{
            ExtraUtils.showToast(activity, "Bill not Available")
        }
    }

    /**
     * The report type is read from shared state at bind time, so every row bound in one pass takes
     * the same branch, and a change to it shows only after rows are rebound.
     */
    override fun bindItem(binding: LayExpenseCardDetailsItemBinding, item: ExpenseDetail, position: Int) = with(binding) {

        when(AreaMeasurementCache.reportType){
            4481, 4482, 4483, 4484, 4485 -> {
                trvieMileage.visibility = View.GONE
                trvieDieselUsed.visibility = View.GONE
                tvMileageUsed.visibility = View.VISIBLE

                tvStartMileage.text = item.expenseFrom
                tvEndMileage.text = item.expenseTo
            }

            4473, 4474, 4475, 4476 -> {
                trvieMileage.visibility = View.GONE
                trvieDieselUsed.visibility = View.VISIBLE
                tvMileageUsed.visibility = View.GONE

                tvWorkHour.text = item.workHour.toString() + " " + activity.getString(R.string.hrs)
                tvMilege.text = item.odometer.toString()
            }

            4472 -> {
                trvieMileage.visibility = View.VISIBLE
                trvieDieselUsed.visibility = View.VISIBLE
                tvMileageUsed.visibility = View.GONE

                // The values are joined as they are. For example, a quantity of "40" becomes "40 "
                // followed by the ltr string, and the cost is prefixed with the symbol for
                // currencyUnit.
                tvDieselUsed.text = item.filledQuantity + " " + activity.getString(R.string.ltr)
                tvAmount.text = getCurrencySymbol(item.currencyUnit) + " " + item.perLiterCost
                tvWorkHour.text = item.workHour.toString() + " " + activity.getString(R.string.hrs)
                tvMilege.text = item.odometer.toString()
            }
            else -> {
                trvieMileage.visibility = View.GONE
                trvieDieselUsed.visibility = View.GONE
                tvMileageUsed.visibility = View.GONE
                trvieDriver.visibility = View.GONE
            }
        }
        // These fields are set after the when block, so the category, driver, reference and date
        // appear for every report type.
        tvCategory.text = item.expenseCategory
        tvDriver.text = item.expenseBy
        tvReference.text = item.referenceNo
        tvDate.text = item.expenseDate
        ivFile.tag = item.billAttachment
        ivFile.setOnClickListener(::onCardClick)
    }
}

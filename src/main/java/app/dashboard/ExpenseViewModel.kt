/*
 * Loads the detail rows for one expense subtype and publishes them through subTypeDetails. The
 * rows are filtered by company, location, expense type, category, vehicle and a time range. Each
 * call launches its own request in viewModelScope, so with overlapping calls the last one to
 * finish sets the final value.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import java.util.ArrayList
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem

class ExpenseViewModel : BaseViewModel() {
    val subTypeDetails =
        MutableLiveData<Resource<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>>()

    private val expenseSummaries =
        MutableLiveData<Resource<ArrayList<ExpenseSubtypeSummaryItem>>>()


    fun loadExpenseSubTypeDetailSummary(
        companyId: Int,
        locationId: Int,
        expenseTypeId: Int,
        subTypeId: Int,
        expenseCategoryId: Int,
        vehicleId: String,
        fromDateTime: Long,
        toDateTime: Long
    ) {
        viewModelScope.launch {
            try {
                // fromDateTime and toDateTime are sent unchanged as Long values, and vehicleId
                // goes out as a string while the other ids are integers.
                val response = api().getExpenseSubTypeDetail(
                    buildParams(
                        "company_id" to companyId,
                        "location_id" to locationId,
                        "expense_type_id" to expenseTypeId,
                        "sub_type_id" to subTypeId,
                        "expense_category_id" to expenseCategoryId,
                        "vehicle_id" to vehicleId,
                        "from_date_time" to fromDateTime,
                        "to_date_time" to toDateTime
                    )
                )
                // A failed response replaces whatever was shown before with an Error carrying the
                // server message.
                if (response.isSuccess()) {
                    // A successful response without data leaves the current value untouched
                    val list = response.data
                    if (list != null) {
                        subTypeDetails.value = Resource.Success(list)
                    }
                } else
                    subTypeDetails.value =
                        Resource.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                // Any thrown exception likewise replaces the current value with an Error, unlike a
                // successful response without data.
                subTypeDetails.value = Resource.Error(e)
            }
        }
    }
}

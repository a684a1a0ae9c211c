/*
 * Fetches one expense widget for the dashboard and writes the result into the matching LiveData
 * held by DashboardViewModel. The kind decides which widget is requested and where its Resource
 * goes. The date range and filter type come from the constructor, while the user, company, branch
 * and vehicle ids are read from the view model at call time. load must run on the main thread
 * because it sets LiveData values directly.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import app.base.Resource
import welratec.trakzee.models.ObjectModeBean

class ExpenseWidgetLoader(
    private val kind: Int,
    private val dashboard: DashboardViewModel,
    private val fromDate: Calendar,
    private val toDate: Calendar,
    private val filterType: Int,
) {
    suspend fun load() {
        // Starts as a local LiveData so the catch block always has a target. For a kind other than
        // 0, 1 or 2, it stays this local instance and widgetType keeps its initial value.
        var targetLiveData = MutableLiveData<Resource<ObjectModeBean>>()
        try {
            var widgetType = ""
            // The expense kind selects both the widget type and the LiveData that receives the result
            when (this.kind) {
                0 -> {
                    targetLiveData = this.dashboard.variableExpense
                    widgetType = "variable_expense"
                }
                1 -> {
                    targetLiveData = this.dashboard.fixedExpense
                    widgetType = "fix_expense"
                }
                2 -> {
                    targetLiveData = this.dashboard.costDistribution
                    widgetType = "fleet_expense"
                }
            }
            val response = this.dashboard.api().getDashboardExpense(
                this.dashboard.buildParams(
                    "user_id" to this.dashboard.userSession().getUserId(),
                    "from_date" to this.fromDate.timeInMillis,
                    "to_date" to this.toDate.timeInMillis,
                    "filter_type" to this.filterType,
                    "widget_type" to widgetType,
                    "company_id" to this.dashboard.companyId,
                    "branch_id" to this.dashboard.branchId,
                    "vehicle_id" to this.dashboard.vehicleId
                )
            )
            if (!response.isSuccess() || response.data == null) {
                targetLiveData.value = Resource.Error(IllegalStateException(response.message))
                return
            }
            targetLiveData.value = Resource.Success(response.data!!)
        } catch (e: Exception) {
            e.printStackTrace()
            targetLiveData.value = Resource.Error(e)
        }
    }
}

/*
 * Builds request parameters from town, zone, ward and status filter, then requests the SWM today
 * job summary from the view model's repository. It posts the wrapped response, or any exception as
 * Resource.Error, to resultLiveData.
 */
package app.reports

import app.base.Resource
import app.base.ResponseMapperKt.toWrappedResult

internal class RaldeViaSummaryLoader(private val statusFilter: String,
                                      private val viewModel: BaseReportViewModel,
                                      private val townId: String,
                                      private val zoneId: String,
                                      private val wardId: String) {

    suspend fun load() {
        try {
            // A blank filter defaults to 0. Non-numeric text throws NumberFormatException, which
            // the catch block reports as Resource.Error.
            val statusFilterValue = if (!statusFilter.isBlank()) statusFilter.toInt() else 0
            val liveData = viewModel.resultLiveData
            val serviceApi = viewModel.getTRepository()
            val requestParams = viewModel.createRequestParams(
                Pair("town_id", townId),
                Pair("zone_id", zoneId),
                Pair("ward_id", wardId),
                Pair("status_filter", statusFilterValue)
            )
            serviceApi.getSwmTodayJobSummary(requestParams).also {
                liveData.postValue(toWrappedResult(it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.resultLiveData.postValue(Resource.Error(e))
        }
    }
}

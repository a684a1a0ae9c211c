package jobfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.models.JobFilterItem

/**
 * Loads the jobs of the user's companies for the job filter dialog (getJobFilter), grouped by
 * company.
 */
class JobViewModel : BaseViewModel() {

    private val jobFilterData = MutableLiveData<ApiResult<ArrayList<JobFilterItem>>>()

    fun getJobFilterData(): LiveData<ApiResult<ArrayList<JobFilterItem>>> = jobFilterData

    /** [companyIds] narrows the jobs to those companies; null asks for all of them. */
    fun fetchJobFilter(companyIds: String? = null) {
        val body = if (companyIds == null) params() else params("company_ids" to companyIds)
        viewModelScope.launch {
            jobFilterData.value = try {
                val response = withContext(Dispatchers.IO) { api.getJobFilter(body) }
                if (response.isSuccess) {
                    ApiResult.Success(response.data ?: ArrayList())
                } else {
                    ApiResult.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                ApiResult.Error(e)
            }
        }
    }
}

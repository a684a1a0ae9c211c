/*
 * Turns one AddExpenseItem into text/plain request bodies and passes them, with its numeric
 * fields, to the addExpense call on the repository that BaseReportViewModel provides. Callers see
 * the outcome only through viewModel.resultLiveData: the mapped response on success, or
 * Resource.Error if building a body or the call throws. Being suspend, upload must run inside a
 * coroutine.
 */
package app.reports

import app.base.Resource
import app.base.ResponseMapperKt.toWrappedResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.AddExpenseItem

internal class ExpenseDataUploader(private val item: AddExpenseItem,
                                   private val viewModel: BaseReportViewModel) {

    suspend fun upload() {
        try {
            // Both stay null when no file path is set, so addExpense then receives null for the
            // file name and file path parts.
            var file1PartBody: RequestBody? = null
            var file1NamePartBody: RequestBody? = null

            // This is a case-insensitive compare with the empty string, and only a non-empty path
            // adds the file parts.
            if (!item.fileAbsolutePath.equals("", true)) {
                val foldername = DateRangeHelper.formatMillis("yyyy-MM-dd", item.fromDate)
                file1NamePartBody = item.fileName.toRequestBody("text/plain".toMediaTypeOrNull())

                // The path is the fromDate day folder plus the file name: a fileName of
                // receipt.jpg becomes "<fromDate as yyyy-MM-dd>/receipt.jpg".
                val name = foldername + "/" + item.fileName
                file1PartBody = name.toRequestBody("text/plain".toMediaTypeOrNull())
            }

            val descriptionPartBody = item.description
                .toRequestBody("text/plain".toMediaTypeOrNull())

            val objectIdPartBody = item.objectId
                .toRequestBody("text/plain".toMediaTypeOrNull())

            val branchIdPartBody = item.branchId
                .toRequestBody("text/plain".toMediaTypeOrNull())

            val companyIdPartBody = item.companyId
                .toRequestBody("text/plain".toMediaTypeOrNull())

            val referenceNumberPartBody = item.referenceNumber
                .toRequestBody("text/plain".toMediaTypeOrNull())

            val locationAddressPartBody = item.locationAddress
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val subTypeNamePartBody = item.subTypeName
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val fuelSourceNamePartBody = item.fuelSourceName
                .toRequestBody("text/plain".toMediaTypeOrNull())
            viewModel.getTRepository().addExpense(
                item.userId, item.projectId,
                3, companyIdPartBody, branchIdPartBody,
                objectIdPartBody, item.categoryId,
                item.typeId, item.subTypeId, subTypeNamePartBody,
                item.amount, descriptionPartBody,
                item.fromDate, item.toDate,
                item.workHour, item.odometer,
                item.filledLiter, item.expenseId,
                referenceNumberPartBody, item.fuelSourceId,
                fuelSourceNamePartBody, item.fuelTypeId,
                locationAddressPartBody, file1NamePartBody,
                file1PartBody, null
            ).also {
                // postValue lets the result be delivered from a background coroutine.
                viewModel.resultLiveData.postValue(toWrappedResult(it))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Any exception, including one from the repository call, is reported here as an error
            // and is not thrown on to the caller.
            viewModel.resultLiveData.postValue(Resource.Error(e))
        }
    }
}

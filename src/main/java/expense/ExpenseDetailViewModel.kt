package expense

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.FuelAndTollExtraItem
import java.io.File
import java.util.Locale

/**
 * Holds the data for the expense detail screen. Each load method launches a coroutine in
 * viewModelScope, calls api() and writes exactly one LiveData, either as Resource.Success or as
 * Resource.Error; exceptions are caught inside the coroutine, so they never reach the caller.
 * insertUpdateExpense is the only method that writes more than one stream: savedTypeData and
 * messageData, plus overviewData when savingType is 3.
 */
class ExpenseDetailViewModel : BaseViewModel() {

    /**
     * Receives the company list as returned by the API, sorted by name. Unlike the branch and
     * vehicle lists, it is not mapped into new DefaultItem objects.
     */
    private val companyData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    private val branchData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    private val vehicleData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    private val subTypeData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    private val messageData = MutableLiveData<Resource<String>>()
    /**
     * Set only after a successful save, and always before messageData. setValue notifies active
     * observers right away, so a message observer that reads this value sees the saving type of
     * the same save.
     */
    private val savedTypeData = MutableLiveData<Int>()
    private val overviewData = MutableLiveData<Resource<ExpenseOverViewItem>>()
    private val expenseTypeData = MutableLiveData<Resource<ArrayList<ExpenseCategoryTypeItem>>>()
    /**
     * The payload type is nullable, so a Success here can carry null and observers must handle
     * that.
     */
    private val fuelAndTollExtraData = MutableLiveData<Resource<FuelAndTollExtraItem?>>()
    private val fuelSourceData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    private val fuelTypesData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()

    /**
     * Like most getters here, this returns the MutableLiveData itself, so callers can also set
     * values on it; only the three fuel getters return read-only LiveData.
     */
    fun getCompanyLiveData(): MutableLiveData<Resource<ArrayList<DefaultItem>>> {
        return companyData
    }

    fun getBranchLiveData(): MutableLiveData<Resource<ArrayList<DefaultItem>>> {
        return branchData
    }

    fun getExpenseTypeLiveData(): MutableLiveData<Resource<ArrayList<ExpenseCategoryTypeItem>>> {
        return expenseTypeData
    }

    fun getFuelAndTollExtraLiveData(): LiveData<Resource<FuelAndTollExtraItem?>> {
        return fuelAndTollExtraData
    }

    fun getFuelSourceLiveData(): LiveData<Resource<ArrayList<DefaultItem>>> {
        return fuelSourceData
    }

    fun getFuelTypesLiveData(): LiveData<Resource<ArrayList<DefaultItem>>> {
        return fuelTypesData
    }

    fun getMessageLiveData(): MutableLiveData<Resource<String>> {
        return messageData
    }

    fun getSavedTypeLiveData(): MutableLiveData<Int> {
        return savedTypeData
    }

    fun getOverviewLiveData(): MutableLiveData<Resource<ExpenseOverViewItem>> {
        return overviewData
    }

    fun getVehicleLiveData(): MutableLiveData<Resource<ArrayList<DefaultItem>>> {
        return vehicleData
    }

    /**
     * Sorts vehicles by number, ignoring case and surrounding spaces, then maps each one to
     * DefaultItem(vehicleId, vehicleNo). For example, " b12" and "A7" compare as "b12" and "a7",
     * so A7 comes first.
     */
    fun loadVehicleData(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val param = params(
                    Pair("company_id", companyId),
                    Pair("is_map_data", false),
                    Pair("branch_id", branchId)
                )
                val response = api().userVehicle(param)
                // A successful response with null data is still reported as an error, and the
                // server message becomes the exception message.
                if (response.isSuccess) {
                    response.data?.let { data ->
                        if (data.size > 1) {
                            // sortWith reorders the list from the response in place before it is
                            // copied into items.
                            data.sortWith { i1, i2 ->
                                i1.vehicleNo.trim()
                                    .lowercase(Locale.ENGLISH)
                                    .compareTo(i2.vehicleNo.trim().lowercase(Locale.ENGLISH))
                            }
                        }
                        val items = ArrayList<DefaultItem>()
                        data.forEach { item ->
                            items.add(DefaultItem(item.vehicleId, item.vehicleNo))
                        }
                        vehicleData.value = Resource.Success(items)
                    } ?: run {
                        vehicleData.value = Resource.Error(IllegalStateException(response.message))
                    }
                } else {
                    vehicleData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleData.value = Resource.Error(e)
            }
        }
    }

    /**
     * Same flow as loadVehicleData, but the branch list is requested for the user id stored in
     * sessionHelper() together with the given company id.
     */
    fun loadBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                val response = api().getBranches(sessionHelper().getUserId(), companyId)
                if (response.isSuccess) {
                    response.data?.let { data ->
                        if (data.size > 1) {
                            data.sortWith { i1, i2 ->
                                i1.branchName.trim()
                                    .lowercase(Locale.ENGLISH)
                                    .compareTo(
                                        i2.branchName.trim()
                                            .lowercase(Locale.ENGLISH)
                                    )
                            }
                        }
                        val items = ArrayList<DefaultItem>()
                        data.forEach { item ->
                            items.add(DefaultItem(item.branchId.toInt(), item.branchName))
                        }
                        branchData.value = Resource.Success(items)
                    } ?: run {
                        branchData.value = Resource.Error(IllegalStateException(response.message))
                    }
                } else {
                    branchData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                branchData.value = Resource.Error(e)
            }
        }
    }

    /**
     * Sends only the default params(). The sorted list goes to companyData unchanged, so observers
     * get the same objects as the response.
     */
    fun loadCompanyData() {
        viewModelScope.launch {
            try {
                val response = api().getCompanies(params())
                if (response.isSuccess) {
                    response.data?.let { data ->
                        if (data.size > 1) {
                            data.sortWith { i1, i2 ->
                                i1.name.trim()
                                    .lowercase(Locale.ENGLISH)
                                    .compareTo(i2.name.trim().lowercase(Locale.ENGLISH))
                            }
                        }
                        companyData.value = Resource.Success(data)
                    } ?: run {
                        companyData.value = Resource.Error(IllegalStateException(response.message))
                    }
                } else {
                    companyData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyData.value = Resource.Error(e)
            }
        }
    }

    /**
     * Expense types are passed through as received, with no sorting or mapping.
     */
    fun loadExpenseTypes(companyId: Int) {
        viewModelScope.launch {
            try {
                val param = params(Pair("company_id", companyId))
                val response = api().getExpenseTypes(param)
                if (response.isSuccess) {
                    response.data?.let { data ->
                        expenseTypeData.value = Resource.Success(data)
                    } ?: run {
                        expenseTypeData.value = Resource.Error(IllegalStateException(response.message))
                    }
                } else {
                    expenseTypeData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                expenseTypeData.value = Resource.Error(e)
            }
        }
    }

    /**
     * Uploads an expense as a multipart request, with an optional attached file. savingType is
     * sent to the API and also decides whether overviewData is updated. When there is no file, the
     * three attachment values stay null.
     */
    fun insertUpdateExpense(context: Context, savingType: Int, data: AddExpenseItem) {
        viewModelScope.launch {
            try {
                // Every string field is wrapped as a text/plain request body with this media type.
                val mediaType = "text/plain".toMediaTypeOrNull()

                var attachmentName: RequestBody? = null
                var path: RequestBody? = null
                var part: MultipartBody.Part? = null
                // A case-insensitive comparison with the empty string amounts to an emptiness
                // check. Any non-empty path is treated as a file to attach, without checking that
                // the file exists.
                if (!data.fileAbsolutePath.equals("", true)) {
                    val file = File(data.fileAbsolutePath)
                    // The server path is fromDate formatted as yyyy-MM-dd, then "/", then
                    // fileName, so attachments are grouped by the expense's start day.
                    path = StringBuilder().apply {
                        append(DateRangeHelper.formatMillis("yyyy-MM-dd", data.fromDate))
                            .append("/")
                            .append(data.fileName)
                    }.toString().toRequestBody(mediaType)
                    attachmentName = data.fileName.toRequestBody(mediaType)

                    if (!data.isImage) {
                        part = MultipartBody.Part.createFormData(
                            "data",
                            file.name,
                            file.asRequestBody(
                                if (data.isImage) {
                                    "image/*".toMediaTypeOrNull()
                                } else {
                                    "*/*".toMediaTypeOrNull()
                                }
                            )
                        )
                    } else {
                        var compressedFile: File? = null
                        // Compression runs on the IO dispatcher so the main thread stays free; its
                        // result is handed out through the outer var.
                        withContext(Dispatchers.IO) {
                            compressedFile = Compressor.compress(context, file)
                        }
                        // The part is built only when compressedFile is non-null. It uses the
                        // original file's name but the compressed file's bytes.
                        compressedFile?.let {
                            part = MultipartBody.Part.createFormData(
                                "data",
                                file.name,
                                it.asRequestBody("image/*".toMediaTypeOrNull())
                            )
                        }
                    }
                }
                // Numeric and id fields are passed as they are, while text fields are wrapped as
                // text/plain bodies. attachmentName, path and part may each be null when nothing
                // is attached.
                val response = api().addExpense(
                    data.userId,
                    data.projectId,
                    savingType,
                    data.companyId.toRequestBody(mediaType),
                    data.branchId.toRequestBody(mediaType),
                    data.objectId.toRequestBody(mediaType),
                    data.categoryId,
                    data.typeId,
                    data.subTypeId,
                    data.subTypeName.toRequestBody(mediaType),
                    data.amount,
                    data.description.toRequestBody(mediaType),
                    data.fromDate,
                    data.toDate,
                    data.workHour,
                    data.odometer,
                    data.filledLiter,
                    data.expenseId,
                    data.referenceNumber.toRequestBody(mediaType),
                    data.fuelSourceId,
                    data.fuelSourceName.toRequestBody(mediaType),
                    data.fuelTypeId,
                    data.locationAddress.toRequestBody(mediaType),
                    attachmentName,
                    path,
                    part
                )
                if (response.isSuccess) {
                    // The saving type is recorded before the message is posted, so message
                    // observers can read it.
                    savedTypeData.value = savingType
                    // A null server message becomes an empty string, so a successful save always
                    // produces a Success message.
                    messageData.value = Resource.Success(response.message ?: "")
                    // saving type 3 also refreshes the overview
                    if (savingType == 3) {
                        // If the response carries no data, overviewData keeps its previous value.
                        response.data?.let {
                            overviewData.value = Resource.Success(it)
                        }
                    }
                } else {
                    // On failure, the message stream gets an error and the saved-type stream is
                    // left untouched.
                    messageData.value = Resource.Error(IllegalStateException(response.message))
                    if (savingType == 3) {
                        overviewData.value = Resource.Error(IllegalStateException(response.message))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                messageData.value = Resource.Error(e)
                // The overview stream gets the error here only for saving type 3, like the
                // failed-response branch.
                if (savingType == 3) {
                    overviewData.value = Resource.Error(e)
                }
            }
        }
    }

    /**
     * Requests the extra fuel and toll values for the chosen date, expense type and vehicle.
     * postValue is used here and in the two fuel loaders below, so the update reaches observers
     * later on the main thread, and when several posts happen in quick succession only the last
     * one may be delivered.
     */
    fun loadExtraDataOnFuelAndTollDateSelect(
        selectedDate: String,
        expenseTypeId: Int,
        vehicleId: Int
    ) {
        viewModelScope.launch {
            try {
                val param = params(
                    Pair("date_time", selectedDate),
                    Pair("expense_type_id", expenseTypeId),
                    Pair("vehicle_id", vehicleId)
                )
                // toResult converts the API response into the Resource that observers receive.
                fuelAndTollExtraData.postValue(toResult(api().getFuelAndTollExtraData(param)))
            } catch (e: Exception) {
                e.printStackTrace()
                fuelAndTollExtraData.postValue(Resource.Error(e))
            }
        }
    }

    /**
     * Loads the fuel sources for one company. Failures are posted as Resource.Error, the same way
     * as the other fuel streams.
     */
    fun loadFuelSource(companyId: Int) {
        viewModelScope.launch {
            try {
                fuelSourceData.postValue(
                    toResult(api().getFuelSources(params(Pair("company_id", companyId))))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                fuelSourceData.postValue(Resource.Error(e))
            }
        }
    }

    /**
     * Loads fuel types using only the default params(), through the getFuelTypes2 endpoint.
     */
    fun loadFuelTypes() {
        viewModelScope.launch {
            try {
                fuelTypesData.postValue(toResult(api().getFuelTypes2(params())))
            } catch (e: Exception) {
                e.printStackTrace()
                fuelTypesData.postValue(Resource.Error(e))
            }
        }
    }

}

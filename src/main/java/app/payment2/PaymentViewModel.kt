/*
 * Holds the state of the payment screens and loads it from the API. Each fetch method starts a
 * coroutine in viewModelScope and builds request parameters from stored preferences plus the
 * admin, reseller and company ids it is given. It writes the outcome as a Result into its own
 * MutableLiveData, which the screens observe. Several fetches reset their LiveData to null after
 * posting the outcome, so observers must accept null. Selection, spinner and form fields are held
 * here for the screens to set and read; of the methods here, only loadContactInfo writes any of
 * them, and only the three contact fields.
 */
package app.payment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Result
import app.base.toResult
import java.util.ArrayList
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem

class PaymentViewModel : BaseViewModel() {

    /**
     * Result of the payment-info request: the Loading value first, then the converted response or
     * a Failure. No method here clears it, so a later observer still receives the last outcome.
     */
    val paymentInfo = MutableLiveData<Result<PaymentInfo>>()
    val paymentVehicles = MutableLiveData<Result<PaymentVehicleItem>>()
    /**
     * These two are separate from prefs.tariffPlanId, which is the value fetchPaymentInfo and
     * loadContactInfo actually send.
     */
    val tariffPlanId = MutableLiveData<Int>()
    val selectedPlanId = MutableLiveData<Int>()
    val selectedAdminId = MutableLiveData<String>()
    val selectedResellerId = MutableLiveData<String>()
    val vehicleIdText = MutableLiveData<String>()
    val paymentIdText = MutableLiveData<String>()
    val paymentVehicleSelect = MutableLiveData<PaymentVehicleSelect>()
    val paymentGatewayResult = MutableLiveData<Result<JsonObject>>()
    /**
     * Billing amount outcome. No Loading value is posted before the request.
     */
    val billingAmountResult = MutableLiveData<Result<JsonObject>>()
    /**
     * Outcome of the online-payment redirect request, set to the result and then to null.
     */
    val webPageResult = MutableLiveData<Result<JsonObject>>()
    val adminIdText = MutableLiveData<String>()
    val resellerIdText = MutableLiveData<String>()
    val companyIdText = MutableLiveData<String>()

    /**
     * Lists for the admin, reseller and company spinners, each going from Loading to Success or
     * Failure.
     */
    val adminItems = MutableLiveData<Result<ArrayList<AdminItem>>>()
    val resellerItems = MutableLiveData<Result<ArrayList<ResellerItem>>>()
    val companyItems = MutableLiveData<Result<ArrayList<CompanyDataItem>>>()
    /**
     * The chosen entry of each spinner, kept apart from the item lists above.
     */
    val adminSpinner = MutableLiveData<SpinnerItem>()
    val resellerSpinner = MutableLiveData<SpinnerItem>()
    val companySpinner = MutableLiveData<SpinnerItem>()

    /** The payer's contact as typed or loaded (offline and post-paid forms refill their fields from these). */
    val userName = MutableLiveData<String>()
    val userEmail = MutableLiveData<String>()
    val userMobile = MutableLiveData<String>()

    /** The offline form's picks: payment method (id and name) and duration id. */
    val paymentMethodId = MutableLiveData<Int?>()
    val paymentMethodName = MutableLiveData<String?>()
    val durationId = MutableLiveData<Int?>()

    /** The post-paid form's picks: payment gateway (id and name) and the payment it builds. */
    val selectedPaymentId = MutableLiveData<Int?>()
    val paymentGatewayName = MutableLiveData<String?>()
    val paymentData = MutableLiveData<PaymentOverviewItem?>()

    /** The steps of an online payment (order, checkout, receipt, summary); the forms clear them when left. */
    val orderData = MutableLiveData<JsonObject?>()
    val checkoutData = MutableLiveData<JsonObject?>()
    val receiptData = MutableLiveData<JsonObject?>()
    val summaryData = MutableLiveData<JsonObject?>()

    /**
     * The ids default to empty strings, so a call with no arguments sends blank admin_id,
     * reseller_id and company_id alongside the preference values.
     */
    fun fetchPaymentInfo(
        adminId: String = "",
        resellerId: String = "",
        companyId: String = ""
    ) {
        // Set before launch so observers see the loading state at once, before the coroutine body
        // runs.
        paymentInfo.value = Result.Value("Loading") // Loading event
        viewModelScope.launch {
            try {
                // The prefs values are read when the coroutine runs, so a change to prefs between
                // calls is picked up by the next request.
                val response = api.getPaymentInfo(
                    createParams(
                        "payment_type" to prefs.paymentType,
                        "payment_mode" to prefs.paymentMode,
                        "tariff_plan_id" to prefs.tariffPlanId,
                        "currency_unit" to prefs.currencyUnit,
                        "gateway_category_id" to prefs.gatewayCategoryId,
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId
                    )
                )
                // toResult decides success or failure from the response.
                paymentInfo.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one thrown by toResult, becomes a Failure, so observers
                // leave the loading state.
                paymentInfo.value = Result.Failure(e) // error event
            }
        }
    }

    /**
     * The payer's contact for the chosen admin, reseller and company: the name, email and mobile of
     * that company's payment info. Empty values are left out so what the user typed stays.
     */
    fun loadContactInfo(adminId: String, resellerId: String, companyId: String) {
        // Unlike fetchPaymentInfo, this posts no loading or error state to paymentInfo; it sends
        // the same request only to refill the contact fields.
        viewModelScope.launch {
            try {
                val response = api.getPaymentInfo(
                    createParams(
                        "payment_type" to prefs.paymentType,
                        "payment_mode" to prefs.paymentMode,
                        "tariff_plan_id" to prefs.tariffPlanId,
                        "currency_unit" to prefs.currencyUnit,
                        "gateway_category_id" to prefs.gatewayCategoryId,
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId
                    )
                )
                // Data is used only when isSuccess holds. For example, a success with a non-empty
                // name, an empty email and a null mobile sets userName only, and userEmail and
                // userMobile keep their values.
                response.data?.takeIf { response.isSuccess }?.let { info ->
                    info.name?.takeIf { it.isNotEmpty() }?.let { userName.value = it }
                    info.email?.takeIf { it.isNotEmpty() }?.let { userEmail.value = it }
                    info.mobileNo?.takeIf { it.isNotEmpty() }?.let { userMobile.value = it }
                }
            } catch (e: Exception) {
                // Errors are only printed, and the contact fields stay as they were.
                e.printStackTrace()
            }
        }
    }

    fun fetchPaymentVehicles(
        adminId: String, resellerId: String, companyId: String
    ) {
        paymentVehicles.value = Result.Value("Loading") // Loading event
        viewModelScope.launch {
            try {
                // Only payment_type comes from prefs here, unlike the payment-info request, which
                // also sends mode, plan, currency and gateway category.
                val response = api.getPaymentVehicle(
                    createParams(
                        "payment_type" to prefs.paymentType,
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId,
                    )
                )

                paymentVehicles.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                paymentVehicles.value = Result.Failure(e) // error event
            }
        }
    }

    /**
     * adminId is nullable and is passed as is to getResellers, together with the stored user id
     * converted to a string.
     */
    fun fetchResellerData(adminId: String?) {
        resellerItems.value = Result.Value("Loading") // Loading event
        viewModelScope.launch {
            try {
                val response = api.getResellers(prefs.userId.toString(), adminId)
                // A success with null data is still reported as a Failure carrying the response
                // message, the same as a non-success response.
                if (response.isSuccess) {
                    response.data?.let {
                        resellerItems.value = Result.Success(it) //success event
                    } ?: run {
                        resellerItems.value =
                            Result.Failure(IllegalStateException(response.message)) // error event
                    }
                } else {
                    resellerItems.value =
                        Result.Failure(IllegalStateException(response.message)) // error event
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resellerItems.value = Result.Failure(e) // error event
            }
            // Runs after both paths, once the outcome has been set. viewModelScope uses the main
            // dispatcher, so setValue hands the outcome to active observers before this null
            // replaces it. An observer attached later sees null rather than an old list.
            resellerItems.value = null
        }
    }


    /**
     * Posts no loading state: webPageResult goes straight to the outcome and then to null.
     */
    fun fetchWebPage(requestData: PaymentOverviewItem) {
        viewModelScope.launch {
            try {
                // recharge_for, currency_unit, payment_mode and payment_type come from prefs, and
                // every other value comes from requestData. Any exception while building these,
                // such as from the toInt conversions, is caught below and reported as a Failure.
                val params = createParams(
                    "admin_entity_id" to requestData.adminId,
                    "reseller_entity_id" to requestData.resellerId,
                    "company_id" to requestData.companyId,
                    "recharge_for" to prefs.rechargeFor,
                    "bill_amount" to requestData.billAmount,
                    "name" to requestData.name,
                    "email" to requestData.email,
                    "mobile_no" to requestData.mobileNo,
                    "duration_id" to requestData.durationId.toInt(),
                    "vehicle_ids" to requestData.vehicleId,
                    "currency_unit" to prefs.currencyUnit,
                    "payment_method" to requestData.paymentId.toInt(),
                    "payment_gateway" to requestData.paymentGatewayName,
                    "payment_mode" to prefs.paymentMode,
                    "billing_history_id" to requestData.billingHistoryId,
                    "payment_type" to prefs.paymentType,
                )

                val response = api.redirectToOnlinePayment(params)
                webPageResult.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                webPageResult.value = Result.Failure(e)
            }
            // Cleared after the outcome in the same way as resellerItems, so the redirect result
            // is not delivered again to an observer that attaches later.
            webPageResult.value = null
        }
    }

    /**
     * Requests the admin list for the stored user id only; no admin, reseller or company filter is
     * sent.
     */
    fun fetchAdminData() {
        adminItems.value = Result.Value("Loading") // Loading event
        viewModelScope.launch {
            try {
                val response =
                    api.getAdmins(prefs.userId.toString())
                // As with resellers, a success without data becomes a Failure with the response
                // message.
                if (response.isSuccess) {
                    response.data?.let {
                        adminItems.value = Result.Success(it) //success event
                    } ?: run {
                        adminItems.value =
                            Result.Failure(IllegalStateException(response.message)) // error event
                    }
                } else {
                    adminItems.value =
                        Result.Failure(IllegalStateException(response.message)) // error event
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adminItems.value = Result.Failure(e) // error event
            }
        }
        adminItems.value = null // consumed
    }

    /**
     * The ids default to "0" here, whereas fetchPaymentInfo defaults them to empty strings.
     */
    fun fetchBillingAmount(
        durationId: Int, vehicleId: String, paymentId: String,
        adminId: String = "0", resellerId: String = "0", companyId: String = "0",
    ) {
        viewModelScope.launch {
            try {
                // paymentId is sent as gateway_category_id, while durationId and vehicleId go
                // under their own keys.
                val params = createParams(
                    "duration_id" to durationId,
                    "vehicle_id" to vehicleId,
                    "payment_type" to prefs.paymentType,
                    "currency_unit" to prefs.currencyUnit,
                    "gateway_category_id" to paymentId,
                    "admin_id" to adminId,
                    "reseller_id" to resellerId,
                    "company_id" to companyId,
                )
                val response = api.getBillingAmount(params)

                billingAmountResult.value = response.toResult()
                // Only the success path clears the value, so a Failure set in the catch stays on
                // billingAmountResult and is seen again by a new observer.
                billingAmountResult.value = null
            } catch (e: Exception) {
                e.printStackTrace()
                // The Failure set here is not followed by a null, unlike the success path above.
                billingAmountResult.value = Result.Failure(e) // error event
            }

        }

    }

    /**
     * Loads companies for the stored user id, passing adminId as given and a fixed "0" as the
     * third argument.
     */
    fun fetchCompanyData(adminId: String?) {
        companyItems.value = Result.Value("Loading") // Loading event
        viewModelScope.launch {
            try {
                val response = api.getCompany(prefs.userId.toString(), adminId, "0")
                // A success with null data and a non-success response both end as a Failure
                // holding response.message.
                if (response.isSuccess) {
                    response.data?.let {
                        companyItems.value = Result.Success(it) //success event
                    } ?: run {
                        companyItems.value =
                            Result.Failure(IllegalStateException(response.message)) // error event
                    }
                } else {
                    companyItems.value =
                        Result.Failure(IllegalStateException(response.message)) // error event
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyItems.value = Result.Failure(e) // error event
            }
            // Clears the list after the outcome, as fetchResellerData does, so observers must skip
            // the null.
            companyItems.value = null // consumed
        }

    }


}

/*
 * Builds and submits a rental invoice for the vehicles passed in the launching Intent. init reads
 * the vehicle ids, numbers and invoice id, sets up the date format and picker, then calls
 * loadInvoiceData, which fetches the invoice, fills the form and calls loadRentCharges and
 * highlightOutsideVehicles. Picking a new rent or return date goes through onDateRangeSelected,
 * which checks the range and reloads the charges. The save item checks the total and asks for
 * confirmation when some vehicles are flagged as outside; generateInvoice then renders a PDF,
 * uploads it with the invoice fields and opens the export dialog to view or email it. All these
 * steps share invoiceData, both pairs of calendars and format, and format must be set before any
 * server date is parsed.
 */
package welratec.trakzee.vor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import app.api.ApiResponse
import com.google.gson.JsonObject
import app.binding.ActivityInvoiceBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.base.ApiCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.vor.activity.InvoicePdfGenerator
import app.ui2.BaseActivity
import app.ui2.DateRangePickerDialog
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as its own DateRangePickerDialog listener, so rent and return dates picked in the shared
 * picker come back through onDateRangeSelected.
 */
class InvoiceActivity :
    BaseActivity<ActivityInvoiceBinding>(ActivityInvoiceBinding::inflate),
    DateRangePickerDialog.DatePickerListener {
    /**
     * Stays null until loadInvoiceData succeeds. generateInvoice, loadRentCharges,
     * showExportDialog and sendInvoiceEmail use !! on it or its fields, so they throw if it or
     * those fields are still null.
     */
    private var invoiceData: InvoiceDataModel? = null
    private var dateRangePicker: DateRangePickerDialog? = null
    /**
     * rentCalendar and returnCalendar hold the accepted dates. They are shown in the form and sent
     * to the server.
     */
    private var rentCalendar : Calendar =Calendar.getInstance()
    private var returnCalendar : Calendar =Calendar.getInstance()
    /**
     * Comes from the comma-separated "vehicle_id" extra. A missing or empty extra splits to a
     * one-element list holding "", so the size sent with the invoice is then 1.
     */
    private var vehicleIds: List<String> = emptyList()
    /**
     * Paired with vehicleIds by index in init. The "vehicle_number" extra must therefore have no
     * more entries than "vehicle_id", or the lookup vehicleIds[index] goes out of range.
     */
    private var vehicleNumbers: List<String> = emptyList()
    private var invoiceId = 0
    /**
     * Set once the PDF has been written. openPdf falls back to a path on external storage while
     * this is still null.
     */
    private var pdfFile: File?=null
    /**
     * Kept so a successful upload can hide the save action and stop the same invoice from being
     * submitted twice.
     */
    private var saveMenuItem: MenuItem? = null
    /**
     * Tells onDateRangeSelected whether the single date just picked is the rent date (true) or the
     * return date (false).
     */
    private var pickingRentDate: Boolean = false
    /**
     * Built in init from the preferred date format plus getTimePattern. It parses the server's
     * rentTime and returnTime and formats the dates shown in the form, so those strings must match
     * the user's pattern.
     */
    private lateinit var format: SimpleDateFormat
    /**
     * Ids the server reports in the comma-separated vehicleId field, with empty pieces removed. If
     * any are present, saving first shows the place-order confirmation, and these vehicles are
     * listed first in red.
     */
    private var outsideVehicleIds: List<String> = emptyList()
    private val vehicleNumberById = mutableMapOf<String, String>()
    /**
     * calRent and calReturn are the candidate dates while picking. They become rentCalendar and
     * returnCalendar only after validateDateRange accepts them.
     */
    private var calRent: Calendar = Calendar.getInstance()
    private var calReturn: Calendar = Calendar.getInstance()



    /**
     * Only called after a successful upload. It offers to open the generated PDF or email it, and
     * has no way to close except the cancel button.
     */
    private fun showExportDialog() {
        val li = LayoutInflater.from(this)
        val view = li.inflate(com.gentrax.gentrax.R.layout.lay_vor_generate_ivoice_dialog, null)
        val builder = MaterialAlertDialogBuilder(this, com.gentrax.gentrax.R.style.MyDialogStyle).apply {
            setCancelable(false)
            setView(view)
            setTitle(getString(com.gentrax.gentrax.R.string.export_as))
        }
        // Declared before the builder's cancel lambda so that lambda can read the dialog. The
        // assignment happens before any button can be pressed.
        var dialog: AlertDialog? = null
        val btnSavePdf = view.findViewById<View>(com.gentrax.gentrax.R.id.btnSavePdf) as AppCompatButton
        val btnSendEmail = view.findViewById<View>(com.gentrax.gentrax.R.id.btnSendEmail) as AppCompatButton
        // The email button appears only when the address is neither empty nor the placeholder
        // "--". The !! throws if invoiceData or its email is null.
        if (!invoiceData?.email!!.equals("", ignoreCase = true) && !invoiceData?.email!!.equals("--", ignoreCase = true)) {
            btnSendEmail.visibility = View.VISIBLE
        } else {
            btnSendEmail.visibility = View.GONE
        }

        btnSavePdf.setOnClickListener {
            openPdf(it)
        }

        btnSendEmail.setOnClickListener {
            onSendEmailClicked(it)
        }

        builder.setNegativeButton(getString(com.gentrax.gentrax.R.string.cancel)) { di, i ->
            onExportCancelled(dialog, di, i)
        }
        builder.setCancelable(false)
        dialog = builder.create().apply {
            show()
        }
    }

    /**
     * Uses the PDF made by generateInvoice and shares it through FileProvider with the authority
     * "<package>.provider". That authority must match a provider declared for the app.
     */
    private fun openPdf(view: View) {
        val targetPdf =
            File(Environment.getExternalStorageDirectory(), "Invoice${invoiceData?.invoiceNumber}.pdf")
        val intent = Intent(Intent.ACTION_VIEW)
        val authority = applicationContext.packageName + ".provider"
        intent.setDataAndType(
            FileProvider.getUriForFile(
                this,
                authority,
                pdfFile ?: targetPdf
            ), "application/pdf"
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser lets the user pick a PDF viewer. If no app can handle it, the catch below
        // shows a toast instead of crashing.
        val file = Intent.createChooser(intent, "Open File")
        try {
            startActivity(file)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(com.gentrax.gentrax.R.string.please_install_a_pdf_reader))
        }
    }

    private fun onSendEmailClicked(view: View) = sendInvoiceEmail()

    /**
     * Sets RESULT_OK because this dialog only appears after the server accepted the invoice, then
     * closes the screen.
     */
    private fun onExportCancelled(dialog: AlertDialog?, di: DialogInterface, i: Int) {
        setResult(Activity.RESULT_OK)
        finish()
        dialog?.dismiss()
    }

    /**
     * Does nothing until invoiceData is loaded. The PDF is generated with the current total
     * amount, and the upload only starts from the generator's callback, once the file path is
     * known.
     */
    private fun generateInvoice() {
        if (invoiceData != null) {
            val pdfGenerator = InvoicePdfGenerator(this)
            pdfGenerator.generate(invoiceData!!, binding.etTotalAmount.valueText, object :
                InvoicePdfGenerator.Callback {
                override fun onPdfCreated(path: String) {
                    pdfFile = File(Uri.fromFile(File(path)).path)
                    // The PDF goes up as multipart field "data" under the file's own name.
                    val pdfBody: MultipartBody.Part? = pdfFile?.let { file ->
                        val requestFile = File(file.absolutePath).asRequestBody(
                            "application/pdf".toMediaTypeOrNull()
                        )
                        MultipartBody.Part.createFormData("data", file.name, requestFile)
                    }
                    // Same pattern as format in init, so the uploaded rent and return times use
                    // the user's display format. loadRentCharges uses a fixed pattern instead.
                    val dateTimeFormat =
                        preferences.dateFormat + " " + getTimePattern(preferences.timeFormat.equals("24", ignoreCase = true))
                    // With location off, the PDF is still written but nothing is uploaded;
                    // enableLocation is called instead.
                    if (isLocationEnabled()) {
                        showLoading()
                        val requestParameter = JsonObject().apply {
                            addProperty("vehicle_data", invoiceData?.vehicleData)
                        }

                        vtsService.generateVorInvoice(
                            invoiceId,
                            buildTextBody(DateRangeHelper.formatMillis(dateTimeFormat,rentCalendar.timeInMillis)),
                            buildTextBody(DateRangeHelper.formatMillis(dateTimeFormat,returnCalendar.timeInMillis)),
                            binding.etTotalAmount.valueText!!.toDouble(),
                            buildTextBody(requestParameter.toString()),
                            invoiceData!!.companyLogoImageId!!,
                            buildTextBody(invoiceData!!.address!!),
                            buildTextBody(invoiceData!!.initialRentDuration!!),
                            binding.etTax.valueText!!.toDouble(),
                            buildTextBody(invoiceData!!.type!!),
                            buildTextBody(invoiceData!!.travelDuration!!),
                            binding.etCharges.valueText!!.toDouble(),
                            buildTextBody(invoiceData!!.contactNo!!),
                            invoiceData!!.diffrenceAmount!!,
                            buildTextBody(invoiceData!!.name!!),
                            invoiceData!!.initialPayment!!,
                            vehicleIds.size,
                            buildTextBody(invoiceData!!.email!!),
                            buildTextBody(invoiceData!!.travelDistance!!),
                            buildTextBody(invoiceData!!.vehicleName!!),
                            pdfBody,
                            buildTextBody(invoiceData!!.duration!!)
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :
                                Observer<ApiResponse<VorGenerateInvoiceItem>> {
                                override fun onComplete() {}
                                override fun onSubscribe(d: Disposable) {}

                                override fun onNext(response: ApiResponse<VorGenerateInvoiceItem>) {
                                    hideLoading()
                                    // On success, hiding the save item and setting RESULT_OK
                                    // happen before the export dialog opens, so cancelling that
                                    // dialog ends the screen with the invoice already recorded.
                                    if (response.isSuccess) {
                                        saveMenuItem?.isVisible = false
                                        setResult(Activity.RESULT_OK)
                                        showExportDialog()
                                    } else {
                                        // Shows the server's message when it sent one, otherwise a
                                        // generic try-again text.
                                        response.message?.let { showToast(it) }
                                            ?: showToast(getString(com.gentrax.gentrax.R.string.try_again))
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    hideLoading()
                                    showServerError()
                                }
                            })
                    } else {
                        enableLocation()
                    }
                }

            })
        }
    }

    /**
     * Sends a null value as an empty text/plain part, so optional invoice fields never fail the
     * multipart request.
     */
    private fun buildTextBody(value: String?): RequestBody {
        return (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * Fetches the invoice for this user, invoiceId and the comma-joined vehicle ids, then fills
     * the read-only fields of the form.
     */
    private fun loadInvoiceData() {
        if (isLocationEnabled()) {
            showLoading()
            vtsService.getInvoiceBillData(preferences.userId.toString(),invoiceId, vehicleIds.joinToString(","))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<InvoiceDataModel>>(this) {
                    override fun onSuccess(response: ApiResponse<InvoiceDataModel>) {
                        // invoiceData is assigned first because loadRentCharges and
                        // highlightOutsideVehicles read it and outsideVehicleIds.
                        invoiceData = response.data
                        outsideVehicleIds =
                            response.data?.vehicleId!!.split(",").filter { it.isNotEmpty() }
                        binding.tvInvoiceNumber.valueText = invoiceData?.invoiceNumber.toString()
                        binding.tvName.valueText = invoiceData?.name!!
                        binding.tvEmail.valueText = invoiceData?.email!!
                        binding.tvContactNo.valueText = invoiceData?.contactNo!!
                        binding.tvAddress.valueText = invoiceData?.address!!
                        binding.tvInitialRentDuration.valueText = invoiceData?.initialRentDuration!!
                        binding.tvDuration.valueText = invoiceData?.duration!!
                        binding.tvTravelDuration.valueText = invoiceData?.travelDuration!!
                        binding.tvTravelDistance.valueText = invoiceData?.travelDistance!!
                        binding.etInitialPayment.valueText = invoiceData?.initialPayment.toString()
                        binding.tvRentTime.valueText = invoiceData?.rentTime!!
                        binding.tvReturnTime.valueText = invoiceData?.returnTime!!
                        // Both the accepted and candidate calendars start from the server's times.
                        // format.parse throws if a time does not match the user's date and time
                        // pattern.
                        rentCalendar.time = format.parse(invoiceData?.rentTime)
                        returnCalendar.time = format.parse(invoiceData?.returnTime)
                        calRent.time = format.parse(invoiceData?.rentTime)
                        calReturn.time = format.parse(invoiceData?.returnTime)
                        // Runs only after the calendars hold the server's dates, because the
                        // charge request is built from rentCalendar and returnCalendar.
                        loadRentCharges()
                        highlightOutsideVehicles()
                    }
                })
        } else {
            enableLocation()
        }
    }

    private fun getTimePattern(is24Hour: Boolean): String {
        // The "24" setting gives HH (0-23 hours); otherwise h (1-12 hours) with the AM/PM marker.
        return if (is24Hour) "HH:mm:ss" else "h:mm:ss a"
    }

    /**
     * Uses whole-unit truncation. A return 90 minutes after rent gives hours 1 and passes. A
     * return 2 minutes before gives hours 0 and minutes -2, so it fails with a toast. A return 30
     * seconds before gives minutes 0 and still passes.
     */
    private fun validateDateRange(calendarRent: Calendar, calendarReturn:Calendar): Boolean {
        val diff = calendarReturn.timeInMillis - calendarRent.timeInMillis
        val minutes = diff / (60 * 1000)
        val hours = diff / (60 * 60 * 1000)
        return if (hours <= 0) {
            if (minutes >= 0) {
                return true
            } else {
                showToast(getString(com.gentrax.gentrax.R.string.to_date_must_be_grater_then_from_date))
                return false
            }
        } else
            return true
    }
    /**
     * Shown by the save action when outsideVehicleIds is not empty. Yes generates the invoice; No
     * only closes the dialog and leaves the form unchanged.
     */
    private fun showPlaceOrderDialog() {
        val builder = MaterialAlertDialogBuilder(this, com.gentrax.gentrax.R.style.MyDialogStyle).apply {
            setTitle(getString(com.gentrax.gentrax.R.string.place_order))
            setMessage(getString(com.gentrax.gentrax.R.string.out_side_dialog_messege))
        }
        var dialog: AlertDialog? = null
        builder.setPositiveButton(getString(com.gentrax.gentrax.R.string.yes)) { di, i ->
            onPlaceOrderConfirmed(dialog, di, i)
        }
        builder.setNegativeButton(getString(com.gentrax.gentrax.R.string.no)) { di, i ->
            onPlaceOrderCancelled(dialog, di, i)
        }
        builder.setCancelable(false)
        dialog = builder.create().apply {
            show()
        }
    }

    private fun onPlaceOrderConfirmed(dialog: AlertDialog?, di: DialogInterface, i: Int) {
        dialog?.dismiss()
        generateInvoice()
    }

    private fun onPlaceOrderCancelled(dialog: AlertDialog?, di: DialogInterface, i: Int) {
        dialog?.dismiss()
    }

    /**
     * Asks the server to email invoice invoiceId to the customer's address. Like the other calls,
     * it needs location enabled, and invoiceData.email must be non-null.
     */
    private fun sendInvoiceEmail() {
        if (isLocationEnabled()) {
            showLoading()
            vtsService.sendEmailInvoice(
                preferences.userId.toString(),
                invoiceData?.email!!,
                invoiceId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    Observer<ApiResponse<JsonObject>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: ApiResponse<JsonObject>) {
                        hideLoading()
                        if (response.isSuccess) {
                            showToast(getString(com.gentrax.gentrax.R.string.email_sent_successfully))
                        } else {
                            // Falls back to the generic server error when the failed response
                            // carries no message.
                            response.message?.let { showToast(it) }
                                ?: showServerError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        showServerError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    // Lists the outside vehicles first and colours them red
    private fun highlightOutsideVehicles() {
        // Vehicles keep their vehicleIds order within each group. An id missing from
        // vehicleNumberById contributes a null name.
        val outsideVehicleNames: MutableList<String?> = ArrayList()
        val insideVehicleNames: MutableList<String?> = ArrayList()
        for (id in vehicleIds) {
            val name = vehicleNumberById[id]
            if (outsideVehicleIds.contains(id)) {
                outsideVehicleNames.add(name)
            } else {
                insideVehicleNames.add(name)
            }
        }
        // Example: ids [a,b,c] with outside [b] give "B,A,C" with "B" red. The middle comma is
        // added only when both groups are non-empty.
        val finalText = TextUtils.join(",", outsideVehicleNames) +
                (if (insideVehicleNames.size > 0 && outsideVehicleNames.size > 0) "," else "") +
                TextUtils.join(",", insideVehicleNames)
        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(finalText)
        // The red span runs from 0 to the length of the joined outside names, so it covers exactly
        // the outside group.
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            0,
            TextUtils.join(",", outsideVehicleNames).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvVehicles.valueTextView?.setText(spannable, TextView.BufferType.SPANNABLE)
    }


    /**
     * Example: null, "" and "0" are rejected with a toast, while "0.0" or "12" pass. A failed
     * charge request also sets the total to "0", which blocks saving.
     */
    private fun validateTotalAmount():Boolean{
        val totalAmount = binding.etTotalAmount.valueText
        return when {
            totalAmount == null || totalAmount.equals("", ignoreCase = true) || totalAmount.equals("0", ignoreCase = true) -> {
                showToast(getString(com.gentrax.gentrax.R.string.enter_total_amount))
                false
            }
            else ->{
                true
            }
        }
    }

    /**
     * Recomputes charges for the accepted dates. Both times are sent in the fixed pattern
     * dd-MM-yyyy HH:mm:ss, return time before rent time, plus the return date alone. It needs
     * invoiceData with type and initialPayment set.
     */
    fun loadRentCharges() {
        showLoading()
        vtsService.getChargesOfRent(
            preferences.userId.toString(),
            vehicleIds.joinToString(","),
            invoiceData!!.type!!,
            true,
            invoiceId,
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", returnCalendar.time),
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", rentCalendar.time),
            DateRangeHelper.formatWithPattern("dd-MM-yyyy",returnCalendar.time),
            invoiceData!!.initialPayment!!,
            ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object :
                    Observer<ApiResponse<VehicleRentItem>> {
                    override fun onComplete() {
                        hideLoading()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registers the subscription with the base activity through addDisposable.
                        addDisposable(d)
                    }

                    override fun onNext(response: ApiResponse<VehicleRentItem>) {
                        hideLoading()
                        if (response.isSuccess) {

                            // Fills the fields that init made read-only. The total stays editable,
                            // and setTeriffPlan stores the whole response on the invoice for the
                            // PDF.
                            binding.etCharges.valueText =
                                response.data?.invoiceData?.charges.toString()
                            binding.etTax.valueText =
                                response.data?.invoiceData?.tax.toString()
                            binding.etTotalAmount.valueText =
                                response.data?.chargeInclTax.toString()
                            binding.etRefundableAmount.valueText =
                                response.data?.invoiceData?.refundableAmount.toString()
                            binding.etPayableAmount.valueText =
                                response.data?.invoiceData?.payableAmount .toString()
                            invoiceData?.setTeriffPlan(response.data)
                        } else {
                            showToast(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // Resets the total so validateTotalAmount blocks saving after failed
                        // charges.
                        binding.etTotalAmount.valueText = "0"
                        showServerError()
                    }
                })
    }

    override fun onDismissed() {

    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // The picker is in single-selection mode, so only calFrom carries the chosen date.
        if (pickingRentDate) {
            calRent = calFrom
        } else {
            calReturn = calFrom
        }
        // On failure calRent/calReturn go back to the last accepted dates, so the next pick is
        // checked against them.
        if (validateDateRange(calRent,calReturn)) {
            returnCalendar = calReturn
            rentCalendar = calRent
            binding.tvRentTime.valueText =  format.format(rentCalendar.time)
            binding.tvReturnTime.valueText = format.format(returnCalendar.time)
            // The invoice keeps the accepted dates, so the PDF generated on save shows them.
            invoiceData?.rentTime = binding.tvRentTime.valueText
            invoiceData?.returnTime = binding.tvReturnTime.valueText
            dateRangePicker?.dismissPicker()
            // New dates change the rent period, so charges, tax and total are fetched again.
            loadRentCharges()
        } else {
            calRent = rentCalendar
            calReturn = returnCalendar
        }
    }

    override fun onReset() {

    }
    /**
     * Must run before any server data arrives. It builds the picker and format and reads the
     * Intent extras, and only then starts loadInvoiceData.
     */
    @SuppressLint("SimpleDateFormat")
    fun init() {
        setupToolbar()
        setHomeIndicator(com.gentrax.gentrax.R.drawable.ic_close_new)
        setTitleText(getString(com.gentrax.gentrax.R.string.invoice))
        dateRangePicker = DateRangePickerDialog(this)
        // The picker reports back to this activity.
        dateRangePicker!!.setListener(this, 31)
        dateRangePicker?.setSingleSelection(true)
        intent.extras?.let {
            this.vehicleNumbers = (intent.getStringExtra("vehicle_number") ?: "").split(",")
            this.vehicleIds =
                (intent.getStringExtra("vehicle_id") ?: "").split(",")
            invoiceId = intent.getIntExtra("invoice", 0)
            vehicleNumbers.forEachIndexed { index, vehicle ->
                vehicleNumberById[vehicleIds[index]] = vehicle
            }
        }
        // Built before loadInvoiceData, because that request's success handler parses the server
        // times with it.
        format = SimpleDateFormat(preferences.dateFormat + " " + getTimePattern(preferences.timeFormat.equals("24", ignoreCase = true)))
        binding.tvRentTime.setOnValueTextViewClick {
            pickingRentDate = true
            // The picker opens on the current accepted date, with time picking off, so only the
            // day changes.
            dateRangePicker?.setDates(rentCalendar, rentCalendar)
            dateRangePicker?.setTimePickerEnabled(false)
            dateRangePicker?.showPicker()
        }

        binding.tvReturnTime.setOnValueTextViewClick {
            pickingRentDate = false
            dateRangePicker?.setDates(returnCalendar, returnCalendar)
            dateRangePicker?.setTimePickerEnabled(false)
            dateRangePicker?.showPicker()
        }
        // These amounts come from the server in loadRentCharges and can't be edited. The total
        // amount is left editable.
        binding.etCharges.valueEditText.isEnabled = false
        binding.etInitialPayment.valueEditText.isEnabled = false
        binding.etTax.valueEditText.isEnabled = false
        binding.etRefundableAmount.valueEditText.isEnabled = false
        binding.etPayableAmount.valueEditText.isEnabled = false
        // Starts at "0" so saving is refused until loadRentCharges fills in a real total.
        binding.etTotalAmount.valueText = "0"
        loadInvoiceData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.gentrax.gentrax.R.menu.menu_setting_save, menu)
        // Kept so generateInvoice can hide the save action after a successful upload.
        saveMenuItem = menu.findItem(com.gentrax.gentrax.R.id.menu_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when(item.itemId) {
        // Closing with the home button finishes without setting a result, unlike the export
        // dialog's cancel.
        android.R.id.home -> {
            finish()
            false
        }
        // Saving needs a valid total. Outside vehicles go through the confirmation dialog first,
        // and the others go straight to generateInvoice.
        com.gentrax.gentrax.R.id.menu_save -> {
            if (validateTotalAmount()) {
                if (outsideVehicleIds.isNotEmpty()) {
                    showPlaceOrderDialog()
                } else {
                    generateInvoice()
                }
            }
            false
        }
        else -> false
    }
}

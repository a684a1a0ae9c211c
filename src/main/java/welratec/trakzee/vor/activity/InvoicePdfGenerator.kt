/*
 * generate draws each label and value pair onto one PdfDocument page, writes the document to a
 * file under filesDir named after the invoice number, and then closes it. It reports the absolute
 * path to the Callback on the calling thread, and only after the write completes. An exception
 * from the write propagates and skips the callback.
 */
package welratec.trakzee.vor.activity

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.gentrax.gentrax.R
import welratec.trakzee.models.InvoiceDataModel
import java.io.File
import java.io.FileOutputStream

/**
 * Writes an invoice as a one-page PDF ("Invoice<number>.pdf" in the app's files) with the
 * invoice's fields, its charges and the total typed, each after its label, one per line, and
 * hands its path to the callback.
 */
class InvoicePdfGenerator(private val context: Context) {

    interface Callback {
        fun onPdfCreated(path: String)
    }

    fun generate(invoice: InvoiceDataModel, totalAmount: String?, callback: Callback) {
        val document = PdfDocument()
        // 595 by 842 points is A4 at 72 points per inch. The 18 rows start at baseline 40 and step
        // 20, so the last row sits at baseline 380.
        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        val paint = Paint().apply { textSize = 12f }
        var y = 40f
        // When teriffPlan or its invoiceData is null, the four charge rows print only their label
        // and an empty value.
        val charges = invoice.teriffPlan?.invoiceData
        listOf(
            R.string.invoice_number to invoice.invoiceNumber, R.string.vehicles to invoice.vehicleName,
            R.string.name to invoice.name, R.string.email to invoice.email, R.string.contact_no to invoice.contactNo,
            R.string.address to invoice.address, R.string.rent_time to invoice.rentTime,
            R.string.return_time to invoice.returnTime, R.string.initial_rent_duration to invoice.initialRentDuration,
            R.string.duration to invoice.duration, R.string.travel_duration to invoice.travelDuration,
            R.string.travel_distance to invoice.travelDistance, R.string.initial_payment to invoice.initialPayment,
            R.string.charges to charges?.charges, R.string.tax to charges?.tax,
            R.string.refundable_amount to charges?.refundableAmount, R.string.payable_amount to charges?.payableAmount,
            R.string.total_amount to totalAmount
        ).forEach { (label, value) ->
            page.canvas.drawText("${context.getString(label)}: ${value ?: ""}", 40f, y, paint)
            // A fixed 20-point step fits the 12-point text; each value is drawn as one line at x
            // 40.
            y += 20f
        }
        document.finishPage(page)
        // Saving the same invoice number again overwrites the earlier file.
        val file = File(context.filesDir, "Invoice${invoice.invoiceNumber}.pdf")
        try {
            // use closes the stream even if writeTo throws, and the outer finally then closes the
            // document.
            FileOutputStream(file).use { document.writeTo(it) }
        } finally {
            document.close()
        }
        callback.onPdfCreated(file.absolutePath)
    }
}

package welratec.trakzee.vor.activity

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import welratec.trakzee.models.InvoiceDataModel
import java.io.File
import java.io.FileOutputStream

/**
 * Writes an invoice as a one-page PDF ("Invoice<number>.pdf" in the app's files) with the
 * invoice's fields, one per line, and hands its path to the callback.
 */
class InvoicePdfGenerator(private val context: Context) {

    interface Callback {
        fun onPdfCreated(path: String)
    }

    fun generate(invoice: InvoiceDataModel, callback: Callback) {
        val document = PdfDocument()
        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        val paint = Paint().apply { textSize = 12f }
        var y = 40f
        listOf(
            "Invoice ${invoice.invoiceNumber}", invoice.name, invoice.email, invoice.contactNo, invoice.address,
            invoice.vehicleName, "${invoice.rentTime} - ${invoice.returnTime}", invoice.duration,
            invoice.travelDuration, invoice.travelDistance, invoice.initialPayment.toString()
        ).forEach { line ->
            page.canvas.drawText(line ?: "", 40f, y, paint)
            y += 20f
        }
        document.finishPage(page)
        val file = File(context.filesDir, "Invoice${invoice.invoiceNumber}.pdf")
        FileOutputStream(file).use { document.writeTo(it) }
        document.close()
        callback.onPdfCreated(file.absolutePath)
    }
}

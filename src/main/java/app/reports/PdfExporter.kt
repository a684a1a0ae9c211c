package app.reports

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.widget.Toast
import report.overview.model.TableRowProvider
import report.overview.model.TitleItem
import java.io.File

/**
 * Saves a report table as a PDF in the app's "Reports" folder: landscape A4 pages with the title
 * and filter line on the first page, the column titles on every page, then the rows.
 */
class PdfExporter<T : TableRowProvider>(private val activity: Activity) {

    /** Writes the PDF and tells the user where it is; returns the file, or null when empty. */
    fun export(reportTitle: String, filterTitle: String, reportCode: String, headers: List<TitleItem>, report: List<T>?): File? {
        if (report.isNullOrEmpty()) {
            Toast.makeText(activity, "No data to export", Toast.LENGTH_SHORT).show()
            return null
        }
        val document = PdfDocument()
        val text = Paint().apply { textSize = 9f }
        val bold = Paint().apply { textSize = 9f; typeface = Typeface.DEFAULT_BOLD }
        val titlePaint = Paint().apply { textSize = 14f; typeface = Typeface.DEFAULT_BOLD }
        val columnWidth = if (headers.isEmpty()) PAGE_WIDTH.toFloat() else (PAGE_WIDTH - 2 * MARGIN) / headers.size.toFloat()
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        var y = MARGIN + 14f
        page.canvas.drawText(reportTitle, MARGIN, y, titlePaint)
        y += 16f
        page.canvas.drawText(filterTitle, MARGIN, y, text)
        y += 20f
        fun drawRow(cells: List<String>, paint: Paint) {
            cells.forEachIndexed { i, cell ->
                val fitted = cell.take(((columnWidth - 4) / 5).toInt().coerceAtLeast(1))
                page.canvas.drawText(fitted, MARGIN + i * columnWidth, y, paint)
            }
            y += ROW_HEIGHT
        }
        drawRow(headers.map { it.title }, bold)
        for (item in report) {
            if (y > PAGE_HEIGHT - MARGIN) {
                document.finishPage(page)
                pageNumber++
                page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                y = MARGIN + 10f
                drawRow(headers.map { it.title }, bold)
            }
            drawRow(item.tableRowData.map { if (it.merged) it.caption else it.value }, text)
        }
        document.finishPage(page)
        val file = ReportFiles.newFile(activity, reportCode, "pdf")
        file.outputStream().use { document.writeTo(it) }
        document.close()
        Toast.makeText(activity, file.absolutePath, Toast.LENGTH_LONG).show()
        return file
    }

    fun exportReport(reportTitle: String, filterTitle: String, reportCode: String, headers: List<TitleItem>, report: List<T>?) =
        export(reportTitle, filterTitle, reportCode, headers, report)

    fun generate(reportTitle: String, filterTitle: String, reportCode: String, headers: List<TitleItem>, report: List<T>?) =
        export(reportTitle, filterTitle, reportCode, headers, report)

    private companion object {
        const val PAGE_WIDTH = 842
        const val PAGE_HEIGHT = 595
        const val MARGIN = 24f
        const val ROW_HEIGHT = 14f
    }
}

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
        val columnWidth = (PAGE_WIDTH - 2 * MARGIN) / headers.size.coerceAtLeast(1).toFloat()
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        var y = MARGIN + 14f
        // A cell's text is wrapped into lines that fit its column, breaking after a space where one fits.
        fun wrap(cell: String, paint: Paint, width: Float = columnWidth): List<String> {
            val lines = ArrayList<String>()
            var rest = cell
            do {
                var n = paint.breakText(rest, true, width - 4, null).coerceAtLeast(1)
                if (n < rest.length && rest.lastIndexOf(' ', n) > 0) n = rest.lastIndexOf(' ', n) + 1
                lines.add(rest.take(n).trimEnd())
                rest = rest.drop(n)
            } while (rest.isNotEmpty())
            return lines
        }
        // The title and filter lines wrap across the page as the cells do in their columns.
        for (line in wrap(reportTitle, titlePaint, PAGE_WIDTH - 2 * MARGIN)) {
            page.canvas.drawText(line, MARGIN, y, titlePaint)
            y += 16f
        }
        for (line in wrap(filterTitle, text, PAGE_WIDTH - 2 * MARGIN)) {
            page.canvas.drawText(line, MARGIN, y, text)
            y += 20f
        }
        // A row is as tall as its cell with the most lines.
        fun drawRow(cells: List<List<String>>, paint: Paint) {
            cells.forEachIndexed { i, lines ->
                lines.forEachIndexed { n, line -> page.canvas.drawText(line, MARGIN + i * columnWidth, y + n * ROW_HEIGHT, paint) }
            }
            y += ROW_HEIGHT * (cells.maxOfOrNull { it.size } ?: 1)
        }
        val titles = headers.map { wrap(it.title, bold) }
        drawRow(titles, bold)
        for (item in report) {
            val cells = item.tableRowData.map { wrap(if (it.merged) it.caption else it.value, text) }
            if (y + ((cells.maxOfOrNull { it.size } ?: 1) - 1) * ROW_HEIGHT > PAGE_HEIGHT - MARGIN) {
                document.finishPage(page)
                pageNumber++
                page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                y = MARGIN + 10f
                drawRow(titles, bold)
            }
            drawRow(cells, text)
        }
        document.finishPage(page)
        val file = ReportFiles.newFile(activity, reportCode, "pdf")
        try {
            file.outputStream().use { document.writeTo(it) }
        } finally {
            document.close()
        }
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

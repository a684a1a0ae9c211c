package app.reports

import android.app.Activity
import android.widget.Toast
import report.overview.model.TableRowProvider
import report.overview.model.TitleItem
import java.io.File

/**
 * Saves a report table as an Excel sheet (SpreadsheetML, opened by Excel as .xls) in the app's
 * "Reports" folder: the title, the filter line, the column titles, then one row per item with its
 * cells in column order.
 */
class ExcelExporter<T : TableRowProvider>(private val activity: Activity) {

    /** Writes the sheet and tells the user where it is; returns the file, or null when empty. */
    fun export(reportTitle: String, filterTitle: String, reportCode: String, headers: List<TitleItem>, report: List<T>?): File? {
        if (report.isNullOrEmpty()) {
            Toast.makeText(activity, "No data to export", Toast.LENGTH_SHORT).show()
            return null
        }
        val xml = StringBuilder()
        xml.append("<?xml version=\"1.0\"?>\n")
        xml.append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" ")
        xml.append("xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
        xml.append("<Worksheet ss:Name=\"").append(escape(reportCode.take(31))).append("\"><Table>\n")
        row(xml, listOf(reportTitle))
        row(xml, listOf(filterTitle))
        row(xml, headers.map { it.title })
        for (item in report) {
            row(xml, item.tableRowData.map { if (it.merged) it.caption else it.value })
        }
        xml.append("</Table></Worksheet></Workbook>\n")
        val file = ReportFiles.newFile(activity, reportCode, "xls")
        file.writeText(xml.toString())
        Toast.makeText(activity, file.absolutePath, Toast.LENGTH_LONG).show()
        return file
    }

    fun exportReport(reportTitle: String, filterTitle: String, reportCode: String, headers: List<TitleItem>, report: List<T>?) =
        export(reportTitle, filterTitle, reportCode, headers, report)

    fun generate(reportTitle: String, filterTitle: String, reportCode: String, headers: List<TitleItem>, report: List<T>?) =
        export(reportTitle, filterTitle, reportCode, headers, report)

    private fun row(xml: StringBuilder, cells: List<String>) {
        xml.append("<Row>")
        for (cell in cells) {
            xml.append("<Cell><Data ss:Type=\"String\">").append(escape(cell)).append("</Data></Cell>")
        }
        xml.append("</Row>\n")
    }

    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}

/** Where the exports go: "<external files>/Reports/<code>_<time>.<ext>". */
internal object ReportFiles {
    fun newFile(activity: Activity, reportCode: String, extension: String): File {
        val dir = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "Reports")
        dir.mkdirs()
        return File(dir, "${reportCode}_${System.currentTimeMillis()}.$extension")
    }
}

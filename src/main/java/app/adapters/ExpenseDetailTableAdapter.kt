package app.adapters

import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.models.ExpenseDetail

/**
 * The expense detail table: a tap on a row's bill cell hands that row's bill attachment to the
 * attachment listener (the screen downloads it).
 */
class ExpenseDetailTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String
) : BaseTableAdapter<ExpenseDetail>(fixTableLayout, titles, bottomText, cornerText) {
    private var attachmentClickListener: ((String) -> Unit)? = null
    private val titleList: ArrayList<TitleItem> = titles

    init {
        setRowBinder { position, textViews, _ ->
            val item = getItem(position)
            // Cells come in column order, so the bill cell is the one under the bill title.
            val billIndex = titleList.indexOfFirst { it.key == ExpenseDetail.EXPENSE_BILL }
            if (billIndex in textViews.indices) {
                textViews[billIndex].setOnClickListener {
                    attachmentClickListener?.invoke(item.billAttachment)
                }
            }
        }
    }

    fun setAttachmentClickListener(listener: (String) -> Unit) {
        attachmentClickListener = listener
    }
}

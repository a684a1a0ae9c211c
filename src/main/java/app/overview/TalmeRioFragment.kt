/*
 * Shows TalmeRioItem rows in a report table with a status filter. setupTable observes the DAO's
 * getAll LiveData; each emission drops suspended vehicles, sorts by sortingStatusCode, reloads the
 * table and reapplies the saved column sort. The filter dialog calls back onStatusSelected, which
 * rebuilds the rows from Constants.objectExpiredHashMap instead of the database. expiryItems holds
 * the rows currently shown and is shared by both paths.
 */
package app.overview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import app.filter.StatusFilterDialog2
import app.dialog2.FilterDialog
import talmerio.TalmeRioItem
import report.overview.adapter.BaseTableAdapter
import app.reports.BaseReportFragment
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.Header
import report.overview.model.TitleItem

class TalmeRioFragment : BaseReportFragment<TalmeRioItem>(), StatusFilterDialog2.StatusListener {

    /**
     * Replaced on each database emission; cleared and refilled when a status is chosen.
     */
    private var expiryItems = ArrayList<TalmeRioItem>()
    override fun onItemSelected(item: TalmeRioItem) {
    }

    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // The headers argument is ignored; column titles come from TalmeRioItem.getTitles.
        return TalmeRioItem.getTitles(requireActivity())
    }

    override fun getReportId() = "0000"

    override fun getSubReportId() = "0000"

    override fun fetchData() {
    }

    override fun getReportGroup(): String {
        return "Overview"
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY)
    }

    override fun getMasterTitle(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getFilterData(): Void? {
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<TalmeRioItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createFilterDialog(): FilterDialog {
        return StatusFilterDialog2(requireActivity(), this)
    }

    override fun onStatusSelected(status: Int) {
        expiryItems.clear()
        // The table is cleared first so the refilled rows are not appended to the old ones.
        table?.clearData()
        // -1 selects every entry, sorted by status code; any other value keeps only entries with
        // that expiryStatus, in the map's iteration order.
        if (status == -1) {
            expiryItems.addAll(Constants.objectExpiredHashMap.values)
            expiryItems.sortBy { it.sortingStatusCode }
        } else {
            Constants.objectExpiredHashMap.values.forEach {
                if (it.expiryStatus == status) {
                    expiryItems.add(it)
                }
            }
        }
        table?.addData(expiryItems)
        // Records the filter use under this report's name.
        logEvent("report_filter", getReportName())
    }

    override fun setupTable() {
        // Only the header text colour is set, to the theme font colour; the other binder arguments
        // are unused.
        table?.setHeaderBinder { _: Int, textView: TextView, _: ImageView, _: View -> textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont)) }
        // Date filtering is hidden for this report, and the progress indicator stays until the
        // first emission arrives.
        showDateFilter(false)
        showProgress()
        database.getTalmeRioDao().getAll().observe(viewLifecycleOwner, {
            expiryItems = it?.filter { f -> !f.isVehicleSuspend } as ArrayList<TalmeRioItem>
            expiryItems.sortBy { s -> s.sortingStatusCode }
            table?.clearData()
            table?.addData(expiryItems)

            // Reapplies the user's saved sort column and direction after each reload; -1 is passed
            // when there is no table.
            table?.restoreSort(table?.indexOfTitle(sortInfo.keyItem) ?: -1, sortInfo.isAsc)
            setProgressVisible(false)
        })
    }

    override fun getReportName(): String {
        return "object_expiry_summary"
    }
}

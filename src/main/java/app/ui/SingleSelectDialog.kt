package app.ui

import android.content.Context
import app.ui2.SensorSelectionDialog
import app.vehicle.map.StringPairCallback
import welratec.trakzee.models.SpinnerItem

/**
 * A full-screen list that picks one item (the add-geofence screen's company, type, tolerance and
 * category); it is the app's single-select dialog under the names those screens call.
 */
class SingleSelectDialog(context: Context, theme: Int) {
    private val dialog = SensorSelectionDialog(context, theme)
    private var items = ArrayList<SpinnerItem>()

    fun setOnItemSelectedListener(listener: StringPairCallback) = dialog.setIntegration(listener)

    fun setDialogTitle(title: String) = dialog.setTitle(title)

    fun hideSearchView() = dialog.hideSearch()

    /** Shows [list] with the item of [checkId] ticked. */
    fun setListData(list: ArrayList<SpinnerItem>, checkId: String) {
        items = list
        dialog.setSpinnerItems(list, checkId)
    }

    /** The list the dialog shows; the screens open the dialog only when it has items. */
    fun getAdapter(): SingleSelectDialog = this

    fun getItems(): ArrayList<SpinnerItem> = items

    fun show() = dialog.show()
}

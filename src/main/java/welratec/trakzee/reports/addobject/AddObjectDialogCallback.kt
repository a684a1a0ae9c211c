/*
 * Handles a two-button dialog: positive calls getMobiGpsImeiNumber on the activity's view model,
 * then showLoading; negative does nothing.
 */
package welratec.trakzee.reports.addobject

import app.dialog.DialogHelper

class AddObjectDialogCallback(private val activity: AddObjectDetailActivity) : DialogHelper.TwoButtonListener {
    override fun onPositive() {
        activity.viewModel.getMobiGpsImeiNumber()
        activity.showLoading()
    }

    override fun onNegative() {}
}

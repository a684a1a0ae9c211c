/*
 * Builds and shows modal alert dialogs from a title, a message or list, and button labels. Each
 * button tap is forwarded to an optional listener and the dialog is then dismissed. Callers learn
 * the outcome only through the listener interfaces: nothing is returned and no state is kept
 * between calls. A null listener makes the buttons simply close the dialog.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.gentrax.gentrax.R

/**
 * Every dialog here is built with R.style.MyDialogStyle through com.google.android.material.dialog.MaterialAlertDialogBuilder.
 */
object DialogHelper {

    /**
     * Exactly one of the two methods is called per button tap, always before the dialog is
     * dismissed.
     */
    interface TwoButtonListener {
        fun onPositive()
        fun onNegative()
    }

    interface ButtonListener {
        fun onClick()
    }

    /**
     * No setCancelable call is made here, so the builder's default applies (cancelable). Back
     * press or an outside tap then closes the dialog without calling either listener method.
     */
    fun showMessageDialog(
        context: Context,
        title: String,
        message: String,
        positiveBtn: String,
        negativeBtn: String,
        listener: TwoButtonListener?
    ) {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
        builder.setTitle(title)
        builder.setMessage(message)
        // The listener runs before dismiss, so it still sees the dialog open while it handles the
        // tap.
        builder.setNegativeButton(negativeBtn) { dialog, _ ->
            listener?.onNegative()
            dialog.dismiss()
        }
        builder.setPositiveButton(positiveBtn) { dialog, _ ->
            listener?.onPositive()
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveBtn: String,
        negativeBtn: String,
        cancelable: Boolean,
        listener: TwoButtonListener?
    ) {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
        builder.setTitle(title)
        builder.setMessage(message)
        // When cancelable is true, closing by back press or an outside tap calls neither
        // onPositive nor onNegative, because no cancel listener is set.
        builder.setCancelable(cancelable)
        builder.setNegativeButton(negativeBtn) { dialog, _ ->
            listener?.onNegative()
            dialog.dismiss()
        }
        builder.setPositiveButton(positiveBtn) { dialog, _ ->
            listener?.onPositive()
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Shows a single acknowledgement button. The callback fires only when that button is tapped,
     * not when the dialog is cancelled.
     */
    fun showSingleButtonDialog(
        context: Context,
        title: String,
        message: String,
        btnText: String,
        cancelable: Boolean,
        listener: ButtonListener?
    ) {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        // The lone button sits in the negative-button slot, and its tap reaches the listener's
        // onClick.
        builder.setNegativeButton(btnText) { dialog, _ ->
            listener?.onClick()
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Shows a radio list with no row preselected. Tapping a row only marks it; the choice is read
     * when the positive button is pressed.
     */
    fun showSingleChoiceDialog(
        context: Context,
        title: String,
        positiveBtn: String,
        negativeBtn: String,
        data: Array<String>,
        cancelable: Boolean,
        listener: ChoiceListener?
    ) {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
            .setCancelable(cancelable)
            .setTitle(title)
            .setSingleChoiceItems(data, -1, null)
            .setPositiveButton(positiveBtn) { dialog, _ ->
                // Report the row picked in the single-choice list
                val position = (dialog as AlertDialog).listView.checkedItemPosition
                // If the user confirms without picking a row, the list reports -1
                // (ListView.INVALID_POSITION), so onConfirm must handle -1. Picking the second of
                // three rows gives 1.
                listener?.onConfirm(position)
                dialog.dismiss()
            }
            .setNegativeButton(negativeBtn) { dialog, _ ->
                listener?.onCancel()
                dialog.dismiss()
            }
        // show() creates and displays the dialog in one call.
        builder.show()
    }

    /**
     * Receives the checked row index, possibly -1, on confirm, or onCancel from the negative
     * button.
     */
    interface ChoiceListener {
        fun onConfirm(position: Int)
        fun onCancel()
    }
}

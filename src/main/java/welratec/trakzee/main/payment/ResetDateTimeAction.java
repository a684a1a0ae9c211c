/*
 * Acts as a no-argument Kotlin lambda bound to one AddPaymentOfflineFragment; invoke runs
 * resetDateTimePicker and returns Unit. That method clears focus from the cheque date field and
 * sets the fragment's picker type to 6. It then reads the fragment's picker dialog, sets its date
 * from the cheque calendar, allows date editing only, and resets and shows it. Each time the
 * dialog or calendar is read, a null value ends the method with an uninitialized-property
 * exception.
 */
package welratec.trakzee.main.payment;

import welratec.trakzee.main.payment.DateTimePicker;

import java.util.Calendar;

import kotlin.Unit;

import app.ui2.DateRangePickerDialog;

import app.binding.FragmentAddPaymentOfflineBinding;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Opens the picker dialog preset to the cheque date.
final class ResetDateTimeAction extends Lambda implements Function0 {
    final AddPaymentOfflineFragment fragment;

    ResetDateTimeAction(AddPaymentOfflineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        resetDateTimePicker();
        return Unit.INSTANCE;
    }

    public final void resetDateTimePicker() {
        ExtraUtils.Companion.clearFocus(fragment.requireActivity(), ((FragmentAddPaymentOfflineBinding) fragment.getBinding()).etChequeDate);
        AddPaymentOfflineFragment.setPickerType(fragment, 6);
        DateTimePicker.Dialog dialog = AddPaymentOfflineFragment.getDateTimePickDialog(fragment);
        DateRangePickerDialog picker = null;
        if (dialog == null) {
            // This call throws, so the assignment below it is never reached, and a null dialog
            // stops the method before any setup.
            Intrinsics.throwUninitializedPropertyAccessException("dateTimePickDialog");
            dialog = null;
        }
        Calendar calCheque = AddPaymentOfflineFragment.getCalCheque(fragment);
        if (calCheque == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calCheque");
            calCheque = null;
        }
        // Copies the cheque calendar's current instant into the dialog so that it opens on the
        // cheque date. The calendar itself is only read here.
        dialog.setDate(calCheque.getTime());
        DateTimePicker.Dialog dialog2 = AddPaymentOfflineFragment.getDateTimePickDialog(fragment);
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateTimePickDialog");
            dialog2 = null;
        }
        // Date editing is turned on and time editing off on this dialog before it is reset and shown.
        dialog2.setDateEnabled(true);
        DateTimePicker.Dialog dialog3 = AddPaymentOfflineFragment.getDateTimePickDialog(fragment);
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateTimePickDialog");
            dialog3 = null;
        }
        dialog3.setTimeEnabled(false);
        DateRangePickerDialog resetPicker = AddPaymentOfflineFragment.getDateTimePickDialog(fragment);
        if (resetPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateTimePickDialog");
            resetPicker = null;
        }
        resetPicker.reset();
        DateRangePickerDialog shownPicker = AddPaymentOfflineFragment.getDateTimePickDialog(fragment);
        if (shownPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateTimePickDialog");
        } else {
            picker = shownPicker;
        }
        // picker stays null only on the path where the exception above has already been thrown, so
        // show is reached only with the fragment's dialog.
        picker.show();
    }
}

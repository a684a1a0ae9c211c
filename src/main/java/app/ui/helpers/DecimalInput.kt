package app.ui.helpers

import android.text.InputType
import android.widget.EditText

/** Lets the field take a decimal number only (digits and one decimal point). */
fun EditText.applyDecimalInput() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

/*
 * Text form field whose input is a ValueInputField, used here through its AppCompatEditText
 * methods for the hint, filters, input type and enabled state. The constructor inflates the
 * layout. setFormData then configures the input and label from a TableFormItem and applies its
 * validation codes, which set the flags that validate checks against the trimmed text. Callers
 * should call setDisable before setFormData, since only setFormData applies it. getValueText
 * reports the trimmed text with each apostrophe replaced by a space.
 */
package form.field;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomTextView;

import kotlin.text.StringsKt;

import java.util.List;

import app.binding.TextFormFieldBinding;

import com.welratec.report.detail.componentes.LabelTextView;
import com.welratec.report.detail.componentes.ValueInputField;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TableFormItem;

public final class TextFormField extends FormFieldView {

    private boolean disabled;
    private Context context;
    private LabelTextView labelView;
    private ValueInputField valueEditText;
    private TableFormItem formItem;
    /**
     * Set only by setValidation and read only by validate; once set to true they stay true for the
     * life of the field.
     */
    private boolean mandatory;
    private boolean lengthCheck;
    private boolean emailCheck;

    public TextFormField(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    @Override
    public TableFormItem getTaskFormItem() {
        return formItem;
    }

    public final void setDisable(boolean disabled) {
        this.disabled = disabled;

    }


    public final void initView(Context context) {
        TextFormFieldBinding binding = TextFormFieldBinding.inflate(LayoutInflater.from(context), this, true);

        labelView =  binding.fieldLayout.getLabelTextView();
        valueEditText =  binding.fieldLayout.getValueEditText();

    }

    @Override
    public void setFormData(final TableFormItem taskformitem) {

            formItem = taskformitem;
            if (valueEditText != null) {
                valueEditText.setHint(taskformitem.getHint());
            }
            if (valueEditText != null) {
                // This default text is set while the earlier filters are still installed, before
                // the replacement filters below take effect.
                valueEditText.setText(taskformitem.getDefaultValue());
            }
            // A max length above 0 stacks a LengthFilter after the forbidden-character filter;
            // otherwise only the character filter is installed.
            if (taskformitem.getMaxLength() > 0) {
                if (valueEditText != null) {
                    valueEditText.setFilters(new InputFilter[]{getEditTextInputFilter$app_gentraxRelease(),new InputFilter.LengthFilter(taskformitem.getMaxLength())});
                }
            } else {
                if (valueEditText != null) {
                    valueEditText.setFilters(new InputFilter[]{ getEditTextInputFilter$app_gentraxRelease()});
                }
            }
            setValidation( taskformitem.getValidation());
          if (labelView != null) {
              labelView.setText(ExtraUtils.Companion.translateLabel("3015",taskformitem.getLabel()));
          }
        // When disabled, the input gets the disable colour, stops accepting edits and is reset to
        // the default value, which now passes through the filters set above; otherwise it is shown
        // in black and enabled.
        if(disabled){
            if(valueEditText!=null) valueEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDisable));
             if(valueEditText!=null)  valueEditText.setEnabled(false);
             if(valueEditText!=null) valueEditText.setText(taskformitem.getDefaultValue());
        }else {
            if(valueEditText!=null) valueEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
             if(valueEditText!=null)  valueEditText.setEnabled(true);
        }

    }
    @Override
    public void setValidation(List<Integer>validations)  {
        // Each code is applied in order, so the last input-type code in the list decides the
        // keyboard. Code 0 marks the field mandatory and adds the label asterisk, 2 also enables
        // length checks with decimal number input, 4 enables the email check, and other codes do
        // nothing.
        for(Integer i: validations){
            final int v = i;
            switch (v) {
                case 0:
                    mandatory = true;
                     CustomTextView customTextView = labelView;
                   if (customTextView != null) {
                        customTextView.setAsteriskMark(true);
                    }
                    break;
                case 1:
                     AppCompatEditText appCompatEditText = valueEditText;
                    if (appCompatEditText != null) {
                         appCompatEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                case 2:
                    lengthCheck = true;
                     AppCompatEditText appCompatEditText2 = valueEditText;
                   if (appCompatEditText2 != null) {
                        appCompatEditText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                  break;
                case 3:
                    AppCompatEditText appCompatEditText3 = valueEditText;
                    if (appCompatEditText3 != null) {
                         appCompatEditText3.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                case 4:
                    emailCheck = true;
                    break;
                default:
            }
        }
    }

    @Override
    public String getValueText() {
        // Trims the text and swaps each apostrophe for a space; with no input view, String.valueOf
        // turns the null into the text null before trimming.
        return StringsKt.replace(StringsKt.trim(String.valueOf(valueEditText != null ? valueEditText.getText() : null)).toString(), "'", " ", false);
    }

    @Override
    public boolean validate() {
        // Checks do not stop at the first failure; each one clears valid, and since showToast
        // cancels the previous toast, only the last failing check's message remains visible.
        boolean valid = true;
        if (valueEditText != null) {
            final Editable editable = valueEditText.getText();
            if (editable != null) {
                final CharSequence text2 = StringsKt.trim(editable);
                if (mandatory && StringsKt.isBlank(text2)) {
                    showToast(context,(formItem!=null?formItem.getLabel():null)+" "+context.getString(R.string.table_form_blank_validation));
                    valid = false;
                }

                if (lengthCheck && formItem!=null) {

                    // Bounds of 0 are skipped and lengths use the trimmed text: with min 5 and max
                    // 10, four characters fail the first check and eleven fail the second, which
                    // formats its message with the max and the label.
                    if (((formItem!=null &&formItem.getMin() != 0) && text2.length() < formItem.getMin())) {
                        Context ctx = context;
                        String format = ctx.getString(R.string.table_form_min_character_validation);
                        showToast(ctx,String.format(format, formItem!=null?formItem.getMin():null, formItem!=null?formItem.getLabel():null));
                        valid = false;
                    }

                    if (formItem!=null &&formItem.getMax() != 0 && text2.length() > formItem.getMax()) {
                        Context ctx = context;
                        String format = ctx.getString(R.string.table_form_max_character_validation);
                        showToast(ctx,String.format(format, formItem!=null?formItem.getMax():null, formItem!=null? formItem.getLabel():null));
                        valid = false;
                    }
                }
                if (emailCheck) {

                    // Runs independently of mandatory, so a blank value also fails whenever code 4
                    // was applied.
                    if (TextUtils.isEmpty(text2) || !Patterns.EMAIL_ADDRESS.matcher(text2).matches()) {

                        Context ctx = context;
                        String format = ctx.getString(R.string.table_form_email_validation);
                        Object[] objArr = new Object[1];
                        objArr[0] = formItem!=null?formItem.getLabel():null;
                        String message =String.format(format, objArr);
                        showToast(ctx,message);
                        valid = false;

                    }

                }
            }
        }
        return valid;
    }


}

/*
 * Wraps lay_sms_email_summary_card_item so callers can set its four text views through fields. The
 * flow runs inflate() then bind(): the layout is inflated, added to the parent only when asked,
 * and bind() checks the four IDs one after another before building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_sms_email_summary_card_item, one vehicle's card in the SMS/e-mail summary.
 */
public final class LaySmsEmailSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvObjectNumber;

  @NonNull
  public final AppCompatTextView tvTotalAlert;

  @NonNull
  public final AppCompatTextView tvTotalSms;

  @NonNull
  public final AppCompatTextView tvTotalEmail;

  private LaySmsEmailSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvObjectNumber, @NonNull AppCompatTextView tvTotalAlert, @NonNull AppCompatTextView tvTotalSms, @NonNull AppCompatTextView tvTotalEmail) {
    this.rootView = rootView;
    this.tvObjectNumber = tvObjectNumber;
    this.tvTotalAlert = tvTotalAlert;
    this.tvTotalSms = tvTotalSms;
    this.tvTotalEmail = tvTotalEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmsEmailSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind() always receives the layout's own root rather
    // than the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.lay_sms_email_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmsEmailSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first failure: if tvTotalSms is absent, tvObjectNumber and
      // tvTotalAlert are found, the third check breaks out, tvTotalEmail is never searched and the
      // exception names tvTotalSms.
      id = R.id.tvObjectNumber;
      AppCompatTextView tvObjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalAlert;
      AppCompatTextView tvTotalAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlert == null) {
        break missingId;
      }

      id = R.id.tvTotalSms;
      AppCompatTextView tvTotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      id = R.id.tvTotalEmail;
      AppCompatTextView tvTotalEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEmail == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new LaySmsEmailSummaryCardItemBinding((LinearLayout) rootView, tvObjectNumber, tvTotalAlert, tvTotalSms, tvTotalEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

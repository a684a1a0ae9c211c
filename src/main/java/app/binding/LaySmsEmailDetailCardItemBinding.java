/*
 * Gives typed access to four text views of lay_sms_email_detail_card_item. inflate() builds the
 * layout, optionally adds it to the parent, and always ends in bind(), which resolves each child
 * by ID in field order and either returns a complete binding or throws on the first one it cannot
 * find.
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
 * Binding for lay_sms_email_detail_card_item, one sent alert's card in the SMS/e-mail detail.
 */
public final class LaySmsEmailDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlertType;

  @NonNull
  public final AppCompatTextView tvAlertTime;

  @NonNull
  public final AppCompatTextView tvRecipient;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Private, so only bind() creates instances and every field is known to be non-null.
   */
  private LaySmsEmailDetailCardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAlertType, @NonNull AppCompatTextView tvAlertTime, @NonNull AppCompatTextView tvRecipient, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.tvAlertType = tvAlertType;
    this.tvAlertTime = tvAlertTime;
    this.tvRecipient = tvRecipient;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmsEmailDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still sets the root's layout parameters, and
    // the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_sms_email_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmsEmailDetailCardItemBinding bind(@NonNull View rootView) {
    // Left without a value because every break below follows an assignment, which satisfies
    // definite assignment for the message lookup after the block.
    int id;
    missingId: {
      id = R.id.tvAlertType;
      AppCompatTextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      AppCompatTextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      AppCompatTextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new LaySmsEmailDetailCardItemBinding((LinearLayout) rootView, tvAlertType, tvAlertTime, tvRecipient, tvLocation);
    }
    // getResourceName converts the numeric ID to a readable name and can throw
    // Resources.NotFoundException if the ID is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a channel_item row: a selection View, the channel title, a custom checkbox and a divider
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the four children
 * in that order and throws on the first missing one, so every field of a built instance is
 * non-null. The binding holds no state besides these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomTextView;
import welratec.trakzee.widget.CustomCheckBox;

/**
 * Holds the views of channel_item that its callers use; every one of them is required.
 */
public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so it offers no text or checked state of its own through this field.
   */
  @NonNull
  public final View viewChannelSelection;

  @NonNull
  public final CustomTextView tvChannelTitle;

  @NonNull
  public final CustomCheckBox cbChannel;

  @NonNull
  public final View viewDivider;

  private ChannelItemBinding(@NonNull LinearLayout rootView, @NonNull View viewChannelSelection, @NonNull CustomTextView tvChannelTitle, @NonNull CustomCheckBox cbChannel, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewChannelSelection = viewChannelSelection;
    this.tvChannelTitle = tvChannelTitle;
    this.cbChannel = cbChannel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the missing view. For example, with only cbChannel absent,
    // viewChannelSelection and tvChannelTitle are found first and the message names cbChannel.
    missingId: {
      id = R.id.viewChannelSelection;
      View viewChannelSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelSelection == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      CustomTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.cbChannel;
      CustomCheckBox cbChannel = ViewBindings.findChildViewById(rootView, id);
      if (cbChannel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new ChannelItemBinding((LinearLayout) rootView, viewChannelSelection, tvChannelTitle, cbChannel, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

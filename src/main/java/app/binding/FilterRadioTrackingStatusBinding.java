/*
 * Wraps an inflated filter_radio_tracking_status row so callers get its radio button, two title
 * texts, a count text and two plain indicator views through final fields. inflate builds the tree
 * against an optional parent and hands it to bind. bind looks up six IDs in a fixed order and
 * builds the object only when all are present; otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of filter_radio_tracking_status.
 */
public final class FilterRadioTrackingStatusBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view type under this ID.
   */
  @NonNull
  public final View allIndicator;

  @NonNull
  public final TextView count;

  @NonNull
  public final RadioButton radioButton;

  /**
   * title and tvTitle come from two distinct IDs, so they are separate views here, not two names
   * for one.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like allIndicator, a plain View; any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewAll;

  private FilterRadioTrackingStatusBinding(@NonNull RelativeLayout rootView, @NonNull View allIndicator, @NonNull TextView count, @NonNull RadioButton radioButton, @NonNull TextView title, @NonNull TextView tvTitle, @NonNull View viewAll) {
    this.rootView = rootView;
    this.allIndicator = allIndicator;
    this.count = count;
    this.radioButton = radioButton;
    this.title = title;
    this.tvTitle = tvTitle;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload; the parent provides layout params, and attaching happens
   * only when asked. A true attach flag therefore needs a non-null parent.
   */
  @NonNull
  public static FilterRadioTrackingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_radio_tracking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRadioTrackingStatusBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the message after the block can name it.
    int id;
    missingId: {
      // Views are checked from allIndicator to viewAll; if count and viewAll are both missing, the
      // error names count.
      id = R.id.allIndicator;
      View allIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allIndicator == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAll;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Only reached when all six views exist; the root's type is checked by this cast.
      return new FilterRadioTrackingStatusBinding((RelativeLayout) rootView, allIndicator, count, radioButton, title, tvTitle, viewAll);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

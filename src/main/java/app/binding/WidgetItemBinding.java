/*
 * Gives typed, non-null references to the twelve views that bind requires in the widget_item
 * layout. These are an icon with its background view, header, value, unit and extra-value text
 * views, five label text views, and a loading area wrapped by LayoutLoadingBinding. inflate builds
 * the layout unattached, adds it to the parent when asked, and passes the root to bind. bind
 * checks each id in turn and, on the first one not found, throws with that id's resource name
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class WidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Nested binding over the layLoading child; its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final AppCompatTextView tvExtraValue;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvLabel4;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  @NonNull
  public final View viewIconBackground;

  /**
   * Private: built only by bind once all twelve lookups have passed, so no field is ever null.
   */
  private WidgetItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull LayoutLoadingBinding layLoading, @NonNull AppCompatTextView tvExtraValue, @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvLabel3, @NonNull AppCompatTextView tvLabel4, @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvWidgetHeader, @NonNull View viewIconBackground) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layLoading = layLoading;
    this.tvExtraValue = tvExtraValue;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.tvWidgetHeader = tvWidgetHeader;
    this.viewIconBackground = viewIconBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, and the root is what bind must receive.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      // A true attachToParent calls addView on parent, so it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    // Holds the id under test; it outlives the labeled block so the error path knows which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layLoading;
      View layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }
      // Wraps the loading child right after it is found. Because this comes before the text view
      // checks, it runs even if a later view turns out to be missing.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.tvExtraValue;
      AppCompatTextView tvExtraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraValue == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The four numbered labels are separate required views; each needs its own id in the layout,
      // or bind fails on it.
      id = R.id.tvLabel1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      AppCompatTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      id = R.id.viewIconBackground;
      View viewIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new WidgetItemBinding((ConstraintLayout) rootView, ivIcon, binding_layLoading, tvExtraValue, tvLabel, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvUnit, tvValue, tvWidgetHeader, viewIconBackground);
    }
    // If tvLabel3 is absent, for example, id equals R.id.tvLabel3 here and the thrown
    // NullPointerException message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

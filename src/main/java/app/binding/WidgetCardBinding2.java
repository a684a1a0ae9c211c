/*
 * Gives typed, non-null references to the views of the widget_card2 layout: a details view, an
 * icon, a progress bar, three text views and a retry area wrapped by LayoutLoadingBinding. inflate
 * builds the layout without attaching it, optionally adds it to the parent, then hands the root to
 * bind. bind looks up all seven children and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class WidgetCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View detailsView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding over the retryLayout child; the child view itself is not kept.
   */
  @NonNull
  public final LayoutLoadingBinding retryLayout;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private WidgetCardBinding2(@NonNull ConstraintLayout rootView, @NonNull View detailsView, @NonNull AppCompatImageView ivIcon, @NonNull ProgressBar progressBar, @NonNull LayoutLoadingBinding retryLayout, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.retryLayout = retryLayout;
    this.tvHeader = tvHeader;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent only lends LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.widget_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. The first that returns null ends the block while id still
    // holds its value, so only that one id is reported.
    missingId: {
      id = R.id.detailsView;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Runs before tvHeader, tvUnit and tvValue are checked, so this nested bind happens even
      // when one of those turns out to be missing.
      LayoutLoadingBinding binding_retryLayout = LayoutLoadingBinding.bind(retryLayout);

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      // The cast needs widget_card2's root to be a ConstraintLayout.
      return new WidgetCardBinding2((ConstraintLayout) rootView, detailsView, ivIcon, progressBar, binding_retryLayout, tvHeader, tvUnit, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name; a missing tvUnit, for example, gives a
    // message ending in id/tvUnit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

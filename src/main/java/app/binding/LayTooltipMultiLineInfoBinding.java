/*
 * Gives final-field access to a title text view and an address text view under a ConstraintLayout
 * root. Both inflate overloads inflate the panel layout named in the class comment and pass the
 * new tree to bind, which returns an instance only when both children are found and throws
 * otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Address card of the vehicle tooltip. Its layout is lay_tooltip_multi_line_panel, because
 * lay_tooltip_multi_line_info already belongs to TooltipMultiLineInfoBinding with other views.
 */
public final class LayTooltipMultiLineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvAddress;

  private LayTooltipMultiLineInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipMultiLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipMultiLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching is done separately by
    // addView, so the returned root is the panel itself.
    View root = inflater.inflate(R.layout.lay_tooltip_multi_line_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipMultiLineInfoBinding bind(@NonNull View rootView) {
    int id;
    // tvTitle is checked first, so a panel missing both views reports tvTitle.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Calling bind on a root that is not a ConstraintLayout fails here with ClassCastException.
      return new LayTooltipMultiLineInfoBinding((ConstraintLayout) rootView, tvTitle, tvAddress);
    }
    // The message names the resource entry of the missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

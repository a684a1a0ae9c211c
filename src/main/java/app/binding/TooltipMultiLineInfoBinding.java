/*
 * Binds a tooltip row layout with an image, a label and a value text, so callers can fill them
 * directly. inflate creates the layout, adds it to a parent if asked, and hands the root to bind.
 * bind looks up the three required children in order and, if any is absent, fails with that view's
 * resource name.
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

import welratec.trakzee.widget.TooltipLabelTextView;

public final class TooltipMultiLineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TooltipLabelTextView tvNearByLabel;

  @NonNull
  public final AppCompatTextView tvNearByValue;

  private TooltipMultiLineInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivImage, @NonNull TooltipLabelTextView tvNearByLabel,
      @NonNull AppCompatTextView tvNearByValue) {
    this.root = root;
    this.ivImage = ivImage;
    this.tvNearByLabel = tvNearByLabel;
    this.tvNearByValue = tvNearByValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TooltipMultiLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipMultiLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding decides when the root is added. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_tooltip_multi_line_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipMultiLineInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so the exception after the block names the first of
    // ivImage, tvNearByLabel and tvNearByValue that was not found.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNearByLabel;
      TooltipLabelTextView tvNearByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNearByLabel == null) {
        break missingId;
      }

      id = R.id.tvNearByValue;
      AppCompatTextView tvNearByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNearByValue == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout.
      return new TooltipMultiLineInfoBinding((ConstraintLayout) rootView, ivImage, tvNearByLabel,
          tvNearByValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

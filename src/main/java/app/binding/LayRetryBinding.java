/*
 * Binds lay_retry, a ConstraintLayout root with a retry row, a loading progress bar and an
 * AppCompatTextView, to final fields; inflate builds the layout and bind resolves the three
 * children in order, throwing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Built only through inflate or bind; its fields are final and refer to the views of one inflated
 * root.
 */
public final class LayRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as AppCompatTextView, so the element with id tvRetry must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvRetry;

  private LayRetryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRetry, @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.llRetry = llRetry;
    this.pbLoading = pbLoading;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRetryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being searched for: if llRetry is present but pbLoading is not, the break
    // leaves id as R.id.pbLoading, tvRetry is not searched, and the message names pbLoading.
    missingId: {
      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayRetryBinding((ConstraintLayout) rootView, llRetry, pbLoading, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

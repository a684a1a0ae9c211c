/*
 * Wraps the layout_loading view tree in one object, with a typed, non-null field for each of its
 * ten named child views, so callers need no lookups of their own. Both inflate overloads end in
 * bind. bind resolves every id under the root and builds the instance through the private
 * constructor. Any absent id aborts with an exception instead of leaving a field null, and since
 * every field is final, a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final View clickArea;

  @NonNull
  public final AppCompatImageView doneIcon;

  @NonNull
  public final LinearLayout layError;

  @NonNull
  public final LinearLayout layRetry;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The constructor is private, so bind is the only way to build an instance. Its arguments are
   * positional, and several share a type (four LinearLayouts, three ProgressBars), so swapping two
   * of them in bind would still compile and silently cross the fields.
   */
  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRetry, @NonNull View clickArea, @NonNull AppCompatImageView doneIcon, @NonNull LinearLayout layError, @NonNull LinearLayout layRetry, @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressLoader, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clickArea = clickArea;
    this.doneIcon = doneIcon;
    this.layError = layError;
    this.layRetry = layRetry;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.progressLoader = progressLoader;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // first view found missing. Lookups run in field order and stop at that first gap.
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.doneIcon;
      AppCompatImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.layError;
      LinearLayout layError = ViewBindings.findChildViewById(rootView, id);
      if (layError == null) {
        break missingId;
      }

      id = R.id.layRetry;
      LinearLayout layRetry = ViewBindings.findChildViewById(rootView, id);
      if (layRetry == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown, and only after all ten lookups have passed.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, btnRetry, clickArea, doneIcon, layError, layRetry, layoutError, layoutLoading, progressBar, progressLoader, progressLoading);
    }
    // getResourceName turns the int id into its readable package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated fleet_fuel_progress tree so callers reach its loader panel, error panels, two
 * progress bars and two retry buttons through final fields. The inflate overloads build the tree
 * and pass it to bind, which callers may also use on an existing tree. bind looks up seven IDs in
 * a fixed order and builds the object only once all are found; the first missing ID ends in an
 * exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fleet_fuel_progress; its root must be a ConstraintLayout, which bind casts the given
 * view to.
 */
public final class FleetFuelProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnRetry and retryButton come from two distinct IDs, so they are separate buttons. Nothing in
   * this class links one to the other.
   */
  @NonNull
  public final MaterialButton btnRetry;

  /**
   * errorPanel and errorView are separate LinearLayouts found under different IDs.
   */
  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout loaderPanel;

  /**
   * progressBar and progressIndicator are two different ProgressBars, each with its own ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final MaterialButton retryButton;

  private FleetFuelProgressBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRetry, @NonNull LinearLayout errorPanel, @NonNull LinearLayout errorView, @NonNull LinearLayout loaderPanel, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressIndicator, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorPanel = errorPanel;
    this.errorView = errorView;
    this.loaderPanel = loaderPanel;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static FleetFuelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetFuelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached afterwards, and only when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fleet_fuel_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetFuelProgressBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error can name the view that failed.
    int id;
    missingId: {
      // Checked first: if btnRetry and retryButton are both absent, the message names btnRetry.
      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.errorPanel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loaderPanel;
      LinearLayout loaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (loaderPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root's type is checked by the cast.
      return new FleetFuelProgressBinding((ConstraintLayout) rootView, btnRetry, errorPanel, errorView, loaderPanel, progressBar, progressIndicator, retryButton);
    }
    // getResourceName gives the readable resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

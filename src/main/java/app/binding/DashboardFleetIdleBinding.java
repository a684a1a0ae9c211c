/*
 * Binds the dashboard_fleet_idle layout, which holds a header, a filter MaterialButton, first and
 * second label/value text pairs, note texts, two generic views, and a child view wrapped as
 * StateLayoutBinding. The static inflate overloads create the tree from the resource and hand it
 * to bind. bind resolves the eleven children in a fixed order and either returns a binding with
 * every field set or throws NullPointerException naming the first absent id. All fields are final,
 * so a binding stays tied to the tree it was built from.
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
import com.google.android.material.button.MaterialButton;

public final class DashboardFleetIdleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, and bind does not check its class, so any view type carrying this id is
   * accepted.
   */
  @NonNull
  public final View container;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Same as container: any view type passes, and callers get only View methods.
   */
  @NonNull
  public final View itemView;

  /**
   * A nested binding for the view found under R.id.loadingState, built in bind before the
   * following ids are checked.
   */
  @NonNull
  public final StateLayoutBinding loadingState;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView notesText;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondValue;

  private DashboardFleetIdleBinding(@NonNull ConstraintLayout rootView, @NonNull View container, @NonNull MaterialButton filterButton, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView headerText, @NonNull View itemView, @NonNull StateLayoutBinding loadingState, @NonNull AppCompatTextView noteLabel, @NonNull AppCompatTextView notesText, @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView secondValue) {
    this.rootView = rootView;
    this.container = container;
    this.filterButton = filterButton;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.headerText = headerText;
    this.itemView = itemView;
    this.loadingState = loadingState;
    this.noteLabel = noteLabel;
    this.notesText = notesText;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFleetIdleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFleetIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fleet_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFleetIdleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, skipping the
    // return. id is reassigned before each search, so after a break it always names the lookup
    // that failed.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.loadingState;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // Any exception from StateLayoutBinding.bind leaves this method at once, so the noteLabel
      // through secondValue lookups never run.
      StateLayoutBinding binding_loadingState = StateLayoutBinding.bind(loadingState);

      id = R.id.noteLabel;
      AppCompatTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.notesText;
      AppCompatTextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondValue;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even though every id
      // resolved.
      return new DashboardFleetIdleBinding((ConstraintLayout) rootView, container, filterButton, firstLabel, firstValue, headerText, itemView, binding_loadingState, noteLabel, notesText, secondLabel, secondValue);
    }
    // For example, a layout missing only secondLabel arrives here with id equal to
    // R.id.secondLabel, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

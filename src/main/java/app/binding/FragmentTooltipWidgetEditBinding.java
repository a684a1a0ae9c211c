/*
 * Gives typed access to the arrange button and recycler view of the fragment_tooltip_widget_edit
 * layout. Both inflate methods end in bind, which can also be called on a root inflated elsewhere.
 * bind resolves each child by id and builds the holder only when every one was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTooltipWidgetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton arrangeButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTooltipWidgetEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton arrangeButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.arrangeButton = arrangeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTooltipWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTooltipWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from it. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tooltip_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipWidgetEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first child not found; if both
    // are missing, that is arrangeButton.
    missingId: {
      id = R.id.arrangeButton;
      MaterialButton arrangeButton = ViewBindings.findChildViewById(rootView, id);
      if (arrangeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTooltipWidgetEditBinding((ConstraintLayout) rootView, arrangeButton, recyclerView);
    }
    // The message carries the resource name of that id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

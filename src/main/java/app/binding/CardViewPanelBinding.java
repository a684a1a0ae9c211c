/*
 * Binds the card_view_panel layout and exposes its cardRecyclerView under a LinearLayout root.
 * Only the three-argument inflate exists. It inflates without attaching, optionally adds the root
 * to the parent, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for card_view_panel, the panel that holds a report's cards.
 */
public final class CardViewPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  private CardViewPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cardRecyclerView) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the panel root rather than the parent.
    View root = inflater.inflate(R.layout.card_view_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      // The panel root has to be a LinearLayout for this cast to succeed.
      return new CardViewPanelBinding((LinearLayout) rootView, cardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without cardRecyclerView ends here as a NullPointerException carrying its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

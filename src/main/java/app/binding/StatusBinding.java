/*
 * Binds the status layout, a LinearLayout root containing a CardView and two TextViews. The
 * inflate overloads create the tree and pass it to bind. bind finds cardStatus, tvStatusName and
 * tvStatusCount in order and builds the binding, or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of status that its callers use; every one of them is required.
 */
public final class StatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvStatusCount;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * view was found.
   */
  private StatusBinding(@NonNull LinearLayout rootView, @NonNull CardView cardStatus, @NonNull TextView tvStatusName, @NonNull TextView tvStatusCount) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.tvStatusName = tvStatusName;
    this.tvStatusCount = tvStatusCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvStatusCount;
      TextView tvStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCount == null) {
        break missingId;
      }

      return new StatusBinding((LinearLayout) rootView, cardStatus, tvStatusName, tvStatusCount);
    }
    // Example: a status layout lacking tvStatusCount passes the first two checks and breaks with
    // id set to R.id.tvStatusCount, so the message ends in id/tvStatusCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

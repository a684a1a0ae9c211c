/*
 * Binds a LinearLayout root with a plain View and two TextViews, all required. Each inflate path
 * ends in bind, which finds the children by id in declaration order and stops at the first one
 * missing. A returned binding therefore always has all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_adas_map_top that its callers use; every one of them is required.
 */
public final class LayAdasMapTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View hiddenView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView eventTimeText;

  private LayAdasMapTopBinding(@NonNull LinearLayout rootView, @NonNull View hiddenView, @NonNull TextView locationText, @NonNull TextView eventTimeText) {
    this.rootView = rootView;
    this.hiddenView = hiddenView;
    this.locationText = locationText;
    this.eventTimeText = eventTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasMapTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAdasMapTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_adas_map_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAdasMapTopBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; on a break it still holds the id that failed, which
    // the code after the block uses for its message.
    missingId: {
      id = R.id.hiddenView;
      View hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.eventTimeText;
      TextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
        break missingId;
      }

      return new LayAdasMapTopBinding((LinearLayout) rootView, hiddenView, locationText, eventTimeText);
    }
    // getResourceName gives the id's package:type/entry name, which reads more clearly in the
    // stack trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bottom_sheet_message layout, exposing its message TextView and the ConstraintLayout
 * root. The inflate overloads build the view and pass it to bind, which either returns a complete
 * binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of bottom_sheet_message that its callers use; every one of them is required.
 */
public final class BottomSheetMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  private BottomSheetMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_message, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      // A layout lacking messageText jumps straight to the error path.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new BottomSheetMessageBinding((ConstraintLayout) rootView, messageText);
    }
    // id still equals R.id.messageText here, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds obd_icon, a ConstraintLayout root holding one image view, ivObd. inflate creates the tree
 * without attaching and passes it to bind. bind needs ivObd under the root and otherwise throws a
 * NullPointerException with the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of obd_icon that its callers use; every one of them is required.
 */
public final class ObdIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivObd;

  private ObdIconBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivObd) {
    this.rootView = rootView;
    this.ivObd = ivObd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the icon layout itself. Attaching happens below only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.obd_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdIconBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means ivObd is missing, and id still holds R.id.ivObd for
    // the message.
    missingId: {
      id = R.id.ivObd;
      AppCompatImageView ivObd = ViewBindings.findChildViewById(rootView, id);
      if (ivObd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ObdIconBinding((ConstraintLayout) rootView, ivObd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

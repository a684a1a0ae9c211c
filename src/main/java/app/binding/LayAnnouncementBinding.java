/*
 * Binds a ConstraintLayout root with three TextViews and a plain View, all required. Both inflate
 * methods end in bind, which finds each child by id and throws on the first one missing. Callers
 * therefore never get a binding with a null field.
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
 * Holds the views of lay_announcement that its callers use; every one of them is required.
 */
public final class LayAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subject;

  /**
   * Typed as View, so any view class under R.id.unreadIndicator satisfies bind.
   */
  @NonNull
  public final View unreadIndicator;

  private LayAnnouncementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull TextView message, @NonNull TextView subject, @NonNull View unreadIndicator) {
    this.rootView = rootView;
    this.date = date;
    this.message = message;
    this.subject = subject;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the root; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.lay_announcement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order date, message, subject, unreadIndicator. For example, if subject is
    // missing, id holds R.id.subject when the block is left.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.unreadIndicator;
      View unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayAnnouncementBinding((ConstraintLayout) rootView, date, message, subject, unreadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

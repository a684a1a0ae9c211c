/*
 * Inflates or wraps the share_job_history layout and exposes its root ConstraintLayout and five
 * TextViews as final fields. Both inflate overloads pass the new tree to bind. bind looks up each
 * view by id in a fixed order and builds the instance only when every lookup succeeds; otherwise
 * it throws with the resource name of the first id not found.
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
 * Holds the views of share_job_history that its callers use; every one of them is required.
 */
public final class ShareJobHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the passed root to ConstraintLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView smsIcon;

  private ShareJobHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText, @NonNull TextView emailIcon, @NonNull TextView emailText, @NonNull TextView mobileText, @NonNull TextView smsIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.mobileText = mobileText;
    this.smsIcon = smsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareJobHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareJobHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.share_job_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareJobHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view. For
    // example, with no emailText child, id is R.id.emailText and the message ends in a resource
    // name such as <package>:id/emailText.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      TextView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.mobileText;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.smsIcon;
      TextView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      return new ShareJobHistoryBinding((ConstraintLayout) rootView, dateText, emailIcon, emailText, mobileText, smsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

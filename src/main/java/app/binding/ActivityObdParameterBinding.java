/*
 * Inflates or wraps activity_obd_parameter and exposes its ConstraintLayout root with two nested
 * ConstraintLayouts, two RecyclerViews and a count TextView. The constructor is private, so every
 * instance comes from bind. bind finds the five IDs in a fixed order and throws on the first one
 * absent, so a constructed binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_obd_parameter that its callers use; every one of them is required.
 */
public final class ActivityObdParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layHealthIssue;

  @NonNull
  public final ConstraintLayout layObdParameter;

  @NonNull
  public final RecyclerView rvObdIcon;

  @NonNull
  public final RecyclerView rvObdParameter;

  @NonNull
  public final TextView tvHealthIssueCount;

  private ActivityObdParameterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layHealthIssue, @NonNull ConstraintLayout layObdParameter, @NonNull RecyclerView rvObdIcon, @NonNull RecyclerView rvObdParameter, @NonNull TextView tvHealthIssueCount) {
    this.rootView = rootView;
    this.layHealthIssue = layHealthIssue;
    this.layObdParameter = layObdParameter;
    this.rvObdIcon = rvObdIcon;
    this.rvObdParameter = rvObdParameter;
    this.tvHealthIssueCount = tvHealthIssueCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot is typed as ConstraintLayout, narrowing ViewBinding's View return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityObdParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is; attaching happens separately below, so the view
    // bound is always the inflated root.
    View root = inflater.inflate(R.layout.activity_obd_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdParameterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error code with a single break, leaving
    // id set to the ID that failed.
    missingId: {
      id = R.id.layHealthIssue;
      ConstraintLayout layHealthIssue = ViewBindings.findChildViewById(rootView, id);
      if (layHealthIssue == null) {
        break missingId;
      }

      id = R.id.layObdParameter;
      ConstraintLayout layObdParameter = ViewBindings.findChildViewById(rootView, id);
      if (layObdParameter == null) {
        break missingId;
      }

      id = R.id.rvObdIcon;
      RecyclerView rvObdIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvObdIcon == null) {
        break missingId;
      }

      id = R.id.rvObdParameter;
      RecyclerView rvObdParameter = ViewBindings.findChildViewById(rootView, id);
      if (rvObdParameter == null) {
        break missingId;
      }

      id = R.id.tvHealthIssueCount;
      TextView tvHealthIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthIssueCount == null) {
        break missingId;
      }

      // The cast is unchecked and needs the layout's top element to be a ConstraintLayout.
      return new ActivityObdParameterBinding((ConstraintLayout) rootView, layHealthIssue, layObdParameter, rvObdIcon, rvObdParameter, tvHealthIssueCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

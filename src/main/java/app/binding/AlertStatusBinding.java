/*
 * Wraps the alert_status layout and exposes its reason text, edit-reason button, new-reason
 * container with its input, the comment checkbox and field, and the submit button. Instances come
 * only from inflate or bind. bind checks each of the seven children in turn and aborts with an
 * exception on the first absent one, so every field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of alert_status (the alert status sheet).
 */
public final class AlertStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView tvReason;

  @NonNull
  public final Button btnEditReason;

  @NonNull
  public final LinearLayout layNewReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final CheckBox cbConsiderComment;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final Button btnSubmit;

  private AlertStatusBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailTextView tvReason, @NonNull Button btnEditReason, @NonNull LinearLayout layNewReason, @NonNull EditText etReason, @NonNull CheckBox cbConsiderComment, @NonNull EditText etComment, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.btnEditReason = btnEditReason;
    this.layNewReason = layNewReason;
    this.etReason = etReason;
    this.cbConsiderComment = cbConsiderComment;
    this.etComment = etComment;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the optional attach happens on
    // the next lines.
    View root = inflater.inflate(R.layout.alert_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertStatusBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path, with id set to the view that was not found.
    missingId: {
      // Lookups run in order starting with tvReason, so if both tvReason and btnSubmit were
      // absent, only tvReason would be named.
      id = R.id.tvReason;
      ReportDetailTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.btnEditReason;
      Button btnEditReason = ViewBindings.findChildViewById(rootView, id);
      if (btnEditReason == null) {
        break missingId;
      }

      id = R.id.layNewReason;
      LinearLayout layNewReason = ViewBindings.findChildViewById(rootView, id);
      if (layNewReason == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.cbConsiderComment;
      CheckBox cbConsiderComment = ViewBindings.findChildViewById(rootView, id);
      if (cbConsiderComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root.
      return new AlertStatusBinding((LinearLayout) rootView, tvReason, btnEditReason, layNewReason, etReason, cbConsiderComment, etComment, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name from getResourceName, e.g.
    // <package>:id/etComment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

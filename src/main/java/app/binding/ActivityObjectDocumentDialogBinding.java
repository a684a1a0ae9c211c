/*
 * Inflates or wraps activity_object_document_dialog and exposes its LinearLayout root, a nested
 * toolbar binding and five report-detail fields. Four of the fields are ReportDetailTextView
 * instances and one, the document name, is a ReportDetailEditText. bind finds the toolbar, then
 * the five fields in declaration order, and builds the holder only once all six lookups succeed.
 * Otherwise it throws with the resource name of the first missing ID. The object holds references
 * only and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class ActivityObjectDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ReportDetailTextView tvDocumentType;

  @NonNull
  public final ReportDetailEditText tvDocumentName;

  @NonNull
  public final ReportDetailTextView tvIssueDate;

  @NonNull
  public final ReportDetailTextView tvExpiryDate;

  @NonNull
  public final ReportDetailTextView tvAttachments;

  private ActivityObjectDocumentDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull ReportDetailTextView tvDocumentType, @NonNull ReportDetailEditText tvDocumentName, @NonNull ReportDetailTextView tvIssueDate, @NonNull ReportDetailTextView tvExpiryDate, @NonNull ReportDetailTextView tvAttachments) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDocumentType = tvDocumentType;
    this.tvDocumentName = tvDocumentName;
    this.tvIssueDate = tvIssueDate;
    this.tvExpiryDate = tvExpiryDate;
    this.tvAttachments = tvAttachments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, addView adds the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_object_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding bind(@NonNull View rootView) {
    // The initial 0 is never reported, because id is set to the toolbar ID before the first
    // possible break.
    int id = 0;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built at once, before the remaining lookups, so it is thrown away
      // if a later field is missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDocumentType;
      ReportDetailTextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      // Unlike the other fields, this lookup expects a ReportDetailEditText; a view of another
      // type here throws ClassCastException rather than the missing-ID error.
      ReportDetailEditText tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      ReportDetailTextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      ReportDetailTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvAttachments;
      ReportDetailTextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }
      // The root cast needs the layout's top element to be a LinearLayout.
      return new ActivityObjectDocumentDialogBinding((LinearLayout) rootView, binding_toolbar, tvDocumentType, tvDocumentName, tvIssueDate, tvExpiryDate, tvAttachments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tvExpiryDate throws after the toolbar and three fields were
    // found, and the message names tvExpiryDate's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds text_form_field, whose LinearLayout root contains one ReportDetailEditText exposed as
 * fieldLayout. inflate creates the tree and hands it to bind. bind looks up that single view by id
 * and either wraps it with the root or throws a NullPointerException naming the id. There is no
 * other state, so each call produces an independent binding over the views it was given.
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

public final class TextFormFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText fieldLayout;

  private TextFormFieldBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText fieldLayout) {
    this.rootView = rootView;
    this.fieldLayout = fieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFormFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters; attaching happens through addView so that
    // bind gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.text_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFormFieldBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      // Reaching the code after the block means this lookup returned null, and getResourceName
      // turns the id into a readable resource name for the message.
      id = R.id.fieldLayout;
      ReportDetailEditText fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TextFormFieldBinding((LinearLayout) rootView, fieldLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

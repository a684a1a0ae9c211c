/*
 * Binds lay_send_command_history_item, a LinearLayout root with three text views, to final fields;
 * both inflate overloads inflate the layout and hand its root to bind, which resolves the views in
 * field order and builds the binding only when all three are present.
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
 * Holds the views of lay_send_command_history_item that its callers use; every one of them is required.
 */
public final class LaySendCommandHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventType;

  @NonNull
  public final TextView tvAsciiString;

  private LaySendCommandHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEventTime, @NonNull TextView tvEventType, @NonNull TextView tvAsciiString) {
    this.rootView = rootView;
    this.tvEventTime = tvEventTime;
    this.tvEventType = tvEventType;
    this.tvAsciiString = tvAsciiString;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySendCommandHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySendCommandHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call so that bind gets the layout's own root; the root is
    // added to parent afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_send_command_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySendCommandHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress: if tvEventTime and tvEventType are found but tvAsciiString
    // is not, the break leaves id as R.id.tvAsciiString and the message names it.
    missingId: {
      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvAsciiString;
      TextView tvAsciiString = ViewBindings.findChildViewById(rootView, id);
      if (tvAsciiString == null) {
        break missingId;
      }

      return new LaySendCommandHistoryItemBinding((LinearLayout) rootView, tvEventTime, tvEventType, tvAsciiString);
    }
    // getResourceName converts the int id into its full package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

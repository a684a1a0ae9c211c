/*
 * Builds the view handles for header_cell, a LinearLayout holding a title container, a text view
 * and a sort icon. inflate always takes a parent and an attach flag, then passes the root to bind.
 * bind finds the three views in order and throws with the name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Binding for header_cell, one column title of the table with its sort arrow.
 */
public final class HeaderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final CustomTextView text1;

  @NonNull
  public final AppCompatImageView ivSort;

  /**
   * Only bind calls this, after every view has been found, so none of the fields is ever null.
   */
  private HeaderCellBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layTitle, @NonNull CustomTextView text1, @NonNull AppCompatImageView ivSort) {
    this.rootView = rootView;
    this.layTitle = layTitle;
    this.text1 = text1;
    this.ivSort = ivSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the returned root is the
    // cell itself; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // This id comes from the framework's android.R, not the app's R, so the layout must tag the
      // text view with the platform's text1 id.
      id = android.R.id.text1;
      CustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The resource id is sortIcon but the field is ivSort; BaseTableAdapter also finds the arrow by sortIcon.
      id = R.id.sortIcon;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only once all three views are found.
      return new HeaderCellBinding((LinearLayout) rootView, layTitle, text1, ivSort);
    }
    // When a lookup fails, id still holds that view's id, so the message names the first absent
    // view, checked in the order layTitle, text1, sortIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

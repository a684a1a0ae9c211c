/*
 * Wraps an inflated activity_full_screen_image layout so callers reach its eight required children
 * through final fields. One of those children is an included toolbar. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Only bind calls the private constructor, so once a holder exists every public field is non-null.
 */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included toolbar layout, not the toolbar view itself; bind builds it
   * from the view whose id is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final ImageView ivImage;

  private ActivityFullScreenImageBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull TextView tvIssueDate, @NonNull TextView tvExpireDate, @NonNull ProgressBar pbLoading, @NonNull TextView tvNoPreview, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.tvIssueDate = tvIssueDate;
    this.tvExpireDate = tvExpireDate;
    this.pbLoading = pbLoading;
    this.tvNoPreview = tvNoPreview;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent to build layout params and does not attach the view; the
    // addView below attaches it only when asked. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the missing view.
    int id = 0;
    // The first null breaks out of this block, so only one missing id is reported even when
    // several views are absent.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any checks on the toolbar's own children run inside ToolbarBinding.bind, before ivBack is
      // looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvIssueDate;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvNoPreview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActivityFullScreenImageBinding((LinearLayout) rootView, binding_toolbar, ivBack, ivEdit, tvIssueDate, tvExpireDate, pbLoading, tvNoPreview, ivImage);
    }
    // Example: if tvExpireDate is absent, id still equals R.id.tvExpireDate, and the message ends
    // with its full resource name in the form package:id/tvExpireDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

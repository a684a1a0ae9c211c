/*
 * Binds one document grid item so callers can drive its thumbnail background, document image,
 * indicator icon, loading bar, title and download icon directly. inflate creates the item and bind
 * validates it, so a caller holding a binding can use each field without a null check. Lookups run
 * in field order and the first missing view ends the process with a NullPointerException. The root
 * is a LinearLayout, and getRoot returns that same object.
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
 * Immutable holder of six required child views; it keeps no data of its own beyond the references.
 */
public final class LayDocumentsBsGridItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View ivThumbnailBg;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivDocumentIndicator;

  /**
   * Held as a ProgressBar, so callers can show or hide loading state on this item through it.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDocumentTitle;

  @NonNull
  public final ImageView ivDownload;

  private LayDocumentsBsGridItemChildBinding(@NonNull LinearLayout rootView, @NonNull View ivThumbnailBg, @NonNull ImageView ivDocument, @NonNull ImageView ivDocumentIndicator, @NonNull ProgressBar pbLoading, @NonNull TextView tvDocumentTitle, @NonNull ImageView ivDownload) {
    this.rootView = rootView;
    this.ivThumbnailBg = ivThumbnailBg;
    this.ivDocument = ivDocument;
    this.ivDocumentIndicator = ivDocumentIndicator;
    this.pbLoading = pbLoading;
    this.tvDocumentTitle = tvDocumentTitle;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDocumentsBsGridItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDocumentsBsGridItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root here; the root is added to parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_documents_bs_grid_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDocumentsBsGridItemChildBinding bind(@NonNull View rootView) {
    // Starts at 0, but the first statement in the block overwrites it before any break, so the
    // error path always sees a real view id.
    int id = 0;
    missingId: {
      id = R.id.ivThumbnailBg;
      View ivThumbnailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailBg == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivDocumentIndicator;
      ImageView ivDocumentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }
      // The bound view must itself be a LinearLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new LayDocumentsBsGridItemChildBinding((LinearLayout) rootView, ivThumbnailBg, ivDocument, ivDocumentIndicator, pbLoading, tvDocumentTitle, ivDownload);
    }
    // Reached only through a break, so id holds the first missing view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

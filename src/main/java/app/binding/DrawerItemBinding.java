/*
 * Wraps the drawer_item layout. inflate creates the tree, and bind collects the row, its inner
 * layout, two images, two text views and the divider line. It returns a holder only when all of
 * them exist. The outer root and the row found by id are separate objects, so code that works on
 * the row must use the public rootView field, not getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for drawer_item, one entry of a drawer list. The clickable row has the id rootView, so the root itself is kept in rootView_.
 */
public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivDrawerImg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View dividerLine;

  private DrawerItemBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull AppCompatImageView ivDrawerImg, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvName, @NonNull View dividerLine) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivDrawerImg = ivDrawerImg;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.dividerLine = dividerLine;
  }

  /**
   * Returns the outer LinearLayout passed to bind, not the rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * The only inflate entry point here. It inflates without attaching and adds the root itself when
   * asked, so a null parent with attachToParent true makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the view it starts from, so the view with id rootView must sit
      // below the root. The local is named rowView because Java forbids a local variable reusing
      // the parameter name rootView.
      id = R.id.rootView;
      LinearLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivDrawerImg;
      AppCompatImageView ivDrawerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerImg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout and becomes rootView_, while rowView fills the
      // public rootView field. Swapping these two arguments would make getRoot return the inner
      // row.
      return new DrawerItemBinding((LinearLayout) rootView, rowView, itemLayout, ivDrawerImg, ivIcon, tvTitle, tvName, dividerLine);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

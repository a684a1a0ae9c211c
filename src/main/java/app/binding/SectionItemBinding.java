/*
 * Binds a section row: a section title framed by lines, above an inner row with an icon, a title
 * and a divider. bind finds seven child views in a fixed order and throws naming the first one
 * missing. Only the three-argument inflate exists, so callers always pass a parent (or null) and
 * the attach flag.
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
 * Binding for section_item, a drawer entry that starts a section: the section title above the entry itself.
 */
public final class SectionItemBinding implements ViewBinding {
  /**
   * Holds the inflated root, which getRoot returns. The trailing underscore keeps it apart from
   * the public rootView field, which holds a different view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView tvSection;

  /**
   * Not the root: this is the child LinearLayout whose ID is R.id.rootView, found by bind below
   * the inflated root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDrawerImg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View line3;

  private SectionItemBinding(@NonNull LinearLayout rootView_, @NonNull View line1, @NonNull AppCompatTextView tvSection, @NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDrawerImg, @NonNull AppCompatTextView tvTitle, @NonNull View dividerLine, @NonNull View line3) {
    this.rootView_ = rootView_;
    this.line1 = line1;
    this.tvSection = tvSection;
    this.rootView = rootView;
    this.ivDrawerImg = ivDrawerImg;
    this.tvTitle = tvTitle;
    this.dividerLine = dividerLine;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvSection;
      AppCompatTextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so this matches the inner row with
      // ID rootView and not the inflated root itself.
      id = R.id.rootView;
      LinearLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.ivDrawerImg;
      AppCompatImageView ivDrawerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The method parameter rootView becomes the field rootView_, while rowView becomes the
      // public rootView field. The cast needs the inflated root to be a LinearLayout.
      return new SectionItemBinding((LinearLayout) rootView, line1, tvSection, rowView, ivDrawerImg, tvTitle, dividerLine, line3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

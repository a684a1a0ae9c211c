/*
 * Binds a lay_widget_job_status_item tree: a count text, an icon and a label under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * the three children by id and returns a binding holding them, or throws naming the first id that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Instances are built only through bind, since the constructor is private and every path to an
 * instance goes through its null checks.
 */
public final class LayWidgetJobStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private LayWidgetJobStatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView count, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetJobStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the returned root must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetJobStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; a requested attach then goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_widget_job_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetJobStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count, icon, label; the labeled block sends the first failure to the error path
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout, otherwise this cast
      // throws.
      return new LayWidgetJobStatusItemBinding((ConstraintLayout) rootView, count, icon, label);
    }
    // Example: with icon missing, count succeeds, id is then set to R.id.icon, the lookup returns
    // null, and the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

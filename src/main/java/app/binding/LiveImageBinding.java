/*
 * Binds the snapshot screen's app bar and image view from R.layout.activity_live_image. inflate
 * builds the tree and calls bind, which checks both ids in order and throws on the first absent
 * one. Otherwise it returns a holder with a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LiveImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivMdvrSnapshot;

  private LiveImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivMdvrSnapshot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivMdvrSnapshot = ivMdvrSnapshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveImageBinding bind(@NonNull View rootView) {
    int id;
    // If appBarLayout is absent, id stays R.id.appBarLayout, ivMdvrSnapshot is never searched, and
    // the thrown message names the app bar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivMdvrSnapshot;
      AppCompatImageView ivMdvrSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivMdvrSnapshot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new LiveImageBinding((ConstraintLayout) rootView, appBarLayout, ivMdvrSnapshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

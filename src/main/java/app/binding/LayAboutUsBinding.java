/*
 * Binds an inflated lay_about_us view tree rooted at a ConstraintLayout: bind looks up eleven
 * views below the root, four plain Views, three ImageViews and four TextViews, and stores them
 * with the root in final fields. inflate builds the tree from the layout resource and ends in the
 * same bind. The first null lookup ends the search with a NullPointerException naming that view,
 * so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_about_us that its callers use; every one of them is required.
 */
public final class LayAboutUsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four divider fields are typed as plain View, so bind accepts whatever class carries these
   * IDs and checks only that they exist.
   */
  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerMobile;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerWebsite;

  /**
   * Unlike the dividers, the ImageView and TextView fields fail with ClassCastException in bind if
   * their ID belongs to a view of another class.
   */
  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebsite;

  private LayAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerEmail, @NonNull View dividerMobile, @NonNull View dividerTop, @NonNull View dividerWebsite, @NonNull ImageView ivEmail, @NonNull ImageView ivMobile, @NonNull ImageView ivWebsite, @NonNull TextView tvEmail, @NonNull TextView tvMobile, @NonNull TextView tvVersion, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.dividerEmail = dividerEmail;
    this.dividerMobile = dividerMobile;
    this.dividerTop = dividerTop;
    this.dividerWebsite = dividerWebsite;
    this.ivEmail = ivEmail;
    this.ivMobile = ivMobile;
    this.ivWebsite = ivWebsite;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvVersion = tvVersion;
    this.tvWebsite = tvWebsite;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the addView below attaches only on request and then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.lay_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in the constructor call; any break skips it and reaches the throw with id
    // naming the failed lookup, e.g. if only tvVersion is absent, nine lookups pass, the tenth
    // breaks, and tvWebsite is never searched.
    missingId: {
      id = R.id.dividerEmail;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.dividerMobile;
      View dividerMobile = ViewBindings.findChildViewById(rootView, id);
      if (dividerMobile == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerWebsite;
      View dividerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (dividerWebsite == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new LayAboutUsBinding((ConstraintLayout) rootView, dividerEmail, dividerMobile, dividerTop, dividerWebsite, ivEmail, ivMobile, ivWebsite, tvEmail, tvMobile, tvVersion, tvWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

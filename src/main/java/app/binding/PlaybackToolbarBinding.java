/*
 * Binds one small layout holding a title TextView and an action ImageView. It is used in two ways:
 * on its own through inflate, or from PlaybackHeaderBinding.bind, which passes in the root of an
 * included toolbar view. In both cases bind checks both ids and throws, naming the first one that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_playback_toolbar that its callers use; every one of them is required.
 */
public final class PlaybackToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ImageView ivToolbarAction;

  /**
   * Only bind creates instances, and only after both lookups succeed.
   */
  private PlaybackToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToolbarTitle, @NonNull ImageView ivToolbarAction) {
    this.rootView = rootView;
    this.tvToolbarTitle = tvToolbarTitle;
    this.ivToolbarAction = ivToolbarAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_toolbar, parent, false);
    // attachToParent true requires a non-null parent. The inflate call above never attaches, so
    // this is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.ivToolbarAction;
      ImageView ivToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, including an included toolbar
      // view handed over by PlaybackHeaderBinding.
      return new PlaybackToolbarBinding((LinearLayout) rootView, tvToolbarTitle, ivToolbarAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

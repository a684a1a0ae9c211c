/*
 * Binds a video_channel item: a LinearLayout root with a channel-name text view and a divider.
 * Both inflate paths call bind, which finds the two ids in turn and throws NullPointerException
 * naming whichever is absent first.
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
 * Holds the views of video_channel that its callers use; every one of them is required.
 */
public final class VideoChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Declared as View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View viewDivider;

  private VideoChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChannelName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind; attaching, when
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.video_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChannelBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if tvChannelName is absent the break leaves its id here, and
    // viewDivider is never looked up.
    int id;
    missingId: {
      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after both lookups returned views; the root cast throws ClassCastException if
      // the item root is not a LinearLayout.
      return new VideoChannelBinding((LinearLayout) rootView, tvChannelName, viewDivider);
    }
    // The integer id becomes its resource name, so the exception text names the missing view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

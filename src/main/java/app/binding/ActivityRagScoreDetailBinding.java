/*
 * Wraps an inflated activity_rag_score_detail layout and exposes its single RecyclerView,
 * rvRagDetail. Inflation goes through bind, which finds that list under the root and casts the
 * root to LinearLayout. If the list is missing, bind throws a NullPointerException that names its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_rag_score_detail that its callers use; every one of them is required.
 */
public final class ActivityRagScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRagDetail;

  private ActivityRagScoreDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRagDetail) {
    this.rootView = rootView;
    this.rvRagDetail = rvRagDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRagScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRagScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params without the view being added.
    // The optional addView below does the adding, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_rag_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRagScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRagDetail;
      RecyclerView rvRagDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRagDetail == null) {
        break missingId;
      }

      return new ActivityRagScoreDetailBinding((LinearLayout) rootView, rvRagDetail);
    }
    // id is still rvRagDetail here, since it is the only lookup, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps activity_object_document and exposes its LinearLayout root, a nested toolbar
 * binding, the documents RecyclerView and a TextView named layNoData. bind finds the toolbar first
 * and wraps it with ToolbarBinding.bind, then finds the list and the text. It throws naming the
 * first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

public final class ActivityObjectDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView layNoData;

  private ActivityObjectDocumentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull RecyclerView rvDocuments, @NonNull TextView layNoData) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvDocuments = rvDocuments;
    this.layNoData = layNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional addView below does the attaching, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_object_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDocumentBinding bind(@NonNull View rootView) {
    // The 0 is overwritten before any break can be reached, so the error path always sees a real
    // layout ID.
    int id = 0;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.layNoData;
      // If the view with this ID is not a TextView, the generic lookup's result fails the
      // assignment here with ClassCastException.
      TextView layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      return new ActivityObjectDocumentBinding((LinearLayout) rootView, binding_toolbar, rvDocuments, layNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

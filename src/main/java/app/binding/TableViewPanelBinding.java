/*
 * Binds table_view_panel, a LinearLayout root that holds a FixTableLayout. Unlike most bindings
 * here, it offers only the three-argument inflate, so callers must pass a parent (or null) and an
 * attach flag. bind does the single lookup and throws a NullPointerException naming fixTableLayout
 * if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

/**
 * Binding for table_view_panel, the panel that holds a report's table.
 */
public final class TableViewPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixTableLayout fixTableLayout;

  private TableViewPanelBinding(@NonNull LinearLayout rootView, @NonNull FixTableLayout fixTableLayout) {
    this.rootView = rootView;
    this.fixTableLayout = fixTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.table_view_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched among rootView's descendants by id, with null when nothing matches.
      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      return new TableViewPanelBinding((LinearLayout) rootView, fixTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

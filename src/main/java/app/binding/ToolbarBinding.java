/*
 * Wraps a view that is itself a CustomToolbar, exposing it as the root and as two public fields
 * holding the same reference; bind only casts and does no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.widget.CustomToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final CustomToolbar rootView;

  @NonNull
  public final CustomToolbar toolbar;

  /** The same toolbar under the name FilterDialog3 uses. */
  @NonNull
  public final CustomToolbar toolbarView;

  private ToolbarBinding(@NonNull CustomToolbar rootView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarView = toolbar;
  }

  @Override
  @NonNull
  public CustomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // An explicit check, so a null argument fails here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the toolbar, so no id can be missing; a root of any other type fails this
    // cast with ClassCastException.
    CustomToolbar toolbar = (CustomToolbar) rootView;

    return new ToolbarBinding((CustomToolbar) rootView, toolbar);
  }
}

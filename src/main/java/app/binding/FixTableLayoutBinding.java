/*
 * Wraps an inflated fix_table_layout tree so callers get its top and bottom strips, the checkbox
 * column, the scrolling title and bottom rows, the left column, the body list and the
 * swipe-to-refresh container through final fields. The only inflate overload takes a parent and
 * delegates to bind. bind looks up eleven IDs in a fixed order, some written in snake_case in the
 * layout and exposed here in camelCase, and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.overview.widget.ObservableScrollView;

/**
 * Binding for fix_table_layout, the inside of a FixTableLayout: corner, title row, left column, checkbox column, body and bottom row.
 */
public final class FixTableLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewTopCheckbox;

  @NonNull
  public final RecyclerView rvCheckbox;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references in
   * the layout.
   */
  @NonNull
  public final Group groupCheckbox;

  @NonNull
  public final LinearLayout leftTopView;

  /**
   * titleView, hsMain and bottomView are three separate ObservableScrollView instances under
   * distinct IDs.
   */
  @NonNull
  public final ObservableScrollView titleView;

  /**
   * Found by the layout ID swipe_refresh; the field name is that ID in camelCase.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView leftViews;

  /**
   * Found by the layout ID hs_main.
   */
  @NonNull
  public final ObservableScrollView hsMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout leftBottomView;

  @NonNull
  public final ObservableScrollView bottomView;

  private FixTableLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout viewTopCheckbox, @NonNull RecyclerView rvCheckbox, @NonNull Group groupCheckbox, @NonNull LinearLayout leftTopView, @NonNull ObservableScrollView titleView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView leftViews, @NonNull ObservableScrollView hsMain, @NonNull RecyclerView recyclerView, @NonNull LinearLayout leftBottomView, @NonNull ObservableScrollView bottomView) {
    this.rootView = rootView;
    this.viewTopCheckbox = viewTopCheckbox;
    this.rvCheckbox = rvCheckbox;
    this.groupCheckbox = groupCheckbox;
    this.leftTopView = leftTopView;
    this.titleView = titleView;
    this.swipeRefresh = swipeRefresh;
    this.leftViews = leftViews;
    this.hsMain = hsMain;
    this.recyclerView = recyclerView;
    this.leftBottomView = leftBottomView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the parent and attach flag; a null parent gives a detached root without
   * container layout params, and a true flag needs a non-null parent.
   */
  @NonNull
  public static FixTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fix_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixTableLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error after the block can name the view that
    // was not found.
    int id;
    missingId: {
      // Lookups start at the checkbox strip. If viewTopCheckbox and recyclerView are both missing,
      // the message names viewTopCheckbox.
      id = R.id.viewTopCheckbox;
      LinearLayout viewTopCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCheckbox == null) {
        break missingId;
      }

      id = R.id.rvCheckbox;
      RecyclerView rvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckbox == null) {
        break missingId;
      }

      id = R.id.groupCheckbox;
      Group groupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckbox == null) {
        break missingId;
      }

      // The ID here is left_top_view, not leftTopView; renaming it in the layout means updating
      // this lookup.
      id = R.id.left_top_view;
      LinearLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ObservableScrollView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Looked up by swipe_refresh; the camelCase name exists only on the Java side.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.leftViews;
      RecyclerView leftViews = ViewBindings.findChildViewById(rootView, id);
      if (leftViews == null) {
        break missingId;
      }

      // The layout ID is hs_main, while the Java field is hsMain.
      id = R.id.hs_main;
      ObservableScrollView hsMain = ViewBindings.findChildViewById(rootView, id);
      if (hsMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout ID is left_bottom_view, exposed as leftBottomView.
      id = R.id.left_bottom_view;
      LinearLayout leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ObservableScrollView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // All eleven children exist at this point; the cast then requires the root to be a
      // ConstraintLayout.
      return new FixTableLayoutBinding((ConstraintLayout) rootView, viewTopCheckbox, rvCheckbox, groupCheckbox, leftTopView, titleView, swipeRefresh, leftViews, hsMain, recyclerView, leftBottomView, bottomView);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

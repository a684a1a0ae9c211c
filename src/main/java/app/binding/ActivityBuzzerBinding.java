/*
 * Binds the buzzer screen layout under a CoordinatorLayout root. It covers a buzzer control, a
 * history control, status and message text, pending and success icons, a swipe refresh container
 * and a history bottom sheet include. bind looks up twelve children in field order and wraps the
 * bottom sheet in LayBuzzerHistoryBottomSheetBinding. It throws a NullPointerException naming the
 * first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_buzzer that its callers use; every one of them is required.
 */
public final class ActivityBuzzerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for this ID; callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View buzzerButton;

  /**
   * If the view with this ID is not a TextView, the assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final TextView buzzerSwitch;

  @NonNull
  public final TextView currentStatusText;

  @NonNull
  public final View historyButton;

  @NonNull
  public final TextView lastActionText;

  @NonNull
  public final TextView lastUpdateText;

  @NonNull
  public final TextView messageText;

  /**
   * A nested binding for the buzzer history bottom sheet include.
   */
  @NonNull
  public final LayBuzzerHistoryBottomSheetBinding panelBottomSheet;

  @NonNull
  public final ImageView pendingIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityBuzzerBinding(@NonNull CoordinatorLayout rootView, @NonNull View buzzerButton, @NonNull TextView buzzerSwitch, @NonNull TextView currentStatusText, @NonNull View historyButton, @NonNull TextView lastActionText, @NonNull TextView lastUpdateText, @NonNull TextView messageText, @NonNull LayBuzzerHistoryBottomSheetBinding panelBottomSheet, @NonNull ImageView pendingIcon, @NonNull TextView statusText, @NonNull ImageView successIcon, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buzzerButton = buzzerButton;
    this.buzzerSwitch = buzzerSwitch;
    this.currentStatusText = currentStatusText;
    this.historyButton = historyButton;
    this.lastActionText = lastActionText;
    this.lastUpdateText = lastUpdateText;
    this.messageText = messageText;
    this.panelBottomSheet = panelBottomSheet;
    this.pendingIcon = pendingIcon;
    this.statusText = statusText;
    this.successIcon = successIcon;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuzzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the CoordinatorLayout root comes back for bind to cast. With
    // attachToParent true, the root is added to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_buzzer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block that every failed lookup breaks out of, keeping the failing ID in id for the
    // message.
    missingId: {
      id = R.id.buzzerButton;
      View buzzerButton = ViewBindings.findChildViewById(rootView, id);
      if (buzzerButton == null) {
        break missingId;
      }

      id = R.id.buzzerSwitch;
      TextView buzzerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buzzerSwitch == null) {
        break missingId;
      }

      id = R.id.currentStatusText;
      TextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusText == null) {
        break missingId;
      }

      id = R.id.historyButton;
      View historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.lastActionText;
      TextView lastActionText = ViewBindings.findChildViewById(rootView, id);
      if (lastActionText == null) {
        break missingId;
      }

      id = R.id.lastUpdateText;
      TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.panelBottomSheet;
      // The include is fetched as a bare View and null-checked before
      // LayBuzzerHistoryBottomSheetBinding.bind, so its absence is reported as panelBottomSheet.
      View panelBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheetView == null) {
        break missingId;
      }
      LayBuzzerHistoryBottomSheetBinding panelBottomSheet = LayBuzzerHistoryBottomSheetBinding.bind(panelBottomSheetView);

      id = R.id.pendingIcon;
      ImageView pendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // This is the last lookup, so a missing swipeRefresh is reported only when the eleven views
      // before it are present.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches field order.
      // Swapping two views of the same type here would still compile.
      return new ActivityBuzzerBinding((CoordinatorLayout) rootView, buzzerButton, buzzerSwitch, currentStatusText, historyButton, lastActionText, lastUpdateText, messageText, panelBottomSheet, pendingIcon, statusText, successIcon, swipeRefresh);
    }
    // For example, a layout missing both pendingIcon and successIcon yields a message ending in
    // id/pendingIcon, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

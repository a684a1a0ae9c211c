/*
 * Wraps an inflated support_ticket_fragment tree whose root is a SwipeRefreshLayout and exposes
 * that root along with a SwitchCompat and a WebView found beneath it. Both inflate overloads end
 * in bind, which looks up each child by id and builds the instance. The private constructor is
 * reached only through bind, so no instance can hold a null view. The root is stored twice, as
 * rootView and as swipeRefresh, so both names refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of support_ticket_fragment that its callers use; every one of them is required.
 */
public final class SupportTicketFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the root view itself, not a child: bind passes the cast root for both this and
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat switchShowSupport;

  @NonNull
  public final WebView webView;

  private SupportTicketFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwitchCompat switchShowSupport, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.switchShowSupport = switchShowSupport;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters, and inflate returns the layout's
    // own root for bind; attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.support_ticket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming the
    // missing view. If webView is absent, id is left at R.id.webView and the message ends in
    // id/webView.
    missingId: {
      id = R.id.switchShowSupport;
      SwitchCompat switchShowSupport = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSupport == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a SwipeRefreshLayout, or this cast throws ClassCastException.
      return new SupportTicketFragmentBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, switchShowSupport, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

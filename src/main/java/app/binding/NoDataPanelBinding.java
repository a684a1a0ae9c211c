package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Binding for the no-data panel included in the filter layouts: a FrameLayout holding the
 * noDataView label. The filter dialogs show it when a search matches nothing; their code names
 * the label differently (emptyView, tvNoData, progressBar, ...), so every such name is a field
 * holding the same view, and fContainer is the panel itself.
 */
public final class NoDataPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView noResultView;

  @NonNull
  public final TextView progressBar;

  @NonNull
  public final TextView progressView;

  private NoDataPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView noDataView) {
    this.rootView = rootView;
    this.fContainer = rootView;
    this.noDataView = noDataView;
    this.emptyView = noDataView;
    this.emptyText = noDataView;
    this.emptyLayout = noDataView;
    this.tvNoData = noDataView;
    this.noResultView = noDataView;
    this.progressBar = noDataView;
    this.progressView = noDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataPanelBinding bind(@NonNull View rootView) {
    int id = R.id.noDataView;
    TextView noDataView = ViewBindings.findChildViewById(rootView, id);
    if (noDataView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new NoDataPanelBinding((FrameLayout) rootView, noDataView);
  }
}

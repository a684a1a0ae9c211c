/*
 * Binds an inflated job_filter_dialog view tree: inflate builds it and calls bind, which first
 * turns the two included layouts into ToolbarBinding and NoDataPanelBinding objects, then finds
 * five more views, and stores all seven with the root in final fields. The first lookup that
 * returns null throws a NullPointerException naming that view, so every field of a returned
 * instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Holds the views of job_filter_dialog.
 */
public final class JobFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ToolbarBinding over the included header, built in bind before any other view is searched.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final NoDataPanelBinding noData;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * rgType is searched after both radio buttons; bind does not check that they are its children.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final SearchView searchView;

  private JobFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding header, @NonNull NoDataPanelBinding noData, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup rgType, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.recyclerView = recyclerView;
    this.rgType = rgType;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false, then calling addView only on request,
    // keeps adding explicit; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.job_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after the block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws passes out unchanged, so a failure here stops bind
      // before noData is looked up.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      NoDataPanelBinding binding_noData = NoDataPanelBinding.bind(noData);

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other class throws ClassCastException after all seven
      // lookups passed.
      return new JobFilterDialogBinding((LinearLayout) rootView, binding_header, binding_noData, rbBranch, rbCompany, recyclerView, rgType, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

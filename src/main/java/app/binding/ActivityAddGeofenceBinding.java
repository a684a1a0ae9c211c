/*
 * Binds activity_add_geofence, giving typed access to its controls: a FrameLayout, four
 * ExtendedFloatingActionButtons, a SeekBar, two ReportDetailEditText fields and five
 * ReportDetailTextView fields under a LinearLayout root. inflate builds the tree from the layout
 * and passes its root to bind. bind resolves the thirteen ids one by one, in the order the fields
 * are declared, and throws a NullPointerException naming the first one that is absent. Only a
 * complete set of views yields an instance, whose public final fields then never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_add_geofence that its callers use; every one of them is required.
 */
public final class ActivityAddGeofenceBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ExtendedFloatingActionButton ivSearch;

  @NonNull
  public final ExtendedFloatingActionButton ivHelp;

  @NonNull
  public final ExtendedFloatingActionButton ivUndo;

  @NonNull
  public final ExtendedFloatingActionButton ivColorPicker;

  @NonNull
  public final SeekBar seekBarRadius;

  @NonNull
  public final ReportDetailEditText rdTvGeofenceName;

  @NonNull
  public final ReportDetailEditText rdTvDescription;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvGroup;

  @NonNull
  public final ReportDetailTextView rdTvType;

  @NonNull
  public final ReportDetailTextView rdTvTolerance;

  @NonNull
  public final ReportDetailTextView rdTvCategory;

  /**
   * Private so that instances come only from bind, which passes views already checked for null in
   * this same parameter order.
   */
  private ActivityAddGeofenceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainLayout, @NonNull ExtendedFloatingActionButton ivSearch, @NonNull ExtendedFloatingActionButton ivHelp, @NonNull ExtendedFloatingActionButton ivUndo, @NonNull ExtendedFloatingActionButton ivColorPicker, @NonNull SeekBar seekBarRadius, @NonNull ReportDetailEditText rdTvGeofenceName, @NonNull ReportDetailEditText rdTvDescription, @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvGroup, @NonNull ReportDetailTextView rdTvType, @NonNull ReportDetailTextView rdTvTolerance, @NonNull ReportDetailTextView rdTvCategory) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.ivSearch = ivSearch;
    this.ivHelp = ivHelp;
    this.ivUndo = ivUndo;
    this.ivColorPicker = ivColorPicker;
    this.seekBarRadius = seekBarRadius;
    this.rdTvGeofenceName = rdTvGeofenceName;
    this.rdTvDescription = rdTvDescription;
    this.rdTvCompany = rdTvCompany;
    this.rdTvGroup = rdTvGroup;
    this.rdTvType = rdTvType;
    this.rdTvTolerance = rdTvTolerance;
    this.rdTvCategory = rdTvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns this layout's root for bind;
    // passing parent still gives the root LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_add_geofence, parent, false);
    // With attachToParent true, parent must be non-null despite its annotation, or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGeofenceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every null check below breaks out with id set to the id just tried, so the
    // code after the block always knows which view was missing.
    missingId: {
      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ExtendedFloatingActionButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ExtendedFloatingActionButton ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ExtendedFloatingActionButton ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ivColorPicker;
      ExtendedFloatingActionButton ivColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.seekBarRadius;
      // The view found under seekBarRadius is cast to SeekBar at this assignment; if the layout
      // puts another view class under that id, a ClassCastException is thrown here instead of the
      // missing-id error.
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }

      id = R.id.rdTvGeofenceName;
      ReportDetailEditText rdTvGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGeofenceName == null) {
        break missingId;
      }

      id = R.id.rdTvDescription;
      ReportDetailEditText rdTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDescription == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvGroup;
      ReportDetailTextView rdTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGroup == null) {
        break missingId;
      }

      id = R.id.rdTvType;
      ReportDetailTextView rdTvType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvType == null) {
        break missingId;
      }

      id = R.id.rdTvTolerance;
      ReportDetailTextView rdTvTolerance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvTolerance == null) {
        break missingId;
      }

      id = R.id.rdTvCategory;
      ReportDetailTextView rdTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCategory == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a LinearLayout; reaching this line
      // means all thirteen lookups succeeded.
      return new ActivityAddGeofenceBinding((LinearLayout) rootView, mainLayout, ivSearch, ivHelp, ivUndo, ivColorPicker, seekBarRadius, rdTvGeofenceName, rdTvDescription, rdTvCompany, rdTvGroup, rdTvType, rdTvTolerance, rdTvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code around inflate or bind that catches only other
    // exception types will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_add_poi layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up each child by resource id, checks the required ones
 * and hands them to the private constructor, which only stores them. The app bar, guideline,
 * scroll view, reseller field and toolbar may be absent and are left null. Any other missing view
 * stops binding with an exception that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * All fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class AddPoiBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   /**
    * Nullable because bind accepts its absence, so callers must null-check this and the other
    * Nullable fields before use.
    */
   @Nullable
   public final AppBarLayout appBarLayout;
   @Nullable
   public final Guideline guideline;
   @NonNull
   public final FloatingActionButton ivSearch;
   @NonNull
   public final FrameLayout mapContainer;
   @Nullable
   public final NestedScrollView nsvAddPoi;
   @NonNull
   public final ReportDetailEditText rdEtPOIDescription;
   @NonNull
   public final ReportDetailEditText rdEtPlaceName;
   @NonNull
   public final ReportDetailTextView rdTvCompany;
   @NonNull
   public final ReportDetailTextView rdTvPOIType;
   @Nullable
   public final ReportDetailTextView rdTvReseller;
   /**
    * Holds a nested binding for the included toolbar layout rather than the raw view; it is null
    * when no view with the toolbar id exists under the root.
    */
   @Nullable
   public final ToolbarBinding toolbar;

   /**
    * Private so instances come only from bind, which has already checked that every NonNull
    * argument was found.
    */
   private AddPoiBinding(@NonNull View rootView, @Nullable AppBarLayout appBarLayout,
         @Nullable Guideline guideline, @NonNull FloatingActionButton ivSearch,
         @NonNull FrameLayout mapContainer, @Nullable NestedScrollView nsvAddPoi,
         @NonNull ReportDetailEditText rdEtPOIDescription,
         @NonNull ReportDetailEditText rdEtPlaceName, @NonNull ReportDetailTextView rdTvCompany,
         @NonNull ReportDetailTextView rdTvPOIType, @Nullable ReportDetailTextView rdTvReseller,
         @Nullable ToolbarBinding toolbar) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.guideline = guideline;
      this.ivSearch = ivSearch;
      this.mapContainer = mapContainer;
      this.nsvAddPoi = nsvAddPoi;
      this.rdEtPOIDescription = rdEtPOIDescription;
      this.rdEtPlaceName = rdEtPlaceName;
      this.rdTvCompany = rdTvCompany;
      this.rdTvPOIType = rdTvPOIType;
      this.rdTvReseller = rdTvReseller;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static AddPoiBinding bind(@NonNull View rootView) {
      // Holds the resource id of the required view being looked up, so a failed lookup can report
      // exactly which view was missing.
      int id;
      // Each found required view nests one level deeper; a null result falls out of the labelled
      // block without returning, which reaches the throw below.
      missingId: {
         // appBarLayout, guideline, nsvAddPoi, rdTvReseller and toolbar are optional in this layout
         AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
         // Optional lookups leave id unchanged, because a null here is accepted and must not
         // become the reported missing view.
         Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
         // Set before the lookup so that id still names ivSearch if the result is null.
         id = R.id.ivSearch;
         FloatingActionButton ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
         if (ivSearch != null) {
            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.mapContainer);
            if (mapContainer != null) {
               NestedScrollView nsvAddPoi = ViewBindings.findChildViewById(rootView, R.id.nsvAddPoi);
               id = R.id.rdEtPOIDescription;
               ReportDetailEditText rdEtPOIDescription = ViewBindings.findChildViewById(rootView, R.id.rdEtPOIDescription);
               if (rdEtPOIDescription != null) {
                  id = R.id.rdEtPlaceName;
                  ReportDetailEditText rdEtPlaceName = ViewBindings.findChildViewById(rootView, R.id.rdEtPlaceName);
                  if (rdEtPlaceName != null) {
                     id = R.id.rdTvCompany;
                     ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, R.id.rdTvCompany);
                     if (rdTvCompany != null) {
                        id = R.id.rdTvPOIType;
                        ReportDetailTextView rdTvPOIType = ViewBindings.findChildViewById(rootView, R.id.rdTvPOIType);
                        if (rdTvPOIType != null) {
                           ReportDetailTextView rdTvReseller = ViewBindings.findChildViewById(rootView, R.id.rdTvReseller);
                           View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                           // The included toolbar is bound only when it is present, so a missing
                           // toolbar stays null instead of failing.
                           ToolbarBinding binding_toolbar = toolbar != null ? ToolbarBinding.bind(toolbar) : null;
                           return new AddPoiBinding(rootView, appBarLayout, guideline, ivSearch, mapContainer, nsvAddPoi, rdEtPOIDescription, rdEtPlaceName, rdTvCompany, rdTvPOIType, rdTvReseller, binding_toolbar);
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a required lookup returned null; getResourceName turns the int id into
      // its package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AddPoiBinding inflate(@NonNull LayoutInflater inflater) {
      // Passing a null parent means the root's layout parameters are not resolved against any
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AddPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflates with attach false and the parent only as a source of layout parameters, so the
      // call returns the layout's own root rather than the parent, and that root is what bind
      // needs.
      View root = inflater.inflate(R.layout.activity_add_poi, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The new tree goes through the same checks as an externally supplied view, so a layout
      // missing a required id fails here.
      return bind(root);
   }
}

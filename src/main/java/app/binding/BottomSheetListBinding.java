/*
 * Wraps a bottom-sheet list screen whose root is a CoordinatorLayout, giving typed fields for its
 * header images, toggle buttons, search view, two RecyclerViews, divider views and an embedded
 * no-data panel. Callers supply an already inflated root view to bind; bind is the class's only
 * factory. bind looks up each child in a fixed order and stops at the first one that is missing,
 * reporting that id in a NullPointerException. The no_data_view child is wrapped in its own
 * NoDataPanelBinding as soon as it is found. The panelContainer field is the root itself, obtained
 * by a cast rather than a lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Immutable once built; every field is final and NonNull, because bind returns only when all
 * required views were found.
 */
public final class BottomSheetListBinding implements ViewBinding {
   @NonNull
   private final CoordinatorLayout rootView;
   @NonNull
   public final Guideline guideline;
   @NonNull
   public final AppCompatImageView ivMissedNew;
   @NonNull
   public final AppCompatImageView ivTotalNew;
   @NonNull
   public final AppCompatImageView ivUpcomingNew;
   @NonNull
   public final AppCompatImageView ivVisitedNew;
   @NonNull
   public final AppCompatTextView labelJob;
   @NonNull
   public final ConstraintLayout layBinHeader;
   /**
    * Typed as plain View because the layout declares no more specific class the binding needs;
    * line1, line2 and viewArrow are handled the same way.
    */
   @NonNull
   public final View line;
   @NonNull
   public final View line1;
   @NonNull
   public final View line2;
   /**
    * Holds a nested binding rather than the raw included view, so the panel's own children are
    * reached through it.
    */
   @NonNull
   public final NoDataPanelBinding noDataView;
   @NonNull
   public final CollapsingToolbarLayout panelBottomSheet;
   /**
    * Not looked up by id; bind fills it with the root itself, so it and getRoot return the same
    * CoordinatorLayout.
    */
   @NonNull
   public final CoordinatorLayout panelContainer;
   @NonNull
   public final AppBarLayout panelUpper;
   /**
    * Field names drop underscores from their resource ids; this one comes from rb_group, and rbJob
    * and rbVehicle come from rb_job and rb_vehicle.
    */
   @NonNull
   public final MaterialButtonToggleGroup rbGroup;
   @NonNull
   public final MaterialButton rbJob;
   @NonNull
   public final MaterialButton rbVehicle;
   @NonNull
   public final RecyclerView rvItem;
   @NonNull
   public final RecyclerView rvStatus;
   @NonNull
   public final SearchView searchView;
   @NonNull
   public final View viewArrow;

   /**
    * Private so that only bind can create instances with views it has already checked.
    */
   private BottomSheetListBinding(@NonNull CoordinatorLayout rootView, @NonNull Guideline guideline,
         @NonNull AppCompatImageView ivMissedNew, @NonNull AppCompatImageView ivTotalNew,
         @NonNull AppCompatImageView ivUpcomingNew, @NonNull AppCompatImageView ivVisitedNew,
         @NonNull AppCompatTextView labelJob, @NonNull ConstraintLayout layBinHeader,
         @NonNull View line, @NonNull View line1, @NonNull View line2,
         @NonNull NoDataPanelBinding noDataView,
         @NonNull CollapsingToolbarLayout panelBottomSheet,
         @NonNull CoordinatorLayout panelContainer, @NonNull AppBarLayout panelUpper,
         @NonNull MaterialButtonToggleGroup rbGroup, @NonNull MaterialButton rbJob,
         @NonNull MaterialButton rbVehicle, @NonNull RecyclerView rvItem,
         @NonNull RecyclerView rvStatus, @NonNull SearchView searchView,
         @NonNull View viewArrow) {
      this.rootView = rootView;
      this.guideline = guideline;
      this.ivMissedNew = ivMissedNew;
      this.ivTotalNew = ivTotalNew;
      this.ivUpcomingNew = ivUpcomingNew;
      this.ivVisitedNew = ivVisitedNew;
      this.labelJob = labelJob;
      this.layBinHeader = layBinHeader;
      this.line = line;
      this.line1 = line1;
      this.line2 = line2;
      this.noDataView = noDataView;
      this.panelBottomSheet = panelBottomSheet;
      this.panelContainer = panelContainer;
      this.panelUpper = panelUpper;
      this.rbGroup = rbGroup;
      this.rbJob = rbJob;
      this.rbVehicle = rbVehicle;
      this.rvItem = rvItem;
      this.rvStatus = rvStatus;
      this.searchView = searchView;
      this.viewArrow = viewArrow;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static BottomSheetListBinding bind(@NonNull View rootView) {
      // Tracks the id of the required lookup in progress, so the exception after the labelled
      // block names the view that was not found.
      int id;
      // Each found view nests one level deeper; any null leaves the block and goes to the throw,
      // skipping all later lookups.
      missingId: {
         // Assigned before each lookup, so the reported id matches the failed view. For example,
         // if both rvItem and searchView are missing, rvItem is checked first and is the one
         // named.
         id = R.id.guideline;
         Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
         if (guideline != null) {
            id = R.id.ivMissedNew;
            AppCompatImageView ivMissedNew = ViewBindings.findChildViewById(rootView, R.id.ivMissedNew);
            if (ivMissedNew != null) {
               id = R.id.ivTotalNew;
               AppCompatImageView ivTotalNew = ViewBindings.findChildViewById(rootView, R.id.ivTotalNew);
               if (ivTotalNew != null) {
                  id = R.id.ivUpcomingNew;
                  AppCompatImageView ivUpcomingNew = ViewBindings.findChildViewById(rootView, R.id.ivUpcomingNew);
                  if (ivUpcomingNew != null) {
                     id = R.id.ivVisitedNew;
                     AppCompatImageView ivVisitedNew = ViewBindings.findChildViewById(rootView, R.id.ivVisitedNew);
                     if (ivVisitedNew != null) {
                        id = R.id.labelJob;
                        AppCompatTextView labelJob = ViewBindings.findChildViewById(rootView, R.id.labelJob);
                        if (labelJob != null) {
                           id = R.id.layBinHeader;
                           ConstraintLayout layBinHeader = ViewBindings.findChildViewById(rootView, R.id.layBinHeader);
                           if (layBinHeader != null) {
                              id = R.id.line;
                              View line = ViewBindings.findChildViewById(rootView, R.id.line);
                              if (line != null) {
                                 id = R.id.line1;
                                 View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                                 if (line1 != null) {
                                    id = R.id.line2;
                                    View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
                                    if (line2 != null) {
                                       id = R.id.no_data_view;
                                       // The included panel is found by the id no_data_view and
                                       // stored under the field name noDataView.
                                       View noDataView = ViewBindings.findChildViewById(rootView, R.id.no_data_view);
                                       if (noDataView != null) {
                                          // The nested binding is created as soon as the include
                                          // is found, before the remaining lookups; the field
                                          // receives this binding, not the raw view.
                                          NoDataPanelBinding binding_noDataView = NoDataPanelBinding.bind(noDataView);
                                          id = R.id.panelBottomSheet;
                                          CollapsingToolbarLayout panelBottomSheet = ViewBindings.findChildViewById(rootView, R.id.panelBottomSheet);
                                          if (panelBottomSheet != null) {
                                             // No lookup is done here, so id keeps the previous
                                             // value; a root that is not a CoordinatorLayout
                                             // throws ClassCastException rather than the
                                             // missing-view exception.
                                             CoordinatorLayout panelContainer = (CoordinatorLayout) rootView;
                                             id = R.id.panelUpper;
                                             AppBarLayout panelUpper = ViewBindings.findChildViewById(rootView, R.id.panelUpper);
                                             if (panelUpper != null) {
                                                // The resource id uses underscores while the local
                                                // variable is camelCase, so search by rb_group when
                                                // tracing this view in the layout.
                                                id = R.id.rb_group;
                                                MaterialButtonToggleGroup rbGroup = ViewBindings.findChildViewById(rootView, R.id.rb_group);
                                                if (rbGroup != null) {
                                                   id = R.id.rb_job;
                                                   MaterialButton rbJob = ViewBindings.findChildViewById(rootView, R.id.rb_job);
                                                   if (rbJob != null) {
                                                      id = R.id.rb_vehicle;
                                                      MaterialButton rbVehicle = ViewBindings.findChildViewById(rootView, R.id.rb_vehicle);
                                                      if (rbVehicle != null) {
                                                         id = R.id.rvItem;
                                                         RecyclerView rvItem = ViewBindings.findChildViewById(rootView, R.id.rvItem);
                                                         if (rvItem != null) {
                                                            id = R.id.rvStatus;
                                                            RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, R.id.rvStatus);
                                                            if (rvStatus != null) {
                                                               id = R.id.searchView;
                                                               SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.searchView);
                                                               if (searchView != null) {
                                                                  id = R.id.viewArrow;
                                                                  View viewArrow = ViewBindings.findChildViewById(rootView, R.id.viewArrow);
                                                                  if (viewArrow != null) {
                                                                     // rootView is cast again for the constructor's root
                                                                     // argument, the same cast already stored in
                                                                     // panelContainer.
                                                                     return new BottomSheetListBinding((CoordinatorLayout) rootView, guideline, ivMissedNew, ivTotalNew, ivUpcomingNew, ivVisitedNew, labelJob, layBinHeader, line, line1, line2, binding_noDataView, panelBottomSheet, panelContainer, panelUpper, rbGroup, rbJob, rbVehicle, rvItem, rvStatus, searchView, viewArrow);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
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
      // Failing here as a NullPointerException surfaces a layout mismatch at bind time, not at the
      // first use of a field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Gives typed access to a dashboard tile whose root is a CardView: title and label text, a value
 * field, a no-data text, a date filter, images and an embedded progress panel. inflate builds the
 * tree from lay_object_alert_count, optionally adds it to a parent and passes it to bind. bind
 * finds each child by id in field order and stops at the first one missing, naming it in the
 * exception. The panelUsageProgress include is wrapped in a FleetFuelProgressBinding during
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Every field is NonNull and final, since the constructor is reached only after all lookups
 * succeed.
 */
public final class ObjectAlertCountBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;
   @NonNull
   public final AppCompatTextView btnDateFilter;
   @NonNull
   public final AppCompatImageView ivArrow;
   @NonNull
   public final AppCompatImageView ivLogo;
   /**
    * A nested binding rather than a View, so the included panel's children are reached through it.
    */
   @NonNull
   public final FleetFuelProgressBinding panelUsageProgress;
   @NonNull
   public final DashboardLabelTextView tvLabelOne;
   @NonNull
   public final AppCompatTextView tvNoData;
   @NonNull
   public final DashboardLabelTextView tvTitle;
   @NonNull
   public final AppCompatTextView tvValueOne;
   /**
    * The field is called view because its resource id is view; it is a plain View with no more
    * specific type.
    */
   @NonNull
   public final View view;
   @NonNull
   public final View viewNextLevel;
   @NonNull
   public final AppCompatImageView viewTileSide;

   private ObjectAlertCountBinding(@NonNull CardView rootView,
         @NonNull AppCompatTextView btnDateFilter, @NonNull AppCompatImageView ivArrow,
         @NonNull AppCompatImageView ivLogo, @NonNull FleetFuelProgressBinding panelUsageProgress,
         @NonNull DashboardLabelTextView tvLabelOne, @NonNull AppCompatTextView tvNoData,
         @NonNull DashboardLabelTextView tvTitle, @NonNull AppCompatTextView tvValueOne,
         @NonNull View view, @NonNull View viewNextLevel,
         @NonNull AppCompatImageView viewTileSide) {
      this.rootView = rootView;
      this.btnDateFilter = btnDateFilter;
      this.ivArrow = ivArrow;
      this.ivLogo = ivLogo;
      this.panelUsageProgress = panelUsageProgress;
      this.tvLabelOne = tvLabelOne;
      this.tvNoData = tvNoData;
      this.tvTitle = tvTitle;
      this.tvValueOne = tvValueOne;
      this.view = view;
      this.viewNextLevel = viewNextLevel;
      this.viewTileSide = viewTileSide;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static ObjectAlertCountBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress; it is the one reported when a required view is not
      // found.
      int id;
      // The first null leaves this block and skips every later lookup. For example, with both
      // tvNoData and viewTileSide absent, the message names tvNoData.
      missingId: {
         id = R.id.btnDateFilter;
         AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, R.id.btnDateFilter);
         if (btnDateFilter != null) {
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
            if (ivArrow != null) {
               id = R.id.ivLogo;
               AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
               if (ivLogo != null) {
                  id = R.id.panelUsageProgress;
                  View panelUsageProgress = ViewBindings.findChildViewById(rootView, R.id.panelUsageProgress);
                  if (panelUsageProgress != null) {
                     // The nested binding is created as soon as the include is found, before the
                     // remaining lookups.
                     FleetFuelProgressBinding binding_panelUsageProgress = FleetFuelProgressBinding.bind(panelUsageProgress);
                     id = R.id.tvLabelOne;
                     DashboardLabelTextView tvLabelOne = ViewBindings.findChildViewById(rootView, R.id.tvLabelOne);
                     if (tvLabelOne != null) {
                        id = R.id.tvNoData;
                        AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
                        if (tvNoData != null) {
                           id = R.id.tvTitle;
                           DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                           if (tvTitle != null) {
                              id = R.id.tvValueOne;
                              AppCompatTextView tvValueOne = ViewBindings.findChildViewById(rootView, R.id.tvValueOne);
                              if (tvValueOne != null) {
                                 id = R.id.view;
                                 View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                 if (view != null) {
                                    id = R.id.viewNextLevel;
                                    View viewNextLevel = ViewBindings.findChildViewById(rootView, R.id.viewNextLevel);
                                    if (viewNextLevel != null) {
                                       id = R.id.viewTileSide;
                                       AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, R.id.viewTileSide);
                                       if (viewTileSide != null) {
                                          // The cast to CardView runs after every lookup, so a
                                          // root of another type throws ClassCastException, not
                                          // the missing-view exception.
                                          return new ObjectAlertCountBinding((CardView) rootView, btnDateFilter, ivArrow, ivLogo, binding_panelUsageProgress, tvLabelOne, tvNoData, tvTitle, tvValueOne, view, viewNextLevel, viewTileSide);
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
      // getResourceName gives the id's package:type/name form for a readable message.
      String missingId = rootView.getResources().getResourceName(id);
      // A layout that lacks a required id fails here at bind time instead of at a later field
      // access.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ObjectAlertCountBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root's layout parameters are not resolved against any
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ObjectAlertCountBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false, so inflate returns the tile root itself; attachment happens
      // separately so the root can be bound.
      View root = inflater.inflate(R.layout.lay_object_alert_count, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The freshly inflated tree goes through the same required-view checks as a view supplied by
      // a caller.
      return bind(root);
   }
}

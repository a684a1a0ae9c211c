/*
 * Gives typed access to the views of the lay_tooltip_battery_level_widget layout: images, labels,
 * a guideline and two nested panels. inflate creates the tree from that layout, optionally adds it
 * to a parent and hands it to bind. bind finds each child by resource id in a fixed order and
 * passes them to the private constructor. Every view is required, so the first one that cannot be
 * found ends binding with an exception that names it. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Instances are created only by bind; every field is NonNull because bind returns only when every
 * lookup succeeded.
 */
public final class BatteryLevelWidgetBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Guideline guideline4;
   @NonNull
   public final AppCompatImageView ivArrow;
   @NonNull
   public final AppCompatImageView ivBattery;
   @NonNull
   public final AppCompatImageView ivRange;
   @NonNull
   public final ConstraintLayout panelBattery;
   @NonNull
   public final CardView panelBatteryLevel;
   @NonNull
   public final TooltipLabelTextView tvBattery;
   @NonNull
   public final TooltipLabelTextView tvBatteryLevelLabel;
   @NonNull
   public final TooltipLabelTextView tvRange;
   @NonNull
   public final TooltipLabelTextView tvUnitLabel;

   private BatteryLevelWidgetBinding(@NonNull ConstraintLayout rootView,
         @NonNull Guideline guideline4, @NonNull AppCompatImageView ivArrow,
         @NonNull AppCompatImageView ivBattery, @NonNull AppCompatImageView ivRange,
         @NonNull ConstraintLayout panelBattery, @NonNull CardView panelBatteryLevel,
         @NonNull TooltipLabelTextView tvBattery,
         @NonNull TooltipLabelTextView tvBatteryLevelLabel, @NonNull TooltipLabelTextView tvRange,
         @NonNull TooltipLabelTextView tvUnitLabel) {
      this.rootView = rootView;
      this.guideline4 = guideline4;
      this.ivArrow = ivArrow;
      this.ivBattery = ivBattery;
      this.ivRange = ivRange;
      this.panelBattery = panelBattery;
      this.panelBatteryLevel = panelBatteryLevel;
      this.tvBattery = tvBattery;
      this.tvBatteryLevelLabel = tvBatteryLevelLabel;
      this.tvRange = tvRange;
      this.tvUnitLabel = tvUnitLabel;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static BatteryLevelWidgetBinding bind(@NonNull View rootView) {
      // Records the id of the lookup in progress, which is the id reported if that lookup returns
      // null.
      int id;
      // Lookups nest in the order of the fields; the first null leaves the block, so later views
      // are never searched. For example, if both ivRange and tvRange are absent, the message names
      // ivRange.
      missingId: {
         // Assigned before each lookup so the reported id always matches the view that was not
         // found.
         id = R.id.guideline4;
         Guideline guideline4 = ViewBindings.findChildViewById(rootView, R.id.guideline4);
         if (guideline4 != null) {
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
            if (ivArrow != null) {
               id = R.id.ivBattery;
               AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, R.id.ivBattery);
               if (ivBattery != null) {
                  id = R.id.ivRange;
                  AppCompatImageView ivRange = ViewBindings.findChildViewById(rootView, R.id.ivRange);
                  if (ivRange != null) {
                     id = R.id.panelBattery;
                     ConstraintLayout panelBattery = ViewBindings.findChildViewById(rootView, R.id.panelBattery);
                     if (panelBattery != null) {
                        id = R.id.panelBatteryLevel;
                        CardView panelBatteryLevel = ViewBindings.findChildViewById(rootView, R.id.panelBatteryLevel);
                        if (panelBatteryLevel != null) {
                           id = R.id.tvBattery;
                           TooltipLabelTextView tvBattery = ViewBindings.findChildViewById(rootView, R.id.tvBattery);
                           if (tvBattery != null) {
                              id = R.id.tvBatteryLevelLabel;
                              TooltipLabelTextView tvBatteryLevelLabel = ViewBindings.findChildViewById(rootView, R.id.tvBatteryLevelLabel);
                              if (tvBatteryLevelLabel != null) {
                                 id = R.id.tvRange;
                                 TooltipLabelTextView tvRange = ViewBindings.findChildViewById(rootView, R.id.tvRange);
                                 if (tvRange != null) {
                                    id = R.id.tvUnitLabel;
                                    TooltipLabelTextView tvUnitLabel = ViewBindings.findChildViewById(rootView, R.id.tvUnitLabel);
                                    if (tvUnitLabel != null) {
                                       // The cast of rootView runs only after all lookups succeed,
                                       // so a root of another type throws ClassCastException
                                       // rather than the missing-view exception.
                                       return new BatteryLevelWidgetBinding((ConstraintLayout) rootView, guideline4, ivArrow, ivBattery, ivRange, panelBattery, panelBatteryLevel, tvBattery, tvBatteryLevelLabel, tvRange, tvUnitLabel);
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
      // getResourceName turns the numeric id into its package:type/name form, so the message is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException, so a mismatched layout fails at bind time instead of at a
      // later field access.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static BatteryLevelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root's layout parameters are not resolved against any
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BatteryLevelWidgetBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here, so inflate returns the layout's own root; the optional
      // attachment happens separately, and the root can still be bound.
      View root = inflater.inflate(R.layout.lay_tooltip_battery_level_widget, parent, false);
      if (attachToParent) {
         // Adds the root only after inflation, which keeps the value passed to bind the new root
         // rather than the parent.
         parent.addView(root);
      }
      // Binding the fresh tree checks that this layout still has every required id.
      return bind(root);
   }
}

/*
 * Gives typed access to a playback vehicle-info header: a back button, a card, a settings image, a
 * detail panel and a vehicle name text. The header's root must be a ConstraintLayout. bind
 * searches for the five children in order, and the first one it cannot find ends binding with an
 * exception naming that id. There is no inflate method, so callers pass in a view they have
 * already inflated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Fields are final and NonNull; instances exist only after every required view was found.
 */
public final class PlaybackVehicleInfoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatImageButton btnBack;
   @NonNull
   public final CardView cardPlaybackVehicleInfo;
   @NonNull
   public final AppCompatImageView ivSetting;
   @NonNull
   public final ConstraintLayout panelVehicleDetail;
   @NonNull
   public final AppCompatTextView tvVehicleName;

   private PlaybackVehicleInfoBinding(@NonNull ConstraintLayout rootView,
         @NonNull AppCompatImageButton btnBack, @NonNull CardView cardPlaybackVehicleInfo,
         @NonNull AppCompatImageView ivSetting, @NonNull ConstraintLayout panelVehicleDetail,
         @NonNull AppCompatTextView tvVehicleName) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.cardPlaybackVehicleInfo = cardPlaybackVehicleInfo;
      this.ivSetting = ivSetting;
      this.panelVehicleDetail = panelVehicleDetail;
      this.tvVehicleName = tvVehicleName;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PlaybackVehicleInfoBinding bind(@NonNull View rootView) {
      // Updated before each lookup so the thrown message names the view that failed. For example,
      // if ivSetting is absent, btnBack and the card are found, then id names ivSetting.
      int id;
      // A null result leaves this labelled block and goes to the throw below instead of returning.
      missingId: {
         id = R.id.btnBack;
         AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
         if (btnBack != null) {
            id = R.id.cardPlaybackVehicleInfo;
            CardView cardPlaybackVehicleInfo = ViewBindings.findChildViewById(rootView, R.id.cardPlaybackVehicleInfo);
            if (cardPlaybackVehicleInfo != null) {
               id = R.id.ivSetting;
               AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, R.id.ivSetting);
               if (ivSetting != null) {
                  id = R.id.panelVehicleDetail;
                  ConstraintLayout panelVehicleDetail = ViewBindings.findChildViewById(rootView, R.id.panelVehicleDetail);
                  if (panelVehicleDetail != null) {
                     id = R.id.tvVehicleName;
                     AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, R.id.tvVehicleName);
                     if (tvVehicleName != null) {
                        // The root is cast to ConstraintLayout only here, after all lookups
                        // succeed.
                        return new PlaybackVehicleInfoBinding((ConstraintLayout) rootView, btnBack, cardPlaybackVehicleInfo, ivSetting, panelVehicleDetail, tvVehicleName);
                     }
                  }
               }
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName turns the numeric id into a readable name, and the NullPointerException
      // brings a layout mismatch to light at bind time.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

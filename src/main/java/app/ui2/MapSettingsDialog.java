/*
 * Shows a map settings dialog and saves each choice to TrackPreferences before passing it to an
 * optional MapSettingsListener. The dialog offers a map-type radio group, three switches and a
 * geofence picker opened in a MultiSelectDialog. The switches take their saved state before their
 * listeners are attached, so opening the dialog rewrites no preferences. The radio group's
 * listener is attached first, so restoreMapTypeSelection both checks the saved button and notifies
 * the listener. Geofence choices come back through the picker's callback as onCheckSelected.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.gentrax.gentrax.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import app.vehicle.map.StringPairCallback;
import app.binding.DialogMapSettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.SpinnerItem;

public final class MapSettingsDialog extends AppCompatDialog implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
   private final DialogMapSettingsBinding binding;
   private MapSettingsListener integrationListener;
   private TrackPreferences preferences;
   private KProgressHUD progressHud;
   private MultiSelectDialog settingsDialog;

   public MapSettingsDialog(Context mContext, int layout, boolean isGeoFenceVisible) {
      super(mContext, layout);
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.preferences = new TrackPreferences(mContext);
      DialogMapSettingsBinding inflated = DialogMapSettingsBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      View groupGeofence = this.binding.groupGeofence;
      Intrinsics.checkNotNullExpressionValue(groupGeofence, "binding.groupGeofence");
      int visibility;
      if (isGeoFenceVisible) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      groupGeofence.setVisibility(visibility);
      this.binding.rgMapType.setOnCheckedChangeListener(this);
      this.binding.layoutToolbar.toolbar.setTitle(mContext.getString(R.string.map_settings));
      this.binding.layoutToolbar.toolbar.setNavigationOnClickListener((v) ->  onNavigationClick(this, v));
      // States are set while no listener is attached, so these calls save nothing and notify no
      // one.
      this.binding.swCluster.setChecked(this.preferences.isCluster());
      this.binding.swShowLabel.setChecked(this.preferences.isShowMarkerLabel());
      this.binding.swShowTodayPath.setChecked(this.preferences.isShowTodayPath());
      this.binding.swCluster.setOnCheckedChangeListener(this);
      this.binding.swShowLabel.setOnCheckedChangeListener(this);
      this.binding.swShowTodayPath.setOnCheckedChangeListener(this);
      this.settingsDialog = new MultiSelectDialog(mContext, R.style.FullScreenDialogFilter, false, 0, 12, null);
      String title = mContext.getString(R.string.GEOFENCE_REPORT);
      Intrinsics.checkNotNullExpressionValue(title, "mContext.getString(R.string.GEOFENCE_REPORT)");
      this.settingsDialog.setToolbarTitle(title);
      // Reads the listener when the callback fires, so a listener set after construction still
      // receives geofence selections.
      this.settingsDialog.setIntegration(new StringPairCallback() {
         @Override
         public void onStringPairResult(String checkId, String checkName) {
            Intrinsics.checkNotNullParameter(checkId, "checkId");
            Intrinsics.checkNotNullParameter(checkName, "checkName");
            MapSettingsDialog.MapSettingsListener listener = MapSettingsDialog.this.integrationListener;
            if (listener != null) {
               listener.onCheckSelected(checkId);
            }

         }
      });
      this.binding.layoutGeofence.setOnClickListener((v) ->  showSettingsDialog(this, v));
      this.progressHud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0F);
   }

   private static final void showSettingsDialog(MapSettingsDialog dialog, View it) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.settingsDialog.show();
   }

   private final void dismissDialog() {
      this.dismiss();
   }

   private static final void onNavigationClick(MapSettingsDialog dialog, View it) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.dismissDialog();
   }

   public final void applySpinnerSelection(ArrayList<SpinnerItem> alSpinner) {
      Intrinsics.checkNotNullParameter(alSpinner, "alSpinner");
      StringBuilder savedItems = new StringBuilder();

      // Builds comma-separated ids of the checked items, for example "3,9" from checked 3 and 9
      // with 4 unchecked. A checked "0" listed first gives just "0".
      for (SpinnerItem item : alSpinner) {
         // a checked "0" entry is appended and ends the selection
         if (StringsKt.equals(item.getSpinnerId(), "0", true) && item.isChecked()) {
            savedItems.append(item.getSpinnerId());
            break;
         }

         if (item.isChecked()) {
            savedItems.append(savedItems.length() > 0 ? "," + item.getSpinnerId() : item.getSpinnerId());
         }
      }

      // Passes the full list with the id string, which may be empty when nothing is checked.
      this.settingsDialog.setItems(alSpinner, savedItems.toString());
   }

   public final void restoreMapTypeSelection() {
      try {
         // Positions 1 to 4 map to normal, satellite, terrain and hybrid, the same numbers the
         // radio listener saves. Any other value leaves every button unchecked.
         int mapTypePosition = this.preferences.getMapTypePosition();
         CompoundButton radioButton;
         if (mapTypePosition != 1) {
            if (mapTypePosition != 2) {
               if (mapTypePosition != 3) {
                  if (mapTypePosition != 4) {
                     return;
                  }

                  radioButton = this.binding.rbHybrid;
               } else {
                  radioButton = this.binding.rbTerrain;
               }
            } else {
               radioButton = this.binding.rbSatellite;
            }
         } else {
            radioButton = this.binding.rbNormal;
         }

         // Checking the button fires the radio group listener, which saves the same position again
         // and calls onMapTypeChanged.
         radioButton.setChecked(true);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void setIntegrationListener(MapSettingsListener clickIntegrations) {
      Intrinsics.checkNotNullParameter(clickIntegrations, "clickIntegrations");
      this.integrationListener = clickIntegrations;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      this.dismissDialog();
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");

      try {
         // swShowLabel and swShowTodayPath are always saved and forwarded. Any other switch, which
         // here is swCluster, is saved as the cluster setting only while a listener is set.
         if (compoundButton.getId() == R.id.swShowLabel) {
            this.preferences.setShowMarkerLabel(isChecked);
            MapSettingsListener labelListener = this.integrationListener;
            if (labelListener != null) {
               labelListener.onLabelToggled(isChecked);
            }
         } else if (compoundButton.getId() != R.id.swShowTodayPath) {
            if (this.integrationListener != null) {
               this.preferences.setCluster(isChecked);
               MapSettingsListener optionListener = this.integrationListener;
               if (optionListener != null) {
                  optionListener.onOptionToggled(isChecked);
               }
            }
         } else {
            this.preferences.setShowTodayPath(isChecked);
            MapSettingsListener pathListener = this.integrationListener;
            if (pathListener != null) {
               pathListener.onTodayPathToggled(isChecked);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      Intrinsics.checkNotNullParameter(group, "group");
      if (group.getId() == R.id.rgMapType) {
         // An id with no matching case, such as -1 after the group is cleared, leaves the saved
         // position unchanged but still notifies the listener.
         switch(group.getCheckedRadioButtonId()) {
         case R.id.rbHybrid:
            this.preferences.setMapTypePosition(4);
            break;
         case R.id.rbNormal:
            this.preferences.setMapTypePosition(1);
            break;
         case R.id.rbSatellite:
            this.preferences.setMapTypePosition(2);
            break;
         case R.id.rbTerrain:
            this.preferences.setMapTypePosition(3);
         }

         MapSettingsListener listener = this.integrationListener;
         if (listener != null && listener != null) {
            listener.onMapTypeChanged();
         }
      }

   }

   /**
    * Each method receives one change from the dialog. onOptionToggled carries the cluster switch,
    * and onCheckSelected carries the geofence id string.
    */
   public interface MapSettingsListener {
      void onMapTypeChanged();

      void onTodayPathToggled(boolean isChecked);

      void onCheckSelected(String checkId);

      void onLabelToggled(boolean isChecked);

      void onOptionToggled(boolean isChecked);
   }
}

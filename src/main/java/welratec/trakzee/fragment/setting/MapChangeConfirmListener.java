/*
 * Handles the answer to the confirm dialog that MapSettingFragment shows when a map change cannot
 * be applied at once. It holds the chosen map bean and the fragment whose adapter and preferences
 * it updates.
 */
package welratec.trakzee.fragment.setting;

import app.dialog.DialogHelper;

import app.ui2.MapFragmentCallbacks;

import com.google.gson.Gson;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.MapTypeBean;

import app.map.MapProvider;

public final class MapChangeConfirmListener implements DialogHelper.TwoButtonListener
{
    final MapTypeBean bean;
    final MapSettingFragment fragment;
    
    MapChangeConfirmListener(final MapTypeBean bean, final MapSettingFragment fragment) {
        this.bean = bean;
        this.fragment = fragment;
    }
    
    @Override
    public void onNegative() {
        MapSettingFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
    
    @Override
    public void onPositive() {
        // On confirm, the application's map manager, if one exists, is reset before any preference
        // is rewritten.
        final MapFragmentCallbacks manager = VTSApplication.Companion.getInstance().getManager();
        if (manager != null) {
            manager.reset();
        }
        // Id 1 or any negative id selects the Google provider, and every other id selects OSM. For
        // example, id 3 gives OSM and id -2 gives Google.
        if (this.bean.getMapId() == 1 || this.bean.getMapId() < 0) {
            this.fragment.getAppPrefs().setSelectedMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
        }
        else {
            this.fragment.getAppPrefs().setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        }
        final String r = new Gson().toJson(this.bean);
        this.fragment.getAppPrefs().setMapProvider(r);
        this.fragment.getAppPrefs().setMapTypePosition(1);
        // Every adapter item whose id equals the chosen id is marked default, and all others are
        // cleared. The whole list is then saved as JSON, which setupViews reads back.
        for (final MapTypeBean mapTypeBean : MapSettingFragment.getAdapter(this.fragment).getItems()) {
            mapTypeBean.setDefaultMap(mapTypeBean.getMapId() == this.bean.getMapId());
        }
        final String mapProviderJson = new Gson().toJson(MapSettingFragment.getAdapter(this.fragment).getItems());
        this.fragment.getAppPrefs().setMapProviderData(mapProviderJson);
        MapSettingFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}

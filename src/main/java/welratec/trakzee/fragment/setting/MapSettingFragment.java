/*
 * Shows a settings screen for choosing the map type and toggling the traffic layer. setupViews
 * fills the list from the saved JSON, wires item clicks to applyMapType and listens to the view
 * model's save result. applyMapType either applies the choice at once or defers it to
 * MapChangeConfirmListener through a dialog, and both paths write the same preferences. The
 * adapter is shared with that listener through getAdapter. The view model is scoped to the
 * activity through the three provider classes.
 */
package welratec.trakzee.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.adapters.MapTypeAdapter;
import app.ui2.BaseBindingFragment;
import app.ui2.BaseRecyclerAdapter;
import app.ui2.MapFragmentCallbacks;
import app.base.Resource;
import app.binding.LayMapTypeBinding;
import app.dashboard.SettingViewModel;
import app.dialog.DialogHelper;
import app.ui.helpers.ApiErrorUtilsKt;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.Unit;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.MapTypeBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.map.MapProvider;

public final class MapSettingFragment extends BaseBindingFragment<LayMapTypeBinding> {

    /**
     * Created in the constructor, so it exists before the view; setupViews attaches it to the
     * list.
     */
    private MapTypeAdapter mapTypeAdapter;
    /**
     * Holds the numeric map id derived from the chosen map's name. It stays -1 when the name is
     * unknown, and it is kept across selections.
     */
    private int selectedMapId;

    /**
     * Built on the first getViewModel call, using the activity's store, extras and factory.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(null, this),
            new ActivityViewModelFactoryProvider(this));

    public MapSettingFragment() {
        super(LayMapTypeInflater.INSTANCE);
        this.mapTypeAdapter = new MapTypeAdapter();
    }

    /**
     * A static accessor that lets MapChangeConfirmListener reach the adapter.
     */
    public static final MapTypeAdapter getAdapter(final MapSettingFragment fragment) {
        return fragment.mapTypeAdapter;
    }

    private final SettingViewModel getViewModel() {
        return (SettingViewModel) this.viewModel.getValue();
    }

    /**
     * Loading is hidden for every emitted resource. Only an Error result also shows an error to
     * the user.
     */
    private final void handleResult(final Resource<? extends Object> resource) {
        this.hideLoading();
        if (resource instanceof Resource.Error) {
            final FragmentActivity requireActivity = this.requireActivity();
            final Resource.Error error = (Resource.Error) resource;
            ApiErrorUtilsKt.showStateError(error, requireActivity);
        }
    }

    private final void applyMapType(final MapTypeBean mapTypeBean) {
        final MapFragmentCallbacks manager = VTSApplication.Companion.getInstance().getManager();
        // Switch right away only when the manager reports nothing active; otherwise ask for confirmation first
        if (manager != null && manager.getActiveCount() == 0) {
            // The provider type is taken from the numeric id, while the id sent to the view model
            // below comes from the name, so the two are derived separately.
            if (mapTypeBean.getMapId() == 1 || mapTypeBean.getMapId() < 0) {
                this.getAppPrefs().setSelectedMapProvider(MapProvider.MAP_PROVIDER_GOOGLE);
            } else {
                this.getAppPrefs().setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
            }
            final String r = new Gson().toJson(mapTypeBean);
            this.getAppPrefs().setMapProvider(r);
            // Position 1 is stored whatever the chosen bean is.
            this.getAppPrefs().setMapTypePosition(1);
            for (final MapTypeBean mapTypeBean2 : this.mapTypeAdapter.getItems()) {
                mapTypeBean2.setDefaultMap(mapTypeBean2.getMapId() == mapTypeBean.getMapId());
            }
            final String mapProviderJson = new Gson().toJson(this.mapTypeAdapter.getItems());
            this.getAppPrefs().setMapProviderData(mapProviderJson);
            this.mapTypeAdapter.notifyDataSetChanged();
            // Finds the first item now marked default. The loop above marks each item whose id
            // equals the chosen id, so a match exists whenever that id is in the adapter's list.
            MapTypeBean defaultMapBean = null;
            for (final MapTypeBean mapTypeBean3 : this.mapTypeAdapter.getItems()) {
                if (mapTypeBean3.isDefaultMap()) {
                    defaultMapBean = mapTypeBean3;
                    break;
                }
            }
            // Raised when no item carries the chosen id, for example when the list is empty, so
            // the feature flag and the save step below are then skipped.
            if (defaultMapBean == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // The flag records the name of the item found as default, not the name of the clicked
            // bean; the two differ only when items share an id.
            this.saveFeatureFlag("settings_map", defaultMapBean.getMapName());
            // Resolve the provider name to its map id
            switch (mapTypeBean.getMapName()) {
                case "NORGESKART":
                    this.selectedMapId = 5;
                    break;
                case "Navionics":
                    this.selectedMapId = 6;
                    break;
                case "HEREv2":
                    this.selectedMapId = 7;
                    break;
                case "HERE_CUSTOM":
                    this.selectedMapId = 8;
                    break;
                case "HERE_V8":
                    this.selectedMapId = 9;
                    break;
                case "LocationIQ":
                    this.selectedMapId = 11;
                    break;
                case "HERE":
                    this.selectedMapId = 4;
                    break;
                case "TOMTOM":
                    this.selectedMapId = 10;
                    break;
                case "GOOGLE":
                    this.selectedMapId = 1;
                    break;
                case "OSM":
                    this.selectedMapId = 3;
                    break;
                case "BING":
                    this.selectedMapId = 2;
                    break;
                default:
                    this.selectedMapId = -1;
                    break;
            }
            // A save request and a refresh happen only for a name listed above. For example,
            // "HERE" sends 4, while an unlisted name leaves -1 and nothing is sent.
            if (this.selectedMapId > 0) {
                this.getViewModel().saveMap(this.selectedMapId);
                this.refreshData();
            }
        } else {
            final Context requireContext = this.requireContext();
            final String string = this.getString(R.string.waring);
            final String string2 = this.getString(R.string.map_changes_error);
            final String string3 = this.getString(R.string.ok);
            final String string4 = this.getString(R.string.cancel);
            // The dialog is built as non-cancelable. MapChangeConfirmListener applies the change
            // on OK and only redraws the list on Cancel.
            DialogHelper.INSTANCE.showConfirmDialog(requireContext, string, string2, string3, string4, false, new MapChangeConfirmListener(mapTypeBean, this));
        }
    }

    /**
     * Every toggle is saved, but a feature flag is recorded only when the layer is turned on.
     */
    private static final void onTrafficLayerChanged(final MapSettingFragment fragment, final CompoundButton compoundButton, final boolean b) {
        fragment.getAppPrefs().setTrafficLayer(b);
        if (b) {
            fragment.saveFeatureFlag("settings_map", "settings_traffic_layer_on");
        }
    }

    @Override
    protected String getScreenName() {
        final String name = MapSettingFragment.class.getName();
        return name;
    }

    @Override
    protected void setupViews(final View view, final Bundle bundle) {
        this.getBinding().mapTypeList.setAdapter(this.mapTypeAdapter);
        // A case-insensitive comparison with the empty string, so the saved list is restored only
        // when something was stored.
        if (!StringsKt.equals(this.getAppPrefs().getMapProviderData(), "", true)) {
            // MapTypeListToken supplies the generic list type, so Gson builds MapTypeBean elements
            // rather than plain maps.
            final ArrayList<MapTypeBean> list = (ArrayList<MapTypeBean>) new Gson().fromJson(this.getAppPrefs().getMapProviderData(), new MapTypeListToken().getType());
            final BaseRecyclerAdapter mapTypeAdapter = this.mapTypeAdapter;
            mapTypeAdapter.replaceItems(list);
        }
        // The switch is set before its listener is attached below, so restoring the stored value
        // does not trigger a save or a feature flag.
        this.getBinding().trafficLayerSwitch.setChecked(this.getAppPrefs().isTrafficLayer());
        // The click position is ignored; only the clicked bean decides the change.
        this.mapTypeAdapter.setItemClickListener(new Function2<Integer, MapTypeBean, Unit>() {
            public final void onItemSelected(final int n, final MapTypeBean mapTypeBean) {
                MapSettingFragment.this.applyMapType(mapTypeBean);
            }

            @Override
            public Unit invoke(final Integer n, final MapTypeBean mapTypeBean) {
                this.onItemSelected(n.intValue(), mapTypeBean);
                return Unit.INSTANCE;
            }
        });
        // The observer is bound to the view lifecycle, so a recreated view adds no second one.
        this.getViewModel().getSaveMapResult().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1<Resource<String>, Unit>() {
            @Override
            public Unit invoke(final Resource<String> resource) {
                MapSettingFragment.this.handleResult(resource);
                return Unit.INSTANCE;
            }
        }));
        this.getBinding().trafficLayerSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onTrafficLayerChanged(this, compoundButton, isChecked));
    }
}

/*
 * Shows a frameless dialog of vehicle actions: follow, maintenance, settings and send command.
 * Each button passes the callback an OptionMenuItem whose first argument differs per button and
 * then closes the dialog. The constructor flags set which groups are shown, and the widget
 * settings group follows a stored preference. The view binding lives only between onCreateView and
 * onDestroyView, and getBinding fails outside that window. The no-argument constructor leaves the
 * callback null, which makes onCreate dismiss at once.
 */
package app.vehicleoptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.gentrax.gentrax.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.TooltipMapMoreButtonsBinding;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.OptionMenuItem;

/** Options dialog; [onItemClick] receives the selected [OptionMenuItem] and the dialog closes. */
public final class VehicleOptionsDialog extends AppCompatDialogFragment {

    private TooltipMapMoreButtonsBinding binding;
    private boolean showFollow;
    /**
     * Boxed so it can be null; a null value hides the send-command group just as false does.
     */
    private Boolean showSendCommand;
    private boolean showMaintenance;
    private Function1<? super OptionMenuItem, Unit> onItemClick;

    public VehicleOptionsDialog(
        Function1<? super OptionMenuItem, Unit> onItemClick,
        boolean showFollow,
        boolean showMaintenance,
        Boolean showSendCommand
    ) {
        this.onItemClick = onItemClick;
        this.showFollow = showFollow;
        this.showMaintenance = showMaintenance;
        this.showSendCommand = showSendCommand;
    }

    /** The constructor the framework recreates the dialog with; having no callback, it closes in onCreate. */
    public VehicleOptionsDialog() {
    }

    /**
     * requireNonNull throws NullPointerException if this is called before onCreateView or after
     * onDestroyView.
     */
    private TooltipMapMoreButtonsBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a callback, every click handler below would call invoke on null, so the dialog
        // closes instead of showing.
        if (onItemClick == null) dismiss();
        // Set in onCreate so the style is in place before the dialog itself is built;
        // STYLE_NO_FRAME removes the standard frame.
        setStyle(
            STYLE_NO_FRAME,
            R.style.Theme_MaterialComponents_DayNight_Dialog_MinWidth
        );
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = TooltipMapMoreButtonsBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no views after its view is destroyed; getBinding then
        // throws until the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(
        View view,
        Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvFollow.setOnClickListener(v -> {
            // The callback runs before dismiss. The buttons send 1, 8, 19 and 20 as the first
            // argument, with the same remaining arguments.
            onItemClick.invoke(new OptionMenuItem(1, null, null, 6, null));
            dismiss();
        });
        getBinding().tvMaintenance.setOnClickListener(v -> {
            onItemClick.invoke(new OptionMenuItem(8, null, null, 6, null));
            dismiss();
        });
        getBinding().tvSetting.setOnClickListener(v -> {
            onItemClick.invoke(new OptionMenuItem(19, null, null, 6, null));
            dismiss();
        });
        // Boolean.TRUE.equals handles the boxed flag, so null counts as hidden without unboxing.
        getBinding().sendCommandGroup.setVisibility(Boolean.TRUE.equals(showSendCommand) ? View.VISIBLE : View.GONE);
        getBinding().tvSendCommand.setOnClickListener(v -> {
            onItemClick.invoke(new OptionMenuItem(20, null, null, 6, null));
            dismiss();
        });
        getBinding().followGroup.setVisibility(showFollow ? View.VISIBLE : View.GONE);
        getBinding().maintenanceGroup.setVisibility(showMaintenance ? View.VISIBLE : View.GONE);
        // The preference is read each time the view is created; the settings click handler is
        // attached even when the group is hidden.
        getBinding().widgetSettingsGroup.setVisibility(
            TrackPreferences.Companion.getInstance(requireContext()).isShowObjectListSettings() ? View.VISIBLE : View.GONE);
    }
}

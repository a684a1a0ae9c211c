/*
 * Drives the AC misused filter dialog through its limit tab and checks what reaches the apply
 * callback. open builds a fresh dialog whose callback stores vehicles, limit type and duration in
 * applied, so applied stays null whenever apply is refused. Each test switches tabs with tab,
 * picks rows with tap, presses apply and reads positions 1 and 2 of applied, the limit type and
 * the duration.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.gentrax.gentrax.R;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.VTSApplication;

/**
 * The AC misused filter's limit rules: "as per alert" sends no duration and keeps the duration
 * field shut; a custom limit needs its minutes before anything is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterLoaderTest extends FilterDialogTestBase {
    /**
     * Vehicles, limit type and duration from the last accepted apply; a null here after apply
     * shows the callback never ran.
     */
    private Object[] applied;

    private FilterLoader open() throws InterruptedException {
        keepFleet();
        // Makes key 1361, the same number passed to the FilterLoader below, map to the very list
        // held under key 3.
        VTSApplication.Companion.getInstance().getGroupedItems().put(1361, VTSApplication.Companion.getInstance().getGroupedItems().get(3));
        FilterLoader dialog = new FilterLoader(activity, (companies, branches, vehicles, limitType, duration) ->
                applied = new Object[] {vehicles, limitType, duration}, 1361, false, 0, 24, null);
        dialog.show();
        settle();
        return dialog;
    }

    @Test
    public void asPerAlertSendsNoDuration() throws Exception {
        FilterLoader dialog = open();
        tab(dialog, R.id.rbSpeedLimitValue);
        assertFalse(dialog.findViewById(R.id.etSpeedLimitValue).isEnabled());
        apply(dialog);
        assertEquals(Arrays.asList("2", ""), Arrays.asList(applied).subList(1, 3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCustomLimitNeedsItsMinutes() throws Exception {
        FilterLoader dialog = open();
        tab(dialog, R.id.rbSpeedLimit);
        assertEquals(List.of(activity.getString(R.string.custom), activity.getString(R.string.as_per_alert)), shown(dialog));
        tap(dialog, activity.getString(R.string.custom));
        apply(dialog);
        assertEquals(activity.getString(R.string.please_add_duration), ShadowToast.getTextOfLatestToast());
        // The missing-minutes toast alone is not enough: applied must also still be null.
        assertNull(applied);

        tab(dialog, R.id.rbSpeedLimitValue);
        EditText minutes = dialog.findViewById(R.id.etSpeedLimitValue);
        assertTrue(minutes.isEnabled());
        minutes.setText("45");
        apply(dialog);
        // Custom with 45 minutes yields limit type "1" and duration "45", against "2" and an empty
        // duration for as per alert.
        assertEquals(Arrays.asList("1", "45"), Arrays.asList(applied).subList(1, 3));
    }
}

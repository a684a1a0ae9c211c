/*
 * Checks that the status tab's search matches statuses by their displayed text in two status
 * dialogs. titles reads one TextView id from each row the RecyclerView has attached, because the
 * two dialogs show their names in different views, tvTitle and tvStatus. The expiry test then
 * clicks the only row left and expects its index back through the callback.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status filters' status lists: searching finds a status by the name it is shown with. */
@RunWith(RobolectricTestRunner.class)
public class StatusFilterSearchTest extends FilterDialogTestBase {
    /**
     * Index handed to the StatusFilterDialog2 callback; null until apply.
     */
    private Integer chosen;

    /**
     * Reads only the child views the RecyclerView currently holds, so it reflects the rows laid
     * out after the last settle.
     */
    private static List<String> titles(Dialog dialog, int id) {
        RecyclerView rows = list(dialog);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchedExpiryStatusIsFoundAndHandedBack() throws Exception {
        keepFleet();
        StatusFilterDialog2 dialog = new StatusFilterDialog2(activity, index -> chosen = index);
        dialog.show();
        settle();
        tab(dialog, R.id.rbStatus);
        // A partial search text, so the match is on part of the shown name.
        search(dialog, "expi");
        assertEquals(List.of(activity.getString(R.string.expired)), titles(dialog, R.id.tvTitle));

        list(dialog).getChildAt(0).performClick();
        settle();
        apply(dialog);
        // The expired status comes back as index 0 from apply.
        assertEquals(Integer.valueOf(0), chosen);
    }

    @Test
    public void searchedFleetStatusIsFound() throws Exception {
        keepFleet();
        StatusFilterDialog dialog = new StatusFilterDialog(activity, (companies, branches, objects, status, since) -> { });
        dialog.show();
        settle();
        tab(dialog, R.id.rbStatus);
        search(dialog, activity.getString(R.string.idle));
        assertEquals(List.of(activity.getString(R.string.idle)), titles(dialog, R.id.tvStatus));
    }
}

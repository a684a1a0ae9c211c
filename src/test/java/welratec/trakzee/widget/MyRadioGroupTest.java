/*
 * Checks that MyRadioGroup links a direct RadioButton with one nested inside a LinearLayout.
 * Clicking the nested button unchecks the first, and both getCheckedRadioButtonId and the listener
 * report the nested button's id, 22.
 */
package welratec.trakzee.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyRadioGroupTest {
    @Test
    public void nestedCheckablesBehaveAsOneGroup() {
        Context context = RuntimeEnvironment.getApplication();
        // The group is built with an empty attribute set, as inflation would pass one.
        MyRadioGroup group = new MyRadioGroup(context, Robolectric.buildAttributeSet().build());
        RadioButton first = new RadioButton(context);
        first.setId(11);
        LinearLayout row = new LinearLayout(context);
        RadioButton nested = new RadioButton(context);
        nested.setId(22);
        row.addView(nested);
        group.addView(first);
        group.addView(row);
        // A one-element array lets the lambda store the last id reported.
        int[] reported = {0};
        group.setOnCheckedChangeListener(id -> reported[0] = id);

        // first is checked before nested is clicked, so the group must move the check across the
        // LinearLayout.
        first.performClick();
        nested.performClick();

        assertTrue(nested.isChecked());
        assertFalse(first.isChecked());
        assertEquals(22, group.getCheckedRadioButtonId());
        assertEquals(22, reported[0]);
    }
}

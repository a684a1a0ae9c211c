/*
 * Table adapter for lock items. It finds the lock-status column by its title key and installs a
 * row binder that draws that column's icon.
 */
package app.adapters;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.CyviLixItem;

public final class ElockTableAdapter extends BaseTableAdapter<CyviLixItem> {

    public ElockTableAdapter(
            FixTableLayout tableLayout,
            ArrayList<TitleItem> mTitle,
            ArrayList<TitleItem> alBottomText,
            String cornerText
    ) {
        super(tableLayout, mTitle, alBottomText, cornerText);

        // Created before the scan so that the binder built below shares the same holder.
        Ref.IntRef lockStatusIndex = new Ref.IntRef();

        int index = 0;
        for (TitleItem title : mTitle) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // When several titles match, the last one wins; when none match, the index stays 0.
            if ("lock_status".equals(title.getKey())) {
                lockStatusIndex.element = index;
            }
            index = next;
        }

        setRowBinder(new ElockLockStatusBinder(lockStatusIndex, this));
    }

}

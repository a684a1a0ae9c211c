/*
 * Binds the lock-status cell of one table row. Given a row position and that row's text and image
 * views, it takes the views at the shared column index and sets or hides the lock icon from the
 * row's item. The index lives in a mutable IntRef that ElockTableAdapter's constructor fills, and
 * the binder reads it each time a row is bound.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import welratec.trakzee.models.CyviLixItem;

final class ElockLockStatusBinder extends Lambda<Unit>
        implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
    /**
     * Shared with the adapter. It keeps its default of 0, the first column, when no title carries
     * the lock key.
     */
    final Ref.IntRef lockStatusIndex;
    final ElockTableAdapter table;


    ElockLockStatusBinder(Ref.IntRef intRef, ElockTableAdapter elockTableAdapter) {
        super(3);
        this.lockStatusIndex = intRef;
        this.table = elockTableAdapter;
    }

    @Override
    public Unit invoke(Integer position, ArrayList<TextView> arrayList, ArrayList<ImageView> arrayList2) {
        invoke(position.intValue(), arrayList, arrayList2);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, ArrayList<TextView> arrayList, ArrayList<ImageView> arrayList2) {
        // Both lists are indexed by column, so each must hold an entry at the lock-status index or
        // get throws.
        ImageView imageView = arrayList2.get(this.lockStatusIndex.element);
        TextView textView = arrayList.get(this.lockStatusIndex.element);
        // 0 shows the locked icon and 1 the unlocked icon; any other value hides the icon, so a
        // rebound cell shows no earlier row's lock state.
        switch (((CyviLixItem) this.table.getItem(position)).getLockStatus()) {
            case 0:
                this.table.showSortIcon(R.drawable.ic_elock_detail_lock, imageView, textView);
                return;
            case 1:
                this.table.showSortIcon(R.drawable.ic_unlock_status, imageView, textView);
                return;
            default:
                imageView.setVisibility(View.GONE);
                return;
        }
    }
}

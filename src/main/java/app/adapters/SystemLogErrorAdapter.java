/*
 * Lists the error entries of a system log report, building each row through
 * SystemLogErrorInflater. Each row shows the entry's error message, or hides the message view when
 * the message is empty.
 */
package app.adapters;

import android.view.View;

import app.binding.SystemLogErrorListBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.StringsKt;

import welratec.trakzee.models.SystemLogReportItem;

import kotlin.jvm.internal.Intrinsics;

public final class SystemLogErrorAdapter extends BaseRecyclerAdapter<SystemLogReportItem.ErrorStatus, SystemLogErrorListBinding> {

    public SystemLogErrorAdapter() {
        super(SystemLogErrorInflater.INSTANCE);
    }

    @Override
    public void bindItem(SystemLogErrorListBinding binding,
                         SystemLogReportItem.ErrorStatus item,
                         int position) {

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        String errorMsg = item.getErrorMsg();

        // Ignoring case changes nothing against "". A null message is not equal to "", so it takes
        // the visible branch.
        if (StringsKt.equals(errorMsg, "", true)) {
            // GONE removes the view from the layout, so no blank gap is left.
            binding.tvErrorMessage.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may still be hidden from an
            // earlier empty message.
            binding.tvErrorMessage.setVisibility(View.VISIBLE);
            binding.tvErrorMessage.setText(errorMsg);
        }
    }
}

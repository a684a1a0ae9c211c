/*
 * Shows each command-history entry as a row with its event time, event type and ASCII string.
 */
package app.adapters;

import app.ui2.BaseRecyclerAdapter;
import app.binding.LaySendCommandHistoryItemBinding;
import welratec.trakzee.models.CommandHistory;
import kotlin.jvm.internal.Intrinsics;

public final class CommandHistoryAdapter extends BaseRecyclerAdapter<CommandHistory, LaySendCommandHistoryItemBinding> {
    public CommandHistoryAdapter() {
        // The base adapter uses this singleton to inflate each row's binding.
        super(CommandHistoryItemInflater.INSTANCE);
    }

    @Override
    public void bindItem(LaySendCommandHistoryItemBinding binding, CommandHistory item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvEventTime.setText(item.getEventTime());
        binding.tvEventType.setText(item.getEventType());
        binding.tvAsciiString.setText(item.getAsciiString());
    }
}

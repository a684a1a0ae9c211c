/*
 * Binds announcement items into rows that show a formatted date, an HTML message, a subject and an
 * unread marker, and reports row clicks to a listener given at construction. A click always
 * reports the item as opened, and also as marked read while it is still unread. The adapter
 * changes no item state itself.
 */
package app.adapters;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.LayAnnouncementBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AnnouncementItem;

public final class AnnouncementAdapter extends BaseRecyclerAdapter<AnnouncementItem, LayAnnouncementBinding> {
    private final AnnouncementItemListener listener;

    public AnnouncementAdapter(AnnouncementItemListener onAnnouncementItemListener) {
        super(AnnouncementBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(onAnnouncementItemListener, "onAnnouncementItemListener");
        this.listener = onAnnouncementItemListener;
    }

    @Override
    public void bindItem(@NonNull LayAnnouncementBinding binding, @NonNull final AnnouncementItem item, int position) {
        // The pattern is day-month-year followed by a 24-hour or 12-hour time pattern chosen by
        // is24HourFormat, and it is applied to the item's millisecond timestamp.
        binding.date.setText(DateRangeHelper.INSTANCE.formatMillis
                ("dd-MM-yyyy " + ExtraUtils.Companion.getTimePattern
                        (ExtraUtils.Companion.is24HourFormat()), item.getMillis()));
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24 (N); older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.message.setText(Html.fromHtml(item.getMessage(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.message.setText(Html.fromHtml(item.getMessage()));
        }

        // An empty subject clears the view, so it holds no text from an earlier item.
        if (!Intrinsics.areEqual(item.getSubject(), "")) {
            binding.subject.setText(item.getSubject());
        } else {
            binding.subject.setText("");
        }

        // Collapsed items show two lines ending in an ellipsis; expanded items show every line
        // with no ellipsis.
        binding.message.setMaxLines(item.isExpand() ? Integer.MAX_VALUE : 2);
        binding.message.setEllipsize(item.isExpand() ? null : TextUtils.TruncateAt.END);
        // INVISIBLE keeps the indicator's space, so read and unread rows line up the same.
        binding.unreadIndicator.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
        // LinkMovementMethod makes links inside the HTML message respond to taps.
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());
        // The position and item captured here are from bind time and are passed to the listener
        // unchanged.
        binding.getRoot().setOnClickListener(view -> onItemClick(this, position, item, view));

    }

    private static void onItemClick(AnnouncementAdapter adapter, int position, final AnnouncementItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.listener.onItemOpened(position, item);
        if (!item.isRead()) {
            adapter.listener.onItemMarkedRead(position, item);
        }
    }

    public interface AnnouncementItemListener {
        void onItemOpened(int position, AnnouncementItem item);

        void onItemMarkedRead(int position, AnnouncementItem item);
    }
}

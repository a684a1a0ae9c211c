package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.AnnouncementOverViewItem;

/**
 * Announcement overview table: the receiver column gets a user icon that lists the receivers, the
 * view column opens the message, and a scheduled announcement gets an edit icon.
 */
@SuppressLint({"ResourceAsColor"})
public final class AnnouncementOverviewTableAdapter extends BaseTableAdapter<AnnouncementOverViewItem> {
  private final Context context;
  private final OnReceiverClickListener listener;

  public interface OnReceiverClickListener {
    void onReceiverClick(AnnouncementOverViewItem item);

    /** Opens the message of the row whose view cell was tapped. */
    void openMessage(AnnouncementOverViewItem element);

    /** Opens the form to edit the scheduled row whose edit icon was tapped. */
    void editAnnouncement(AnnouncementOverViewItem item);
  }

  public AnnouncementOverviewTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, OnReceiverClickListener listener) {
    super(fixTableLayout, titles, bottomText, cornerText);
    this.listener = listener;
    this.context = fixTableLayout.getContext();
    setHeaderBinder(new Function4<Integer, TextView, ImageView, View, Unit>() {
      @Override
      public Unit invoke(Integer index, TextView textView, ImageView imageView, View view) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.object_status_color1));
        return Unit.INSTANCE;
      }
    });
    setRowBinder(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
      @Override
      public Unit invoke(Integer index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
        bindRow(index, textViews, imageViews);
        return Unit.INSTANCE;
      }
    });
  }

  private void bindRow(int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
    final AnnouncementOverViewItem item = getItem(index);
    // Columns are found by key; a column the user hid is simply skipped.
    ImageView receiverIcon = CollectionsKt.getOrNull(imageViews, indexOfTitle(AnnouncementOverViewItem.RECEIVER));
    if (receiverIcon != null) {
      TextView receiverText = textViews.get(indexOfTitle(AnnouncementOverViewItem.RECEIVER));
      ViewGroup.LayoutParams layoutParams = receiverIcon.getLayoutParams();
      // 14dp wide receiver icon
      layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, context.getResources().getDisplayMetrics());
      receiverIcon.setLayoutParams(layoutParams);
      showSortIcon(R.drawable.ic_user, receiverIcon, receiverText);
      receiverIcon.setOnClickListener(view -> listener.onReceiverClick(item));
    }
    // The view column is coloured like a link and opens the message.
    TextView viewText = CollectionsKt.getOrNull(textViews, indexOfTitle(AnnouncementOverViewItem.VIEW));
    if (viewText != null) {
      viewText.setTextColor(Color.parseColor("#0079ff"));
      viewText.setOnClickListener(view -> listener.openMessage(item));
    }
    ImageView editIcon = CollectionsKt.getOrNull(imageViews, indexOfTitle(AnnouncementOverViewItem.EDIT_SCHEDULE));
    if (editIcon != null) {
      TextView editText = textViews.get(indexOfTitle(AnnouncementOverViewItem.EDIT_SCHEDULE));
      // Only a scheduled announcement (type not 0) can be edited; the others show "--".
      if (item.getScheduleType() != 0) {
        showSortIcon(R.drawable.ic_edit, editIcon, editText);
        editIcon.setOnClickListener(view -> listener.editAnnouncement(item));
      } else {
        editText.setText("--");
      }
    }
  }
}

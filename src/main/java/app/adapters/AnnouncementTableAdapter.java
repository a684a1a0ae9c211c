/*
 * Binds announcement rows in a fixed table: header labels get one color, and each row's receiver,
 * message and edit-schedule columns become tap targets. The constructor hands the base table two
 * binders, one for header cells and one for rows. Each row binder looks up its columns by title
 * key and attaches click listeners that capture the row's item. Receiver and edit taps go to the
 * receiver listener and message taps to the message listener, so the hosting screen decides what
 * happens next.
 */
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
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.AnnouncementOverViewWasteItem;

@SuppressLint({"ResourceAsColor"})
public final class AnnouncementTableAdapter extends BaseTableAdapter<AnnouncementOverViewWasteItem> {
  // Resolved once from the table layout and used by the binders for colors and density conversion.
  private final Context context;
  private final OnMessageClickListener messageListener;
  // Besides receiver taps, this listener also gets edit taps on scheduled rows.
  private final OnReceiverClickListener receiverListener;

  public interface OnMessageClickListener {
    void onMessageClick(AnnouncementOverViewWasteItem item);
  }

  public interface OnReceiverClickListener {
    void onReceiverClick(AnnouncementOverViewWasteItem item);

    /** Opens the form to edit the scheduled row whose edit icon was tapped. */
    void editAnnouncement(AnnouncementOverViewWasteItem item);
  }

  public AnnouncementTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> arrayList, ArrayList<TitleItem> arrayList2, String str, OnReceiverClickListener onReceiverClickListener, OnMessageClickListener onMessageClickListener) {
    super(fixTableLayout, arrayList, arrayList2, str);
    Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
    Intrinsics.checkNotNullParameter(arrayList, "titles");
    Intrinsics.checkNotNullParameter(arrayList2, "bottomText");
    Intrinsics.checkNotNullParameter(str, "cornerText");
    Intrinsics.checkNotNullParameter(onReceiverClickListener, "listener");
    Intrinsics.checkNotNullParameter(onMessageClickListener, "onMessageClick");
    this.receiverListener = onReceiverClickListener;
    this.messageListener = onMessageClickListener;
    Context context = fixTableLayout.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
    this.context = context;
    // The binders are anonymous wrappers that unbox the untyped arguments and forward them to the
    // static methods along with this adapter, so the listeners and context are reachable from
    // there.
    setHeaderBinder(new Function4() {
      @Override
      public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return AnnouncementTableAdapter.bindHeader(AnnouncementTableAdapter.this, ((Number) obj).intValue(), (TextView) obj2, (ImageView) obj3, (View) obj4);
      }
    });
    setRowBinder(new Function3() {
      @Override
      public final Object invoke(Object obj, Object obj2, Object obj3) {
        return AnnouncementTableAdapter.bindRow(AnnouncementTableAdapter.this, ((Number) obj).intValue(), (ArrayList) obj2, (ArrayList) obj3);
      }
    });
  }

  private static Unit bindHeader(final AnnouncementTableAdapter adapter, int index, TextView textView, ImageView imageView, View view) {
    Intrinsics.checkNotNullParameter(textView, "textView");
    Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
    // Only the text view is used; the index, image and view arguments are ignored, so every header
    // cell gets the same color.
    textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.object_status_color1));
    return Unit.INSTANCE;
  }

  private static Unit bindRow(final AnnouncementTableAdapter adapter, final int index, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
    Intrinsics.checkNotNullParameter(textViews, "textViews");
    Intrinsics.checkNotNullParameter(imageViews, "imageViews");
    // Fetched once per bind and captured by all three click listeners, so each tap reports the row
    // that was bound, not one looked up later.
    final AnnouncementOverViewWasteItem item = (AnnouncementOverViewWasteItem) adapter.getItem(index);
    // getOrNull yields null when the index falls outside the image list, so the receiver block
    // runs only when that column has an image slot.
    ImageView imageView = (ImageView) CollectionsKt.getOrNull(imageViews, adapter.indexOfTitle("receiver"));
    if (imageView != null) {
      // The same index is read from the text list without a range check, so this list must be at
      // least as long as the image list at that column.
      TextView textView = (TextView) textViews.get(adapter.indexOfTitle("receiver"));
      ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
      // 14dp wide receiver icon
      layoutParams.width = (int) TypedValue.applyDimension(1, 14.0f, adapter.context.getResources().getDisplayMetrics());
      // At a display density of 2.0 the 14dp width works out to 28 pixels; the float is truncated
      // by the int cast.
      imageView.setLayoutParams(layoutParams);
      adapter.showSortIcon(R.drawable.ic_user, imageView, textView);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          AnnouncementTableAdapter.handleReceiverClick(adapter, item, view);
        }
      });
    }
    // The message column, when present, gets a fixed blue text color that marks it as a tap
    // target.
    TextView messageTextView = (TextView) CollectionsKt.getOrNull(textViews, adapter.indexOfTitle("message"));
    if (messageTextView != null) {
      messageTextView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          AnnouncementTableAdapter.handleMessageClick(adapter, item, view);
        }
      });
      messageTextView.setTextColor(Color.parseColor("#0079ff"));
    }
    ImageView imageView2 = (ImageView) CollectionsKt.getOrNull(imageViews, adapter.indexOfTitle("edit_schedule"));
    if (imageView2 != null) {
      TextView textView2 = (TextView) textViews.get(adapter.indexOfTitle("edit_schedule"));
      // A schedule type of 0 shows "--" and gets no edit icon or listener; any other value shows
      // the edit icon and routes taps to editAnnouncement.
      if (item.getScheduleType() != 0) {
        adapter.showSortIcon(R.drawable.ic_edit, imageView2, textView2);
        imageView2.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            AnnouncementTableAdapter.handleEditClick(adapter, item, view);
          }
        });
      } else {
        textView2.setText("--");
      }
    }
    return Unit.INSTANCE;
  }

  // The three click handlers ignore the tapped view and only forward the captured item to the
  // matching listener method.
  private static void handleReceiverClick(AnnouncementTableAdapter adapter, AnnouncementOverViewWasteItem item, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    adapter.receiverListener.onReceiverClick(item);
  }

  private static void handleMessageClick(AnnouncementTableAdapter adapter, AnnouncementOverViewWasteItem item, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    adapter.messageListener.onMessageClick(item);
  }

  private static void handleEditClick(AnnouncementTableAdapter adapter, AnnouncementOverViewWasteItem item, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    adapter.receiverListener.editAnnouncement(item);
  }
}

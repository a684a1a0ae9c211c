/*
 * Binds summary rows in a fixed table, showing each row's rating as repeated star characters and
 * highlighting the violation count as a tap target. The constructor scans the column titles once
 * to find the rating and total-violation column indexes. It then hands the base table a row binder
 * that captures those indexes. Taps on a violation count pass that row's summary to an optional
 * listener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.valmedor.ValmeDorSummaryListener;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.ValmeDorSummaryItem;

public final class ValmeDorSummaryAdapter extends BaseTableAdapter<ValmeDorSummaryItem.ValmeDorSummary> {
  /**
   * May be null, in which case violation taps are ignored.
   */
  private final ValmeDorSummaryListener listener;

  public final ValmeDorSummaryListener getListener() {
    return this.listener;
  }

  public ValmeDorSummaryAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> arrayList, ArrayList<TitleItem> arrayList2, String str, ValmeDorSummaryListener valmeDorSummaryListener) {
    super(fixTableLayout, arrayList, arrayList2, str);
    Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
    Intrinsics.checkNotNullParameter(arrayList, "titles");
    Intrinsics.checkNotNullParameter(arrayList2, "bottomText");
    Intrinsics.checkNotNullParameter(str, "cornerText");
    this.listener = valmeDorSummaryListener;
    // Both indexes default to 0, so if a title key is absent the column 0 text view is used for
    // it; if a key repeats, the last match wins.
    final IntRef indexRating = new IntRef();
    final IntRef indexViolations = new IntRef();
    // Find the columns that hold the rating and the violation count.
    int index = 0;
    for (Object obj : arrayList) {
      int i = index + 1;
      // Kotlin's indexed-iteration guard: a negative counter means it overflowed past
      // Integer.MAX_VALUE.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      TitleItem titleItem = (TitleItem) obj;
      if (Intrinsics.areEqual(titleItem.getKey(), "rating")) {
        indexRating.element = index;
      }
      if (Intrinsics.areEqual(titleItem.getKey(), "total_violation")) {
        indexViolations.element = index;
      }
      index = i;
    }
    // The binder captures the two index holders and the table layout, which supplies the context
    // for strings and colors.
    setRowBinder(new Function3() {
      @Override
      public final Object invoke(Object obj2, Object obj3, Object obj4) {
        return ValmeDorSummaryAdapter.bindRow(ValmeDorSummaryAdapter.this, indexRating, indexViolations, fixTableLayout, ((Number) obj2).intValue(), (ArrayList) obj3, (ArrayList) obj4);
      }
    });
  }

  private static Unit bindRow(final ValmeDorSummaryAdapter adapter, IntRef indexRating, IntRef indexViolations, FixTableLayout fixTableLayout, final int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
    Intrinsics.checkNotNullParameter(textViews, "textViews");
    Intrinsics.checkNotNullParameter(imageViews, "<anonymous parameter 2>");
    TextView textView = (TextView) textViews.get(indexRating.element);
    int rating = ((ValmeDorSummaryItem.ValmeDorSummary) adapter.getItem(position)).getRating();
    String star = "";
    // One star string per rating point: a rating of 3 gives three stars, and a rating of 0 or
    // below gives an empty cell.
    for (int i = 0; i < rating; i++) {
      star = star + fixTableLayout.getContext().getString(R.string.rating_star);
    }
    textView.setText(star);
    textView.setTextColor(ContextCompat.getColor(fixTableLayout.getContext(), R.color.colorValmeDorRating));
    TextView textView2 = (TextView) textViews.get(indexViolations.element);
    textView2.setTextColor(ContextCompat.getColor(fixTableLayout.getContext(), R.color.color_highlight));
    // The position is captured at bind time and resolved to an item only when tapped.
    textView2.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ValmeDorSummaryAdapter.handleViolationsClick(adapter, position, view);
      }
    });
    return Unit.INSTANCE;
  }

  private static void handleViolationsClick(ValmeDorSummaryAdapter adapter, int i, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    ValmeDorSummaryListener valmeDorSummaryListener = adapter.getListener();
    if (valmeDorSummaryListener != null) {
      valmeDorSummaryListener.openViolations(adapter.getItem(i));
    }
  }
}

/*
 * Table adapter for payment history that finds the title column whose key is "total_object" and
 * installs PaymentHistoryCellBinder to make that column clickable. The listener is kept only for
 * the binder to read on each click, and it may be null.
 */
package app.adapters;

import app.payment.PaymentHistoryListener;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.PaymentHistoryItem;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryTableAdapter extends BaseTableAdapter<PaymentHistoryItem> {

	private final PaymentHistoryListener listener;

	public PaymentHistoryTableAdapter(FixTableLayout fixTableLayout,
									  ArrayList<TitleItem> titles,
									  ArrayList<TitleItem> bottomText,
									  String cornerText,
									  PaymentHistoryListener listener) {
		super(fixTableLayout, titles, bottomText, cornerText);
		Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
		Intrinsics.checkNotNullParameter(titles, "titles");
		Intrinsics.checkNotNullParameter(bottomText, "bottomText");
		Intrinsics.checkNotNullParameter(cornerText, "cornerText");

		this.listener = listener;

		IntRef objectIndex = new IntRef();

		int index = 0;
		for (TitleItem item : titles) {
			int currentIndex = index++;
			// Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
			if (currentIndex < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			// If several titles match, the last one wins; if none match, the index stays 0 and the
			// first column is highlighted.
			if (Intrinsics.areEqual(item.getKey(), "total_object")) {
				objectIndex.element = currentIndex;
			}
		}

		setRowBinder(new PaymentHistoryCellBinder(objectIndex, fixTableLayout, this));
	}

	public final PaymentHistoryListener getListener() {
		return listener;
	}
}

package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AlertTypeBean;

import kotlin.jvm.internal.Intrinsics;

// Supplies the text an alert type is matched against when filtering.
public final class TypeLabelFormatter implements BaseRecyclerAdapter.TextExtractor<AlertTypeBean> {
    TypeLabelFormatter() {}

    @Override
    public String apply(AlertTypeBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // String.valueOf turns a null type name into the text "null", so filtering does not throw
        // on a missing name.
        return String.valueOf(item.getTypeName());
    }
}

/*
 * Supplies each alert type bean's type name as the text the adapter's search filter matches
 * against.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeNameMapper implements BaseRecyclerAdapter.TextExtractor<AlertTypeBean> {
    AlertTypeNameMapper() {}

    @Override
    public String apply(AlertTypeBean item) {
        return String.valueOf(item.getTypeName());
    }
}

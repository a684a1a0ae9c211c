/*
 * Maps a FilterItem to its name; JobFilterDialog registers it on the ward adapter through
 * addFilters.
 */
package app.filter;

import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

public final class WardLabelMapper implements BaseRecyclerAdapter.TextExtractor<FilterItem> {
  WardLabelMapper() {}

  @Override
  public String apply(FilterItem item) {
    return item.getName();
  }
}

/*
 * Returns each string item unchanged as its own text.
 */
package app.filter;

import app.ui2.BaseRecyclerAdapter;

public final class IdentityFormatter implements BaseRecyclerAdapter.TextExtractor<String> {
    IdentityFormatter() {}

    @Override
    public String apply(String item) {
        return item;
    }
}

/*
 * Extracts each DefaultItem's name, which ItemPickerDialog passes to its adapter's filters for
 * name search.
 */
package picker.dialog;

import androidx.annotation.NonNull;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.DefaultItem;

final class NameMapper implements BaseRecyclerAdapter.TextExtractor<DefaultItem> {
    @NonNull
    @Override
    public String apply(@NonNull DefaultItem item) {
        return item.getName();
    }
}

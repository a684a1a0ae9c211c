/*
 * Search box that filters a BaseTableAdapter as the user types. The constructor restyles the
 * built-in query plate and text field and registers the view as its own query listener. Until
 * setAdapter is called, query changes are ignored. The adapter can be swapped or cleared at any
 * time, because each change reads the field again.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import report.overview.adapter.BaseTableAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MySearchView extends SearchView implements SearchView.OnQueryTextListener {
    private BaseTableAdapter<?> adapter;

    public MySearchView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        findViewById(R.id.search_plate).setBackground(null);
        setQueryHint(context.getString(R.string.search));
        SearchView.SearchAutoComplete autoCompleteTextView = findViewById(R.id.search_src_text);
        autoCompleteTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        autoCompleteTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        autoCompleteTextView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
        autoCompleteTextView.setHintTextColor(ContextCompat.getColor(context, R.color.report_menu_color));

        // Removes SearchView's default width cap, so the box can fill whatever width its parent
        // gives it.
        setMaxWidth(Integer.MAX_VALUE);
        setOnQueryTextListener(this);
    }

    public final BaseTableAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        BaseTableAdapter<?> baseTableAdapter = adapter;
        if (baseTableAdapter == null) {
            return false;
        }
        Filter filter = baseTableAdapter.getFilter();
        if (filter != null) {
            filter.filter(s);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        clearFocus();
        return false;
    }

    public final void setAdapter(BaseTableAdapter<?> baseTableAdapter) {
        adapter = baseTableAdapter;
    }
}

package app.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.dashboard.SearchPlaceViewModel
import welratec.trakzee.models.SuggestionsItem

/**
 * The place search of the map screens when they draw with OpenStreetMap: the typed text asks the
 * server for suggestions (through [SearchPlaceViewModel]); the screen hands them back with
 * [setSuggestions], and a tapped suggestion goes to the listener as (magic key, text).
 */
class PlaceSearchDialog(context: Context, theme: Int, private val viewModel: SearchPlaceViewModel) :
    AppCompatDialog(context, theme) {

    // The id of a search box's text field, as a SearchView's field has.
    private val searchField = EditText(context).apply { id = com.gentrax.gentrax.R.id.search_src_text }
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var listener: ((String, String) -> Unit)? = null

    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(searchField, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(ScrollView(context).apply { addView(rows) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()?.trim().orEmpty()
                if (text.isNotEmpty()) viewModel.searchPlace(text)
            }
        })
    }

    fun setSearchHint(hint: String) {
        searchField.hint = hint
    }

    /** Same as [setSearchHint]. */
    fun setSearchType(hint: String) = setSearchHint(hint)

    fun setOnPlaceSelectedListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }

    /** Same as [setOnPlaceSelectedListener]. */
    fun setOnSearchSelected(listener: (String, String) -> Unit) = setOnPlaceSelectedListener(listener)

    fun setSuggestions(suggestions: List<SuggestionsItem>) {
        rows.removeAllViews()
        suggestions.forEach { item ->
            rows.addView(TextView(context).apply {
                text = item.text
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setOnClickListener { listener?.invoke(item.magicKey, item.text) }
            })
        }
    }
}

/*
 * Builds a form screen at run time from the FormData in the intent and sends what the user enters
 * to the server. onCreate makes one EditText per form item and adds it to fields in the same
 * order, so isValid and save pair fields[i] with formItems[i] by index and must run only after
 * onCreate. Saving starts from the options menu: validation first, then a coroutine post whose
 * success closes the screen with RESULT_OK.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.api.ApiClientProvider
import app.api.MobileServiceApi
import com.gentrax.gentrax.R
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.apilog.ParamsBatch
import welratec.trakzee.models.FormData

/**
 * Form opened from a dashboard table cell ("tableFormData" extra, a [FormData]): one entry per
 * form item, prefilled with its default. Save checks each entry's length limits and posts the
 * label/value pairs to the form's API method.
 */
class TableFormActivity : AppCompatActivity() {

    private lateinit var formData: FormData
    private val fields = ArrayList<EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, falls back to a default FormData instead of
        // failing.
        formData = intent.getSerializableExtra("tableFormData") as? FormData ?: FormData()
        title = formData.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        // 16 dp converted to pixels: at a density of 2.0 this is 32 px on each side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        content.setPadding(pad, pad, pad, pad)
        for (item in formData.formItems) {
            val label = TextView(this)
            label.text = item.label
            content.addView(label)
            val field = EditText(this)
            field.hint = item.hint
            field.setText(item.defaultValue)
            // A maxLength of zero or less leaves typing unlimited; the filter counts raw
            // characters, while isValid checks the trimmed length.
            if (item.maxLength > 0) {
                field.filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
            }
            content.addView(field)
            fields.add(field)
        }
        val scroll = ScrollView(this)
        scroll.addView(content)
        setContentView(scroll)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_save -> if (isValid()) save()
        }
        return true
    }

    /** A text entry must be at least min and at most max characters long when those are set. */
    private fun isValid(): Boolean {
        formData.formItems.forEachIndexed { index, item ->
            val length = fields[index].text.toString().trim().length
            // A bound of zero is not checked. With min 3 and max 10, the entry " ab " trims to
            // length 2 and fails on min; the first failing entry gets the item's label as its
            // error and takes the focus.
            if ((item.min > 0 && length < item.min) || (item.max > 0 && length > item.max)) {
                fields[index].error = item.label
                fields[index].requestFocus()
                return false
            }
        }
        return true
    }

    private fun save() {
        val values = JsonObject()
        // Each label becomes a JSON key, so two items with the same label keep only the later
        // value.
        formData.formItems.forEachIndexed { index, item ->
            values.addProperty(item.label, fields[index].text.toString().trim())
        }
        val body = ParamsBatch()
        body.add(values)
        val prefs = TrackPreferences.getInstance(this)
        // The method name goes in the query string; the server screen stores baseUrl with a
        // trailing slash, so the path joins it directly.
        val url = prefs.baseUrl + "vts/mobileservice?method=" + formData.methodName
        lifecycleScope.launch {
            try {
                val response = ApiClientProvider
                    .getInstance(prefs.baseUrl, prefs.userId, prefs.selectedProjectId)
                    .create(MobileServiceApi::class.java)
                    .postData(url, body)
                // On failure the screen stays open with the entries intact so the user can retry,
                // and the server's or the exception's message is shown.
                if (response.isSuccess) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this@TableFormActivity, response.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@TableFormActivity, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * A non-cancelable dialog for picking one sensor from SpinnerItems shown through a
 * SingleSelectionAdapter, with search on each item's spinnerText. A click is first checked against
 * valueToKeyMap for a sensor value already taken by another key; if it passes, the adapter's
 * selection is committed and reported through the StringPairCallback. selectedId and selectedText
 * stay empty until setSpinnerItems has filled the id-to-text map. Every dismiss clears the search,
 * hides the keyboard and stops any sound preview started through setSoundEnabled.
 */
package app.ui2

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SingleSelectionAdapter
import app.binding.FilterDialogBinding4
import app.vehicle.map.StringPairCallback
import com.gentrax.gentrax.R
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.SpinnerItem

class SensorSelectionDialog(private val context: Context, theme: Int) :
    AppCompatDialog(context, theme) {
    var adapter: SingleSelectionAdapter? = null
        private set
    private val binding: FilterDialogBinding4
    /**
     * Maps spinnerId to spinnerText for selectedId and selectedText. Entries are added by each
     * setSpinnerItems call and never removed.
     */
    private val spinnerTextMap = Hashtable<String, String>()
    private var integration: StringPairCallback? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Must hold a numeric key before a click reaches the duplicate check, or that check throws.
     */
    var selectedValue: String? = null
    private var qrScanListener: QrScanClickListener? = null
    /**
     * Maps a key to the sensor value already assigned to it, and is used to reject a value held by
     * a different key.
     */
    var valueToKeyMap = Hashtable<Int, Int>()
    /**
     * When true, values 5, 3 and 236 may be chosen even if another key already holds them.
     */
    var specialSensor = false
    /**
     * Last committed id. Back and the toolbar arrow select it in the adapter again before closing,
     * so the adapter is left on the committed choice.
     */
    private var selectedCheckId: String? = ""

    init {
        // With the dialog not cancelable, Dialog's own back handling does nothing, so
        // onBackPressed below does the closing itself.
        setCancelable(false)

        valueToKeyMap = Hashtable()

        // Inflate layout
        binding = FilterDialogBinding4.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Toolbar back navigation
        binding.layToolbar.toolbar.setNavigationOnClickListener {
            selectedCheckId?.let { adapter?.selectItem(it) }
            dismiss()
        }

        // Initialize adapter and recycler
        adapter = SingleSelectionAdapter(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Setup Search
        binding.searchView.setOnQueryTextListener(SearchQueryListener())
        adapter?.addFilters(object : BaseRecyclerAdapter.TextExtractor<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText // Search only by spinnerText
            }
        })
        adapter?.setOnItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemClick(selectedValue: String) {

                // The clicked value is parsed with toInt, so a non-numeric value throws
                // NumberFormatException.
                if (valueToKeyMap.entries.size > 0 && valueToKeyMap.containsValue(selectedValue.toInt())) {
                    var keyToRemove = 0
                    for ((key1, value1) in valueToKeyMap) {
                        if (selectedValue == value1.toString()) {
                            keyToRemove = key1
                            break
                        }
                    }

                    // The field is qualified because the parameter shadows it. Re-picking the
                    // value this dialog's own key already holds is allowed.
                    if (keyToRemove != this@SensorSelectionDialog.selectedValue!!.toInt()) {
                        // Example: map {1→5, 2→7}, field "1", click "7": key 2 differs from 1 and
                        // 7 is not exempt, so a toast shows and the dialog stays open. Values 258
                        // and 259 always pass this check.
                        if ((!specialSensor || (!(selectedValue.toInt() == 5) && !(selectedValue.toInt() == 3) && !(selectedValue.toInt() == 236))) &&
                            !(selectedValue.toInt() == 258) && !(selectedValue.toInt() == 259)
                        ) {
                            val msg = context.getString(R.string.duplicate_sensor)
                            ExtraUtils.showToast(context, msg)
                            return
                        }

                    }
                }
                applySelection()
            }
        })

        // QR button
        binding.btnQrScan.setOnClickListener {
            if (qrScanListener != null) {
                qrScanListener!!.onScanRequested()
            }
        }
    }

    /**
     * Without an integration, a click just closes the dialog and leaves selectedCheckId as it was.
     * With one, the adapter's id is committed, selected again and reported with its text. A null
     * id from the adapter throws at the !!.
     */
    private fun applySelection() {
        if (integration != null) {
            selectedCheckId = adapter?.getSelectedId()
            adapter?.selectItem(selectedCheckId!!)
            integration?.onStringPairResult(selectedCheckId!!, adapter!!.selectedText)
        }
        dismiss()
    }

    constructor(context: Context, theme: Int, listener: QrScanClickListener) : this(context, theme) {
        this.qrScanListener = listener
    }

    // Public API

    fun setSpinnerItems(items: ArrayList<SpinnerItem>, checkId: String) {
        // Set before the adapter update so the committed id matches what the adapter is told to
        // select.
        selectedCheckId = checkId
        adapter?.updateItems(items, checkId)

        for (i in items.indices) {  // Using indexed loop to access the index
            val item = items[i]
            // Scrolls to the first item whose id equals checkId, ignoring case.
            if (item.spinnerId.equals(checkId, ignoreCase = true)) {
                binding.recyclerView.scrollToPosition(i)  // Scrolls to the matching position
                break
            }
        }

        for (item in items) {
            spinnerTextMap[item.spinnerId] = item.spinnerText
        }
    }

    /**
     * Returns the committed id only if it is non-empty and known in spinnerTextMap, otherwise "".
     * Example: map {"12"→"Fuel"}: "12" gives "12" and "99" gives "".
     */
    val selectedId: String
        get() {
            val selectedId = if (spinnerTextMap.size > 0) {
                if (selectedCheckId != null && !selectedCheckId.equals(
                        "",
                        ignoreCase = true
                    ) && spinnerTextMap.containsKey(selectedCheckId)
                ) {
                    selectedCheckId.toString()
                } else ""
            } else {
                ""
            }
            return selectedId
        }

    /**
     * Same checks as selectedId, but returns the mapped text, e.g. "Fuel" for "12".
     */
    val selectedText: String
        get() {
            return if (spinnerTextMap.size > 0) {
                if (selectedCheckId != null && !selectedCheckId.equals(
                        "",
                        ignoreCase = true
                    ) && spinnerTextMap.containsKey(selectedCheckId)
                ) {
                    spinnerTextMap[selectedCheckId].toString()
                } else ""
            } else {
                ""
            }
        }

    fun setSoundEnabled(shouldPlaySound: Boolean) {
        adapter?.setShowPlayPause(shouldPlaySound)

        adapter?.setOnPlayPauseClickListener(object : SingleSelectionAdapter.OnPlayPauseClickListener {
            override fun onPlayPause(selectedId: String, selectedValue: String, play: Boolean) {
                // Builds a raw resource URI from the lowercased value, so the value must name a
                // raw resource in this package.
                val soundFile = "android.resource://" + context.packageName + "/raw/" +
                        selectedValue.lowercase(Locale.getDefault())

                val soundUri = Uri.parse(soundFile)

                if (play) {
                    // Any current player is released first, so only one sound plays at a time.
                    releasePlayer()
                    playSound(soundUri)
                } else {
                    releasePlayer()
                }
            }
        })
    }

    private fun playSound(uri: Uri) {
        // MediaPlayer.create returns null when the resource cannot be opened; nothing then plays.
        mediaPlayer = MediaPlayer.create(context, uri)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
            mediaPlayer!!.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                // Lets the adapter clear its playing marker once playback ends by itself.
                adapter?.clearPlayingId()
            })
        }
    }

    private fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            // Cleared so later calls to releasePlayer and playSound see no active player.
            mediaPlayer = null
        }
    }

    /**
     * Called from dismiss, so sound stops and the adapter's play state is redrawn whenever the
     * dialog closes.
     */
    fun reset() {
        releasePlayer()
        adapter?.setPlayingId("-1")
        adapter?.notifyDataSetChanged()
    }

    fun hideSearch() {
        binding.searchView.visibility = View.GONE
    }

    fun setIntegration(integration: StringPairCallback) {
        this.integration = integration
    }

    fun setCheckId(checkId: String) {
        selectedCheckId = checkId
        adapter?.selectItem(checkId)
    }

    fun setTitle(title: String) {
        binding.layToolbar.toolbar.title = title
    }

    fun setQrButtonVisible(visible: Boolean) {
        binding.btnQrScan.visibility = if (visible) View.VISIBLE else View.GONE
    }

    interface QrScanClickListener {
        fun onScanRequested()
    }

    override fun dismiss() {
        // Clearing the query without submitting still reaches onQueryTextChange with empty text,
        // which restores the full list for the next opening.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        ExtraUtils.hideKeyboard(getContext(), binding.recyclerView)
        reset()
        super.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, which does nothing here because the dialog is not cancelable. The
        // committed selection is restored, then the dialog closes.
        selectedCheckId?.let { adapter?.selectItem(it) }
        dismiss()
    }

    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Filters the list and drops focus from the search field when the query is submitted.
            adapter!!.filter.filter(query)
            binding.searchView.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            try {
                // Filters on every keystroke. Exceptions are printed so typing cannot crash the
                // dialog.
                adapter!!.filter.filter(newText)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }
    }
}

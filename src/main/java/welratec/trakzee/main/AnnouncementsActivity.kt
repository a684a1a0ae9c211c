/*
 * Shows a paged list of announcements and lets the user open one or mark it read. init wires up
 * the toolbar, the AnnouncementViewModel, the adapter and a scroll listener. Each page request
 * goes through fetchAnnouncements to the view model, whose announcementList result reaches
 * showAnnouncements and is appended to the adapter. The loading flag is shared by the scroll
 * listener, fetchAnnouncements and showAnnouncements, and it keeps the scroll listener from asking
 * for another page while one is pending. Marking an item read calls the service directly and
 * redraws only that row.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AnnouncementAdapter
import app.api.ApiResponse
import app.base.ApiCallback
import app.base.ParamsBuilder
import app.base.Resource
import app.binding.ActivityAnnouncementsBinding
import app.dashboard.AnnouncementViewModel
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import welratec.trakzee.models.AnnouncementItem

class AnnouncementsActivity: BaseActivity<ActivityAnnouncementsBinding>(ActivityAnnouncementsBinding::inflate),AnnouncementAdapter.AnnouncementItemListener {

    private lateinit var adapter: AnnouncementAdapter
    /**
     * Set true by the scroll listener when it asks for another page, and cleared when a result
     * arrives or the location check fails; while true, further scrolling requests nothing.
     */
    private var loading = false
    private lateinit var announcementViewModel: AnnouncementViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager

    private fun init() {
        setupToolbar()
        val title = getString(R.string.announcement)
        setActionBarTitle(title)
        // Obtained through ViewModelProvider, so the view model and its page field outlive
        // configuration changes such as rotation.
        announcementViewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        adapter = AnnouncementAdapter(this)
        binding.rvAnnouncements.layoutManager = LinearLayoutManager(this)
        binding.rvAnnouncements.adapter = adapter
        linearLayoutManager = (binding.rvAnnouncements.layoutManager as LinearLayoutManager)

        // The observed value is cast without a type check; the observer runs for each new result
        // while the activity is at least started.
        @Suppress("UNCHECKED_CAST")
        announcementViewModel.announcementList.observe(this) { showAnnouncements(it as Resource<ArrayList<AnnouncementItem>>) }

        // The first request is made before the listener is attached; fetchAnnouncements picks the
        // full-screen loader from the page value alone.
        fetchAnnouncements()
        // Loads the next page once the last item has been reached
        binding.rvAnnouncements.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount = adapter.itemCount
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // Fires when the last index is visible: with 20 items, position 19 on screen
                // requests the next page once, until showAnnouncements clears the flag.
                if (!loading && lastVisibleItem == (totalItemCount - 1)) {
                    loading = true
                    fetchAnnouncements()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * With location off, no request is made, the flag is cleared so a later scroll can retry, and
     * enableLocation is called instead.
     */
    private fun fetchAnnouncements() {
        if (isLocationEnabled()) {
            // Page 1 uses the full-screen loader; later pages use the separate load-more
            // indicator.
            if (announcementViewModel.page == 1) {
                showLoading()
            } else {
                binding.progressLoadMore.visibility = View.VISIBLE
            }
            announcementViewModel.getAnnouncementData()
        } else {
            loading = false
            enableLocation()
        }
    }

    private fun showAnnouncements(result: Resource<ArrayList<AnnouncementItem>>) {
        // Both indicators are hidden and the flag is cleared for every result, so after an error
        // the next scroll can retry.
        hideLoading()
        loading = false
        binding.progressLoadMore.visibility = View.GONE
        when (result) {
            is Resource.Success -> {
                if (result.data.size > 0) {
                    binding.layNoData.clNoData.visibility = View.GONE
                    // Items are appended one by one, so earlier pages stay in place.
                    for (item in result.data) {
                        adapter.addItem(item)
                    }
                } else {
                    // An empty page, first or later, shows the no-data text; items already in the
                    // adapter remain.
                    binding.layNoData.tvNoData.visibility = View.VISIBLE
                }
            }

            is Resource.Error -> showToast(result.throwable.message)
            else -> {
            }
        }
    }

    override fun onItemOpened(position: Int, item: AnnouncementItem) {
        // Only the item's messageUrl is passed on, under the "announcementData" key.
        startActivity(Intent(this,AnnouncementWebViewActivity::class.java).putExtra("announcementData",item.messageUrl))
    }

    /**
     * Sends the announcement id with the stored user id, structure level and project id; the call
     * runs on the IO scheduler and its result is handled on the main thread.
     */
    override fun onItemMarkedRead(position: Int, item: AnnouncementItem) = vtsService.markAnnouncementRead(
        ParamsBuilder.buildParams(
            "announcement_id" to item.announcementId,
            "user_id" to preferences.getUserId(),
            "user_structure_level" to preferences.getUserStructureLevel(),
            "project_id" to preferences.getProjectId()
        )
    ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(object : ApiCallback<ApiResponse<Any>>(this) {
            override fun onSuccess(response: ApiResponse<Any>) {
                // The item object is changed in place, and only the row at the given position is
                // redrawn.
                item.isRead = true
                adapter.notifyItemChanged(position)
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}

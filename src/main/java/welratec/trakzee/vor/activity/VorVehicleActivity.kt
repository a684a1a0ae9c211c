/*
 * Shows vehicles in two swipeable tabs, available and on rent, with a search box bound to the
 * visible tab. Each resume fetches the dashboard data. The fetched lists are stored, filtered by
 * travel status and pushed into the fragment of the current page. Switching pages re-filters for
 * the new page and rebinds the search box. The activity and its pager adapter share mFragmentList:
 * index 0 is always the available fragment and index 1 the on-rent fragment, and both sides cast
 * by that position.
 */
package welratec.trakzee.vor.activity

import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiResponse
import app.ui2.BaseActivity
import app.base.ApiCallback
import com.gentrax.gentrax.R
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.binding.ActivityVorVehicleBinding
import welratec.trakzee.models.VorDashboardAndVehicleModel
import app.vor.fragment.VorAvailableVehicleFragment
import app.vor.fragment.VorOnRentVehicleFragment
import welratec.trakzee.widget.MySearchView

class VorVehicleActivity : BaseActivity<ActivityVorVehicleBinding>(ActivityVorVehicleBinding::inflate), ViewPager.OnPageChangeListener {

    private var tabTitles: Array<String>? = null

    /**
     * Index of the tab to show. It comes from the "vorStatusType" extra and follows the selected
     * page, and it is reapplied once a load starts or fails.
     */
    private var statusType = 0
    private var searchView : MySearchView? = null
    private val mFragmentList = ArrayList<Fragment>()

    private val available = "Available"
    private val rent = "Rent"

    /**
     * Both lists are lateinit but filled in onCreate, so filterVehicles can run before the first
     * response arrives.
     */
    private lateinit var alVehicleList: ArrayList<VorDashboardAndVehicleModel.VehicleDataEntity>
    private lateinit var alVehicleListOnRent: ArrayList<VorDashboardAndVehicleModel.VehicleDataEntityOnRent>

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = VorVehicleFragmentAdapter(supportFragmentManager).apply {
            // Tab titles start with a count of 0 until a response replaces them with the real
            // counts.
            addFragment(VorAvailableVehicleFragment(), getString(R.string.available) + " [0]")
            addFragment(VorOnRentVehicleFragment(), getString(R.string.on_rent) + " [0]")
        }
        viewPager.adapter = adapter
    }

    private fun updateSearchView(position: Int) {
        // Does nothing until onCreateOptionsMenu has stored the search view. The !! below throws
        // if the chosen fragment has no adapter yet.
        searchView?.let { menuSearchView ->
            val adapter = if (position == 0) {
                (mFragmentList[0] as VorAvailableVehicleFragment).getAdapter()
            } else {
                (mFragmentList[1] as VorOnRentVehicleFragment).getAdapter()
            }
            menuSearchView.setAdapter(adapter!!)
        }
    }

    private fun loadVehicleData(){
        // Without this check nothing is fetched, and only a toast is shown.
        if (isLocationEnabled()) {
            showLoading()
            vtsService.getVorDashboardAndVehicleData(
                sessionHelper.userId.toString(),
                "Open", "2323",
                "Overview",
                sessionHelper.accountId.toString(),
                "0"
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<VorDashboardAndVehicleModel>>(this) {

                    private fun selectTab() {
                        val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(statusType)
                        tab?.select()
                    }

                    override fun onStart() {
                        super.onStart()
                        // Posted to the pager's queue rather than run directly, so the tab is
                        // selected after any pending pager work on the main thread.
                        binding.vorViewPager.post(::selectTab)
                    }

                    override fun onSuccess(response: ApiResponse<VorDashboardAndVehicleModel>) {
                        try {
                            // Both lists are reset first, so a response with null data leaves them
                            // empty and leaves the tabs untouched.
                            alVehicleList = ArrayList()
                            alVehicleListOnRent = ArrayList()
                            val dashboardResponse = response.data
                            if (dashboardResponse != null) {
                                // A missing vehicle list is treated as empty, so the tabs and
                                // the visible page are still refreshed.
                                alVehicleList = dashboardResponse.vehicleData ?: ArrayList()
                                alVehicleListOnRent = dashboardResponse.vehicleDataOnRent ?: ArrayList()

                                // Only the visible page is filtered here; the other page is
                                // filtered when it is selected in onPageSelected.
                                filterVehicles(binding.vorViewPager.currentItem)

                                binding.tabLayout.getTabAt(0)
                                    ?.setText("${getString(R.string.available)} [${dashboardResponse.status?.available ?: "-"}]")
                                binding.tabLayout.getTabAt(1)
                                    ?.setText("${getString(R.string.on_rent)} [${dashboardResponse.status?.rent ?: "-"}]")
                            }

                        } catch (e: Exception) {
                            // Any failure while applying the response is only logged, so the
                            // screen keeps whatever it showed before.
                            e.printStackTrace()
                        }
                    }

                    private fun selectTabAfterError() {
                        val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(statusType)
                        tab?.select()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        binding.vorViewPager.post(::selectTabAfterError)
                    }
                })
        } else {
            showToast(getString(R.string.no_internet))
        }
    }

    /**
     * Keeps only entries whose travelStatus equals the page's label, ignoring case. For example,
     * on page 0 the entries "AVAILABLE", "available" and "Rent" give a list of the first two. Any
     * position other than 0 is treated as the on-rent page.
     */
    private fun filterVehicles(position: Int) {
        if (mFragmentList.size > 0) {
            if (position == 0) {
                val list = ArrayList<VorDashboardAndVehicleModel.VehicleDataEntity>()
                alVehicleList.forEach {
                    if (it.travelStatus.equals(available, ignoreCase = true)) list.add(it)
                }
                (mFragmentList[0] as VorAvailableVehicleFragment).updateVehicleList(list)
            } else {
                val list = ArrayList<VorDashboardAndVehicleModel.VehicleDataEntityOnRent>()
                alVehicleListOnRent.forEach {
                    if (it.travelStatus.equals(rent, ignoreCase = true)) list.add(it)
                }
                (mFragmentList[1] as VorOnRentVehicleFragment).updateVehicleList(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lists must exist before the pager is built, because page callbacks may call
        // filterVehicles.
        tabTitles = arrayOf("${getString(R.string.available)}-0", "${getString(R.string.on_rent)}-0")
        alVehicleList = ArrayList()
        alVehicleListOnRent = ArrayList()

        setupToolbar()
        setActionBarTitle(getString(R.string.vehicle))

        intent.run {
            if (extras != null) {
                // Read only when the intent carries extras; otherwise the first tab stays
                // selected.
                statusType = getIntExtra("vorStatusType", 0)
            }
        }

        // Set up the ViewPager with the adapter.
        setupViewPager(binding.vorViewPager)
        // With two pages, a limit of 1 keeps both fragments alive, so both indices in
        // mFragmentList stay valid.
        binding.vorViewPager.offscreenPageLimit = 1

        // The activity listens for page changes itself, so statusType, the search adapter and the
        // filtered list follow every swipe or tab tap.
        binding.vorViewPager.addOnPageChangeListener(this)
        binding.tabLayout.setupWithViewPager(binding.vorViewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vor_search, menu)
        // Assumes the menu and its search item with a MySearchView action view are present;
        // otherwise this line throws.
        val menuSearchView = menu!!.findItem(R.id.menu_search).actionView as MySearchView
        searchView = menuSearchView
        updateSearchView(binding.vorViewPager.currentItem)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the menu, which calls onCreateOptionsMenu again and rebinds the search view to
        // the current page.
        invalidateOptionsMenu()
        loadVehicleData()
    }

    override fun onPageScrollStateChanged(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        statusType = position
        updateSearchView(position)
        filterVehicles(position)
    }

    inner class VorVehicleFragmentAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Kept in step with mFragmentList by addFragment, so a position indexes both lists.
         */
        private val titles = ArrayList<String>()

        override fun getCount() = mFragmentList.size

        override fun getPageTitle(position: Int) = titles[position]

        override fun getItem(position: Int) = mFragmentList[position]

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Keeps mFragmentList pointed at the fragment the pager actually shows, including
            // fragments it restored from saved state.
            val fragment = super.instantiateItem(container, position) as Fragment
            // Writing by index is valid because getCount is the list's own size.
            mFragmentList[position] = fragment
            return fragment
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            titles.add(title)
        }
    }
}

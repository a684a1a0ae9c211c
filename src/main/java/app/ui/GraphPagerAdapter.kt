package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.RegisteredFragmentPagerAdapter

/** One page of [fragmentClass] per title, titled with it; live pages are reachable by position. */
class GraphPagerAdapter<T : Fragment>(
    fragmentManager: FragmentManager,
    private val titles: Array<String>,
    private val fragmentClass: Class<T>
) : RegisteredFragmentPagerAdapter<T>(fragmentManager) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment = fragmentClass.getDeclaredConstructor().newInstance()

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

/*
 * Keeps a position-keyed map of the fragments the pager currently holds, so callers can reach a
 * live page. instantiateItem adds each fragment and destroyItem removes it.
 */
package app.ui2

import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class RegisteredFragmentPagerAdapter<T: Fragment>(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        @Suppress("UNCHECKED_CAST")
        val fragment = super.instantiateItem(container, position) as T
        registeredFragments.put(position, fragment)
        return fragment
    }

    private val registeredFragments: SparseArray<T> = SparseArray()

    fun getRegisteredFragment(position: Int): T {
        Log.e("fragment",registeredFragments.toString())

        // A position with no live fragment has no entry, so SparseArray.get yields null.
        return registeredFragments.get(position)
    }
}

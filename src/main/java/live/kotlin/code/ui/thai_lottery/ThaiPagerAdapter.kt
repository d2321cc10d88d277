/*
 * Serves a ViewPager2 from a caller-filled list of fragment instances, returning the stored
 * fragment for each page rather than creating a new one.
 */
package live.kotlin.code.ui.thai_lottery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ThaiPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    val items: ArrayList<Fragment> = ArrayList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}

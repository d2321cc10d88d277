/*
 * Switches the side menu and content fragment when the top tab changes. Tab 0 uses the first four
 * menu items and fragments, and any other tab uses the rest.
 */
package live.kotlin.code.ui.thai_lottery

import com.google.android.material.tabs.TabLayout
import tabs.OnTabSelectedAdapter

class ThaiLotteryTabListener(
    private val activity: ThaiLotteryActivity
) : OnTabSelectedAdapter() {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated like a non-first tab.
        val first = tab != null && tab.position == 0
        if (first) {
            activity.pendingCount = 0
            activity.menuAdapter.setItems(activity.menuItems.subList(0, 4))
            // selectedTab must index within the first four fragments.
            activity.switchFragment(activity.fragments.subList(0, 4)[activity.selectedTab], true)
        } else {
            activity.pendingCount = 1
            activity.menuAdapter.setItems(activity.menuItems.subList(4, activity.menuItems.size)
                .also {
                    // The entry at spareCounter is marked selected only on the first switch to
                    // this group; later switches keep whatever flags the items already carry.
                    if (activity.firstLoad) {
                        it[activity.spareCounter].isSelect = true
                    }
                })
            activity.firstLoad = false
            // spareCounter counts from the start of the second group, so 0 means overall index 4.
            activity.switchFragment(activity.fragments.subList(4, activity.fragments.size)[activity.spareCounter], true)
        }
    }
}

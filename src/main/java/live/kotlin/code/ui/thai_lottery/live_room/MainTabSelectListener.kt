package live.kotlin.code.ui.thai_lottery.live_room

import com.google.android.material.tabs.TabLayout

/**
 * Main tab of the Thai live-room sheet (after one / after two / after three): remembers the tab in
 * the dialog's selectedIndex and rebuilds [subTabLayout]; adding its first sub-tab selects it,
 * which shows the matching page through SubTabSelectListener.
 */
class MainTabSelectListener(
    private val dialog: ThaiLiveRoomDialog,
    private val subTabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // selectedIndex must be set before setupSubTabs. Adding the first sub-tab selects it, and
        // SubTabSelectListener reads selectedIndex to pick the page.
        dialog.selectedIndex = tab.position
        dialog.setupSubTabs(subTabLayout, tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

package live.kotlin.code.ui.thai_lottery.live_room

import com.google.android.material.tabs.TabLayout

/**
 * Sub-tab of the Thai live-room sheet: shows the page for the main tab (dialog.selectedIndex) and
 * this sub-tab. Pages, in the dialog's order: 0 odds grid of after one, 1 odds grid of after two,
 * 2 digit grid of after one, 3 two-digit entry, 4 and 5 three-digit entry.
 */
class SubTabSelectListener(private val dialog: ThaiLiveRoomDialog) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A main or sub index outside PAGES, or a page without a fragment, shows nothing. Example:
        // main tab 1 with sub-tab 1 gives page 3.
        val page = PAGES.getOrNull(dialog.selectedIndex)?.getOrNull(tab.position) ?: return
        dialog.fragments.getOrNull(page)?.let { dialog.showLotteryFragment(it, true) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    companion object {
        /** Page index for [main tab][sub-tab]. */
        val PAGES = arrayOf(intArrayOf(0, 2), intArrayOf(1, 3), intArrayOf(4, 5))
    }
}

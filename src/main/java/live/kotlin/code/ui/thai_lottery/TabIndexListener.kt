/*
 * Handles menu taps by index. With pendingCount at 0 it moves the highlight, stores selectedTab
 * and shows that fragment from the full list. Otherwise it tracks spareCounter and indexes only
 * the fragments from position 4 on.
 */
package live.kotlin.code.ui.thai_lottery

class TabIndexListener(private val activity: ThaiLotteryActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (activity.pendingCount == 0) {
            if (activity.selectedTab != index) {
                activity.menuAdapter.moveSelection(activity.selectedTab, index)
                activity.selectedTab = index
            }
            activity.switchFragment(activity.fragments[activity.selectedTab], true)
        } else {
            // Only the fragments after the first four belong to this menu
            if (activity.spareCounter != index) {
                activity.menuAdapter.moveSelection(activity.spareCounter, index)
                activity.spareCounter = index
            }
            // For example, index 1 here shows fragments[5].
            activity.switchFragment(activity.fragments.subList(4, activity.fragments.size)[activity.spareCounter], true)
        }
    }
}

/*
 * When a tab is selected, records its index, which mode 1 of the click listener uses outside
 * payMode 8, and shows the bank at that position. bankList needs an entry for every tab.
 */
package com.live.fox.ui.mine.activity

import com.google.android.material.tabs.TabLayout

class RechargeNewTabListener(private val activity: RechargeNewActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.selectedTabIndex = tab.position
        RechargeNewActivity.showBankInfo(activity, activity.bankList[tab.position])
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}

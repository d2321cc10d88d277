/*
 * Activity that lists withdrawal or exchange records in four status tabs on a ViewPager2 linked to
 * a TabLayout. It needs the "WithdrawalRecord tag" int extra and closes at once when the extra is
 * missing. The same recType goes to every page and also picks the title.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.utils.StatusBarUtils
import live.kotlin.code.ui.thai_lottery.ThaiPagerAdapter
import tabs.TabTitleProvider

class WithdrawalRecord : BaseActivity() {

    /**
     * The starting value -1 is replaced in onCreate before it is used.
     */
    private var recType = -1
    lateinit var tabLayout: TabLayout
    lateinit var containers: ViewPager2

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StatusBarUtils.setLightStatusBar(this, false)
        setContentView(R.layout.activity_withdrawal_record)
        // A missing extra reads as -2. The activity finishes and returns before any view is looked
        // up.
        recType = intent.getIntExtra("WithdrawalRecord tag", -2)
        if (recType == -2) {
            finish()
            return
        }
        tabLayout = findViewById<TabLayout>(R.id.include_tab_layout)
        containers = findViewById<ViewPager2>(R.id.include_containers)
        val titles = arrayListOf(
            getString(com.live.bw.R.string.transaction_income_all),
            getString(com.live.bw.R.string.tab_change_reviewing),
            getString(com.live.bw.R.string.sucessff),
            getString(com.live.bw.R.string.rejected)
        )
        // Each tab filters by status, starting at -1 for "all"
        val list =
            titles.mapIndexed { status, _ -> AgentWithdrawListFragment(status - 1, recType) }
        // Example: the reviewing tab at index 1 gets status 0, and the rejected tab at index 3
        // gets status 2.
        containers.adapter = ThaiPagerAdapter(this).apply { items.addAll(list) }
        containers.currentItem = DEFAULT_TAB
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        containers.offscreenPageLimit = 4
        TabLayoutMediator(tabLayout, containers, TabTitleProvider(titles)).attach()
        findViewById<View>(R.id.title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_text).setText(
            getString(
                if (recType == 1)
                    com.live.bw.R.string.duihuanjilu
                else
                    com.live.bw.R.string.withdrawals_record
            )
        )
    }

    companion object {
        /**
         * Tab 0 is the "all" tab, whose page filters with status -1.
         */
        private const val DEFAULT_TAB = 0
    }

}

package app.withdraw;

import app.tabs.TabSelectedAdapter;

import com.google.android.material.tabs.TabLayout;

// 点击tab逻辑 加载当前类型数据
public final class WithdrawTabSelectListener extends TabSelectedAdapter {

    /**
     * Fragment whose list is cleared and reloaded on each tab change.
     */
    public final WithdrawRecordFragment recordFragment;

    public WithdrawTabSelectListener(WithdrawRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final var f = recordFragment;
        // Clears the old rows before loading so rows from the previous tab do not stay visible.
        f.resetContent();
        // pageSize is the tab index plus one, so the first tab gives 1.
        f.pageSize = tab.getPosition() + 1;
        // withdrawType 1 and 4 have their own loaders; any other value lists share records, as
        // its adapter does.
        if (f.withdrawType != 1 && f.withdrawType != 4) {
            f.loadShareRecords(true);
        } else if (f.withdrawType == 4) {
            f.loadFamilyRecords(true);
        } else {
            f.loadWithdrawRecords(true);
        }
    }


}

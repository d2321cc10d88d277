/*
 * Forwards tab selection to ExchangeRecordFragment, storing the position in tabPosition before
 * calling reloadCurrentTab, because the withdraw log filter reads it while handling the reply.
 */
package app.withdraw;

import app.tabs.TabSelectedAdapter;

import com.google.android.material.tabs.TabLayout;

public final class RecordTabSelectListener extends TabSelectedAdapter {

    public final ExchangeRecordFragment recordFragment;

    public RecordTabSelectListener(ExchangeRecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final var f = recordFragment;
        f.tabPosition = tab.getPosition();
        f.reloadCurrentTab();
    }
}

package assetrecord;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.live.fox.common.MultiClickListener;

/**
 * Coin details of the user (argument "recordType": 3 agent records, 4 game transfers, others by type):
 * the rows and loaders of {@link AssetRecordFragment}, pull to refresh through MultiClickListener type 14.
 */
public class AssetDetailFragment extends AssetRecordFragment {

    /**
     * Replaces the base listen(): refresh goes to MultiClickListener type 14, and load more
     * chooses the loader by recordType. Type 4 still ends in loadRecords, which sends recordType
     * as "type".
     */
    @Override
    protected void listen() {
        refreshLayout.mRefreshListener = new MultiClickListener(this, 14);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (recordType == 3) loadThirdTypeRecords(false);
                else if (recordType == 4) loadFourthTypeRecords(false);
                else loadRecords(false);
            }
        });
        // The first page is loaded on open, with the same loader choice as load more.
        if (recordType == 3) loadThirdTypeRecords(true);
        else if (recordType == 4) loadFourthTypeRecords(true);
        else loadRecords(true);
    }

    /** Loads the game transfer records (recordType 4, the type loadRecords sends). */
    public void loadFourthTypeRecords(boolean refresh) {
        // Same request, paging and display as loadRecords.
        loadRecords(refresh);
    }
}

package presenter;

import com.live.fox.common.BasePresenter;
import com.live.fox.data.entity.Noble;

import base.BaseView;
import mvp.BaseModel;

/** Presenter of the VIP (noble) screens: VIP info, hide settings, renewing and upgrading. */
public abstract class NoblePresenter extends BasePresenter<BaseModel, BaseView> {

    public abstract void loadVipInfo();

    public abstract void setVipHide(Noble noble);

    public abstract void loadData();

    public abstract void renewVip(int levelId);

    public abstract void upgradeVip(int levelId);

    /** Renews the VIP level the user holds. */
    public void reload(int level) {
        // This only forwards; the request itself lives in the subclass's renewVip.
        renewVip(level);
    }

    /** Upgrades to the given (next) VIP level. */
    public void loadMore(int level) {
        // This only forwards to upgradeVip with the same level.
        upgradeVip(level);
    }

    /** Once the VIP level list is in, loads the user's own VIP info for it. */
    public void onListLoaded() {
        // This only forwards; the order of list and info loading is up to the caller.
        loadVipInfo();
    }
}

package contract;

import java.util.List;

import base.BaseView;

/** View that shows a list loaded by its presenter. */
public interface ListContractView extends BaseView {
    /**
     * Raw List: the element type depends on the presenter that loads it.
     */
    void onListLoaded(List data);

    void onLoadFailed(String message);
}

// Stand-in for SmartRefreshLayout 1.x (R8 name of listener.OnLoadMoreListener): only the members this app calls.
package vb;

import rb.h_2;

/** Pull-up load-more listener; d is called when the user releases the footer past its height. */
public interface b_2 {
    void d(h_2 refreshLayout);
}

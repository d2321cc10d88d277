// Stand-in for SmartRefreshLayout 1.x (R8 name of listener.OnRefreshListener): only the members this app calls.
package vb;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Pull-down refresh listener; f is called when the user releases the header past its height. */
public interface c_2 {
    void f(SmartRefreshLayout refreshLayout);
}

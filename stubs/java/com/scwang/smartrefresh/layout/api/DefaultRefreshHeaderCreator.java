// Stand-in for SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/** Builds the header of every layout that has none of its own. */
public interface DefaultRefreshHeaderCreator {
    ClassicsHeader createRefreshHeader(Context context, SmartRefreshLayout layout);
}

/*
 * Gives fragments a fixed lifecycle: the subclass names a layout, gets the inflated view in
 * initViews, and loads data in initData once the host activity is created. The host activity is
 * captured when the fragment attaches and is reused for inflation and by subclasses. Hidden-state
 * changes and starts are printed to standard output.
 */
package com.live.fox.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment3
        extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached; the cast there needs the
     * context to be an Activity.
     */
    public Activity activity;

    public abstract void initViews(View view);

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with the stored activity rather than the passed inflater; attachToRoot is false
        // because the fragment framework adds the returned view to the container itself.
        View view = LayoutInflater.from(activity)
                                  .inflate(getLayoutId(),
                                           container,
                                           false);

        // Runs before the view is returned, so subclasses can look up child views here but the
        // view is not yet in the hierarchy.
        initViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can rely on the views set up in initViews.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("-->me---onHiddenChanged----" + hidden);
    }

    @Override
    public void onStart() {
        super.onStart();

        System.out.println("-->me---onstart----");
        // isVisible is true only when the fragment is added, not hidden and its view is attached
        // and shown, so the second line is skipped for hidden fragments.
        if (isVisible()) {
            System.out.println("-->me---onstart--isVisible--");
        }
    }
}

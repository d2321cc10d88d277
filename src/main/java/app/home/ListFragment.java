package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.CallbackDispatcher;
import app.net2.AppInitializer;

/**
 * The activities page of the home tabs: the promotion list, reloaded when the page is shown again
 * or pulled.
 */
public class ListFragment extends ActivityListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the refresh listener set by ActivityListFragment. A pull goes to selector 25 of
        // CallbackDispatcher.
        refreshLayout.mRefreshListener = new CallbackDispatcher(this, 25);
    }

    /** Reloads the list (pull to refresh). */
    public void refreshList() {
        AppInitializer.InstanceHolder.instance.getUserActivity(new ActivityListCallback(this));
    }

    /** The page became visible again. */
    public void reload() {
        // Also called before the view exists or after the fragment leaves. refreshLayout is null
        // before onViewCreated, and in both cases nothing is loaded.
        if (isAdded() && refreshLayout != null) {
            refreshList();
        }
    }
}

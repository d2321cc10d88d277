/*
 * Gives a ViewPager one room-list fragment per live column. The column list sets the page count,
 * the titles and each fragment's type argument, so any change to the list must be followed by
 * notifyDataSetChanged.
 */
package pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.fox.data.entity.LiveColumn;

import java.util.List;

import app.ui.events.LiveRoomListFragment;

/**
 * One live room grid (LiveRoomListFragment, argument "arg_type" = column type) per live column.
 */
public class LiveColumnPagerAdapter extends FragmentStatePagerAdapter {

    public final List<LiveColumn> columns;

    public LiveColumnPagerAdapter(@NonNull FragmentManager manager, List<LiveColumn> columns) {
        // Only the page on screen is resumed, and the others stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. The state adapter saves and restores pages it drops, so
        // the column type goes in through arguments, which survive recreation.
        LiveRoomListFragment fragment = new LiveRoomListFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", columns.get(position).getType());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return columns.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same list as the pages, so position i names the fragment built for
        // column i.
        return columns.get(position).getName();
    }
}

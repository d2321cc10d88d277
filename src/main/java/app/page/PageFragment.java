/*
 * Fills the fragment_page layout's title from the "title" argument and hands taps on its back
 * control to ClickDispatcher with code 10.
 */
package app.page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.fox.R;

import app.ui.click.ClickDispatcher;

/**
 * A titled full page inside a host activity (argument "title"); its back arrow closes the activity.
 */
public class PageFragment extends Fragment {

    public PageFragment() {
        super(R.layout.fragment_page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle and a missing key both give an empty title rather than null.
        String title = getArguments() == null ? "" : getArguments().getString("title", "");
        ((TextView) view.findViewById(R.id.title_text)).setText(title);
        view.findViewById(R.id.title_back).setOnClickListener(new ClickDispatcher(this, 10));
    }
}

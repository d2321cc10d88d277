// Stand-in for the Skeleton library (com.ethanhua.skeleton): only the members this app calls (public names and the R8 names it uses).
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder rows for a RecyclerView while its data loads: show puts an adapter of count copies
 * of the skeleton layout on the list, hide puts the real adapter back.
 */
public final class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.a;
        skeletonAdapter = new SkeletonAdapter(builder.c, builder.count);
    }

    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    /** hide. */
    public void a() {
        hide();
    }

    public static final class Builder {

        private final RecyclerView recyclerView;
        /** The real adapter. */
        public RecyclerView.Adapter<?> a;
        /** Layout of one skeleton row. */
        public int c;
        private int count = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            a = adapter;
            return this;
        }

        public Builder load(int layoutResId) {
            c = layoutResId;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }

        /** show. */
        public RecyclerViewSkeletonScreen a() {
            return show();
        }
    }

    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int layoutResId;
        private final int count;

        SkeletonAdapter(int layoutResId, int count) {
            this.layoutResId = layoutResId;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows here are plain inflated layouts; the library wraps them in a ShimmerLayout and
            // animates them by default.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}

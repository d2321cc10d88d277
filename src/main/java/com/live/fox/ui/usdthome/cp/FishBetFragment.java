/*
 * Renders a list of CpBean bet options in a grid and lets the user toggle each one. initData picks
 * one of three layouts from the first bean's lottery and the list size, then creates the matching
 * adapter. On every tap it flips that bean's isCheck, redraws the list and calls the host
 * activity's onBetChanged. The host is captured as callback in onAttach, so it must implement
 * SelectionListener and be attached before any tap. refreshAdapters redraws whichever adapter
 * exists after the beans change outside the fragment.
 */
package com.live.fox.ui.usdthome.cp;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.R;
import com.live.fox.common.BaseFragment3;
import com.live.fox.data.entity.xusdt.CpBean;

import java.util.List;

public final class FishBetFragment extends BaseFragment3 {

    /**
     * Passed to the adapters through setNewData, so the selection flags are read from and written
     * to these beans. initData reads beans.get(0), so the list needs at least one element.
     */
    public final List<CpBean> beans;

    public RecyclerView fishRecycler;
    public RecyclerView sedieRecycler;
    public FishTwoAdapter twoAdapter;
    public FishThreeAdapter threeAdapter;
    public SedieAdapter sedieAdapter;


    public FishBetFragment(List<CpBean> beans){
        this.beans = beans;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fish;
    }

    @Override
    public final void initViews(View view) {
        fishRecycler = view.findViewById(R.id.rcl_cp_fish);
        sedieRecycler = view.findViewById(R.id.rcl_cp_xia);
    }

    @Override
    public final void initData() {
        if (beans.get(0).lottery.equals("sd")){
            sedieRecycler.setVisibility(View.VISIBLE);
            sedieAdapter = new SedieAdapter();
            sedieRecycler.setAdapter(sedieAdapter);

            // A 12-span grid: a bean whose method is one character takes 3 spans (four per row),
            // and a longer method takes 4 spans (three per row).
            GridLayoutManager manager = new GridLayoutManager(activity,12);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // Indexes beans directly, which lines up with the adapter rows because beans
                    // is the list handed to setNewData below.
                    if (beans.get(position).method.length() == 1){
                        return 3;
                    }else{
                        return 4;
                    }
                }
            });
            sedieRecycler.setLayoutManager(manager);

            sedieAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    sedieAdapter.getData().get(position).isCheck = !sedieAdapter.getData().get(position).isCheck;

                    sedieAdapter.notifyDataSetChanged();

                    callback.onBetChanged();
                }
            });

            sedieAdapter.setNewData(beans);

        }else if (beans.size() < 8 && beans.size() != 3 || beans.size() == 10){
            // Because && binds tighter than ||, this two-column branch takes sizes 0 to 7 except
            // 3, plus exactly 10. Sizes 3, 8, 9 and 11 or more fall through to the three-column
            // branch.
            sedieRecycler.setVisibility(View.GONE);

            GridLayoutManager gridLayoutManager5 = new GridLayoutManager(activity,2);
            fishRecycler.setLayoutManager(gridLayoutManager5);
            twoAdapter = new FishTwoAdapter();
            // The lottery code of the first bean is copied into typeName; refreshAdapters copies
            // it again when the beans change.
            twoAdapter.typeName = beans.get(0).lottery;
            fishRecycler.setAdapter(twoAdapter);
            twoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    twoAdapter.getData().get(position).isCheck = !twoAdapter.getData().get(position).isCheck;
                    twoAdapter.notifyDataSetChanged();

                    callback.onBetChanged();
                }
            });

            twoAdapter.setNewData(beans);

        }else{
            sedieRecycler.setVisibility(View.GONE);

            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity,3);
            fishRecycler.setLayoutManager(gridLayoutManager2);
            threeAdapter = new FishThreeAdapter();
            fishRecycler.setAdapter(threeAdapter);
            threeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    threeAdapter.getData().get(position).isCheck = !threeAdapter.getData().get(position).isCheck;
                    threeAdapter.notifyDataSetChanged();

                    callback.onBetChanged();
                }
            });
            threeAdapter.setNewData(beans);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement SelectionListener.
        callback = (SelectionListener) getActivity();
    }

    public SelectionListener callback;

    public interface SelectionListener {
        void onBetChanged();
    }

    /**
     * initData creates at most one of the three adapters per call, so the null checks skip the
     * others. Only twoAdapter has a typeName to re-sync from beans.get(0).
     */
    public final void refreshAdapters() {

        if (twoAdapter != null) {
            twoAdapter.typeName = beans.get(0).lottery;
            twoAdapter.notifyDataSetChanged();
        }

        if (threeAdapter != null) threeAdapter.notifyDataSetChanged();

        if (sedieAdapter != null) sedieAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows one page of a lottery's play options in a four-column grid and keeps the check state on
 * the CpBean objects themselves, inside the list owned by LotteryBetActivity.cpBeanPages. A tap
 * flips isCheck, redraws that cell and asks the activity to recompute the bottom-bar count and
 * total. Each time the page resumes it rebinds the activity's quick-pick row to its own list.
 * refresh() lets the activity redraw the marks after it changed them.
 */
package com.live.fox.ui.usdthome.cp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;

import java.util.List;

/**
 * One play type of {@link LotteryBetActivity}: a grid of its options with their odds; a tap
 * checks or unchecks an option. The page index ("page") selects the list in cpBeanPages.
 */
public class CpBetFragment extends Fragment {

    public int pageIndex;
    public BetAdapter adapter;

    /**
     * The page index travels in the arguments so a fragment recreated by the system still finds
     * its list.
     */
    public static CpBetFragment newInstance(int page) {
        CpBetFragment fragment = new CpBetFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        pageIndex = requireArguments().getInt("page");
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_cp_bet, container, false);
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        LotteryBetActivity activity = (LotteryBetActivity) requireActivity();
        // The activity's own list, not a copy, so a toggled isCheck is seen by checkedBeans and
        // reset by clearSelection.
        List<CpBean> beans = activity.cpBeanPages.get(pageIndex);
        adapter = new BetAdapter(beans);
        adapter.setOnItemClickListener((a, view, position) -> {
            CpBean bean = beans.get(position);
            bean.isCheck = !bean.isCheck;
            adapter.notifyItemChanged(position);
            // The summary is recomputed from every page, not just this one.
            activity.updateBetSummary();
        });
        recycler.setAdapter(adapter);
        return recycler;
    }

    /**
     * The pager resumes only its current page, so the quick-pick buttons are bound to whichever
     * page is on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        LotteryBetActivity activity = (LotteryBetActivity) requireActivity();
        activity.bindQuickPick(activity.cpBeanPages.get(pageIndex));
    }

    /** Redraws the check marks after the selection changed elsewhere. */
    public void refresh() {
        // adapter stays null until this page's view has been created, which the pager may not have
        // done yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static final class BetAdapter extends BaseQuickAdapter<CpBean, BaseViewHolder> {
        public BetAdapter(List<CpBean> data) {
            super(R.layout.item_cp_bet, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CpBean item) {
            // methodShow is the label when present; the raw method is the fallback when it is
            // null.
            holder.setText(R.id.tv_bet_method, item.methodShow == null ? item.method : item.methodShow);
            holder.setText(R.id.tv_bet_lines, String.valueOf(item.lines));
            // The selected state gives the cell its checked look.
            holder.itemView.setSelected(item.isCheck);
        }
    }
}

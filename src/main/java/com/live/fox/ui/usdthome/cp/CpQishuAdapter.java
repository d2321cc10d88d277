/*
 * Builds draw-history rows: each row shows the period number from expect, alternates its
 * background by position, and renders lotteryResult in a way chosen by the lotteryType fixed at
 * construction. For sd111 it shows one or two images styled by BetColorUtils. For sd, yuxx, jsks,
 * txssc, pk10 and yflhc it fills a horizontal nested RecyclerView with a new type-specific adapter
 * holding the numbers as strings. Each bind reassigns the matching adapter field, so those fields
 * refer to the nested adapter of the row bound most recently.
 */
package com.live.fox.ui.usdthome.cp;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpQIshuBean;
import com.live.fox.ui.usdthome.cpadapter.QishuSedieAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishuSixAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishuTxsscAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishuYxxAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishujJsksAdapter;

import java.util.ArrayList;
import java.util.List;

import app.lottery.bet.BetColorUtils;

public class CpQishuAdapter extends BaseQuickAdapter<CpQIshuBean, BaseViewHolder> {

    /**
     * Compared with equals on every bind, so it must be non-null; a type matching no branch
     * changes nothing beyond the period text and the background color.
     */
    public final String lotteryType;
    /**
     * Each nested adapter field is reassigned whenever a row of its type binds; txsscAdapter
     * serves both txssc and pk10 rows.
     */
    public QishuSedieAdapter sedieAdapter;
    public QishuYxxAdapter yxxAdapter;
    public QishujJsksAdapter jsksAdapter;
    public QishuTxsscAdapter txsscAdapter;
    public QishuSixAdapter sixAdapter;

    public CpQishuAdapter(String lotteryType) {
        super(R.layout.item_cpqishu);
        this.lotteryType = lotteryType;
    }

    @Override
    public final void convert(BaseViewHolder holder, CpQIshuBean xuanhao) {

        LinearLayout ll = holder.getView(R.id.ll_item_qishu);
        RecyclerView rcl_qishu = holder.getView(R.id.rcl_item_qishu);
        RelativeLayout rl = holder.getView(R.id.rl_itemcp_qishi);
        ImageView iv = holder.getView(R.id.iv_itemsedie111);
        ImageView iv2 = holder.getView(R.id.iv_itemsedie222);
        holder.setText(R.id.tv_itemcpqishu, xuanhao.expect);

        // Zebra striping: index 0 is white, index 1 gets #F7F9FE, index 2 is white again.
        if (getItemPosition(xuanhao) % 2 == 0) {
            ll.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            ll.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }
        List<Integer> lotteryResult = xuanhao.lotteryResult;

        if (lotteryType.equals("sd111")) {
            // A four-number result uses a single image styled from the list; any other size shows
            // two images styled as a pair, and the nested list stays hidden.
            if (lotteryResult.size() == 4) {
                iv.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                rl.setVisibility(View.GONE);
                BetColorUtils.setCountBackground(lotteryResult,iv);

            } else {
                iv.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
                BetColorUtils.applyPairBackground(iv,iv2);

            }
        } else if (lotteryType.equals("sd")) {
            iv.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

            // A new horizontal layout manager and adapter are created on every bind, so a recycled
            // row never keeps another row's nested adapter.
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            rcl_qishu.setLayoutManager(llm);

            sedieAdapter = new QishuSedieAdapter(1);
            rcl_qishu.setAdapter(sedieAdapter);
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            // Each number becomes a string by concatenation with an empty string, so [3, 5, 8]
            // becomes ["3", "5", "8"]; adding at index i is the same as appending, since the list
            // holds exactly i entries at that point.
            for (int i = 0; i < lotteryResult.size(); ) {
                String s = "";
                list.add(i, s + lotteryResult.get(i));
                i++;
            }
            sedieAdapter.setNewData(list);

        }else if (lotteryType.equals("yuxx")) {
            iv.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            rcl_qishu.setLayoutManager(llm);
            yxxAdapter = new QishuYxxAdapter(1);
            rcl_qishu.setAdapter(yxxAdapter);
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < lotteryResult.size(); ) {

                String s = "";
                list.add(i, s + lotteryResult.get(i));
                i++;
            }
            yxxAdapter.setNewData(list);

        }else if (lotteryType.equals("jsks")) {
            iv.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            rcl_qishu.setLayoutManager(llm);
            jsksAdapter = new QishujJsksAdapter(1);
            rcl_qishu.setAdapter(jsksAdapter);
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < lotteryResult.size(); ) {

                String s = "";
                list.add(i, s + lotteryResult.get(i));
                i++;
            }
            jsksAdapter.setNewData(list);

        }else if (lotteryType.equals("txssc")) {
            iv.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            rcl_qishu.setLayoutManager(llm);
            // txssc and pk10 rows use the same adapter class and the same string conversion.
            txsscAdapter = new QishuTxsscAdapter();
            rcl_qishu.setAdapter(txsscAdapter);
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < lotteryResult.size(); ) {

                String s = "";
                list.add(i, s + lotteryResult.get(i));
                i++;
            }
            txsscAdapter.setNewData(list);
        }
        else if (lotteryType.equals("pk10")) {
            iv.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            rcl_qishu.setLayoutManager(llm);
            txsscAdapter = new QishuTxsscAdapter();
            rcl_qishu.setAdapter(txsscAdapter);
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < lotteryResult.size(); ) {

                String s = "";
                list.add(i, s + lotteryResult.get(i));
                i++;
            }
            txsscAdapter.setNewData(list);
        } else if (lotteryType.equals("yflhc")){
            iv.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.HORIZONTAL);
            rcl_qishu.setLayoutManager(llm);
            sixAdapter = new QishuSixAdapter();
            rcl_qishu.setAdapter(sixAdapter);
            ArrayList<String> list = new ArrayList<>();
            // An eight-number result gets -1 inserted at index 6, which pushes the last two
            // numbers to indexes 7 and 8. For example [1,2,3,4,5,6,7,8] becomes
            // [1,2,3,4,5,6,-1,7,8], and the -1 reaches QishuSixAdapter as "-1".
            if(lotteryResult.size() == 8){
                // This changes the bean's own list, so later binds of the same bean see nine
                // entries and skip the insert; the list must support add.
                lotteryResult.add(6,-1);
            }
            list.clear();
            for (int i = 0; i < lotteryResult.size(); ) {

                String s = "";
                list.add(i, s + lotteryResult.get(i));
                i++;
            }
            sixAdapter.setNewData(list);
        }

    }




}

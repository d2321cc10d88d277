/*
 * Shows the draw history of one lottery as a bottom-sheet list with pull-to-refresh and load-more.
 * newInstance puts the lottery name and display title in the arguments and registers the fragment
 * in LiveRoomControlFragment.openDialogs. onViewCreated reads these back, builds the list and its
 * adapter, wires the refresh layout's listeners, then requests the first page. loadData posts
 * lotteryName and page to the history endpoint. Its callback replaces the adapter's rows on a
 * refresh and appends to them on a load-more.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.CallbackDispatcher;
import app.net2.BaseRequest;

public class LotteryHistoryDialog extends DialogFragment {
   public String lotteryName;
   public RecyclerView recyclerView;
   public SmartRefreshLayout refreshLayout;
   public String nickName;
   /**
    * Page number sent as the page parameter on every request. It starts at 0.
    */
   public int page = 0;
   public SscHistoryAdapter adapter;

   public static LotteryHistoryDialog newInstance(String lotteryName, String chineseAlias) {
      LotteryHistoryDialog fragment = new LotteryHistoryDialog();
      Bundle args = new Bundle();
      args.putString("lotteryName", lotteryName);
      args.putString("nickName", chineseAlias);
      fragment.setArguments(args);
      // The fragment joins openDialogs as soon as it is created, before it is ever shown.
      LiveRoomControlFragment.openDialogs.add(fragment);
      return fragment;
   }

   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = new Dialog(this.requireActivity(), R.style.DialogDefault);
      dialog.requestWindowFeature(1);
      dialog.setContentView(R.layout.fragment_cplist);
      dialog.setCanceledOnTouchOutside(true);
      Window window = dialog.getWindow();
      // Width, height, gravity, dim and animation are all applied to this one window before the
      // dialog is returned, so they take effect when it first appears.
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = -1;
      params.height = -2;
      window.setGravity(80);
      window.setDimAmount(0.05F);
      window.setBackgroundDrawableResource(R.color.transparent);
      window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
      window.setAttributes(params);
      return dialog;
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_cplist, container, false);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // lotteryName and nickName are read here, before the title is set and before loadData at the
      // end of this method uses lotteryName.
      Bundle bundle = this.getArguments();
      if (bundle != null) {
         this.lotteryName = bundle.getString("lotteryName");
         this.nickName = bundle.getString("nickName");
      }

      this.refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refresh_merge_smart_layout);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.refresh_merge_recycler_view);
      TextView tv = (TextView)view.findViewById(R.id.tvTitle);
      tv.setText(this.nickName);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
      layoutManager.setOrientation(1);
      this.recyclerView.setLayoutManager(layoutManager);
      // The adapter starts empty. Rows appear only once the first request's callback calls
      // setNewData.
      this.adapter = new SscHistoryAdapter(new ArrayList());
      this.recyclerView.setAdapter(this.adapter);
      this.refreshLayout.mRefreshListener = new CallbackDispatcher(this, 20);
      this.refreshLayout.setOnLoadMoreListener(new androidx.fragment.app.o0_2(this, 16));
      // The first load counts as a refresh, so its results replace the empty list rather than
      // being appended.
      this.loadData(true);
   }

   public final void loadData(boolean isRefresh) {
      // lotteryName and page are copied before the request is built, so the request carries their
      // values as of this call.
      String lotteryName = this.lotteryName;
      int page = this.page;
      JsonCallback<List<LsResult>> callback = new JsonCallback<List<LsResult>>() {
         public final void onSuccess(int errno, String msg, List<LsResult> data) {
            List<LsResult> results = data;
            if (errno == 0) {
               // On a refresh the spinner is finished and load-more is switched back on, so paging
               // can continue from the replaced list.
               if (isRefresh) {
                  LotteryHistoryDialog.this.refreshLayout.finishRefresh();
                  LotteryHistoryDialog.this.refreshLayout.setEnableLoadMore(true);
                  // A null or empty refresh only shows a toast and leaves the existing rows in
                  // place.
                  if (results == null || results.size() == 0) {
                     ToastUtils.show(LotteryHistoryDialog.this.getString(R.string.noList));
                  } else {
                     LotteryHistoryDialog.this.adapter.setNewData(results);
                  }
               } else {
                  LotteryHistoryDialog.this.refreshLayout.finishLoadMore();
                  // addData notifies the inserted range itself. A null result adds nothing.
                  if (results != null) {
                     LotteryHistoryDialog.this.adapter.addData(results);
                  }
               }

               // a short page means there is nothing more to load
               if (results != null && results.size() < 10) {
                  // For example, 7 results end paging here, while a full page of 10 leaves
                  // load-more open for another request.
                  LotteryHistoryDialog.this.refreshLayout.finishLoadMoreWithNoMoreData();
               }
            } else {
               // Any nonzero errno shows the server message as a toast.
               ToastUtils.show(msg);
            }

         }
      };
      // The endpoint path is appended through UrlBuilder.buildUrl onto a fresh StringBuilder.
      String url = UrlBuilder.buildUrl(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
      HashMap<String, Object> params = BaseRequest.buildParams();
      params.put("lotteryName", lotteryName);
      params.put("page", page);
      BaseRequest.post("", url, params, callback);
   }
}

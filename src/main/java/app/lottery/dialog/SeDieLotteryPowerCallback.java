/*
 * Handles the play-odds reply for SeDieGameDialogFragment and binds it to ten fixed bet cells in
 * the given root view. On code 0 it collects each cell's container, odds text and title into three
 * parallel fragment lists and writes the odds by position. It then matches each cell to a play by
 * a fixed type code and attaches the bean and a shared click handler. Any other code shows the
 * message as a toast.
 */
package app.lottery.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.GetLotteryPowerBean;
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment;

import java.util.Iterator;
import java.util.List;

public final class SeDieLotteryPowerCallback extends JsonCallback<List<GetLotteryPowerBean>> {
    public final SeDieGameDialogFragment fragment;
    public final View view;

    public SeDieLotteryPowerCallback(SeDieGameDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(int code, String msg, List<GetLotteryPowerBean> data) {
        SeDieGameDialogFragment fragment = this.fragment;
        // The list is stored before the code is checked, so a failed reply still replaces
        // powerList with whatever data came back.
        fragment.powerList = data;

        if (code == 0) {
            // The three add blocks use the same cell order, so each appended index refers to the
            // same cell in betViews, countdownViews and betButtonViews: four centre cells first,
            // then three left and three right.
            fragment.betViews.add(this.view.findViewById(R.id.lay_center_left_1));
            fragment.betViews.add(this.view.findViewById(R.id.lay_center_right_1));
            fragment.betViews.add(this.view.findViewById(R.id.lay_center_left_2));
            fragment.betViews.add(this.view.findViewById(R.id.lay_center_right_2));
            fragment.betViews.add(this.view.findViewById(R.id.lay_left_1));
            fragment.betViews.add(this.view.findViewById(R.id.lay_left_2));
            fragment.betViews.add(this.view.findViewById(R.id.lay_left_3));
            fragment.betViews.add(this.view.findViewById(R.id.lay_right_1));
            fragment.betViews.add(this.view.findViewById(R.id.lay_right_2));
            fragment.betViews.add(this.view.findViewById(R.id.lay_right_3));

            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_center_left_1));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_center_right_1));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_center_left_2));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_center_right_2));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_left_1));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_left_2));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_left_3));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_right_1));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_right_2));
            fragment.countdownViews.add((TextView) this.view.findViewById(R.id.tv_right_3));

            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_center_left_title_1));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_center_right_title_1));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_center_left_title_2));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_center_right_title_2));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_left_title_1));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_left_title_2));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_left_title_3));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_right_title_1));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_right_title_2));
            fragment.betButtonViews.add((TextView) this.view.findViewById(R.id.tv_right_title_3));

            // Odds are written by list position first, with a trailing ".00" or ".0" stripped, so
            // a value printing as 2.0 or 2.00 shows as 2. Each position needs a cell, so the list
            // is expected to hold at most ten entries.
            for (int index = 0; index < fragment.powerList.size(); index++) {
                GetLotteryPowerBean powerBean = fragment.powerList.get(index);
                fragment.countdownViews.get(index).setText(String.valueOf(powerBean.getLines()).replace(".00", "").replace(".0", "")); // 赔率
            }
            // One ClickDispatcher instance is shared by every cell bound in the loop below.
            ClickDispatcher clickListener = new ClickDispatcher(fragment, 22);

            for (int index = 0; index < fragment.powerList.size(); index++) {
                View itemView = fragment.betViews.get(index);
                TextView oddView = fragment.countdownViews.get(index);
                String type = "";
                // The cell index maps to a fixed play type code; an index past 9 leaves the code
                // empty.
                switch (index) {
                    case 0:
                        type = "SD-XIAO";
                        break;
                    case 1:
                        type = "SD-DA";
                        break;
                    case 2:
                        type = "SD-SHUANG";
                        break;
                    case 3:
                        type = "SD-DAN";
                        break;
                    case 4:
                        type = "SD-4B";
                        break;
                    case 5:
                        type = "SD-3B1H";
                        break;
                    case 6:
                        type = "SD-2H2B";
                        break;
                    case 7:
                        type = "SD-4H";
                        break;
                    case 8:
                        type = "SD-3H1B";
                        break;
                    case 9:
                        type = "SD-4H4B";
                        break;
                    default:
                        break;
                }
                GetLotteryPowerBean userBetBean = null;

                List<GetLotteryPowerBean> list = fragment.powerList;
                // Linear search for the first bean whose type equals the cell's code, so titles,
                // tags and odds in this pass follow the type rather than the server's list order.
                // With no match, the cell keeps the position-based odds and gets no tag or click
                // handler.
                if (list != null && !(list.size() <= 0)) {
                    Iterator<GetLotteryPowerBean> iterator = fragment.powerList.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        GetLotteryPowerBean bean = iterator.next();
                        if (type.equals(bean.getType())) {
                            userBetBean = bean;
                            break;
                        }
                    } while (true);
                }

                if (userBetBean != null) {
                    fragment.betButtonViews.get(index).setText(userBetBean.getPlayName());
                    // oddView is the same view as countdownViews.get(index), so the play name
                    // written here is replaced by the odds a few lines below.
                    fragment.countdownViews.get(index).setText(userBetBean.getPlayName());

                    // The matched bean is set as the tag of the container view, the same view that
                    // gets the click listener.
                    itemView.setTag(userBetBean);
                    oddView.setText(String.valueOf(userBetBean.getLines()).replace(".00", "").replace(".0", "")); // 赔率
                    itemView.setOnClickListener(clickListener);

                    if (!TextUtils.isEmpty(userBetBean.getPlayName())) {
                        fragment.betButtonViews.get(index).setText(userBetBean.getPlayName());
                        fragment.countdownViews.get(index).setText(userBetBean.getPlayName());

                        itemView.setTag(userBetBean);
                        oddView.setText(String.valueOf(userBetBean.getLines()).replace(".00", "").replace(".0", "")); // 赔率
                        itemView.setOnClickListener(clickListener);
                    }
                }
            }
        } else {
            // A non-zero code leaves the view lists untouched and shows msg through the fragment's
            // toast.
            fragment.showToastTip(false, msg);
        }
    }
}

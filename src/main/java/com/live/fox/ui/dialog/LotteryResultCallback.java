/*
 * Fills LotteryResultDialog with the latest draw of several lotteries from one server list.
 * Results are read by position: index 0 fills the ssc row, 1 the ks dots, 2 the pk10 row, 3 the
 * lhc row, 4 the hn row, 5 the yxx images and 6 the seDie row. Each row after the first is filled
 * only when the list is long enough to reach it. Any entry named tgcp_live also fills and reveals
 * the record layout and sets the dialog's resultParams. On an error, or on a null or empty list,
 * only a toast is shown.
 */
package com.live.fox.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.cp.CpFactory;
import com.live.fox.utils.ToastUtils;

import java.util.List;

import live.kotlin.code.entity.LotteryResultParams;

public final class LotteryResultCallback extends JsonCallback<List<LsResult>> {
   /**
    * Dialog whose views and fields this callback writes. It is fixed at construction.
    */
   public final LotteryResultDialog target;

   public LotteryResultCallback(LotteryResultDialog target) {
      this.target = target;
   }

   public final void onSuccess(int errno, String msg, List<LsResult> data) {
      List<LsResult> results = data;
      // The size check guarantees that results.get(0) below exists. Each later row checks its own
      // index.
      if (errno == 0 && results != null && results.size() > 0) {
         LotteryResultDialog target = this.target;
         target.contentLayout.setVisibility(0);
         // The list is stored on the dialog, and the loop below iterates target.results, which is
         // this same list.
         target.results = results;
         results.size();

         for (LsResult result : target.results) {
            // Every entry is checked, so if several are named tgcp_live, the last one's values
            // remain in resultParams and the record views.
            if (result.getLotteryName().equals("tgcp_live")) {
               target.resultParams = new LotteryResultParams(result.getLotteryName(), result.getNickName());
               target.recordLayout.setVisibility(0);
               TextView lotteryResultRoomRecordTitle = (TextView)target.recordLayout.findViewById(R.id.thai_lottery_room_record_title);
               TextView lotteryResultRoomRecordResult = (TextView)target.recordLayout.findViewById(R.id.thai_lottery_room_record_result);
               lotteryResultRoomRecordTitle.setText(String.format("%s  %s", result.getNickName(), result.getExpect()));
               StringBuilder tgcpResult = new StringBuilder();
               // split takes a regular expression, so the pipe is escaped; an unescaped "|" would
               // split between every character.
               String[] tgcpArr = result.getTgcpNumbers().split("\\|");
               int i = 0;

               for(int tgcpArrSize = tgcpArr.length; i < tgcpArrSize; ++i) {
                  tgcpResult.append(tgcpArr[i]);
                  // The separator goes only between items. For example, "3|5|7" becomes "3  |  5
                  // |  7" with nothing after the last number.
                  if (i < tgcpArrSize - 1) {
                     tgcpResult.append("  ");
                     tgcpResult.append("|");
                     tgcpResult.append("  ");
                  }
               }

               lotteryResultRoomRecordResult.setText(tgcpResult);
            }
         }

         target.sscName.setText(((LsResult)results.get(0)).getNickName());
         target.sscIssue.setText(((LsResult)results.get(0)).getExpect());
         List<Integer> sscResUlts = ((LsResult)results.get(0)).getLotteryResult();

         for(int i = 0, sscSize = sscResUlts.size(); i < sscSize; ++i) {
            // The switch maps list positions onto the five fixed views. Any values past the fifth
            // have no view and are skipped.
            switch (i) {
               case 0:
                  android.support.v4.media.d_2.A(sscResUlts, i, target.sscNum1);
                  break;
               case 1:
                  android.support.v4.media.d_2.A(sscResUlts, i, target.sscNum2);
                  break;
               case 2:
                  android.support.v4.media.d_2.A(sscResUlts, i, target.sscNum3);
                  break;
               case 3:
                  android.support.v4.media.d_2.A(sscResUlts, i, target.sscNum4);
                  break;
               case 4:
                  android.support.v4.media.d_2.A(sscResUlts, i, target.sscNum5);
            }
         }

         // Each later row is guarded by the list size. A list of 3 fills ssc, ks and pk10 and
         // leaves the rest of the rows untouched.
         if (results.size() >= 2) {
            target.ksName.setText(((LsResult)results.get(1)).getNickName());
            target.ksIssue.setText(((LsResult)results.get(1)).getExpect());
            List<Integer> ksResults = ((LsResult)results.get(1)).getLotteryResult();

            // Only the first three values are used, and each one is passed with its dot view to
            // setDotBackground.
            for(int i = 0, ksSize = ksResults.size(); i < ksSize; ++i) {
               switch (i) {
                  case 0:
                     LotteryResultDialog.setDotBackground(target, target.ksDot1, (Integer)ksResults.get(i));
                     break;
                  case 1:
                     LotteryResultDialog.setDotBackground(target, target.ksDot2, (Integer)ksResults.get(i));
                     break;
                  case 2:
                     LotteryResultDialog.setDotBackground(target, target.ksDot3, (Integer)ksResults.get(i));
               }
            }
         }

         if (results.size() >= 3) {
            target.pk10Name.setText(((LsResult)results.get(2)).getNickName());
            target.pk10Issue.setText(((LsResult)results.get(2)).getExpect());
            List<Integer> pk10Results = ((LsResult)results.get(2)).getLotteryResult();

            // Up to ten numbers fill the pk10 views in order, and extra values are ignored.
            for(int i = 0, pk10Size = pk10Results.size(); i < pk10Size; ++i) {
               switch (i) {
                  case 0:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num1);
                     break;
                  case 1:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num2);
                     break;
                  case 2:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num3);
                     break;
                  case 3:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num4);
                     break;
                  case 4:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num5);
                     break;
                  case 5:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num6);
                     break;
                  case 6:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num7);
                     break;
                  case 7:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num8);
                     break;
                  case 8:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num9);
                     break;
                  case 9:
                     android.support.v4.media.d_2.A(pk10Results, i, target.pk10Num10);
               }
            }
         }

         if (results.size() >= 4) {
            target.lhcName.setText(((LsResult)results.get(3)).getNickName());
            target.lhcIssue.setText(((LsResult)results.get(3)).getExpect());
            List<Integer> hmrResults = ((LsResult)results.get(3)).getLotteryResult();

            // the last entry holds the colour of the special number
            for(int i = 0, hmrSize = hmrResults.size(); i < hmrSize - 1; ++i) {
               // With 8 entries, indices 0 to 6 are shown as numbers and index 7 is read only as
               // the colour code.
               Integer number = (Integer)hmrResults.get(i);
               String str = number.toString();
               switch (i) {
                  case 0:
                     target.lhcNum1.setText(str);
                     break;
                  case 1:
                     target.lhcNum2.setText(str);
                     break;
                  case 2:
                     target.lhcNum3.setText(str);
                     break;
                  case 3:
                     target.lhcNum4.setText(str);
                     break;
                  case 4:
                     target.lhcNum5.setText(str);
                     break;
                  case 5:
                     target.lhcNum6.setText(str);
                     break;
                  case 6:
                     target.lhcNum7.setText(str);
                     // The colour is read from the fixed index 7 when the seventh number is set: 3
                     // picks blue, 2 picks green, and any other value picks red.
                     if (3 == (Integer)hmrResults.get(7)) {
                        target.lhcNum7.setBackgroundResource(R.drawable.prizer_num_bg_blue);
                     } else if (2 == (Integer)hmrResults.get(7)) {
                        target.lhcNum7.setBackgroundResource(R.drawable.prizer_num_bg_green);
                     } else {
                        target.lhcNum7.setBackgroundResource(R.drawable.prizer_num_bg_red);
                     }
               }
            }
         }

         if (results.size() >= 5) {
            target.hnName.setText(((LsResult)results.get(4)).getNickName());
            target.hnIssue.setText(((LsResult)results.get(4)).getExpect());
            List<Integer> hzResults = ((LsResult)results.get(4)).getLotteryResult();

            // Up to four numbers are shown as text in the hn views.
            for(int i = 0, hzSize = hzResults.size(); i < hzSize; ++i) {
               Integer number = (Integer)hzResults.get(i);
               String str = number.toString();
               switch (i) {
                  case 0:
                     target.hnNum1.setText(str);
                     break;
                  case 1:
                     target.hnNum2.setText(str);
                     break;
                  case 2:
                     target.hnNum3.setText(str);
                     break;
                  case 3:
                     target.hnNum4.setText(str);
               }
            }
         }

         // Like the guarded groups above, this row is only filled when at least six results exist.
         if (results.size() >= 6) {
         String expect = ((LsResult)results.get(5)).getNickName();
         target.yxxName.setText(expect);
         expect = ((LsResult)results.get(5)).getExpect();
         target.yxxIssue.setText(expect);
         List<Integer> yxxResults = ((LsResult)results.get(5)).getLotteryResult();

         for(int i = 0, yxxResultSize = yxxResults.size(); i < yxxResultSize; ++i) {
            ImageView ball;
            switch (i) {
               case 0:
                  ball = target.yxxBall1;
                  // The drawable is set before its level, so the result value is applied as the
                  // level of the newly set drawable.
                  ball.setImageResource(R.drawable.level_list_lottery);
                  ball.setImageLevel((Integer)yxxResults.get(i));
                  break;
               case 1:
                  ball = target.yxxBall2;
                  ball.setImageResource(R.drawable.level_list_lottery);
                  ball.setImageLevel((Integer)yxxResults.get(i));
                  break;
               case 2:
                  ball = target.yxxBall3;
                  ball.setImageResource(R.drawable.level_list_lottery);
                  ball.setImageLevel((Integer)yxxResults.get(i));
            }
         }
         }

         if (results.size() >= 7) {
         LsResult seDieResult = (LsResult)results.get(6);
         // The seDie layout is revealed only when a seventh entry exists. CpFactory.showSeDie
         // receives the whole result list and the four views to fill.
         target.seDieLayout.setVisibility(0);
         target.seDieName.setText(seDieResult.getNickName());
         target.seDieIssue.setText(seDieResult.getExpect());
         CpFactory.showSeDie(seDieResult.getLotteryResult(), target.seDieNum1, target.seDieNum2, target.seDieNum3, target.seDieNum4);
         }
      } else {
         // The dialog's views keep whatever they showed before, and only the message is shown.
         ToastUtils.show(msg);
      }

   }
}

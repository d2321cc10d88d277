/*
 * On click, builds a popup showing 27 result numbers from the owning ResultPopupFragment and drops
 * it below that fragment's anchorView. It reads the fragment's numbers list at click time, so each
 * click shows the current list. Entries 0 to 22 are passed to helper calls along with their target
 * TextView. For entries 23 to 26, a value under 10 is written directly with a leading "0", and any
 * other value goes through a helper call.
 */
package com.live.fox.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.cp.UrlBuilder;

public final class ResultPopupClickListener implements View.OnClickListener {
    /**
     * Supplies both the numbers list and the anchor view when the listener is clicked.
     */
    public final ResultPopupFragment fragment;

    public ResultPopupClickListener(ResultPopupFragment resultPopupFragment) {
        this.fragment = resultPopupFragment;
    }

    @Override
    public final void onClick(View view) {
        ResultPopupFragment resultPopupFragment = this.fragment;
        // A null list or any list with fewer than 27 entries shows nothing, since the calls
        // below read positions 0 to 26.
        if (resultPopupFragment.numbers != null && resultPopupFragment.numbers.size() >= 27) {
            // Inflated with no parent because the PopupWindow hosts it, so the root element's
            // layout_* attributes are not applied.
            View inflate = LayoutInflater.from(resultPopupFragment.getActivity()).inflate(R.layout.hn_pop_layout, (ViewGroup) null);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.llup);
            // numa to numd receive entries 0 to 3. From tvg4 to tvg26, each view's number matches
            // the list index it receives.
            TextView textView = (TextView) inflate.findViewById(R.id.numa);
            TextView textView2 = (TextView) inflate.findViewById(R.id.numb);
            TextView textView3 = (TextView) inflate.findViewById(R.id.numc);
            TextView textView4 = (TextView) inflate.findViewById(R.id.numd);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_hn);
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.llblow);
            TextView textView5 = (TextView) inflate.findViewById(R.id.tvg4);
            TextView textView6 = (TextView) inflate.findViewById(R.id.tvg5);
            TextView textView7 = (TextView) inflate.findViewById(R.id.tvg6);
            TextView textView8 = (TextView) inflate.findViewById(R.id.tvg7);
            TextView textView9 = (TextView) inflate.findViewById(R.id.tvg8);
            TextView textView10 = (TextView) inflate.findViewById(R.id.tvg9);
            TextView textView11 = (TextView) inflate.findViewById(R.id.tvg10);
            TextView textView12 = (TextView) inflate.findViewById(R.id.tvg11);
            TextView textView13 = (TextView) inflate.findViewById(R.id.tvg12);
            TextView textView14 = (TextView) inflate.findViewById(R.id.tvg13);
            TextView textView15 = (TextView) inflate.findViewById(R.id.tvg14);
            TextView textView16 = (TextView) inflate.findViewById(R.id.tvg15);
            TextView textView17 = (TextView) inflate.findViewById(R.id.tvg16);
            TextView textView18 = (TextView) inflate.findViewById(R.id.tvg17);
            TextView textView19 = (TextView) inflate.findViewById(R.id.tvg18);
            TextView textView20 = (TextView) inflate.findViewById(R.id.tvg19);
            TextView textView21 = (TextView) inflate.findViewById(R.id.tvg20);
            TextView textView22 = (TextView) inflate.findViewById(R.id.tvg21);
            TextView textView23 = (TextView) inflate.findViewById(R.id.tvg22);
            TextView textView24 = (TextView) inflate.findViewById(R.id.tvg23);
            TextView textView25 = (TextView) inflate.findViewById(R.id.tvg24);
            TextView textView26 = (TextView) inflate.findViewById(R.id.tvg25);
            TextView textView27 = (TextView) inflate.findViewById(R.id.tvg26);
            // Each helper call receives the StringBuilder returned by the call before it, so
            // entries 0 to 21 share one chain that starts from this empty builder.
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 0, sb, "", textView);
            StringBuilder sb3 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 1, sb2, "", textView2);
            StringBuilder sb4 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 2, sb3, "", textView3);
            StringBuilder sb5 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 3, sb4, "", textView4);
            StringBuilder sb6 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 4, sb5, "", textView5);
            StringBuilder sb7 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 5, sb6, "", textView6);
            StringBuilder sb8 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 6, sb7, "", textView7);
            StringBuilder sb9 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 7, sb8, "", textView8);
            StringBuilder sb10 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 8, sb9, "", textView9);
            StringBuilder sb11 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 9, sb10, "", textView10);
            StringBuilder sb12 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 10, sb11, "", textView11);
            StringBuilder sb13 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 11, sb12, "", textView12);
            StringBuilder sb14 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 12, sb13, "", textView13);
            StringBuilder sb15 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 13, sb14, "", textView14);
            StringBuilder sb16 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 14, sb15, "", textView15);
            StringBuilder sb17 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 15, sb16, "", textView16);
            StringBuilder sb18 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 16, sb17, "", textView17);
            StringBuilder sb19 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 17, sb18, "", textView18);
            StringBuilder sb20 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 18, sb19, "", textView19);
            StringBuilder sb21 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 19, sb20, "", textView20);
            StringBuilder sb22 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 20, sb21, "", textView21);
            StringBuilder sb23 = android.support.v4.media.e_2.q(resultPopupFragment.numbers, 21, sb22, "", textView22);
            // Entry 22 goes to UrlBuilder.setItemText with the last builder in the chain, and its
            // return value is not kept.
            UrlBuilder.setItemText(resultPopupFragment.numbers, 22, sb23, "", textView23);
            // 最后四个号码个位数补零
            if (resultPopupFragment.numbers.get(23) != null && resultPopupFragment.numbers.get(23).intValue() < 10) {
                textView24.setText("0" + String.valueOf(resultPopupFragment.numbers.get(23)));
            } else {
                StringBuilder sb24 = new StringBuilder();
                UrlBuilder.setItemText(resultPopupFragment.numbers, 23, sb24, "", textView24);
            }
            if (resultPopupFragment.numbers.get(24) != null && resultPopupFragment.numbers.get(24).intValue() < 10) {
                textView25.setText("0" + String.valueOf(resultPopupFragment.numbers.get(24)));
            } else {
                StringBuilder sb25 = new StringBuilder();
                UrlBuilder.setItemText(resultPopupFragment.numbers, 24, sb25, "", textView25);
            }
            if (resultPopupFragment.numbers.get(25) != null && resultPopupFragment.numbers.get(25).intValue() < 10) {
                textView26.setText("0" + String.valueOf(resultPopupFragment.numbers.get(25)));
            } else {
                StringBuilder sb26 = new StringBuilder();
                UrlBuilder.setItemText(resultPopupFragment.numbers, 25, sb26, "", textView26);
            }
            if (resultPopupFragment.numbers.get(26) != null && resultPopupFragment.numbers.get(26).intValue() < 10) {
                textView27.setText("0" + String.valueOf(resultPopupFragment.numbers.get(26)));
            } else {
                StringBuilder sb27 = new StringBuilder();
                UrlBuilder.setItemText(resultPopupFragment.numbers, 26, sb27, "", textView27);
            }
            // -2 is WRAP_CONTENT for both width and height. The view passed to the constructor is
            // replaced by the inflated layout on the next line, which is the content actually
            // displayed.
            PopupWindow popupWindow = new PopupWindow(resultPopupFragment.anchorView, -2, -2);
            popupWindow.setContentView(inflate);
            popupWindow.setOutsideTouchable(false);
            // Focusable, so the popup takes focus and key events while it is shown.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable((Drawable) null);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle2);
            // Positions the popup just below the anchor view, aligned to its left edge.
            popupWindow.showAsDropDown(resultPopupFragment.anchorView);
        }
    }
}

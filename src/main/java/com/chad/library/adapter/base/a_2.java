/*
 * One click listener is shared by several screens. The selector picks the branch, and target and
 * data are cast to that branch's types. Each constructor call must pair a selector with matching
 * objects, or onClick throws ClassCastException. Selectors without work fall through with no
 * effect.
 */
package com.chad.library.adapter.base;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.live.fox.R;
import com.live.fox.data.entity.Rank;
import com.live.fox.ui.dialog.FilterDialog;
import com.live.fox.ui.mine.activity.UserDetailActivity;
import com.live.fox.ui.usdthome.agent.ImageSaver;
import com.live.fox.ui.usdthome.agent.TuiGuangToolActivity;

import java.util.List;

import anchor.rank.RankFragment;
import live.kotlin.code.entity.ActivityEntryEntity;
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity;
import live.kotlin.code.widget.ActivityBannerEntryView;
import util.AppUtils;

/** Click listeners of several screens; {@code selector} picks the screen. */
public final class a_2 implements View.OnClickListener {

    /**
     * Branch key: only 7, 8, 20 and 24 do any work.
     */
    private final int selector;
    private final Object target;
    private final Object data;

    public a_2(int selector, Object target, Object data) {
        this.selector = selector;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 7: {
                // Rank podium, second place: open that user's page.
                RankFragment fragment = (RankFragment) target;
                // Here data is the ranking list, and index 1 is the second entry, so the list
                // needs at least two items.
                Rank rank = (Rank) ((List<?>) data).get(1);
                UserDetailActivity.launch(fragment.getActivity(), rank.getUid());
                break;
            }
            case 8: {
                // Promotion poster: save the poster view as a picture in the gallery.
                TuiGuangToolActivity activity = (TuiGuangToolActivity) target;
                View poster = (View) data;
                // The poster is rendered at its current laid-out size. A view that has not been
                // measured has width or height 0, which createBitmap rejects.
                Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
                poster.draw(new Canvas(bitmap));
                // ImageSaver reads its inputs from these static fields, so they are set before
                // saveTask starts on its thread.
                ImageSaver.context = activity;
                ImageSaver.bitmap = bitmap;
                ImageSaver.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.saveToPic),
                        activity.getString(R.string.crop_saving), true);
                // Saving runs off the main thread, while the indeterminate progress dialog stays
                // on screen.
                new Thread(ImageSaver.saveTask).start();
                break;
            }
            case 20: {
                // Thai bet records: open the status filter below the status label.
                FilterDialog dialog = (FilterDialog) target;
                ThaiBetRecordActivity activity = (ThaiBetRecordActivity) data;
                // A second tap while the dialog is attached would make show() add the same
                // fragment twice, so that tap is ignored.
                if (dialog.isAdded()) {
                    return;
                }
                Bundle args = new Bundle();
                args.putParcelable("filter dialog position", activity.getFilterDialog());
                dialog.setArguments(args);
                // Preselects the activity's current status so that the dialog opens on it.
                dialog.selectedIndex = activity.getStatusType();
                dialog.show(activity.getSupportFragmentManager(), "filter");
                break;
            }
            case 24: {
                // Big-spin entry of the activity banner: open it.
                ActivityBannerEntryView.EntryCallback listener = (ActivityBannerEntryView.EntryCallback) target;
                // Rapid taps are dropped before they reach the listener, and a null listener is
                // skipped.
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onEntryClick((ActivityEntryEntity) data);
                }
                break;
            }
            case 25:
                // Expandable list row: this version of the row holder keeps no item listener.
                break;
            default:
                break;
        }
    }
}

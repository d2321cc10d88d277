/*
 * Replaces the stored gift table with a given list on its own thread. One transaction deletes
 * every gift row. A second transaction inserts one row per gift. A message event with code 16 is
 * then posted. An empty list leaves the table untouched and posts nothing.
 */
package com.live.fox.ui.svga;

import android.content.ContentValues;
import android.text.TextUtils;

import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.MessageEvent;

import db.AdmissionDao;
import event.EventBusHelper;

import java.util.List;

public final class GiftSaveThread extends Thread {

    public final GiftRepository repository;
    /**
     * Raw list whose elements must be Gift objects, since run casts each one.
     */
    public final List gifts;

    public GiftSaveThread(GiftRepository repository, List gifts) {
        this.repository = repository;
        this.gifts = gifts;
    }

    @Override
    public final void run() {
        List gifts = this.gifts;
        if (gifts.size() > 0) {
            GiftRepository repository = this.repository;
            // Clear the stored gifts before writing the new list
            {

                repository.admissionDao.beginTransaction();
                // Passing a null where clause and null arguments deletes all rows of the table.
                repository.admissionDao.database.delete("gift", null, null);
                repository.admissionDao.commitTransaction();
            }
            {
                AdmissionDao admissionDao = repository.admissionDao;
                admissionDao.beginTransaction();
                for (int i = 0; i < gifts.size(); i++) {
                    Gift gift = (Gift) gifts.get(i);
                    ContentValues values = new ContentValues();
                    values.put("bimgs", Integer.valueOf(gift.getBimgs()));
                    values.put("cover", gift.getCover());
                    // TextUtils.isEmpty is true for both null and zero-length text, so either case
                    // is stored as "no".
                    if (TextUtils.isEmpty(gift.getDescript())) {
                        values.put("descript", "no");
                    } else {
                        values.put("descript", gift.getDescript());
                    }
                    values.put("duration", Double.valueOf(gift.getDuration()));
                    values.put("gid", Integer.valueOf(gift.getGid()));
                    values.put("gname", gift.getGname());
                    values.put("goldCoin", Integer.valueOf(gift.getGoldCoin()));
                    values.put("isShow", Integer.valueOf(gift.getIsShow()));
                    values.put("pimgs", Integer.valueOf(gift.getPimgs()));
                    values.put("playType", Integer.valueOf(gift.getPlayType()));
                    values.put("resourceUrl", gift.getResourceUrl());
                    values.put("simgs", Integer.valueOf(gift.getSimgs()));
                    values.put("sort", Integer.valueOf(gift.getSort()));
                    values.put("tags", gift.getTags());
                    values.put("type", Integer.valueOf(gift.getType()));
                    values.put("version", Integer.valueOf(gift.getVersion()));

                    // replaceOrThrow replaces any existing row that conflicts on a unique
                    // constraint, so a repeated key keeps the later gift. Failures raise an
                    // exception instead of returning -1.
                    admissionDao.database.replaceOrThrow("gift", null, values);
                }
                admissionDao.commitTransaction();
            }

            // Sent only after both transactions have been committed.
            EventBusHelper.getDefault().post(new MessageEvent(16, ""));
        }
    }
}

/*
 * Keeps the app's gift, entrance animation, badge and chat data in one SQLite database, reached
 * through a single shared helper. getInstance builds the helper on first use and opens the
 * writable database on every call. Each query or write method also calls open before touching db,
 * so a handle closed elsewhere is reopened first. Reads map cursor columns by name onto entity
 * setters. Writes fill ContentValues and either replace rows by primary key or append them.
 * Letters go to chat, while chat_list holds one preview row per pair of users along with its
 * unread count.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.data.entity.Gift;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.LetterList;
import com.live.fox.data.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the app (SQLite "live.db"): gifts, entrance animations, badges and private chats.
 * {@link #db} and {@link #database} are the same open database; open/close (or their aliases)
 * bracket the direct SQL of the callers.
 */
public final class AdmissionDao extends SQLiteOpenHelper {

    /**
     * Created lazily under the class lock in getInstance; later calls reuse it.
     */
    private static AdmissionDao instance;

    /**
     * Set by open, which reassigns it whenever the previous handle is null or has been closed.
     */
    public SQLiteDatabase db;
    /**
     * Reassigned to db on each open, so both fields hold the same handle once open returns.
     */
    public SQLiteDatabase database;

    private AdmissionDao(Context context) {
        // Version 1: onUpgrade runs only when a higher version number is passed here.
        super(context, "live.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot both build a helper. Opening on every call means the
     * caller always receives an open handle.
     */
    public static synchronized AdmissionDao getInstance() {
        if (instance == null) {
            instance = new AdmissionDao(CommonApp.appContext);
        }
        instance.open();
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses if not exists, so running them again leaves existing tables and
        // their rows untouched.
        db.execSQL("create table if not exists gift (gid integer primary key, gname text, cover text, descript text,"
                + " resourceUrl text, tags text, type integer, isShow integer, playType integer, sort integer,"
                + " version integer, goldCoin integer, bimgs integer, pimgs integer, simgs integer, duration real)");
        db.execSQL("create table if not exists admission_animation (gid integer primary key, gname text, cover text,"
                + " duration integer, level integer, playType integer, resourceUrl text, type integer)");
        db.execSQL("create table if not exists badge (bid integer primary key, descript text, logoUrl text, name text)");
        // The composite key allows one preview row per (otherUid, loginUid) pair. replaceOrThrow
        // in updateChatList relies on this key to overwrite a row instead of adding a second one.
        db.execSQL("create table if not exists chat_list (otherUid integer, loginUid integer, avatar text, nickname text,"
                + " sex integer, userLevel integer, content text, timestamp integer, unReadCount integer,"
                + " primary key (otherUid, loginUid))");
        // id is autoincremented and letterId has no uniqueness constraint, so storing the same
        // letter twice keeps two rows.
        db.execSQL("create table if not exists chat (id integer primary key autoincrement, letterId integer,"
                + " sendUid integer, otherUid integer, type integer, avatar text, nickname text, sex integer,"
                + " userLevel integer, content text, timestamp integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running the create statements only adds missing tables; the columns of existing
        // tables are not changed.
        onCreate(db);
    }

    /** Opens (or reuses) the writable database. */
    public synchronized void open() {
        // On first use, getWritableDatabase creates the file and calls onCreate. It throws
        // SQLiteException when the database cannot be opened.
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        database = db;
    }

    /** The database stays open for the app's lifetime; closing is a no-op kept for the callers' pairs. */
    public synchronized void close() {
    }

    public void openDatabase() {
        open();
    }

    public void closeDatabase() {
        close();
    }

    public void beginTransaction() {
        open();
        // Must be paired with commitTransaction on the same thread, because an Android database
        // transaction belongs to the thread that began it.
        db.beginTransaction();
    }

    public void commitTransaction() {
        // Marking the transaction successful before ending it makes every transaction ended here
        // commit. Without an open transaction, setTransactionSuccessful throws
        // IllegalStateException.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void beginWrite() {
        beginTransaction();
    }

    public void endWrite() {
        commitTransaction();
    }

    public int getBadgeCount() {
        open();
        // queryNumEntries returns a long; the cast keeps the count exact only below 2^31 rows.
        return (int) DatabaseUtils.queryNumEntries(db, "badge");
    }

    public int getAdmissionCount() {
        open();
        return (int) DatabaseUtils.queryNumEntries(db, "admission_animation");
    }

    /** Stores (or replaces) one entrance animation. */
    public void insert(AdmissionEntity item) {
        open();
        ContentValues values = new ContentValues();
        values.put("cover", item.getCover());
        values.put("duration", item.getDuration());
        values.put("gid", item.getGid());
        values.put("gname", item.getGname());
        values.put("level", item.getLevel());
        values.put("playType", item.getPlayType());
        values.put("resourceUrl", item.getResourceUrl());
        values.put("type", item.getType());
        // gid is the primary key, so an animation whose gid is already stored replaces that row. A
        // failed write throws SQLException rather than returning -1.
        db.replaceOrThrow("admission_animation", null, values);
    }

    /** The stored gift gid; a gift with gid 0 when it is not stored. */
    public Gift getGift(int gid) {
        open();
        Gift gift = new Gift();
        // The id is bound as text, and the column's integer affinity makes the comparison numeric,
        // so "7" matches gid 7. The cursor is closed when the block ends.
        try (Cursor c = db.rawQuery("select * from gift where gid = ?", new String[]{String.valueOf(gid)})) {
            // With no matching row, every field of the new Gift keeps its default value.
            if (c.moveToFirst()) {
                // Columns are looked up by name, so a column renamed in onCreate throws
                // IllegalArgumentException here rather than being read into the wrong field.
                gift.setGid(c.getInt(c.getColumnIndexOrThrow("gid")));
                gift.setGname(c.getString(c.getColumnIndexOrThrow("gname")));
                gift.setCover(c.getString(c.getColumnIndexOrThrow("cover")));
                gift.setDescript(c.getString(c.getColumnIndexOrThrow("descript")));
                gift.setResourceUrl(c.getString(c.getColumnIndexOrThrow("resourceUrl")));
                gift.setTags(c.getString(c.getColumnIndexOrThrow("tags")));
                gift.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                gift.setIsShow(c.getInt(c.getColumnIndexOrThrow("isShow")));
                gift.setPlayType(c.getInt(c.getColumnIndexOrThrow("playType")));
                gift.setSort(c.getInt(c.getColumnIndexOrThrow("sort")));
                gift.setVersion(c.getInt(c.getColumnIndexOrThrow("version")));
                gift.setGoldCoin(c.getInt(c.getColumnIndexOrThrow("goldCoin")));
                gift.setBimgs(c.getInt(c.getColumnIndexOrThrow("bimgs")));
                gift.setPimgs(c.getInt(c.getColumnIndexOrThrow("pimgs")));
                gift.setSimgs(c.getInt(c.getColumnIndexOrThrow("simgs")));
                gift.setDuration(c.getDouble(c.getColumnIndexOrThrow("duration")));
            }
        }
        return gift;
    }

    /** Conversations of user loginUid, newest first. */
    public List<LetterList> queryChatList(long loginUid) {
        open();
        List<LetterList> list = new ArrayList<>();
        // Rows that share a timestamp come back in no defined order.
        try (Cursor c = db.rawQuery("select * from chat_list where loginUid = ? order by timestamp desc",
                new String[]{String.valueOf(loginUid)})) {
            // moveToNext starts before the first row, so an empty result gives an empty list, not
            // null.
            while (c.moveToNext()) {
                LetterList item = new LetterList();
                item.setOtherUid(c.getLong(c.getColumnIndexOrThrow("otherUid")));
                item.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
                item.setNickname(c.getString(c.getColumnIndexOrThrow("nickname")));
                item.setSex(c.getInt(c.getColumnIndexOrThrow("sex")));
                item.setUserLevel(c.getInt(c.getColumnIndexOrThrow("userLevel")));
                item.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                item.setTimestamp(c.getLong(c.getColumnIndexOrThrow("timestamp")));
                item.setUnReadCount(c.getInt(c.getColumnIndexOrThrow("unReadCount")));
                list.add(item);
            }
        }
        return list;
    }

    /** Letters between loginUid and otherUid (both directions), oldest first. */
    public List<Letter> queryLetters(long otherUid, long loginUid) {
        open();
        List<Letter> list = new ArrayList<>();
        // The argument order follows the two clauses. With loginUid 5 and otherUid 9, the query
        // selects letters sent from 5 to 9 and from 9 to 5.
        String[] args = {String.valueOf(loginUid), String.valueOf(otherUid), String.valueOf(otherUid), String.valueOf(loginUid)};
        try (Cursor c = db.rawQuery("select * from chat where (sendUid = ? and otherUid = ?) or (sendUid = ? and otherUid = ?)"
                + " order by timestamp", args)) {
            while (c.moveToNext()) {
                Letter letter = new Letter();
                letter.setLetterId(c.getLong(c.getColumnIndexOrThrow("letterId")));
                letter.setSendUid(c.getLong(c.getColumnIndexOrThrow("sendUid")));
                letter.setOtherUid(c.getLong(c.getColumnIndexOrThrow("otherUid")));
                letter.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                letter.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
                letter.setNickname(c.getString(c.getColumnIndexOrThrow("nickname")));
                letter.setSex(c.getInt(c.getColumnIndexOrThrow("sex")));
                letter.setUserLevel(c.getInt(c.getColumnIndexOrThrow("userLevel")));
                letter.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                letter.setTimestamp(c.getLong(c.getColumnIndexOrThrow("timestamp")));
                list.add(letter);
            }
        }
        return list;
    }

    /** Stores one letter of a conversation. */
    public void insertLetter(Letter letter) {
        open();
        ContentValues values = new ContentValues();
        values.put("letterId", letter.getLetterId());
        values.put("sendUid", letter.getSendUid());
        values.put("otherUid", letter.getOtherUid());
        values.put("type", letter.getType());
        values.put("avatar", letter.getAvatar());
        values.put("nickname", letter.getNickname());
        values.put("sex", letter.getSex());
        values.put("userLevel", letter.getUserLevel());
        values.put("content", letter.getContent());
        values.put("timestamp", letter.getTimestamp());
        // insert signals failure by returning -1 rather than throwing. The id column is left for
        // SQLite to assign.
        db.insert("chat", null, values);
    }

    /** Deletes the stored letters between loginUid and otherUid. */
    public void clearChat(long otherUid, long loginUid) {
        open();
        // Only chat rows are deleted; the conversation's chat_list preview and its unread count
        // stay.
        db.delete("chat", "(sendUid = ? and otherUid = ?) or (sendUid = ? and otherUid = ?)",
                new String[]{String.valueOf(loginUid), String.valueOf(otherUid), String.valueOf(otherUid), String.valueOf(loginUid)});
    }

    /**
     * Makes the letter (letterId, content, timestamp) the preview of the conversation of loginUid
     * with other; a letter of someone else (mine false) adds one unread.
     */
    public void updateChatList(User other, long loginUid, long letterId, String content, long timestamp, boolean mine) {
        open();
        int unread = 0;
        // The current unread count is read first because replaceOrThrow rewrites the whole row.
        // When no row exists yet, the count starts at 0.
        try (Cursor c = db.rawQuery("select unReadCount from chat_list where otherUid = ? and loginUid = ?",
                new String[]{String.valueOf(other.getUid()), String.valueOf(loginUid)})) {
            if (c.moveToFirst()) {
                unread = c.getInt(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("otherUid", other.getUid());
        values.put("loginUid", loginUid);
        values.put("avatar", other.getAvatar());
        values.put("nickname", other.getNickname());
        values.put("sex", other.getSex());
        values.put("userLevel", other.getUserLevel());
        values.put("content", content);
        values.put("timestamp", timestamp);
        // Example: a stored count of 3 becomes 4 for an incoming letter and stays 3 for one of
        // loginUid's own letters. A first incoming letter gives 1.
        values.put("unReadCount", mine ? unread : unread + 1);
        // Replacing on the (otherUid, loginUid) key overwrites the previous preview, so the row
        // also takes other's current avatar, nickname, sex and level.
        db.replaceOrThrow("chat_list", null, values);
    }
}

/*
 * Keeps drafts in the SQLite table draft_table through a writable database opened when the manager
 * is built. Read methods query newest first by "time" and hand each row to formatDraft, which
 * copies the columns into a DraftBean and then uses Gson to parse the "content" JSON into the
 * VideoObject subclass chosen by "target". Write methods convert a DraftBean with toContentValue
 * and report success from the affected-row count or new row id. The final handle is never
 * reopened, so an instance is not usable after close.
 */
package cn.valmevik.sayingwrod.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.bean.DraftBean;
import cn.valmevik.sayingwrod.bean.enu.TargetType;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;
import cn.valmevik.sayingwrod.view.bean.BookVideoObject;
import cn.valmevik.sayingwrod.view.bean.ChatMomentObject;
import cn.valmevik.sayingwrod.view.bean.ChatVideoObject;
import cn.valmevik.sayingwrod.view.bean.FlowPhotoBean;
import cn.valmevik.sayingwrod.view.bean.FreehandEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.Magic3DVideoObject;
import cn.valmevik.sayingwrod.view.bean.MultiScreenVideoObject;
import cn.valmevik.sayingwrod.view.bean.MusicSubEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.OldPictureBean;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.TransferFlowersObject;
import cn.valmevik.sayingwrod.view.bean.TriptychCoverObject;
import cn.valmevik.sayingwrod.view.bean.VideoObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿
 */

public class DraftDBManager<T extends VideoObject> {
    public static final String TABLE_NAME = "draft_table";
    /**
     * One handle opened in the constructor and shared by every query and write of this instance.
     */
    private final SQLiteDatabase db;

    /**
     * App.instance must already be set, since it is the context for the open helper;
     * getWritableDatabase opens the database on the calling thread.
     */
    public DraftDBManager() {
        TasksManagerDBOpenHelper dbOpenHelper = new TasksManagerDBOpenHelper(App.instance);

        db = dbOpenHelper.getWritableDatabase();
    }

    /**
     * Returns every row that formatDraft turns into a bean, newest first; an empty table gives an
     * empty list, and any exception stops reading and returns the rows gathered so far.
     */
    public List<DraftBean<? extends VideoObject>> getAll() {
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "time desc");
        List<DraftBean<? extends VideoObject>> list = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    DraftBean<? extends VideoObject> videoObjectDraftBean = formatDraft(cursor);
                    if (videoObjectDraftBean != null) {
                        list.add(videoObjectDraftBean);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Same order as getAll but stops once top beans are collected; top of 0 gives an empty list,
     * and a negative top makes the ArrayList constructor throw IllegalArgumentException before the
     * try block.
     */
    public List<DraftBean<? extends VideoObject>> getTop(int top) {
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "time desc");
        List<DraftBean<? extends VideoObject>> list = new ArrayList<>(top);
        try {
            if (top > 0 && cursor.moveToFirst()) {
                do {
                    DraftBean<? extends VideoObject> videoObjectDraftBean = formatDraft(cursor);
                    if (videoObjectDraftBean != null) {
                        list.add(videoObjectDraftBean);
                    }
                } while (cursor.moveToNext() && list.size() < top);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the newest draft flagged for restore, or null when none is flagged or reading fails;
     * only the first matching row is examined.
     */
    public DraftBean getByNeedRestore() {
        // The flag is compared with "1", matching formatDraft, which treats a stored 1 as true and
        // every other value as false.
        Cursor cursor = db.query(TABLE_NAME, null, "needRestore = ?", new String[]{"1"}, null, null, "time desc");
        DraftBean bean = null;
        try {
            if (cursor.moveToFirst()) {
                DraftBean draft = formatDraft(cursor);
                if (draft != null) {
                    bean = draft;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * A null or closed cursor gives null; otherwise a bean is always returned, even when columns
     * are absent or the content fails to parse, so callers' null checks only catch those two
     * cursor cases.
     */
    private DraftBean formatDraft(Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        Gson gson = new Gson();
        DraftBean bean = new DraftBean();
        int id = cursor.getColumnIndex("id");
        // getColumnIndex returns -1 for a column the cursor lacks, so each field is copied only
        // when present and otherwise keeps the bean's default.
        if (id != -1) {
            bean.setId(cursor.getInt(id));
        }
        int name = cursor.getColumnIndex("name");
        if (name != -1) {
            bean.setName(cursor.getString(name));
        }

        int content = cursor.getColumnIndex("content");
        if (content != -1) {
            bean.setContent(cursor.getString(content));
        }
        int target = cursor.getColumnIndex("target");
        if (target != -1) {
            bean.setTarget(cursor.getInt(target));
        }

        int time = cursor.getColumnIndex("time");
        if (time != -1) {
            bean.setTime(cursor.getLong(time));
        }
        int needRestore = cursor.getColumnIndex("needRestore");
        if (needRestore != -1) {
            bean.setNeedRestore((cursor.getInt(needRestore) == 1));
        }
        try {
            // The first branch whose TargetType value equals the target picks the Gson type; a
            // target with no branch, or a parse error (printed below), leaves the bean without a
            // sub object.
            if (bean.getTarget() == TargetType.TARGET_ANIM.getValue()) {
                AnimVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<AnimVideoObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_MULTISCREEN.getValue()) {
                MultiScreenVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<MultiScreenVideoObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);

            } else if (bean.getTarget() == TargetType.TARGET_SUBEDIT.getValue()) {
                SubEditVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<SubEditVideoObject>() {
                }.getType());
                // Gson returns null for null or empty content, so this call then throws
                // NullPointerException, caught below, and no sub object is set; branches without
                // this call store the null instead.
                videoObject.setFromDraftBox(true);
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_SUBMUSIC.getValue()) {
                MusicSubEditVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<MusicSubEditVideoObject>() {
                }.getType());
                videoObject.setFromDraftBox(true);
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_FREEHAND_VIDEO.getValue()) {
                FreehandEditVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<FreehandEditVideoObject>() {
                }.getType());
                videoObject.setFromDraftBox(true);
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_VIDEP_CUT.getValue()
                    || bean.getTarget() == TargetType.TARGET_VIDEP_INSERT.getValue()
                    || bean.getTarget() == TargetType.TARGET_VIDEP_BOOK.getValue()) {
                // These three targets parse the same type as TARGET_SUBEDIT but are not marked as
                // coming from the draft box.
                SubEditVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<SubEditVideoObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);

            } else if (bean.getTarget() == TargetType.TARGET_CHAT_VIDEO.getValue()) {
                ChatVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<ChatVideoObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);

            } else if (bean.getTarget() == TargetType.TARGET_MOMENT_VIDEO.getValue()) {
                ChatMomentObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<ChatMomentObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_OLD_PICTURE.getValue()) {
                OldPictureBean videoObject = gson.fromJson(bean.getContent(), new TypeToken<OldPictureBean>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_BOOK.getValue()) {
                BookVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<BookVideoObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_TRIPTYCH_COVER.getValue()) {
                TriptychCoverObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<TriptychCoverObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_FLOW_PHOTO.getValue()) {
                FlowPhotoBean videoObject = gson.fromJson(bean.getContent(), new TypeToken<FlowPhotoBean>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_TRANSFER_FLOWERS.getValue()) {
                TransferFlowersObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<TransferFlowersObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            } else if (bean.getTarget() == TargetType.TARGET_MAGIC3D.getValue()) {//3d视频
                Magic3DVideoObject videoObject = gson.fromJson(bean.getContent(), new TypeToken<Magic3DVideoObject>() {
                }.getType());
                bean.setSubVideoObject(videoObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * Returns the draft with this id, or null when no row matches or reading fails; if several
     * rows share the id, the newest wins.
     */
    public DraftBean getById(int id) {
        Cursor cursor = db.query(TABLE_NAME, null, "id =? ", new String[]{id + ""}, null, null, "time desc");
        DraftBean bean = null;
        try {
            if (cursor.moveToFirst()) {
                DraftBean draft = formatDraft(cursor);
                if (draft != null) {
                    bean = draft;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    public boolean delById(int id) {
        // True only when exactly one row was deleted; an id with no row gives false.
        return db.delete(TABLE_NAME, "id=?", new String[]{String.valueOf(id)}) == 1;
    }

    public boolean delByIds(Integer[] ids) {
        boolean ret = true;
        for (int i = 0; i < ids.length; i++) {
            // &= evaluates delById every time, so every id is tried even after a failure: for ids
            // {4, 9} where only 4 exists, row 4 is deleted and the result is false. An empty array
            // returns true, and a null element throws when unboxed.
            ret &= delById(ids[i]);
        }
        return ret;
    }

    public boolean updateModel(DraftBean bean) {
        if (bean != null) {
            // Matches the row by the bean's id and is true only when exactly one row changed; a
            // null bean gives false without touching the database.
            return db.update(TABLE_NAME, bean.toContentValue(), "id=?", new String[]{String.valueOf(bean.getId())}) == 1;
        }
        return false;
    }

    public boolean replaceModel(DraftBean bean) {
        if (bean != null) {
            // SQLite REPLACE inserts the row after deleting any existing row that conflicts on a
            // unique or primary key; -1 signals an error.
            return db.replace(TABLE_NAME, null, bean.toContentValue()) != -1;
        }
        return false;
    }

    public long insertModel(DraftBean bean) {

        ContentValues contentValues = bean.toContentValue();
        // Dropping "id" keeps the bean's own id out of the insert; the result is the new row id,
        // or -1 on failure, and the bean must not be null.
        if (contentValues.containsKey("id")) {
            contentValues.remove("id");
        }
        return db.insert(TABLE_NAME, null, contentValues);
    }

    public void close() {
        // Any error while closing is swallowed, so callers get no signal when it fails.
        try {
            if (db != null) {
                // ending a transaction that was never begun throws and would skip close()
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                db.close();
            }
        } catch (Exception e) {
        }
    }
}

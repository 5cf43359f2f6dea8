/*
 * Mirrors one draft row. Setters fill the fields, and toContentValue maps them onto the columns
 * that TasksManagerDBOpenHelper creates. The generic subVideoObject lives only in memory:
 * toContentValue never writes it, and the stored form of the draft is the content string.
 */
package cn.valmevik.sayingwrod.bean;

import android.content.ContentValues;

import cn.valmevik.sayingwrod.view.bean.VideoObject;

/**
 * One row of draft_table; subVideoObject is the content parsed by target.
 */
public class DraftBean<T extends VideoObject> {
    private int id;
    private String name;
    private String content;
    private int target;
    private long time;
    private boolean needRestore;
    private T subVideoObject;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setNeedRestore(boolean needRestore) {
        this.needRestore = needRestore;
    }

    public T getSubVideoObject() {
        return subVideoObject;
    }

    public void setSubVideoObject(T subVideoObject) {
        this.subVideoObject = subVideoObject;
    }

    /**
     * Column values of this draft; "id" only once the row has one (id above 0).
     */
    public ContentValues toContentValue() {
        ContentValues values = new ContentValues();
        // A new draft with id 0 leaves out "id", so the AUTOINCREMENT key assigns one. A draft
        // with id 7 puts "id"=7, so the write targets that row.
        if (id > 0) {
            values.put("id", id);
        }
        values.put("name", name);
        values.put("content", content);
        values.put("target", target);
        values.put("time", time);
        // SQLite has no boolean type, so true and false are stored as 1 and 0 in the INTEGER
        // column.
        values.put("needRestore", needRestore ? 1 : 0);
        return values;
    }
}

/*
 * Holds one placed item's scale, rotation, centre point, path, start/end/show times, size, volume
 * and ids, and can move between Android components either by Java serialization or as a
 * Parcelable. The public constructor gives each new instance a random UUID as its id, while the
 * Parcel constructor restores whatever id was written. The Parcel constructor and writeToParcel
 * must handle the twelve fields in exactly the same order and types, so any added field needs a
 * matching change in both.
 */
package cn.valmevik.sayingwrod.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

import cn.valmevik.sayingwrod.view.bean.BgPoint;

import java.io.Serializable;
import java.util.UUID;

public class MatterEvent implements Serializable, Parcelable {
    /**
     * Defaults are used until a setter runs: scale 1.0, degree 0, times 0, width and height 300,
     * and volume 1.0; center, path and netAssetId stay null.
     */
    private float scale = 1.0f;
    private float degree = 0.0f;
    private BgPoint center;
    private String path;
    private long startTime = 0L;
    private long endTime = 0L;
    private long showTime = 0L;
    private int width = 300;
    private int height = 300;
    private float volume = 1.0f;
    private String id;
    private String netAssetId;

    /**
     * Reads follow writeToParcel's order; swapping two reads of the same type, such as width and
     * height, would silently swap the values instead of failing.
     */
    protected MatterEvent(Parcel in) {
        scale = in.readFloat();
        degree = in.readFloat();
        // The BgPoint class loader is passed so the nested Parcelable can be found and rebuilt.
        center = in.readParcelable(BgPoint.class.getClassLoader());
        path = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        showTime = in.readLong();
        width = in.readInt();
        height = in.readInt();
        volume = in.readFloat();
        id = in.readString();
        netAssetId = in.readString();
    }

    /**
     * A fresh UUID per instance keeps two events with the same path distinguishable by id.
     */
    public MatterEvent(String path) {
        this.id = UUID.randomUUID().toString();
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getDegree() {
        return degree;
    }

    public BgPoint getCenter() {
        return center;
    }

    public float getScale() {
        return scale;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public void setCenter(BgPoint center) {
        this.center = center;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public String getNetAssetId() {
        return netAssetId;
    }

    public void setNetAssetId(String netAssetId) {
        this.netAssetId = netAssetId;
    }

    /**
     * The framework uses CREATOR to rebuild instances from a Parcel; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<MatterEvent> CREATOR = new Creator<MatterEvent>() {
        @Override
        public MatterEvent createFromParcel(Parcel in) {
            return new MatterEvent(in);
        }

        @Override
        public MatterEvent[] newArray(int size) {
            return new MatterEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(scale);
        dest.writeFloat(degree);
        // The caller's flags are passed down unchanged to the nested BgPoint write.
        dest.writeParcelable(center, flags);
        dest.writeString(path);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(showTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(volume);
        dest.writeString(id);
        dest.writeString(netAssetId);
    }
}

/*
 * Carries one picked media item between components through a Parcel. writeToParcel writes path,
 * duration and albumID in that order, and CREATOR rebuilds an item through the Parcel constructor,
 * which reads them back in the same order.
 */
package cn.valmevik.sayingwrod.util.mediaSelect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media file picked from the album: its path, duration in milliseconds and album id.
 */
public class CursorData implements Parcelable {

    private final String path;
    private final long duration;
    private final long albumID;

    public CursorData(String path, long duration, long albumID) {
        this.path = path;
        this.duration = duration;
        this.albumID = albumID;
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping the two longs would silently
     * exchange duration and album id.
     */
    protected CursorData(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        albumID = in.readLong();
    }

    /**
     * Used by the platform to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<CursorData> CREATOR = new Creator<CursorData>() {
        @Override
        public CursorData createFromParcel(Parcel in) {
            return new CursorData(in);
        }

        @Override
        public CursorData[] newArray(int size) {
            return new CursorData[size];
        }
    };

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public long getAlbumID() {
        return albumID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeLong(albumID);
    }
}

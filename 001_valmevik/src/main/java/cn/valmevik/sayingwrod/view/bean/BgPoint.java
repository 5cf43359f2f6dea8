/*
 * Stateless type that travels both as a Parcelable and through Java serialization. writeToParcel
 * writes nothing and the Parcel constructor reads nothing, so any field added must be written and
 * read in the same order on both sides.
 */
package cn.valmevik.sayingwrod.view.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BgPoint implements Parcelable, Serializable {

    public BgPoint() {
    }

    protected BgPoint(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BgPoint> CREATOR = new Creator<BgPoint>() {
        @Override
        public BgPoint createFromParcel(Parcel in) {
            return new BgPoint(in);
        }

        @Override
        public BgPoint[] newArray(int size) {
            return new BgPoint[size];
        }
    };
}

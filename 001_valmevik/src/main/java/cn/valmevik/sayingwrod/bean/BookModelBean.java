/*
 * Parcelable and Serializable class with no fields. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a parcel round trip always gives a new empty instance.
 */
package cn.valmevik.sayingwrod.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BookModelBean implements Parcelable, Serializable {

    public BookModelBean() {
    }

    protected BookModelBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BookModelBean> CREATOR = new Creator<BookModelBean>() {
        @Override
        public BookModelBean createFromParcel(Parcel in) {
            return new BookModelBean(in);
        }

        @Override
        public BookModelBean[] newArray(int size) {
            return new BookModelBean[size];
        }
    };
}

/*
 * Parcelable and Serializable class with no fields. Nothing is written to or read from the Parcel,
 * so unparcelling always gives a new empty instance.
 */
package cn.valmevik.sayingwrod.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoteBean implements Parcelable, Serializable {

    public NoteBean() {
    }

    protected NoteBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<NoteBean> CREATOR = new Creator<NoteBean>() {
        @Override
        public NoteBean createFromParcel(Parcel in) {
            return new NoteBean(in);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };
}

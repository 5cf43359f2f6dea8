/*
 * Carries a single splash_bg string and can be passed between components either by Java
 * serialisation or as a Parcel holding that one string.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SplashBean implements Parcelable, Serializable {

    private String splash_bg;

    /**
     * Reads the one string writeToParcel writes; a null splash_bg also survives the round trip.
     */
    protected SplashBean(Parcel in) {
        splash_bg = in.readString();
    }

    public static final Creator<SplashBean> CREATOR = new Creator<SplashBean>() {
        @Override
        public SplashBean createFromParcel(Parcel in) {
            return new SplashBean(in);
        }

        @Override
        public SplashBean[] newArray(int size) {
            return new SplashBean[size];
        }
    };

    public String getSplash_bg() {
        return splash_bg;
    }

    public void setSplash_bg(String splash_bg) {
        this.splash_bg = splash_bg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(splash_bg);
    }
}

/*
 * Empty value type that can cross both Parcel and Java serialization. Nothing is written or read,
 * so any field it gains must be written in writeToParcel and read in the same order in the Parcel
 * constructor. CREATOR supplies single instances and arrays to the platform.
 */
package cn.valmevik.sayingwrod.view.bean.template;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TemplateExtraBean implements Parcelable, Serializable {

    public TemplateExtraBean() {
    }

    protected TemplateExtraBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateExtraBean> CREATOR = new Creator<TemplateExtraBean>() {
        @Override
        public TemplateExtraBean createFromParcel(Parcel in) {
            return new TemplateExtraBean(in);
        }

        @Override
        public TemplateExtraBean[] newArray(int size) {
            return new TemplateExtraBean[size];
        }
    };
}

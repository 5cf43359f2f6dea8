/*
 * Holds four strings named template, create, mine and dynamic, and carries them as a Parcelable or
 * Serializable. MainActionCombinBean holds one of these as its corner field.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MainTabActionCombinBean implements Parcelable, Serializable {
    /**
     * Found by readParcelable in MainActionCombinBean and by the framework, and builds instances
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MainTabActionCombinBean> CREATOR = new ParcelableCreator();
    private String create;
    private String dynamic;
    private String mine;
    private String template;

    private static class ParcelableCreator implements Parcelable.Creator<MainTabActionCombinBean> {
        @Override // android.os.Parcelable.Creator
        public MainTabActionCombinBean createFromParcel(Parcel parcel) {
            return new MainTabActionCombinBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MainTabActionCombinBean[] newArray(int size) {
            return new MainTabActionCombinBean[size];
        }
    }

    /**
     * Reads the strings in the order template, create, mine, dynamic, which writeToParcel also
     * uses. All four are strings, so an order mismatch would not fail; it would quietly put values
     * into the wrong fields.
     */
    protected MainTabActionCombinBean(Parcel parcel) {
        this.template = parcel.readString();
        this.create = parcel.readString();
        this.mine = parcel.readString();
        this.dynamic = parcel.readString();
    }

    /**
     * Returns 0 since only strings are written.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getTemplate() {
        return this.template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getCreate() {
        return this.create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getMine() {
        return this.mine;
    }

    public void setMine(String mine) {
        this.mine = mine;
    }

    public String getDynamic() {
        return this.dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.template);
        parcel.writeString(this.create);
        parcel.writeString(this.mine);
        parcel.writeString(this.dynamic);
    }

    /**
     * Each value is quoted, so a null field prints as 'null'.
     */
    public String toString() {
        return "MainTabActionCombinBean{template='" + this.template + "', create='" + this.create + "', mine='" + this.mine + "', dynamic='" + this.dynamic + "'}";
    }
}

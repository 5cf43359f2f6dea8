/*
 * Holds one action entry: name, thumbnail and corner images, link type and URL, sort order,
 * enabled flag and content. It exposes these to MainFunctionJumpDispatcher through the
 * MainFunctionDispachModelBehavior interface, whose getters map onto the link fields. The object
 * moves between components as a Parcelable or through Java serialization.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.valmevik.sayingwrod.ui.model.MainFunctionJumpDispatcher;

import java.io.Serializable;

public class MainActionBean implements Parcelable, Serializable, MainFunctionJumpDispatcher.MainFunctionDispachModelBehavior {
    /**
     * MainActionCombinBean also uses this CREATOR to rebuild its lists through
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<MainActionBean> CREATOR = new ParcelableCreator();
    private String angleimage;
    private String content;
    private int enabled;
    private int id;
    private int linktype;
    private String linkurl;
    private String name;
    private int sort;
    private String thumbimages;

    private static class ParcelableCreator implements Parcelable.Creator<MainActionBean> {
        @Override // android.os.Parcelable.Creator
        public MainActionBean createFromParcel(Parcel parcel) {
            return new MainActionBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MainActionBean[] newArray(int size) {
            return new MainActionBean[size];
        }
    }

    /**
     * Sets six fields. Sort and enabled stay 0 and content stays null until their setters run.
     */
    public MainActionBean(int id, String name, String thumbimages, String angleimage, String linkurl, int linktype) {
        this.id = id;
        this.name = name;
        this.thumbimages = thumbimages;
        this.angleimage = angleimage;
        this.linktype = linktype;
        this.linkurl = linkurl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Returns 0 whatever the id field holds; the entry's own id is only available through getId.
     */
    public int getFunctionId() {
        return 0;
    }

    /**
     * The interface's type and URL come straight from linktype and linkurl, so changing those
     * fields changes what the dispatcher receives.
     */
    public int getFunctionType() {
        return getLinktype();
    }

    public String getFunctionUrl() {
        return getLinkurl();
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbimages() {
        return this.thumbimages;
    }

    public String toString() {
        return "MainActionBean{id=" + this.id + ", name='" + this.name + "', thumbimages='" + this.thumbimages + "', angleimage='" + this.angleimage + "', linkurl='" + this.linkurl + "', linktype=" + this.linktype + ", sort=" + this.sort + ", enabled=" + this.enabled + ", content='" + this.content + "'}";
    }

    public void setThumbimages(String thumbimages) {
        this.thumbimages = thumbimages;
    }

    public String getAngleimage() {
        return this.angleimage;
    }

    public void setAngleimage(String angleimage) {
        this.angleimage = angleimage;
    }

    public String getLinkurl() {
        return this.linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getLinktype() {
        return this.linktype;
    }

    public void setLinktype(int linktype) {
        this.linktype = linktype;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getEnabled() {
        return this.enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads nine values in the order writeToParcel writes them: id, name, thumbimages, angleimage,
     * linkurl, linktype, sort, enabled, content. Both sides must change together, or every later
     * field is read from the wrong bytes.
     */
    protected MainActionBean(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.thumbimages = parcel.readString();
        this.angleimage = parcel.readString();
        this.linkurl = parcel.readString();
        this.linktype = parcel.readInt();
        this.sort = parcel.readInt();
        this.enabled = parcel.readInt();
        this.content = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings are written with writeString, so a null field reads back as null rather than as
        // an empty string.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.thumbimages);
        parcel.writeString(this.angleimage);
        parcel.writeString(this.linkurl);
        parcel.writeInt(this.linktype);
        parcel.writeInt(this.sort);
        parcel.writeInt(this.enabled);
        parcel.writeString(this.content);
    }
}

/*
 * Carries boolean switches for several dialogs, read and written through plain getters and
 * setters. The object moves between components as a Parcelable or through Java serialization. Each
 * flag that goes through a Parcel is packed into one byte, and the constructor that reads a Parcel
 * must consume the bytes in the same sequence that writeToParcel produces them.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DialogAdConfigBean implements Parcelable, Serializable {
    /**
     * Rebuilds instances through the protected Parcel constructor, and newArray lets the framework
     * allocate typed arrays of this class.
     */
    public static final Parcelable.Creator<DialogAdConfigBean> CREATOR = new ParcelableCreator();
    /**
     * Fields default to false under Java rules, so a flag the sender never set reads as off.
     */
    private boolean dialog_confirm;
    private boolean dialog_error_confirm;
    private boolean dialog_loading;
    private boolean dialog_normal_channel_savedialog_ad;
    private boolean dialog_update;
    private boolean dialog_vip_save;
    private boolean dialog_vipcombo_update;

    private static class ParcelableCreator implements Parcelable.Creator<DialogAdConfigBean> {
        @Override // android.os.Parcelable.Creator
        public DialogAdConfigBean createFromParcel(Parcel parcel) {
            return new DialogAdConfigBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DialogAdConfigBean[] newArray(int size) {
            return new DialogAdConfigBean[size];
        }
    }

    /**
     * Reads six bytes in the order update, vipcombo_update, vip_save, confirm, error_confirm,
     * loading. Any value other than 0 becomes true, so a byte of 2 still reads as true.
     */
    protected DialogAdConfigBean(Parcel parcel) {
        this.dialog_update = parcel.readByte() != 0;
        this.dialog_vipcombo_update = parcel.readByte() != 0;
        this.dialog_vip_save = parcel.readByte() != 0;
        this.dialog_confirm = parcel.readByte() != 0;
        this.dialog_error_confirm = parcel.readByte() != 0;
        this.dialog_loading = parcel.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean isDialog_confirm() {
        return this.dialog_confirm;
    }

    public boolean isDialog_error_confirm() {
        return this.dialog_error_confirm;
    }

    public boolean isDialog_loading() {
        return this.dialog_loading;
    }

    public boolean isDialog_normal_channel_savedialog_ad() {
        return this.dialog_normal_channel_savedialog_ad;
    }

    public boolean isDialog_update() {
        return this.dialog_update;
    }

    public boolean isDialog_vip_save() {
        return this.dialog_vip_save;
    }

    public boolean isDialog_vipcombo_update() {
        return this.dialog_vipcombo_update;
    }

    public void setDialog_confirm(boolean dialog_confirm) {
        this.dialog_confirm = dialog_confirm;
    }

    public void setDialog_error_confirm(boolean dialog_error_confirm) {
        this.dialog_error_confirm = dialog_error_confirm;
    }

    public void setDialog_loading(boolean dialog_loading) {
        this.dialog_loading = dialog_loading;
    }

    public void setDialog_normal_channel_savedialog_ad(boolean dialog_normal_channel_savedialog_ad) {
        this.dialog_normal_channel_savedialog_ad = dialog_normal_channel_savedialog_ad;
    }

    public void setDialog_update(boolean dialog_update) {
        this.dialog_update = dialog_update;
    }

    public void setDialog_vip_save(boolean dialog_vip_save) {
        this.dialog_vip_save = dialog_vip_save;
    }

    public void setDialog_vipcombo_update(boolean dialog_vipcombo_update) {
        this.dialog_vipcombo_update = dialog_vipcombo_update;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.dialog_update ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.dialog_vipcombo_update ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.dialog_vip_save ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.dialog_confirm ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.dialog_error_confirm ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.dialog_loading ? (byte) 1 : (byte) 0);
    }
}

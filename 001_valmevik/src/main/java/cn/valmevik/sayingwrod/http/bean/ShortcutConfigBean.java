/*
 * Holds a name plus the title, message and button text for a dialog, and can travel either through
 * Java serialisation or as an Android Parcel. The Parcel constructor and writeToParcel handle the
 * four strings in one shared order: name, title, content, button title.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ShortcutConfigBean implements Serializable, Parcelable{
    private String name;
    private String dialogTitle;
    private String dialogContent;
    private String dialogBtnTitle;

    /**
     * Reads the strings in the order writeToParcel writes them; swapping two reads would put, for
     * example, the dialog content into the title.
     */
    protected ShortcutConfigBean(Parcel in) {
        name = in.readString();
        dialogTitle = in.readString();
        dialogContent = in.readString();
        dialogBtnTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(dialogTitle);
        dest.writeString(dialogContent);
        dest.writeString(dialogBtnTitle);
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; it is the only
     * path to the protected constructor shown here.
     */
    public static final Creator<ShortcutConfigBean> CREATOR = new Creator<ShortcutConfigBean>() {
        @Override
        public ShortcutConfigBean createFromParcel(Parcel in) {
            return new ShortcutConfigBean(in);
        }

        @Override
        public ShortcutConfigBean[] newArray(int size) {
            return new ShortcutConfigBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDialogBtnTitle() {
        return dialogBtnTitle;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogBtnTitle(String dialogBtnTitle) {
        this.dialogBtnTitle = dialogBtnTitle;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

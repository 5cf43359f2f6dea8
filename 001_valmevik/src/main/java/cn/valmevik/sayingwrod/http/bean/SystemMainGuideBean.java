/*
 * Holds a guide entry of an audit flag, a button title and a link, and moves it through Android
 * Parcels as one byte followed by two Strings. The getters and setters are plain field access.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMainGuideBean implements Parcelable {

    /**
     * After a parcel round trip this is true for any nonzero byte, though writeToParcel itself
     * writes only 1 or 0.
     */
    private boolean audit;
    private String btnTitle;
    private String link;

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getLink() {
        return link;
    }

    public boolean isAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Reads audit, btnTitle, link in that order, matching writeToParcel. Any nonzero byte
     * reads as true.
     */
    protected SystemMainGuideBean(Parcel in) {
        this.audit = in.readByte() != 0;
        this.btnTitle = in.readString();
        this.link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must stay in step with the constructor.
        dest.writeByte((byte) (this.audit ? 1 : 0));
        // btnTitle goes before link, and the constructor reads them in that same order.
        dest.writeString(this.btnTitle);
        dest.writeString(this.link);
    }

    /**
     * Android looks up this static field to rebuild the bean, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<SystemMainGuideBean> CREATOR = new Creator<SystemMainGuideBean>() {
        @Override
        public SystemMainGuideBean createFromParcel(Parcel source) {
            return new SystemMainGuideBean(source);
        }

        @Override
        public SystemMainGuideBean[] newArray(int size) {
            return new SystemMainGuideBean[size];
        }
    };
}

package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemSignInBean implements Parcelable {

    private boolean audit;
    private String link;

    /**
     * Reads audit as a byte, where nonzero means true, and then link. This must match the write
     * order in writeToParcel.
     */
    protected SystemSignInBean(Parcel in) {
        audit = in.readByte() != 0;
        link = in.readString();
    }

    public static final Creator<SystemSignInBean> CREATOR = new Creator<SystemSignInBean>() {
        @Override
        public SystemSignInBean createFromParcel(Parcel in) {
            return new SystemSignInBean(in);
        }

        @Override
        public SystemSignInBean[] newArray(int size) {
            return new SystemSignInBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is the parcel format. Keep it in step with the constructor.
        dest.writeByte((byte) (audit ? 1 : 0));
        dest.writeString(link);
    }

    public boolean isAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

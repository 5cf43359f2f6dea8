/*
 * Holds an audit-mode record and moves it across Android Parcels. The record has a channel, an
 * on/off flag, an id, a link, an icon, three ad flags, an export title and a list of per-version
 * entries. Each nested Version holds its own name, code and audit flag and parcels itself, so the
 * outer writeToParcel hands the list to writeTypedList and the constructor rebuilds it through
 * Version.CREATOR. The getters and setters are plain field access, and no method here reads one
 * field to compute another.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable form of this bean. The Parcel constructor and writeToParcel must handle fields
 * in the same order and with the same encoding. A reordered or retyped field moves every value
 * after it into the wrong member.
 */
public class SystemAuditModeBean implements Parcelable {

    private String channel;
    private boolean audit_on;
    private int id;
    /**
     * May be null, and each element is parceled through its own Version.writeToParcel in list
     * order.
     */
    private List<Version> version;
    private String link;
    private String icon;
    private boolean needShowTemplateUnLockAd;
    private boolean pureAd;
    private boolean memberAd;
    private String exportTitle;

    public String getExportTitle() {
        return exportTitle;
    }

    public void setExportTitle(String exportTitle) {
        this.exportTitle = exportTitle;
    }

    public void setPureAd(boolean pureAd) {
        this.pureAd = pureAd;
    }

    public boolean isPureAd() {
        return pureAd;
    }

    public void setMemberAd(boolean memberAd) {
        this.memberAd = memberAd;
    }

    public boolean isMemberAd() {
        return memberAd;
    }

    public boolean isNeedShowTemplateUnLockAd() {
        return needShowTemplateUnLockAd;
    }

    public void setNeedShowTemplateUnLockAd(boolean needShowTemplateUnLockAd) {
        this.needShowTemplateUnLockAd = needShowTemplateUnLockAd;
    }

    public List<Version> getVersion() {
        return version;
    }

    public void setVersion(List<Version> version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isAudit_on() {
        return audit_on;
    }

    public void setAudit_on(boolean audit_on) {
        this.audit_on = audit_on;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * One per-version entry of the list. Its audit flag is a separate field from the outer
     * audit_on, and nothing here links the two.
     */
    public static class Version implements Parcelable {

        private String versionName;
        private int versionCode;
        private boolean audit_on;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isAudit_on() {
            return audit_on;
        }

        public void setAudit_on(boolean audit_on) {
            this.audit_on = audit_on;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public String toString() {
            // Prints all three fields, e.g. name "x", code 3 and flag true give
            // Version{versionName='x', versionCode=3, audit_on=true}.
            return "Version{" +
                    "versionName='" + versionName + '\'' +
                    ", versionCode=" + versionCode +
                    ", audit_on=" + audit_on +
                    '}';
        }

        /**
         * Reads in the order writeToParcel writes: name, code, then the flag as a byte.
         */
        protected Version(Parcel in) {
            versionName = in.readString();
            versionCode = in.readInt();
            // Any nonzero byte gives true. writeToParcel emits only 1 or 0.
            audit_on = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.versionName);
            dest.writeInt(this.versionCode);
            dest.writeByte((byte) (this.audit_on ? 1 : 0));
        }

        /**
         * Android looks up this static field by name to rebuild a Version, and the outer
         * constructor passes it to createTypedArrayList.
         */
        public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
            @Override
            public Version createFromParcel(Parcel source) {
                return new Version(source);
            }

            @Override
            public Version[] newArray(int size) {
                // The new array starts filled with nulls, and the caller fills the slots.
                return new Version[size];
            }
        };
    }

    /**
     * Field-by-field mirror of writeToParcel: channel, audit byte, id, version list, link, icon,
     * three flag ints, then exportTitle.
     */
    protected SystemAuditModeBean(Parcel in) {
        this.channel = in.readString();
        // audit_on travels as a single byte, while the three ad flags below travel as ints. Each
        // read must use the same width as its write, or all later reads go wrong.
        this.audit_on = in.readByte() != 0;
        this.id = in.readInt();
        // Pairs with writeTypedList. A null list is written as -1 and comes back as null,
        // not as an empty list.
        this.version = in.createTypedArrayList(Version.CREATOR);
        this.link = in.readString();
        this.icon = in.readString();
        // Only exactly 1 reads as true. The writer emits 1 or 0.
        this.needShowTemplateUnLockAd = in.readInt() == 1;
        // The same exact-1 rule applies to pureAd and memberAd, so an int of 2 reads as false
        // here, while a byte of 2 for audit_on reads as true.
        this.pureAd = in.readInt() == 1;
        this.memberAd = in.readInt() == 1;
        this.exportTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channel);
        dest.writeByte((byte) (this.audit_on ? 1 : 0));
        dest.writeInt(this.id);
        // Writes the element count ahead of the elements, which tells the reader how many Versions
        // to build.
        dest.writeTypedList(this.version);
        dest.writeString(this.link);
        dest.writeString(this.icon);
        // Each of these three flags takes a full int, not a byte, and the constructor reads each
        // back with readInt at the same position.
        dest.writeInt(needShowTemplateUnLockAd ? 1 : 0);
        dest.writeInt(pureAd ? 1 : 0);
        dest.writeInt(memberAd ? 1 : 0);
        dest.writeString(this.exportTitle);
    }

    /**
     * Used whenever a SystemAuditModeBean is rebuilt from a Parcel. It delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<SystemAuditModeBean> CREATOR = new Creator<SystemAuditModeBean>() {
        @Override
        public SystemAuditModeBean createFromParcel(Parcel source) {
            return new SystemAuditModeBean(source);
        }

        @Override
        public SystemAuditModeBean[] newArray(int size) {
            return new SystemAuditModeBean[size];
        }
    };
}

/*
 * Describes one book template: its remote links, its local download state, whether it is selected,
 * and an optional parsed model. It passes between components either as a Parcelable or through
 * Java serialization. Two negative ids mark special entries: -1 is the clear template, which
 * always counts as downloaded, and -2 is the custom one. The Parcel constructor and writeToParcel
 * must handle the fields in the same sequence.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.valmevik.sayingwrod.bean.BookModelBean;

import java.io.Serializable;

public class BookTemplateBean implements Parcelable, Serializable {
    /**
     * Parcel.readParcelable and the typed-list reads look up CREATOR to rebuild instances, and it
     * hands the work to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BookTemplateBean> CREATOR = new ParcelableCreator();
    /**
     * Sentinel ids. isCustom compares against the literal -2 rather than TEMPLATE_FREE.
     */
    public static final int TEMPLATE_CLEAR = -1;
    public static final int TEMPLATE_FREE = -2;
    private String background;
    private String bgMusicPath;
    private int enabled;
    private String file_url;
    private boolean downloaded;
    private boolean selected;
    private String link;
    private String localPath;
    private String thumb;
    private String title;
    /**
     * A server int flag. Only the value 1 counts in isVip, so 0, 2 or any other number reads as
     * not VIP.
     */
    private int is_vip = 0;
    private int id = 0;
    private int sort = 0;
    /**
     * May stay null. writeParcelable then writes a null marker, and readParcelable returns null on
     * the other side.
     */
    private BookModelBean jsonBean = null;

    private static class ParcelableCreator implements Parcelable.Creator<BookTemplateBean> {
        @Override // android.os.Parcelable.Creator
        public BookTemplateBean createFromParcel(Parcel parcel) {
            return new BookTemplateBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BookTemplateBean[] newArray(int size) {
            return new BookTemplateBean[size];
        }
    }

    public BookTemplateBean() {
        this.selected = false;
        this.localPath = null;
        this.downloaded = false;
    }

    /**
     * The three defaults are set first and then overwritten by the arguments, which gives the same
     * result as assigning the arguments directly. Title, links and the numeric fields stay null or
     * 0.
     */
    public BookTemplateBean(int id, String localPath, boolean selected) {
        this.selected = false;
        this.localPath = null;
        this.downloaded = false;
        this.id = id;
        this.localPath = localPath;
        this.selected = selected;
    }

    public boolean isVip() {
        return this.is_vip == 1;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getEnabled() {
        return this.enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getFileUrl() {
        return this.file_url;
    }

    public void setFileUrl(String fileUrl) {
        this.file_url = fileUrl;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isDownloaded() {
        // The "clear" template needs no download
        if (this.id == TEMPLATE_CLEAR) {
            return true;
        }
        // For every other id, including -2, the stored flag decides. With id -1 the flag is
        // ignored, even after setDownloaded(false).
        return this.downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BookModelBean getJsonBean() {
        return this.jsonBean;
    }

    public void setJsonBean(BookModelBean jsonBean) {
        this.jsonBean = jsonBean;
    }

    /**
     * Reads 14 values in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later read, so jsonBean, for example, would
     * be read from another field's bytes.
     */
    protected BookTemplateBean(Parcel parcel) {
        this.selected = false;
        this.localPath = null;
        this.downloaded = false;
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.link = parcel.readString();
        this.file_url = parcel.readString();
        this.thumb = parcel.readString();
        this.enabled = parcel.readInt();
        this.sort = parcel.readInt();
        this.selected = parcel.readByte() != 0;
        this.localPath = parcel.readString();
        this.downloaded = parcel.readByte() != 0;
        // Passing BookModelBean's class loader lets the nested parcelable's class be resolved
        // during unmarshalling.
        this.jsonBean = parcel.readParcelable(BookModelBean.class.getClassLoader());
        this.background = parcel.readString();
        this.bgMusicPath = parcel.readString();
        this.is_vip = parcel.readInt();
    }

    public String getBackground() {
        return this.background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBgMusicPath() {
        return this.bgMusicPath;
    }

    public void setBgMusicPath(String bgMusicPath) {
        this.bgMusicPath = bgMusicPath;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.link);
        parcel.writeString(this.file_url);
        parcel.writeString(this.thumb);
        parcel.writeInt(this.enabled);
        parcel.writeInt(this.sort);
        // Booleans travel as one byte, 1 or 0, and the constructor reads them back as "not zero".
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.localPath);
        parcel.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.jsonBean, flags);
        parcel.writeString(this.background);
        parcel.writeString(this.bgMusicPath);
        parcel.writeInt(this.is_vip);
    }

    /**
     * Covers only id, title, link, file_url, thumb, enabled, sort and is_vip. Local state such as
     * localPath, selected, downloaded, background, bgMusicPath and jsonBean is left out.
     */
    public String toString() {
        return "TitleTemplateBean{id=" + this.id + ", title='" + this.title + "', link='" + this.link + "', file_url='" + this.file_url + "', thumb='" + this.thumb + "', enabled=" + this.enabled + ", sort=" + this.sort + ", is_vip=" + this.is_vip + '}';
    }

    public boolean isClear() {
        return this.id == TEMPLATE_CLEAR;
    }

    public boolean isCustom() {
        return this.id == -2;
    }
}

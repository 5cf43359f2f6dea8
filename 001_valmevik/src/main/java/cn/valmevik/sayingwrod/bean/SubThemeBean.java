/*
 * List item for one theme. It holds an id, a title, link and thumbnail strings and an integer
 * enabled value, plus local state: selected, downloaded and cleared flags and local and zip paths.
 * Unlike most beans in this package, it does not implement Serializable.
 */
package cn.valmevik.sayingwrod.bean;

public class SubThemeBean {

    private int id;
    private String title;
    /**
     * linkfile and thumbfile are exposed as getLink/setLink and getThumb/setThumb, so getter-based
     * property mapping sees link and thumb rather than the field names.
     */
    private String linkfile;
    private String thumbfile;
    /**
     * Held as an int rather than a boolean; this class gives no meaning to particular values.
     */
    private int enabled;
    /**
     * The setters for the is-prefixed flags drop the prefix: setSelect, setDownloaded and
     * setClear.
     */
    private boolean isSelect;
    private String localPath;
    private boolean isDownloaded;
    private String zipPath;
    private boolean isClear;

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return linkfile;
    }

    public void setLink(String linkfile) {
        this.linkfile = linkfile;
    }

    public String getThumb() {
        return thumbfile;
    }

    public void setThumb(String thumbfile) {
        this.thumbfile = thumbfile;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }
}

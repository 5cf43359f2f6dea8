/*
 * Holds one bubble resource: its id, name, thumbnail, link file and local path; flags for
 * download, selection and clear state; and, for each of four corners, an image plus two companion
 * strings ending in _ck and _site. Every value is a plain field behind a getter and setter.
 * Nothing is computed or validated, so consumers must handle null corner strings and a null
 * localPath themselves.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the ID is computed from the class shape. Adding or
 * removing members changes it and stops earlier serialized instances from being read back.
 */
public class BubbleBean implements Serializable {

    private int id;
    private String name;
    private String thumbimage;
    private String linkfile;
    /**
     * localPath starts as null and changes only through its setter. isDownloaded is a separate
     * flag, so the two stay consistent only if callers update both.
     */
    private String localPath;
    /**
     * The boolean flags default to false. Their getters keep the "is" prefix while the setters
     * drop it (setDownloaded, setSelect, setClear), which gives bean properties named downloaded,
     * select and clear.
     */
    private boolean isDownloaded;
    private boolean isSelect;
    private boolean isClear;

    /**
     * Each corner uses the same three-field pattern. The corners appear in the order left-top,
     * right-top, right-bottom, left-bottom, which runs clockwise from top-left. The corners are
     * independent of one another, and any of them may remain null.
     */
    private String left_topimage;
    private String left_top_ck;
    private String left_top_site;


    private String right_topimage;
    private String right_top_ck;
    private String right_top_site;

    private String right_bottomimage;
    private String right_bottom_ck;
    private String right_bottom_site;


    private String left_bottomimage;
    private String left_bottom_ck;
    private String left_bottom_site;


    /**
     * Every accessor below only reads or writes its field, with no side effects.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public void setThumbimage(String thumbimage) {
        this.thumbimage = thumbimage;
    }

    public String getLinkfile() {
        return linkfile;
    }

    public void setLinkfile(String linkfile) {
        this.linkfile = linkfile;
    }

    public String getLeft_topimage() {
        return left_topimage;
    }

    public void setLeft_topimage(String left_topimage) {
        this.left_topimage = left_topimage;
    }

    public String getLeft_top_ck() {
        return left_top_ck;
    }

    public void setLeft_top_ck(String left_top_ck) {
        this.left_top_ck = left_top_ck;
    }

    public String getLeft_top_site() {
        return left_top_site;
    }

    public void setLeft_top_site(String left_top_site) {
        this.left_top_site = left_top_site;
    }

    public String getRight_topimage() {
        return right_topimage;
    }

    public void setRight_topimage(String right_topimage) {
        this.right_topimage = right_topimage;
    }

    public String getRight_top_ck() {
        return right_top_ck;
    }

    public void setRight_top_ck(String right_top_ck) {
        this.right_top_ck = right_top_ck;
    }

    public String getRight_top_site() {
        return right_top_site;
    }

    public void setRight_top_site(String right_top_site) {
        this.right_top_site = right_top_site;
    }

    public String getRight_bottomimage() {
        return right_bottomimage;
    }

    public void setRight_bottomimage(String right_bottomimage) {
        this.right_bottomimage = right_bottomimage;
    }

    public String getRight_bottom_ck() {
        return right_bottom_ck;
    }

    public void setRight_bottom_ck(String right_bottom_ck) {
        this.right_bottom_ck = right_bottom_ck;
    }

    public String getRight_bottom_site() {
        return right_bottom_site;
    }

    public void setRight_bottom_site(String right_bottom_site) {
        this.right_bottom_site = right_bottom_site;
    }

    public String getLeft_bottomimage() {
        return left_bottomimage;
    }

    public void setLeft_bottomimage(String left_bottomimage) {
        this.left_bottomimage = left_bottomimage;
    }

    public String getLeft_bottom_ck() {
        return left_bottom_ck;
    }

    public void setLeft_bottom_ck(String left_bottom_ck) {
        this.left_bottom_ck = left_bottom_ck;
    }

    public String getLeft_bottom_site() {
        return left_bottom_site;
    }

    public void setLeft_bottom_site(String left_bottom_site) {
        this.left_bottom_site = left_bottom_site;
    }
}

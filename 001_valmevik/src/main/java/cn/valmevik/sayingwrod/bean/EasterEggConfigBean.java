/*
 * Describes one easter-egg item: id, name, thumbnail and link file, plus two local paths that
 * callers fill in separately. All values are plain fields behind getters and setters, and the
 * class is Serializable with a computed version ID.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class EasterEggConfigBean implements Serializable {

    private int id;
    private String name;
    private String thumbimage;
    private String linkfile;
    /**
     * localPath and unZipDirectoryPath are independent fields; nothing here keeps them consistent
     * with each other or with linkfile.
     */
    private String localPath;
    private String unZipDirectoryPath;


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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUnZipDirectoryPath() {
        return unZipDirectoryPath;
    }

    public void setUnZipDirectoryPath(String unZipDirectoryPath) {
        this.unZipDirectoryPath = unZipDirectoryPath;
    }
}

/*
 * Describes one filter package by name, ch, zip path, unzip folder, thumbnail path and source
 * type. All values are public fields set once through the constructor.
 */
package cn.valmevik.sayingwrod.bean;

public class FilterResource {
    public String zipPath;
    public String unzipFolder;
    public String name;
    public String ch;
    //1 本地 2 http网络图片文件夹
    public int type;
    public String thumbPath;

    /**
     * The arguments follow a different order from the fields, and five of them are Strings, so
     * swapping two compiles without error.
     */
    public FilterResource(String name, String ch, String zipPath, int type, String unzipFolder, String thumbPath) {
        this.name = name;
        this.ch = ch;
        this.zipPath = zipPath;
        this.type = type;
        this.unzipFolder = unzipFolder;
        this.thumbPath = thumbPath;
    }
}

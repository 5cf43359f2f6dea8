/*
 * Pairs a text to dub with its output path; MySyntherizer's batch calls read only the content,
 * replacing a null or empty one with an empty string.
 */
package cn.valmevik.bdtts;

/**
 * One text to dub and the file its audio is written to.
 */
public class DubMusicBean {
    private String content;
    private String localPath;

    public DubMusicBean(String content, String localPath) {
        this.content = content;
        this.localPath = localPath;
    }

    public String getContent() {
        return content;
    }

    public String getLocalPath() {
        return localPath;
    }
}

/*
 * Serializable template entry. getCompress reads its compress field, while the local path and the
 * download flag are only written here, through their setters.
 */
package cn.valmevik.sayingwrod.bean.video;

import java.io.Serializable;

public class VideoTemplateItem implements Serializable {
    //模板压缩包地址
    private String compress;
    private String localPath;
    private boolean isDownload;

    public String getCompress() {
        return compress;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }
}

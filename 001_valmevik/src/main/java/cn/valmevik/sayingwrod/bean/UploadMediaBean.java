/*
 * Describes one media item through picking and cropping: its path and name, size, duration, md5, a
 * destination type, crop and cut ranges, and flags for dubbing, subtitle recognition and direct
 * editing. getCompletePath joins mediaPath and mediaName into one file path and writes the
 * normalised parts back into both fields, and isExist checks that joined path on disk. The crop
 * limits default to a 3 s minimum and a 5 min maximum in milliseconds, and setters can change
 * them.
 */
package cn.valmevik.sayingwrod.bean;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class UploadMediaBean implements Serializable {

    private String mediaPath;//未剪辑完成之前表示原始文件的地址 剪辑之后表示生成的剪辑文件的地址
    private String mediaName;//未剪辑完成之前表示原始文件的名称 剪辑之后表示生成的剪辑文件名称
    private long fileLength;//未剪辑完成之前表示原始文件的大小 剪辑之后表示生成剪辑文件大小
    private long fileDuration;//未剪辑完成之前表示原始文件实际时长 剪辑之后变秒生成剪辑文件
    private String md5;
    private int destination = 2;//背景类型：1-图片，2-视频，3-库存图

    private long AlbumID;

    /**
     * Crop start, end and duration are stored independently: setting start and end does not update
     * cropDuration, so callers must keep all three consistent.
     */
    private long cropStartTime;//剪辑开始时间
    private long cropEndTime;//剪辑结束时间
    private long cropDuration;//剪辑时长
    /**
     * 5 * 60 * 1000 = 300000 ms. The product is computed as an int and widened to long, well
     * within range.
     */
    private long maxCropMill = 5 * 60 * 1000;//剪辑最大5分钟
    /**
     * 3 * 1000 = 3000 ms.
     */
    private long minCropMill = 3 * 1000;//剪辑最小

    /**
     * The cut fields are separate from the crop fields and are not derived from them.
     */
    private long cutStart;//快剪开始时间
    private long cutDuration;//快剪时长

    /**
     * Both flags are off by default and are only changed through their setters.
     */
    private boolean needAudio = false; //是否需要配音
    private boolean needRecSubtitle = false; //是否需要识别字幕
    private String fromVideoPath; // 来源视频的地址

    public void setFromVideoPath(String fromVideoPath) {
        this.fromVideoPath = fromVideoPath;
    }

    public String getFromVideoPath() {
        return fromVideoPath;
    }

    /**
     * 点击其他按钮是否需要直接用特效编辑页面
     */

    private boolean needEditDirect = false;

    public boolean isNeedEditDirect() {
        return needEditDirect;
    }

    public void setNeedEditDirect(boolean needEditDirect) {
        this.needEditDirect = needEditDirect;
    }

    public void setNeedAudio(boolean needAudio) {
        this.needAudio = needAudio;
    }

    public void setNeedRecSubtitle(boolean needRecSubtitle) {
        this.needRecSubtitle = needRecSubtitle;
    }

    public boolean isNeedAudio() {
        return needAudio;
    }

    public boolean isNeedRecSubtitle() {
        return needRecSubtitle;
    }

    public void setMaxCropMill(long maxCropMill) {
        this.maxCropMill = maxCropMill;
    }

    public void setMinCropMill(long minCropMill) {
        this.minCropMill = minCropMill;
    }

    public long getMaxCropMill() {
        return maxCropMill;
    }

    public long getMinCropMill() {
        return minCropMill;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public int getDestination() {
        return destination;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public long getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setAlbumID(long albumID) {
        AlbumID = albumID;
    }

    public long getAlbumID() {
        return AlbumID;
    }

    public long getCropStartTime() {
        return cropStartTime;
    }

    public void setCropStartTime(long cropStartTime) {
        this.cropStartTime = cropStartTime;
    }

    public long getCropEndTime() {
        return cropEndTime;
    }

    public void setCropEndTime(long cropEndTime) {
        this.cropEndTime = cropEndTime;
    }

    /**
     * Goes through getCompletePath, so this check can also rewrite mediaPath and mediaName as a
     * side effect.
     */
    public boolean isExist() {
        return new File(getCompletePath()).exists();
    }

    public long getCutStart() {
        return cutStart;
    }

    public void setCutStart(long cutStart) {
        this.cutStart = cutStart;
    }

    public long getCutDuration() {
        return cutDuration;
    }

    public void setCutDuration(long cutDuration) {
        this.cutDuration = cutDuration;
    }

    public long getCropDuration() {
        return cropDuration;
    }

    public void setCropDuration(long cropDuration) {
        this.cropDuration = cropDuration;
    }

    /**
     * Returns an empty string when either part is null or empty, without changing either field.
     */
    public String getCompletePath() {
        if (TextUtils.isEmpty(mediaPath) || TextUtils.isEmpty(mediaName)) {
            return "";
        }
        // Stores the separator back into mediaPath, so later calls see the changed field. For
        // example, mediaPath "/a/b" with name "c.mp4" leaves mediaPath as "/a/b/".
        if (!mediaPath.endsWith(File.separator)) {
            mediaPath += File.separator;
        }
        // Strips only one leading separator and stores the result: "/c.mp4" becomes "c.mp4", but
        // "//c.mp4" becomes "/c.mp4", which yields "/a/b//c.mp4".
        if (mediaName.startsWith(File.separator)) {
            mediaName = mediaName.substring(1);
        }
        return mediaPath + mediaName;
    }

    /**
     * Lists only the path, name, size, duration, md5 and destination; the crop, cut and flag
     * fields are left out.
     */
    @Override
    public String toString() {
        return "UploadMediaBean{" +
                "mediaPath='" + mediaPath + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", fileLength=" + fileLength +
                ", fileDuration=" + fileDuration +
                ", md5='" + md5 + '\'' +
                ", destination=" + destination +
                '}';
    }
}

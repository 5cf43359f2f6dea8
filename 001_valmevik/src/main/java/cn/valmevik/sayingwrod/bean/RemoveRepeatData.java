package cn.valmevik.sayingwrod.bean;

/**
 * 去重后的数据
 */
public class RemoveRepeatData {

    /***
     * 原视频文件地址
     */
    public String originalPath;

    /***
     * 去重后的视频文件地址
     */
    public String resultPath;

    /***
     * 原视频文件md5
     */
    public String originalMd5;

    /***
     * 去重之后视频的md5
     */
    public String resultMd5;

}

/*
 * Plain public holder for a time, an index and crop start and end values; it has no constructor.
 */
package cn.valmevik.sayingwrod.bean.event;

public class KSongDurationEvent {
    public  long time;
    public int index;
    public long startCropTime;
    public long endCropTime;
}

/*
 * Carries an int type that is meant to be TYPE_MAKE or TYPE_SAVE; the constructor always
 * overwrites the default of 0.
 */
package cn.valmevik.sayingwrod.bean.event;

public class VideoTempEvent {

    public static final int TYPE_MAKE = 1;
    public static final int TYPE_SAVE = 2;

    public int type = 0;

    public VideoTempEvent(int type) {
        this.type = type;
    }
}

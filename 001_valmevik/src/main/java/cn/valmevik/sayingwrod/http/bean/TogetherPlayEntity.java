/*
 * Groups five lists, each created with a starting capacity of two, which they can grow past.
 * Getters hand out the live lists, so callers add and read entries in place. Nothing here keeps
 * the five lists the same length or checks that entries at one index belong together.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import cn.valmevik.sayingwrod.view.KSongVideoRectView;

import com.lansosdk.box.VideoLayer;

import java.util.ArrayList;
import java.util.List;

public class TogetherPlayEntity {

    List<KSongVideoRectView> rectViews = new ArrayList<>(2);

    List<VideoLayer> videoLayers = new ArrayList<>(2);

    List<Pair<RectF, PointF>> rectFS = new ArrayList<>(2);

    /**
     * Each pair holds two Integers. The getter for this list is named getScaleWidthAndHeight.
     */
    List<Pair<Integer, Integer>> scaleWidthAndHeights = new ArrayList<>(2);

    List<Float> scales = new ArrayList<>(2);


    public List<KSongVideoRectView> getRectViews() {
        return rectViews;
    }

    public List<VideoLayer> getVideoLayers() {
        return videoLayers;
    }

    public List<Pair<RectF, PointF>> getRectFS() {
        return rectFS;
    }

    public List<Pair<Integer, Integer>> getScaleWidthAndHeight() {
        return scaleWidthAndHeights;
    }


    public List<Float> getScales() {
        return scales;
    }
}

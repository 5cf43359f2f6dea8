/*
 * Holds seven lists, each presized for six entries, with layer objects, bitmaps, positions and
 * scale data. Each getter hands out the live list, so callers fill and change it in place and
 * every holder of this object sees the same contents. Nothing here keeps the lists the same length
 * or their indexes aligned.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import cn.valmevik.sayingwrod.view.KSongVideoRectView;

import com.lansosdk.box.BitmapLayer;
import com.lansosdk.box.VideoLayer;

import java.util.ArrayList;
import java.util.List;

public class OrderPlayEntity {
    //layers
    List<VideoLayer> videoLayers = new ArrayList<>(6);
    List<KSongVideoRectView> rectViews = new ArrayList<>(6);
    /**
     * A capacity of 6 only presizes the list; it still grows past six entries as usual.
     */
    List<Bitmap> bitmaps = new ArrayList<>(6);
    List<Pair<RectF, PointF>> rectFS = new ArrayList<>(6);
    List<BitmapLayer> bitmapLayers = new ArrayList<>(6);
    List<Float> scales = new ArrayList<>(6);
    List<Pair<Integer, Integer>> scaleWidthAndHeights = new ArrayList<>(6);

    public List<VideoLayer> getVideoLayers() {
        return videoLayers;
    }

    public List<KSongVideoRectView> getRectViews() {
        return rectViews;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public List<Pair<RectF, PointF>> getRectFS() {
        return rectFS;
    }

    public List<BitmapLayer> getBitmapLayers() {
        return bitmapLayers;
    }

    public List<Pair<Integer, Integer>> getScaleWidthAndHeight() {
        return scaleWidthAndHeights;
    }

    public List<Float> getScales() {
        return scales;
    }
}

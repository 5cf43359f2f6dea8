/*
 * Plain View with only the layout-inflation constructor, so XML layouts create it.
 */
package cn.valmevik.sayingwrod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Video rectangle of a karaoke layout.
 */
public class KSongVideoRectView extends View {

    public KSongVideoRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Plain View with only the layout-inflation constructor, so it is created from XML layouts.
 */
package cn.valmevik.sayingwrod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Audio wave drawn over the preview.
 */
public class AudioWaveView extends View {

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

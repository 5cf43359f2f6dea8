/*
 * FrameLayout with only the XML-inflation constructor, so layouts create it and its children are
 * stacked on one another.
 */
package cn.valmevik.sayingwrod.view.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the preview surface and its captions.
 */
public class SurfaceCaptionView extends FrameLayout {

    public SurfaceCaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Plain View with only the layout-inflation constructor, so XML layouts create it.
 */
package cn.valmevik.sayingwrod.view.gestureView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Touch view of a title layer.
 */
public class TitleTouchView2 extends View {

    public TitleTouchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.lansosdk.videoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the LanSong SDK's editing preview player view (a GL renderer). Here an empty FrameLayout. */
public class LSOEditPlayer extends FrameLayout {
    public LSOEditPlayer(Context context) {
        super(context);
    }

    public LSOEditPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LSOEditPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LSOEditPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

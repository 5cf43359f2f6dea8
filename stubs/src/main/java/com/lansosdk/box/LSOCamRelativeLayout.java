package com.lansosdk.box;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for the LanSong SDK's RelativeLayout whose drawing goes into a CompViewLayer. Here it draws as usual. */
public class LSOCamRelativeLayout extends RelativeLayout {
    private CompViewLayer viewLayer;

    public LSOCamRelativeLayout(Context context) {
        super(context);
    }

    public LSOCamRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewLayer(CompViewLayer layer) {
        viewLayer = layer;
    }

    public void unBindViewLayer() {
        viewLayer = null;
    }
}

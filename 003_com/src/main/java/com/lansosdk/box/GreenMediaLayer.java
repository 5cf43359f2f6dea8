/*
 * Sized from the MediaSource at construction. The context is set afterwards because the base
 * constructor takes only sizes, and type 12 tells this layer apart from the base layer's 0.
 */
package com.lansosdk.box;

import android.content.Context;

/** A green-screen video keyed while it plays; its layer type is 12. */
public class GreenMediaLayer extends LSOCamLayer {
    final MediaSource source;

    public GreenMediaLayer(Context context, MediaSource source) {
        super(source.getWidth(), source.getHeight());
        this.source = source;
        this.context = context;
    }

    @Override
    public int getLayerType() {
        return 12;
    }
}

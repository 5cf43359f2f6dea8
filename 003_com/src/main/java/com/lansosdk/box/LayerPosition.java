/*
 * Carries a layer and its wanted draw index to LayerGroup.setLayerPosition, which clamps the
 * index.
 */
package com.lansosdk.box;

/** A layer and the draw index it should move to. */
public class LayerPosition {
    final LSOCamLayer layer;
    final int position;

    public LayerPosition(LSOCamLayer layer, int position) {
        this.layer = layer;
        this.position = position;
    }
}

/*
 * A layer sized like the given asset, with the asset's path kept as cfgPath.
 */
package com.lansosdk.box;

/** A foreground MV video (colour plus alpha mask) layer. */
public class ForeVideoLayer extends LSOCamLayer {
    public final String cfgPath;

    public ForeVideoLayer(LSOMvAsset2 asset) {
        super(asset.width, asset.height);
        cfgPath = asset.getPath();
    }
}

package com.lansosdk.box;

/** Stand-in for the LanSong SDK's MV asset (a colour video plus its alpha-mask video); the colour video is probed. */
public class LSOMvAsset2 {
    public final int width;
    public final int height;
    private final String path;

    public LSOMvAsset2(String cfgPath, String alphaPath) throws Exception {
        MediaSource source = new MediaSource(cfgPath);
        if (!source.prepare() || !source.hasVideo()) {
            throw new Exception("LSOMvAsset2 error. not a video: " + cfgPath);
        }
        path = cfgPath;
        width = source.getWidth();
        height = source.getHeight();
    }

    public String getPath() {
        return path;
    }
}

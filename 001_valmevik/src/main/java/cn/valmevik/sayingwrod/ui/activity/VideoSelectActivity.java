/*
 * Video variant of MediaSelectActivity. It supplies the path filter and the result key that the
 * shared picking logic uses, and it keeps the requestCode and jump_direct extras read at start.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.ui.BaseVideoObjectActivity;
import cn.valmevik.sayingwrod.util.FileUtil;

/**
 * Video picker (extras "requestCode", "jump_direct"): hands the picked video back under "result_media".
 */
public class VideoSelectActivity extends MediaSelectActivity {
    private int requestCode;
    private boolean jumpDirect;

    @Override
    protected boolean accepts(String path) {
        // FileUtil.isVideoDocument alone decides which paths count as video here.
        return FileUtil.isVideoDocument(path);
    }

    @Override
    protected String resultKey() {
        // The key is BaseVideoObjectActivity's constant, so the sender and the reader share one
        // name for the picked media.
        return BaseVideoObjectActivity.RESULT_MEDIA_SELECT;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // -1 is passed for a missing requestCode; obtainData answers true either way.
        requestCode = getIntParams(savedInstanceState, "requestCode", -1);
        jumpDirect = getBooleanParams(savedInstanceState, "jump_direct", false);
        return true;
    }
}

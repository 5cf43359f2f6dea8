/*
 * Picker screen that reads its request code and three flags, each with a default.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Image picker (extras "request_type", "jump_direct", "need_video", "need_gif").
 */
public class ImageSelectActivity extends BaseActivity<BasePresenter> {
    private int requestType;
    private boolean jumpDirect;
    private boolean needVideo;
    private boolean needGif;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // The defaults for missing parameters are -1 for the request type, false for jump_direct,
        // and true for both video and GIF; the result is always true.
        requestType = getIntParams(savedInstanceState, "request_type", -1);
        jumpDirect = getBooleanParams(savedInstanceState, "jump_direct", false);
        needVideo = getBooleanParams(savedInstanceState, "need_video", true);
        needGif = getBooleanParams(savedInstanceState, "need_gif", true);
        return true;
    }
}

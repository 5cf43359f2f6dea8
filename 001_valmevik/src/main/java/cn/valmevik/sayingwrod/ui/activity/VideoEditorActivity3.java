/*
 * Editor screen that takes a list of UploadMediaBean from the intent extra "video" and accepts the
 * start only when that list has entries.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.bean.UploadMediaBean;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Video editor (extra "video").
 */
public class VideoEditorActivity3 extends BaseActivity<BasePresenter> {
    private ArrayList<UploadMediaBean> videos;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * getSerializableExtra returns Serializable, so the cast to the generic list is unchecked; an
     * element of another type would fail only when it is read.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        videos = (ArrayList<UploadMediaBean>) getIntent().getSerializableExtra("video");
        // An empty list is refused just like a missing one, so only a list with at least one entry
        // passes.
        return videos != null && !videos.isEmpty();
    }
}

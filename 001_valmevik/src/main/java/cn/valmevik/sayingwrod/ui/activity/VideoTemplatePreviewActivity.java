/*
 * Preview screen whose input comes from the EventBus sticky VideoTemplatePreviewEvent and not from
 * the intent, so the caller must post that event sticky before starting this screen.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.bean.event.VideoTemplatePreviewEvent;
import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Video template preview (reads the sticky VideoTemplatePreviewEvent).
 */
public class VideoTemplatePreviewActivity extends BaseActivity<BasePresenter> {
    private VideoTemplatePreviewEvent previewEvent;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        // getStickyEvent reads the event without removing it, so it stays there for later readers
        // until someone removes it; with no event posted, the result is null and the start fails.
        previewEvent = EventBus.getDefault().getStickyEvent(VideoTemplatePreviewEvent.class);
        return previewEvent != null;
    }
}

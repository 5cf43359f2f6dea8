/*
 * Shows a single page in a WebView built in code. obtainData checks the address from EXTRA_KEY,
 * and onViewCreated sets the WebView as the whole content and loads that address.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;

/**
 * Web page screen (extra "extra_param_key").
 */
public class WebTencentActivity extends BaseActivity<BasePresenter> {
    private String url;

    @Override
    protected void inject() {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        url = getStringParams(savedInstanceState, EXTRA_KEY);
        // A null or empty address makes obtainData answer false.
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The view is made after super.onViewCreated, and setContentView replaces whatever content
        // was there; url is the value obtainData already checked.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }
}

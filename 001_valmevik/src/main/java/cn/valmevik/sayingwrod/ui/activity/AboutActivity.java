/*
 * Fills the about page's three text views once: the version name, the contact when the cached
 * config carries one, and an update label chosen by whether the presenter reports a newer version.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.widget.TextView;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.mvp.presenter.AboutPresenter;
import cn.valmevik.sayingwrod.ui.BaseActivity;
import cn.valmevik.sayingwrod.util.SystemUtil;

/**
 * About page: the installed version, the contact from the cached config, and whether a newer
 * version is listed.
 */
public class AboutActivity extends BaseActivity<AboutPresenter> {

    @Override
    protected void inject() {
        presenter = new AboutPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, SystemUtil.getVersionName(this)));
        SystemConfig config = presenter.getSystemConfig();
        // Any level of the config may be null; if any is, the contact view keeps the text it has
        // from the layout.
        if (config != null && config.getConfig_info() != null && config.getConfig_info().getContact_qq_comm() != null) {
            ((TextView) findViewById(R.id.about_contact)).setText(getString(R.string.about_contact, config.getConfig_info().getContact_qq_comm()));
        }
        ((TextView) findViewById(R.id.about_update)).setText(presenter.getNewerVersion() != null ? R.string.about_has_update : R.string.about_no_update);
    }
}

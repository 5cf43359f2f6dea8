/*
 * Reads the system config JSON cached under "static_system_config" and uses its check_versions
 * string to find out whether a newer build exists for this install's channel. getNewerVersion
 * calls getVersions, which calls getSystemConfig, so each call reads and parses the cache again;
 * only the Gson instance is shared between calls. Each step returns null when its input is absent,
 * and callers pass that null on instead of failing. Malformed JSON is not caught here, so Gson's
 * exception reaches the caller.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.text.TextUtils;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.http.bean.VersionBean;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.view.BaseView;
import cn.valmevik.sayingwrod.util.ChannelUtil;
import cn.valmevik.sayingwrod.util.SystemUtil;
import cn.valmevik.sayingwrod.util.cache.ACache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Presenter of the about screen: reads the config the splash screen cached.
 */
public class AboutPresenter extends RxPresenter<BaseView> {

    /**
     * Shared by every parse in the class; no per-call state is kept in it.
     */
    private final Gson gson = new Gson();

    /**
     * The cached system config, or null when none is cached.
     */
    public SystemConfig getSystemConfig() {
        // A missing entry and an empty string both count as no config, because TextUtils.isEmpty
        // is true for null and for empty text.
        String json = ACache.get(App.instance).getAsString("static_system_config");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, new SystemConfigToken(this).getType());
    }

    /**
     * The versions listed in the cached config, or null.
     */
    public List<VersionBean> getVersions() {
        SystemConfig config = getSystemConfig();
        // check_versions is a JSON string nested inside the config, so it gets a second parse
        // below. A missing config, a missing config_info or an empty string each give null before
        // that parse runs.
        if (config == null || config.getConfig_info() == null || TextUtils.isEmpty(config.getConfig_info().getCheck_versions())) {
            return null;
        }
        return gson.fromJson(config.getConfig_info().getCheck_versions(), new VersionListToken(this).getType());
    }

    /**
     * The listed version of this install's channel that is newer than the installed one, or null.
     */
    public VersionBean getNewerVersion() {
        List<VersionBean> versions = getVersions();
        // The null check is in the loop condition, so a null list skips the loop and falls through
        // to return null.
        for (int i = 0; versions != null && i < versions.size(); i++) {
            // The first entry that matches the channel exactly and has a strictly greater
            // version_code wins. For example, with installed code 12, the entries (same channel,
            // 12) and (same channel, 14) give the 14 entry, while 12 alone gives null. When
            // several entries are newer, list order decides, not the highest code.
            if (TextUtils.equals(versions.get(i).getChannel(), ChannelUtil.getUmengChannel(App.instance))
                    && versions.get(i).getVersion_code() > SystemUtil.getVersionCode(App.instance)) {
                return versions.get(i);
            }
        }
        return null;
    }

    /**
     * Captures SystemConfig as a Gson type token, since generic types are erased at runtime.
     */
    private static class SystemConfigToken extends TypeToken<SystemConfig> {
        final AboutPresenter presenter;

        SystemConfigToken(AboutPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures SystemConfig as a Gson type token, since generic types are erased at runtime.
     */
    private static class SystemConfigToken2 extends TypeToken<SystemConfig> {
        final AboutPresenter presenter;

        SystemConfigToken2(AboutPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures SystemConfig as a Gson type token, since generic types are erased at runtime.
     */
    private static class SystemConfigToken3 extends TypeToken<SystemConfig> {
        final AboutPresenter presenter;

        SystemConfigToken3(AboutPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Captures List<VersionBean> for Gson, because the element type is erased at runtime.
     */
    private static class VersionListToken extends TypeToken<List<VersionBean>> {
        final AboutPresenter presenter;

        VersionListToken(AboutPresenter presenter) {
            this.presenter = presenter;
        }
    }
}

/*
 * Opens an app's details page in a device market, starting from a protocol string. start() reports
 * progress and errors through the optional MarketCallback, then turns the protocol into a package
 * name with the ProtocolParser, using UrlPackageParser when none was set. It hands the package
 * name to tryPlatformMarket, which picks a MarketLauncher from the manufacturer string. When no
 * launcher matches or opening fails, the chain goes on to DefaultMarket and then FallbackMarket.
 * Set the callback and parser through the chained setters before calling start(). skipMarket() is
 * a separate path that hands marked URLs to SkipMarketWebViewActivity.
 */
package com.valmevik.market.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.valmevik.market.android.sdk.callback.MarketCallback;
import com.valmevik.market.android.sdk.bridge.ExchangeCallback;
import com.valmevik.market.android.sdk.launcher.FallbackMarket;
import com.valmevik.market.android.sdk.launcher.MeizuMarket;
import com.valmevik.market.android.sdk.launcher.GoogleSonyMarket;
import com.valmevik.market.android.sdk.launcher.HuaweiMarket;
import com.valmevik.market.android.sdk.launcher.LenovoMarket;
import com.valmevik.market.android.sdk.launcher.MarketLauncher;
import com.valmevik.market.android.sdk.launcher.MeituMarket;
import com.valmevik.market.android.sdk.launcher.NubiaMarket;
import com.valmevik.market.android.sdk.launcher.OppoMarket;
import com.valmevik.market.android.sdk.launcher.QihooMarket;
import com.valmevik.market.android.sdk.launcher.SamsungMarket;
import com.valmevik.market.android.sdk.launcher.VivoMarket;
import com.valmevik.market.android.sdk.launcher.XiaomiMarket;
import com.valmevik.market.android.sdk.launcher.DefaultMarket;
import com.valmevik.market.android.sdk.launcher.ZteMarketLauncher;
import com.valmevik.market.android.sdk.device.DeviceInfo;
import com.valmevik.market.android.sdk.urlparse.UrlPackageParser;
import com.valmevik.market.android.sdk.parser.ProtocolParser;
import com.valmevik.market.android.sdk.ui.SkipMarketWebViewActivity;
import com.valmevik.market.android.sdk.view.ProtocolWebView;

/**
 * Application market jump tool category.
 * Opens the app details page in the application market of the device manufacturer,
 * falling back to default markets when the manufacturer is not recognized.
 */

public final class AppMarketHelper implements ProtocolWebView.ProtocolWebViewListener, ExchangeCallback {

    /**
     * Holds the application context, or null when the constructor got null; start() checks it
     * before anything else.
     */
    public Context context;

    /**
     * Optional listener; the notify helpers skip it when null, and it is passed as-is to every
     * launcher's openAppDetails.
     */
    public MarketCallback marketCallback;

    @Override
    public void skipMarketSuccessCallback(String json) {

    }

    @Override
    public void skipMarketFailureCallback(String json) {

    }

    @Override
    public void postJsCallback(String json) {

    }

    @Override
    public void requestJSFailureCallback(String json) {

    }

    /**
     * URL-to-package strategy; start() fills it with a UrlPackageParser only when still null, so a
     * parser set earlier is kept across calls.
     */
    public ProtocolParser protocolParser;

    @Override
    public void onPageFinished(@NonNull WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(@NonNull WebView view, String title) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, String url) {
        return false;
    }

    /**
     * Constructor
     *
     * @param context context, its application context is kept
     */
    public AppMarketHelper(Context context) {
        if (context != null) {
            // Keeping the application context rather than the caller's, such as an Activity, lets
            // the helper outlive that component without holding it.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Create a help class
     *
     * @param context context
     * @return new helper
     */
    public static AppMarketHelper of(Context context) {
        // Static factory equal to the constructor, so setup can be chained:
        // of(ctx).setMarketCallback(cb).start(p).
        return new AppMarketHelper(context);
    }

    /**
     * Set listener
     *
     * @param marketCallback marketCallback
     * @return this
     */
    public AppMarketHelper setMarketCallback(MarketCallback marketCallback) {
        // Null is accepted and simply silences all notifications.
        this.marketCallback = marketCallback;
        return this;
    }

    /**
     * Set URL parsing method
     *
     * @param protocolParser protocolParser
     * @return this
     */
    public AppMarketHelper setProtocolParser(ProtocolParser protocolParser) {
        // Passing null here makes the next start() install UrlPackageParser again.
        this.protocolParser = protocolParser;
        return this;
    }

    /**
     * Notify listener
     *
     * @param extraMessage extraMessage
     */
    private void notifyExtraInformation(@NonNull String extraMessage) {
        // Sends progress text only; errors go through notifyError instead.
        if (marketCallback != null) {
            marketCallback.onExtraInformation(extraMessage);
        }
    }

    /**
     * Notify listener
     *
     * @param errorMessage errorMessage
     */
    private void notifyError(String errorMessage) {
        // The message may be null only if a caller passes null; start() always sets it before
        // calling.
        if (marketCallback != null) {
            marketCallback.onError(errorMessage);
        }
    }

    /**
     * Perform jump
     *
     * @param protocol protocol link
     * @return Return result: true (success) false (failure)
     */
    public boolean start(String protocol) {
        // Sent before the context check, so a listener sees this message even when start() then
        // fails.
        notifyExtraInformation("Start initialization!");
        String errorMessage = null;
        if (context == null) {
            errorMessage = "Context object is empty!";
            notifyError(errorMessage);
            return false;
        }

        if (protocolParser == null) {
            // Lazy default, assigned to the field, so later calls reuse the same parser.
            protocolParser = new UrlPackageParser();
        }
        if (!TextUtils.isEmpty(protocol)) {
            String packageName = protocolParser.parseAppPackageName(protocol);
            if (!TextUtils.isEmpty(packageName)) {
                // The result of the whole launcher chain is returned directly, so no error is sent
                // from here on failure. For example, with manufacturer "HONOR", HuaweiMarket is
                // tried first, then DefaultMarket, then FallbackMarket.
                return tryPlatformMarket(DeviceInfo.getManufacturer(), packageName);
            } else {
                errorMessage = "An error occurred while parsing the package name of the application!";
            }
        } else {
            errorMessage = "Protocol address is empty!";
        }

        // Reached only for an empty protocol or an empty parsed package name; errorMessage holds
        // the reason that matches each case.
        notifyError(errorMessage);
        return false;
    }

    /**
     * Open the application market at the specified URL
     *
     * @param url url
     * @return Is it successful?
     */
    public boolean skipMarket(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("NTExchange//")) {
            url = url.replace("NTExchange//", "http");
            Intent intent = new Intent();
            intent.setClass(context, SkipMarketWebViewActivity.class);
            intent.putExtra("skipUrl", url);
            // NEW_TASK is required because the stored context is an application context, not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else if (!TextUtils.isEmpty(url) && url.contains("NTExchange=true")) {
            Intent intent = new Intent();
            intent.setClass(context, SkipMarketWebViewActivity.class);
            intent.putExtra("skipUrl", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        // Empty URLs and URLs without either marker open nothing.
        return false;
    }

    /**
     * Opens the app details page in the application market of the given manufacturer.
     * When the manufacturer is unknown or the market cannot be opened, the default markets are tried.
     *
     * @param manufacturer manufacturer
     * @param packageName  packageName
     * @return true if a market was opened
     */
    private boolean tryPlatformMarket(String manufacturer, @NonNull String packageName) {
        boolean success = false;
        // Guards the switch as well, since switching on a null String would throw
        // NullPointerException; an empty manufacturer goes straight to the default markets.
        if (TextUtils.isEmpty(manufacturer)) {
            return fallbackToDefaultMarket(packageName);
        }
        MarketLauncher marketLauncher = null;
        // Start marketLauncher according to application market type
        switch (manufacturer) {
            // The String switch matches exactly and is case-sensitive, so only these upper-case
            // spellings select a launcher; several brands share one launcher.
            case "HUAWEI":
            case "HONOR":
                marketLauncher = new HuaweiMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "XIAOMI":
                marketLauncher = new XiaomiMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "MEIZU":
                marketLauncher = new MeizuMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "SONY":
            case "GOOGLE":
                marketLauncher = new GoogleSonyMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "SAMSUNG":
                marketLauncher = new SamsungMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "360":
                marketLauncher = new QihooMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "VIVO":
            case "BBK":
                marketLauncher = new VivoMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "OPPO":
            case "ONEPLUS":
                marketLauncher = new OppoMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "LENOVO":
                marketLauncher = new LenovoMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "NUBIA":
                marketLauncher = new NubiaMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "ZTE":
                marketLauncher = new ZteMarketLauncher(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            case "MEITU":
                marketLauncher = new MeituMarket(context);
                success = marketLauncher.openAppDetails(packageName, marketCallback);
                break;
            // An unrecognised manufacturer leaves success false, which sends it to the fallback
            // below.
            default:
                break;
        }

        // A recognised manufacturer whose launcher reports false also ends up here, so the default
        // markets are always tried before giving up.
        if (!success) {
            return fallbackToDefaultMarket(packageName);
        }
        return true;
    }

    /**
     * Go to the default application market, if the creation is successful, it will return true.
     *
     * @param packageName packageName
     * @return boolean
     */
    private boolean fallbackToDefaultMarket(@NonNull String packageName) {
        // This message is also sent when a recognised manufacturer's market failed to open, not
        // only for unknown manufacturers.
        notifyExtraInformation("The corresponding device manufacturer platform information is not recognized!");

        // Two-step chain: DefaultMarket first; only if it returns false is FallbackMarket tried,
        // and its result becomes the final answer.
        boolean open = new DefaultMarket(context).openAppDetails(packageName, marketCallback);
        if (!open) {
            // Last resort when the default market cannot be opened
            return new FallbackMarket(context).openAppDetails(packageName, marketCallback);
        }
        return true;
    }
}

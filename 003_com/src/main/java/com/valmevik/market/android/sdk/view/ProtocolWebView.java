/*
 * A WebView for protocol pages that runs JavaScript, draws its own thin horizontal progress bar as
 * a child view, and forwards page events to one optional ProtocolWebViewListener. Every
 * constructor funnels into init, which reads density, builds the bar, applies settings, then
 * installs the clients. loadPage records pageUrl, and leavesPage later compares each navigation
 * against it. Links with the same scheme and authority stay inside the view; all others go to the
 * system. Without a listener, navigation falls back to the default client and page events are
 * dropped.
 */
package com.valmevik.market.android.sdk.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valmevik.market.android.sdk.R;
import com.valmevik.market.android.sdk.webcompat.ContextWebView;

/**
 * 协议 web view
 */
public class ProtocolWebView extends ContextWebView {

    /**
     * web进度条
     */
    public ProgressBar progressBar;
    /**
     * 最大进度
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * 是否显示进度条 false不显示，true显示
     */
    public boolean showProgress = true;
    /**
     * 监听器
     */
    public ProtocolWebViewListener listener;
    /**
     * 平台android
     */
    public static final String PLATFORM_NAME = "android";
    /**
     * zh-CN
     */
    public static final String LANG_ZH_CN = "zh-CN";
    /**
     * en-US
     */
    public static final String LANG_EN_US = "en-US";
    /**
     * density
     */
    public float density;
    /**
     * loadPage 加载的页面地址
     */
    public String pageUrl;

    public ProtocolWebView(Context context) {
        super(context);
        init(context, null);
    }

    public ProtocolWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProtocolWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProtocolWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public ProtocolWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   可视化属性样式
     */
    private void init(Context context, AttributeSet attrs) {
        // Density has to be read before the progress bar is created, because dpToPx uses it for
        // the bar height.
        density = context.getResources().getDisplayMetrics().density;
        createProgressBar(context, attrs);
        configureSettings();
        setupClients();
    }

    /**
     * 配置 WebSettings
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        // Runs from init and again from loadPage when reSets is true, so every step here has to be
        // safe to repeat.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // The suffix is appended with no separator; the endsWith check keeps repeated calls from
        // stacking it onto the user agent.
        if (!webSettings.getUserAgentString().endsWith("valmevik")) {
            webSettings.setUserAgentString(webSettings.getUserAgentString().concat("valmevik"));
        }
    }

    /**
     * 加载一个页面
     *
     * @param url    页面链接
     * @param reSets 是否重置一次web
     */
    public void loadPage(String url, boolean reSets) {
        if (reSets) {
            configureSettings();
        }
        // pageUrl is set before loadUrl because leavesPage compares against it for navigations
        // that the load starts.
        pageUrl = url;
        loadUrl(url);
    }

    /**
     * 链接是否离开 loadPage 页面的源（协议、主机、端口）。源外的链接交给系统打开，不在带 JS 桥的页面里加载
     *
     * @param url 链接
     * @return true 已交给系统，WebView 不加载
     */
    public boolean leavesPage(String url) {
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
        Uri link = Uri.parse(url == null ? "" : url);
        if (TextUtils.equals(page.getScheme(), link.getScheme()) && TextUtils.equals(page.getEncodedAuthority(), link.getEncodedAuthority())) {
            return false;
        }
        try {
            // NEW_TASK is needed because the view's context may not be an Activity, for example
            // the configuration context that ContextWebView creates on API 21–22.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Even when no app can open the link, true is still returned, so the WebView does not
            // load it either.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 创建一个进度条
     *
     * @param context 上下文
     */
    private void createProgressBar(Context context, AttributeSet attrs) {
        progressBar = new ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 2dp tall, converted with the density read in init.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(2F));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // View.generateViewId exists only from API 17, so on older devices the bar keeps no
            // id.
            progressBar.setId(View.generateViewId());
        }
        progressBar.setLayoutParams(params);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.shape_x5_progress_bar_bg));
        progressBar.setProgress(0);
        // The bar stays hidden until the first progress event below MAX_PROGRESS.
        progressBar.setVisibility(GONE);
        addView(progressBar);
    }

    /**
     * 把你dp转换成px
     *
     * @param dpValue 你传的dp
     * @return px
     */
    private int dpToPx(float dpValue) {
        // Rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 + 0.5 = 6.0, so 6 px instead
        // of 5.
        return (int) (dpValue * density + 0.5f);
    }


    /**
     * 启用基于WebViewClient加载
     */
    private void setupClients() {
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden again when the page finishes, even if no progress event
                // reached 100.
                if (progressBar != null) {
                    progressBar.setVisibility(GONE);
                }
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The default handling runs first, and then the error is passed to the listener
                // unchanged.
                super.onReceivedError(view, request, error);
                if (listener != null) {
                    listener.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 默认处理会在证书错误时取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener's answer is returned unchanged: true keeps the WebView from loading
                // the URL, false lets it load.
                if (listener != null) {
                    return listener.shouldOverrideUrlLoading(view, url);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (showProgress && progressBar != null) {
                    // A value of 40 shows the bar at 40. A value of 100 or more hides it and
                    // requests a new layout.
                    if (newProgress >= MAX_PROGRESS) {
                        progressBar.setVisibility(GONE);
                        requestLayout();
                    } else {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(VISIBLE);
                    }

                }
                // The listener gets every progress value, whether or not the bar is shown.
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onReceivedTitle(view, title);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The view is stopped, JavaScript turned off, and history and content cleared before the
        // platform destroy. Any exception is only logged, so super.destroy always runs and the
        // view must not be used afterwards.
        try {
            stopLoading();
            getSettings().setJavaScriptEnabled(false);
            clearHistory();
            clearView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }

    /**
     * 设置是否显示进度条
     *
     * @param showProgress true 显示 false 不显示
     */
    public void setShowProgress(boolean showProgress) {
        // This only affects later progress events; a bar that is already visible stays until the
        // page finishes.
        this.showProgress = showProgress;
    }

    /**
     * 设置web监听回调
     *
     * @param listener 监听
     */
    public void setOnProtocolWebViewListener(ProtocolWebViewListener listener) {
        // Only one listener is held, and each call replaces the previous one; passing null
        // detaches it and turns off the forwarding above.
        this.listener = listener;
    }

    /**
     * Implemented by the screens hosting this view; the shouldOverrideUrlLoading result is
     * returned to the WebViewClient as it stands.
     */
    public interface ProtocolWebViewListener {

        /**
         * 加载完成后回调
         *
         * @param view web view
         * @param url  url
         */
        void onPageFinished(@NonNull WebView view, String url);

        /**
         *이 URL이로드 할 때 WebView가 호출합니다.
         *
         * @param view webview
         * @param url  사용하고 싶을 URL
         * @return true이면 WebView가 이 URL을 로드하지 않습니다.
         */
        boolean shouldOverrideUrlLoading(@NonNull WebView view, String url);

        /**
         * 알림 WebView의 현재로드 진행을 트리거합니다.
         *
         * @param view        이 onProgressChanged를 트리거웹 뷰를 볼
         * @param newProgress   현재로드 진행률 0 ~ 100
         */
        void onProgressChanged(@NonNull WebView view, int newProgress);

        /**
         * 알림 이 웹 뷰의 현재 페이지의 제목을 변경합니다
         *
         * @param view - 웹페이지 제목이 변경 onReceivedTitle를 트리거 볼 수입니다.
         *
         * @param title - 웹 페이지의 새로운 제목 만들기.
         */
        void onReceivedTitle(@NonNull WebView view, String title);

        /**
         * 알림 WebView 알 수없는 오류가 발생했습니다.
         *
         * @param view - 오류가 발생했습니다있는 WebView, onReceivedError를 트리거합니다.
         * @param request 리소스 요청
         * @param error error
         */
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
    }
}

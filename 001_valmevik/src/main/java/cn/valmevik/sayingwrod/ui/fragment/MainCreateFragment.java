/*
 * Create tab whose content is lines of text that presenter callbacks fill in. onViewCreated labels
 * the three entries with TargetType names, wires their taps to the presenter, and then asks for
 * banners and action configs. The presenter answers through getBannerSuccess, the refresh methods,
 * onRefresh and onFunctionJump, each of which writes one view. Picker results come back to
 * onActivityResult, which sorts request codes into video or audio handling.
 */
package cn.valmevik.sayingwrod.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.BannerBean;
import cn.valmevik.sayingwrod.bean.FuntionJumpBean;
import cn.valmevik.sayingwrod.bean.enu.TargetType;
import cn.valmevik.sayingwrod.http.bean.MainActionBean;
import cn.valmevik.sayingwrod.mvp.contract.MainCreateContract;
import cn.valmevik.sayingwrod.mvp.presenter.MainCreatePresenter;
import cn.valmevik.sayingwrod.ui.BaseFragment;

import java.util.List;

/**
 * The create tab of the main screen: the entries of animated text, free creation and matting, the banners,
 * the three recommended rows and the hot row, each a line of names; a tap on an entry shows its choices, a
 * tap on a banner opens what it links to, and a file a picker hands back goes to its handler.
 */
public class MainCreateFragment extends BaseFragment<MainCreatePresenter> implements MainCreateContract.View {

    @Override
    protected int getLayout() {
        return R.layout.fragment_main_create;
    }

    @Override
    protected void inject() {
        presenter = new MainCreatePresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an intent are dropped before the code is looked at.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Codes are matched by value, and any code not listed is ignored, so a new picker needs
        // its code added to the right group; for example, 257 goes to audio handling and 512 to
        // video.
        switch (requestCode) {
            case 256:
            case 261:
            case 265:
            case 274:
            case 275:
            case 512:
            case 513:
                // All seven video codes share one handler; the code is passed along with the
                // intent.
                presenter.handleVideoSelect(data, requestCode);
                break;
            case 257:
                presenter.handleAudioSelect(data, requestCode);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // show works this early because super.onViewCreated has run and the fragment's view is
        // already set.
        show(R.id.tv_create_anim, TargetType.TARGET_ANIM.getName());
        view.findViewById(R.id.tv_create_anim).setOnClickListener(v -> presenter.onPageClick());
        show(R.id.tv_create_freehand, TargetType.TARGET_FREEHAND_VIDEO.getName());
        view.findViewById(R.id.tv_create_freehand).setOnClickListener(v -> presenter.onFreeHandPageClick());
        show(R.id.tv_create_matting, TargetType.TARGET_MATTING.getName());
        view.findViewById(R.id.tv_create_matting).setOnClickListener(v -> presenter.openMattingClick());
        // Both requests go out after the entries are wired, so their replies find the views in
        // place.
        presenter.getBanner();
        presenter.getMainActionConfigs(true);
    }

    @Override
    public FragmentActivity getViewContext() {
        // Null once the fragment is detached.
        return getActivity();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void getBannerSuccess(List<BannerBean> banners) {
        // For example, banners A and B give "横幅：A | B"; an empty list leaves just the prefix.
        StringBuilder names = new StringBuilder("横幅：");
        for (int i = 0; i < banners.size(); i++) {
            names.append(i == 0 ? "" : " | ").append(banners.get(i).getName());
        }
        show(R.id.tv_create_banner, names.toString());
        LinearLayout items = requireView().findViewById(R.id.ll_create_banners);
        // Cleared first so that a repeated reply rebuilds the rows instead of adding duplicates.
        items.removeAllViews();
        for (BannerBean banner : banners) {
            TextView item = new TextView(requireContext());
            item.setText(banner.getName());
            // Each listener captures the banner of its own loop turn.
            item.setOnClickListener(v -> presenter.jumpTargetLogic(banner));
            items.addView(item);
        }
    }

    @Override
    public void onRefresh(boolean refreshing) {
        // Like show, this uses requireView, so it must come while the view exists.
        requireView().findViewById(R.id.pb_create_refresh).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshRecommand(List<MainActionBean> data) {
        show(R.id.tv_create_recommend1, names("推荐", data));
    }

    @Override
    public void refreshRecommand2(List<MainActionBean> data) {
        show(R.id.tv_create_recommend2, names("推荐二", data));
    }

    @Override
    public void refreshRecommand3(List<MainActionBean> data) {
        show(R.id.tv_create_recommend3, names("推荐三", data));
    }

    @Override
    public void refreshHot(List<MainActionBean> data) {
        show(R.id.tv_create_hot, names("热门", data));
    }

    /**
     * Shows the function the server points this install at; no screen is opened for it here.
     */
    @Override
    public boolean onFunctionJump(FuntionJumpBean.W w) {
        // w.getWord() is read with no null check, so a null w throws here.
        show(R.id.tv_create_jump, "推荐功能：" + w.getWord());
        // Returns false after only writing the line.
        return false;
    }

    /**
     * Joins names after the title; for example, "热门" with A and B gives "热门：A · B", and a null
     * list throws NullPointerException.
     */
    private static String names(String title, List<MainActionBean> data) {
        StringBuilder names = new StringBuilder(title).append("：");
        for (int i = 0; i < data.size(); i++) {
            names.append(i == 0 ? "" : " · ").append(data.get(i).getName());
        }
        return names.toString();
    }

    private void show(int id, String text) {
        // requireView throws IllegalStateException once the view is gone, so a presenter reply
        // that arrives after onDestroyView fails here.
        TextView view = requireView().findViewById(id);
        view.setText(text);
        // Visibility is set on every call, so a line becomes visible the first time data reaches
        // it.
        view.setVisibility(View.VISIBLE);
    }
}

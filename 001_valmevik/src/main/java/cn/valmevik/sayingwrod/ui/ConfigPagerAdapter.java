/*
 * Builds the tab list for one config page from the type it is given, and hands the ViewPager a
 * fresh panel fragment for each tab. The constructor fills three lists through add(), one entry
 * per tab. getItem, getCount and getPageTitle then read those lists by position, so the lists must
 * stay the same length and in tab order. Each panel is created by class name through the
 * activity's FragmentFactory and gets that tab's arguments, which are null for most panels.
 */
package cn.valmevik.sayingwrod.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.mvp.contract.AnimFragmentContract;
import cn.valmevik.sayingwrod.ui.fragment.AnimFragment;
import cn.valmevik.sayingwrod.ui.fragment.AnimIconFragment;
import cn.valmevik.sayingwrod.ui.fragment.AnimTextGifBgFragment;
import cn.valmevik.sayingwrod.ui.fragment.AudioWaveFragment;
import cn.valmevik.sayingwrod.ui.fragment.CaptionStyleFragment;
import cn.valmevik.sayingwrod.ui.fragment.CardPointFragment;
import cn.valmevik.sayingwrod.ui.fragment.CardRowFragment;
import cn.valmevik.sayingwrod.ui.fragment.SubGifFragment;
import cn.valmevik.sayingwrod.ui.fragment.SubSpecialFragment;
import cn.valmevik.sayingwrod.ui.fragment.SubTextColorFragment;
import cn.valmevik.sayingwrod.ui.fragment.SubTextEffectFragment;
import cn.valmevik.sayingwrod.ui.fragment.SubTextFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing panels of one config page of the preview screen, a tab each: the text page's caption, text,
 * effect, animation, icon, subtitle GIF and card panels; the background page's special and GIF backgrounds;
 * the colour page's text and audio wave colours; the ratio page's screen ratios.
 */
class ConfigPagerAdapter extends FragmentStatePagerAdapter {
    private final FragmentActivity activity;
    /**
     * Parallel to panels and args: index i in all three lists describes tab i, and only add()
     * writes to them, which keeps them in step.
     */
    private final List<Integer> titles = new ArrayList<>();
    private final List<Class<? extends Fragment>> panels = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();

    /**
     * type is one of PreviewActivity's CONFIG_ values; any value other than text, background or
     * colour falls to the last branch, so an unknown value gives the single ratio tab. Tab counts
     * are 10 for text, 2 for background, 2 for colour and 1 for ratio.
     */
    ConfigPagerAdapter(FragmentActivity activity, int type) {
        // With this behaviour only the tab on screen is resumed; the neighbouring fragments the
        // pager keeps are held at STARTED.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        if (type == PreviewActivity.CONFIG_TEXT) {
            add(R.string.panel_caption_style, CaptionStyleFragment.class, null);
            add(R.string.panel_text, SubTextFragment.class, null);
            add(R.string.panel_text_effect, SubTextEffectFragment.class, new Bundle());
            // The three animation tabs share AnimFragment and differ only by the EXTRA_TYPE string
            // built in anim().
            add(R.string.panel_anim_in, AnimFragment.class, anim(AnimFragmentContract.Presenter.Type.in));
            add(R.string.panel_anim_out, AnimFragment.class, anim(AnimFragmentContract.Presenter.Type.out));
            add(R.string.panel_anim_repeat, AnimFragment.class, anim(AnimFragmentContract.Presenter.Type.repeat));
            add(R.string.panel_anim_icon, AnimIconFragment.class, null);
            add(R.string.panel_sub_gif, SubGifFragment.class, null);
            add(R.string.panel_card_point, CardPointFragment.class, null);
            add(R.string.panel_card_row, CardRowFragment.class, null);
        } else if (type == PreviewActivity.CONFIG_BG) {
            add(R.string.panel_special_bg, SubSpecialFragment.class, new Bundle());
            add(R.string.panel_gif_bg, AnimTextGifBgFragment.class, null);
        } else if (type == PreviewActivity.CONFIG_COLOR) {
            add(R.string.panel_text_color, SubTextColorFragment.class, null);
            add(R.string.panel_audio_wave, AudioWaveFragment.class, null);
        } else {
            add(R.string.preview_config_ratio, RatioFragment.class, null);
        }
    }

    private void add(int title, Class<? extends Fragment> panel, Bundle arguments) {
        titles.add(title);
        panels.add(panel);
        args.add(arguments);
    }

    private static Bundle anim(AnimFragmentContract.Presenter.Type type) {
        Bundle bundle = new Bundle();
        // Stores the enum constant's name(), so the in tab gets the string "in".
        bundle.putString(AnimFragment.EXTRA_TYPE, type.name());
        return bundle;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh instance is made on every call, because the state adapter calls getItem again
        // when it recreates a tab it had destroyed; the same Bundle object from args is attached
        // each time.
        Fragment panel = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), panels.get(position).getName());
        panel.setArguments(args.get(position));
        return panel;
    }

    @Override
    public int getCount() {
        return panels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles holds string resource ids, which are resolved against the activity on each call.
        return activity.getString(titles.get(position));
    }
}

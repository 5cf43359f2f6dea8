/*
 * Stateless singleton. Each method builds an extras Bundle for one picker and hands it, with the
 * same requestCode, to LoginLogic.jump. The keys differ per picker, so any change here must match
 * what that activity reads.
 */
package cn.valmevik.sayingwrod.ui.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.ui.activity.AudioSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.ImageSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.RecordingActivity;
import cn.valmevik.sayingwrod.ui.activity.SplitScreenSelectMusicActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoSelectActivity;

/**
 * Opens the pickers from a fragment; the request code comes back to that fragment with the result.
 */
public class MainJumpLogicModel {
    /**
     * Created eagerly; the object has no fields, so sharing it across callers shares no state.
     */
    private static final MainJumpLogicModel INSTANCE = new MainJumpLogicModel();

    public static MainJumpLogicModel getInstance() {
        return INSTANCE;
    }

    public void openVideo(Fragment fragment, int requestCode) {
        Bundle p = new Bundle();
        // The video picker gets the code under requestCode. The image and audio pickers get it
        // under request_type, and the recorder under RECORD_KEY.
        p.putInt("requestCode", requestCode);
        p.putBoolean("jump_direct", true);
        LoginLogic.jump(fragment, VideoSelectActivity.class, p, true, requestCode);
    }

    public void openImg(Fragment fragment, int requestCode) {
        Bundle p = new Bundle();
        p.putInt("request_type", requestCode);
        p.putBoolean("jump_direct", true);
        LoginLogic.jump(fragment, ImageSelectActivity.class, p, true, requestCode);
    }

    public void openMusic(Fragment fragment, int requestCode) {
        Bundle p = new Bundle();
        // The music picker gets no code in its extras; only jump_direct is set.
        p.putBoolean("jump_direct", true);
        LoginLogic.jump(fragment, SplitScreenSelectMusicActivity.class, p, true, requestCode);
    }

    public void openRecord(Fragment fragment, int requestCode) {
        Bundle p = new Bundle();
        // The recorder is the only picker opened without jump_direct.
        p.putInt("RECORD_KEY", requestCode);
        LoginLogic.jump(fragment, RecordingActivity.class, p, true, requestCode);
    }

    public void openAudio(Fragment fragment, int requestCode) {
        Bundle p = new Bundle();
        p.putInt("request_type", requestCode);
        p.putBoolean("jump_direct", true);
        LoginLogic.jump(fragment, AudioSelectActivity.class, p, true, requestCode);
    }
}

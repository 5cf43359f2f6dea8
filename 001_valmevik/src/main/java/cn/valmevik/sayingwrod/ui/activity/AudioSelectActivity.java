/*
 * Narrows the shared-storage media picker to audio files and names the extra that carries the
 * result.
 */
package cn.valmevik.sayingwrod.ui.activity;

import android.os.Bundle;

import cn.valmevik.sayingwrod.util.FileUtil;

/**
 * Audio picker (extras "request_type", "jump_direct"): hands the picked audio file back under "result_audio".
 */
public class AudioSelectActivity extends MediaSelectActivity {
    private int requestType;
    private boolean jumpDirect;

    @Override
    protected boolean accepts(String path) {
        // Files that FileUtil.isAudioDocument rejects are never listed.
        return FileUtil.isAudioDocument(path);
    }

    @Override
    protected String resultKey() {
        return "result_audio";
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        requestType = getIntParams(savedInstanceState, "request_type", -1);
        jumpDirect = getBooleanParams(savedInstanceState, "jump_direct", false);
        // Always returns true, because both values have defaults (-1 and false) and nothing is
        // required.
        return true;
    }
}

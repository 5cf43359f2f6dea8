/*
 * Extends LSOCamera with a background video whose audio volume is kept in a field, so a volume
 * chosen before the background exists is applied when the path is set, and one chosen afterwards
 * goes straight to the render's background layer.
 */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.util.AttributeSet;

import com.lansosdk.box.LSOCamLayer;
import com.lansosdk.box.LSOLog;

public class LSOCamera2 extends LSOCamera {

    /**
     * 加入背景后, 背景音乐的音波大小.
     */
    private float bgVolume = 0.7f;

    public LSOCamera2(Context context) {
        super(context);
    }

    public LSOCamera2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LSOCamera2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LSOCamera2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置背景的音波大小, 默认的是0.7, 具体参考函数 {@link LSOCamLayer#setAudioVolume(float)} 调试.
     *
     * @param volume
     */
    public void setBgVolume(float volume) {

        if (bgVolume != volume) {
            bgVolume = volume;
            // With no background layer yet, only the field changes; the stored value is passed
            // along with the path later.
            LSOCamLayer bgLayer = render.getBackGroundLayer();
            if (bgLayer != null) {
                bgLayer.setAudioVolume(volume);
            }
        }
    }

    public void setBackGroundVideoPath(String path) {
        // Repeating the current path returns early, so the background is not reloaded.
        if (bgPath != null && bgPath.equals(path)) return;

        // A path given while the render is absent or not running is ignored and bgPath keeps its
        // old value.
        if (render != null && isRunning() && path != null) {
            try {
                // bgPath is set before the render call so a thrown exception can reset it to null,
                // letting the same path be tried again.
                bgPath = path;
                render.setBackGroundVideoPath(path, bgVolume);
            } catch (Exception e) {
                e.printStackTrace();
                LSOLog.i("setBackGroundPath error, input is:" + path);
                bgPath = null;
            }
        }
    }


}

/*
 * Holds the switches for an AI safe mode and an image safe mode, plus an integer safe-mode level.
 * The level is checked by comparing it for equality with three constants, and every field is a
 * plain Serializable field with a getter and a setter.
 */
package cn.valmevik.sayingwrod.http.bean;

import java.io.Serializable;

/**
 * Level constants for ai_safe_mode_level, used by the isAiSafeModeLevel* checks below.
 */
public class AIFaceConfig implements Serializable {
    public static final int LEVEL_CLOSE = 0;
    public static final int LEVEL_IMG = 2;
    /**
     * Video is 1 and image is 2, so the numbers do not follow the order of declaration, and any
     * code that compares levels must use the constants.
     */
    public static final int LEVEL_VIDEO = 1;
    public boolean ai_safe_mode;
    public boolean img_safe_mode;
    public boolean switchOn;
    /**
     * Starts at LEVEL_CLOSE, so a new instance reports isAiSafeModeLevelClose as true. A value
     * outside 0 to 2, such as 3, makes all three level checks return false.
     */
    public int ai_safe_mode_level = 0;
    public int getAi_safe_mode_level() {
        return this.ai_safe_mode_level;
    }

    public void setAi_safe_mode_level(int ai_safe_mode_level) {
        this.ai_safe_mode_level = ai_safe_mode_level;
    }

    public boolean isSwitchOn() {
        return this.switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public boolean isAi_safe_mode() {
        return this.ai_safe_mode;
    }

    public void setAi_safe_mode(boolean ai_safe_mode) {
        this.ai_safe_mode = ai_safe_mode;
    }

    public boolean isImg_safe_mode() {
        return this.img_safe_mode;
    }

    public void setImg_safe_mode(boolean img_safe_mode) {
        this.img_safe_mode = img_safe_mode;
    }

    public boolean isAiSafeModeLevelVideo() {
        return this.ai_safe_mode_level == LEVEL_VIDEO;
    }

    public boolean isAiSafeModeLevelImg() {
        return this.ai_safe_mode_level == LEVEL_IMG;
    }

    public boolean isAiSafeModeLevelClose() {
        return this.ai_safe_mode_level == LEVEL_CLOSE;
    }
}

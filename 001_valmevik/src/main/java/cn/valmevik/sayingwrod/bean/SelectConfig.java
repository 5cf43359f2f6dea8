/*
 * Immutable selection settings assembled through the nested Builder. Each builder method stores
 * one value and returns the builder for chaining, and build copies every builder field into a new
 * SelectConfig, which exposes them only through getters. The three MODE constants name the mode
 * values, but neither the builder nor the constructor checks that mode is one of them.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class SelectConfig implements Serializable {

    public static final int MODE_ONLY_LOCAL_IMAGE = 1;// 只使用本地素材，包含图片
    public static final int MODE_ONLY_LOCAL_VIDEO = 2;// 只使用本地素材，包含视频
    public static final int MODE_ALL_LOCAL = 3;// 使用本地素材，类型不做限制
    private int materialMaxCount;
    private int mode;
    /**
     * Seconds, while videoMaxDuration is in milliseconds, so convert before comparing: a 3 s
     * minimum against a 60000 ms maximum means comparing 3000 with 60000.
     */
    private int videoMinDuration;// s
    private long videoMaxDuration;// ms
    private boolean isModify;
    private boolean isMainVideo;
    private boolean hasGif;
    private boolean isNeedNetSource;
    private int fromType;
    private boolean jumpDirect;
    private int materialMinCount;
    private boolean needTextMaterial;

    /**
     * The constructor is public, so a config can also be made from a Builder without calling
     * build. Both paths copy the same twelve fields.
     */
    public SelectConfig(Builder builder) {
        this.mode = builder.mode;
        this.materialMaxCount = builder.materialMaxCount;
        this.materialMinCount = builder.materialMinCount;
        this.videoMinDuration = builder.videoMinDuration;
        this.videoMaxDuration = builder.videoMaxDuration;
        this.isModify = builder.isModify;
        this.isMainVideo = builder.isMainVideo;
        this.hasGif = builder.hasGif;
        this.isNeedNetSource = builder.isNeedNetSource;
        this.fromType = builder.fromType;
        this.jumpDirect = builder.jumpDirect;
        this.needTextMaterial = builder.needTextMaterial;
    }

    public static class Builder {
        private int materialMaxCount;
        /**
         * Unlike the maximum, which starts at 0, the minimum starts at 1, so a config built
         * without calling minCount still carries a minimum of 1.
         */
        private int materialMinCount = 1;// 默认为1
        private int mode;
        private int videoMinDuration;// s
        private long videoMaxDuration;// ms
        private boolean isModify;
        /**
         * isMainVideo and hasGif start true, so callers must pass false to turn them off. All the
         * other booleans start false.
         */
        private boolean isMainVideo = true;
        private boolean hasGif = true;
        private boolean isNeedNetSource;
        private int fromType;
        private boolean jumpDirect;
        private boolean needTextMaterial;

        public Builder needTextMaterial(boolean needTextMaterial) {
            this.needTextMaterial = needTextMaterial;
            return this;
        }

        public Builder jumpDirect(boolean jumpDirect) {
            this.jumpDirect = jumpDirect;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The builder methods maxCount and minCount set materialMaxCount and materialMinCount.
         */
        public Builder maxCount(int val) {
            this.materialMaxCount = val;
            return this;
        }

        public Builder minCount(int val) {
            this.materialMinCount = val;
            return this;
        }

        public Builder videoMinDuration(int val) {
            this.videoMinDuration = val;
            return this;
        }

        public Builder videoMaxDuration(long val) {
            this.videoMaxDuration = val;
            return this;
        }

        public Builder isModify(boolean val) {
            this.isModify = val;
            return this;
        }

        public Builder isMainVideo(boolean val) {
            this.isMainVideo = val;
            return this;
        }

        public Builder hasGif(boolean val) {
            this.hasGif = val;
            return this;
        }

        public Builder isNeedNetSource(boolean val) {
            this.isNeedNetSource = val;
            return this;
        }

        public Builder fromType(int val) {
            this.fromType = val;
            return this;
        }


        /**
         * Every field is a primitive and is copied on construction, so reusing or changing the
         * builder after build never alters configs already built.
         */
        public SelectConfig build() {
            return new SelectConfig(this);
        }

    }

    public boolean isNeedTextMaterial() {
        return needTextMaterial;
    }


    public int getMaterialMaxCount() {
        return materialMaxCount;
    }

    public int getMode() {
        return mode;
    }


    public int getVideoMinDuration() {
        return videoMinDuration;
    }

    public long getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public boolean isModify() {
        return isModify;
    }

    public boolean isMainVideo() {
        return isMainVideo;
    }

    /**
     * The getter for hasGif is named isHasGif.
     */
    public boolean isHasGif() {
        return hasGif;
    }


    public boolean isJumpDirect() {
        return jumpDirect;
    }

    public boolean isNeedNetSource() {
        return isNeedNetSource;
    }

    public int getFromType() {
        return fromType;
    }

    public int getMaterialMinCount() {
        return materialMinCount;
    }
}

/*
 * Lets one jump target W travel inside an Android Parcel. W carries id, word, cid and platform and
 * implements the MainFunctionJumpDispatcher model behaviour, reporting cid as the function type, 0
 * as the function id and an empty URL. Parceling works only if each read order matches its write
 * order.
 */
package cn.valmevik.sayingwrod.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.valmevik.sayingwrod.ui.model.MainFunctionJumpDispatcher;

public class FuntionJumpBean implements Parcelable {

    /**
     * The field is null unless set or restored from a parcel.
     */
    private W w;

    /**
     * The constructor reads W through W's class loader, and a null w written by writeParcelable
     * comes back as null. It is the only constructor, so outside callers obtain instances through
     * CREATOR.
     */
    protected FuntionJumpBean(Parcel in) {
        w = in.readParcelable(W.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances, and it delegates to the protected parcel
     * constructor.
     */
    public static final Creator<FuntionJumpBean> CREATOR = new Creator<FuntionJumpBean>() {
        @Override
        public FuntionJumpBean createFromParcel(Parcel in) {
            return new FuntionJumpBean(in);
        }

        @Override
        public FuntionJumpBean[] newArray(int size) {
            return new FuntionJumpBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(w, flags);
    }

    public W getW() {
        return w;
    }

    public void setW(W w) {
        this.w = w;
    }

    //目标的跳转
    public static class W implements Parcelable, MainFunctionJumpDispatcher.MainFunctionDispachModelBehavior
    {
        private int id;//同数据库id
        private String word;
        private int cid;
        private String platform;//跳转平台，例如video_ks为跳转视频快手

        /**
         * Fields are read in the same order writeToParcel writes them: id, word, cid, platform.
         * Changing one order without the other misaligns every later field, for example reading an
         * int where a string was written.
         */
        protected W(Parcel in) {
            id = in.readInt();
            word = in.readString();
            cid = in.readInt();
            platform = in.readString();
        }

        public static final Creator<W> CREATOR = new Creator<W>() {
            @Override
            public W createFromParcel(Parcel in) {
                return new W(in);
            }

            @Override
            public W[] newArray(int size) {
                return new W[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(word);
            dest.writeInt(cid);
            dest.writeString(platform);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        /**
         * Returns 0 for every W whatever its id; the id field itself is not exposed through this
         * interface.
         */
        @Override
        public int getFunctionId() {
            return 0;//以cid为准
        }

        /**
         * Returns cid unchanged; for example, a cid of 12 yields a function type of 12.
         */
        @Override
        public int getFunctionType() {
            return cid;
        }

        /**
         * Returns an empty string, never null, for every W.
         */
        @Override
        public String getFunctionUrl() {
            return "";
        }
    }
}

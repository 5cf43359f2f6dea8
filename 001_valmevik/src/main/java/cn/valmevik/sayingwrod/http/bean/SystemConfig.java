/*
 * Wraps one ConfigInfoBean of server-supplied settings and carries it through Android Parcels.
 * Most settings are Strings that the getters and setters pass through untouched, with a few ints
 * and booleans, and no method here parses or combines them. SystemConfig.writeToParcel nests the
 * inner bean with writeParcelable, so the byte layout is set by the inner bean's own writeToParcel
 * and Parcel constructor. Those two must read and write the same fields in the same order.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Outer wrapper whose parcel form is just the one nested settings bean.
 */
public class SystemConfig implements Parcelable {

    /**
     * May be null. writeParcelable then writes a null marker, and the reader restores null.
     */
    private ConfigInfoBean config_info;

    public ConfigInfoBean getConfig_info() {
        return config_info;
    }

    public void setConfig_info(ConfigInfoBean config_info) {
        this.config_info = config_info;
    }

    /**
     * Flat bag of server config values, mostly Strings. Field declaration order has no effect on
     * parceling. The parcel order is set only by writeToParcel and the Parcel constructor.
     */
    public static class ConfigInfoBean implements Parcelable {


        private String share_title;
        private String share_link;
        private String share_content;
        private String share_img;
        private String android_help_info;

        /**
         * Held as raw text. Any structure inside this String is not parsed by this class.
         */
        private String system_audit_mode;
        private String main_guide_traffic;
        private String main_guide;
        /**
         * check_version and check_versions are two distinct fields, parceled ninth and tenth.
         * check_version is also reached through getVersionBean and setVersionBean.
         */
        private String check_version;
        private String check_versions;
        private String main_marketing_dialog;
        private String main_marketing_entrance;
        private String ad_audit_mode;
        /**
         * Primitive boolean, so an absent value reads as false. It is parceled as a byte.
         */
        private boolean ad_force_show;
        /**
         * The four contact Strings are parceled one after another, straight after the
         * ad_force_show byte.
         */
        private String contact_qq_vip;
        private String contact_qq_comm;
        private String contact_wx_comm;
        private String contact_wx_zxing;

        private String shortcut;
        private String splash_bg;
        private String distrabution_zxing;
        private String distrabution_bg;
        private String main_signin;
        /*广告开屏数据*/
        private String splash_ad_interval;

        private String sys_secret;

        private String sys_secret2;

        private String voice_convert_service;

        private String matting_model_inmain_phones;

        public String getVe_config() {
            return ve_config;
        }

        public void setVe_config(String ve_config) {
            this.ve_config = ve_config;
        }

        /**
         * Declared below its own accessors. Java fields are visible across the whole class, so the
         * getter above still compiles.
         */
        private String ve_config;

        public boolean isMain_insert_ad_first_show() {
            return main_insert_ad_first_show;
        }

        public void setMain_insert_ad_first_show(boolean main_insert_ad_first_show) {
            this.main_insert_ad_first_show = main_insert_ad_first_show;
        }

        /**
         * Primitive boolean, so a bean made with the no-arg constructor starts with false until
         * the setter runs.
         */
        private boolean main_insert_ad_first_show;


        private String aifacedetect_local;

        public String getAifacedetect_local() {
            return aifacedetect_local;
        }

        public void setAifacedetect_local(String aifacedetect_local) {
            this.aifacedetect_local = aifacedetect_local;
        }

        private String aiface_preview_video;


        public void setAiface_preview_video(String aiface_preview_video) {
            this.aiface_preview_video = aiface_preview_video;
        }

        public String getAiface_preview_video() {
            return aiface_preview_video;
        }

        public String getAiface_watermark() {
            return aiface_watermark;
        }

        public void setAiface_watermark(String aiface_watermark) {
            this.aiface_watermark = aiface_watermark;
        }

        private String aiface_watermark;

        public String getDialog_ad_config() {
            return dialog_ad_config;
        }

        public void setDialog_ad_config(String dialog_ad_config) {
            this.dialog_ad_config = dialog_ad_config;
        }

        private String dialog_ad_config;

        private String shortcut_leave;

        /**
         * An int, so an unset value stays 0. It is parceled with writeInt right after save_direct.
         */
        private int videoTemp_feedAd_interval;


        public String getShare_title() {
            return share_title;
        }

        public int getVideoTemp_feedAd_interval() {
            return videoTemp_feedAd_interval;
        }

        public void setVideoTemp_feedAd_interval(int videoTemp_feedAd_interval) {
            this.videoTemp_feedAd_interval = videoTemp_feedAd_interval;
        }

        public String getSystem_audit_mode() {
            return system_audit_mode;
        }

        public void setSystem_audit_mode(String system_audit_mode) {
            this.system_audit_mode = system_audit_mode;
        }


        public void setShortcut(String shortcut) {
            this.shortcut = shortcut;
        }

        public String getShortcut() {
            return shortcut;
        }


        public String getShortcut_leave() {
            return shortcut_leave;
        }

        public void setShortcut_leave(String shortcut_leave) {
            this.shortcut_leave = shortcut_leave;
        }

        public String getCheck_version() {
            return check_version;
        }


        public String getCheck_versions() {
            return check_versions;
        }

        public void setCheck_version(String check_version) {
            this.check_version = check_version;
        }

        public void setCheck_versions(String check_versions) {
            this.check_versions = check_versions;
        }

        public String getMain_marketing_entrance() {
            return main_marketing_entrance;
        }

        public void setMain_marketing_entrance(String main_marketing_entrance) {
            this.main_marketing_entrance = main_marketing_entrance;
        }

        public String getMain_marketing_dialog() {
            return main_marketing_dialog;
        }

        public void setMain_marketing_dialog(String main_marketing_dialog) {
            this.main_marketing_dialog = main_marketing_dialog;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public String getAndroid_help_info() {
            return android_help_info;
        }

        public void setAndroid_help_info(String android_help_info) {
            this.android_help_info = android_help_info;
        }

        public String getMain_guide_traffic() {
            return main_guide_traffic;
        }

        public void setMain_guide_traffic(String main_guide_traffic) {
            this.main_guide_traffic = main_guide_traffic;
        }

        /**
         * Another name for check_version. It returns the same field as getCheck_version, so the
         * two getters always agree.
         */
        public String getVersionBean() {
            return check_version;
        }

        /**
         * Writes the same field as setCheck_version, so whichever of the two runs last sets the
         * value.
         */
        public void setVersionBean(String check_version) {
            this.check_version = check_version;
        }

        public String getAd_audit_mode() {
            return ad_audit_mode;
        }

        public void setAd_audit_mode(String ad_audit_mode) {
            this.ad_audit_mode = ad_audit_mode;
        }

        public String getMain_guide() {
            return main_guide;
        }

        public void setMain_guide(String main_guide) {
            this.main_guide = main_guide;
        }

        public String getContact_qq_comm() {
            return contact_qq_comm;
        }

        public String getContact_qq_vip() {
            return contact_qq_vip;
        }

        public void setContact_qq_comm(String contact_qq_comm) {
            this.contact_qq_comm = contact_qq_comm;
        }

        public void setContact_qq_vip(String contact_qq_vip) {
            this.contact_qq_vip = contact_qq_vip;
        }


        public String getSplash_ad_interval() {
            return splash_ad_interval;
        }

        public void setSplash_ad_interval(String splash_ad_interval) {
            this.splash_ad_interval = splash_ad_interval;
        }


        public String getSys_secret() {
            return sys_secret;
        }

        public void setSys_secret(String sys_secret) {
            this.sys_secret = sys_secret;
        }

        public String getMain_signin() {
            return main_signin;
        }

        public void setMain_signin(String main_signin) {
            this.main_signin = main_signin;
        }

        public String getSys_secret2() {
            return sys_secret2;
        }

        public void setSys_secret2(String sys_secret2) {
            this.sys_secret2 = sys_secret2;
        }

        public String getContact_wx_comm() {
            return contact_wx_comm;
        }

        public void setContact_wx_comm(String contact_wx_comm) {
            this.contact_wx_comm = contact_wx_comm;
        }

        public String getContact_wx_zxing() {
            return contact_wx_zxing;
        }

        public String getDistrabution_bg() {
            return distrabution_bg;
        }

        public void setDistrabution_bg(String distrabution_bg) {
            this.distrabution_bg = distrabution_bg;
        }

        public String getDistrabution_zxing() {
            return distrabution_zxing;
        }


        public void setDistrabution_zxing(String distrabution_zxing) {
            this.distrabution_zxing = distrabution_zxing;
        }

        public void setContact_wx_zxing(String contact_wx_zxing) {
            this.contact_wx_zxing = contact_wx_zxing;
        }

        public String getVoice_convert_service() {
            return voice_convert_service;
        }

        public void setVoice_convert_service(String voice_convert_service) {
            this.voice_convert_service = voice_convert_service;
        }

        /**
         * Gson binds this field to the JSON key UserDiscounts, with a capital U, instead of the
         * field's own name.
         */
        @SerializedName("UserDiscounts")
        private int userDiscounts;


        public int getUserDiscounts() {
            return userDiscounts;
        }

        public void setUserDiscounts(int userDiscounts) {
            this.userDiscounts = userDiscounts;
        }

        public boolean isAd_force_show() {
            return ad_force_show;
        }

        public void setAd_force_show(boolean ad_force_show) {
            this.ad_force_show = ad_force_show;
        }

        public String getMatting_model_inmain_phones() {
            return matting_model_inmain_phones;
        }

        public void setMatting_model_inmain_phones(String matting_model_inmain_phones) {
            this.matting_model_inmain_phones = matting_model_inmain_phones;
        }

        public String getSave_direct() {
            return save_direct;
        }

        public void setSave_direct(String save_direct) {
            this.save_direct = save_direct;
        }

        /**
         * Declared after its accessors. It is the last String in the parcel before the two ints.
         */
        private String save_direct;

        public String getSplash_bg() {
            return splash_bg;
        }

        public void setSplash_bg(String splash_bg) {
            this.splash_bg = splash_bg;
        }

        /**
         * Kept as a String, so a caller that needs a number must parse it itself. It is parceled
         * right after splash_ad_interval.
         */
        private String main_fastad_delay_mill;

        public String getMain_fastad_delay_mill() {
            return main_fastad_delay_mill;
        }

        public void setMain_fastad_delay_mill(String main_fastad_delay_mill) {
            this.main_fastad_delay_mill = main_fastad_delay_mill;
        }

        //自定义H5地址
        private String contact_h5;

        public String getContact_h5() {
            return contact_h5;
        }

        public void setContact_h5(String contact_h5) {
            this.contact_h5 = contact_h5;
        }

        /**
         * An int, not a boolean. It is the second-to-last value in the parcel, written and read
         * with the int calls.
         */
        private int media_audit;

        public int getMedia_audit() {
            return media_audit;
        }

        public void setMedia_audit(int media_audit) {
            this.media_audit = media_audit;
        }

        /**
         * The last value in the parcel. A field added after it must also be read after it in the
         * constructor.
         */
        private int is_review;

        public int getIs_review() {
            return is_review;
        }

        public void setIs_review(int is_review) {
            this.is_review = is_review;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0 is reported.
            return 0;
        }

        /**
         * The parcel format is positional, and this order must match the Parcel constructor line
         * for line. For example, main_fastad_delay_mill is declared late but written right after
         * splash_ad_interval, so it must be read there too. Only fields written here survive a
         * parcel round trip. ve_config, main_insert_ad_first_show, aifacedetect_local,
         * aiface_preview_video, aiface_watermark, dialog_ad_config and shortcut_leave come back as
         * null or false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.share_title);
            dest.writeString(this.share_link);
            dest.writeString(this.share_content);
            dest.writeString(this.share_img);
            dest.writeString(this.android_help_info);
            dest.writeString(this.system_audit_mode);
            dest.writeString(this.main_guide_traffic);
            dest.writeString(this.main_guide);
            dest.writeString(this.check_version);
            dest.writeString(this.check_versions);
            dest.writeString(this.main_marketing_dialog);
            dest.writeString(this.main_marketing_entrance);
            dest.writeString(this.ad_audit_mode);
            // Boolean stored as one byte, 1 or 0. It is read back with != 0.
            dest.writeByte(this.ad_force_show ? (byte) 1 : (byte) 0);
            dest.writeString(this.contact_qq_vip);
            dest.writeString(this.contact_qq_comm);
            dest.writeString(this.contact_wx_comm);
            dest.writeString(this.contact_wx_zxing);
            dest.writeString(this.shortcut);
            dest.writeString(this.splash_bg);
            dest.writeString(this.distrabution_zxing);
            dest.writeString(this.distrabution_bg);
            dest.writeString(this.main_signin);
            dest.writeString(this.splash_ad_interval);
            dest.writeString(this.main_fastad_delay_mill);
            dest.writeString(this.sys_secret);
            dest.writeString(this.sys_secret2);
            dest.writeString(this.voice_convert_service);
            dest.writeString(this.matting_model_inmain_phones);
            dest.writeString(this.save_direct);
            // The int block starts here. The constructor reads these with readInt at the same
            // spot, and reading them as Strings would misalign everything after.
            dest.writeInt(this.videoTemp_feedAd_interval);
            dest.writeInt(this.userDiscounts);
            // contact_h5 sits between two int pairs. The reader must keep it at this exact
            // spot.
            dest.writeString(this.contact_h5);
            dest.writeInt(this.media_audit);
            dest.writeInt(this.is_review);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg one, so this keeps new
         * ConfigInfoBean() available. Every field starts as null, false or 0.
         */
        public ConfigInfoBean() {
        }

        /**
         * Mirrors writeToParcel field by field. Any field added there must be read here at
         * the same position with the same type.
         */
        protected ConfigInfoBean(Parcel in) {
            this.share_title = in.readString();
            this.share_link = in.readString();
            this.share_content = in.readString();
            this.share_img = in.readString();
            this.android_help_info = in.readString();
            this.system_audit_mode = in.readString();
            this.main_guide_traffic = in.readString();
            this.main_guide = in.readString();
            this.check_version = in.readString();
            this.check_versions = in.readString();
            this.main_marketing_dialog = in.readString();
            this.main_marketing_entrance = in.readString();
            this.ad_audit_mode = in.readString();
            // Mirrors the byte write, so any nonzero value gives true.
            this.ad_force_show = in.readByte() != 0;
            this.contact_qq_vip = in.readString();
            this.contact_qq_comm = in.readString();
            this.contact_wx_comm = in.readString();
            this.contact_wx_zxing = in.readString();
            this.shortcut = in.readString();
            this.splash_bg = in.readString();
            this.distrabution_zxing = in.readString();
            this.distrabution_bg = in.readString();
            this.main_signin = in.readString();
            this.splash_ad_interval = in.readString();
            this.main_fastad_delay_mill = in.readString();
            this.sys_secret = in.readString();
            this.sys_secret2 = in.readString();
            this.voice_convert_service = in.readString();
            this.matting_model_inmain_phones = in.readString();
            this.save_direct = in.readString();
            // videoTemp_feedAd_interval and userDiscounts come back as ints in the same order they
            // were written.
            this.videoTemp_feedAd_interval = in.readInt();
            this.userDiscounts = in.readInt();
            this.contact_h5 = in.readString();
            this.media_audit = in.readInt();
            // Reads the last written value. Nothing is left in this bean's part of the parcel
            // after it.
            this.is_review = in.readInt();
        }

        /**
         * SystemConfig's readParcelable finds this static field by name and calls createFromParcel
         * to rebuild the bean.
         */
        public static final Parcelable.Creator<ConfigInfoBean> CREATOR = new Parcelable.Creator<ConfigInfoBean>() {
            @Override
            public ConfigInfoBean createFromParcel(Parcel source) {
                return new ConfigInfoBean(source);
            }

            @Override
            public ConfigInfoBean[] newArray(int size) {
                // The array starts filled with nulls, and the caller fills it.
                return new ConfigInfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name first and then the bean's own writeToParcel
        // output, or just a null marker when config_info is null.
        dest.writeParcelable(this.config_info, flags);
    }

    protected SystemConfig(Parcel in) {
        // Resolves the class name written by writeParcelable through ConfigInfoBean's class loader
        // and then calls its CREATOR. It returns null when a null marker was written.
        this.config_info = in.readParcelable(ConfigInfoBean.class.getClassLoader());
    }

    /**
     * Rebuilds the wrapper by delegating to the protected Parcel constructor, which reads the
     * nested bean.
     */
    public static final Parcelable.Creator<SystemConfig> CREATOR = new Parcelable.Creator<SystemConfig>() {
        @Override
        public SystemConfig createFromParcel(Parcel source) {
            return new SystemConfig(source);
        }

        @Override
        public SystemConfig[] newArray(int size) {
            return new SystemConfig[size];
        }
    };
}

/*
 * Carries two entries, skip and banner, each a nested Bean with an id, a name, an image string, a
 * link string, a link type and several int flags, and moves them across process or component
 * boundaries as an Android Parcel. The outer object writes each entry with writeParcelable and
 * reads it back with readParcelable, so each Bean serialises itself field by field inside the
 * outer parcel. Reads must follow the exact order of writes at every level, or values land in the
 * wrong fields.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketingBean implements Parcelable {
    private Bean skip;
    private Bean banner;

    /**
     * Reads skip before banner, matching writeToParcel; Bean's class loader is passed so the
     * nested type can be found while unparcelling, and an entry written as null comes back as
     * null.
     */
    protected MarketingBean(Parcel in) {
        skip = in.readParcelable(Bean.class.getClassLoader());
        banner = in.readParcelable(Bean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; it delegates to the
     * Parcel constructor, the only constructor this class declares.
     */
    public static final Creator<MarketingBean> CREATOR = new Creator<MarketingBean>() {
        @Override
        public MarketingBean createFromParcel(Parcel in) {
            return new MarketingBean(in);
        }

        @Override
        public MarketingBean[] newArray(int size) {
            return new MarketingBean[size];
        }
    };

    public Bean getSkip() {
        return skip;
    }

    public void setSkip(Bean skip) {
        this.skip = skip;
    }

    public Bean getBanner() {
        return banner;
    }

    public void setBanner(Bean banner) {
        this.banner = banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order fixes the read order in the Parcel constructor; swapping the two lines
        // without swapping the reads would load the banner into skip and the skip into banner.
        dest.writeParcelable(skip, flags);
        dest.writeParcelable(banner, flags);
    }

    public static class Bean implements Parcelable {
        private int id;
        private String name;
        private String thumbimages;
        private String linkurl;
        private int linktype;
        private int alwaysShow;
        private int show;
        private int enabled;
        private String wx;
        private int user_type;

        /**
         * Reads ten values in the same order writeToParcel writes them; a field added to one
         * method but not the other shifts every later value, e.g. without the name read,
         * thumbimages would receive the name string and linkurl the image string.
         */
        protected Bean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            thumbimages = in.readString();
            linkurl = in.readString();
            linktype = in.readInt();
            alwaysShow = in.readInt();
            show = in.readInt();
            enabled = in.readInt();
            wx = in.readString();
            user_type = in.readInt();
        }

        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbimages() {
            return thumbimages;
        }

        public void setThumbimages(String thumbimages) {
            this.thumbimages = thumbimages;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public int getLinktype() {
            return linktype;
        }

        public void setLinktype(int linktype) {
            this.linktype = linktype;
        }

        public int getAlwaysShow() {
            return alwaysShow;
        }

        public void setAlwaysShow(int alwaysShow) {
            this.alwaysShow = alwaysShow;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        /**
         * Only the exact value 1 counts as true; 0, 2 or -1 all give false, and isShow below
         * follows the same rule for show.
         */
        public boolean isAlwaysShow() {
            return alwaysShow == 1;
        }

        public boolean isShow() {
            return show == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(thumbimages);
            dest.writeString(linkurl);
            dest.writeInt(linktype);
            dest.writeInt(alwaysShow);
            dest.writeInt(show);
            dest.writeInt(enabled);
            dest.writeString(wx);
            dest.writeInt(user_type);
        }
    }
}

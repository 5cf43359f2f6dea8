/*
 * Groups four lists of MainActionBean with one MainTabActionCombinBean into a single parcelable
 * and serializable block. Through a Parcel, the lists travel with typed-list calls that use
 * MainActionBean.CREATOR, and the corner object travels through writeParcelable.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MainActionCombinBean implements Parcelable, Serializable {
    public static final Parcelable.Creator<MainActionCombinBean> CREATOR = new ParcelableCreator();
    private MainTabActionCombinBean corner;
    private List<MainActionBean> hot;
    private List<MainActionBean> recommend1;
    private List<MainActionBean> recommend2;
    private List<MainActionBean> recommend3;

    private static class ParcelableCreator implements Parcelable.Creator<MainActionCombinBean> {
        @Override // android.os.Parcelable.Creator
        public MainActionCombinBean createFromParcel(Parcel parcel) {
            return new MainActionCombinBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MainActionCombinBean[] newArray(int size) {
            return new MainActionCombinBean[size];
        }
    }

    /**
     * The only constructor takes a Parcel. It reads recommend1, recommend2, recommend3, hot and
     * then corner, the same order writeToParcel uses. A null list written by writeTypedList comes
     * back as null, not as an empty list.
     */
    protected MainActionCombinBean(Parcel parcel) {
        this.recommend1 = parcel.createTypedArrayList(MainActionBean.CREATOR);
        this.recommend2 = parcel.createTypedArrayList(MainActionBean.CREATOR);
        this.recommend3 = parcel.createTypedArrayList(MainActionBean.CREATOR);
        this.hot = parcel.createTypedArrayList(MainActionBean.CREATOR);
        // MainTabActionCombinBean's class loader lets readParcelable resolve the nested type, and
        // a null corner reads back as null.
        this.corner = parcel.readParcelable(MainTabActionCombinBean.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public List<MainActionBean> getHot() {
        return this.hot;
    }

    /**
     * The setters keep the caller's list object, so later edits to that list show up here.
     */
    public void setHot(List<MainActionBean> list) {
        this.hot = list;
    }

    public void setCorner(MainTabActionCombinBean mainTabActionCombinBean) {
        this.corner = mainTabActionCombinBean;
    }

    public MainTabActionCombinBean getCorner() {
        return this.corner;
    }

    public List<MainActionBean> getRecommend1() {
        return this.recommend1;
    }

    public void setRecommend1(List<MainActionBean> list) {
        this.recommend1 = list;
    }

    public void setRecommend2(List<MainActionBean> list) {
        this.recommend2 = list;
    }

    public List<MainActionBean> getRecommend2() {
        return this.recommend2;
    }

    public void setRecommend3(List<MainActionBean> list) {
        this.recommend3 = list;
    }

    public List<MainActionBean> getRecommend3() {
        return this.recommend3;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Keep this sequence in step with the Parcel constructor. All four lists share one element
        // type, so swapping two here would swap their contents on the receiving side without any
        // error.
        parcel.writeTypedList(this.recommend1);
        parcel.writeTypedList(this.recommend2);
        parcel.writeTypedList(this.recommend3);
        parcel.writeTypedList(this.hot);
        parcel.writeParcelable(this.corner, flags);
    }
}

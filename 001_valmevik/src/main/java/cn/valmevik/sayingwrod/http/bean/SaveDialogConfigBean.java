/*
 * Carries a configuration made of an int id, a channel string and thirty-eight int settings, and
 * passes it between components as an Android Parcel. The Parcel constructor and writeToParcel
 * handle the same forty values in one fixed order, so the two must always be edited together. The
 * three constants name the values a setting is meant to hold, though nothing in this class checks
 * them. toString reports only part of the fields.
 */
package cn.valmevik.sayingwrod.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveDialogConfigBean implements Parcelable {
    //0：默认，1：只看广告，2：去除vip
    public static final int DEFAULT = 0;
    public static final int ONLY_AD = 1;
    /**
     * 2 is the largest defined value; a field holding 3 or a negative number falls outside all
     * three constants.
     */
    public static final int ONLY_NO_VIP_CHECK = 2;
    /**
     * Written first in the parcel.
     */
    private int id;
    /**
     * The only String field, written second with writeString, which carries null across a parcel
     * round trip as well as text.
     */
    private String channel;
    /**
     * First of the int settings and the third value in the parcel; the settings that follow keep
     * declaration order in both parcel methods.
     */
    private int yijianzim;
    private int yinyueshipin;
    private int wenzidonghua;
    private int shudanshipin;
    private int shouhuishipin;
    private int hepaishipin;
    private int rongtukge;
    private int zhinengkouxiang;
    private int renwukoutu;
    private int lvmukoutu;
    private int fenpingshipin;
    private int shipinzhuanchang;
    private int miongxingtongtai;
    private int zidingyishudan;
    private int shipinmoban;
    /**
     * Eighteenth value in the parcel and the last field that toString prints.
     */
    private int lvmushipinmuban;
    //聊天记录
    private int liaotianjilu;
    //朋友圈
    private int pengyouquan;
    //格式转换
    private int geshizhuanhuan;
    //违禁检测
    private int weijinjiance;
    //裸眼3D
    private int luoyan3d;
    //二维码生成
    private int erweimashengcheng;
    //文字转化
    private int wenzizhuanhua;
    //魔法3D
    private int mofa3d;
    //爱换脸
    private int aihuanlian;
    //对口型
    private int duikouxing;
    //来电秀
    private int laidianxiu;

    //三联封面
    private int sanlianfengmian;
    //提取文字
    private int tiquwenzi;
    //流动照片
    private int liudongzhaopian;
    //照片秀
    private int zhaopianxiu;
    //黑白上色
    private int heibaishangse;
    //人物变龄
    private int renwubianling;
    //异性的自己
    private int yixingdeziji;
    //魔法换天
    private int mofahuantian;
    //人脸合成
    private int renlianhecheng;
    //照片修复
    private int zhaopianxiufu;
    //人脸动态
    private int renniandongtai;

    /**
     * Each accessor below only reads or replaces one field; none checks the value against the
     * three constants, and a setter changes only this object, not a parcel already written from
     * it.
     */
    public int getPengyouquan() {
        return pengyouquan;
    }

    public void setPengyouquan(int pengyouquan) {
        this.pengyouquan = pengyouquan;
    }

    public int getGeshizhuanhuan() {
        return geshizhuanhuan;
    }

    public void setGeshizhuanhuan(int geshizhuanhuan) {
        this.geshizhuanhuan = geshizhuanhuan;
    }

    public int getWeijinjiance() {
        return weijinjiance;
    }

    public void setWeijinjiance(int weijinjiance) {
        this.weijinjiance = weijinjiance;
    }

    public int getLuoyan3d() {
        return luoyan3d;
    }

    public void setLuoyan3d(int luoyan3d) {
        this.luoyan3d = luoyan3d;
    }

    public int getErweimashengcheng() {
        return erweimashengcheng;
    }

    public void setErweimashengcheng(int erweimashengcheng) {
        this.erweimashengcheng = erweimashengcheng;
    }

    public int getWenzizhuanhua() {
        return wenzizhuanhua;
    }

    public void setWenzizhuanhua(int wenzizhuanhua) {
        this.wenzizhuanhua = wenzizhuanhua;
    }

    public int getMofa3d() {
        return mofa3d;
    }

    public void setMofa3d(int mofa3d) {
        this.mofa3d = mofa3d;
    }

    public int getAihuanlian() {
        return aihuanlian;
    }

    public void setAihuanlian(int aihuanlian) {
        this.aihuanlian = aihuanlian;
    }

    public int getDuikouxing() {
        return duikouxing;
    }

    public void setDuikouxing(int duikouxing) {
        this.duikouxing = duikouxing;
    }

    public int getLaidianxiu() {
        return laidianxiu;
    }

    public void setLaidianxiu(int laidianxiu) {
        this.laidianxiu = laidianxiu;
    }

    public int getSanlianfengmian() {
        return sanlianfengmian;
    }

    public void setSanlianfengmian(int sanlianfengmian) {
        this.sanlianfengmian = sanlianfengmian;
    }

    public int getTiquwenzi() {
        return tiquwenzi;
    }

    public void setTiquwenzi(int tiquwenzi) {
        this.tiquwenzi = tiquwenzi;
    }

    public int getLiudongzhaopian() {
        return liudongzhaopian;
    }

    public void setLiudongzhaopian(int liudongzhaopian) {
        this.liudongzhaopian = liudongzhaopian;
    }

    public int getZhaopianxiu() {
        return zhaopianxiu;
    }

    public void setZhaopianxiu(int zhaopianxiu) {
        this.zhaopianxiu = zhaopianxiu;
    }

    public int getHeibaishangse() {
        return heibaishangse;
    }

    public void setHeibaishangse(int heibaishangse) {
        this.heibaishangse = heibaishangse;
    }

    public int getRenwubianling() {
        return renwubianling;
    }

    public void setRenwubianling(int renwubianling) {
        this.renwubianling = renwubianling;
    }

    public int getYixingdeziji() {
        return yixingdeziji;
    }

    public void setYixingdeziji(int yixingdeziji) {
        this.yixingdeziji = yixingdeziji;
    }

    public int getMofahuantian() {
        return mofahuantian;
    }

    public void setMofahuantian(int mofahuantian) {
        this.mofahuantian = mofahuantian;
    }

    public int getRenlianhecheng() {
        return renlianhecheng;
    }

    public void setRenlianhecheng(int renlianhecheng) {
        this.renlianhecheng = renlianhecheng;
    }

    public int getZhaopianxiufu() {
        return zhaopianxiufu;
    }

    public void setZhaopianxiufu(int zhaopianxiufu) {
        this.zhaopianxiufu = zhaopianxiufu;
    }

    public int getRenniandongtai() {
        return renniandongtai;
    }

    public void setRenniandongtai(int renniandongtai) {
        this.renniandongtai = renniandongtai;
    }

    public void setLiaotianjilu(int liaotianjilu) {
        this.liaotianjilu = liaotianjilu;
    }

    public int getLiaotianjilu() {
        return liaotianjilu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * May return null, since neither the setter nor the parcel read rejects it.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getYijianzim() {
        return yijianzim;
    }

    public void setYijianzim(int yijianzim) {
        this.yijianzim = yijianzim;
    }

    public int getYinyueshipin() {
        return yinyueshipin;
    }

    public void setYinyueshipin(int yinyueshipin) {
        this.yinyueshipin = yinyueshipin;
    }

    public int getWenzidonghua() {
        return wenzidonghua;
    }

    public void setWenzidonghua(int wenzidonghua) {
        this.wenzidonghua = wenzidonghua;
    }

    public int getShudanshipin() {
        return shudanshipin;
    }

    public void setShudanshipin(int shudanshipin) {
        this.shudanshipin = shudanshipin;
    }

    public int getShouhuishipin() {
        return shouhuishipin;
    }

    public void setShouhuishipin(int shouhuishipin) {
        this.shouhuishipin = shouhuishipin;
    }

    public int getHepaishipin() {
        return hepaishipin;
    }

    public void setHepaishipin(int hepaishipin) {
        this.hepaishipin = hepaishipin;
    }

    public int getRongtukge() {
        return rongtukge;
    }

    public void setRongtukge(int rongtukge) {
        this.rongtukge = rongtukge;
    }

    public int getZhinengkouxiang() {
        return zhinengkouxiang;
    }

    public void setZhinengkouxiang(int zhinengkouxiang) {
        this.zhinengkouxiang = zhinengkouxiang;
    }

    public int getRenwukoutu() {
        return renwukoutu;
    }

    public void setRenwukoutu(int renwukoutu) {
        this.renwukoutu = renwukoutu;
    }

    public int getLvmukoutu() {
        return lvmukoutu;
    }

    public void setLvmukoutu(int lvmukoutu) {
        this.lvmukoutu = lvmukoutu;
    }

    public int getFenpingshipin() {
        return fenpingshipin;
    }

    public void setFenpingshipin(int fenpingshipin) {
        this.fenpingshipin = fenpingshipin;
    }

    public int getShipinzhuanchang() {
        return shipinzhuanchang;
    }

    public void setShipinzhuanchang(int shipinzhuanchang) {
        this.shipinzhuanchang = shipinzhuanchang;
    }

    public int getMiongxingtongtai() {
        return miongxingtongtai;
    }

    public void setMiongxingtongtai(int miongxingtongtai) {
        this.miongxingtongtai = miongxingtongtai;
    }

    public int getZidingyishudan() {
        return zidingyishudan;
    }

    public void setZidingyishudan(int zidingyishudan) {
        this.zidingyishudan = zidingyishudan;
    }

    public int getShipinmoban() {
        return shipinmoban;
    }

    public void setShipinmoban(int shipinmoban) {
        this.shipinmoban = shipinmoban;
    }

    public int getLvmushipinmuban() {
        return lvmushipinmuban;
    }

    public void setLvmushipinmuban(int lvmushipinmuban) {
        this.lvmushipinmuban = lvmushipinmuban;
    }

    /**
     * Returns the same CREATOR instance; although declared above that field, it never sees null,
     * because static fields are initialised when the class is initialised, before any static
     * method can run.
     */
    public static Creator<SaveDialogConfigBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads id, channel and then the thirty-eight settings in the order writeToParcel writes them;
     * removing or reordering one read shifts all later fields, e.g. dropping the liaotianjilu read
     * would leave liaotianjilu at 0 and hand its value to pengyouquan, pengyouquan's value to
     * geshizhuanhuan, and so on down the list.
     */
    protected SaveDialogConfigBean(Parcel in) {
        id = in.readInt();
        channel = in.readString();
        yijianzim = in.readInt();
        yinyueshipin = in.readInt();
        wenzidonghua = in.readInt();
        shudanshipin = in.readInt();
        shouhuishipin = in.readInt();
        hepaishipin = in.readInt();
        rongtukge = in.readInt();
        zhinengkouxiang = in.readInt();
        renwukoutu = in.readInt();
        lvmukoutu = in.readInt();
        fenpingshipin = in.readInt();
        shipinzhuanchang = in.readInt();
        miongxingtongtai = in.readInt();
        zidingyishudan = in.readInt();
        shipinmoban = in.readInt();
        lvmushipinmuban = in.readInt();
        // The commented settings follow the first block here, in the order they are declared.
        liaotianjilu = in.readInt();
        pengyouquan = in.readInt();
        geshizhuanhuan = in.readInt();
        weijinjiance = in.readInt();
        luoyan3d = in.readInt();
        erweimashengcheng = in.readInt();
        wenzizhuanhua = in.readInt();
        mofa3d = in.readInt();
        aihuanlian = in.readInt();
        duikouxing = in.readInt();
        laidianxiu = in.readInt();
        sanlianfengmian = in.readInt();
        tiquwenzi = in.readInt();
        liudongzhaopian = in.readInt();
        zhaopianxiu = in.readInt();
        heibaishangse = in.readInt();
        renwubianling = in.readInt();
        yixingdeziji = in.readInt();
        mofahuantian = in.readInt();
        renlianhecheng = in.readInt();
        zhaopianxiufu = in.readInt();
        // Last of the forty reads, matching the last write in writeToParcel.
        renniandongtai = in.readInt();
    }

    /**
     * Android reads this static field by name to rebuild an instance from a Parcel; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<SaveDialogConfigBean> CREATOR = new Creator<SaveDialogConfigBean>() {
        @Override
        public SaveDialogConfigBean createFromParcel(Parcel in) {
            return new SaveDialogConfigBean(in);
        }

        @Override
        public SaveDialogConfigBean[] newArray(int size) {
            return new SaveDialogConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds here since only ints and one
        // string are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the forty values in the order the Parcel constructor reads them; a new field
        // needs a write here and a read there at the same position.
        dest.writeInt(id);
        dest.writeString(channel);
        dest.writeInt(yijianzim);
        dest.writeInt(yinyueshipin);
        dest.writeInt(wenzidonghua);
        dest.writeInt(shudanshipin);
        dest.writeInt(shouhuishipin);
        dest.writeInt(hepaishipin);
        dest.writeInt(rongtukge);
        dest.writeInt(zhinengkouxiang);
        dest.writeInt(renwukoutu);
        dest.writeInt(lvmukoutu);
        dest.writeInt(fenpingshipin);
        dest.writeInt(shipinzhuanchang);
        dest.writeInt(miongxingtongtai);
        dest.writeInt(zidingyishudan);
        dest.writeInt(shipinmoban);
        dest.writeInt(lvmushipinmuban);
        // The second block starts right after lvmushipinmuban, matching the read that follows it
        // in the constructor.
        dest.writeInt(liaotianjilu);
        dest.writeInt(pengyouquan);
        dest.writeInt(geshizhuanhuan);
        dest.writeInt(weijinjiance);
        dest.writeInt(luoyan3d);
        dest.writeInt(erweimashengcheng);
        dest.writeInt(wenzizhuanhua);
        dest.writeInt(mofa3d);
        dest.writeInt(aihuanlian);
        dest.writeInt(duikouxing);
        dest.writeInt(laidianxiu);
        dest.writeInt(sanlianfengmian);
        dest.writeInt(tiquwenzi);
        dest.writeInt(liudongzhaopian);
        dest.writeInt(zhaopianxiu);
        dest.writeInt(heibaishangse);
        dest.writeInt(renwubianling);
        dest.writeInt(yixingdeziji);
        dest.writeInt(mofahuantian);
        dest.writeInt(renlianhecheng);
        dest.writeInt(zhaopianxiufu);
        // Final write; anything appended after it must also be read after renniandongtai in the
        // constructor.
        dest.writeInt(renniandongtai);
    }

    @Override
    public String toString() {
        // Prints id, channel and the int fields through lvmushipinmuban; the fields declared after
        // it, starting with liaotianjilu, do not appear, so a log line built from this shows only
        // part of the configuration.
        return "SaveDialogConfigBean{" +
                "id=" + id +
                ", channel='" + channel + '\'' +
                ", yijianzim=" + yijianzim +
                ", yinyueshipin=" + yinyueshipin +
                ", wenzidonghua=" + wenzidonghua +
                ", shudanshipin=" + shudanshipin +
                ", shouhuishipin=" + shouhuishipin +
                ", hepaishipin=" + hepaishipin +
                ", rongtukge=" + rongtukge +
                ", zhinengkouxiang=" + zhinengkouxiang +
                ", renwukoutu=" + renwukoutu +
                ", lvmukoutu=" + lvmukoutu +
                ", fenpingshipin=" + fenpingshipin +
                ", shipinzhuanchang=" + shipinzhuanchang +
                ", miongxingtongtai=" + miongxingtongtai +
                ", zidingyishudan=" + zidingyishudan +
                ", shipinmoban=" + shipinmoban +
                ", lvmushipinmuban=" + lvmushipinmuban +
                '}';
    }
}

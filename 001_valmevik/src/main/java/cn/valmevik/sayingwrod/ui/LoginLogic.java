package cn.valmevik.sayingwrod.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.valmevik.sayingwrod.http.bean.UserBean;

/**
 * Every method is native and has no Java body. No library is loaded in this class, and calling a
 * method before its implementation is linked throws UnsatisfiedLinkError.
 */
public class LoginLogic {

    private static final String USER_INFO_KEY = "user_info";
    private static UserBean userBean;

    public static native boolean isEnterprise();

    public static native boolean isNew();

    /**
     * 是否已经登录
     *
     * @return
     */
    public static native boolean isLogin();

    public static native UserBean getLoginData();

    public static native boolean nomorUserHasLeftTimes();

    public static native boolean clearLoginData();

    public static native boolean saveLoginData(UserBean userBean);

    public static native String getToken();

    public static native String getUserID();

    public static native String getUUID();

    public static native boolean isPermanentVip();

    public static native boolean isNewPayUser();

    public static native boolean isVip();

    public static native void vipExpireTask();

    public static native boolean isVip(UserBean userBean);

    /**
     * 带有登录验证的跳转,判断用户是否已经登录再决定跳转到登录或目标页面
     *
     * @param activity
     * @param cls
     * @param finish
     */
    public static native boolean jump(Activity activity, String cls, boolean finish);

    /**
     * The overloads differ by the holder type (Activity, Fragment or Object) and by which optional
     * bundle, finish flag or int is passed. Java picks the overload from static types, so a
     * Fragment held in an Object variable goes to the Object forms.
     */
    public static native void jump(Activity activity, Class<? extends Activity> cls, Bundle bundle, boolean finish,int jumType);
    public static native void jump(Activity activity, Class<? extends Activity> cls);

    public static native void jump(Fragment fragment, Class<? extends Activity> cls);
    public static native void jump(Activity activity, Class<? extends Activity> cls, boolean finish);
    public static native void jump(Activity activity, Class<? extends Activity> cls, Bundle bundle);
    public static native void jump(Activity activity, Class<? extends Activity> cls, Bundle bundle, boolean finish);
    /**
     * Here the int is a requestCode. In the Fragment form with the same shape, it is a flag.
     */
    public static native void jump(Activity activity, Class<? extends Activity> cls,  int requestCode, boolean finish) ;

    public static native void jump(Fragment fragment, Class<? extends Activity> cls, boolean finish) ;
    public static native void jump(Fragment fragment, Class<? extends Activity> cls, Bundle bundle) ;

    public static native void jump(Fragment fragment, Class<? extends Activity> cls, Bundle bundle, boolean finish);

    public static native void jump(Fragment fragment, Class<? extends Activity> cls, Bundle bundle, boolean finish, int jumType);

    /**
     * The int here is named flag, unlike requestCode in the matching Activity overload.
     */
    public static native void jump(Fragment fragment, Class<? extends Activity> cls, int flag, boolean finish);
    /**
     * 带flag跳转
     *
     * @param from
     * @param to
     * @param bundle
     * @param finish
     * @param flag   参见 {@link Intent#addFlags(int flags)}
     */
    public static native void jumpFlag(Context from, Class<? extends Activity> to, Bundle bundle, boolean finish, int flag);
    public static native void jump(Object fragment, Class<? extends Activity> cls);
    public static native void jump(Object fragment, Class<? extends Activity> cls, Bundle bundle) ;
    public static native void jumpWithFlag(Activity activity, Class<? extends Activity> cls, Bundle bundle, final boolean withFinish, final int flag);
    public static native void jump(Object fragment, Class<? extends Activity> cls, Bundle bundle, boolean finish);
    /**
     * The only Object-holder form that takes an int names it requestCode.
     */
    public static native void jump(Object fragment, Class<? extends Activity> cls, Bundle bundle, boolean finish, int requestCode);
    public static native void jump(Object fragment, Class<? extends Activity> cls,boolean finish);
}

/*
 * Static helpers over one cached user record and the preferences it is stored in. getLoginData
 * fills the cache from the store on first use, and saveLoginData and clearLoginData change both
 * together, so every flag check sees the same user; an empty or unreadable stored value reads as
 * logged out. Each jump overload passes its arguments to one of three start methods, picked by
 * whether it targets an Activity, a Fragment or an untyped holder.
 */
package cn.valmevik.sayingwrod.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import cn.valmevik.sayingwrod.bean.event.VipExpireEvent;
import cn.valmevik.sayingwrod.http.bean.UserBean;
import cn.valmevik.sayingwrod.util.TextUtils;
import cn.valmevik.sayingwrod.util.sp.SPUtil;

/**
 * Login and VIP state, and screen jumps. The user saved by saveLoginData is kept (as JSON under
 * USER_INFO_KEY in SPUtil) across restarts, and every check reads it: logged in means a token; VIP
 * means the VIP flag with a permanent VIP or an expiry time (unix seconds) still ahead.
 * vipExpireTask tells a time-limited VIP (VipExpireEvent) how many days are left: 0 or less once
 * the VIP has run out.
 * <p>
 * Jumps start the target screen with the bundle as extras, for a result when a request code is
 * given (a negative code means none). This app has no login screen, so jumps go straight to the
 * target. finish ends the calling activity; a fragment has no screen of its own to end, so its
 * host stays and the result comes back to the fragment.
 */
public class LoginLogic {

    private static final String USER_INFO_KEY = "user_info";
    private static final String UUID_KEY = "device_uuid";
    /**
     * One day in milliseconds, used to turn remaining VIP time into whole days.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * In-memory copy of the stored user; null until first read, after a clear, or when nothing
     * valid is stored.
     */
    private static UserBean userBean;

    public static boolean isEnterprise() {
        UserBean user = getLoginData();
        return user != null && user.isEnterprise();
    }

    public static boolean isNew() {
        UserBean user = getLoginData();
        return user != null && user.isNew_user();
    }

    /**
     * 是否已经登录
     *
     * @return
     */
    public static boolean isLogin() {
        UserBean user = getLoginData();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * While the cache is null every call reads the store again; invalid JSON leaves it null, as
     * does an empty value.
     */
    public static UserBean getLoginData() {
        if (userBean == null) {
            String json = SPUtil.getInstance().getAppPreferences().getString(USER_INFO_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    userBean = new Gson().fromJson(json, UserBean.class);
                } catch (JsonSyntaxException e) {
                    userBean = null;
                }
            }
        }
        return userBean;
    }

    /**
     * True for a stored user that is not an active VIP but has uses left, for example an expired
     * VIP with 3 left times.
     */
    public static boolean nomorUserHasLeftTimes() {
        UserBean user = getLoginData();
        return user != null && !isVip(user) && user.getLeft_times() > 0;
    }

    /**
     * Writing an empty string, not removing the key, is enough: getLoginData treats an empty value
     * as no user.
     */
    public static boolean clearLoginData() {
        userBean = null;
        SPUtil.getInstance().getAppPreferences().put(USER_INFO_KEY, "");
        return true;
    }

    /**
     * A null argument changes nothing and returns false; otherwise cache and store are replaced
     * together.
     */
    public static boolean saveLoginData(UserBean userBean) {
        if (userBean == null) {
            return false;
        }
        LoginLogic.userBean = userBean;
        SPUtil.getInstance().getAppPreferences().put(USER_INFO_KEY, new Gson().toJson(userBean));
        return true;
    }

    /**
     * Both getters return an empty string rather than null when there is no user or no value.
     */
    public static String getToken() {
        UserBean user = getLoginData();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static String getUserID() {
        UserBean user = getLoginData();
        return user == null || user.getUser_id() == null ? "" : user.getUser_id();
    }

    /**
     * Generated once and kept in preferences, so later calls, even after clearLoginData, return
     * the same id; it is not tied to the user record.
     */
    public static String getUUID() {
        String uuid = SPUtil.getInstance().getAppPreferences().getString(UUID_KEY, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.getInstance().getAppPreferences().put(UUID_KEY, uuid);
        }
        return uuid;
    }

    /**
     * Only the two flags are checked; no expiry time is consulted.
     */
    public static boolean isPermanentVip() {
        UserBean user = getLoginData();
        return user != null && user.isVip() && user.isForever_vip();
    }

    public static boolean isNewPayUser() {
        UserBean user = getLoginData();
        return user != null && user.isNew_pay_user();
    }

    public static boolean isVip() {
        return isVip(getLoginData());
    }

    /**
     * Does nothing without a user, without the VIP flag or for a permanent VIP. Days are rounded
     * up: 2.5 days left posts 3, half a day past expiry posts 0 and 1.5 days past posts -1.
     */
    public static void vipExpireTask() {
        UserBean user = getLoginData();
        if (user == null || !user.isVip() || user.isForever_vip()) {
            return;
        }
        long leftMillis = user.getVip_expire_time() * 1000L - System.currentTimeMillis();
        EventBus.getDefault().post(new VipExpireEvent((int) Math.ceil(leftMillis / (double) DAY_MILLIS)));
    }

    /**
     * The expiry is stored in seconds and compared in milliseconds; multiplying by 1000L keeps the
     * product in long. A permanent VIP skips the time check.
     */
    public static boolean isVip(UserBean userBean) {
        return userBean != null && userBean.isVip()
                && (userBean.isForever_vip() || userBean.getVip_expire_time() * 1000L > System.currentTimeMillis());
    }

    /**
     * 带有登录验证的跳转,判断用户是否已经登录再决定跳转到登录或目标页面
     *
     * @param activity
     * @param cls
     * @param finish
     */
    public static boolean jump(Activity activity, String cls, boolean finish) {
        // Loads the target by class name; false when the activity is null, the name is unknown or
        // the class is not an Activity, otherwise the screen is started and true returned.
        if (activity == null) {
            return false;
        }
        Class<?> target;
        try {
            target = Class.forName(cls);
        } catch (ClassNotFoundException e) {
            return false;
        }
        if (!Activity.class.isAssignableFrom(target)) {
            return false;
        }
        start(activity, target.asSubclass(Activity.class), null, finish, -1, 0);
        return true;
    }

    public static void jump(Activity activity, Class<? extends Activity> cls, Bundle bundle, boolean finish,int requestCode) {
        start(activity, cls, bundle, finish, requestCode, 0);
    }
    public static void jump(Activity activity, Class<? extends Activity> cls) {
        start(activity, cls, null, false, -1, 0);
    }

    public static void jump(Fragment fragment, Class<? extends Activity> cls) {
        start(fragment, cls, null, -1, 0);
    }
    public static void jump(Activity activity, Class<? extends Activity> cls, boolean finish) {
        start(activity, cls, null, finish, -1, 0);
    }
    public static void jump(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        start(activity, cls, bundle, false, -1, 0);
    }
    public static void jump(Activity activity, Class<? extends Activity> cls, Bundle bundle, boolean finish) {
        start(activity, cls, bundle, finish, -1, 0);
    }
    public static void jump(Activity activity, Class<? extends Activity> cls,  int requestCode, boolean finish) {
        start(activity, cls, null, finish, requestCode, 0);
    }

    public static void jump(Fragment fragment, Class<? extends Activity> cls, boolean finish) {
        start(fragment, cls, null, -1, 0);
    }
    public static void jump(Fragment fragment, Class<? extends Activity> cls, Bundle bundle) {
        start(fragment, cls, bundle, -1, 0);
    }

    public static void jump(Fragment fragment, Class<? extends Activity> cls, Bundle bundle, boolean finish) {
        start(fragment, cls, bundle, -1, 0);
    }

    public static void jump(Fragment fragment, Class<? extends Activity> cls, Bundle bundle, boolean finish, int requestCode) {
        start(fragment, cls, bundle, requestCode, 0);
    }

    /**
     * The flag is added to the intent's flags, as jumpWithFlag does for an activity.
     */
    public static void jump(Fragment fragment, Class<? extends Activity> cls, int flag, boolean finish) {
        start(fragment, cls, null, -1, flag);
    }
    /**
     * 带flag跳转
     *
     * @param from
     * @param to
     * @param bundle
     * @param finish
     * @param flag   参见 {@link Intent#addFlags(int flags)}
     */
    public static void jumpFlag(Context from, Class<? extends Activity> to, Bundle bundle, boolean finish, int flag) {
        // A Context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK added, since Android
        // requires a new task to start a screen from outside an activity; finish only applies when
        // the context is an Activity.
        if (from == null) {
            return;
        }
        Intent intent = intent(from, to, bundle);
        intent.addFlags(flag);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (finish && from instanceof Activity) {
            ((Activity) from).finish();
        }
    }
    public static void jump(Object holder, Class<? extends Activity> cls) {
        start(holder, cls, null, false, -1);
    }
    public static void jump(Object holder, Class<? extends Activity> cls, Bundle bundle) {
        start(holder, cls, bundle, false, -1);
    }
    public static void jumpWithFlag(Activity activity, Class<? extends Activity> cls, Bundle bundle, final boolean withFinish, final int flag) {
        start(activity, cls, bundle, withFinish, -1, flag);
    }
    public static void jump(Object holder, Class<? extends Activity> cls, Bundle bundle, boolean finish) {
        start(holder, cls, bundle, finish, -1);
    }
    public static void jump(Object holder, Class<? extends Activity> cls, Bundle bundle, boolean finish, int requestCode) {
        start(holder, cls, bundle, finish, requestCode);
    }
    public static void jump(Object holder, Class<? extends Activity> cls,boolean finish) {
        start(holder, cls, null, finish, -1);
    }

    /**
     * Extras are copied from the bundle only when one is given.
     */
    private static Intent intent(Context from, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(from, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Adding a flag of 0 leaves the intent's flags unchanged; finish runs only after the new
     * screen has been started.
     */
    private static void start(Activity activity, Class<? extends Activity> cls, Bundle bundle, boolean finish, int requestCode, int flag) {
        if (activity == null) {
            return;
        }
        Intent intent = intent(activity, cls, bundle);
        intent.addFlags(flag);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        if (finish) {
            activity.finish();
        }
    }

    /**
     * A fragment not attached to an activity starts nothing, since the intent needs the host as
     * its context.
     */
    private static void start(Fragment fragment, Class<? extends Activity> cls, Bundle bundle, int requestCode, int flag) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = intent(fragment.getActivity(), cls, bundle);
        intent.addFlags(flag);
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Fragment is tested before Activity; a holder of any other type starts nothing.
     */
    private static void start(Object holder, Class<? extends Activity> cls, Bundle bundle, boolean finish, int requestCode) {
        if (holder instanceof Fragment) {
            start((Fragment) holder, cls, bundle, requestCode, 0);
        } else if (holder instanceof Activity) {
            start((Activity) holder, cls, bundle, finish, requestCode, 0);
        }
    }
}

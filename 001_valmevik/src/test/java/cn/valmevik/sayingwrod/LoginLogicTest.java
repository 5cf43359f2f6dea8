/*
 * Checks how LoginLogic keeps login and VIP state and how it opens screens, under Robolectric.
 * Each test starts from cleared login data and is registered on the default EventBus, so any
 * VipExpireEvent that vipExpireTask posts ends up in expireEvents. Tests that save a user then
 * call forgetCachedUser to null the static userBean. The next read must then come from stored
 * preferences, which is how keeping a user across a restart is checked. The jump tests build a
 * real FragmentActivity host and inspect what it started through its shadow.
 */
package cn.valmevik.sayingwrod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.valmevik.sayingwrod.bean.event.VipExpireEvent;
import cn.valmevik.sayingwrod.http.bean.UserBean;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.util.sp.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class LoginLogicTest {

    /**
     * 86400 seconds. The vip_expire_time values in the JSON are Unix seconds, so every time here
     * divides currentTimeMillis by 1000 before adding days.
     */
    private static final long DAY_SECONDS = 24L * 60 * 60;

    /**
     * Filled by onVipExpire on the posting thread. JUnit makes a new test instance per method, so
     * each test starts with an empty list.
     */
    private final List<VipExpireEvent> expireEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // LoginLogic holds its user in static state that outlives a test instance, so it is
        // cleared first to keep a user saved by an earlier test from leaking in.
        LoginLogic.clearLoginData();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is process-wide; without unregistering, old test instances would stay
        // subscribed and keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onVipExpire(VipExpireEvent event) {
        expireEvents.add(event);
    }

    @Test
    public void savedUserIsKeptAcrossRestart() throws Exception {
        // Thirty days ahead with no forever_vip flag, so isVip must hold while isPermanentVip
        // stays false.
        long expire = System.currentTimeMillis() / 1000 + 30 * DAY_SECONDS;
        assertTrue(LoginLogic.saveLoginData(user("{\"token\":\"tk1\",\"user_id\":\"42\",\"vip\":true,\"vip_expire_time\":" + expire + "}")));

        // Drops the in-memory user so the checks below read what saveLoginData stored.
        forgetCachedUser();

        assertTrue(LoginLogic.isLogin());
        assertTrue(LoginLogic.isVip());
        assertFalse(LoginLogic.isPermanentVip());
        assertEquals("tk1", LoginLogic.getToken());
        assertEquals("42", LoginLogic.getUserID());

        // Forgetting the cache again after clearing shows the clear reached storage too, and that
        // the token then reads as an empty string.
        LoginLogic.clearLoginData();
        forgetCachedUser();

        assertFalse(LoginLogic.isLogin());
        assertFalse(LoginLogic.isVip());
        assertEquals("", LoginLogic.getToken());
    }

    @Test
    public void expiredVipIsNotVip() throws Exception {
        // One day in the past while the JSON still says vip true, so isVip has to go by the expiry
        // time.
        long expired = System.currentTimeMillis() / 1000 - DAY_SECONDS;
        LoginLogic.saveLoginData(user("{\"token\":\"tk\",\"vip\":true,\"vip_expire_time\":" + expired + ",\"left_times\":2}"));
        forgetCachedUser();

        assertTrue(LoginLogic.isLogin());
        assertFalse(LoginLogic.isVip());
        // A non-VIP user with left_times 2 counts as having uses left.
        assertTrue(LoginLogic.nomorUserHasLeftTimes());

        LoginLogic.vipExpireTask();

        assertEquals(1, expireEvents.size());
        // An expiry already passed gives zero or negative days left.
        assertTrue(expireEvents.get(0).expireDays <= 0);
    }

    @Test
    public void vipExpireTaskTellsDaysLeft() {
        // Three days minus one minute, about 2.9993 days; expecting 3 means a started day counts
        // as a whole one.
        long expire = System.currentTimeMillis() / 1000 + 3 * DAY_SECONDS - 60;
        LoginLogic.saveLoginData(user("{\"token\":\"tk\",\"vip\":true,\"vip_expire_time\":" + expire + ",\"left_times\":2}"));

        LoginLogic.vipExpireTask();

        assertEquals(1, expireEvents.size());
        assertEquals(3, expireEvents.get(0).expireDays);
        // While the user is VIP this check is false even though left_times is 2.
        assertFalse(LoginLogic.nomorUserHasLeftTimes());
    }

    @Test
    public void permanentVipNeverExpires() {
        // forever_vip with an expiry of 0 must still be VIP, and vipExpireTask must post nothing
        // for it.
        LoginLogic.saveLoginData(user("{\"token\":\"tk\",\"vip\":true,\"forever_vip\":true,\"vip_expire_time\":0}"));

        assertTrue(LoginLogic.isVip());
        assertTrue(LoginLogic.isPermanentVip());
        LoginLogic.vipExpireTask();
        assertTrue(expireEvents.isEmpty());
    }

    @Test
    public void unreadableStoredUserIsLoggedOut() throws Exception {
        // Puts malformed JSON straight under the stored-user key, so getLoginData has to deal with
        // a parse failure.
        SPUtil.getInstance().getAppPreferences().put("user_info", "{not json");
        forgetCachedUser();

        // Unreadable stored data reads as no user instead of throwing.
        assertNull(LoginLogic.getLoginData());
        assertFalse(LoginLogic.isLogin());
        assertFalse(LoginLogic.isVip());
    }

    @Test
    public void fragmentJumpWithRequestCodeReturnsResultToFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResultFragment fragment = new ResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        Bundle bundle = new Bundle();
        // The same value goes in as an extra and as the request code, so both the intent contents
        // and the result routing can be checked.
        bundle.putInt("request_type", 257);

        // Started from the fragment with the finish flag set and a request code. The host must not
        // finish, since it is waiting for a result.
        LoginLogic.jump(fragment, TargetActivity.class, bundle, true, 257);

        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(TargetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(257, started.intent.getIntExtra("request_type", 0));
        assertFalse(host.isFinishing());

        // A result delivered to the host is routed to the fragment. Seeing 257 there shows the
        // fragment, not the activity, made the request.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(257, fragment.requestCode);
    }

    @Test
    public void activityJumpWithoutRequestCodeStartsAndFinishes() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("extra_param_key", "value");

        // No request code and finish true, so the host starts the target and then finishes.
        LoginLogic.jump(host, TargetActivity.class, bundle, true);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("value", started.getStringExtra("extra_param_key"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void activityJumpWithRequestCodeStartsForResult() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Request code 11 with finish false: the target is started for a result and the host stays
        // open.
        LoginLogic.jump(host, TargetActivity.class, 11, false);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        assertFalse(host.isFinishing());
    }

    @Test
    public void jumpByUnknownClassNameStartsNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // A class name that does not exist and a class that is not an Activity both return false
        // and start nothing; only a real Activity name starts one.
        assertFalse(LoginLogic.jump(host, "cn.valmevik.sayingwrod.NoSuchActivity", false));
        assertFalse(LoginLogic.jump(host, String.class.getName(), false));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(LoginLogic.jump(host, TargetActivity.class.getName(), false));
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }

    private static UserBean user(String json) {
        // Parses literal JSON into a UserBean with Gson.
        return new Gson().fromJson(json, UserBean.class);
    }

    /**
     * A new process starts with no user in memory and reads the stored one.
     */
    private static void forgetCachedUser() throws Exception {
        // Looks up the static field by the name userBean; if LoginLogic renames it, this throws
        // NoSuchFieldException.
        Field field = LoginLogic.class.getDeclaredField("userBean");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Empty target class: the checks only look at its class name in the recorded intent.
     */
    public static class TargetActivity extends Activity {
    }

    public static class ResultFragment extends Fragment {
        /**
         * Stays -1 until a result arrives, so no result means the assertion fails.
         */
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }
}

/*
 * Decides whether this app's own process has dropped out of the foreground while the screen is on
 * and unlocked, using ActivityManager's running-process list. One shared instance from getInstance
 * holds the context and package name that NEAntiApplication sets; until the context is set,
 * detectHijack returns false. The checking flag makes a reentrant call return the last result
 * instead of querying again.
 */
package com.netease.antihijack.safe;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import strings.auu.StringDecoder;

public class HijackChecker {

    public boolean hijacked;
    public boolean checking;
    public Context context;
    public static HijackChecker instance;
    public boolean checkEnabled;
    public String packageName;
    public String versionName;

    /**
     * True when the flags include FLAG_SYSTEM: flags 0x1 give true, 0x0 give false.
     */
    public static boolean checkFlag(int secureFlag) {
        return (secureFlag & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Codes not matched pass through unchanged, so current values need no mapping.
     */
    public static int mapCode(int code) {
        // importance values of earlier APIs on the scale of API 28 and later
        switch (code) {
            case RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE_PRE_26:
                return RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE;
            case RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING_PRE_28:
                return RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING;
            case RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE_PRE_26:
                return RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE;
            default:
                return code;
        }
    }

    /**
     * Cuts a process name at its first colon: "app:remote" gives "app", a name without a colon
     * comes back whole, and null stays null.
     */
    public static String transformName(String name) {
        if (name == null) {
            return null;
        }
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(0, colon);
    }

    /**
     * From API 28 the platform reports the name directly; earlier it is looked up in the running
     * processes, which needs the singleton's context, so it returns null before initialization.
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        RunningAppProcessInfo info = instance == null || instance.context == null ? null : instance.ownProcess();
        return info == null ? null : info.processName;
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized HijackChecker getInstance() {
        if (instance == null) {
            instance = new HijackChecker();
        }
        return instance;
    }

    public static Set<String> suspectPackages = new HashSet<>();

    public final void initSuspectPackages() {
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
        suspectPackages.add(StringDecoder.decode(""));
    }

    public HijackChecker() {
        initSuspectPackages();
        checkEnabled = true;
    }

    /**
     * Wall-clock time of the most recent check that queried the system.
     */
    public static long lastCheckTime = 0L;

    public boolean detectHijack() {
        // With no context the answer is false; while a check is in progress it repeats the
        // previous result.
        if (context == null || checking) {
            return context != null && hijacked;
        }
        checking = true;
        try {
            lastCheckTime = System.currentTimeMillis();
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // Null when the process list has no entry for this process.
            RunningAppProcessInfo own = ownProcess();
            // the screen going off or locking moves us back too: that is no hijack
            hijacked = own != null && power.isInteractive() && !keyguard.isKeyguardLocked() && checkCode(own.importance);
        } finally {
            // Reset in finally so an exception from a system service cannot leave every later call
            // stuck returning the stale result.
            checking = false;
        }
        return hijacked;
    }

    /**
     * Matches by pid, or by a process name equal to the package name; returns null if the list is
     * null or has no match.
     */
    private RunningAppProcessInfo ownProcess() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid() || packageName != null && packageName.equals(info.processName)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Suspicious when checks are enabled and the mapped importance is anything but foreground:
     * IMPORTANCE_VISIBLE (200) or IMPORTANCE_CACHED (400) count, IMPORTANCE_FOREGROUND (100) does
     * not.
     */
    public final boolean checkCode(int code) {
        return checkEnabled && !isSafeCode(mapCode(code));
    }

    /**
     * Public and non-final, so a subclass can widen what counts as safe.
     */
    public boolean isSafeCode(int code) {
        return code == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}

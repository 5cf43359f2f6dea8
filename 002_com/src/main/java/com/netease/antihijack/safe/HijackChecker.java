package com.netease.antihijack.safe;

import android.content.Context;

import java.util.HashSet;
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

    public static boolean checkFlag(int secureFlag) {
        throw new RuntimeException();
    }

    public static int mapCode(int code) {
        throw new RuntimeException();
    }

    public static String transformName(String name) {
        throw new RuntimeException();
    }

    public static String getCurrentProcessName() {
        throw new RuntimeException();
    }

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
        throw new RuntimeException();
    }

    public static long lastCheckTime = 0L;

    public boolean detectHijack() {
        throw new RuntimeException();
    }

    public final boolean checkCode(int code) {
        throw new RuntimeException();
    }

    public boolean isSafeCode(int code) {
        throw new RuntimeException();
    }
}

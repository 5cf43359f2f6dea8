/*
 * Static home for app-wide constants and for the switches the system config writes at start-up.
 * BOOK_LIST_PATH is computed once when the class first loads, so later changes to the template
 * path do not reach it. The mutable public fields are plain, unsynchronized statics that hold
 * their initial values until written.
 */
package cn.valmevik.sayingwrod;

import java.io.File;

import cn.valmevik.sayingwrod.util.FileUtil;

/**
 * App-wide constants and the switches that the system config sets at start-up.
 */
public class Constant {

    /**
     * Shortest media a picker accepts, in milliseconds.
     */
    public static final long MIN_MEDIA_DURATION = 3000L;

    /**
     * Folder into which book templates are unpacked, one sub-folder per template title.
     */
    public static final String BOOK_LIST_PATH = FileUtil.getBookTemplatePath() + File.separator + "list";

    public static boolean SysAuditMode = false;

    public static boolean SysGuideTraffic = false;

    public static String SysGuideTrafficLink = "";

    public static String contactWx = "";

    public static String contactH5 = "";

    public static boolean freeSaveVipConfig = false;

    /**
     * Control level for special media, from the system config's media_audit.
     */
    public static int mediaAuditLeve = 0;

    public static boolean saveDirect = false;

    /**
     * Interval between splash ads, in milliseconds.
     */
    public static long splash_ad_interval = 0L;
}

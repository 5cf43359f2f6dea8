/*
 * Lists the app's function targets, each built with an int code, a display name and a third string
 * that getMappingMemberAction returns. getTargetType turns an int code back into a constant
 * through a switch and returns TARGET_SUBEDIT when no case matches. The enum implements
 * MainFunctionJumpDispatcher.MainFunctionDispachModelBehavior, so any constant can stand wherever
 * that interface is expected. Its function type is its int code, its function id is 0 and its URL
 * is empty.
 */
package cn.valmevik.sayingwrod.bean.enu;

import cn.valmevik.sayingwrod.ui.model.MainFunctionJumpDispatcher;

import java.io.Serializable;

/**
 * 此枚举作用：
 * 定义目标分类，便于不同页面根据目标值打开不同功能页面
 *
 */

public enum TargetType implements Serializable, MainFunctionJumpDispatcher.MainFunctionDispachModelBehavior{

    //保存模板的名称即type为当前功能的key
    TARGET_ANIM(2, "文字动画", "3_save_vip"),
    /**
     * The int codes run from 2 to 52 with one constant per code, but getTargetType covers only
     * some of them, so code 24 (TARGET_SCRIPTCOPY) and code 52 (TARGET_CONSTELLATION) both map
     * back to TARGET_SUBEDIT.
     */
    TARGET_BOOK(3, "书单视频", "4_shudan_save_vip"),
    TARGET_MULTISCREEN(4, "分屏视频", "10_save_vip"),
    TARGET_SUBEDIT(5, "一键字幕", "1_save_vip"),
    TARGET_SUBMUSIC(6, "音乐视频", "9_save_vip"),
    TARGET_FREEHAND_VIDEO(7, "手绘视频", "6_save_vip"),
    /**
     * Here, and for TARGET_SQURE, TARGET_IMG_RULE, TARGET_SCRIPTCOPY, TARGET_SPLEETER and the last
     * four constants, the third argument repeats the display name rather than using a numbered key
     * such as 10_save_vip.
     */
    TARGET_MATTING(8, "智能抠像", "智能抠像"),
    TARGET_VIDEP_CUT(9, "视频编辑", "15_save_vip"),
    TARGET_VIDEP_INSERT(10, "明星同台", "16_save_vip"),
    TARGET_VIDEP_BOOK(11, "自定义书单", "4_save_vip"),
    TARGET_INSTEP(12, "合拍", "14_shot_save_vip"),
    TARGET_SQURE(13, "广场", "广场"),
    TARGET_KSONG(14, "溶图K歌", "7_edit_save_vip"),
    TARGET_H5(15, "H5页面", "h5"),
    TARGET_MATTING_GREENSCENSE(16, "色度抠图", "12_2_save_vip"),
    TARGET_MATTING_IMAGE(17, "人物抠图", "12_3_save_vip"),
    TARGET_MATTING_VIDEO(18, "视频抠像", "12_1_save_vip"),
    TARGET_CHAT_VIDEO(19, "聊天视频", "17_save_vip"),
    TARGET_MOMENT_VIDEO(20, "朋友圈视频", "18_save_vip"),
    TARGET_TEMPLATE(21, "视频模板", "2_moban_save_vip"),
    TARGET_IMG_RULE(22, "照片玩法", "照片玩法"),
    TARGET_TELEPROMPTER(23, "提词器", "20_vip"),
    TARGET_SCRIPTCOPY(24, "脚本文案", "脚本文案"),
    TARGET_LINESEARCH(25, "台词搜", "21_search_vip"),
    TARGET_TRIPTYCH_COVER(26, "三联封面", "22_save_vip"),
    TARGET_EXTRACTION_TEXT(27, "提取文字", "24_save_vip"),
    TARGET_GLASSFREE3D(28, "裸眼3D", "26_save_vip"),
    TARGET_WORD_DETECTION(29, "违禁词检测", "27_save_vip"),
    TARGET_IMAGE_COLORIZATION(30, "照片上色", "19_2_save_vip"),
    TARGET_FLOW_PHOTO(31, "流动照片", "25_save_vip"),
    TARGET_QRCODE_CREATE(32, "二维码生成", "29_save_vip"),
    TARGET_TRANSFER_FLOWERS(33, "转字成花", "28_save_vip"),
    TARGET_MAGIC3D(34, "魔法3D", "30_save_vip"),
    TARGET_AI_FACE(35, "Ai换脸", "31_save_vip"),
    TARGET_SPLEETER(36, "人声分离", "人声分离"),
    TARGET_FORMAT_CONV(37, "格式转换", "33_save_vip"),
    TARGET_LIP_SYNC(38, "对口型", "32_save_vip"),
    TARGET_OPPOSITE_SEX(39, "异性的自己", "19_7_save_vip"),
    TARGET_FACE_SYNT(40, "人脸合成", "19_6_save_vip"),
    TARGET_CALL_SHOW(41, "来电秀", "34_save_vip"),
    TARGET_IMG_AI_FACE(42, "照片秀", "19_8_save_vip"),
    TARGET_MULTI_AI_FACE(43, "双人换装", "35_save_vip"),
    TARGET_CHANGE_HAIR(44, "换发型", "19_9_save_vip"),
    TARGET_CHANGE_YEAR(45, "变龄", "19_3_save_vip"),
    TARGET_MAGIC_SKY(46, "魔法换天", "19_5_save_vip"),
    TARGET_FACE_MOVE(47, "人脸动态", "19_4_save_vip"),
    TARGET_OLD_PICTURE(48, "老照片修复", "19_1_save_vip"),
    TARGET_ANTI_CARRYING(49, "防搬运", "36_save_vip"),
    TARGET_IMG_HIGH_DEFINITION(50, "图片高清", "19_10_save_vip"),
    TARGET_VIDEO_RECORD(51, "视频拍摄", "38_save_vip"),
    TARGET_CONSTELLATION(52, "星座运势", "39_save_vip"),
    /**
     * The codes leave the 2 to 52 run here (899, 898, 999, 3000, with 899 listed before 898), and
     * getTargetType has no case for any of them, so a lookup of these codes returns
     * TARGET_SUBEDIT.
     */
    TARGET_AI_FACE_DOUYIN(899,"Ai换脸抖音活动", "Ai换脸抖音活动"),
    TARGET_AI_FACE_IMG_DOUYIN(898,"Ai图片换脸抖音活动", "Ai图片换脸抖音活动"),
    TARGET_NATIVE(999,"本地","本地"),
    TARGET_LOGIN(3000,"登陆","登陆");



    //类型
    int value;

    //名称
    String name;


    //唯一的ID
    String mappingMemberAction;

    /**
     * Each constant passes its code, display name and key in this order. The fields are neither
     * final nor private, so code in the same package can still reassign them after construction.
     */
    TargetType(int value, String name, String mappingMemberAction){
        this.value = value;
        this.name = name;
        this.mappingMemberAction = mappingMemberAction;
    }


    /**
     * Returns the third constructor argument unchanged, for example "4_shudan_save_vip" for
     * TARGET_BOOK. The leading number of a key need not equal the int code, since TARGET_BOOK's
     * code is 3.
     */
    public String getMappingMemberAction() {
        return mappingMemberAction;
    }

    public int getValue(){
        return value;
    }

    /**
     * Returns the display name given to the constructor, for example "违禁词检测" for
     * TARGET_WORD_DETECTION, whereas Enum.name() returns the identifier TARGET_WORD_DETECTION.
     */
    public String getName(){
        return name;
    }

    /**
     * Matches the code against explicit cases, so 29 gives TARGET_WORD_DETECTION. Codes with no
     * case, such as 24, 25, 39, 40, 42 to 48, 52 or any negative number, yield TARGET_SUBEDIT, so
     * the result is never null.
     */
    public static TargetType getTargetType(int value){
        // The variable starts at the fallback so that the empty default branch can leave it
        // untouched.
        TargetType targetType = TARGET_SUBEDIT;
        switch (value) {
            case 2:
                targetType = TARGET_ANIM;
                break;
            case 3:
                targetType = TARGET_BOOK;
                break;
            case 4:
                targetType = TARGET_MULTISCREEN;
                break;
            case 5:
                targetType = TARGET_SUBEDIT;
                break;
            case 6:
                targetType = TARGET_SUBMUSIC;
                break;
            case 7:
                targetType = TARGET_FREEHAND_VIDEO;
                break;
            case 8:
                targetType = TARGET_MATTING;
                break;
            case 9:
                targetType = TARGET_VIDEP_CUT;
                break;
            case 10:
                targetType = TARGET_VIDEP_INSERT;
                break;
            case 11:
                targetType = TARGET_VIDEP_BOOK;
                break;
            case 12:
                targetType = TARGET_INSTEP;
                break;
            case 13:
                targetType = TARGET_SQURE;
                break;
            case 14:
                targetType = TARGET_KSONG;
                break;
            case 15:
                targetType = TARGET_H5;
                break;
            case 16:
                targetType = TARGET_MATTING_GREENSCENSE;
                break;
            case 17:
                targetType = TARGET_MATTING_IMAGE;
                break;
            case 18:
                targetType = TARGET_MATTING_VIDEO;
                break;
            case 19:
                targetType = TARGET_CHAT_VIDEO;
                break;
            case 20:
                targetType = TARGET_MOMENT_VIDEO;
                break;
            case 21:
                targetType = TARGET_TEMPLATE;
                break;
            case 22:
                targetType = TARGET_IMG_RULE;
                break;
            case 23:
                targetType = TARGET_TELEPROMPTER;
                break;
            case 26:
                targetType = TARGET_TRIPTYCH_COVER;
                break;
            case 27:
                targetType = TARGET_EXTRACTION_TEXT;
                break;
            case 28:
                targetType = TARGET_GLASSFREE3D;
                break;
            case 29:
                targetType = TARGET_WORD_DETECTION;
                break;
            case 30:
                targetType = TARGET_IMAGE_COLORIZATION;
                break;
            case 31:
                targetType = TARGET_FLOW_PHOTO;
                break;
            case 32:
                targetType = TARGET_QRCODE_CREATE;
                break;
            case 33:
                targetType = TARGET_TRANSFER_FLOWERS;
                break;
            case 34:
                targetType = TARGET_MAGIC3D;
                break;
            case 35:
                targetType = TARGET_AI_FACE;
                break;
            case 36:
                targetType = TARGET_SPLEETER;
                break;
            case 37:
                targetType = TARGET_FORMAT_CONV;
                break;
            case 38:
                targetType = TARGET_LIP_SYNC;
                break;
            case 49:
                targetType = TARGET_ANTI_CARRYING;
                break;
            case 50:
                targetType = TARGET_IMG_HIGH_DEFINITION;
                break;
            case 51:
                targetType = TARGET_VIDEO_RECORD;
                break;
            // Case order does not affect matching, so 41 still maps to TARGET_CALL_SHOW although
            // it is listed after 51.
            case 41:
                targetType = TARGET_CALL_SHOW;
                break;
            default:
        }
        return targetType;
    }

    @Override
    public int getFunctionType() {
        // Reports the constant's int code, for example 29 for TARGET_WORD_DETECTION.
        return getValue();
    }

    @Override
    public int getFunctionId() {
        // Every constant reports 0 as its function id.
        return 0;
    }

    @Override
    public String getFunctionUrl() {
        // Every constant reports an empty URL.
        return "";
    }
}

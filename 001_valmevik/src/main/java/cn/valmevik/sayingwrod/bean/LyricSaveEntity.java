/*
 * Stores a set of lyric and video styling choices as public fields: style, colours, karaoke and
 * note settings, the font, the bilingual switch, song details, volumes, the music start point and
 * text stroke values. Nothing is validated, so readers must handle null references themselves.
 */
package cn.valmevik.sayingwrod.bean;

import cn.valmevik.sayingwrod.http.bean.FontBean;
import cn.valmevik.sayingwrod.http.bean.SearchSongResultBean;
import cn.valmevik.sayingwrod.view.bean.template.KaraokeEnum;
import cn.valmevik.sayingwrod.view.bean.template.LyricColorEntity;
import cn.valmevik.sayingwrod.view.bean.template.NoteEnum;
import cn.valmevik.sayingwrod.view.bean.template.StyleEnum;
import cn.valmevik.sayingwrod.view.bean.template.TitleColorEnum;

/**
 * Every numeric field starts at -1 instead of Java's default of 0, and the enum and object fields
 * start as null.
 */
public class LyricSaveEntity {

    //样式
    public StyleEnum styleEnum;
    //配色
    public LyricColorEntity titleColorEnum;
    //阴影颜色
    public TitleColorEnum shadowColorEnum;
    //卡拉OK
    public KaraokeEnum karaokeEnum;
    //高音符
    public NoteEnum noteEnum;
    //幻影开关
    public boolean phantomSwitch;
    //歌词文字字体
    public FontBean textFont;
    //歌词双语开关
    public boolean lyricDoubleSwitchOn;
    //歌曲信息
    public SearchSongResultBean resultBean;

    //视频原声音量
    public float videoVolume = -1;
    //背景音乐音量
    public float bgVolume = -1;
    //背景音乐起点
    public long bgStartTime = -1;

    /**
     * The five int style fields share the same -1 starting value as the volumes and the start time
     * above.
     */
    public int textColor = -1;
    public int strokeWidth = -1;
    public int strokeColor = -1;
    public int strokeShadow = -1;
    public int transparency = -1;


}

/*
 * Declares the Retrofit service interface the app uses to reach its backend. Retrofit turns it
 * into a proxy at runtime, and each abstract method maps to one HTTP endpoint. Almost every method
 * is a POST whose arguments go out as form fields. The JSON reply is decoded into a BaseResponse
 * that wraps a typed payload and is handed back as an RxJava 2 Observable, so no request is sent
 * until a caller subscribes. The endpoints cover login and user data, templates, stickers and
 * other resources, songs and lyrics, membership and orders, upload policies, and image, video and
 * face AI tasks. Several features are split across calls, such as starting an AI task and later
 * asking for its result, but the interface keeps no state and enforces no order between them.
 */
package cn.valmevik.sayingwrod.http;

import cn.valmevik.sayingwrod.bean.AICountResultBean;
import cn.valmevik.sayingwrod.bean.AIFaceResultBean;
import cn.valmevik.sayingwrod.bean.AIFaceTaskBean;
import cn.valmevik.sayingwrod.bean.AIFaceTemplateBean;
import cn.valmevik.sayingwrod.bean.AdUrlConfigBean;
import cn.valmevik.sayingwrod.bean.AiFaceImageResultBean;
import cn.valmevik.sayingwrod.bean.AiFaceLikeBean;
import cn.valmevik.sayingwrod.bean.AiFaceTemplateType;
import cn.valmevik.sayingwrod.bean.AliTTSBean;
import cn.valmevik.sayingwrod.bean.AppReChannelBean;
import cn.valmevik.sayingwrod.bean.AutoSearchBean;
import cn.valmevik.sayingwrod.bean.BannerBean;
import cn.valmevik.sayingwrod.bean.BookFreeBean;
import cn.valmevik.sayingwrod.bean.BubbleBean;
import cn.valmevik.sayingwrod.bean.CallShowTemplate;
import cn.valmevik.sayingwrod.bean.CallShowTemplateType;
import cn.valmevik.sayingwrod.bean.ChangeSkyBean;
import cn.valmevik.sayingwrod.bean.CollectBean;
import cn.valmevik.sayingwrod.bean.ConstellationBean;
import cn.valmevik.sayingwrod.bean.ConstellationPreviewBean;
import cn.valmevik.sayingwrod.bean.ConstellationVideoBean;
import cn.valmevik.sayingwrod.bean.DetectionResultBean;
import cn.valmevik.sayingwrod.bean.DynamicNewMsgBean;
import cn.valmevik.sayingwrod.bean.EasterEggConfigBean;
import cn.valmevik.sayingwrod.bean.ExtractTextResponseBean;
import cn.valmevik.sayingwrod.bean.FunctionBean;
import cn.valmevik.sayingwrod.bean.FuntionJumpBean;
import cn.valmevik.sayingwrod.bean.HandWritingBean;
import cn.valmevik.sayingwrod.bean.HaopinResultBean;
import cn.valmevik.sayingwrod.bean.ImageAtionBean;
import cn.valmevik.sayingwrod.bean.ImageCheckBean;
import cn.valmevik.sayingwrod.bean.IndicatorBean;
import cn.valmevik.sayingwrod.bean.KarokeBean;
import cn.valmevik.sayingwrod.bean.LivenessCompareBean;
import cn.valmevik.sayingwrod.bean.MattingModelBean;
import cn.valmevik.sayingwrod.bean.MattingThemeBean;
import cn.valmevik.sayingwrod.bean.MattingThemeTypeBean;
import cn.valmevik.sayingwrod.bean.MemberPayChannelConfigBean;
import cn.valmevik.sayingwrod.bean.MemberRightBean;
import cn.valmevik.sayingwrod.bean.MouthProtTypeBean;
import cn.valmevik.sayingwrod.bean.MouthSubmitTaskByUrl;
import cn.valmevik.sayingwrod.bean.MouthTaskBaseInfo;
import cn.valmevik.sayingwrod.bean.NoteBean;
import cn.valmevik.sayingwrod.bean.ShareUrlBean;
import cn.valmevik.sayingwrod.bean.SquareBean;
import cn.valmevik.sayingwrod.bean.SquareShare;
import cn.valmevik.sayingwrod.bean.SquareType;
import cn.valmevik.sayingwrod.bean.SubThemeBean;
import cn.valmevik.sayingwrod.bean.TencentTicketBean;
import cn.valmevik.sayingwrod.bean.TopicBean;
import cn.valmevik.sayingwrod.bean.VideoCheckBean;
import cn.valmevik.sayingwrod.bean.VipCheckBean;
import cn.valmevik.sayingwrod.bean.VipSaleBean;
import cn.valmevik.sayingwrod.bean.video.VideoMatterItem;
import cn.valmevik.sayingwrod.bean.video.VideoMatterType;
import cn.valmevik.sayingwrod.bean.video.VideoTemplateItem;
import cn.valmevik.sayingwrod.bean.video.VideoTemplateType;
import cn.valmevik.sayingwrod.bean.web.SquareDynamicLike;
import cn.valmevik.sayingwrod.http.bean.AutochargeConcatBean;
import cn.valmevik.sayingwrod.http.bean.BaseResponse;
import cn.valmevik.sayingwrod.http.bean.BookResPicBean;
import cn.valmevik.sayingwrod.http.bean.BookTemplateBean;
import cn.valmevik.sayingwrod.http.bean.ChangeAgeBean;
import cn.valmevik.sayingwrod.http.bean.ChartletTypeBean;
import cn.valmevik.sayingwrod.http.bean.ComboBeans;
import cn.valmevik.sayingwrod.http.bean.ConvertResultBean;
import cn.valmevik.sayingwrod.http.bean.DubBean;
import cn.valmevik.sayingwrod.http.bean.FgEffectCat;
import cn.valmevik.sayingwrod.http.bean.FreeSaveBean;
import cn.valmevik.sayingwrod.http.bean.ImgAndFontBeans;
import cn.valmevik.sayingwrod.http.bean.ImgBeans;
import cn.valmevik.sayingwrod.http.bean.LineSearchBean;
import cn.valmevik.sayingwrod.http.bean.LyricBean;
import cn.valmevik.sayingwrod.http.bean.Magic3DConfigBean;
import cn.valmevik.sayingwrod.http.bean.MainActionCombinBean;
import cn.valmevik.sayingwrod.http.bean.MainRuleActionCombinBean;
import cn.valmevik.sayingwrod.http.bean.MarketingBean;
import cn.valmevik.sayingwrod.http.bean.MaterialBean;
import cn.valmevik.sayingwrod.http.bean.OppositeFetchBean;
import cn.valmevik.sayingwrod.http.bean.OrderBean;
import cn.valmevik.sayingwrod.http.bean.OssFormarBean;
import cn.valmevik.sayingwrod.http.bean.PasteUrlBean;
import cn.valmevik.sayingwrod.http.bean.PicInPicBean;
import cn.valmevik.sayingwrod.http.bean.ProgressBean;
import cn.valmevik.sayingwrod.http.bean.QaIndexListBean;
import cn.valmevik.sayingwrod.http.bean.QaSearchListBean;
import cn.valmevik.sayingwrod.http.bean.ResourceBean;
import cn.valmevik.sayingwrod.http.bean.ResourceCat;
import cn.valmevik.sayingwrod.http.bean.SaveDialogConfigBean;
import cn.valmevik.sayingwrod.http.bean.ScriptConcatBean;
import cn.valmevik.sayingwrod.http.bean.SearchSongBean;
import cn.valmevik.sayingwrod.http.bean.SearchSongHotBean;
import cn.valmevik.sayingwrod.http.bean.SearchTempHotBean;
import cn.valmevik.sayingwrod.http.bean.SongBean;
import cn.valmevik.sayingwrod.http.bean.SqureBean;
import cn.valmevik.sayingwrod.http.bean.SubtitleChartletTypeBean;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.http.bean.TimingBean;
import cn.valmevik.sayingwrod.http.bean.TitleTemplateBean;
import cn.valmevik.sayingwrod.http.bean.TranslateBean;
import cn.valmevik.sayingwrod.http.bean.UserBean;
import cn.valmevik.sayingwrod.http.bean.VerifyBean;
import cn.valmevik.sayingwrod.http.bean.VipComboRecommandBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {

    /**
     * 版本检查
     */
    @POST("v1.Seeversion/index")
    Observable<BaseResponse<String>> versionCheck();

    /**
     * 获取短信验证码（登录用）
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("/api/v1.user/code")
    Observable<BaseResponse<VerifyBean>> getVerifyInfo(@Field("mobile") String phone);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/v1.user/login")
    Observable<BaseResponse<UserBean>> login(@FieldMap Map<String, String> params);

    /**
     * 活动答题赠送会员
     */
    @POST("api/v4.Activity/answer")
    Observable<BaseResponse<UserBean>> sendMember();

    /**
     * 主页获取用户头像
     */
    @POST("api/v1.user/photourlList")
    Observable<BaseResponse<List<UserBean>>> getMemberUsers();

    /**
     * 获取标题模板及中间内容模板类别
     */
    @POST("/api/v3.template/index")
    Observable<BaseResponse<List<TitleTemplateBean>>> getTitleTemplates();

    /**
     * 本子模板列表
     */
    @FormUrlEncoded
    @POST("/api/v3.template/index2")
    Observable<BaseResponse<List<BookTemplateBean>>> getBookTemplates(@Field("page") int page,
                                                                      @Field("pageSize") int pageSize);

    /**
     * 通过ID获取本子模板
     */
    @FormUrlEncoded
    @POST("/api/v3.template/info")
    Observable<BaseResponse<BookTemplateBean>> getBookTemplateById(@Field("id") String id);

    /**
     * 本子免费背景
     */
    @POST("/api/v1.index/bookimg")
    Observable<BaseResponse<BookFreeBean>> getBookFreeBg();

    /**
     * 搜索标题模板
     *
     * @param type 搜索内容
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/mbnamesearch")
    Observable<BaseResponse<ArrayList<AutoSearchBean>>> getAutoSearchs(@Field("title") String type, @Field("typeValue") int age_bracket);

    /**
     * 获取模板列表
     *
     * @param type 模板类别
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/template")
    Observable<BaseResponse<List<VideoTemplateItem>>> getVideoTemplates(@Field("page") int page,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("classification") String type, @Field("age_bracket") int age_bracket);

    /**
     * 模板搜索
     *
     * @param name 搜索内容
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/template")
    Observable<BaseResponse<List<VideoTemplateItem>>> searchTemplate(@Field("page") int page,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("mbsearch") String name, @Field("age_bracket") int age_bracket);

    /**
     * 获取模板详情
     *
     * @param tempId 模板id
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/tempinfo")
    Observable<BaseResponse<VideoTemplateItem>> getVideoTemplateInfoById(@Field("temp_id") String tempId);

    /**
     * 获取素材类别
     *
     * @param classId 素材类别
     */
    @FormUrlEncoded
    @POST("/api/v3.template/materialtype")
    Observable<BaseResponse<List<VideoMatterType>>> getVideoMatterType(@Field("class") int classId);

    /**
     * 素材模板接口
     *
     * @param classId 素材类别
     * @param type    素材模板类型
     */
    @FormUrlEncoded
    @POST("/api/v3.template/material")
    Observable<BaseResponse<List<VideoMatterItem>>> getVideoMatters(@Field("class") int classId,
                                                                    @Field("type") String type);

    /**
     * 预约模板
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/instep")
    Observable<BaseResponse<List<VideoTemplateItem>>> getInstepInfo(@Field("page") int page,
                                                                    @Field("pageSize") int pageSize
    );

    /**
     * 获取标题模板类别
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/mbtype")
    Observable<BaseResponse<List<VideoTemplateType>>> getVideoTemplateType(@Field("page") int page,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("age_bracket") int age_bracket
    );

    /**
     * 获取标题模板类别
     *
     * @param classification 模板类别
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/mbtypePreserve")
    Observable<BaseResponse<List<VideoTemplateType>>> getVideoTemplateTypePreserve(@Field("page") int page,
                                                                                   @Field("pageSize") int pageSize,
                                                                                   @Field("age_bracket") int age_bracket,
                                                                                   @Field("classification_id") String classification,
                                                                                   @Field("uid") int uid
    );

    /**
     * 贴纸
     *
     * @param type 贴纸类型
     */
    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<BookResPicBean>>> chartlet(@Field("type") String type);

    /**
     * 表情贴纸类型
     */
    @POST("api/v3.template/iconCtype")
    Observable<BaseResponse<List<ChartletTypeBean>>> chartType();

    /**
     * 手绘贴纸类型
     */
    @POST("api/v3.template/icon3type")
    Observable<BaseResponse<List<ChartletTypeBean>>> freeChartType();

    /**
     * 手绘贴纸
     *
     * @param type 贴纸类型
     */
    @FormUrlEncoded
    @POST("api/v3.template/icon3")
    Observable<BaseResponse<List<BookResPicBean>>> freehandGesture(@Field("type") String type);


    /**
     * 表情贴纸获取服务器资源集合
     */
    @FormUrlEncoded
    @POST("/api/v3.template/icon")
    Observable<BaseResponse<List<BookResPicBean>>> getBookResPics(@Field("type") String type);

    /**
     * 搜索标题模板热门
     */
    @FormUrlEncoded
    @POST("/api/v3.draft/hsearch")
    Observable<BaseResponse<List<SearchTempHotBean>>> searchHotTemplate(@Field("typeValue") int age_bracket);


    /**
     * 表情贴纸
     */
    @FormUrlEncoded
    @POST("api/v3.template/iconChartlet")
    Observable<BaseResponse<List<BookResPicBean>>> chartlet2(@Field("type") String type);


    /**
     * 获取个人信息
     */
    @POST("/api/v1.user/info")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * Posts to userDel with an empty body. The body names no user. The raw BaseResponse return
     * type leaves the payload untyped, so callers can read only the wrapper's own fields from the
     * reply. Because the result has no generic type, the compiler cannot check how callers read
     * the data.
     */
    @POST("api/v1.user/userDel")
    Observable<BaseResponse> userDel();

    /**
     * 魔法表情/图片模板
     */
    @FormUrlEncoded
    @POST("api/v3.template/magic")
    Observable<BaseResponse<List<Magic3DConfigBean>>> fetchMagic3DPipTemplates(@Field("type") String type);

    @POST("api/v3.template/magic")
    Observable<BaseResponse<List<Magic3DConfigBean>>> fetchMagic3DTemplates();

    /**
     * 获取转换结果
     */
    @FormUrlEncoded
    @POST("/api/v1.record/convertContent")
    Observable<BaseResponse<ConvertResultBean>> getConvertResult(@FieldMap Map<String, String> params);

    /**
     * 阿里云鉴权
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("/api/v1.record/ossgetpolicy")
    Observable<BaseResponse<OssFormarBean>> getOssKey(@FieldMap Map<String, String> params);

    /**
     * 阿里云鉴权
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("/api/v1.record/ossgetpolicyv2")
    Observable<BaseResponse<OssFormarBean>> getOssKey2(@FieldMap Map<String, String> params);

    /**
     * 阿里云鉴权
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("api/v1.Record/ossgetpolicyTemporaryvideo")
    Observable<BaseResponse<OssFormarBean>> getOssKey3(@FieldMap Map<String, String> params);

    /**
     * 分享视频
     */
    @FormUrlEncoded
    @POST("api/v3.draft/shorturl")
    Observable<BaseResponse<ShareUrlBean>> getShareUrl(@Field("id") String id);

    /**
     * 获取转换结果（v2）
     */
    @FormUrlEncoded
    @POST("/api/v2.record/convertContent")
    Observable<BaseResponse<ConvertResultBean>> getConvertResultV2(@FieldMap Map<String, String> params);

    /**
     * 免费时长领取
     */
    @POST("/api/v1.user/updateFreetime")
    Observable<BaseResponse> freeTime();

    /**
     * 首页功能入口配置
     */
    @POST("api/v4.Template/indexIcon")
    Observable<BaseResponse<MainActionCombinBean>> getMainActionConfig();

    /**
     * banner
     */
    @POST("api/v3.template/indexBanner")
    Observable<BaseResponse<List<BannerBean>>> getMainBanner();


    /**
     * Fetches a second home-screen configuration from the v4 playingList path. It is decoded into
     * MainRuleActionCombinBean, not the MainActionCombinBean that getMainActionConfig uses, so the
     * two results cannot be swapped. The path has no leading slash and resolves relative to the
     * base URL's path.
     */
    @POST("api/v4.template/playingList")
    Observable<BaseResponse<MainRuleActionCombinBean>> getMainRuleActionConfig();


    /**
     * 动态表情
     */
    @POST("api/v3.template/bubble")
    Observable<BaseResponse<List<BubbleBean>>> getBubbleList();

    /**
     * 重新渠道接口
     */
    @POST("/api/v1.sysinfo/realChannel")
    Observable<BaseResponse<AppReChannelBean>> fetchRealChannel();

    /**
     * 会员限免接口
     */
    @POST("api/v1.combos/activi")
    Observable<BaseResponse<VipSaleBean>> vipSale();

    /**
     * 会员套餐接口
     */
    @FormUrlEncoded
    @POST("/api/v1.combos/index")
    Observable<BaseResponse<ComboBeans>> combos(@Field("clickCombos") int clickCombos);

    /**
     * 挽留套餐接口
     */
    @POST("/api/v1.combos/leave")
    Observable<BaseResponse<ComboBeans>> leaveVip();

    /**
     * 下载文件
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 好评
     */
    @POST("/api/v1.user/heighPraise")
    Observable<BaseResponse> heighPraise();

    /**
     * The path is written with slashes (api/v4/bazaar/evaluate) instead of the dotted controller
     * form most paths here use, so any rewrite of the path style has to handle this string on its
     * own. Unlike heighPraise, which returns a bare wrapper, this call decodes a HaopinResultBean
     * payload.
     */
    @POST("api/v4/bazaar/evaluate")
    Observable<BaseResponse<HaopinResultBean>> haopin();

    /**
     * 设置用户年龄段
     */
    @FormUrlEncoded
    @POST("api/v1.user/ageBracketSet")
    Observable<BaseResponse> ageBracketSet(@Field("age_bracket") int age_bracket);


    /**
     * 模板阅读统计
     */
    @FormUrlEncoded
    @POST("api/v3.draft/reading")
    Observable<BaseResponse> readingAndUploadChannel(@Field("typeid") int typeid,
                                                     @Field("mbsearch") String mbsearch,
                                                     @Field("ptype") int ptype,
                                                     @Field("age_bracket") int age_bracket,
                                                     @Field("classification_id") int classification_id
    );

    /**
     * 模板统计
     */
    @FormUrlEncoded
    @POST("api/v3.draft/reading")
    Observable<BaseResponse> readingAndUploadChannel(@Field("id") int id,
                                                     @Field("typeid") int typeid,
                                                     @Field("previewid") int previewid,
                                                     @Field("age_bracket") int age_bracket,
                                                     @Field("classification_id") int classification_id
    );

    /**
     * 模板阅读统计
     */
    @FormUrlEncoded
    @POST("api/v3.draft/reading")
    Observable<BaseResponse> readingSave(
            @Field("typeid") int typeid,
            @Field("mbsearch") String mbsearch,
            @Field("ptype") int ptype,
            @Field("age_bracket") int age_bracket
    );

    /**
     * 模板阅读统计
     */
    @FormUrlEncoded
    @POST("api/v3.draft/reading")
    Observable<BaseResponse> reading(
            @Field("id") int id,
            @Field("typeid") int typeid,
            @Field("previewid") int previewid,
            @Field("age_bracket") int age_bracket
    );

    /**
     * 翻译
     */
    @FormUrlEncoded
    @POST("/api/v3.translate/index")
    Observable<BaseResponse<List<TranslateBean>>> translate(
            @Field("q") String q,
            @Field("to") String to
    );

    /**
     * 会员免费赠送时长
     */
    @POST("api/v1.user/giveDayvip")
    Observable<BaseResponse> giveDayVip();

    /**
     * 功能跳转接口
     */
    @POST("/api/v1.sysinfo/clientJump")
    Observable<BaseResponse<FuntionJumpBean>> fetchFunctionJump();

    /**
     * 参数配置接口
     */
    @POST("api/v1.sysinfo/config")
    Observable<BaseResponse<SystemConfig>> systemConfig();

    /**
     * 搜索歌曲
     */
    @FormUrlEncoded
    @POST("/api/v3.lyric/seek")
    Observable<BaseResponse<List<SongBean>>> searchSong(
            @Field("name") String name,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * 搜索歌曲
     */
    @FormUrlEncoded
    @POST("/api/v4.lyric/seek")
    Observable<BaseResponse<List<SearchSongBean>>> searchSongs(
            @Field("name") String name,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * 歌词转粘贴链接
     */
    @FormUrlEncoded
    @POST("api/v4.lyric/getlyricUrl")
    Observable<BaseResponse<PasteUrlBean>> downMusic(
            @Field("url") String url
    );

    /**
     * 推荐歌曲列表
     */
    @FormUrlEncoded
    @POST("/api/v4.lyric/recommendList")
    Observable<BaseResponse<List<SearchSongBean>>> recommandList(
            @Field("mp4") int mp4
    );

    /**
     * 推荐歌曲列表
     */
    @POST("/api/v4.lyric/recommendList")
    Observable<BaseResponse<List<SearchSongBean>>> recommandList(

    );

    /**
     * 推荐歌曲歌词
     */
    @FormUrlEncoded
    @POST("/api/v4.lyric/recommendListLyrci")
    Observable<BaseResponse<List<SearchSongBean.Content>>> recommendListLyrci(@Field("id") int id);

    /**
     * 热门歌曲搜索
     */
    @POST("api/v4.lyric/topsearch")
    Observable<BaseResponse<List<SearchSongHotBean>>> fetchSongHistory();

    /**
     * 搜索歌词
     */
    @FormUrlEncoded
    @POST("/api/v3.lyric/index")
    Observable<BaseResponse<LyricBean>> searchLyric(@Field("id") int id);

    /**
     * 收藏接口
     */
    @FormUrlEncoded
    @POST("/api/v4.lyric/songcol")
    Observable<BaseResponse<CollectBean>> collectSong(@Field("sid") String sid);

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("/api/v4.lyric/collist")
    Observable<BaseResponse<List<SearchSongBean>>> collectList(
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * 拆句成词接口
     */
    @FormUrlEncoded
    @POST("api/v4.taici/subtitle_seek_api")
    Observable<BaseResponse<List<LineSearchBean.Line>>> subtitleSeekApi(@Field("sentenceid") String sentenceid);


    @FormUrlEncoded
    @POST("api/v4.taici/tclist")
    Observable<BaseResponse<List<LineSearchBean>>> tclistDefault(@Field("pageNum") int pageNum);

    /**
     * 台词搜索
     */
    @FormUrlEncoded
    @POST("api/v4.taici/tclist")
    Observable<BaseResponse<List<LineSearchBean>>> tclist(@Field("serch") String search, @Field("pageNum") int pageNum);

    /**
     * 字幕搜索
     */
    @FormUrlEncoded
    @POST("api/v4.taici/seek_with_subid")
    Observable<BaseResponse<List<LineSearchBean.Line>>> subtitleWithSubID(
            @Field("subid") String subid, @Field("query") String query
    );

    /**
     * 字幕贴纸类型
     */
    @POST("api/v3.template/subtitleIconType")
    Observable<BaseResponse<List<SubtitleChartletTypeBean>>> subtitleIconType();

    /**
     * 字幕贴纸
     */
    @FormUrlEncoded
    @POST("api/v3.template/subtitleIcon")
    Observable<BaseResponse<List<BookResPicBean>>> subtitleIcon(@Field("type") String type);

    /********手写贴纸**********/

    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<HandWritingBean>>> handWriting(@Field("type") String type);

    /********配音**********/

    @POST("api/v3.template/meidaAudio")
    Observable<BaseResponse<List<DubBean>>> fetchDublist();

    /********进度条**********/
    @POST("api/v3.template/progress")
    Observable<BaseResponse<List<ProgressBean>>> progress();

    /********定时**********/
    @POST("api/v3.template/timer")
    Observable<BaseResponse<List<TimingBean>>> timing();

    /********轨道指示器***********/
    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<IndicatorBean>>> indicator(@Field("type") String type);

    /********画中画**********/
    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<PicInPicBean>>> picInPicFrame(@Field("type") String type);

    /********笔记**********/
    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<NoteBean>>> notes(@Field("type") String type);

    /********卡拉OK**********/
    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<KarokeBean>>> karokes(@Field("type") String type);

    /********抠像主题**********/
    @POST("api/v3.template/kxthemetype")
    Observable<BaseResponse<List<MattingThemeTypeBean>>> kxThemeType();

    /**
     * Loads the matting themes for one type string, sent as the type field. A null type is
     * dropped, which leaves the form body empty but still valid at runtime. The result is a list
     * of MattingThemeBean, unlike the MattingThemeTypeBean list that kxThemeType returns.
     */
    @FormUrlEncoded
    @POST("api/v3.template/kxtheme")
    Observable<BaseResponse<List<MattingThemeBean>>> kxThemeContent(@Field("type") String type);

    /********主题**********/
    @POST("api/v3.template/theme")
    Observable<BaseResponse<List<SubThemeBean>>> zmThemeContent();

    /********抠像模型**********/
    @FormUrlEncoded
    @POST("api/v3.template/icon2")
    Observable<BaseResponse<List<MattingModelBean>>> mattingModel(@Field("type") String type);


    /**
     * 动图素材接口
     *
     * @param classId
     * @param type
     */
    @FormUrlEncoded
    @POST("/api/v3.template/material")
    Observable<BaseResponse<List<ImgBeans>>> getImages(@Field("class") int classId, @Field("type") String type);



    /**
     * 对口型素材接口
     *
     * @param classId
     * @param type
     */
    @FormUrlEncoded
    @POST("/api/v3.template/material")
    Observable<BaseResponse<List<ImgBeans>>> getLipSyncMaterial(@Field("page") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("class") int classId, @Field("type") String type);

    /**
     * 彩蛋素材接口
     *
     * @param classId
     */
    @FormUrlEncoded
    @POST("/api/v3.template/material")
    Observable<BaseResponse<List<EasterEggConfigBean>>> getEasterEggMatters(@Field("class") int classId);

    /**
     * 素材接口
     *
     * @param classId
     * @param type
     */
    @FormUrlEncoded
    @POST("/api/v3.template/material")
    Observable<BaseResponse<List<MaterialBean>>> getClassMaterial(@Field("class") int classId, @Field("type") String type);


    /**
     * 背景资源分类
     */
    @POST("/api/v2.resource/imgcategory")
    Observable<BaseResponse<List<ResourceCat>>> resourceCat();

    /**
     * 背景资源分类
     */
    @POST("/api/v2.resource/imgcategoryv2")
    Observable<BaseResponse<List<ResourceCat>>> resourceCatV2();

    /**
     * 背景资源列表
     */
    @FormUrlEncoded
    @POST("/api/v2.resource/backimgs")
    Observable<BaseResponse<List<ResourceBean>>> resourceList(@Field("category_id") String categoryId);

    /**
     * 字体与图片资源
     */
    @POST("/api/v1.resource/fontsandimgs")
    Observable<BaseResponse<ImgAndFontBeans>> staticRecources();


    /**
     * 提交反馈接口
     */
    @FormUrlEncoded
    @POST("/api/v1.feedback/add")
    Observable<BaseResponse> feedback(@FieldMap Map<String, String> params);

    /**
     * 提交反馈接口
     */
    @FormUrlEncoded
    @POST("/api/v1.feedback/addv2")
    Observable<BaseResponse> feedbackv2(@FieldMap Map<String, String> params);

    /**
     * Requests a speech-synthesis token from the backend's SpeechSynthesisToken path and decodes
     * it into AliTTSBean. The POST body is empty and sends no credentials or parameters, so
     * everything in the result comes from the server's reply.
     */
    @POST("/api/v1.sysinfo/SpeechSynthesisToken")
    Observable<BaseResponse<AliTTSBean>> fetchAliTTSToken();


    /**************自动续费_start*****************/

    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("/api/v1.order/apply")
    Observable<BaseResponse<OrderBean>> applyOrder(@Field("combo_id") String combo_id,
                                                   @Field("pay_type") String pay_type,
                                                   @Field("source") String source
    );

    /**
     * Lists the automatic-renewal agreements from the v4 order controller, wrapped in an
     * AutochargeConcatBean. The request body is empty, so nothing in it narrows the list. Any
     * agreement id read from this result is the kind of value cancelAutoCharge takes.
     */
    @POST("/api/v4.order/authList")
    Observable<BaseResponse<AutochargeConcatBean>> fetchAutoChargeOrder();

    /**
     * Ends one automatic-renewal agreement, identified by a long id. Retrofit writes the id as its
     * decimal text, so 123456789012 goes out as id=123456789012 with no int overflow. The payload
     * is a plain String, not a structured bean.
     */
    @FormUrlEncoded
    @POST("/api/v4.order/terminateAliAuth")
    Observable<BaseResponse<String>> cancelAutoCharge(@Field("id") long id);
    /**************自动续费_end*****************/


    /**
     * 前景特效列表
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("api/v3.template/backspecial")
    Observable<BaseResponse<List<ResourceBean>>> fgEffectList(@Field("backspecialType") String type);


    /**
     * 前景特效类型
     */
    @POST("api/v3.template/backspecialtype")
    Observable<BaseResponse<List<FgEffectCat>>> fgEffectType();


    /**
     * 兑换码激活会员
     */
    @FormUrlEncoded
    @POST("api/v1/user/fixVipCode")
    Observable<BaseResponse> memberActive(@Field("vipcode") String vipcode);

    /**
     * 会员权益说明
     */
    @POST("api/v3.template/meidaMemberInterests")
    Observable<BaseResponse<List<MemberRightBean>>> getMemberRights();

    /**
     * Fetches the function entries for a user list screen as FunctionBean items. The POST body is
     * empty and carries no filter, so the server alone decides which entries come back and in what
     * order.
     */
    @POST("api/v3.template/userListConfig")
    Observable<BaseResponse<List<FunctionBean>>> getUserListConfig();

    /**
     * Returns only an Integer from the pres path. Java allows this overload beside the one below
     * because the parameter lists differ. The two methods hit different paths (pres and pres2) and
     * decode different payloads, so dropping or adding the linktype argument changes both the
     * endpoint and the result type.
     */
    @POST("api/v3.Preserves/pres")
    Observable<BaseResponse<Integer>> fetechFreeSaveTime();

    /**
     * Sends linktype as an int form field to pres2 and decodes a FreeSaveBean. For example,
     * linktype 2 produces the body linktype=2. Compare the no-argument overload above, which
     * returns a bare Integer.
     */
    @FormUrlEncoded
    @POST("api/v3.Preserves/pres2")
    Observable<BaseResponse<FreeSaveBean>> fetechFreeSaveTime(@Field("linktype") int linktype);

    /**
     * Posts to prein with an empty body. The reply is an untyped wrapper, so it carries no count
     * the caller can read directly, and a new value must be fetched separately, for example
     * through fetechFreeSaveTime.
     */
    @POST("api/v3.Preserves/prein")
    Observable<BaseResponse> updateFreeSaveTime();

    /**
     * Posts to pred with an empty body and returns an untyped wrapper. The interface puts no order
     * between reading, adding and using free saves, so callers decide whether to check the count
     * before calling this.
     */
    @POST("api/v3.Preserves/pred")
    Observable<BaseResponse> useFreeSaveTime();

    /**
     * 一键出片
     */
    @POST("/api/v4.template/relevancetype")
    Observable<BaseResponse<List<VideoTemplateType>>> getOneKeyTemplatesType();

    /**
     * 一键出片视频列表
     */
    @FormUrlEncoded
    @POST("/api/v4.template/relevance")
    Observable<BaseResponse<List<VideoTemplateItem>>> getOneKeyTemplates(@Field("type") String type);

    /**
     * 会员套餐推荐
     */
    @POST("api/v4.usermember/vipCombo")
    Observable<BaseResponse<VipComboRecommandBean>> fetchVipComboInfo();

    /**
     * 动态广场列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("/api/v4.square/index")
    Observable<BaseResponse<List<SqureBean>>> squre(@Field("page") int page,
                                                    @Field("pageSize") int pageSize
    );

    /**
     * 通过ID获取动态广场信息
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("/api/v4.square/info")
    Observable<BaseResponse<SqureBean>> getSquareInfoById(@Field("id") String id);


    /**
     * 动态广场统计
     */
    @FormUrlEncoded
    @POST("api/v4.square/statistics")
    Observable<BaseResponse> squreStat(@Field("id") int id, @Field("type") String type);

    /**
     * 广告配置
     */
    @POST("api/v1.index/urlconfig")
    Observable<BaseResponse<AdUrlConfigBean>> getAdConfig();

    /********* 会员支付方式配置**********/
    @POST("/api/v5.Appconfig/paySort")
    Observable<BaseResponse<MemberPayChannelConfigBean>> memberPayConfig();

    /**
     * 保存弹窗配置
     */
    @POST("api/v1.sysinfo/clientnode")
    Observable<BaseResponse<SaveDialogConfigBean>> saveDialogConfig();

    /**
     * Loads recommended topics with no paging fields. topicList below pages through topics with
     * page and pageSize. Both decode lists of TopicBean, so the same adapter code can show either
     * result.
     */
    @POST("api/v3.special/recommend")
    Observable<BaseResponse<List<TopicBean>>> recommandTopicList();

    /**
     * Pages through topics. With page=1 and pageSize=20 the body is page=1&pageSize=20. The path
     * has no leading slash and resolves relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/v3.special/index")
    Observable<BaseResponse<List<TopicBean>>> topicList(@Field("page") int page,
                                                        @Field("pageSize") int pageSize
    );

    /**
     * Lists the templates for one topic. The Java parameter is named classification, but its value
     * is sent as the special field, followed by page and pageSize as ints. The result uses the
     * same VideoTemplateItem type as the other template lists.
     */
    @FormUrlEncoded
    @POST("api/v3.special/template")
    Observable<BaseResponse<List<VideoTemplateItem>>> topicTemplateList(@Field("special") String classification,
                                                                        @Field("page") int page,
                                                                        @Field("pageSize") int pageSize
    );

    /**
     * 脚本存档
     */
    @FormUrlEncoded
    @POST("api/v4.vlog/archives")
    Observable<String> scriptArchives(@Field("id") String id);

    /**
     * 脚本列表
     */
    @FormUrlEncoded
    @POST("api/v4.vlog/vlist")
    Observable<BaseResponse<ScriptConcatBean>> scriptList(@Field("serch") String serch,
                                                          @Field("order") String order,
                                                          @Field("page") int page);


    /********* 老照片修复**********/
    @FormUrlEncoded
    @POST("/api/v4.repair/index")
    Observable<BaseResponse<String>> repairOldPicture(@FieldMap Map<String, String> params);

    /**
     * Fetches the luck controller's getType data as a single ConstellationBean. The POST body is
     * empty, so the result is the same for every caller that sends identical headers.
     */
    @POST("/api/v5.luck/getType")
    Observable<BaseResponse<ConstellationBean>> constellationCaption();

    /**
     * Lists video templates for a calculateType and timeType, both sent as strings. It shares its
     * name with the overload below, which hits calculateTemplate and returns a
     * ConstellationPreviewBean. Java chooses between them by argument list: (String, String) calls
     * this method, and (String, String, long) calls the other.
     */
    @FormUrlEncoded
    @POST("/api/v5.luck/templateType")
    Observable<BaseResponse<List<ConstellationVideoBean>>> getConlVideoTemplates(@Field("calculateType") String calculateType,
                                                                                 @Field("timeType") String timeType);

    /**
     * Requests a preview for one template id under a calculateType. userTime is a long, so values
     * above 2147483647, such as 10000000000, are sent exactly; an int parameter could not hold
     * them. The id goes out as a String.
     */
    @FormUrlEncoded
    @POST("/api/v5.luck/calculateTemplate")
    Observable<BaseResponse<ConstellationPreviewBean>> getConlVideoTemplates(@Field("calculateType") String calculateType,
                                                                             @Field("id") String id,
                                                                             @Field("userTime") long userTime
    );

    /******** 首页跳转**********/
    @POST("api/v1.sysinfo/indexSkip")
    Observable<BaseResponse<MarketingBean>> indexSkip();

    /****视频校验*****/
    @FormUrlEncoded
    @POST("api/v4.faceai/checkvideo")
    Observable<BaseResponse<VideoCheckBean>> checkVideo(@Field("videoUrl") String videoUrl);

    /****获取腾讯生物接口的ticket*****/
    @POST("/api/v5.tensign/ticket")
    Observable<BaseResponse<TencentTicketBean>> getTencentTicket();

    /****活体比对*****/
    @FormUrlEncoded
    @POST("/api/v4.faceai/livenessCompare")
    Observable<BaseResponse<LivenessCompareBean>> livenessCompare(@Field("image") String image,
                                                                  @Field("video") String video
    );

    /****图片比对*****/
    @FormUrlEncoded
    @POST("/api/v5.faceai/imageMatch")
    Observable<BaseResponse<LivenessCompareBean>> livenessImgCompare(@Field("image1") String image1,
                                                                     @Field("image2") String image2

    );

    /*****文字转语音***********/
    @FormUrlEncoded
    @POST("/api/v1.record/convertStart")
    Observable<BaseResponse<String>> wordConvert(@FieldMap Map<String, String> params);

    /********* ai识别文字**********/
    @FormUrlEncoded
    @POST("api/v4.Bookxunfei/content")
    Observable<BaseResponse<ExtractTextResponseBean>> recognitionWord(@Field("image") String image);

    //检测文字
    @FormUrlEncoded
    @POST("api/v4.faceai/checktext")
    Observable<BaseResponse<DetectionResultBean>> checktext(@Field("text") String text);


    //检测图片
    @FormUrlEncoded
    @POST("api/v4.faceai/checkimage")
    Observable<BaseResponse<ImageCheckBean>> checkImage(@Field("image") String image);

    /******** 次数检查状态**********/
    @FormUrlEncoded
    @POST("api/v4.Usernum/codecheck")
    Observable<BaseResponse<String>> codecheck(@Field("type") int type);

    /**
     * Submits an image for face fusion along with ProjectId and ModelId, and decodes an
     * AiFaceImageResultBean. createFaceTask and createFaceFuse send the same three fields to
     * different paths. Of those three methods, only createFaceTask returns an AIFaceTaskBean, so
     * the method chosen decides both the endpoint and the reply type. The capitalized field names
     * are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/api/v4.faceai/faceFusio")
    Observable<BaseResponse<AiFaceImageResultBean>> createImageFaceFusio(@Field("image") String image,
                                                                         @Field("ProjectId") String ProjectId,
                                                                         @Field("ModelId") String ModelId);

    /**
     * Pages call-show templates for one int type. The path is slash-separated
     * (v4/template/vertically), while verticallyCount below uses the dotted v4.template form. The
     * two path strings are written separately and do not share a prefix constant.
     */
    @FormUrlEncoded
    @POST("/api/v4/template/vertically")
    Observable<BaseResponse<List<CallShowTemplate>>> getCallShowTemplates(@Field("page") int page,
                                                                          @Field("pageSize") int pageSize,
                                                                          @Field("type") int type);

    /**
     * Fetches the call-show categories with an empty body, on a slash-separated path like
     * getCallShowTemplates. The result is a list of CallShowTemplateType.
     */
    @POST("/api/v4/template/verticallytype")
    Observable<BaseResponse<List<CallShowTemplateType>>> getCallShowTypes();

    /**
     * Reports a call-show statistic for one template id and an int type, and returns an
     * AICountResultBean. squareDynamicStatistics sends the same id and type pair. The aiFace
     * statistics calls further down also send a search field.
     */
    @FormUrlEncoded
    @POST("/api/v4.template/verticallyCount")
    Observable<BaseResponse<AICountResultBean>> callShowStatistics(@Field("id") int id, @Field("type") int type);

    /******** ai换脸人脸信息**********/
    @FormUrlEncoded
    @POST("/api/v4.Tenface/createFaceTask")
    Observable<BaseResponse<AIFaceTaskBean>> createFaceTask(@Field("image") String image,
                                                            @Field("ProjectId") String ProjectId,
                                                            @Field("ModelId") String ModelId);

    /******** ai双人换脸人脸信息**********/
    @FormUrlEncoded
    @POST("/api/v4.tenface/createMultiFaceTask")
    Observable<BaseResponse<AIFaceTaskBean>> createMultiFaceTask(@Field("image1") String image1,
                                                                 @Field("image2") String image2,
                                                                 @Field("ProjectId") String ProjectId,
                                                                 @Field("ModelId") String ModelId);

    /******** ai换脸获取结果**********/
    @FormUrlEncoded
    @POST("/api/v4.Tenface/resultFace")
    Observable<BaseResponse<AIFaceResultBean>> resultFace(@Field("JobId") String JobId);

    /******** ai换脸会员检查**********/
    @POST("/api/v4.Tenface/vipCheck")
    Observable<BaseResponse<VipCheckBean>> vipCheck();

    /******** 对口型任务信息**********/
    @FormUrlEncoded
    @POST("/api/v4.mouthtomouth/getTaskInfo")
    Observable<BaseResponse<MouthTaskBaseInfo>> getTaskInfo(@Field("taskId") int taskid, @Field("lockId") int lockId);

    /******** 人物信息类型**********/
    @POST("/api/v4.mouthtomouth/protType")
    Observable<BaseResponse<MouthProtTypeBean>> protType();

    /******** 通过链接提交对口型任务**********/
    @FormUrlEncoded
    @POST("/api/v4.mouthtomouth/submitTaskByUrl")
    Observable<BaseResponse<MouthSubmitTaskByUrl>> submitTaskByUrl(@Field("audio_path") String audioPath, @Field("image_path") String imagePath);

    /******** 生成对口型视频**********/
    @FormUrlEncoded
    @POST("/api/v4.Mouthtomouth/exresult")
    Observable<BaseResponse<String>> generateLipSyncVideo(@Field("temp_id") int tempId, @Field("image_path") String imagePath, @Field("audio_path") String audioPath);

    /******** 老照片行为**********/
    @FormUrlEncoded
    @POST("/api/v4.Exercise/exresult")
    Observable<BaseResponse<String>> actionOldPicture(@Field("image_path") String imgPath, @Field("temp_id") int tempId);

    /******** 老照片图片id集合**********/
    @POST("/api/v3.template/exercisetemplate")
    Observable<BaseResponse<List<ImgBeans>>> getOldPictureAction();

    /******** ai创建换脸任务**********/
    @FormUrlEncoded
    @POST("/api/v4.faceai/FacefusioUse")
    Observable<BaseResponse<AiFaceImageResultBean>> createFaceFuse(@Field("image") String image,
                                                                   @Field("ProjectId") String ProjectId,
                                                                   @Field("ModelId") String ModelId);

    /******** 换脸模板资源**********/
    @FormUrlEncoded
    @POST("/api/v5.Tenface/tempResourece")
    Observable<BaseResponse<List<AIFaceTemplateBean>>> getTempResource(@Field("type") int type,
                                                                       @Field("gender") int gender,
                                                                       @Field("age") int age);

    /**
     * Starts an audio-based task from a url and returns an AIFaceTaskBean. The result path
     * audioAtionResult is called through audioAtionTaskResult and takes a TaskId field, so a
     * caller that wants the outcome has to keep an id to send there.
     */
    @FormUrlEncoded
    @POST("/api/v5.faceai/audioAtion")
    Observable<BaseResponse<AIFaceTaskBean>> createAudioAtionTask(@Field("url") String url);


    /**
     * Sends one image to imageAtion2 and decodes an ImageAtionBean directly. The two TaskId result
     * calls return the same type, so this image call produces in one request what the audio and
     * video flows produce through separate start and result calls.
     */
    @FormUrlEncoded
    @POST("/api/v5.faceai/imageAtion2")
    Observable<BaseResponse<ImageAtionBean>> imageAtion(@Field("image") String image);


    /**
     * Starts a video-based task from a url, on the same pattern as createAudioAtionTask but on the
     * videoAtion path. It returns the same AIFaceTaskBean type, so the compiler cannot catch a url
     * sent to the wrong one of the two.
     */
    @FormUrlEncoded
    @POST("/api/v5.faceai/videoAtion")
    Observable<BaseResponse<AIFaceTaskBean>> createVideoAtionTask(@Field("url") String url);


    /**
     * Fetches the result of an audio task from audioAtionResult. The field name TaskId is sent
     * with the capitals exactly as written. A null id is dropped, which leaves the server with no
     * TaskId field.
     */
    @FormUrlEncoded
    @POST("/api/v5.faceai/audioAtionResult")
    Observable<BaseResponse<ImageAtionBean>> audioAtionTaskResult(@Field("TaskId") String TaskId);

    /**
     * Same shape as audioAtionTaskResult but posts to videoAtionResult. Both return ImageAtionBean
     * and take a String TaskId, so only the method chosen decides which result path is asked.
     */
    @FormUrlEncoded
    @POST("/api/v5.faceai/videoAtionResult")
    Observable<BaseResponse<ImageAtionBean>> videoAtionTaskResult(@Field("TaskId") String TaskId);

    /******** 性别转换**********/
    @FormUrlEncoded
    @POST("api/v4.faceai/swapGender")
    Observable<BaseResponse<OppositeFetchBean>> oppositeSex(@Field("gender") String gender, @Field("image") String image);


    /**
     * Sends an image and a target age as an int; an age of 30 goes out as age=30. The path spells
     * Faceai with a capital F, unlike its lowercase faceai neighbours, and is sent as written.
     */
    @FormUrlEncoded
    @POST("api/v4.Faceai/agetx")
    Observable<BaseResponse<ChangeAgeBean>> changeAge(@Field("image") String image, @Field("age") int age);


    /**
     * Sends one image for colorization and reuses ChangeAgeBean as the response type, so any
     * change to that bean's fields affects both changeAge and this call.
     */
    @FormUrlEncoded
    @POST("api/v4.faceai/colour")
    Observable<BaseResponse<ChangeAgeBean>> imageColorization(@Field("image") String image);


    /**
     * Sends a single image field to skySeg and decodes a ChangeSkyBean. The image string is the
     * whole request.
     */
    @FormUrlEncoded
    @POST("api/v4.faceai/skySeg")
    Observable<BaseResponse<ChangeSkyBean>> skySeg(@Field("image") String image);


    /********图片换脸获取类型**********/
    @POST("/api/v4.template/faceimagetype")
    Observable<BaseResponse<List<AiFaceTemplateType>>> getAIFaceImageTypes();

    /**
     * Pages image face-swap templates for one int type. The search String is optional in practice:
     * passing null drops the field, so the request filters by type alone.
     */
    @FormUrlEncoded
    @POST("/api/v4.template/faceimage")
    Observable<BaseResponse<List<AIFaceTemplateBean>>> getAIFaceImageTemplates(@Field("page") int page,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("type") int type,
                                                                               @Field("search") String search);

    /**
     * Pages the dynamic square feed, filtered by an int type, and decodes SquareBean items. The
     * page and pageSize fields work the same way as in the other paged calls.
     */
    @FormUrlEncoded
    @POST("/api/v5.dynamic/index")
    Observable<BaseResponse<List<SquareBean>>> getSquareDynamic(@Field("page") int page,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("type") int type);

    /**
     * Asks for new dynamic-message data relative to an int time value. Because the field is an
     * int, values above 2147483647 cannot be passed through this method.
     */
    @FormUrlEncoded
    @POST("/api/v5.dynamic/newMsg")
    Observable<BaseResponse<DynamicNewMsgBean>> getSquareDynamicNewMsg(@Field("time") int time);
    //动态类型

    @POST("/api/v5.dynamic/typeList")
    Observable<BaseResponse<List<SquareType>>> getSquareTypes();

    /**
     * Sends a like for one dynamic post id and returns a SquareDynamicLike. The path spells
     * Dynamic with a capital D, and it is sent as written.
     */
    @FormUrlEncoded
    @POST("/api/v5.Dynamic/like")
    Observable<BaseResponse<SquareDynamicLike>> squareDynamicLike(@Field("id") int id);

    /**
     * Reports a statistic for one dynamic post id and an int type. It returns the same
     * AICountResultBean as the call-show and face statistics calls.
     */
    @FormUrlEncoded
    @POST("/api/v5.dynamic/count")
    Observable<BaseResponse<AICountResultBean>> squareDynamicStatistics(@Field("id") int id, @Field("type") int type);

    /**
     * Records a share of one dynamic post id and returns a SquareShare payload. Only the id is
     * sent.
     */
    @FormUrlEncoded
    @POST("/api/v5.dynamic/share")
    Observable<BaseResponse<SquareShare>> squareShareCount(@Field("id") int id);

    /********模板换脸获取类型**********/
    @POST("/api/v3.template/tenfacetype")
    Observable<BaseResponse<List<AiFaceTemplateType>>> getAIFaceTemplateTypes();

    /********模板换脸获取列表信息**********/

    @FormUrlEncoded
    @POST("/api/v3.template/tenface")
    Observable<BaseResponse<List<AIFaceTemplateBean>>> getAIFaceTemplates(@Field("page") int page,
                                                                          @Field("pageSize") int pageSize,
                                                                          @Field("type") int type,
                                                                          @Field("search") String search);

    /********模板换脸详情**********/
    @FormUrlEncoded
    @POST("/api/v4.tenface/faceinfo")
    Observable<BaseResponse<AIFaceTemplateBean>> getAIFaceTemplate(@Field("id") int id);


    /**
     * Fetches categories for two-person face templates. It returns the same AiFaceTemplateType
     * list as getAIFaceTemplateTypes but uses its own path, so the two-person categories and the
     * single-face categories are fetched separately.
     */
    @POST("/api/v4.template/tenfaceDoubleType")
    Observable<BaseResponse<List<AiFaceTemplateType>>> getAIMoreFaceTemplateTypes();

    /********双人换脸列表信息**********/
    @FormUrlEncoded
    @POST("/api/v4.template/tenfaceDouble")
    Observable<BaseResponse<List<AIFaceTemplateBean>>> getAIMoreFaceTemplates(@Field("page") int page,
                                                                              @Field("pageSize") int pageSize,
                                                                              @Field("type") int type,
                                                                              @Field("search") String search);

    /**
     * Fetches one image face-swap template by int id. The three detail calls that follow all
     * return AIFaceTemplateBean, so the kind of template (image, double or tenface) is chosen only
     * by which method is called.
     */
    @FormUrlEncoded
    @POST("/api/v4.template/faceImageInfo")
    Observable<BaseResponse<AIFaceTemplateBean>> aiFaceImgInfo(@Field("id") int id);

    /**
     * Fetches one two-person template by id from faceDoubleInfo. It has the same signature and
     * result type as aiFaceImgInfo, so the compiler does not catch an id passed to the wrong one.
     */
    @FormUrlEncoded
    @POST("/api/v4.template/faceDoubleInfo")
    Observable<BaseResponse<AIFaceTemplateBean>> aiFaceMultiInfo(@Field("id") int id);

    /**
     * Fetches template details by id from the tenface controller's tenfaceInfo path. Its result
     * type, AIFaceTemplateBean, matches the template controller's two detail calls above.
     */
    @FormUrlEncoded
    @POST("/api/v4.tenface/tenfaceInfo")
    Observable<BaseResponse<AIFaceTemplateBean>> tenfaceInfo(@Field("id") int id);

    /**
     * Reports a face-template statistic with id, type and search. A null search is dropped from
     * the body. The image and double variants that follow take the same three arguments.
     */
    @FormUrlEncoded
    @POST("/api/v4.Tenface/count")
    Observable<BaseResponse<AICountResultBean>> aiFaceStatistics(@Field("id") int id, @Field("type") int type, @Field("search") String search);

    /**
     * Image-template variant of aiFaceStatistics. Its path has no leading slash, so it resolves
     * relative to the base URL's path, while its two siblings resolve from the host root.
     */
    @FormUrlEncoded
    @POST("api/v4.tenface/countImage")
    Observable<BaseResponse<AICountResultBean>> aiFaceImgStatistics(@Field("id") int id, @Field("type") int type, @Field("search") String search);

    /**
     * Two-person variant of the face statistics. It sends the same id, type and search fields to
     * countDouble and returns an AICountResultBean.
     */
    @FormUrlEncoded
    @POST("/api/v4.tenface/countDouble")
    Observable<BaseResponse<AICountResultBean>> aiFaceDoubleStatistics(@Field("id") int id, @Field("type") int type, @Field("search") String search);


    /**
     * Sends a like for one face template id and returns an AiFaceLikeBean. Only the id is sent.
     */
    @FormUrlEncoded
    @POST("/api/v4.tenface/like")
    Observable<BaseResponse<AiFaceLikeBean>> like(@Field("id") int id);

    /**
     * Pages the liked face templates with page and pageSize and decodes them as
     * AIFaceTemplateBean, the same type the template lists return.
     */
    @FormUrlEncoded
    @POST("/api/v4.tenface/likeList")
    Observable<BaseResponse<List<AIFaceTemplateBean>>> likeList(@Field("page") int page, @Field("pageSize") int pageSize);

    /********问答首页**********/
    @FormUrlEncoded
    @POST("/api/v5.course/index")
    Observable<BaseResponse<QaIndexListBean>> qaMain(@Field("id") int id);

    /********问答搜索**********/
    @FormUrlEncoded
    @POST("/api/v5.Course/questions")
    Observable<BaseResponse<QaSearchListBean>> qaSearch(@Field("search") String search);

}

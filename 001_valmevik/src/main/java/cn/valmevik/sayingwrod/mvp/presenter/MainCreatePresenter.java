/*
 * Drives the main creation screen. It asks for storage permissions, and microphone permission for
 * recording, then opens picker screens with request codes. When a picker returns, it turns the
 * media in the result Intent into beans and hands them to editor activities through
 * LoginLogic.jump. Single and multiple media checks run on an RxJava io thread inside a flatMap
 * that either emits one validated bean through createObservable or fails with
 * ConvertFailedException; that exception's message is shown, and any other throwable gets a
 * generic "file unavailable" message. Book templates are downloaded with FileDownloader, unpacked
 * under Constant.BOOK_LIST_PATH, scanned for json, png and mp3 files and opened in
 * BookviewActivity, while getBanner and getMainActionConfigs push server data back to the view.
 * attachView must run before anything else because it creates the api and permissions fields, and
 * every subscription is registered through addDisposable.
 */
package cn.valmevik.sayingwrod.mvp.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import cn.valmevik.sayingwrod.App;
import cn.valmevik.sayingwrod.Constant;
import cn.valmevik.sayingwrod.R;
import cn.valmevik.sayingwrod.bean.BannerBean;
import cn.valmevik.sayingwrod.bean.BookModelBean;
import cn.valmevik.sayingwrod.bean.FuntionJumpBean;
import cn.valmevik.sayingwrod.bean.UploadMediaBean;
import cn.valmevik.sayingwrod.bean.event.AddTitleEvent;
import cn.valmevik.sayingwrod.bean.event.VideoTemplatePreviewEvent;
import cn.valmevik.sayingwrod.bean.video.VideoTemplateItem;
import cn.valmevik.sayingwrod.http.Api;
import cn.valmevik.sayingwrod.http.HttpManager;
import cn.valmevik.sayingwrod.http.bean.BaseResponse;
import cn.valmevik.sayingwrod.http.bean.BookTemplateBean;
import cn.valmevik.sayingwrod.http.bean.MainActionCombinBean;
import cn.valmevik.sayingwrod.http.bean.ScreenSongBean;
import cn.valmevik.sayingwrod.http.bean.SqureBean;
import cn.valmevik.sayingwrod.http.bean.SystemConfig;
import cn.valmevik.sayingwrod.http.exception.ApiCodeException;
import cn.valmevik.sayingwrod.http.exception.ConvertFailedException;
import cn.valmevik.sayingwrod.mvp.RxPresenter;
import cn.valmevik.sayingwrod.mvp.contract.MainCreateContract;
import cn.valmevik.sayingwrod.ui.LoginLogic;
import cn.valmevik.sayingwrod.ui.activity.AudioEditorActivity2;
import cn.valmevik.sayingwrod.ui.activity.AudioSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.BookTemplateActivity;
import cn.valmevik.sayingwrod.ui.activity.BookviewActivity;
import cn.valmevik.sayingwrod.ui.activity.FlowPhotoActivity;
import cn.valmevik.sayingwrod.ui.activity.ImageSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.MattingImageActivity;
import cn.valmevik.sayingwrod.ui.activity.RecordingActivity;
import cn.valmevik.sayingwrod.ui.activity.SpleeterActivity;
import cn.valmevik.sayingwrod.ui.activity.SplitScreenSelectMusicActivity;
import cn.valmevik.sayingwrod.ui.activity.SubMusicActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoEditActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoEditorActivity3;
import cn.valmevik.sayingwrod.ui.activity.VideoSelectActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoTemplateActivity;
import cn.valmevik.sayingwrod.ui.activity.VideoTemplatePreviewActivity;
import cn.valmevik.sayingwrod.ui.activity.WebTencentActivity;
import cn.valmevik.sayingwrod.ui.dialog.DialogChoose;
import cn.valmevik.sayingwrod.ui.model.CaptionAttr;
import cn.valmevik.sayingwrod.ui.model.MainJumpLogicModel;
import cn.valmevik.sayingwrod.util.FileUtil;
import cn.valmevik.sayingwrod.util.GsonUtils;
import cn.valmevik.sayingwrod.util.NumberUtil;
import cn.valmevik.sayingwrod.util.ScreenUtils;
import cn.valmevik.sayingwrod.util.SegjniUtil;
import cn.valmevik.sayingwrod.util.StatUtil;
import cn.valmevik.sayingwrod.util.ToastUtil;
import cn.valmevik.sayingwrod.util.Utils;
import cn.valmevik.sayingwrod.util.cache.ACache;
import cn.valmevik.sayingwrod.util.mediaSelect.CursorData;
import cn.valmevik.sayingwrod.util.sp.SPUtil;
import cn.valmevik.sayingwrod.view.bean.FlowPhotoBean;
import cn.valmevik.sayingwrod.view.bean.MattingVideoObject;
import cn.valmevik.sayingwrod.view.bean.MusicSubEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.SentenceText;
import cn.valmevik.sayingwrod.view.bean.SpleeterBean;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.TextTypeFace;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansosdk.videoeditor.MediaInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.zeroturnaround.zip.ZipUtil;

/**
 * Relies on RxPresenter for addDisposable, removeDisposable, isAttach, getView, createObservable
 * and the two scheduler transformers. Most view callbacks are wrapped in isAttach() so that
 * results arriving after the view detached do not touch it.
 */
public class MainCreatePresenter extends RxPresenter<MainCreateContract.View> implements MainCreateContract.Presenter<MainCreateContract.View> {
    /**
     * Created in attachView from HttpManager. getBanner and getMainActionConfigs dereference it,
     * so they must not run before a view is attached.
     */
    private Api api;
    /**
     * Bound to the view's context in attachView. jumpTargetLogic, openVideo,
     * openVideoNoJumpDirect, openImg, openMusic, openRecord and openAudio all request permissions
     * through this single instance.
     */
    protected RxPermissions permissions;
    /**
     * Shared by handleAudioSelect and the CursorData overload of handleVideoSelect. Each clears it
     * and adds one bean, so after either succeeds it holds exactly that selection. The video path
     * puts the list itself into the bundle, while the audio path puts only the bean.
     */
    private ArrayList<UploadMediaBean> uploadMediaBeans = new ArrayList<>();
    /**
     * Type codes compared against the NumberUtil.strToInt value of SqureBean.getType() in
     * jumpTargetLogic, and used as switch labels on BannerBean.getLinktype() in the banner
     * overload. Any value outside 1 to 11 reaches the "not supported" branch, which echoes the raw
     * type string.
     */
    protected static final int ONESHUT = 1;
    protected static final int VIDEOTEMPLATE = 2;
    protected static final int MUSICVIDEO = 3;
    protected static final int MATTING = 4;
    protected static final int FREEHAND = 5;
    protected static final int BOOKVIEW = 6;
    protected static final int ANIMSUB = 7;
    protected static final int KSONG = 8;
    protected static final int MULTI = 9;
    protected static final int H5 = 10;
    protected static final int NATIVE = 11;

    @Override
    public void attachView(MainCreateContract.View view) {
        // super.attachView runs first so that getView() returns this view before RxPermissions is
        // built from its context. Both fields are replaced on every attach.
        super.attachView(view);
        this.api = HttpManager.getInstance().provideApi();
        permissions = new RxPermissions(view.getViewContext());
    }

    /**
     * Unpacks the zip inside Observable.create on the scheduler from commonObserableScheduler, and
     * emits only when the background image, the music file and the parsed json are all present. A
     * missing part or a rejected title becomes onError, which hides loading and shows the
     * unzip-failure message. downloadBook passes isShowLoading false because its own download
     * dialog is still showing; in both cases onComplete or onError closes the dialog.
     */
    public void unzipBookTask(BookTemplateBean bookTemplateBean, boolean isShowLoading) {
        addDisposable(Observable.create((ObservableOnSubscribe<BookTemplateBean>) e -> {
            // unzipFile returns null when the template title would place the output outside the
            // book folder, and that null is turned into the NullPointerException error below. A
            // Gson parse failure thrown from formatJson also ends up here: Observable.create
            // routes it to onError.
            BookTemplateBean tmpBookTemplateBean = unzipFile(bookTemplateBean.getLocalPath(), bookTemplateBean);
            if (tmpBookTemplateBean != null) {
                // readFromFile leaves a field unchanged when the archive lacks that kind of file,
                // so this three-way check is what rejects incomplete archives. It catches them
                // unless the incoming bean already carried those fields.
                if (FileUtil.isFileExists(tmpBookTemplateBean.getBackground())
                        && FileUtil.isFileExists(tmpBookTemplateBean.getBgMusicPath())
                        && tmpBookTemplateBean.getJsonBean() != null) {
                    e.onNext(tmpBookTemplateBean);
                    e.onComplete();
                } else {
                    e.onError(new FileNotFoundException("bg,audio or jsonBean file not exist"));
                }
            } else {
                e.onError(new NullPointerException("null bookTemplate"));
            }
        }).compose(commonObserableScheduler())
                .subscribe(bookTemplate -> {
                            // Runs before onComplete, so BookviewActivity is launched while the
                            // loading dialog is still up, and the completion callback then closes
                            // it.
                            if (isAttach()) {
                                if (bookTemplate != null) {
                                    toBookView(bookTemplate);
                                } else {
                                    getView().showError("解压失败");
                                }
                            }
                        },
                        throwable -> {
                            // Both failure shapes (missing files and rejected title) land here
                            // with the same message. The actual cause is not shown to the user.
                            if (isAttach()) {
                                getView().loadingCompelete();
                                getView().showError("解压失败");
                            }
                        },
                        () -> {
                            if (isAttach()) {
                                getView().loadingCompelete();
                            }
                        },
                        disposable -> {
                            // The onSubscribe callback fires when the subscription starts, so the
                            // dialog appears before any unpacking work begins.
                            if (isShowLoading && isAttach()) {
                                getView().showLoading("解压中...");
                            }
                        }
                ));
    }

    /**
     * Builds the output folder from BOOK_LIST_PATH plus the template title and rejects titles that
     * resolve outside that folder. It wipes any earlier unpack of the same title, so readFromFile
     * cannot pick up stale files, then unpacks with ZipUtil.unpack and scans the result. Template
     * beans that share a title share a folder, and the later unpack replaces the earlier one.
     */
    public BookTemplateBean unzipFile(String zipFileString, BookTemplateBean bookTemplateBean) {
        File zipFile = new File(zipFileString);
        String outPathString = Constant.BOOK_LIST_PATH + File.separator + bookTemplateBean.
                getTitle();
        File root = new File(outPathString);
        // Examples: title "a" resolves to BOOK_LIST_PATH/a and passes; "../x" resolves beside the
        // base folder and fails; an empty title resolves to the base folder itself and fails
        // isInsideDir's length test, so nothing under the base folder gets deleted.
        if (!isInsideDir(new File(Constant.BOOK_LIST_PATH + File.separator), root)) {
            return null;
        }
        // deleteAllInDir empties the folder but keeps it; ZipUtil.unpack then writes the archive
        // into it.
        if (root.exists()) {
            FileUtil.deleteAllInDir(root);
        }
        ZipUtil.unpack(zipFile, root);
        return readFromFile(outPathString, bookTemplateBean);
    }

    /**
     * Compares canonical paths, which have "." and ".." resolved and symbolic links followed, so
     * the test is made on the real location. Adding a trailing separator stops a sibling such as
     * "/books2" from matching the base "/books". The length test rejects a target equal to the
     * base, and any IOException from canonicalisation counts as outside.
     */
    private static boolean isInsideDir(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix) && targetPath.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Walks the unpacked folder and fills the bean in place. The last readable .json becomes
     * jsonBean, the last .png becomes the background and the last .mp3 becomes the music path, all
     * in listFiles order, which is not sorted. On the first subdirectory it returns whatever
     * recursing into that directory yields, so an archive whose files sit in a single top folder
     * is read from that folder, and entries listed after that directory at this level are not
     * visited.
     */
    private BookTemplateBean readFromFile(final String fileName, BookTemplateBean bookTemplateBean) {
        File root = new File(fileName);
        // A folder that does not exist returns the bean untouched; unzipBookTask then rejects it
        // unless its fields were already filled.
        if (FileUtil.isFileExists(root)) {
            File fileAll[] = root.listFiles();
            for (int i = 0; fileAll != null && i < fileAll.length; i++) {
                final String fileItemName = fileAll[i].getName();
                if (fileAll[i].isDirectory()) {
                    return readFromFile(fileAll[i].getAbsolutePath(), bookTemplateBean);
                } else if (fileItemName.endsWith(".json")) {  // json文件
                    // Zero-byte json files are skipped. A null from formatJson (read error or
                    // blank content) keeps any jsonBean set earlier.
                    if (fileAll[i].length() > 0) {
                        BookModelBean tmp = formatJson(fileAll[i].getAbsolutePath());
                        if (tmp != null) {
                            bookTemplateBean.setJsonBean(tmp);
                        }
                    }
                } else if (fileItemName.endsWith(".png")) {
                    // Stores absolute paths, which BookviewActivity receives inside the parcelled
                    // bean.
                    bookTemplateBean.setBackground(fileAll[i].getAbsolutePath());
                } else if (fileItemName.endsWith(".mp3")) {
                    bookTemplateBean.setBgMusicPath(fileAll[i].getAbsolutePath());
                }
            }
        }
        return bookTemplateBean;
    }

    /**
     * Sends the bean as a Parcelable under "extra_param_key" together with origin 1. A null bean
     * shows the "template data missing" message instead of navigating.
     */
    public void toBookView(BookTemplateBean booktemp) {
        if (isAttach()) {
            if (booktemp != null) {
                Bundle b = new Bundle();
                b.putInt("origin", 1);
                b.putParcelable("extra_param_key", booktemp);
                LoginLogic.jump(getView().getViewContext(), BookviewActivity.class, b, true);
            } else {
                getView().showError("模板数据不存在");
            }
        }
    }

    /**
     * Joins lines without separators. That keeps JSON valid, because line breaks may only appear
     * between tokens and never inside strings. Bytes are decoded with the platform default
     * charset. An IOException or blank content returns null. A Gson syntax error is a runtime
     * exception that is not caught here and propagates to the caller.
     */
    private BookModelBean formatJson(String filePath) {
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)))) {
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                // The TypeToken subclass supplies the target type; for a non-generic class this is
                // equivalent to passing BookModelBean.class.
                return new Gson().fromJson(builder.toString(), new TypeToken<BookModelBean>() {
                }.getType());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getBanner() {
        // Status "1" with a result goes to getBannerSuccess. Status "1" with a null result shows
        // the shared "empty" string, and any other status shows the server's message. Transport or
        // parse errors are mapped by getErrorMsg. Only onComplete closes loading; the onSubscribe
        // callback does nothing.
        addDisposable(api.getMainBanner()
                .compose(commonObserableScheduler())
                .subscribe(subResponse -> {
                    // Status is compared as a string, so a numeric or absent status never equals
                    // "1" and falls to the server-message branch.
                    if (TextUtils.equals(subResponse.getStatus(), "1")) {
                        if (subResponse.getResult() != null) {
                            if (isAttach()) {
                                getView().getBannerSuccess(subResponse.getResult());
                            }
                        } else {
                            if (isAttach()) {
                                getView().showError(App.instance.getString(R.string.commom_empty));
                            }
                        }
                    } else {
                        if (isAttach()) {
                            getView().showError(subResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAttach()) {
                            getView().showError(getErrorMsg(throwable));
                        }
                    }
                }, () -> {
                    if (isAttach()) {
                        getView().loadingCompelete();
                    }
                }, disposable -> {
                    if (isAttach()) {

                    }
                }));
    }

    /**
     * Requests both storage permissions first. RxPermissions.request emits one Boolean that is
     * true only when every permission was granted. Then it dispatches on the square's type: some
     * types open a picker through MainJumpLogicModel with a request code, some show a choice
     * dialog, and the rest jump to a template, book, web or named screen. If the success consumer
     * throws, for example on a bad class name or path slice, RxJava sends the exception to the
     * error consumer, which shows the jump-failure message. The outer try covers only building the
     * subscription.
     */
    public void jumpTargetLogic(SqureBean squreBean) {
        try {
            addDisposable(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(commonStaticObserableScheduler())
                    .subscribe((Boolean aBoolean) -> {
                        if (isAttach()) {
                            if (aBoolean) {
                                if (squreBean != null) {
                                    // A type that parses to none of the constants shows the
                                    // "unsupported" message with the raw type string.
                                    int type = NumberUtil.strToInt(squreBean.getType());
                                    if (type == ONESHUT) {
                                        MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 261);
                                    } else if (type == VIDEOTEMPLATE) {
                                        // With an embedded template, the preview opens for just
                                        // that item; without one, the full template list opens.
                                        if (squreBean.getTemp() != null) {
                                            // Example: a compress value ending "a/b/abc.zip" gives
                                            // the index of the last "/", so substring keeps the
                                            // slash ("/abc.zip") and the local path becomes
                                            // getVideoTemplatePath() + "/abc.zip". A value without
                                            // "/" gives -1, and substring(-1) throws into the
                                            // error consumer.
                                            int index = squreBean.getTemp().getCompress().lastIndexOf("/");
                                            String loactionFileName = squreBean.getTemp().getCompress().substring(index);
                                            String loclPath = FileUtil.getVideoTemplatePath() + loactionFileName;
                                            squreBean.getTemp().setLocalPath(loclPath);
                                            // Records whether the zip is already on disk at that
                                            // path, so the preview screen receives the cache state
                                            // with the item.
                                            squreBean.getTemp().setIsDownload(FileUtil.isFileExists(loclPath));
                                            List<VideoTemplateItem> tmp = new ArrayList<>();
                                            tmp.add(squreBean.getTemp());
                                            // Posted sticky so the preview activity can still
                                            // receive the list after it starts; index 0 selects
                                            // the single item. EventBus keeps a sticky event until
                                            // it is removed, so a later subscriber also receives
                                            // it.
                                            EventBus.getDefault().postSticky(new VideoTemplatePreviewEvent(tmp, 0, false));
                                            LoginLogic.jump(getView().getFragment(), VideoTemplatePreviewActivity.class, true);
                                        } else {
                                            LoginLogic.jump(getView().getFragment(), VideoTemplateActivity.class, true);
                                        }
                                    } else if (type == MUSICVIDEO) {
                                        MainJumpLogicModel.getInstance().openMusic(getView().getFragment(), 262);
                                    } else if (type == MATTING) {
                                        openMattingDialog();
                                    } else if (type == FREEHAND) {
                                        openFreehanDialog();
                                    } else if (type == BOOKVIEW) {
                                        if (squreBean.getBooktemp() != null) {
                                            // The book zip is located the same way: the tail of
                                            // fileUrl from its last "/" is appended to
                                            // getBookTemplatePath().
                                            int index = squreBean.getBooktemp().getFileUrl().lastIndexOf("/");
                                            String loactionFileName = squreBean.getBooktemp().getFileUrl().substring(index);
                                            String loclPath = FileUtil.getBookTemplatePath() + loactionFileName;
                                            squreBean.getBooktemp().setLocalPath(loclPath);
                                            squreBean.getBooktemp().setDownloaded(FileUtil.isFileExists(loclPath));
                                            // A cached zip is unpacked at once with a loading
                                            // dialog. Otherwise downloadBook fetches it to
                                            // loclPath and its completion callback starts the
                                            // unpack.
                                            if (squreBean.getBooktemp().isDownloaded()) {
                                                unzipBookTask(squreBean.getBooktemp(), true);
                                            } else {
                                                downloadBook(squreBean.getBooktemp());
                                            }
                                        } else {
                                            LoginLogic.jump(getView().getFragment(), BookTemplateActivity.class, true);
                                        }
                                    } else if (type == ANIMSUB) {
                                        openAnimSubDialog();
                                    } else if (type == KSONG) {
                                        MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 265);
                                    } else if (type == MULTI) {
                                        MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 273);
                                    } else if (type == H5) {
                                        Bundle bundle = new Bundle();
                                        // The square's link is passed under "extra_param_key" to
                                        // the web activity.
                                        bundle.putString("extra_param_key", squreBean.getLink());
                                        LoginLogic.jump(getView().getFragment(), WebTencentActivity.class, bundle);
                                    } else if (type == NATIVE) {
                                        // content must be a fully qualified class name. An unknown
                                        // name makes Class.forName throw ClassNotFoundException,
                                        // which ends in the error consumer's jump-failure message.
                                        Class clazz = Class.forName(squreBean.getContent());
                                        LoginLogic.jump(getView().getFragment(), clazz);
                                    } else {
                                        getView().showError(String.format("该功能暂不支持(type=%s)", String.valueOf(squreBean.
                                                getType())));
                                    }
                                } else {
                                    getView().showError("无法跳转");
                                }
                            } else {
                                getView().showError("跳转失败");
                            }
                        }
                    }, throwable -> {
                        if (isAttach()) {
                            getView().showError("跳转失败");
                        }
                    }));
        } catch (Exception e) {
        }
    }


    /**
     * Downloads fileUrl to the localPath that jumpTargetLogic set just before the call. It shows a
     * loading dialog, reports progress through uploadProgress, and on completion calls
     * unzipBookTask with isShowLoading false, so the same dialog stays up until the unpack
     * finishes or fails. A download error closes the dialog itself. The large-file listener is
     * used because its callbacks carry long byte counts.
     */
    private void downloadBook(BookTemplateBean bookTemplateBean) {
        if (bookTemplateBean != null) {
            getView().showLoading("下载中...");
            FileDownloader.getImpl().create(bookTemplateBean.getFileUrl())
                    .setPath(bookTemplateBean.getLocalPath())
                    .setListener(new FileDownloadLargeFileListener() {
                        @Override
                        protected void started(BaseDownloadTask task) {
                            // Only delegates to the base listener.
                            super.started(task);
                        }

                        @Override
                        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // Percentage of bytes received. For example, 512 of 2048 bytes gives
                            // (0.25 * 100) = 25. The float math avoids long integer division,
                            // which would give 0 until the download completes.
                            // A download of unknown length (totalBytes -1) has no percentage to show.
                            if (totalBytes > 0) {
                                getView().uploadProgress((int) ((1.0F *
                                        soFarBytes / totalBytes) * 100.0F));
                            }
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Runs after the file is fully written to localPath, so the unpack
                            // sees the complete archive.
                            unzipBookTask(bookTemplateBean, false);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // The message is shown before the dialog is closed; unzipBookTask is
                            // not called on this path.
                            getView().showError("下载资源失败");
                            getView().loadingCompelete();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        } else {
            getView().showError("模板数据不存在");
        }
    }

    public void handleVideoSelect(final Intent intent, int requestCode, final boolean isNeedAudio, boolean isNeedEditDirect, boolean isNeedSubtitle) {
        // The picker returns its CursorData under "result_media". It is forwarded with max 300000
        // and min 3000 as the crop limits in milliseconds, so with 1000 ms per second, 300000 /
        // 1000 = 300 s and 3000 / 1000 = 3 s.
        if (intent.hasExtra("result_media")) {
            CursorData cursorData = intent.getParcelableExtra("result_media");
            handleVideoSelect(cursorData, requestCode, isNeedAudio, isNeedEditDirect, isNeedSubtitle, 300000L, 3000L);
        } else {
            getView().showError("文件不存在");
        }
    }

    //混剪
    @Override
    public void handleManyVideoSelect(Intent intent, int requestCode) {
        // Validates every selected clip on an io thread, and the first clip that fails ends the
        // whole batch with that clip's error, so nothing opens unless every clip passes. Each bean
        // covers the full clip, from 0 to its duration, with the audio, direct-edit and subtitle
        // flags off. On the main thread only requestCode 5 opens VideoEditorActivity3 with the
        // list under "video". Other codes complete without navigating, and onComplete just hides
        // the loading dialog.
        addDisposable(Observable.just(intent).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .compose(new ObservableTransformer<Intent, ArrayList<UploadMediaBean>>() {
            @Override
            public ObservableSource<ArrayList<UploadMediaBean>> apply(Observable<Intent> upstream) {
                return upstream.flatMap(new Function<Intent, ObservableSource<ArrayList<UploadMediaBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<UploadMediaBean>> apply(Intent intent) {
                        if (intent != null) {
                            ArrayList<CursorData> arrayList = intent.getParcelableArrayListExtra("result_media");
                            ArrayList<UploadMediaBean> medias = new ArrayList<>();
                            medias.clear();
                            // A missing or empty selection list is reported as a missing file, the
                            // same as a bad single path.
                            if (arrayList != null && arrayList.size() != 0) {
                                for (CursorData cursorData : arrayList) {
                                    if (!TextUtils.isEmpty(cursorData.getPath()) && FileUtil.isFileExists(cursorData.getPath())) {
                                        MediaInfo m = new MediaInfo(cursorData.getPath());
                                        // A clip is accepted only if MediaInfo can prepare and
                                        // support it, it reports a positive video duration, the
                                        // picker also gave a positive duration, and the suffix is
                                        // neither "avi" nor "mpg". release() runs before the
                                        // result is checked, so the native probe is freed for
                                        // rejected clips too.
                                        boolean isSupport = m.prepare() && m.isSupport() && (m.vDuration > 0) && cursorData.getDuration() > 0 &&
                                                !TextUtils.equals("avi", m.fileSuffix) && !TextUtils.equals("mpg", m.fileSuffix);
                                        m.release();
                                        if (!isSupport) {
                                            return Observable.error(new ConvertFailedException("不支持的视频"));
                                        }
                                        final String path = cursorData.getPath();
                                        long videoDuration = cursorData.getDuration();
                                        if (cursorData.getDuration() <= 0) {
                                            videoDuration = FileUtil.getMediaDuration(path);
                                        } else {
                                            videoDuration = cursorData.getDuration();
                                        }
                                        UploadMediaBean uploadMediaBean = new UploadMediaBean();
                                        uploadMediaBean.setNeedAudio(false);
                                        uploadMediaBean.setNeedEditDirect(false);
                                        uploadMediaBean.setNeedRecSubtitle(false);
                                        // The path is stored split into parent folder and file
                                        // name; isExist below is answered from these two parts.
                                        uploadMediaBean.setMediaPath(FileUtil.getParentByPath(path));
                                        uploadMediaBean.setMediaName(FileUtil.getFileName(path));
                                        uploadMediaBean.setDestination(requestCode);
                                        uploadMediaBean.setCropStartTime(0);
                                        uploadMediaBean.setCropEndTime(videoDuration);
                                        uploadMediaBean.setFileDuration(videoDuration);
                                        // Order of checks: existence first, then minimum length.
                                        // The message prints the minimum in whole seconds by
                                        // integer division; for example, 3000 ms would print 3.
                                        if (!uploadMediaBean.isExist()) {
                                            return Observable.error(new ConvertFailedException("文件不存在"));
                                        } else if (uploadMediaBean.getFileDuration() < Constant.MIN_MEDIA_DURATION) {
                                            return Observable.error(new ConvertFailedException(String.format(Locale.CHINA, "选中文件不能小于%d秒", Constant.MIN_MEDIA_DURATION / 1000)));
                                        } else {
                                            medias.add(uploadMediaBean);
                                        }
                                    } else {
                                        return Observable.error(new ConvertFailedException("文件不存在"));
                                    }
                                }
                                // Emits the complete list as a single item only after every clip
                                // passed the checks.
                                return createObservable(medias);
                            } else {
                                return Observable.error(new ConvertFailedException("文件不存在"));
                            }
                        } else {
                            return Observable.error(new ConvertFailedException("文件不存在"));
                        }
                    }
                });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<UploadMediaBean>>() {
                    @Override
                    public void accept(ArrayList<UploadMediaBean> uploadMediaBean) {
                        if (uploadMediaBean != null) {
                            Bundle bundle = new Bundle();
                            // The bundle key "video" matches the single-video path, so
                            // VideoEditorActivity3 receives an ArrayList of UploadMediaBean in
                            // both cases.
                            if (requestCode == 5) {
                                bundle.putSerializable("video", uploadMediaBean);
                                LoginLogic.jump(getView().getFragment(), VideoEditorActivity3.class, bundle,
                                        true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // ConvertFailedException messages are meant for the user and shown as they
                        // are; any other throwable, such as one from MediaInfo, gets the generic
                        // "file unavailable" text.
                        if (isAttach()) {
                            getView().loadingCompelete();
                            if (throwable instanceof ConvertFailedException) {
                                getView().showError(throwable.getMessage());
                            } else {
                                getView().showError("该文件暂时不可用");
                            }
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (isAttach()) {
                            getView().loadingCompelete();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (isAttach()) {
                            getView().showLoading("处理中...");
                        }
                    }
                }));
    }

    @Override
    public void handleAudioSelect(Intent intent, int requestCode) {
        // Reads the picked audio from "result_audio". It requires a positive audio duration both
        // from MediaInfo and from the picker, builds one UploadMediaBean carrying the album id,
        // and rejects files below Constant.MIN_MEDIA_DURATION. On success it replaces
        // uploadMediaBeans with this bean and opens AudioEditorActivity2 with the bean itself
        // under "audio". Loading is shown on subscribe and hidden by onError or onComplete.
        addDisposable(Observable.just(intent).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .compose(new ObservableTransformer<Intent, UploadMediaBean>() {
            @Override
            public ObservableSource<UploadMediaBean> apply(Observable<Intent> upstream) {
                return upstream.flatMap(new Function<Intent, ObservableSource<UploadMediaBean>>() {
                    @Override
                    public ObservableSource<UploadMediaBean> apply(Intent intent) {
                        if (intent != null) {
                            CursorData cursorData = intent.getParcelableExtra("result_audio");
                            if (cursorData != null && !TextUtils.isEmpty(cursorData.getPath()) && FileUtil.isFileExists(cursorData.getPath())) {
                                final String path = cursorData.getPath();
                                MediaInfo m = new MediaInfo(path);
                                // Unlike the video checks, no file suffix is excluded here; only
                                // playability and the two durations count.
                                boolean isSupport = m.prepare() && m.isSupport() && (m.aDuration > 0) && cursorData.getDuration() > 0;
                                m.release();
                                if (!isSupport) {
                                    return Observable.error(new ConvertFailedException(App.instance.getResources().getString(R.string.video_editor_no_support_audio)));
                                }

                                long duration = cursorData.getDuration();
                                if (cursorData.getDuration() <= 0) {
                                    duration = FileUtil.getMediaDuration(path);
                                }
                                UploadMediaBean uploadMediaBean = new UploadMediaBean();
                                uploadMediaBean.setMediaPath(FileUtil.getParentByPath(path));
                                uploadMediaBean.setMediaName(FileUtil.getFileName(path));
                                uploadMediaBean.setDestination(requestCode);
                                uploadMediaBean.setFileDuration(duration);
                                uploadMediaBean.setAlbumID(cursorData.getAlbumID());
                                // Logs the resolved path and duration at Logger's wtf level before
                                // the existence and length checks.
                                Logger.wtf("选中音频真实地址:%s,时长:%s,", path, duration);
                                if (!uploadMediaBean.isExist()) {
                                    return Observable.error(new ConvertFailedException("文件不存在"));
                                } else if (uploadMediaBean.getFileDuration() < Constant.MIN_MEDIA_DURATION) {
                                    return Observable.error(new ConvertFailedException(String.format(Locale.CHINA, "选中文件不能小于%d秒", Constant.MIN_MEDIA_DURATION / 1000)));
                                } else {
                                    return createObservable(uploadMediaBean);
                                }
                            } else {
                                return Observable.error(new ConvertFailedException("文件不存在"));
                            }
                        } else {
                            return Observable.error(new ConvertFailedException("文件不存在"));
                        }
                    }
                });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadMediaBean>() {
                    @Override
                    public void accept(final UploadMediaBean uploadMediaBean) {
                        // This clear-then-add keeps uploadMediaBeans at one element, so a video
                        // selected earlier does not stay in the shared list.
                        uploadMediaBeans.clear();
                        uploadMediaBeans.add(uploadMediaBean);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("audio", uploadMediaBean);
                        LoginLogic.jump(getView().getFragment(), AudioEditorActivity2.class, bundle, true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttach()) {
                            getView().loadingCompelete();
                            if (throwable instanceof ConvertFailedException) {
                                getView().showError(throwable.getMessage());
                            } else {
                                getView().showError("该文件暂时不可用");
                            }
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (isAttach()) {
                            getView().loadingCompelete();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (isAttach()) {
                            getView().showLoading("处理中...");
                        }
                    }
                }));
    }

    public void handleImgSelect(Intent data, int requestCode) {
        // Any exception, including the NullPointerException raised when "result_media" is absent
        // and cursorData is null, is shown as an unsupported-image message.
        try {
            CursorData cursorData = data.getParcelableExtra("result_media");
            // Request code 12 opens image matting with a MattingVideoObject whose destination is
            // also 12; 278 opens FlowPhotoActivity; 280 opens SpleeterActivity; any other code
            // returns without doing anything.
            if (requestCode == 12) {
                MattingVideoObject mVideoObject = new MattingVideoObject(null);
                mVideoObject.setFilePath(cursorData.getPath());
                mVideoObject.setDestination(12);
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_key", mVideoObject);
                LoginLogic.jump(getView().getFragment(), MattingImageActivity.class, bundle, true);
            } else if (requestCode == 278) {
                // Build.VERSION_CODES.M is API level 23, Android 6.0, which matches the toast's
                // wording; older devices get only the toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ToastUtil.showText(getView().getFragment().getContext(), "本功能不支持Android6.0以下的机型");
                    return;
                } else {
                    FlowPhotoBean mVideoObject = new FlowPhotoBean();
                    mVideoObject.setFilePath(cursorData.getPath());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extraVideoObject", mVideoObject);
                    LoginLogic.jump(getView().getFragment(), FlowPhotoActivity.class, bundle, true);
                }
            } else if (requestCode == 280) {
                SpleeterBean spleeterBean = new SpleeterBean();
                spleeterBean.setFilePath(cursorData.getPath());
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraVideoObject", spleeterBean);
                LoginLogic.jump(getView().getFragment(), SpleeterActivity.class, bundle, true);
            }
        } catch (Exception e) {
            if (isAttach()) {
                getView().showError("不支持的图片格式");
            }
        }
    }

    public void handleSelectAssets(Intent data, int requestCode) {
        // Only request code 263 is handled. The extra is cast to SubEditVideoObject, so an object
        // of another type throws ClassCastException and shows the error. This jump passes no
        // trailing boolean, unlike most other jumps here.
        if (requestCode == 263) {
            try {
                SubEditVideoObject mSubEditVideoObject = (SubEditVideoObject) data.getSerializableExtra("RESULT_ASSETS");
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraVideoObject", mSubEditVideoObject);
                LoginLogic.jump(getView().getFragment(), VideoEditActivity.class, bundle);
            } catch (Exception e) {
                if (isAttach()) {
                    getView().showError("不支持的图片格式");
                }
            }
        }
    }

    @Override
    public void handleVideoSelect(Intent data, int requestCode) {
        // The Intent shortcut turns off the audio, direct-edit and subtitle flags and keeps the
        // 300000/3000 crop limits.
        handleVideoSelect(data, requestCode, false, false, false);
    }

    //自由创作dialog
    private void openFreehanDialog() {
        // Shows three choices, each of which dismisses the dialog and opens a picker through
        // MainJumpLogicModel: recording with code 11, or video with 512 or 513.
        // onFreeHandPageClick offers the same choices but goes through this presenter's own open
        // methods and also logs stats.
        List<DialogChoose.ChooseItem> list = new ArrayList<>();
        list.add(DialogChoose.ChooseItem.itemrecord);
        list.add(DialogChoose.ChooseItem.freehandAudioInVideo);
        list.add(DialogChoose.ChooseItem.freehandAudioAndVideo);
        new DialogChoose.Builder()
                .cancel(false)
                .cancelOutTouch(true)
                .title(App.instance.getString(R.string.main_choose_audio))
                .listener((DialogFragment dialogFragment, DialogChoose.ChooseItem chooseItem) -> {
                    if (isAttach()) {
                        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss()
                        // throws once the host's state has been saved.
                        dialogFragment.dismissAllowingStateLoss();
                        if (chooseItem == DialogChoose.ChooseItem.itemrecord) {
                            MainJumpLogicModel.getInstance().openRecord(getView().getFragment(), 11);
                        } else if (chooseItem == DialogChoose.ChooseItem.freehandAudioInVideo) {//视频中提取音频 需要视频
                            MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 512);
                        } else if (chooseItem == DialogChoose.ChooseItem.freehandAudioAndVideo) {//音频匹配视频 需要视频
                            MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 513);
                        }
                    }
                }).item(list).build().show(getView().getFragment().getFragmentManager(), "dialog_freehand_choose");
    }


    //智能抠像dialog
    private void openMattingDialog() {
        // Portrait dialog with item titles hidden. Video matting opens the video picker with 274,
        // green-screen with 275, and image matting opens the image picker with 276, all through
        // MainJumpLogicModel. openMattingClick shows the same items but routes them through
        // createSegHandlerCheck.
        List<DialogChoose.ChooseItem> list = new ArrayList<>();
        list.add(DialogChoose.ChooseItem.itemmattingvideo);
        list.add(DialogChoose.ChooseItem.itemmattinggreen);
        list.add(DialogChoose.ChooseItem.itemmattingimg);
        new DialogChoose.Builder()
                .cancel(false)
                .setOritation(Configuration.ORIENTATION_PORTRAIT)
                .noItemTitle(true)
                .cancelOutTouch(true)
                .listener((DialogFragment dialogFragment, DialogChoose.ChooseItem chooseItem) -> {
                    if (isAttach()) {
                        dialogFragment.dismissAllowingStateLoss();
                        if (chooseItem == DialogChoose.ChooseItem.itemmattingvideo) {
                            MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 274);
                        } else if (chooseItem == DialogChoose.ChooseItem.itemmattinggreen) {
                            MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 275);
                        } else if (chooseItem == DialogChoose.ChooseItem.itemmattingimg) {
                            MainJumpLogicModel.getInstance().openImg(getView().getFragment(), 276);
                        }
                    }
                }).item(list).build().show(getView().getFragment().getFragmentManager(), "dialog_choose");
    }

    private void openAnimSubDialog() {
        // Items are added in the order record, audio, video. Record uses code 2, video 256 and
        // audio 257, the same codes onPageClick uses without stats.
        List<DialogChoose.ChooseItem> list = new ArrayList<>();
        list.add(DialogChoose.ChooseItem.itemrecord);
        list.add(DialogChoose.ChooseItem.itemaudio);
        list.add(DialogChoose.ChooseItem.itemvideo);
        new DialogChoose.Builder().cancel(false)
                .cancelOutTouch(true)
                .title(App.instance.getString(R.string.main_choose_audio))
                .listener((DialogFragment dialogFragment, DialogChoose.ChooseItem chooseItem) -> {
                    if (isAttach()) {
                        dialogFragment.dismissAllowingStateLoss();
                        if (chooseItem == DialogChoose.ChooseItem.itemrecord) {
                            MainJumpLogicModel.getInstance().openRecord(getView().getFragment(), 2);
                        } else if (chooseItem == DialogChoose.ChooseItem.itemvideo) {
                            MainJumpLogicModel.getInstance().openVideo(getView().getFragment(), 256);
                        } else if (chooseItem == DialogChoose.ChooseItem.itemaudio) {
                            MainJumpLogicModel.getInstance().openAudio(getView().getFragment(), 257);
                        }
                    }
                }).item(list).build().show(getView().getFragment().getFragmentManager(), "dialog_choose");
    }

    public void jumpTargetLogic(BannerBean bannerBean) {
        // Converts a banner into a SqureBean and reuses the square dispatcher. The type string
        // comes from linktype. H5 copies linkurl, NATIVE copies content, and VIDEOTEMPLATE and
        // BOOKVIEW parse content JSON into temp or booktemp. Blank content, or a parse failure
        // (which also shows an error), leaves that field null, so the dispatcher opens the
        // template or book list screen instead of a single item. Other types carry only the type.
        if (isAttach()) {
            SqureBean squreBean = new SqureBean();
            int type = bannerBean.getLinktype();
            squreBean.setType("" + type);
            String content = bannerBean.getContent();
            // The case labels are compile-time int constants from this class, so the switch
            // matches the same numbers the dispatcher compares. Types without a case fall through
            // with only the type set.
            switch (type) {
                // 跳转h5页面
                case H5:
                    squreBean.setLink(bannerBean.getLinkurl());
                    break;

                case NATIVE:
                    squreBean.setContent(content);
                    break;


                case VIDEOTEMPLATE:
                    try {
                        if (!Utils.isBlank(content)) {
                            squreBean.setTemp(GsonUtils.fromJson(content, VideoTemplateItem.class));
                        }
                    } catch (Exception e) {
                        if (isAttach()) {
                            getView().showError("模板数据异常");
                        }
                    }
                    break;

                case BOOKVIEW:
                    try {
                        if (!Utils.isBlank(content)) {
                            squreBean.setBooktemp(GsonUtils.fromJson(content, BookTemplateBean.class));
                        }
                    } catch (Exception e) {
                        if (isAttach()) {
                            getView().showError("书单数据异常");
                        }
                    }

                    break;
            }
            jumpTargetLogic(squreBean);
        }
    }

    @Override
    public void openVideo(int id) {
        try {
            // Goes through the permission request, and only when both storage permissions are
            // granted opens VideoSelectActivity with "requestCode" set to id and "jump_direct"
            // true; id is also the request code for the jump itself. Denial shows the
            // file-permission message. Exceptions while subscribing are swallowed by the empty
            // catch.
            addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            if (isAttach()) {
                                Bundle p = new Bundle();
                                p.putInt("requestCode", id);
                                p.putBoolean("jump_direct", true);
                                LoginLogic.jump(getView().getFragment(), VideoSelectActivity.class,
                                        p, true, id);
                            }
                        } else {
                            if (isAttach()) {
                                getView().showError(App.instance.getString(R.string.file_permission_denied));
                            }
                        }
                    }));
        } catch (Exception e) {

        }
    }


    public void openVideoNoJumpDirect(int id) {
        try {
            // Same as openVideo apart from "jump_direct" being false.
            addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            if (isAttach()) {
                                Bundle p = new Bundle();
                                p.putInt("requestCode", id);
                                p.putBoolean("jump_direct", false);
                                LoginLogic.jump(getView().getFragment(), VideoSelectActivity.class,
                                        p, true, id);
                            }
                        } else {
                            if (isAttach()) {
                                getView().showError(App.instance.getString(R.string.file_permission_denied));
                            }
                        }
                    }));
        } catch (Exception e) {

        }
    }

    public void openImg(int id) {
        // Uses "request_type" rather than the "requestCode" key that openVideo uses. Only id 278
        // adds the flags that turn off video and GIF items, and every other id leaves the picker's
        // defaults.
        addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (isAttach()) {
                            Bundle p = new Bundle();
                            //是否包含图片以外的东西
                            if (id == 278) {
                                p.putBoolean("need_video", false);
                                p.putBoolean("need_gif", false);
                            }
                            p.putInt("request_type", id);
                            p.putBoolean("jump_direct", true);
                            LoginLogic.jump(getView().getFragment(), ImageSelectActivity.class, p,
                                    true, id);
                        }
                    } else {
                        if (isAttach()) {
                            getView().showError(App.instance.getString(R.string.file_permission_denied));
                        }
                    }
                }));
    }

    //分屏音乐选取入口
    public void openMusic(int id) {
        // Opens the split-screen music picker with "jump_direct" true. The request code is not put
        // in the bundle and is given only as the jump's last argument.
        addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (isAttach()) {
                            Bundle p = new Bundle();
                            p.putBoolean("jump_direct", true);
                            LoginLogic.jump(getView().getFragment(), SplitScreenSelectMusicActivity.class, p,
                                    true, id);
                        }
                    } else {
                        if (isAttach()) {
                            getView().showError(App.instance.getString(R.string.file_permission_denied));
                        }
                    }
                }));
    }

    public void openMattingClick() {
        //智能抠像
        if (isAttach()) {
            final List<DialogChoose.ChooseItem> list = new ArrayList<>();
            list.add(DialogChoose.ChooseItem.itemmattingvideo);
            list.add(DialogChoose.ChooseItem.itemmattinggreen);
            list.add(DialogChoose.ChooseItem.itemmattingimg);
            new DialogChoose.Builder()
                    .cancel(false)
                    .setOritation(Configuration.ORIENTATION_PORTRAIT)
                    .noItemTitle(true)
                    .cancelOutTouch(true)
                    .listener((DialogFragment dialogFragment, DialogChoose.ChooseItem chooseItem) -> {
                        if (isAttach()) {
                            dialogFragment.dismissAllowingStateLoss();
                            createSegHandlerCheck(chooseItem);
                        }
                    })
                    .item(list)
                    .build()
                    .show(getView().getFragment().getFragmentManager(), "dialog_choose");
        }
    }

    public void createSegHandlerCheck(DialogChoose.ChooseItem chooseItem) {
        //根据机型决定是否预加载抠像模型
        addDisposable(Observable.create(e -> {
            if (chooseItem == DialogChoose.ChooseItem.itemmattingvideo || chooseItem == DialogChoose.ChooseItem.itemmattingimg) {
                String sysconfig = ACache.get(App.instance).getAsString("static_system_config");
                SystemConfig systemConfig = GsonUtils.fromJson(sysconfig, new TypeToken<SystemConfig>() {
                }.getType());
                String mattingphones = systemConfig.getConfig_info().getMatting_model_inmain_phones();
                List<String> matting_model_inmain_phones = GsonUtils.fromJson(mattingphones, new TypeToken<List<String>>() {
                }.getType());
                if (matting_model_inmain_phones != null) {
                    for (int i = 0; i < matting_model_inmain_phones.size(); i++) {
                        String design = matting_model_inmain_phones.get(i);
                        // An exact, case-sensitive comparison: a list entry "ABC" does not match a
                        // model "abc". break stops after the first match, so createHandler runs at
                        // most once per choice.
                        if (TextUtils.equals(design, Build.MODEL)) {
                            Logger.wtf("选中:%s,需要预加载模型", chooseItem.name());
                            SegjniUtil.createHandler();
                            break;
                        }
                    }
                }
            } else {
                Logger.wtf("选中:%s,不需要预加载模型", chooseItem.name());
            }
            e.onNext(chooseItem);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> {
                    // The emitted item is the chooseItem passed in, so this cast cannot fail. Item
                    // 12_1/12_2/12_3 stats carry the new-user and VIP flags as strings.
                    DialogChoose.ChooseItem mbean = (DialogChoose.ChooseItem) o;
                    if (mbean == DialogChoose.ChooseItem.itemmattingvideo) {
                        StatUtil.onStat("12_1", "newuser",
                                String.valueOf(LoginLogic.isNew()), "vipuser", String.valueOf(LoginLogic.isVip()));
                        openVideo(274);
                    } else if (mbean == DialogChoose.ChooseItem.itemmattinggreen) {
                        StatUtil.onStat("12_2", "newuser",
                                String.valueOf(LoginLogic.isNew()), "vipuser", String.valueOf(LoginLogic.isVip()));
                        openVideo(275);
                    } else if (mbean == DialogChoose.ChooseItem.itemmattingimg) {
                        StatUtil.onStat("12_3", "newuser",
                                String.valueOf(LoginLogic.isNew()), "vipuser", String.valueOf(LoginLogic.isVip()));
                        openImg(276);
                    }
                }, throwable -> {
                    if (isAttach()) {
                        getView().loadingCompelete();
                        if (chooseItem == DialogChoose.ChooseItem.itemmattingvideo) {
                            StatUtil.onStat("12_1", "newuser",
                                    String.valueOf(LoginLogic.isNew()), "vipuser", String.valueOf(LoginLogic.isVip()));
                            openVideo(274);
                        } else if (chooseItem == DialogChoose.ChooseItem.itemmattinggreen) {
                            StatUtil.onStat("12_2", "newuser",
                                    String.valueOf(LoginLogic.isNew()), "vipuser", String.valueOf(LoginLogic.isVip()));
                            openVideo(275);
                        } else if (chooseItem == DialogChoose.ChooseItem.itemmattingimg) {
                            StatUtil.onStat("12_3", "newuser",
                                    String.valueOf(LoginLogic.isNew()), "vipuser", String.valueOf(LoginLogic.isVip()));
                            openImg(276);
                        }
                    }

                }, () -> {
                    if (isAttach()) {
                        getView().loadingCompelete();
                    }
                }, disposable -> {
                    if (isAttach()) {
                        // The onSubscribe callback shows the lottie loading view. onComplete and
                        // onError close it, while the success consumer does not, which leaves
                        // closing to onComplete.
                        getView().showLoadingLottie("智能抠像系统正在启动,首次进入需加载");
                    }
                }));
    }

    @Override
    public void onPageClick() {
        // Same three choices as openAnimSubDialog, but each one logs its own stat and calls this
        // presenter's openRecord, openVideo or openAudio, which request permissions themselves.
        if (isAttach()) {
            List<DialogChoose.ChooseItem> list = new ArrayList<>();
            list.add(DialogChoose.ChooseItem.itemrecord);
            list.add(DialogChoose.ChooseItem.itemaudio);
            list.add(DialogChoose.ChooseItem.itemvideo);
            new DialogChoose.Builder()
                    .cancel(false)
                    .cancelOutTouch(true)
                    .title(App.instance.getString(R.string.main_choose_audio))
                    .listener((DialogFragment dialogFragment, DialogChoose.ChooseItem chooseItem) -> {
                        if (isAttach()) {
                            dialogFragment.dismissAllowingStateLoss();
                            if (chooseItem == DialogChoose.ChooseItem.itemrecord) {
                                StatUtil.onStat("dianjiluz");
                                openRecord(2);
                            } else if (chooseItem == DialogChoose.ChooseItem.itemvideo) {
                                StatUtil.onStat("xuanzeship");
                                openVideo(256);
                            } else if (chooseItem == DialogChoose.ChooseItem.itemaudio) {
                                StatUtil.onStat("xuanzeyinp");
                                openAudio(257);
                            }
                        }
                    }).item(list).build().show(getView().getFragment().getFragmentManager(), "dialog_choose");
        }
    }

    @Override
    public void openRecord(int requestCode) {
        // Also asks for RECORD_AUDIO, and all three permissions must be granted. A denial shows
        // the general permission_denied string rather than the file-specific one.
        // RecordingActivity receives the request code under "RECORD_KEY".
        addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        if (isAttach()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("RECORD_KEY", requestCode);
                            LoginLogic.jump(getView().getFragment(), RecordingActivity.class, bundle, true, requestCode);
                        }
                    } else {
                        if (isAttach()) {
                            getView().showError(App.instance.getString(R.string.permission_denied));
                        }
                    }
                }));
    }

    @Override
    public void openAudio(int requestCode) {
        // Opens AudioSelectActivity with "request_type" and "jump_direct" true after both storage
        // permissions are granted.
        addDisposable(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (isAttach()) {
                            Bundle b = new Bundle();
                            b.putInt("request_type", requestCode);
                            b.putBoolean("jump_direct", true);
                            LoginLogic.jump(getView().getFragment(), AudioSelectActivity.class, b, true, requestCode);
                        }
                    } else {
                        if (isAttach()) {
                            getView().showError(App.instance.getString(R.string.file_permission_denied));
                        }
                    }
                }));
    }

    @Override
    public void onFreeHandPageClick() {
        // The stat-logging twin of openFreehanDialog: recording uses code 11, extracting audio
        // from video 512 and matching audio to video 513.
        if (isAttach()) {
            List<DialogChoose.ChooseItem> list = new ArrayList<>();
            list.add(DialogChoose.ChooseItem.itemrecord);
            list.add(DialogChoose.ChooseItem.freehandAudioInVideo);
            list.add(DialogChoose.ChooseItem.freehandAudioAndVideo);
            new DialogChoose.Builder()
                    .cancel(false)
                    .cancelOutTouch(true)
                    .title(App.instance.getString(R.string.main_choose_audio))
                    .listener((DialogFragment dialogFragment, DialogChoose.ChooseItem chooseItem) -> {
                        if (isAttach()) {
                            dialogFragment.dismissAllowingStateLoss();
                            if (chooseItem == DialogChoose.ChooseItem.itemrecord) {
                                StatUtil.onStat("6_sound");
                                openRecord(11);
                            } else if (chooseItem == DialogChoose.ChooseItem.freehandAudioInVideo) {//视频中提取音频 需要视频
                                StatUtil.onStat("6_extract");
                                openVideo(512);
                            } else if (chooseItem == DialogChoose.ChooseItem.freehandAudioAndVideo) {//音频匹配视频 需要视频
                                StatUtil.onStat("6_video");
                                openVideo(513);
                            }
                        }
                    }).item(list).build().show(getView().getFragment().getFragmentManager(), "dialog_freehand_choose");
        }
    }

    public void handleVideoSelect(CursorData cursorData, final int requestCode, final boolean isNeedAudio,
                                  final boolean isNeedEditDirect, final boolean isNeedRecSubtitle, final long max,
                                  final long min) {
        // The core single-video validator used by both handleVideoSelect overloads and by
        // handleMattingSelect. It checks the file exists, probes it with MediaInfo, rejects
        // unsupported clips, and fills an UploadMediaBean with the caller's flags and crop limits.
        // Files shorter than Constant.MIN_MEDIA_DURATION are rejected. On success uploadMediaBeans
        // is replaced by this bean and the list is sent to VideoEditorActivity3 under "video" with
        // destination set to requestCode.
        addDisposable(Observable.just(cursorData).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .compose(new ObservableTransformer<CursorData, UploadMediaBean>() {
            @Override
            public ObservableSource<UploadMediaBean> apply(Observable<CursorData> upstream) {
                return upstream.flatMap(new Function<CursorData, ObservableSource<UploadMediaBean>>() {
                    @Override
                    public ObservableSource<UploadMediaBean> apply(CursorData cursorData) throws Exception {
                        if (cursorData != null) {
                            if (!TextUtils.isEmpty(cursorData.getPath()) && FileUtil.isFileExists(cursorData.getPath())) {
                                final String path = cursorData.getPath();
                                MediaInfo m = new MediaInfo(path);
                                // Stricter than the multi-clip check: the suffix must also be
                                // non-empty, so a file MediaInfo reports without a suffix is
                                // rejected.
                                boolean isSupport = m.prepare() && m.isSupport() && (m.vDuration > 0) && cursorData.getDuration() > 0
                                        && !TextUtils.isEmpty(m.fileSuffix) && !TextUtils.equals("avi", m.fileSuffix) && !TextUtils.equals("mpg", m.fileSuffix);
                                m.release();
                                if (!isSupport) {
                                    return Observable.error(new ConvertFailedException(App.instance.getResources().getString(R.string.video_editor_no_support_video)));
                                }
                                long videoDuration = cursorData.getDuration();
                                if (cursorData.getDuration() <= 0) {
                                    videoDuration = FileUtil.getMediaDuration(path);
                                } else {
                                    videoDuration = cursorData.getDuration();
                                }
                                UploadMediaBean uploadMediaBean = new UploadMediaBean();
                                //是否需要音频
                                uploadMediaBean.setNeedAudio(isNeedAudio);
                                //是否需要识别字幕
                                uploadMediaBean.setNeedRecSubtitle(isNeedRecSubtitle);
                                // The three flags are copied unchanged from the caller; the Intent
                                // overload passes false for all of them.
                                uploadMediaBean.setNeedEditDirect(isNeedEditDirect);
                                uploadMediaBean.setMediaPath(FileUtil.getParentByPath(path));
                                uploadMediaBean.setMediaName(FileUtil.getFileName(path));
                                uploadMediaBean.setDestination(requestCode);
                                // Callers in this presenter always pass 300000 and 3000, the same
                                // crop limits as the Intent overload.
                                uploadMediaBean.setMaxCropMill(max);
                                uploadMediaBean.setMinCropMill(min);
                                uploadMediaBean.setFileDuration(videoDuration);
                                if (!uploadMediaBean.isExist()) {
                                    return Observable.error(new ConvertFailedException("文件不存在"));
                                } else if (uploadMediaBean.getFileDuration() < Constant.MIN_MEDIA_DURATION) {
                                    return Observable.error(new ConvertFailedException(String.format(Locale.CHINA, "选中文件不能小于%d秒", Constant.MIN_MEDIA_DURATION / 1000)));
                                } else {
                                    return createObservable(uploadMediaBean);
                                }
                            } else {
                                return Observable.error(new ConvertFailedException("文件不存在"));
                            }
                        } else {
                            return Observable.error(new ConvertFailedException("文件不存在"));
                        }
                    }
                });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadMediaBean>() {
                    @Override
                    public void accept(UploadMediaBean uploadMediaBean) {
                        if (uploadMediaBean != null) {
                            uploadMediaBeans.clear();
                            uploadMediaBeans.add(uploadMediaBean);
                            Bundle bundle = new Bundle();
                            // ArrayList is Serializable, so the whole shared list, holding exactly
                            // this bean, fits into the bundle.
                            bundle.putSerializable("video", uploadMediaBeans);
                            LoginLogic.jump(getView().getFragment(), VideoEditorActivity3.class, bundle,
                                    true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isAttach()) {
                            getView().loadingCompelete();
                            if (throwable instanceof ConvertFailedException) {
                                getView().showError(throwable.getMessage());
                            } else {
                                getView().showError("该文件暂时不可用");
                            }
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        if (isAttach()) {
                            getView().loadingCompelete();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (isAttach()) {
                            getView().showLoading("处理中...");
                        }
                    }
                }));
    }

    public void handleMusic(Intent data, final int requestCode) {
        // Logs the music source, then validates the ScreenSongBean under "musicData" on an io
        // thread. It requires playable audio, positive durations and at least
        // Constant.MIN_MEDIA_DURATION, and builds a MusicSubEditVideoObject with the path,
        // duration and request code. Only the recommended source (10054) adds a title event and
        // lyrics; the others just mark the object as not recommended. Success closes the lottie
        // loading view and opens SubMusicActivity with the object under "extraVideoObject".
        addDisposable(Observable.just(data).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .compose(new ObservableTransformer<Intent, MusicSubEditVideoObject>() {
            @Override
            public ObservableSource<MusicSubEditVideoObject> apply(Observable<Intent> upstream) {
                return upstream.flatMap(new Function<Intent, ObservableSource<MusicSubEditVideoObject>>() {

                    @Override
                    public ObservableSource<MusicSubEditVideoObject> apply(Intent data) {
                        if (data != null) {
                            // from stays -1 when "request_from" is missing, so no stat is logged
                            // and the recommended-song branch is skipped.
                            int from = -1;
                            if (data.getExtras() != null && data.getExtras().containsKey("request_from")) {
                                from = data.getExtras().getInt("request_from");
                                if (from == 10054) {//推荐
                                    StatUtil.onStat("9_music", "推荐");
                                } else if (from == 10056) {//链接
                                    StatUtil.onStat("9_music", "链接");
                                } else if (from == 10057) {//提取
                                    StatUtil.onStat("9_music", "提取");
                                } else if (from == 10058) {//本地
                                    StatUtil.onStat("9_music", "本地");
                                }
                            }
                            // A missing or non-ScreenSongBean extra is handled differently: a null
                            // bean reaches the "file missing" error below, while a wrong type
                            // throws ClassCastException inside flatMap and shows the generic
                            // message.
                            ScreenSongBean bean = (ScreenSongBean) data.getSerializableExtra("musicData");
                            if (bean != null && !TextUtils.isEmpty(bean.getLocalPath()) && FileUtil.isFileExists(bean.getLocalPath())) {
                                String path = bean.getLocalPath();
                                MediaInfo m = new MediaInfo(path);
                                boolean isSupport = m.prepare() && m.isSupport() && (m.aDuration > 0) && bean.getDuration() > 0;
                                m.release();
                                if (!isSupport) {
                                    return Observable.error(new ConvertFailedException(App.instance.getResources().getString(R.string.video_editor_no_support_audio)));
                                }
                                long duration = bean.getDuration();
                                if (bean.getDuration() <= 0) {
                                    duration = FileUtil.getMediaDuration(path);
                                }
                                // No isExist check here; the existence test above plus this length
                                // check are the only gates before building the object.
                                if (duration < Constant.MIN_MEDIA_DURATION) {
                                    return Observable.error(new ConvertFailedException(String.format(Locale.CHINA, "选中文件不能小于%d秒", Constant.MIN_MEDIA_DURATION / 1000)));
                                }
                                MusicSubEditVideoObject object = new MusicSubEditVideoObject();
                                object.setDuration(duration);
                                object.setFilePath(path);
                                object.setTextTypeFace(new TextTypeFace(""));
                                object.setDestination(requestCode);
                                if (from == 10054) {
                                    // The title text is the song name, and the size is 25 sp
                                    // converted to pixels and truncated to int. Duration is passed
                                    // twice, with no lyric lines involved.
                                    AddTitleEvent event = new AddTitleEvent("", (int) ScreenUtils.sp2px(25), 0, duration, duration, bean.getName(), "");
                                    event.setColor(Color.WHITE);
                                    event.setStrokeColor(Color.RED);
                                    event.setGradientColors(null);
                                    event.setStrokeWidth(6);
                                    event.setmScael(1.0F);
                                    event.setDegree(0.0F);
                                    object.getAddTitleEvents().add(event);
                                    // An uncropped song hands over its lyric list as is; a cropped
                                    // one goes through the window filter below.
                                    if (!bean.isCropAudio()) {
                                        object.setSentenceList(bean.getSentenceTexts());
                                    } else {// 按裁剪区间过滤歌词，并做时间偏移
                                        List<SentenceText> sentenceTexts = new ArrayList<>();
                                        if (bean.getSentenceTexts() != null && !bean.getSentenceTexts().isEmpty()) {
                                            for (int i = 0; i < bean.getSentenceTexts().size(); i++) {
                                                // Keeps lines that overlap the crop window. Example
                                                // with crop 10000–20000: 8000–12000 straddles the
                                                // start and is kept; 12000–15000 lies inside and is
                                                // kept; 18000–22000 straddles the end and is kept;
                                                // 21000–23000 is dropped. A line spanning the whole
                                                // window, 5000–25000, is caught by the first test,
                                                // so it is kept once. The added objects are the same
                                                // instances as in the bean's list, so the later
                                                // shifts change them there too.
                                                if (bean.getSentenceTexts().get(i).getStartTime() < bean.getCropStartTime() && bean.getSentenceTexts().get(i).getEndTime() > bean.getCropStartTime()) {
                                                    // 添加裁剪前第一行歌词
                                                    sentenceTexts.add(bean.getSentenceTexts().get(i));
                                                } else if (bean.getSentenceTexts().get(i).getStartTime() >= bean.getCropStartTime() && bean.getSentenceTexts().get(i).getEndTime() <= bean.getCropEndTime()
                                                ) {
                                                    // 添加裁剪的中间歌词
                                                    sentenceTexts.add(bean.getSentenceTexts().get(i));
                                                } else if (bean.getSentenceTexts().get(i).getStartTime() < bean.getCropEndTime() && bean.getSentenceTexts().get(i).getEndTime() > bean.getCropEndTime
                                                        ()) {
                                                    // 添加裁剪后最后一行歌词
                                                    sentenceTexts.add(bean.getSentenceTexts().get(i));
                                                }
                                            }
                                            // 歌词时间偏移
                                            lyricOffset(sentenceTexts, bean.getCropStartTime());
                                            // After shifting by the crop start, 8000–12000 becomes
                                            // -2000–2000 and its start is raised to 0. 18000–22000
                                            // becomes 8000–12000, and its end is lowered to
                                            // duration if it exceeds it. Only the first and last
                                            // lines are clamped.
                                            if (!sentenceTexts.isEmpty()) {
                                                // 如果第一行歌词小于0的话
                                                if (sentenceTexts.get(0).getStartTime() < 0) {
                                                    sentenceTexts.get(0).setStartTime(0);
                                                }
                                                if (sentenceTexts.get(sentenceTexts.size() - 1).getEndTime() > duration) {
                                                    // 如果最后一行歌词时间，大于裁剪后的时间
                                                    sentenceTexts.get(sentenceTexts.size() - 1).setEndTime(duration);
                                                }
                                            }
                                        }
                                        object.setSentenceList(sentenceTexts);
                                    }
                                    // Caption style and the recommended flag are set only for the
                                    // recommended source; other sources get
                                    // setRecommendMusic(false) and no lyrics.
                                    object.setCaptionStyleEnum(CaptionAttr.CAPTION_SUB_COMMOM);
                                    object.setRecommendMusic(true);
                                } else {
                                    object.setRecommendMusic(false);
                                }
                                return createObservable(object);
                            }
                            return Observable.error(new ConvertFailedException("文件不存在"));
                        } else {
                            return Observable.error(new ConvertFailedException("文件不存在"));
                        }
                    }
                });
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {

                    // Unlike the video and audio handlers, the success consumer closes loading
                    // itself, because the onComplete callback here is empty.
                    if (isAttach()) {
                        getView().loadingCompelete();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extraVideoObject", object);
                        LoginLogic.jump(getView().getFragment(), SubMusicActivity.class, bundle,
                                true);
                    }

                }, throwable -> {
                    if (isAttach()) {
                        getView().loadingCompelete();
                        if (throwable instanceof ConvertFailedException) {
                            getView().showError(throwable.getMessage());
                        } else {
                            getView().showError("该文件暂时不可用");
                        }
                    }
                }, () -> {

                }, disposable -> {
                    if (isAttach()) {
                        getView().showLoadingLottie("处理中...");
                    }
                }));
    }

    /**
     * 歌词时间偏移
     */
    private void lyricOffset(List<SentenceText> sentenceTexts, long offset) {
        // Shifts every line back by offset, except lines whose start and end are both 0, which are
        // left as they are. Shifted times may go negative; handleMusic clamps only the first
        // line's start afterwards.
        if (sentenceTexts == null || sentenceTexts.isEmpty()) {
            return;
        }
        for (int i = 0; i < sentenceTexts.size(); i++) {
            if (sentenceTexts.get(i).getStartTime() == 0 && sentenceTexts
                    .get(i).getEndTime() == 0) {
                continue;
            }
            sentenceTexts.get(i).setStartTime(sentenceTexts.get(i).getStartTime() - offset);
            sentenceTexts.get(i).setEndTime(sentenceTexts.get(i).getEndTime() - offset);
        }
    }

    public void handleMattingSelect(Intent data) {
        try {
            if (data != null) {
                // Needs three extras, checked in order: "type", then "result", then "from", and
                // each missing one returns early with its own message.
                if (!data.hasExtra("type")) {
                    getView().showError("不支持的文件类型");
                    return;
                }
                final int type = data.getIntExtra("type", -1);
                if (!data.hasExtra("result")) {
                    getView().showError("未获取到文件");
                    return;
                }
                CursorData cursorData = data.getParcelableExtra("result");
                if (!data.hasExtra("from")) {
                    getView().showError("不支持的功能");
                    return;
                }
                final int from = data.getIntExtra("from", 0);

                // from 1 validates the video with code 10 and no audio; from 0 uses code 9 and
                // keeps audio; from 2 opens image matting with destination 12. Any other value is
                // reported as unsupported.
                if (from == 1) {
                    handleVideoSelect(cursorData, 10, false, false, false, 300000L, 3000L);
                } else if (from == 2) {//图片抠像

                    MattingVideoObject mVideoObject = new MattingVideoObject(null);
                    // A null CursorData here throws NullPointerException, which the catch below
                    // shows as a wrong-file-type error. For from 0 and 1, a null reaches
                    // handleVideoSelect, which reports a missing file instead.
                    mVideoObject.setFilePath(cursorData.getPath());
                    mVideoObject.setDestination(12);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_key", mVideoObject);
                    LoginLogic.jump(getView().getFragment(), MattingImageActivity.class, bundle, true);

                } else if (from == 0) {
                    handleVideoSelect(cursorData, 9, true, false, false, 300000L, 3000L);
                } else {
                    getView().showError("不支持的功能");
                }
            } else {
                getView().showError("未获取到文件");
            }
        } catch (Exception e) {
            getView().showError("错误的文件类型");
        }
    }

    /**
     * Holds the latest config subscription. getMainActionConfigs hands it to removeDisposable
     * before starting another fetch, so repeated refreshes do not leave older fetches registered.
     */
    private Disposable fetchConfigDispose;

    public void getMainActionConfigs(final boolean showRefreshing) {
        removeDisposable(fetchConfigDispose);
        // zip pairs the first emission of each source. The main config must succeed: a non-ok
        // status or a null result becomes ApiCodeException and fails the whole zip, which only
        // stops the refresh indicator. The function-jump request can never fail the zip, because
        // onErrorResumeNext replaces any error with a fresh BaseResponse.
        addDisposable(fetchConfigDispose = Observable.zip(api.getMainActionConfig()
                        .concatMap(mainActionCombinBeanBaseResponse -> {
                            if (mainActionCombinBeanBaseResponse.isOk()) {
                                if (mainActionCombinBeanBaseResponse.getResult() != null) {
                                    return createObservable(mainActionCombinBeanBaseResponse.getResult());
                                } else {
                                    return Observable.error(new ApiCodeException("-1", "empty"));
                                }
                            } else {
                                return Observable.error(new ApiCodeException(mainActionCombinBeanBaseResponse.getStatus(), mainActionCombinBeanBaseResponse.getMsg()));
                            }
                        })
                , api.fetchFunctionJump()
                        .concatMap((Function<BaseResponse<FuntionJumpBean>, ObservableSource<BaseResponse<FuntionJumpBean>>>) jumpBeanBaseResponse -> createObservable
                                (jumpBeanBaseResponse))
                        .onErrorResumeNext((Function<Throwable, ObservableSource<BaseResponse<FuntionJumpBean>>>) throwable -> {
                            throwable.printStackTrace();
                            // The stack trace is printed and then dropped; the fallback response
                            // lets zip still produce a MainActionConcat carrying the main config.
                            return createObservable(new BaseResponse<>());
                        }), (mainActionCombinBean, jumpBeanBaseResponse) -> {
                    MainActionConcat mainActionConcat = new MainActionConcat();
                    mainActionConcat.mainActionCombinBean = mainActionCombinBean;
                    mainActionConcat.jumpBean = jumpBeanBaseResponse.getResult();
                    return mainActionConcat;
                }).compose(commonObserableScheduler())
                .subscribe(mainActionConcat -> {
                            if (isAttach()) {
                                // The refresh indicator is cleared on every success and error,
                                // while it is set only when showRefreshing is true.
                                getView().onRefresh(false);
                                if (mainActionConcat.mainActionCombinBean != null) {
                                    if (isAttach() && mainActionConcat.mainActionCombinBean != null) {
                                        // Each recommend list and the hot list is pushed only when
                                        // non-empty, so an empty section from the server keeps
                                        // whatever the view showed before. The corner object is
                                        // broadcast on EventBus when present.
                                        if (!Utils.isEmptyList(mainActionConcat.mainActionCombinBean.getRecommend1())) {
                                            getView().refreshRecommand(mainActionConcat.mainActionCombinBean.getRecommend1());
                                        }
                                        if (!Utils.isEmptyList(mainActionConcat.mainActionCombinBean.getRecommend2())) {
                                            getView().refreshRecommand2(mainActionConcat.mainActionCombinBean.getRecommend2());
                                        }
                                        if (!Utils.isEmptyList(mainActionConcat.mainActionCombinBean.getRecommend3())) {
                                            getView().refreshRecommand3(mainActionConcat.mainActionCombinBean.getRecommend3());
                                        }
                                        if (!Utils.isEmptyList(mainActionConcat.mainActionCombinBean.getHot())) {
                                            getView().refreshHot(mainActionConcat.mainActionCombinBean.getHot());
                                        }
                                        if (mainActionConcat.mainActionCombinBean.getCorner() != null) {
                                            EventBus.getDefault().post(mainActionConcat.mainActionCombinBean.getCorner());
                                        }
                                    }
                                }
                                if (mainActionConcat.jumpBean != null) {
                                    // A cid of 0 or more counts as a target, including 0. The
                                    // preference flag makes the function jump a one-time event:
                                    // once it is true, later refreshes skip the jump.
                                    if (mainActionConcat.jumpBean.getW() != null && mainActionConcat.jumpBean.getW().getCid() >= 0) {
                                        boolean hasJumpToOtherChannel = SPUtil.getInstance().getAppPreferences().getBoolean(
                                                "need_jump_origin_channel_function", false);
                                        if (!hasJumpToOtherChannel) {
                                            // The flag is stored only when the user is logged in
                                            // and the view reports that the jump happened. So a
                                            // logged-out user, or a jump the view declines, is
                                            // offered again on the next refresh.
                                            boolean jumpsucess = getView().onFunctionJump(mainActionConcat.jumpBean.getW());
                                            // 跳转成功且已登录时记录，避免重复跳转
                                            if (LoginLogic.isLogin() && jumpsucess) {
                                                SPUtil.getInstance().getAppPreferences().put("need_jump_origin_channel_function", true);
                                            }
                                        }
                                    }
                                }
                            }
                        },
                        throwable -> {
                            if (isAttach()) {
                                getView().onRefresh(false);
                            }
                        }, () -> {

                        },
                        disposable -> {
                            // The onSubscribe callback shows the refresh indicator only for
                            // refreshes started with showRefreshing true.
                            if (isAttach() && showRefreshing) {
                                getView().onRefresh(true);
                            }
                        }));
    }

    /**
     * Holder for the zipped results. jumpBean holds the response's result, not the
     * response itself, and is null when the jump request failed or returned no result.
     */
    public static class MainActionConcat {
        /**
         * Never null once the zip runs, because a null result was already turned into an error
         * before zipping.
         */
        public MainActionCombinBean mainActionCombinBean;
        public FuntionJumpBean jumpBean;
    }
}

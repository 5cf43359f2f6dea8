/*
 * Writes each synthesized utterance's audio to the local path of its entry in pathMap and reports
 * per-item and whole-batch progress to a GenerateListener. For each utterance the engine calls
 * onSynthesizeStart, then onSynthesizeDataArrived repeatedly, then onSynthesizeFinish or onError.
 * Start opens the file, data calls append to it, and finish or error close it. Only one file is
 * held at a time in shared stream fields, so utterances have to be synthesized one after another.
 * Progress is measured in characters of each entry's content.
 */
package cn.valmevik.bdtts.listener;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.valmevik.bdtts.DubBehavior;
import cn.valmevik.bdtts.DubMusicBean;

import com.baidu.tts.client.SpeechError;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class FileSaveListener extends UiMessageListener {

    private static final String TAG = "FileSaveListener";
    private File ttsFile;
    /**
     * Streams for the utterance being written now; close sets them back to null, so a data call
     * between utterances writes nothing.
     */
    private FileOutputStream ttsFileOutputStream;
    private BufferedOutputStream ttsFileBufferedOutputStream;

    private String baseName = "output-";

    private int currentStartIndex = 0; //当前开始索引
    private int currentEndIndex = 0;   //当前结束索引

    private DubBehavior dubEnum;
    private Map<String, DubMusicBean> pathMap;

    private GenerateListener generateListener;


    /**
     * Summed once in the constructor, so entries added to the map later never count toward the
     * percentage.
     */
    private int totalWorks = 0;//总字数
    private int overWorks = 0;//完工字数


    /**
     * pathMap is keyed by utteranceId; for example, contents "abc" and "hello" give totalWorks 8.
     * With a null map, no file is opened and no progress is reported.
     */
    public FileSaveListener(Handler mainHandler, DubBehavior dubEnum, Map<String, DubMusicBean> pathMap, GenerateListener generateListener) {
        super(mainHandler);
        this.dubEnum = dubEnum;
        this.pathMap = pathMap;
        this.generateListener = generateListener;
        //初始化总字数
        if (pathMap != null) {
            for (DubMusicBean bean : pathMap.values()) {
                if (bean != null && bean.getContent() != null)
                    totalWorks += bean.getContent().length();
            }
        }
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        if (pathMap != null) {
            // An utteranceId missing from pathMap has no file to write.
            final DubMusicBean bean = pathMap.get(utteranceId);
            final String localPath = bean == null ? null : bean.getLocalPath();
            // Starts are counted from the end of the previous batch, so onTotalStart fires on each
            // batch's first start.
            if (generateListener != null && currentStartIndex == 0) {
                generateListener.onTotalStart(pathMap, dubEnum);
            }
            if (generateListener != null) {
                generateListener.onItemStart(utteranceId, bean, dubEnum);
            }
            currentStartIndex++;
            if (!TextUtils.isEmpty(localPath)) {
                ttsFile = new File(localPath);
                Log.i(TAG, "try to write audio file to " + ttsFile.getAbsolutePath());
                try {
                    // The file is deleted and recreated so that a new synthesis replaces old audio
                    // instead of appending to it.
                    if (ttsFile.exists()) {
                        ttsFile.delete();
                    }
                    ttsFile.createNewFile();
                    ttsFileOutputStream = new FileOutputStream(ttsFile);
                    ttsFileBufferedOutputStream = new BufferedOutputStream(ttsFileOutputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    sendMessage("创建文件失败:" + localPath);
                    // The failure is rethrown unchecked after the message, so the exception
                    // reaches the engine's callback and the buffered stream stays null.
                    throw new RuntimeException(e);
                }
                sendMessage("创建文件成功:" + localPath);
            }
        }
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
        super.onSynthesizeDataArrived(utteranceId, data, progress, engineType);
        try {
            // An entry without a local path has no file open.
            if (ttsFileBufferedOutputStream != null) ttsFileBufferedOutputStream.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (generateListener != null && totalWorks > 0) {
                // Adds finished characters to the current item's progress, e.g. overWorks 50,
                // progress 30, totalWorks 200 gives 80*100/200 = 40.
                int totalProgress=(overWorks+progress)*100/totalWorks;
                // Caps the value at 100 in case the sum exceeds totalWorks.
                if(totalProgress>100)totalProgress=100;
                Log.i(TAG, "合成进度回调, totalProgress：" + totalProgress);
                generateListener.onProgress(totalProgress);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        super.onSynthesizeFinish(utteranceId);
        // Closing first makes sure the file is flushed and complete before onItemEnd is told the
        // item is done.
        close();
        Log.i(TAG, "合成完成, utteranceId：" + utteranceId);
        if (pathMap != null) {
            try {
                currentEndIndex++;
                DubMusicBean bean = pathMap.get(utteranceId);
                if (bean != null && bean.getContent() != null)
                    overWorks += bean.getContent().length();
                if (generateListener != null) {
                    generateListener.onItemEnd(utteranceId, bean, dubEnum);
                }
                // Fires once finishes reach the entry count; the counters then start over for the
                // next batch.
                if (generateListener != null && currentEndIndex >= pathMap.size()) {
                    generateListener.onTotalEnd(pathMap, dubEnum);
                    // totalWorks is not reset, because the same map is used for the next batch.
                    currentStartIndex = currentEndIndex = overWorks = 0;
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        // Releases the partly written file before the error is reported.
        close();
        super.onError(utteranceId, error);
        //合成失败后的操作
        if (generateListener != null) {
            generateListener.onGenError(utteranceId, dubEnum, "配音失败:" + error.toString());
        }
        Log.i(TAG, "合成失败, utteranceId：" + utteranceId + "  " + error.toString());
    }

    private void close() {
        // Closing the buffered stream flushes it and also closes the FileOutputStream it wraps.
        if (ttsFileBufferedOutputStream != null) {
            try {
                ttsFileBufferedOutputStream.flush();
                ttsFileBufferedOutputStream.close();
                ttsFileBufferedOutputStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        if (ttsFileOutputStream != null) {

            try {
                ttsFileOutputStream.close();
                ttsFileOutputStream = null;
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        // This message is sent even when no file was open.
        sendMessage("关闭文件成功");
    }
}

// Stand-in for the Baidu TTS SDK's log switch (com.baidu.tts.chainofresponsibility.logger.LoggerProxy).
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static volatile boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static boolean isPrintable() {
        return printable;
    }
}

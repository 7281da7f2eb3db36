/*
 * Appends log lines to a text file in a directory on external storage, doing the file work on a
 * dedicated background handler thread rather than in the calling thread. The first log call
 * creates the writer, starts its thread and queues a size check that deletes the file once it
 * reaches 10 MB. Each entry is timestamped when sent, then formatted and appended on the
 * background thread. info also prints to the system log, while debug and warn discard their input,
 * and nothing is queued or written while external storage is not mounted.
 */
package app.captcha.request;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 打印日志
 */

public class Logger {


    public static LogWriter writer;


    // 保存log
    public static void log(String tag, String message) {
        if (writer == null) {
            writer = new LogWriter();
            writer.init();
            // Queued ahead of the first entry, so an oversized file is deleted before anything new
            // is appended; the check runs only when the writer is created.
            writer.checkLogSize();
        }
        writer.send(tag, message);
    }


    public static void info(String tag, String msg) {
        // Both the system log and the file use a fixed tag in place of the caller's.
        Log.i("Geetest",msg);
        log("Geetest", msg);
    }

    // 不输出
    public static void debug(String tag, String msg) {
    }

    // 不输出
    public static void warn(String tag, String msg) {
    }

    /**
     * 保存log
     */
    public static class LogWriter {
        public HandlerThread thread;
        public Handler handler;

        public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        /**
         * 获取log存储路径
         *
         * @return log存储路径
         */
        public static String getLogDir() {
            return StorageUtils.getExternalDirPath() + File.separator + "Geetest";
        }

        /**
         * 获取一条log
         *
         * @param format  格式化
         * @param time    时间
         * @param tag     标签
         * @param message 日志内容
         * @return 一条log
         */
        public static String formatEntry(SimpleDateFormat format, long time, String tag, String message) {
            return LogWriter.buildLine(format, time, tag, message);
        }

        /**
         * 生成一条log
         *
         * @param format  格式化
         * @param time    时间
         * @param tag     标签
         * @param message 日志内容
         * @return 一条log
         */
        public static String buildLine(SimpleDateFormat format, long time, String tag, String message) {
            // Yields the timestamp, a tab and the tag on one line, then the message on the next,
            // each ended by a newline.
            return format.format(new Date(time)) + "\t" + tag + "\n" + message + "\n";
        }

        /**
         * 存储log
         */
        public synchronized void init() {
            // Must run before send or checkLogSize, which both use handler.
            thread = new HandlerThread("Geetest Thread");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // interrupted() also clears the flag, so only this one message is skipped.
                    if (Thread.interrupted()) {
                        return;
                    }
                    // Checked again because storage may be unmounted between queuing and handling.
                    if (!StorageUtils.isMounted()) {
                        return;
                    }
                    // Code 0 carries a LogEntry to append and code 1 triggers the size check;
                    // other codes do nothing.
                    switch (msg.what) {
                        case 0: {
                            LogEntry entry = (LogEntry) msg.obj;
                            writeLine(formatEntry(format, entry.time, entry.tag, entry.msg));
                            break;
                        }
                        case 1:
                            trimLog();
                            break;
                    }
                }
            };
        }

        /**
         * 发送log
         *
         * @param tag     标签
         * @param message 日志内容
         */
        public synchronized void send(final String tag, final String message) {
            if (!StorageUtils.isMounted()) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.what = 0;
            LogEntry entry = new LogEntry();
            // Taken at send time, so delays in the queue do not shift the logged timestamp.
            entry.time = System.currentTimeMillis();
            entry.tag = tag;
            entry.msg = message;
            msg.obj = entry;
            handler.sendMessage(msg);
        }

        /**
         * 存储日志内容
         *
         * @param line 日志内容
         */
        public final void writeLine(String line) {
            File dir = new File(getLogDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            BufferedOutputStream out = null;

            try {
                // Opened in append mode and closed after each line, so every entry reaches the
                // file before the next message is handled.
                out = new BufferedOutputStream(new FileOutputStream(new File(dir, "sensebot_log.txt"), true));
                out.write(line.getBytes("utf-8"));
            } catch (FileNotFoundException ignored) {
            } catch (UnsupportedEncodingException ignored) {
            } catch (IOException ignored) {
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }


        /**
         * 检查log文件大小
         */
        public synchronized void checkLogSize() {
            if (!StorageUtils.isMounted()) {
                return;
            }
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }

        /**
         * 删除太大的文件
         *
         * @return 是否删除
         */
        public static boolean trimLog() {
            return deleteIfLarge();
        }

        /**
         * 删除超过10MB的log文件
         *
         * @return 是否删除
         */
        public static boolean deleteIfLarge() {
            File dir = new File(getLogDir());
            if (!dir.exists()) {
                return false;
            }
            File file = new File(dir, "sensebot_log.txt");
            if (!file.exists()) {
                return false;
            }
            // Files under 10485760 bytes (10 × 1024 × 1024) are kept; at or above that size the
            // whole file is deleted, not truncated.
            if (file.length() < 10485760L) {
                return false;
            }
            return file.delete();
        }

        /**
         * Carries one entry from send to the handler thread in Message.obj.
         */
        public static class LogEntry {
            public long time;
            public String tag;
            public String msg;
        }
    }
}

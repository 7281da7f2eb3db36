/*
 * Keeps one shared instance, which holds the Application. init must run before checkUploadState,
 * because a null application makes the check stop early. checkUploadState asks the repository for
 * the server's upload config. For each requested day it looks for a matching log file and passes
 * the paths that exist to the repository's upload call.
 */
package app.common.util;

import android.app.Application;

import common.app.model.CommonDataRepository;
import common.app.pojo.LogUploadConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Asks the server whether it wants the log files of some days, and sends the ones kept on the
 * device (files/log/yyyyMMdd.log).
 */
public class LogUploadManager {
    public static LogUploadManager instance;
    public Application application;

    public static void init(Application application) {
        getInstance().application = application;
    }

    public static synchronized LogUploadManager getInstance() {
        if (instance == null) {
            instance = new LogUploadManager();
        }
        return instance;
    }

    public void checkUploadState() {
        CommonDataRepository.getInstance().checkLogUpload(result -> {
            LogUploadConfig config = result == null ? null : result.getData();
            // The check stops unless the server asks for an upload (is_need_upload equal to 1),
            // lists the days and init has run.
            if (config == null || config.is_need_upload != 1 || config.date_array == null || application == null) {
                return;
            }
            // Days are formatted in the device's default time zone, so a file is found only if it
            // was named by the same rule.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            List<String> files = new ArrayList<>();
            for (Long time : config.date_array) {
                // Each date_array entry is in seconds and is multiplied by 1000 to get
                // milliseconds for Date; the file is files/log/<yyyyMMdd>.log.
                File file = new File(new File(application.getFilesDir(), "log"), format.format(new Date(time * 1000)) + ".log");
                if (file.exists()) {
                    files.add(file.getAbsolutePath());
                }
            }
            // Days with no file are skipped, and the upload runs only when at least one file
            // exists. The upload callback ignores its result.
            if (!files.isEmpty()) {
                CommonDataRepository.getInstance().uploadImFiles(config.dir_name, files, r -> {
                });
            }
        });
    }
}

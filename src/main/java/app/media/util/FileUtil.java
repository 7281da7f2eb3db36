package app.media.util;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.app.qq_file.bean.FileInfo;

/**
 * Local file helpers for the file picker: listing a folder, describing a file, sizes and types.
 */
public class FileUtil {

    private static final String[] PHOTO = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * True when the path ends in one of the extensions (case ignored).
     */
    public static boolean hasExtension(String path, String[] extensions) {
        String suffix = getSuffix(path);
        for (String extension : extensions) {
            if (extension.equalsIgnoreCase(suffix)) {
                return true;
            }
        }
        return false;
    }

    private static String getSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    public static FileInfo getFileInfo(File file) {
        String path = file.getAbsolutePath();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified()));
        return new FileInfo(file.getName(), path, file.isDirectory() ? 0 : file.length(), file.isDirectory(),
                getSuffix(path), time, false, !file.isDirectory() && hasExtension(path, PHOTO));
    }

    /**
     * The visible entries of a folder, folders first, each group by name; null when it can't be read.
     */
    public static File[] listFiles(File dir) {
        File[] all = dir.listFiles();
        if (all == null) {
            return null;
        }
        List<File> visible = new ArrayList<>();
        for (File file : all) {
            if (!file.isHidden()) {
                visible.add(file);
            }
        }
        File[] files = visible.toArray(new File[0]);
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        return files;
    }

    public static List<FileInfo> toFileInfoList(File[] files) {
        List<FileInfo> list = new ArrayList<>();
        for (File file : files) {
            list.add(getFileInfo(file));
        }
        return list;
    }

    /**
     * A size in bytes as B, KB, MB or GB, e.g. 1536 as "1.5KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}

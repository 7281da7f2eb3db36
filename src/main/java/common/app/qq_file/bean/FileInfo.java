/*
 * Carries a picked file's name, path, size, directory flag, suffix and time text, plus two flags:
 * checked in the current list, and shown as a photo. A file's identity is its path alone, because
 * equals and hashCode use only filePath. So contains in the picker's lists matches a file picked
 * elsewhere even when its flags or other fields differ. It is Serializable, so it can be passed
 * whole.
 */
package common.app.qq_file.bean;

import java.io.Serializable;

/**
 * A file picked from local storage; stored in FILE_INFO.
 */
public class FileInfo implements Serializable {
    public String fileName;
    public String filePath;
    public long fileSize;
    public boolean isDirectory;
    public String suffix;
    public String time;
    /**
     * isCheck is display state; the picker adapters reset it from FileDao each time a row is
     * bound.
     */
    public boolean isCheck;
    public boolean isPhoto;

    /**
     * Takes every field at once, in declaration order.
     */
    public FileInfo(String fileName, String filePath, long fileSize, boolean isDirectory, String suffix, String time, boolean isCheck, boolean isPhoto) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.isDirectory = isDirectory;
        this.suffix = suffix;
        this.time = time;
        this.isCheck = isCheck;
        this.isPhoto = isPhoto;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getIsDirectory() {
        return isDirectory;
    }

    public void setIsDirectory(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(boolean isPhoto) {
        this.isPhoto = isPhoto;
    }

    /**
     * The same file: equal paths.
     */
    @Override
    public boolean equals(Object o) {
        // A FileInfo whose path is null equals nothing, not even itself, so two such picks never
        // match.
        return o instanceof FileInfo && filePath != null && filePath.equals(((FileInfo) o).filePath);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0. This stays consistent with equals, because such objects never
        // equal anything.
        return filePath == null ? 0 : filePath.hashCode();
    }
}

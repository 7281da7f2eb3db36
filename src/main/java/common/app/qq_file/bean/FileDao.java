package common.app.qq_file.bean;

import java.util.List;

import common.app.im.model.db.DBHelper;

/**
 * The files picked in the file picker, kept in the FILE_INFO table until they are sent.
 * FILEDAO_UPDATE names the change notice the picker screens listen to.
 */
public class FileDao {

    public static final String FILEDAO_UPDATE = "filedao_update";

    public static List<FileInfo> queryAll() {
        return DBHelper.getInstance().getFileInfoDao().loadAll();
    }

    public static void insertFile(FileInfo fileInfo) {
        DBHelper.getInstance().getFileInfoDao().insertOrReplace(fileInfo);
    }

    public static void deleteFile(FileInfo fileInfo) {
        DBHelper.getInstance().getFileInfoDao().delete(fileInfo);
    }
}

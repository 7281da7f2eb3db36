package common.app.pojo;

import java.util.List;

/**
 * 日志上传配置
 */
public class LogUploadConfig {
    //是否需要上传
    public int is_need_upload;
    //上传的目录名称
    public String dir_name;
    //需要上传文件的日期
    public List<Long> date_array;
}

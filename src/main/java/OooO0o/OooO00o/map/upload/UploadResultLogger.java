/*
 * Default UploadCallback that ignores both success forms and, on failure, shows a debounced toast
 * and writes a debug log line.
 */
package OooO0o.OooO00o.map.upload;

import app.common.util.DebugLog;
import app.update.util.ToastUtil;

import java.util.List;

public class UploadResultLogger implements UploadCallback {
    @Override
    public void onSuccess(String path) {
    }

    @Override
    public void onFailure() {
        ToastUtil.showDebounced("文件上传失败");
        DebugLog.logDebug("logN", "文件上传失败");
    }

    @Override
    public void onBatchSuccess(List<String> pathList) {

    }
    
}

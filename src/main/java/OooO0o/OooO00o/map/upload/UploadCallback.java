/*
 * Receives an upload's outcome: one path, a list of paths, or a failure without details.
 */
package OooO0o.OooO00o.map.upload;

import java.util.List;

public interface UploadCallback {
    void onSuccess(String path);

    void onFailure();

    void onBatchSuccess(List<String> pathList);
}

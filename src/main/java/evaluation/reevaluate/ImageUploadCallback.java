/*
 * Hands the URLs from a finished batch upload back to the caller.
 */
package evaluation.reevaluate;

import java.util.List;

public interface ImageUploadCallback {
    void onImagesUploaded(List<String> uploadedPaths);
}

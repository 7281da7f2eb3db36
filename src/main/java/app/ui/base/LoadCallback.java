package app.ui.base;

import java.util.List;

/**
 * Reports a load outcome; success carries a list of message strings.
 */
public interface LoadCallback {
    void onSuccess(List<String> messages);

    void onFailure();
}

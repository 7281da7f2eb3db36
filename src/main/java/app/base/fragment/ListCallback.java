package app.base.fragment;

import java.util.List;

/**
 * Description:type list callback
 */
public interface ListCallback {
        // 请求数据
        void onRequest();

        // 请求完成
        void onResult(List<String> result);
}

/*
 * Declares the file-transfer calls as Observables of Result: one upload of a single path, one
 * upload of several paths under one name, and one download; DownUploadImpl supplies them to the
 * repository.
 */
package common.app.model.impl;

import io.reactivex.Observable;

import common.app.base.model.http.bean.Result;

import java.util.List;

public interface DownUploadAble {
    Observable<Result<String>> uploadImFile(
            String fileName,
            String url);

    Observable<Result<List<String>>> uploadImFiles(
            String fileName,
            List<String> urls);

    Observable<Result<String>> downloadFile(String url,
                                       String fileName);
}

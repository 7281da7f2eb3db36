// Stand-in for Tiny's FileCallback: told whether the compression worked and where the output file is.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}

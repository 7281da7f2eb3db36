/*
 * Records a short video with the device's camera app and returns a local copy. onCreate launches
 * the capture intent once. onActivityResult copies the returned content into a new cache file and
 * puts its absolute path under "path" with RESULT_OK. The activity finishes on every path.
 */
package com.app.my.recording;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.calberel.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频：交给系统相机录制，把录好的视频存成本地文件，以 "path" 返回调用页。
 */
public class RecordVideo extends Activity {
    public static final int REQUEST_RECORD = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture started earlier is still pending, so it is not launched a
        // second time.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Asks the camera app to stop at 15 seconds, since EXTRA_DURATION_LIMIT is given in
        // seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        // With no app able to handle the intent, starting it would throw, so the screen shows a
        // message and closes instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.record_video_no_camera, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_RECORD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Uses the external cache when it exists, otherwise the internal one. The millisecond
            // timestamp gives each recording its own file name.
            File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                    "video_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (Exception e) {
                Toast.makeText(this, R.string.record_video_failed, Toast.LENGTH_SHORT).show();
            }
        }
        // Covers cancel, failure and success alike. Only a finished copy sets RESULT_OK; otherwise
        // the caller gets RESULT_CANCELED.
        finish();
    }
}

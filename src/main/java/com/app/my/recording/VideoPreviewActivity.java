/*
 * Plays the file at the "path" extra in a VideoView built in code. A MediaController provides
 * play, pause and seek, and playback starts at once.
 */
package com.app.my.recording;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 预览本地视频："path" 为视频文件路径。
 */
public class VideoPreviewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}

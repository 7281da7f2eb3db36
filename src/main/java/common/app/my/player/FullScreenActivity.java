/*
 * Shows one video full screen in landscape, with the title bar, status bar and navigation bar
 * hidden. Callers use start(), which stores the video address, thumbnail and title both in public
 * static fields and as intent extras. onCreate copies the extras back into those statics and hands
 * them to the JCVideoPlayer from the layout. When start() set autoStart, onCreate also presses the
 * player's start button. Leaving ends the screen: onPause releases all videos and finishes unless
 * skipReleaseOnPause is set, and a bus event with the matching code also finishes it, with the
 * subscription live only between onStart and onStop.
 */
package common.app.my.player;

import com.calberel.app.R;
import app.core.ViewIds;
import app.media.AudioPlayer;
import app.media.BusEvent;
import app.media.PlayerSkin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenActivity extends Activity{

    /**
     * Static, so it outlives any one activity instance; it stays -1 only until start() or onCreate
     * writes it.
     */
    public static int playState = -1;
    public static String videoUrl;
    public static String thumbUrl;
    public static String title;
    /**
     * When true, onPause keeps the videos and the activity alive; onCreate clears it, so it has to
     * be set again after each launch for a pause to be skipped.
     */
    public static boolean skipReleaseOnPause;
    public static boolean autoStart;
    public static PlayerSkin skin;

    public JCVideoPlayer videoPlayer;

    /**
     * Fills the static fields and sets autoStart so onCreate clicks play at once. The same values
     * are put on the intent as extras, which onCreate reads back.
     */
    public static void start(Context context, String videoUrl, String thumbUrl, String title) {
        playState = 4;
        FullScreenActivity.videoUrl = videoUrl;
        FullScreenActivity.thumbUrl = thumbUrl;
        FullScreenActivity.title = title;
        autoStart = true;
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putExtra("state", 4);
        intent.putExtra("url", videoUrl);
        intent.putExtra("thumb", thumbUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super.onBackPressed, so the default finish does not happen here and
        // quitFullScreen is the only response.
        videoPlayer.quitFullScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 4, the same value start() writes, so a launch that bypasses
        // start() gets the same state.
        playState = getIntent().getIntExtra("state", 4);
        videoUrl = getIntent().getStringExtra("url");
        thumbUrl = getIntent().getStringExtra("thumb");
        title = getIntent().getStringExtra("title");
        // The autoStart set by start() is kept for the check at the end of this method, then
        // reset.
        boolean startNow = autoStart;
        autoStart = false;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        setContentView(R.layout.activity_fullscreen);
        videoPlayer = (JCVideoPlayer) findViewById(ViewIds.jcvideoplayer);
        // skin is static and is never assigned in this class; while it is null the player keeps
        // its own look.
        if (skin != null) {
            videoPlayer.setSkin(skin.titleColor, skin.timeColor, skin.seekDrawable, skin.bottomBgColor, skin.enlargeRes, skin.shrinkRes);
        }
        videoPlayer.setUpForFullscreen(videoUrl, thumbUrl, title);
        videoPlayer.setState(playState);
        // Hands the new player's uuid to the shared AudioPlayer before the start click below can
        // begin playback.
        AudioPlayer.getInstance().setUrl(videoPlayer.uuid);
        skipReleaseOnPause = false;
        if (startNow) {
            // Comes last, once the player has its address, state, skin and uuid, so the simulated
            // click acts on a fully set-up player.
            videoPlayer.ivStart.performClick();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!skipReleaseOnPause) {
            JCVideoPlayer.isClickFullscreen = false;
            // Releasing and finishing on every pause means the screen does not survive being sent
            // to the background.
            JCVideoPlayer.releaseAllVideos();
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the activity is started
        // and the same instance is never registered twice.
        EventBus.getDefault().register(this);
    }

    /** Playback that has ended closes the screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.code == 366007) {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Builds its controls in code and drives the shared AudioPlayer's MediaPlayer, keeping
 * currentState in step through setState. A start tap releases whichever player held the shared
 * one, claims it by handing AudioPlayer this view's uuid and waits in the preparing state.
 * EventBus events then move it to playing or back to the cover, but only in the player whose uuid
 * matches. The static weak reference remembers the claiming view, so releaseAllVideos can reset it
 * without keeping it alive. While playing, a main-thread task refreshes progress and time every
 * 500 ms.
 */
package common.app.my.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;

import app.common.util.ImageLoadUtils;
import app.media.AudioPlayer;
import app.media.BusEvent;

/**
 * Video view of lists, banners and the full-screen page: a cover picture with a start button, the
 * picture surface and a bottom bar with progress, time and a full-screen button. All players share
 * the one AudioPlayer; the one whose uuid AudioPlayer holds is the one playing.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_PREPAREING = 0;
    public static final int CURRENT_STATE_PAUSE = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_NORMAL = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    /** Set while the full-screen page shows a video started here. */
    public static boolean isClickFullscreen = false;

    /**
     * Weak so that a static field does not keep a detached view, and its activity, in memory; null
     * when nothing has been started or after releaseAllVideos.
     */
    private static WeakReference<JCVideoPlayer> playing;

    /** Told when playback starts, stops or ends, and of its progress in percent. */
    public interface PlayStatusListener {
        void onStart();

        void stop();

        void onComplete();

        void setProgress(int progress);
    }

    /**
     * Random per instance and handed to AudioPlayer in place of the video address, so two players
     * with the same url can still tell which one owns playback.
     */
    public final String uuid = UUID.randomUUID().toString();
    public int currentState = CURRENT_STATE_NORMAL;
    public String url;
    public String thumb;
    public String title;
    public boolean ifFullScreen;

    public ResizeSurfaceView surfaceView;
    public ImageView ivThumb;
    public ImageView ivStart;
    public ImageView ivFullScreen;
    public TextView tvTitle;
    public TextView tvTime;
    public SeekBar progressBar;
    public LinearLayout bottomBar;

    private PlayStatusListener statusListener;
    private int enlargeRes = android.R.drawable.ic_menu_crop;
    private int shrinkRes = android.R.drawable.ic_menu_close_clear_cancel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while the state is playing, so any other state ends the loop.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (currentState == CURRENT_STATE_PLAYING) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new ResizeSurfaceView(context, null);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ivThumb = new ImageView(context);
        ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setPadding(dp(10), dp(8), dp(10), dp(8));
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        ivStart = new ImageView(context);
        ivStart.setImageResource(android.R.drawable.ic_media_play);
        ivStart.setOnClickListener(this);
        addView(ivStart, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x99000000);
        progressBar = new SeekBar(context);
        progressBar.setOnSeekBarChangeListener(this);
        bottomBar.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvTime = new TextView(context);
        tvTime.setTextColor(Color.WHITE);
        tvTime.setTextSize(12);
        bottomBar.addView(tvTime);
        ivFullScreen = new ImageView(context);
        ivFullScreen.setImageResource(enlargeRes);
        ivFullScreen.setOnClickListener(this);
        bottomBar.addView(ivFullScreen, new LinearLayout.LayoutParams(dp(36), dp(36)));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));
        setState(CURRENT_STATE_NORMAL);
    }

    private int dp(int dp) {
        // Truncates toward zero: 36 dp at density 2.625 is 94.5, which gives 94 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setUp(String url, String thumb, String title, boolean ifShowTitle) {
        this.url = url;
        this.thumb = thumb;
        this.title = title;
        tvTitle.setText(title);
        // The title shows only when it is asked for and not empty.
        tvTitle.setVisibility(ifShowTitle && !TextUtils.isEmpty(title) ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(thumb)) {
            ImageLoadUtils.loadImageSimple(getContext(), thumb, ivThumb);
        }
        // Returns to the cover state even if this view was playing before; the shared player is
        // not reset here.
        setState(CURRENT_STATE_NORMAL);
    }

    public void setUpForFullscreen(String url, String thumb, String title) {
        ifFullScreen = true;
        setUp(url, thumb, title, true);
        // Set after setUp so the full-screen button shows the shrink picture.
        ivFullScreen.setImageResource(shrinkRes);
    }

    /**
     * Colours and pictures of the controls: title and time text, the progress bar drawable, the
     * bottom bar, and the enlarge / shrink button pictures (0 keeps the current one).
     */
    public void setSkin(int titleColor, int timeColor, int seekDrawable, int bottomBgColor, int enlargeRes, int shrinkRes) {
        tvTitle.setTextColor(titleColor);
        tvTime.setTextColor(timeColor);
        if (seekDrawable != 0) {
            progressBar.setProgressDrawable(getResources().getDrawable(seekDrawable));
        }
        bottomBar.setBackgroundColor(bottomBgColor);
        if (enlargeRes != 0) {
            this.enlargeRes = enlargeRes;
        }
        if (shrinkRes != 0) {
            this.shrinkRes = shrinkRes;
        }
        // Reapplies the button picture for the current mode so a new resource shows at once.
        ivFullScreen.setImageResource(ifFullScreen ? this.shrinkRes : this.enlargeRes);
    }

    /**
     * Stores the listener, replacing any earlier one; it returns nothing.
     */
    public void getPlayStatus(PlayStatusListener listener) {
        statusListener = listener;
    }

    public void setState(int state) {
        currentState = state;
        boolean started = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        // The cover shows in normal and error, the start button in every state except preparing,
        // and the bottom bar only in playing and pause.
        ivThumb.setVisibility(started || state == CURRENT_STATE_PREPAREING ? GONE : VISIBLE);
        ivStart.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        ivStart.setVisibility(state == CURRENT_STATE_PREPAREING ? GONE : VISIBLE);
        bottomBar.setVisibility(started ? VISIBLE : GONE);
        if (state == CURRENT_STATE_PLAYING) {
            // Removing first keeps a second post from running two refresh loops at once.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        } else {
            handler.removeCallbacks(progressTask);
        }
    }

    private boolean isCurrent() {
        // Only the player whose uuid AudioPlayer holds passes; the others ignore events and taps
        // that would act on the shared MediaPlayer.
        return uuid.equals(AudioPlayer.getInstance().currentUrl);
    }

    @Override
    public void onClick(View v) {
        if (v == ivStart) {
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Frees the shared player and returns the previous owner to its cover before this
                // view claims it.
                releaseAllVideos();
                playing = new WeakReference<>(this);
                AudioPlayer.getInstance().setUrl(uuid);
                AudioPlayer.getInstance().resetVideoSize();
                AudioPlayer.getInstance().play(getContext(), url);
                setState(CURRENT_STATE_PREPAREING);
            } else if (currentState == CURRENT_STATE_PLAYING && isCurrent()) {
                AudioPlayer.getInstance().mediaPlayer.pause();
                // The listener hears stop on pause and onStart on resume.
                setState(CURRENT_STATE_PAUSE);
                if (statusListener != null) {
                    statusListener.stop();
                }
            } else if (currentState == CURRENT_STATE_PAUSE && isCurrent()) {
                AudioPlayer.getInstance().mediaPlayer.start();
                setState(CURRENT_STATE_PLAYING);
                if (statusListener != null) {
                    statusListener.onStart();
                }
            }
        } else if (v == ivFullScreen) {
            if (ifFullScreen) {
                quitFullScreen();
            } else {
                isClickFullscreen = true;
                Intent intent = new Intent(getContext(), FullScreenActivity.class);
                // The full-screen page gets the normal state with the address, cover and title,
                // and this player is released first, so playback there starts over from the cover.
                intent.putExtra("state", CURRENT_STATE_NORMAL);
                intent.putExtra("url", url);
                intent.putExtra("thumb", thumb);
                intent.putExtra("title", title);
                releaseAllVideos();
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Leaves the full-screen page this player is on.
     */
    public void quitFullScreen() {
        isClickFullscreen = false;
        releaseAllVideos();
        // Finishing works only when this view's context is the activity itself; a wrapped context
        // leaves the page open.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (!isCurrent()) {
            return;
        }
        MediaPlayer player = AudioPlayer.getInstance().mediaPlayer;
        switch (event.code) {
            case 366004: // prepared
                // An invalid surface is skipped here; surfaceCreated attaches it later, because
                // the state is no longer preparing by then.
                if (surfaceView.getHolder().getSurface().isValid()) {
                    player.setDisplay(surfaceView.getHolder());
                }
                player.start();
                // setState starts the progress loop, and the listener then hears onStart.
                setState(CURRENT_STATE_PLAYING);
                if (statusListener != null) {
                    statusListener.onStart();
                }
                break;
            case 366007: // completed
                setState(CURRENT_STATE_NORMAL);
                // Progress goes back to 0, and the listener hears stop before onComplete.
                progressBar.setProgress(0);
                if (statusListener != null) {
                    statusListener.stop();
                    statusListener.onComplete();
                }
                break;
            case 366008: // buffered percent
                // The percent arrives as an Integer payload; any other payload is ignored.
                if (event.payload instanceof Integer) {
                    progressBar.setSecondaryProgress((Integer) event.payload);
                }
                break;
            case 366010: // video size known
                // Measures the surface again now that the video size is known.
                surfaceView.requestLayout();
                break;
            default:
                break;
        }
    }

    private void updateProgress() {
        if (!isCurrent()) {
            return;
        }
        MediaPlayer player = AudioPlayer.getInstance().mediaPlayer;
        try {
            int position = player.getCurrentPosition();
            int duration = player.getDuration();
            // Computed in long so position times 100 cannot overflow; 90,000 of 360,000 ms gives
            // 25, and an unknown duration of 0 gives 0.
            int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
            progressBar.setProgress(percent);
            tvTime.setText(formatTime(position) + "/" + formatTime(duration));
            if (statusListener != null) {
                statusListener.setProgress(percent);
            }
        } catch (IllegalStateException e) {
            // the player was released meanwhile
        }
    }

    private static String formatTime(int ms) {
        // Negative times show as 00:00, and minutes are not capped, so 3,725,000 ms reads 62:05.
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Stops this player when it is the one playing.
     */
    public void release() {
        if (isCurrent()) {
            releaseAllVideos();
        }
    }

    /**
     * Stops whatever is playing and puts its player back to the cover picture.
     */
    public static void releaseAllVideos() {
        JCVideoPlayer current = playing == null ? null : playing.get();
        // The owner is read and cleared first; the shared MediaPlayer is then reset whether or not
        // any view is still alive.
        playing = null;
        AudioPlayer.getInstance().mediaPlayer.reset();
        AudioPlayer.getInstance().setUrl("");
        if (current != null) {
            // Only the remembered owner is returned to the cover; other views keep their state.
            current.setState(CURRENT_STATE_NORMAL);
            if (current.statusListener != null) {
                current.statusListener.stop();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; the progress that updateProgress sets is not fromUser, so
        // it does not seek back.
        if (fromUser && isCurrent() && currentState != CURRENT_STATE_PREPAREING) {
            MediaPlayer player = AudioPlayer.getInstance().mediaPlayer;
            // Example: progress 30 of a 200,000 ms video seeks to 60,000; the long cast keeps the
            // product from overflowing.
            player.seekTo((int) (player.getDuration() * (long) progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // While preparing, the prepared event attaches the display instead.
        if (isCurrent() && currentState != CURRENT_STATE_PREPAREING) {
            AudioPlayer.getInstance().mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without this check, re-attaching the same view would register it twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Stops the refresh loop, which would otherwise keep reposting through the main-thread
        // handler while playing.
        handler.removeCallbacks(progressTask);
    }
}

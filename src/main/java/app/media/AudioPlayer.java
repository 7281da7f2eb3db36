/*
 * A process-wide single media player that prepares one URL at a time and reports every player
 * callback as a BusEvent with its own code on the default EventBus. play() releases the previous
 * MediaPlayer, builds a new one for each source, and prepares it asynchronously. onPrepared posts
 * code 366004 and does not start playback. currentUrl and pendingUrl are plain bookkeeping that
 * play() does not read: stashUrl copies current into pending, and restoreUrl moves it back and
 * clears pending. Size-change events cache the video dimensions, and resetVideoSize sets them back
 * to zero.
 */
package app.media;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
   public static AudioPlayer instance;
   public String currentUrl = "";
   public String pendingUrl = "";
   public MediaPlayer mediaPlayer;
   public int videoWidth = 0;
   public int videoHeight = 0;

   /**
    * Created on first use; every later call returns that same instance.
    */
   public static AudioPlayer getInstance() {
      if (instance == null) {
         instance = new AudioPlayer();
      }

      return instance;
   }

   public AudioPlayer() {
      this.mediaPlayer = new MediaPlayer();
   }

   public void stashUrl() {
      this.pendingUrl = this.currentUrl;
   }

   public void resetVideoSize() {
      this.videoWidth = 0;
      this.videoHeight = 0;
   }

   public void play(Context context, String url) {
      // A null or empty url is ignored, and the existing player is left as it was.
      if (!TextUtils.isEmpty(url)) {
         try {
            // a fresh player is created for every source
            this.mediaPlayer.release();
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setDataSource(context, Uri.parse(url));
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setOnBufferingUpdateListener(this);
            this.mediaPlayer.setOnSeekCompleteListener(this);
            this.mediaPlayer.setOnErrorListener(this);
            this.mediaPlayer.setOnVideoSizeChangedListener(this);
            this.mediaPlayer.prepareAsync();
         } catch (IOException e) {
            // When setDataSource fails, the old player has already been released and the new one
            // has neither a source nor listeners, so no events follow.
            e.printStackTrace();
         }

      }
   }

   public void setUrl(String url) {
      this.currentUrl = url;
   }

   public void restoreUrl() {
      this.currentUrl = this.pendingUrl;
      this.pendingUrl = "";
   }

   /**
    * progress is the buffered percentage, from 0 to 100. It travels in payload as a boxed Integer
    * under code 366008.
    */
   public void onBufferingUpdate(MediaPlayer mediaPlayer, int progress) {
      BusEvent event = new BusEvent();
      event.setCode(366008);
      event.payload = progress;
      EventBus.getDefault().post(event);
   }

   public void onCompletion(MediaPlayer mediaPlayer) {
      EventBus.getDefault().post(new BusEvent().setCode(366007));
   }

   /**
    * Returning false leaves the error unhandled, so the player then calls onCompletion, which
    * posts the completion event.
    */
   public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
      return false;
   }

   public void onPrepared(MediaPlayer mediaPlayer) {
      EventBus.getDefault().post(new BusEvent().setCode(366004));
   }

   public void onSeekComplete(MediaPlayer mediaPlayer) {
      EventBus.getDefault().post(new BusEvent().setCode(366009));
   }

   public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
      // Takes the size from the player itself. Width and height survive here until resetVideoSize,
      // and code 366010 tells subscribers to read them.
      this.videoWidth = mediaPlayer.getVideoWidth();
      this.videoHeight = mediaPlayer.getVideoHeight();
      EventBus.getDefault().post(new BusEvent().setCode(366010));
   }
}

/*
 * A SurfaceView with a transparent pixel format that sizes itself from the video width and height
 * held by the AudioPlayer singleton. It keeps the video's aspect ratio within the parent's measure
 * constraints, and falls back to getDefaultSize until both dimensions are positive.
 */
package common.app.my.player;

import app.media.AudioPlayer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ResizeSurfaceView extends SurfaceView {

	public ResizeSurfaceView(Context context, AttributeSet attrs) {
		super(context,attrs);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Read on every measure pass, so the view changes size only when a new layout pass runs
		// after these values change.
		int videoWidth = AudioPlayer.getInstance().videoWidth;
		int videoHeight = AudioPlayer.getInstance().videoHeight;
		int widthSpecSize = getDefaultSize(videoWidth, widthMeasureSpec);
        int heightSpecSize = getDefaultSize(videoHeight, heightMeasureSpec);
        // While either dimension is zero or less, the getDefaultSize results are kept, which also
        // keeps the divisions below from dividing by zero.
        if (videoWidth > 0 && videoHeight > 0) {
    		  int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    	      widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    	      int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    	      heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

	         if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
	            int width = widthSpecSize;
	            int height = heightSpecSize;
	            // Cross-multiplying compares the two ratios without division. Example: a 1920x1080
	            // box with a 4:3 video gives 4*1080 < 1920*3, so the width shrinks to 1080*4/3 =
	            // 1440 and the height stays 1080.
	            if (videoWidth * height < width * videoHeight) {
	               width = height * videoWidth / videoHeight;
	            } else if (videoWidth * height > width * videoHeight) {
	               height = width * videoHeight / videoWidth;
	            }
	            widthSpecSize = width;
	            heightSpecSize = height;
	         } else if (widthSpecMode == MeasureSpec.EXACTLY) {
	            int width = widthSpecSize;
	            // Width is fixed and height follows the ratio; an AT_MOST limit then caps the
	            // height even if that breaks the ratio.
	            int height = width * videoHeight / videoWidth;
	            if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
	               height = heightSpecSize;
	            }
	            widthSpecSize = width;
	            heightSpecSize = height;
	         } else if (heightSpecMode == MeasureSpec.EXACTLY) {
	            int height = heightSpecSize;
	            int width = height * videoWidth / videoHeight;
	            if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
	               width = widthSpecSize;
	            }
	            widthSpecSize = width;
	            heightSpecSize = height;
	         } else {
	            // With no exact size, the video's own pixel size is used, scaled down first to fit
	            // the height limit and then the width limit, each step keeping the ratio.
	            int width = videoWidth;
	            int height = videoHeight;
	            if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
	               height = heightSpecSize;
	               width = height * videoWidth / videoHeight;
	            }
	            if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
	               width = widthSpecSize;
	               height = width * videoHeight / videoWidth;
	            }
	            widthSpecSize = width;
	            heightSpecSize = height;
	         }
	      }
	      setMeasuredDimension(widthSpecSize, heightSpecSize);

	   }
}

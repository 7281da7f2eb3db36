/*
 * Setters return this so a captcha can be configured in one chain. Each into call picks a new code
 * of codeLength characters from the set chosen by type, then draws each character in its own
 * horizontal slot with a random colour, boldness, skew and vertical jitter. It then crosses the
 * image with lineNumber random lines and puts the bitmap into the view. getCode returns the code
 * drawn last, so it must be read after into and before the next call.
 */
package common.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Random;

/**
 * Draws a picture captcha: random characters on a plain background, crossed by noise lines.
 */
public class RxCaptcha {

    public enum TYPE {
        NUMBER, LETTER, CHARS
    }

    private static final String NUMBERS = "0123456789";
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private final Random random = new Random();
    private int backColor = Color.WHITE;
    private int lineNumber = 2;
    private int fontSize = 40;
    private int padding = 10;
    private int width = 200;
    private int height = 70;
    private int codeLength = 4;
    private TYPE type = TYPE.CHARS;
    private String code;

    public static RxCaptcha build() {
        return new RxCaptcha();
    }

    /** Background colour as 0xRRGGBB; it is drawn opaque. */
    public RxCaptcha backColor(int color) {
        // ORing in the alpha byte overrides any alpha given: 0x336699 becomes 0xff336699.
        backColor = 0xff000000 | color;
        return this;
    }

    public RxCaptcha lineNumber(int number) {
        lineNumber = number;
        return this;
    }

    public RxCaptcha fontSize(int size) {
        fontSize = size;
        return this;
    }

    public RxCaptcha padding(int padding) {
        this.padding = padding;
        return this;
    }

    public RxCaptcha size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RxCaptcha type(TYPE type) {
        this.type = type;
        return this;
    }

    /**
     * Makes a new code, draws it and shows it in the view.
     */
    public Bitmap into(ImageView view) {
        // CHARS combines both sets, giving 58 candidates with 10 digits and 48 letters.
        String chars = type == TYPE.NUMBER ? NUMBERS : type == TYPE.LETTER ? LETTERS : NUMBERS + LETTERS;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        // Integer division gives each character an equal slot: width 200, padding 10 and length 4
        // give 45 px.
        int step = (width - 2 * padding) / codeLength;
        for (int i = 0; i < codeLength; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // nextInt(11) gives 0 to 10, so the skew ranges from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            // With the defaults the baseline is (70 + 40) / 2 = 55, raised by 0 to 10 px. Math.max
            // keeps the bound at least 1, because nextInt(0) throws for heights under 6.
            float y = (height + fontSize) / 2f - random.nextInt(Math.max(1, height / 6));
            canvas.drawText(String.valueOf(code.charAt(i)), padding + i * step, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        view.setImageBitmap(bitmap);
        return bitmap;
    }

    /** The code drawn by the last call to into, or null before the first. */
    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 200, so no text or line colour comes close to white.
        return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }
}

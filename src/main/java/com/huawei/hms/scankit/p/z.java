package com.huawei.hms.scankit.p;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果类

 */

public final class z {

    public final String a;
    public final byte[] b;
    public final int c;
    public aa[] d;
    public final f e;
    public final long f_3;
    public final float i;
    public final boolean h;
    public List<Rect> k;
    public int j;

    public boolean g = false;

    /**
     * @param text      Raw text encoded by the barcode or empty string, e.g. "THE_TEXT"
     * @param rawBytes  raw bytes encoded by the barcode, if applicable, or {@code null}
     * @param points    points related to the barcode in the image. These are typically points
     *                  identifying finder patterns or the corners of the barcode. The exact meaning is
     *                  specific to the type of barcode that was decoded.
     * @param format    {@link f} representing the format of barcode that was decoded
     */
    public z(String text, byte[] rawBytes, aa[] points, f format) {
        this(text, rawBytes, points, format, System.currentTimeMillis());
    }

    /**
     * @param text      Raw text encoded by the barcode or empty string, e.g. "THE_TEXT"
     * @param rawBytes  raw bytes encoded by the barcode, if applicable, or {@code null}
     * @param points    points related to the barcode in the image. These are typically points
     *                  identifying finder patterns or the corners of the barcode. The exact meaning is
     *                  specific to the type of barcode that was decoded.
     * @param format    {@link f} representing the format of barcode that was decoded
     * @param timestamp {@link System#currentTimeMillis()} timestamp when the result was created
     */
    public z(String text, byte[] rawBytes, aa[] points, f format, long timestamp) {
        // Derives bitCount as 8 per byte, or 0 when rawBytes is null. For example, 3 bytes gives
        // 24.
        this(text, rawBytes, rawBytes == null ? 0 : 8 * rawBytes.length, points, format, timestamp);
    }

    /**
     * Only text is null here. The arrays and list start empty, the format is NONE and the
     * timestamp is 0, so only d() and toString() can return null.
     */
    public z(float confidence) {
        this.i = confidence;
        this.a = null;
        this.b = new byte[0];
        this.c = 0;
        this.d = new aa[0];
        this.e = f.NONE;
        this.f_3 = 0;
        this.h = false;
        this.j = 0;
        this.k = new ArrayList<>();
    }

    /**
     * @param text      raw text encoded by barcode or empty string, e.g. "THE_TEXT"
     * @param rawBytes  raw bytes encoded by the barcode, or {@code null}
     * @param bitCount  bits used to encode {@code rawBytes}
     * @param points    points related to the barcode in the image. These are typically points
     *                  identifying finder patterns or the corners of the barcode. The exact meaning is
     *                  specific to the type of barcode that was decoded.
     * @param format    {@link f} representing the format of barcode that was decoded
     * @param timestamp {@link System#currentTimeMillis()} timestamp when the result was created
     */
    public z(String text,
             byte[] rawBytes,
             int bitCount,
             aa[] points,
             f format,
             long timestamp) {
        // k starts as an empty list. Confidence is fixed at 1.0 and j stays 0.
        this.a = text;
        this.b = rawBytes;
        this.c = bitCount;
        this.d = points;
        this.e = format;
        this.f_3 = timestamp;
        i = 1.0f;
        h = false;
        k = new ArrayList<>();
    }

    public void a(boolean inverted) {
        this.g = inverted;
    }

    public int b() {
        return j;
    }

    public List<Rect> c() {
        return k;
    }

    /**
     * @return raw text encoded by the barcode
     */
    public String d() {
        return a;
    }

    /**
     * @return raw bytes encoded by the barcode, if applicable, otherwise {@code null}
     */
    public byte[] e() {
        return b;
    }

    /**
     * @return points related to the barcode in the image. These are typically points identifying
     * finder patterns or the corners of the barcode. The exact meaning is specific to the type of
     * barcode that was decoded.
     */
    public aa[] f() {
        return d;
    }

    public f g() {
        return e;
    }

    /**
     * Resets to an empty array, not null, so a later a(aa[]) appends instead of replacing.
     */
    public void h() {
        d = new aa[0];
    }

    @Override
    public String toString() {
        return a;
    }

    public float a() {
        return i;
    }

    public void b(aa[] newPoints) {
        d = newPoints;
    }

    /**
     * Maps confidence bands to j. Below 50 gives 2, below 90 gives 1, below 140 gives 0, below 190
     * gives -1, and up to 255 gives -2. For example, 100 gives 0. Values above 255, or NaN, leave
     * j unchanged.
     */
    public void a(float confidence) {
        if (confidence < 50) {
            j = 2;
        } else if (confidence < 90) {
            j = 1;
        } else if (confidence < 140) {
            j = 0;
        } else if (confidence < 190) {
            j = -1;
        } else if (confidence <= 255) {
            j = -2;
        }

    }


    /**
     * Appends to k without clearing it. Each box is read as x, y, width, height and truncated to
     * int, so (1.7, 2, 10, 5) becomes Rect(1, 2, 11, 7).
     */
    public void a(List<au> boundingBoxes) {
        for (au boundingBox : boundingBoxes) {
            int x = (int) boundingBox.a();
            int y = (int) boundingBox.b();
            int w = (int) boundingBox.c();
            int h = (int) boundingBox.d();
            this.k.add(new Rect(x, y, x + w, y + h));
        }
    }

    /**
     * Updates the internal array of point identifying finder patterns or the corners of the barcode
     * with the points provided.
     *
     * @param newPoints new array with points to be added
     */
    public void a(aa[] newPoints) {
        // A null d takes newPoints as given, even null. Otherwise a null or empty newPoints leaves
        // d unchanged. Non-empty points go after the existing ones in a new array.
        if (d == null) {
            d = newPoints;
        } else if (newPoints != null && newPoints.length > 0) {
            aa[] allPoints = new aa[d.length + newPoints.length];
            System.arraycopy(d, 0, allPoints, 0, d.length);
            System.arraycopy(newPoints, 0, allPoints, d.length, newPoints.length);
            d = allPoints;
        }
    }
}

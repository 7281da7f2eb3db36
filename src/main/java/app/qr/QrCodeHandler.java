package app.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import common.app.my.Web;

import java.util.EnumMap;
import java.util.Map;

/**
 * Acts on a scanned or tapped code: a web link opens in the app's web page, any other content is
 * shown as text. Also draws QR codes (ZXing) for the share, receipt and wallet screens.
 */
public class QrCodeHandler {
    public Context context;

    public QrCodeHandler(Context context) {
        this.context = context;
    }

    public static QrCodeHandler getInstance(Context context) {
        return new QrCodeHandler(context);
    }

    public static final int QR_SIZE = 400;

    /**
     * The current user's own code: the account's inner id.
     */
    public Bitmap createUserQrBitmap(String innerAccount) {
        return createQrBitmap(innerAccount);
    }

    public static Bitmap createQrCode(String content) {
        return createQrBitmap(content);
    }

    /**
     * A QR_SIZE px square, black on white; null for empty text.
     */
    public static Bitmap createQrBitmap(String content) {
        return encode(content, ErrorCorrectionLevel.M);
    }

    /**
     * With the logo over the middle fifth; the highest error correction keeps the code readable.
     */
    public static Bitmap createQrBitmapWithLogo(String content, Bitmap logo) {
        Bitmap qr = encode(content, ErrorCorrectionLevel.H);
        if (qr != null && logo != null) {
            int from = QR_SIZE * 2 / 5, to = QR_SIZE * 3 / 5;
            new Canvas(qr).drawBitmap(logo, null, new Rect(from, from, to, to), null);
        }
        return qr;
    }

    public static Bitmap encode(String content, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_SIZE, 0, 0, QR_SIZE, QR_SIZE);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    public void handleScanResult(String result) {
        if (result == null) {
            return;
        }
        if (result.startsWith("http://") || result.startsWith("https://")) {
            Web.launch(context, result, "", null);
        } else {
            Toast.makeText(context, result, Toast.LENGTH_LONG).show();
        }
    }
}

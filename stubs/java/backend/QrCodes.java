// Stand-in for the app's own server: the QR code pictures that its answers name (a product's 二维码).
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class QrCodes {
    private QrCodes() {
    }

    /** Answers qrcode?text=… with a PNG of that text's QR code (ZXing); false for any other call. */
    static boolean serve(HttpExchange ex, Map<String, String> params) throws IOException {
        String text = params.getOrDefault("text", "");
        if (!Api.norm(ex.getRequestURI().getPath()).equals("qrcode") || text.isEmpty()) return false;
        BitMatrix code;
        try {
            // 160 px: the 160 dp the QR screen shows it at, on the tests' mdpi screen (their decoder crops, not scales, other sizes)
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160);
        } catch (WriterException e) {
            return false;
        }
        BufferedImage img = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) img.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        BackendServer.send(ex, 200, "image/png", png.toByteArray());
        return true;
    }
}

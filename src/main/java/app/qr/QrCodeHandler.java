package app.qr;

import android.content.Context;
import android.widget.Toast;

import common.app.my.Web;

/**
 * Acts on a scanned or tapped code: a web link opens in the app's web page, any other content is
 * shown as text.
 */
public class QrCodeHandler {
    public Context context;

    public QrCodeHandler(Context context) {
        this.context = context;
    }

    public static QrCodeHandler getInstance(Context context) {
        return new QrCodeHandler(context);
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

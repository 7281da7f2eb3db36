// Stand-in for the QR scanner, which needs the camera and is not part of this tree: a plain page
// saying that scanning is not available here. A caller waiting for a result gets none, as from a
// cancelled scan, so it keeps what was typed.
package common.app.im.ui.fragment.qrcode;

import android.app.Activity;
import android.os.Bundle;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class QRCodeFragment extends UnavailablePageFragment {
    public QRCodeFragment() {
        super("扫一扫", "此处不支持扫码");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.setResult(Activity.RESULT_CANCELED);
    }
}

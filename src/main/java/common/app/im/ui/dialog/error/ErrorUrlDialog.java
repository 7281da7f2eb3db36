package common.app.im.ui.dialog.error;

import android.app.Dialog;
import android.os.Bundle;

import common.app.my.Web;

/**
 * ErrorDialog whose message is a link; "查看" opens it in the app's web page.
 */
public class ErrorUrlDialog extends ErrorDialog {

    public void setUrlListener(OnClickListener listener) {
        setListener(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return createBuilder()
                .setNeutralButton("查看", (dialog, which) -> Web.launch(requireContext(), args.getString("message"), args.getString("title"), null))
                .create();
    }
}

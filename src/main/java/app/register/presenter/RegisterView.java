/*
 * Screen contract for registration: setup info, introducer suggestions, three verify-code outcomes
 * (error, success, failure with tips) and a finished form check.
 */
package app.register.presenter;

import app.ui.base.BaseView;

import com.app.lg4e.pojo.RegisterInfo;

import java.util.List;

public interface RegisterView extends BaseView<RegisterPresenter> {
    void showRegisterInfo(RegisterInfo registerInfo);

    void showIntroducers(List<String> introducers);

    void showVerifyError();

    void showVerifySuccess();

    void showVerifyFailed(String tips);

    void onRegisterChecked();
}

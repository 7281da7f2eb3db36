/*
 * Declares the callbacks RegisterPresenterImpl uses to deliver register info, the introducer list,
 * verification-code outcomes, the phone binding result and threeBind success.
 */
package app.core2.login.flow.account.mvp;

import app.ui.base.BaseView;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;

import java.util.List;

public interface RegisterView extends BaseView<RegisterPresenter> {

    void showRegisterInfo(RegisterInfo info);

    void showIntroducer(List<String> introducer);

    void onVerifySuccess();

    void onVerifyError();

    void onVerifyResult(String verifyResultStr);

    void showBindResult(BindBean bindBean);

    void onThreeBindSuccess();
}

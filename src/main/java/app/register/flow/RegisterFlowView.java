/*
 * View contract told once registration and its follow-up login have both succeeded.
 */
package app.register.flow;

import app.ui.base.BaseView;

/**
 *  subject: 注册流程
 */
public interface RegisterFlowView extends BaseView<RegisterResultListener> {
    void onRegisterSuccess();
}

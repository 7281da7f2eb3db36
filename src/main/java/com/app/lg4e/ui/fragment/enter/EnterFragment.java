/*
 * Entry screen with two buttons that open the login or register fragment, and that closes its host
 * activity when the presenter reports certain status codes. onCreateView inflates the layout and
 * binds both buttons through ButterKnife, keeping the unbinder in mUnbinder; initEvents then
 * attaches the click listeners, so it relies on that binding having already filled the button
 * fields.
 */
package com.app.lg4e.ui.fragment.enter;

import app.base.model.StatusCode;
import app.ui.base.BaseFragment2;
import app.ui.base.BaseView;

import module.account.login.ui.mvp.core.LoginCorePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.lg4e.ui.fragment.register.RegisterFragment;
import com.calberel.app.R;

public class EnterFragment extends BaseFragment2<LoginCorePresenter> implements BaseView<LoginCorePresenter> {
    @BindView(R.id.enter_login)
    public Button mEnterLogin;
    @BindView(R.id.enter_register)
    public Button mEnterRegister;

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

        // targetFragment receives the fully qualified class name rather than a fragment instance;
        // the register button below follows the same pattern.
        mEnterLogin.setOnClickListener((view -> targetFragment(LoginFragment.class.getName())));

        mEnterRegister.setOnClickListener((view -> targetFragment(RegisterFragment.class.getName())));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void succeed(Object object) {
        // Any other payload type, and any code other than the two below, leaves the screen open;
        // for example a StatusCode of 2 does nothing here.
        if (object instanceof StatusCode) {
            int code = ((StatusCode) object).code;
            // codes 1 and 3 close the entry screen
            if (1 == code || 3 == code) {
                mActivity.finish();
            }
        }
    }
}

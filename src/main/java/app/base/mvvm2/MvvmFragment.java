/*
 * Extends BaseFragment so each screen gets a ViewModel wired to its repository's channels.
 * initView binds views, obtains the ViewModel, attaches observers, and then calls the subclass
 * initData. Errors first go to handleError, and unhandled ones show as a toast. Responses dismiss
 * the loading dialog and reach onResponseData with their tag. Permission results for request code
 * 1 are split into granted or denied and passed to permissionHelper.
 */
package app.base.mvvm2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.common.util.LocaleUtils;
import app.ui.base.PermissionResultCallback;

import module.shop.core.base.util.TypeUtil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.taobaoke.base.SupperActivity;
import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class MvvmFragment<VM extends BaseViewModel> extends BaseFragment {

    public VM viewModel;
    public View boundView;
    /**
     * This is a second binding on the same root, released by unbindView, which
     * BaseFragment.onDetach calls.
     */
    public Unbinder boundViewUnbinder;
    public SupperActivity hostActivity;
    /**
     * This must be set before a result for request code 1 arrives.
     */
    public PermissionResultCallback permissionHelper;

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState,View rootView) {
        try {
            this.boundView=rootView;
            boundViewUnbinder = ButterKnife.bind(this, rootView);
            viewModel=getViewModel();
            if(viewModel==null)
            {
                Class<VM> modelClass;
                modelClass=(Class<VM>)TypeUtil.getGenericClass(MvvmFragment.this, 0);
                viewModel = createViewModel(this, modelClass);
            }
            // Observers are attached before initData, so requests started there already have
            // handlers in place.
            observeViewModel();
            initData(savedInstanceState);
            LocaleUtils.refreshLanguage(requireContext());
        }catch (Exception e)
        {
            // Printed whole, as BaseFragment.onViewCreated prints its own, so an exception without
            // a message is shown too.
            e.printStackTrace();
        }

    }

    @Override
    public void unbindView() {
        if (boundViewUnbinder != null) {
            boundViewUnbinder.unbind();
        }
    }


    public abstract void initData(Bundle savedInstanceState);

    public abstract void onResponseData(String tag, Object data);

    public abstract boolean handleError(String msg,String tag);

    /**
     * Reads the generic superclass of the runtime class and uses its first type argument as the
     * ViewModel class, falling back to BaseViewModel. For example, class A extends
     * MvvmFragment<HomeViewModel> yields HomeViewModel. A class B extends A has a
     * non-parameterized superclass, so it gets BaseViewModel.
     */
    public final void ensureViewModel() {
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type != null && type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types != null && types.length > 0) {
                    modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
                } else {
                    modelClass = BaseViewModel.class;
                }
            } else {
                modelClass = BaseViewModel.class;
            }
            Log.v("fsfsfsfsfs",""+this.isDetached());
            // ViewModelProviders.of(fragment) scopes the instance to this fragment, so repeated
            // gets return the same ViewModel while its store lives.
            viewModel = (VM) createViewModel(this, modelClass);
        }
    }

    public VM getViewModel() {
        ensureViewModel();

        return viewModel;
    }

    public final void observeViewModel() {

        // Observing with the fragment as lifecycle owner delivers changes only while it is started
        // and removes the observer when it is destroyed.
        getViewModel().observeErrorData().observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                dismissLoading();
                boolean handle = handleError(errorModel.errorMsg,errorModel.tag);
                if (!handle) {
                    // When handleError returns false, a toast shows only for a non-null message
                    // without "SSL" in any case. For example, "ssl error" uppercases to contain
                    // SSL and is not shown.
                    if(errorModel.errorMsg!=null&&!errorModel.errorMsg.toUpperCase().contains("SSL"))
                    Toast.makeText(requireContext(), errorModel.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        getViewModel().observeResponse().observe(this, new Observer<ResponseModel>() {

            @Override
            public void onChanged(ResponseModel responseModel) {
                Log.v("fsefsefsfesf","success---");
                dismissLoading();
                onResponseData(responseModel.tag, responseModel.data);
            }
        });

    }

    public VM createViewModel(BaseFragment fragment, Class<VM> modelClass) {
        // The provider is tied to the fragment, so the instance survives configuration changes of
        // that fragment.
        return ViewModelProviders.of(fragment).get(modelClass);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupperActivity) {
            // This mirrors BaseFragment.activity and stays null for hosts that are not
            // SupperActivity.
            hostActivity=(SupperActivity) context;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List neededPermissions;
        switch (requestCode) {
            // Only request code 1 is handled, and any other code just goes to super.
            case 1:
                // An empty result array, as delivered when the request is interrupted, invokes
                // neither callback.
                if (grantResults == null || grantResults.length <= 0) {
                    return;
                }
                neededPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    // permissions[i] and grantResults[i] describe the same permission, so each
                    // denied name is collected by index.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        neededPermissions.add(permissions[i]);
                    }
                }
                // onAllGranted when every permission was granted, onDenied with the denied ones
                // otherwise. permissionHelper must be set before request code 1 completes, or this
                // throws.
                if (neededPermissions.isEmpty()) {
                    permissionHelper.onAllGranted();
                } else {
                    permissionHelper.onDenied(neededPermissions);
                }
        }
    }
}

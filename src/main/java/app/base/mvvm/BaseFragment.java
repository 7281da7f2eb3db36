/*
 * Base Android fragment that wires a view model, an app-wide RxJava event bus and a visibility
 * lifecycle for its subclasses. The view model class is read by reflection from the subclass's
 * generic argument and created through ViewModelProviders. The view model's dialog, toast and
 * loading events are routed to this fragment's UI helpers. View creation goes through overridable
 * hooks: a layout id bound with ButterKnife or a custom view, then initView, initData and a bus
 * subscription kept in a CompositeDisposable until the view is destroyed. onResume and
 * setUserVisibleHint together decide when onFirstVisible, onFragmentVisible and
 * onFragmentInvisible fire.
 */
package app.base.mvvm;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.core.RxBus;
import app.common.util.DebugLog;
import app.common.util.SchedulerTransformers;
import app.dialog.MessageDialog;
import app.pay.password2.LoadingDialog;
import app.ui.base.PermissionResultCallback;

import com.trello.rxlifecycle3.components.support.RxFragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<VM extends BaseViewModel> extends RxFragment {
    /**
     * Created lazily by addSubscription and cleared rather than disposed in onDestroyView, so the
     * same container takes the subscriptions of a recreated view.
     */
    public CompositeDisposable disposables;
    /**
     * Never reset, so onFirstVisible runs at most once per fragment instance, even across view
     * recreation.
     */
    public boolean isFirstLoad = true;
    /**
     * True between onPause and onResume; while set, setUserVisibleHint reports invisible instead
     * of visible.
     */
    public boolean isPaused = false;
    /**
     * Updated only in setUserVisibleHint, so it stays false until that method is called with true.
     */
    public boolean isVisibleToUser = false;
    /**
     * Set in onAttach; getHostContext and the dialog and toast helpers see null before the
     * fragment is attached.
     */
    public Context context;
    public LoadingDialog loadingDialog;
    public MessageDialog messageDialog;
    public PermissionResultCallback permissionHandler;
    public View rootView;
    public VM viewModel;
    public Unbinder unbinder;

    /**
     * ViewModelProviders keeps one instance per fragment and class, so repeated calls and
     * configuration changes return the same view model.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    public void dismissDialog() {
        if (this.messageDialog != null) {
            this.messageDialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismissDialog();
        }
    }

    public VM getViewModel() {
        // Creates the view model on the first call; later calls only return it.
        initViewModel();
        return this.viewModel;
    }

    public final void initViewModel() {
        // The null check makes creation and observer registration happen once per fragment
        // instance.
        if (this.viewModel == null) {
            // the view model class is taken from the first generic type argument of the subclass
            Type genericSuperclass = getClass().getGenericSuperclass();
            Class cls = null;
            // Only a class that directly extends BaseFragment<X> gets a ParameterizedType here; a
            // class extending a non-generic subclass receives a plain Class and falls back to
            // BaseViewModel.
            if (genericSuperclass != null && (genericSuperclass instanceof ParameterizedType)) {
                if (((ParameterizedType) genericSuperclass).getActualTypeArguments() != null && ((ParameterizedType) genericSuperclass).getActualTypeArguments().length > 0) {
                    cls = (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
                } else {
                    Log.d("BaseFragment", "has no Any T class");
                }
            } else {
                Log.d("BaseFragment", "GenericSuperclass may Null or not ParameterizedType");
            }
            if (cls == null) {
                cls = BaseViewModel.class;
            }
            BaseViewModel baseViewModel = (BaseViewModel) createViewModel(this, cls);
            this.viewModel = (VM) baseViewModel;
            // The view model must be assigned before observeEvents, which reads its event fields.
            baseViewModel.injectLifecycleProvider(this, true);
            this.viewModel.setLifecyleOwner(this);
            observeEvents();
        }
    }

    public void showLoading(String message) {
        // The loading dialog is built on the first request and reused; a request while it is
        // already loading returns early so it is not shown twice.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getHostContext(), "Loading");
        } else if (this.loadingDialog.isLoading()) {
            return;
        }
        this.loadingDialog.showDialog();
    }

    public void observeEvents() {
        // Each view model event is forwarded to the matching helper here, so view model code can
        // trigger dialogs, toasts and loading without holding the fragment.
        this.viewModel.observe(this.viewModel.showDialogEvent, new Observer<DialogParams>() {
            @Override
            public void onChanged(DialogParams dialogParams) {
                BaseFragment.this.showDialog(dialogParams.message, dialogParams.positiveListener, dialogParams.negativeListener);
            }
        });
        this.viewModel.observe(this.viewModel.dismissDialogEvent, new Observer() {
            @Override
            public void onChanged(Object event) {
                BaseFragment.this.dismissDialog();
            }
        });
        this.viewModel.observe(this.viewModel.showToastEvent, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                BaseFragment.this.showToast(message);
            }
        });
        this.viewModel.observe(this.viewModel.showLoadingEvent, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                BaseFragment.this.showLoading(message);
            }
        });
        this.viewModel.observe(this.viewModel.dismissLoadingEvent, new Observer() {
            @Override
            public void onChanged(Object event) {
                BaseFragment.this.dismissLoading();
            }
        });
    }

    public void showDialog(String message, final View.OnClickListener yesListener, final View.OnClickListener noListener) {
        // A dialog still on screen is dismissed before being replaced, so this fragment shows at
        // most one message dialog.
        if (this.messageDialog != null && this.messageDialog.isShowing()) {
            this.messageDialog.dismiss();
        }
        this.messageDialog = new MessageDialog(getHostContext(), message);
        this.messageDialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                if (yesListener != null) {
                    // Listeners receive a null view, so handlers must not use the view argument.
                    yesListener.onClick(null);
                }
            }

            @Override
            public void onNo() {
                if (noListener != null) {
                    noListener.onClick(null);
                }
            }
        });
        this.messageDialog.show();
    }

    public void showToast(String message) {
        Toast.makeText(getHostContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final void addSubscription(Disposable requestToken) {
        // A null token is ignored instead of creating an empty container.
        if (requestToken == null) {
            return;
        }
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(requestToken);
    }

    public void failure(Throwable throwable) {
        // Errors from the bus subscription end up here and are only logged.
        DebugLog.logError("BaseFragment", Log.getStackTraceString(throwable));
    }

    public Context getHostContext() {
        return context;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Returning -1 means no layout, which sends onCreateView on to createCustomView.
     */
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return -1;
    }

    /**
     * Consulted only when getLayoutId returns -1; returning null leaves the view to the
     * superclass.
     */
    public View createCustomView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initParams() {
    }

    public void onFirstVisible(View view) {
    }

    public void onFragmentInvisible() {
    }

    public void onFragmentVisible() {
    }

    /**
     * Receives every event the bus emits, after the scheduler transformer from subscribeEvents.
     */
    public void succeed(Object event) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before any view exists, so it can read arguments but not touch views.
        initParams();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId = getLayoutId(layoutInflater, viewGroup, bundle);
        if (-1 != layoutId) {
            // attachToRoot follows isLazyLoad(), which is false by default, leaving attachment to
            // the fragment manager.
            this.rootView = layoutInflater.inflate(layoutId, viewGroup, isLazyLoad());
            // Binding happens only on the layout-id path, so unbinder stays null for custom views.
            this.unbinder = ButterKnife.bind(this, this.rootView);
            return this.rootView;
        }
        this.rootView = createCustomView(layoutInflater, viewGroup, bundle);
        if (this.rootView != null) {
            return this.rootView;
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the current subscriptions but keeps the container usable for the next
        // onViewCreated.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
        // Pausing always reports invisible, even if the fragment was not visible before.
        onFragmentInvisible();
    }

    @Override


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes and empty results, as after a cancelled
        // request, are ignored.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0) {
            // collect the permissions that were not granted
            List<String> deniedPermissions = new ArrayList<>();
            // permissions and grantResults are parallel arrays: for [CAMERA, LOCATION] with
            // [GRANTED, DENIED], deniedPermissions becomes [LOCATION] and onDenied gets it.
            for (int i = 0; i < grantResults.length; i++) {
                // Any value other than PERMISSION_GRANTED counts as not granted.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            // No denials means every requested permission was granted, so onAllGranted fires
            // instead.
            if (deniedPermissions.isEmpty()) {
                if (this.permissionHandler != null) {
                    this.permissionHandler.onAllGranted();
                }
                return;
            }
            if (this.permissionHandler != null) {
                this.permissionHandler.onDenied(deniedPermissions);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
        // Nothing fires until the view exists and the hint is true; a fragment whose hint is never
        // set to true gets no visible callbacks from here.
        if (this.rootView == null || !this.isVisibleToUser) {
            return;
        }
        // Whichever of onResume and setUserVisibleHint first sees a view and a visible hint takes
        // this path, calling onFirstVisible before onFragmentVisible.
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            onFirstVisible(this.rootView);
            onFragmentVisible();
            return;
        }
        onFragmentVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView(view);
        initData();
        // One bus subscription per view; it is cleared in onDestroyView, and a recreated view
        // subscribes again here.
        addSubscription(subscribeEvents());
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The flag is taken from the stored hint via getUserVisibleHint rather than from the
        // parameter.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }
        // In a pager, an off-screen page gets setUserVisibleHint(false) and reports invisible even
        // before its view exists; swiping to it after the view is created takes the first-load
        // path.
        if (!this.isPaused && this.isVisibleToUser && this.rootView != null) {
            if (this.isFirstLoad) {
                this.isFirstLoad = false;
                onFirstVisible(this.rootView);
                onFragmentVisible();
                return;
            }
            onFragmentVisible();
        } else if (!this.isVisibleToUser || this.isPaused) {
            onFragmentInvisible();
        }
    }

    public final Disposable subscribeEvents() {
        // Events go to succeed and errors to failure; under RxJava an error ends this
        // subscription.
        return RxBus.getInstance().getSubject().compose(SchedulerTransformers.schedulerTransformer()).subscribe(this::succeed, this::failure);
    }
}

/*
 * Base fragment for screens built from a view binding that may need login, runtime storage
 * permissions or the app's settings page. onAttach stores the host activity and, when needsLogin()
 * is true, registers on EventBus. onCreateView stores the binding, and onViewCreated builds proxy
 * through LoginRedirectHandler before calling initListener, initView and initData in that order,
 * the reverse of BaseFragment. The other methods are helpers for subclasses: starting activities,
 * toasts and loading messages, and clearing user data on session error codes. Two dialogs round
 * these out: one requests storage access by SDK level, and one opens the app's details settings.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest;

import java.lang.reflect.Proxy;
import java.util.Objects;

import app.listener.GenericCallback;
import app.listener.EventDispatcher;
import app.listener.MultiCallback;
import app.util.UserPrefs;
import app.dialog.AgreementDialogFragment;
import app.dialog.PermissionRequester;
import app.ui.AideListFragment;
import app.util.ToastUtils;
import app.util.CommonUtils2;
import app.permission.ActivityPermissionHelper;
import permission.RequestProvider;

/**
 * When needsLogin() holds, onAttach registers this on EventBus only if it is not registered yet,
 * and onDetach unregisters it only if it is.
 */
public abstract class PermissionFragment<T extends ViewBinding> extends Fragment implements ActivityContract {
    public static final int FLAG_NONE;
    public BaseActivity activity;
    public T binding;
    public ActivityContract proxy;
    /**
     * Requested only on devices below SDK 30; newer levels ask for other permissions in
     * showStoragePermissionDialog.
     */
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static {
        FLAG_NONE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = createBinding(layoutInflater, viewGroup);
        return this.binding.getRoot();
    }

    public abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException; activity is
        // used by the dialogs and showMessage below.
        this.activity = (BaseActivity) context;
        if (needsLogin() && !EventBus.getDefault().isRegistered(this)) {
            // EventBus throws on register when the class declares no @Subscribe methods, so any
            // fragment for which needsLogin() is true must declare one.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // needsLogin() must give the same answer here as in onAttach, or the register and
        // unregister calls no longer pair up.
        if (needsLogin() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        Objects.requireNonNull(context);
        // The handler wraps this fragment as its target, so calls through proxy reach these same
        // methods after the login check.
        this.proxy = (ActivityContract) Proxy.newProxyInstance(context.getClassLoader(), new Class[]{ActivityContract.class}, new LoginRedirectHandler(getContext(), this));
        initListener();
        initView();
        initData();
    }

    public final void startActivity(Class<?> cls) {
        // Calls startActivity directly, not through proxy, so no login redirect applies.
        startActivity(new Intent(getActivity(), cls));
    }

    public final void goLogin() {
        // Goes through startActivity(Class) above, so no login redirect applies here either.
        startActivity(LoginActivity.class);
    }

    public final void startActivityWithExtras(Class<?> cls, Bundle bundle) {
        // Copies all entries of bundle into the intent's extras.
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void showMessage(String str) {
        CommonUtils2.showLoading(this.activity, str);
    }

    /**
     * Takes the request code first, the reverse of the framework method it calls with the Intent
     * built here.
     */
    public final void startActivityForResult(int i, Class cls) {
        startActivityForResult(new Intent(getActivity(), cls), i);
    }

    public final boolean handleErrorCode(String str) {
        // Only codes 101, 102 and 103 clear the stored user data and return true. Any other
        // string, null included, returns false and changes nothing.
        if (!"101".equals(str) && !"102".equals(str) && !"103".equals(str)) {
            return false;
        }
        UserPrefs.clearUserData(getActivity());
        return true;
    }

    public final void showToast(String str) {
        ToastUtils.showToast(getActivity(), str);
    }

    /**
     * True only for AideListFragment instances unless a subclass overrides it; onAttach and
     * onDetach both rely on it.
     */
    public boolean needsLogin() {
        return this instanceof AideListFragment;
    }

    public final boolean hasStoragePermission() {
        // Answers from UserPrefs.isLoggedIn for the current activity.
        return UserPrefs.isLoggedIn(getActivity());
    }

    public final void showStoragePermissionDialog() {
        PermissionRequester localPermissionDialogFragment = new PermissionRequester();
        localPermissionDialogFragment.setArguments(new Bundle());
        localPermissionDialogFragment.setOnClickBottomListener(new PermissionRequester.AgreementListener() {
            public final void onAgree() {
                // Stores refuse_storage as true in UserPrefs and requests nothing.
                UserPrefs.putBooleanPref(PermissionFragment.this.activity, "refuse_storage", true);
            }

            public final void onDisagree() {
                // Chooses by SDK level: 33 and up asks for the three READ_MEDIA permissions, 30 to
                // 32 for MANAGE_EXTERNAL_STORAGE, and below 30 for storagePermissions. On SDK 31,
                // for example, only the second branch runs.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    PermissionRequest permissionRequest;
                    BaseActivity baseActivity = PermissionFragment.this.activity;
                    permissionRequest = new PermissionRequest(baseActivity);
                    permissionRequest.addPermission("android.permission.READ_MEDIA_IMAGES");
                    permissionRequest.addPermission("android.permission.READ_MEDIA_AUDIO");
                    permissionRequest.addPermission("android.permission.READ_MEDIA_VIDEO");
                    permissionRequest.request(new PermissionCallback() {
                        // Granting needs no action here; only a denial is recorded.
                        public final void onGranted(boolean z) {
                        }

                        public final void onDenied() {
                            // Records the refusal under the same refuse_storage key that onAgree
                            // writes.
                            UserPrefs.putBooleanPref(PermissionFragment.this.activity, "refuse_storage", true);
                        }
                    });
                } else if (sdk >= 30) {
                    PermissionRequest permissionRequest2;
                    BaseActivity baseActivity2 = PermissionFragment.this.activity;
                    permissionRequest2 = new PermissionRequest(baseActivity2);
                    permissionRequest2.addPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
                    permissionRequest2.request(new PermissionCallback() {
                        public final void onGranted(boolean z) {
                        }

                        public final void onDenied() {
                            UserPrefs.putBooleanPref(PermissionFragment.this.activity, "refuse_storage", true);
                        }
                    });
                } else {
                    BaseActivity baseActivity3 = PermissionFragment.this.activity;
                    // Below SDK 30 the older request builder asks for the read and write storage
                    // permissions, and EventDispatcher is given this fragment for the denied case.
                    RequestProvider.FACTORY.create(new ActivityPermissionHelper(baseActivity3)).setPermissions(PermissionFragment.this.storagePermissions).setRationaleListener(new GenericCallback(5)).setGrantedListener(new MultiCallback(3)).setDeniedListener(new EventDispatcher(8, PermissionFragment.this)).start();
                }
            }
        });
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        localPermissionDialogFragment.show(getChildFragmentManager(), "StorageDialogFragment");
    }

    public final void showAuthorizationDialog(String str) {
        AgreementDialogFragment AuthorizationDialogFragment = new AgreementDialogFragment();
        Bundle bundle = new Bundle();
        // The caller's text reaches the dialog as its content argument.
        bundle.putString("content", str);
        AuthorizationDialogFragment.setArguments(bundle);
        AuthorizationDialogFragment.setOnClickAgreementListener(new AgreementDialogFragment.OnAgreementClickListener() {
            public final void onAgreeClick() {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI names this app, so the settings screen opens on this app's
                // details page.
                intent.setData(Uri.fromParts("package", PermissionFragment.this.activity.getPackageName(), null));
                // Any exception from startActivity is printed and ignored.
                try {
                    PermissionFragment.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Closing the dialog does nothing more.
            public final void onCloseClick() {
            }
        });
        AuthorizationDialogFragment.show(getChildFragmentManager(), "AuthorizationDialogFragment");
    }
}

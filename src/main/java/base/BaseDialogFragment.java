package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import android.widget.Toast;

import com.live.fox.common.BasePresenter;
import com.live.fox.ui.dialog.CustomToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Dialog fragment base. The type argument is either a presenter (created in onCreate and bound to
 * this dialog when it is a {@link BaseView}) or a view binding (inflated in onCreateView).
 * Without a binding the layout given to the constructor is inflated. initView and initData run once
 * the view exists.
 */
public class BaseDialogFragment<T> extends DialogFragment {

    /**
     * Holds the view binding when the type argument is one; otherwise stays null.
     */
    public T binding;
    /**
     * Set in onCreate when the type argument is a BasePresenter, unless already set.
     */
    public T presenter;
    public final int layoutId;
    public final boolean cancelOutside;
    /** The dialog made in onCreateDialog, kept by subclasses that adjust its window later. */
    public android.app.Dialog currentDialog;


    public BaseDialogFragment() {
        // Layout 0 means none; without a binding the default dialog view is used.
        this(0, true);
    }

    public BaseDialogFragment(int layoutId) {
        this(layoutId, true);
    }

    public BaseDialogFragment(int layoutId, boolean cancelOutside) {
        this.layoutId = layoutId;
        this.cancelOutside = cancelOutside;
    }

    public CustomToast toast;

    public void initView() {
    }

    /** Shows the app's success/failure toast; an empty message only clears the current one. */
    public void showToastTip(boolean success, String message) {
        if (toast != null) toast.cancel();
        // No context once detached; requireContext below would throw then.
        if (message == null || message.isEmpty() || getContext() == null) return;
        CustomToast.Builder builder = new CustomToast.Builder(requireContext());
        builder.message = message;
        builder.success = success;
        toast = builder.createToast(Toast.LENGTH_SHORT);
        toast.show();
    }

    /** A request made for this dialog failed; the error is shown. */
    public void onRequestFailed(CharSequence error) {
        if (error != null) showToastTip(false, error.toString());
    }

    public void initData() {
    }

    /** The first concrete type argument found along the superclass chain, if any. */
    @Nullable
    private Class<?> typeArgument(Class<?> wanted) {
        Class<?> cls = getClass();
        // Walks up the superclasses, so a subclass of a subclass still finds the type argument.
        while (cls != null && cls != BaseDialogFragment.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only plain classes match; type variables and nested generic types are
                    // skipped.
                    if (arg instanceof Class && wanted.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> presenterClass = typeArgument(BasePresenter.class);
        // A presenter set before onCreate is kept.
        if (presenter == null && presenterClass != null) {
            try {
                // The presenter needs an accessible no-argument constructor; otherwise creation
                // fails with IllegalStateException.
                presenter = (T) presenterClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create presenter " + presenterClass, e);
            }
            if (this instanceof BaseView) {
                ((BasePresenter) presenter).view = (BaseView) this;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<?> bindingClass = typeArgument(ViewBinding.class);
        if (bindingClass != null) {
            try {
                // Calls the generated static inflate(inflater, parent, attachToParent) with attach
                // false; the fragment attaches the root itself.
                binding = (T) bindingClass
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, container, false);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot inflate " + bindingClass, e);
            }
            return ((ViewBinding) binding).getRoot();
        }
        // Falls back to the layout id, then to no view of its own.
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets LiveData in data-binding layouts follow the view's lifecycle rather than the
        // fragment's.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        }
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Applied in onStart because the dialog exists only after onCreateDialog.
            getDialog().setCanceledOnTouchOutside(cancelOutside);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the view so the presenter keeps no reference to a destroyed dialog.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).view = null;
        }
    }
}

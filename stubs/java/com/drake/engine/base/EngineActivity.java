// Stand-in for the drake Engine library (com.drake.engine): only the members this app calls.
package com.drake.engine.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import me.jessyan.autosize.AutoSizeCompat;

/**
 * Activity that inflates its data-binding layout (given to the constructor) into {@link #binding}
 * and then runs initView and initData. A touch outside the focused EditText hides the keyboard.
 */
public abstract class EngineActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    private final int contentLayoutId;
    public B binding;
    private final List<Function0<Boolean>> backPressedHandlers = new ArrayList<>();

    public EngineActivity() {
        this(0);
    }

    public EngineActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (autoConvertDensityOfGlobal()) AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        if (contentLayoutId != 0) setContentView(contentLayoutId);
        // A failing initialiser is only logged, so the screen stays open.
        try {
            initView();
            initData();
        } catch (Exception e) {
            Log.e("Engine", "Initializing failure", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setContentView(int layoutResID) {
        View content = getLayoutInflater().inflate(layoutResID, null, false);
        Object tag = content.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout")) {
            binding = (B) DataBindingUtil.bind(content);
            if (binding != null) binding.setLifecycleOwner(this);
        }
        super.setContentView(wrapContent(content));
    }

    /** Wraps the inflated content before it becomes the content view; toolbar activities add a bar. */
    View wrapContent(View content) {
        return content;
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
    }

    /** Whether the screen adapts its density to the AutoSize design size. */
    public boolean autoConvertDensityOfGlobal() {
        return true;
    }

    public void showLoading(String message) {
    }

    public void dismissLoading() {
    }

    public FragmentActivity requireActivity() {
        return this;
    }

    /** Finishes, running the shared-element return transition if there is one. */
    public void finishTransition() {
        supportFinishAfterTransition();
    }

    /** Registers a back handler (usually a fragment's); returning true consumes the back press. */
    public void onBackPressed(Function0<Boolean> handler) {
        backPressedHandlers.add(handler);
    }

    @Override
    public void onBackPressed() {
        for (int i = backPressedHandlers.size() - 1; i >= 0; i--) {
            if (Boolean.TRUE.equals(backPressedHandlers.get(i).invoke())) return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus != null && isShouldHideInput(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** True when the touch lands outside the focused EditText. */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) return false;
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        return !rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}

/*
 * Lets the user edit a nickname. The current name arrives in the "name" extra and fills the field
 * with the cursor at the end. Tapping the header's save text checks the trimmed input and asks for
 * confirmation, showing a price from UserConfig.baseInfo. On confirm, it returns the new name in
 * the "name" extra with RESULT_OK. Nothing is sent to a server here; the caller gets the name
 * through the activity result. Touches outside a focused EditText hide the keyboard.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.ui.dialog.DialogUtils;
import com.live.fox.utils.ClickEventHelper;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.WindowUtils;
import app.state.UserConfig;

public class EditorNameActivity extends BaseHeadActivity {

    public String originalName;
    public TextInputEditText nickEditor;
    public static final int defaultFlag = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard; other actions go straight to the window and fall
        // back to onTouchEvent when it does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editname_activity);
        Intent intent = getIntent();
        if (intent != null) {
            originalName = intent.getStringExtra("name");
        }
        WindowUtils.init(this);
        StatusBarUtils.setDarkFont(this, false);
        showTitleWithRight(getString(R.string.nickNameModify), getString(R.string.save));
        rightText.setTextColor(Color.parseColor("#EB4A81"));
        // Routes taps on the header's right text to onClick below, which acts only on
        // tv_head_right.
        rightText.setOnClickListener(this);
        nickEditor = findViewById(R.id.nick_editor);
        // A null or empty name shows the input hint instead of text.
        if (StringUtils.isEmpty(originalName)) {
            nickEditor.setHint(getString(R.string.qInputNickname));
        } else {
            nickEditor.setText(originalName);
            Editable editable = nickEditor.getText();
            if (!TextUtils.isEmpty(editable)) {
                // Puts the cursor after the last character so typing continues the existing name.
                Selection.setSelection(editable, editable.length());
            }
        }
    }

    // 定义判断是否需要隐藏的方法
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's border also counts as
            // outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_head_right) {
            ClickEventHelper.onViewClicked(v);
            // getText can return null for an EditText; in that case the tap does nothing.
            if (nickEditor.getText() != null) {
                String nickName = nickEditor.getText().toString().trim();
                // The checks run on the trimmed text, so a name of only spaces is rejected as
                // empty.
                if (StringUtils.isEmpty(nickName)) {
                    ToastUtils.show(getString(R.string.qInputNickname));
                    return;
                }
                // Length counts UTF-16 chars after the trim: 10 passes, 11 shows the nickNameTen
                // toast.
                if (nickName.length() > 10) {
                    ToastUtils.show(getString(R.string.nickNameTen));
                    return;
                }
                // With no baseInfo loaded, no dialog appears and the tap has no effect.
                if (UserConfig.baseInfo != null)
                    DialogUtils.showConfirm(EditorNameActivity.this,
                            String.format(getString(R.string.changeNickname), (int) UserConfig.baseInfo.getUpdateNikeNameMoney()),
                            (b, dialog) -> {
                                dialog.dismiss();
                            }, (b, dialog) -> {
                                dialog.dismiss();
                                Intent data = new Intent();
                                data.putExtra("name", nickName);
                                setResult(RESULT_OK, data);
                                finish();
                            });
            }
        }
    }
}

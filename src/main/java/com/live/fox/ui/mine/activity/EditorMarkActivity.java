/*
 * Signature editor: the text from the "mark" extra fills the field, the length filter and
 * CountLimitWatcher keep it within 30 characters, and the header's right text posts the trimmed
 * text to the user-info endpoint.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Edits the personal signature (at most 30 characters, the remainder counted down by
 * CountLimitWatcher); "save" sends it and SignatureUpdateCallback stores it and closes.
 */
public class EditorMarkActivity extends BaseHeadActivity {

    public EditText contentEdit;
    public TextView remainCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_mark);
        showTitleWithRight(getString(R.string.signature), getString(R.string.save));
        rightText.setTextColor(Color.parseColor("#EB4A81"));
        rightText.setOnClickListener(this);
        contentEdit = findViewById(R.id.et_mark);
        remainCountText = findViewById(R.id.tv_remain_count);
        // The filter cuts typed and pasted text at 30 characters, so 30 minus the length never
        // drops below zero.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        contentEdit.addTextChangedListener(new CountLimitWatcher(this));
        String mark = getIntent().getStringExtra("mark");
        // A missing extra gives an empty field.
        contentEdit.setText(mark == null ? "" : mark);
        // The cursor goes to the end of the loaded text.
        contentEdit.setSelection(contentEdit.getText().length());
        // Sets the counter for the loaded text directly; for example, a 12-character signature
        // shows 18.
        remainCountText.setText(String.valueOf(30 - contentEdit.getText().length()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_head_right) {
            save();
        }
    }

    public void save() {
        User user = UserManager.getInstance().getUser();
        // With no logged-in user, nothing is sent.
        if (user == null) {
            return;
        }
        // Spaces at both ends are dropped, so an entry of only spaces is saved as empty.
        String signature = contentEdit.getText().toString().trim();
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("signature", signature);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/modify/user/info"), params,
                new SignatureUpdateCallback(this, user, signature));
    }
}

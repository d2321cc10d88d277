package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * Shows one downline member's details. onCreate binds the text views, makes the four deposit and
 * withdrawal rows clickable and shows the loading dialog. loadDetail then posts the current user's
 * uid and the belowUid extra to queryUserInfo, and MemberDetailCallback is given this activity to
 * handle the reply. A row tap opens HyCkRecordActivity with the id shown in idText: type 1 for
 * both deposit rows and type 2 for both withdrawal rows.
 */
public class HuiyuanDetailActivity extends BaseTitleActivity implements View.OnClickListener {
    public TextView idText, nicknameText, stageText, ckCountText, ckTotalText, qkCountText,
            qkTotalText, registerTimeText, lastTimeText, registerSourceText;//会员id，机构，层级，充值笔数,充值总金额，提款笔数，提现金额,注册时间，最后登录时间，来源
    public RelativeLayout ckCountLayout, ckAmountLayout, qkCountLayout, qkAmountLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_detail);
        initTitleViews();
        titleText.setText(getResources().getString(R.string.huiyuanxinxiii));

        idText = findViewById(R.id.tv_hydetail_id);
        nicknameText = findViewById(R.id.tv_hydetali_nickname);
        stageText = findViewById(R.id.tv_hydetail_stage);
        ckCountText = findViewById(R.id.tv_hydetail_ckbishu);
        ckTotalText = findViewById(R.id.tv_hydetail_zongjine);
        qkCountText = findViewById(R.id.tv_hydetail_qkbishu);
        qkTotalText = findViewById(R.id.tv_hydetail_qkzongmoney);
        registerTimeText = findViewById(R.id.tv_hydetail_registtime);
        lastTimeText = findViewById(R.id.tv_hydetail_lasttime);
        registerSourceText = findViewById(R.id.tv_hydetail_registlaiyuan);

        ckCountLayout = findViewById(R.id.rl_hydetail_ckbs);
        ckAmountLayout = findViewById(R.id.rl_hydetail_ckjine);
        qkCountLayout = findViewById(R.id.rl_hydetail_qkbs);
        qkAmountLayout = findViewById(R.id.rl_hydetail_qkjine);

        ckCountLayout.setOnClickListener(this);//查看充值笔数
        ckAmountLayout.setOnClickListener(this);//查看充值总额
        qkCountLayout.setOnClickListener(this);//查看提款笔数
        qkAmountLayout.setOnClickListener(this);//查看提款金额

        // The dialog is shown before the request is sent.
        showLoadingDialog();
        loadDetail();
    }

    private void loadDetail() {
        // getUser() is dereferenced with no login check, so a logged-in user is a precondition.
        String uid = UserManager.getInstance().getUser().getUid() + "";
        // Null if the caller did not set the "belowUid" extra.
        String belowUid = getIntent().getStringExtra("belowUid");

        String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxyUser/queryUserInfo");
        HashMap<String, Object> owner = BaseRequest.buildParams();
        owner.put("uid", uid);
        owner.put("belowUid", belowUid);

        BaseRequest.post("", url, owner, new MemberDetailCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_hydetail_ckbs:
                Intent intent = new Intent(this, HyCkRecordActivity.class);
                // The uid comes from the id text shown at tap time, not from the intent. A tap
                // before the details arrive passes whatever idText holds at that moment.
                intent.putExtra("uid",idText.getText().toString()) ;
                // The count row and the amount row for the same kind open the same screen with the
                // same extras; HyCkRecordActivity reads only "type" and "uid".
                intent.putExtra("type", 1);//查看充值笔数
                startActivity(intent);
                break;
            case R.id.rl_hydetail_ckjine:
                Intent intent1 = new Intent(this, HyCkRecordActivity.class);
                intent1.putExtra("type", 1);//查看充值总额
                intent1.putExtra("uid",idText.getText().toString()) ;
                startActivity(intent1);
                break;
            case R.id.rl_hydetail_qkbs:
                Intent intent2 = new Intent(this, HyCkRecordActivity.class);
                intent2.putExtra("type", 2);//查看提款笔数
                intent2.putExtra("uid",idText.getText().toString()) ;

                startActivity(intent2);
                break;
            case R.id.rl_hydetail_qkjine:
                Intent intent3 = new Intent(this, HyCkRecordActivity.class);
                intent3.putExtra("type", 2);//查看提款总额
                intent3.putExtra("uid",idText.getText().toString()) ;
                startActivity(intent3);
                break;
        }
    }
}

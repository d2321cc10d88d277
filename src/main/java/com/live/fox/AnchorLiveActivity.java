package com.live.fox;

import android.os.Bundle;

import com.live.fox.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the anchor's live screen; mPopViewList starts empty and nothing here adds to it.
 */
public class AnchorLiveActivity extends BaseActivity {
    public  final static int DEFAULT_CODE = 0;
    private List< Object > mPopViewList = new ArrayList< Object >();
    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_anchor );
    }

}

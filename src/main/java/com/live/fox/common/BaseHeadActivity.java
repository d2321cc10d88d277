/*
 * Base screen that wraps each subclass layout in a shared header. setContentView inflates the
 * header frame, adds the given layout to its container and binds the title bar views, so the title
 * helpers work only after that call. The title-left image gets a ClickDispatcher2 built from this
 * activity and 5. onClick is empty for subclasses to override.
 */
package com.live.fox.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.live.fox.R;
import com.live.fox.utils.StatusBarUtils;

import app.ui.click.ClickDispatcher2;

public abstract class BaseHeadActivity extends BaseActivity implements View.OnClickListener
{
    public final static int DEFAULT_STATE = 0;

    public ImageView titleLeftImage;

    public TextView leftText;

    public TextView titleText;
    public ImageView titleImage;
    public ImageView rightImage;
    public TextView rightText;
    public Toolbar toolbar;

    @Override
    public void onClick(View v)  {

    }

    @Override
    public final void setContentView(int layoutId) {
        super.setContentView( R.layout.head_line_include );
        LinearLayout container = findViewById(R.id.container);
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with the container as parent but attachToRoot false gives the child the
        // container's layout params; the child is then added explicitly.
        View view = inflater.inflate(layoutId, container, false);
        container.addView(view);
        toolbar = findViewById( R.id.toolbar );
        titleLeftImage = findViewById( R.id.title_iv_head_left );
        leftText = findViewById( R.id.tv_head_left );
        titleText = findViewById( R.id.tv_head_title );
        titleImage = findViewById( R.id.iv_head_title );
        rightImage = findViewById( R.id.title_iv_head_right );
        rightText = findViewById( R.id.tv_head_right );

        // The toolbar only becomes the action bar when none exists yet.
        if (getSupportActionBar() == null)
        {
            setSupportActionBar( toolbar );
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled( false );
        }
        titleLeftImage.setOnClickListener(new ClickDispatcher2( this, 5 ));
    }

    public final void setTitle( String title )
    {
        // Text and title image are always made visible together.
        titleText.setVisibility( View.VISIBLE );
        titleImage.setVisibility( View.VISIBLE );
        titleText.setText(title);
    }

    public final void showTitleWithRight( String title, String right )
    {
        setTitle( title );
        rightText.setVisibility( View.VISIBLE );
        rightText.setText( right );
        // Adds the status bar height to the toolbar so the header's content sits below the status
        // bar.
        setTopPaddingStatusBarHeight( toolbar );
    }

    public final void setTitleWithPadding( String titleText, boolean includeHeight )
    {
        setTitle( titleText );
        // Only when includeHeight is true. The padding call adds to the height rather than setting
        // it, so calling it twice on one view grows the view twice.
        if (includeHeight) setTopPaddingStatusBarHeight( toolbar );
    }

    @Override
    public void setTopPaddingStatusBarHeight( View view)
    {
        // Grows the view by the status bar height and pads its top by the same amount, keeping the
        // inner area unchanged. For example, a 56px toolbar with a 24px status bar becomes 80px
        // tall with 24px top padding. The view must already have layout params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height += StatusBarUtils.getStatusBarHeight();
        view.setLayoutParams( params );
        view.setPadding( 0, StatusBarUtils.getStatusBarHeight(), 0, 0 );
    }
}

/*
 * Base dialog for lottery betting that keeps a per-period countdown and the shown gold balance in
 * step with pushed IM messages. onViewCreated registers the dialog with AppIMManager and onDestroy
 * removes it. Type 12 refreshes the balance, while types 40 and 41 restart the countdown only when
 * they match betEntity's one- or three-minute mode. startCountdown drives closing, countdownView
 * and statusView and calls the empty hooks subclasses override. checkBettingClosed and
 * checkBalance gate bets on that state.
 */
package com.live.fox.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.live.fox.R;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.AppIMManager;
import com.live.fox.manager.IMMessageListener;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import org.json.JSONObject;

import base.BaseDialogFragment;

public class CommonLotteryDialog<T extends BasePresenter>
        extends BaseDialogFragment<T> implements IMMessageListener
{

    // 共用的属性
    public CloseListener listener;
    /**
     * Only one timer runs at a time, because startCountdown cancels the previous one before
     * replacing it.
     */
    public CountDownTimer countDownTimer;
    /**
     * True while the period is closed to bets. Every tick sets it, as does finish, and
     * checkBettingClosed reads it.
     */
    public boolean closing = false;
    public TextView countdownView;
    public TextView hintView;

    public TextView goldCoinView;
    public TextView statusView;

    /**
     * Must be set before a countdown ticks or a type 40 or 41 message arrives, since both paths
     * call isThreeMinute on it.
     */
    public LotteryBetEntity betEntity;

    public static final int DEFAULT_VALUE = 0;

    public void onCountdownTick( String tickContent )
    {

    }

    public void onCountdownFinish()
    {

    }

    public void onOneMinuteResult()
    {

    }

    public void onMinuteTabSelected( MinuteTabItem minuteTabItem )
    {

    }

    public void onThreeMinuteResult(long downTime)
    {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return super.onCreateView( inflater, container, savedInstanceState );
    }

    /**
     * Empty and without super, so none of this dialog's state is saved for recreation.
     */
    @Override
    public final void onSaveInstanceState( Bundle outState )
    {
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        AppIMManager.ins().addMessageListener( this );
    }

    public final void startCountdown( long downTime )
    {
        // downTime is in seconds: the timer runs downTime*1000 ms and ticks every second.
        int TIME_CONVERSION_SPEED = 1000;
        if ( countDownTimer != null )
        {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer( downTime * TIME_CONVERSION_SPEED, TIME_CONVERSION_SPEED )
        {
            @Override
            public void onTick( long millisUntilFinished )
            {
                // Ticks can still arrive after the fragment is detached, when getString cannot be
                // used, so they are dropped.
                if ( !CommonLotteryDialog.this.isAdded() ) return;
                int TIME_VALUE = 60;
                int ENSURE_MINI_VALUE = 10;
                String closingStr = getString( R.string.closing );
                long totalSeconds = millisUntilFinished / TIME_CONVERSION_SPEED;
                long minute = totalSeconds / TIME_VALUE;
                long second = totalSeconds % TIME_VALUE;

                // For one-minute periods, 55 to 59 remaining seconds count as closing. The hook
                // then gets the closing text and countdownView is left unchanged. For example, 57
                // s left falls inside this window and 54 s does not.
                if ( !betEntity.isThreeMinute() && totalSeconds >= DEFAULT_VALUE + TIME_VALUE - 5 && totalSeconds < TIME_VALUE )
                {
                    closing = true;
                    if ( statusView != null )
                    {
                        statusView.setText( getString( R.string.endCurrentPeriod ) );
                    }
                    onCountdownTick(closingStr);

                }
                else if ( totalSeconds == 0 )
                {
                    closing = true;
                    if ( statusView != null )
                    {
                        statusView.setText( getString( R.string.endCurrentPeriod ) );
                    }
                    onCountdownTick("");
                }
                else
                {
                    closing = false;
                    StringBuilder sb = new StringBuilder();
                    // Pads both parts to two digits, e.g. 125 s gives 02:05.
                    if ( minute < ENSURE_MINI_VALUE )
                    {
                        sb.append( "0" );
                    }
                    sb.append( minute ).append( ":" );
                    if ( second < ENSURE_MINI_VALUE )
                    {
                        sb.append( "0" );
                    }

                    sb.append( second );
                    if ( minute == 0 && second == 0 )
                    {
                        sb.delete( 0, sb.length() );
                        sb.append( closingStr );
                        onCountdownTick("");
                    }
                    if ( countdownView != null )
                    {
                        countdownView.setText( sb );
                    }
                    if ( statusView != null )
                    {
                        statusView.setText( getString( R.string.touzhuzhong ) );
                    }

                    onCountdownTick(sb.toString());
                }
            }

            @Override
            public void onFinish()
            {
                // 收盘逻辑
                if ( !CommonLotteryDialog.this.isAdded() ) return;
                // On finish the label is forced to 00:00, and closing stays true until a later
                // countdown ticks outside the closing window.
                closing = true;
                if ( countdownView != null )
                {
                    countdownView.setText( "00:00" );
                }

                if ( statusView != null )
                {
                    statusView.setText( getString( R.string.endCurrentPeriod ) );
                }
                onCountdownFinish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void show( FragmentManager manager, String tag )
    {
        try
        {
            // Commits through its own transaction. An IllegalStateException, such as one from
            // committing after state was saved, is logged and the dialog is not shown.
            manager.getClass();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add( this, tag );
            ft.commit();
        }
        catch ( IllegalStateException e )
        {
            LogUtils2.logException( "ABSDIALOGFRAG", "Exception", e );
        }
    }

    public final boolean checkBalance()
    {
        // Returns true only for a positive balance. The toast appears only for exactly 0, so a
        // negative balance returns false with no message.
        double currentMoney = UserManager.getInstance().getUser().getGoldCoin();
        if ( currentMoney == 0 )
        {
            ToastUtils.show( getString( R.string.yuerLess ) );
        }
        return currentMoney > DEFAULT_VALUE;
    }

    public final boolean checkBettingClosed()
    {
        // Shows the closure toast and returns true while closing, so callers can stop a bet with
        // one check.
        if ( closing )
        {
            showToastTip( false, getString( R.string.during_closure ) );
            return true;
        }
        return false;
    }

    public final void refreshGoldCoin()
    {
        double gold = UserManager.getInstance().getUser().getGoldCoin();
        // goldCoinView must already be bound by the subclass, as it is used here without a null
        // check.
        goldCoinView.setText( FileUtils.formatMoney( gold ) );
    }

    @Override
    public void onDismiss( DialogInterface dialog )
    {
        super.onDismiss( dialog );
        // Treats the listener as a GameFragmentListener and resets its fragment's gameDialogState
        // to 0 when the dialog goes away.
        if ( listener != null )
        {
            ((GameFragmentListener) listener).fragment.gameDialogState = 0;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppIMManager.ins().removeMessageReceivedListener( this );
    }

    @Override
    public final void onMessageReceived( int type, String result )
    {
        try
        {
            // Any exception while handling the message, including a bad JSON body, ends the
            // handling without output.
            JSONObject json = new JSONObject( result );

            switch ( type )
            {
                case 12: // 用户信息
                    if ( json.has( "goldCoin" ) && goldCoinView != null )
                    {
                        double gold = json.getDouble( "goldCoin" );
                        goldCoinView.setText( FileUtils.formatMoney( gold ) );
                    }
                    break;
                case 40: // 一分彩结果推送
                    LogUtils2.log("HanoiResult: 一分彩种 已经拿到推送结果");
                    // down_time is 0 when absent, so the new timer would finish at once.
                    long downTime = json.optLong("down_time");
                    onOneMinuteResult();
                    // onOneMinuteResult runs in every mode, but only a one-minute dialog restarts
                    // its countdown.
                    if ( betEntity.isThreeMinute() ) return;
                    startCountdown( downTime );
                    break;

                case 41: // 三分彩结果推送
                    long downTime2 = json.optLong("down_time");
                    // The hook gets the down time in both modes; only three-minute dialogs restart
                    // the countdown.
                    onThreeMinuteResult(downTime2);
                    LogUtils2.log("ReceivedIM: 三分彩种 已经拿到推送结果");
                    if ( !betEntity.isThreeMinute() )
                    {
                        return;
                    }
                    startCountdown(downTime2);
                    break;
            }
        }
        catch ( Exception e)
        {
            e.getStackTrace();
        }
    }

    public interface CloseListener
    {

    }
}

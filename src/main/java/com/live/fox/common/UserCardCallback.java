/*
 * Shows a user's profile card in the given LiveRoomControlFragment once the user request returns.
 * The do-while(false) block lets each failed check break out to one exit that resets
 * isLoadingUserCard. On success any card on screen is dismissed, and a new ProfileFragment2 gets
 * the user and the viewer's room role as arguments and becomes userCardDialog.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.data.entity.User;
import com.live.fox.ui.dialog.ProfileFragment2;

public final class UserCardCallback extends JsonCallback<User> {
    public final LiveRoomControlFragment fragment; public final int cardType;
    public UserCardCallback(LiveRoomControlFragment fragment, int type )
    {
        this.fragment = fragment; cardType = type;
    }
    @Override
    public final void onSuccess( int code, String message, User data )
    {
        User userInfo = data;
        LiveRoomControlFragment player = fragment;
        // A detached fragment returns here, before the exit that resets isLoadingUserCard.
        if ( !player.isAdded() ) return;
        do
        {
            if ( code != 0 )
                break;

            if ( userInfo == null )
                break;

            // A hidden user shows no card.
            if ( (cardType == 1 && userInfo.roomHide != 0)
                    || (cardType == 2 && userInfo.chatHide != 0) )
                break;
            // Only one card is shown at a time: one already showing is dismissed before the new
            // one replaces it.
            if ( player.userCardDialog != null && player.userCardDialog.showing )
            {
                player.userCardDialog.dismiss();
            }

            long liveId = player.liveInfo.getLiveId();
            long anchorId = player.liveInfo.getAnchorId();
            boolean myIsAnchor = player.isAnchor;
            boolean isLianMai = player.isLianMai;
            boolean myIsRoomManager = player.liveInfo.isRoomManager();

            ProfileFragment2 profileDialog = new ProfileFragment2();
            Bundle b = new Bundle();
            b.putSerializable( "cardUser", userInfo );
            b.putBoolean( "isLianMai", isLianMai );
            b.putBoolean( "isAfterApi", true );
            b.putLong( "liveId", liveId );
            b.putLong( "anchorId", anchorId );
            b.putBoolean( "myIsAnchor", myIsAnchor );
            b.putBoolean( "myIsRoomManager", myIsRoomManager );
            profileDialog.setArguments( b );
            player.userCardDialog = profileDialog;
            profileDialog.show( player.getChildFragmentManager(), "user Detail ForCard" );

        } while (false);
        player.isLoadingUserCard = false;
    }
}

/*
 * Starts one of two screens. The web page opens in FragmentContentActivity with fragment flag 3,
 * the customer service title and the URL; the chat opens ChatActivity with a User built from the
 * agent id. Both set AppState.rankOpened before starting.
 */
package kefu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.live.fox.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.User;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.FragmentContentActivity;

import app.state.AppState;

/**
 * Opens a customer service agent: a web service page inside the app, or a private chat with the
 * agent's user id.
 */
public final class ServicePresenter {

    public void openWebService(String url) {
        // Uses the application context rather than an activity, which is why NEW_TASK is added
        // below; Android needs it to start an activity from outside an activity.
        Context context = CommonApp.appContext;
        AppState.rankOpened = true;
        Intent intent = new Intent(context, FragmentContentActivity.class);
        intent.putExtra("fragment_flag", 3);
        intent.putExtra("title", context.getString(R.string.customer_service));
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openChatService(Activity activity, String customId) {
        User agent = new User();
        try {
            // An id that is not a whole number, or null, throws NumberFormatException and the chat
            // is not opened.
            agent.setUid(Long.parseLong(customId));
        } catch (NumberFormatException e) {
            return;
        }
        agent.setNickname(activity.getString(R.string.customer_service));
        AppState.rankOpened = true;
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("otherUser", agent);
        activity.startActivity(intent);
    }
}

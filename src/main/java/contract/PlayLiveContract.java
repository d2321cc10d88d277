package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * Starts the live room with the given intent and hands back its result, so the list that opened
 * the room can refresh when the room reports a change (RESULT_OK).
 */
public class PlayLiveContract extends ActivityResultContract<Intent, ActivityResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        // The caller builds the complete intent, so the context is not used.
        return input;
    }

    @NonNull
    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // The result code and data pass through unchanged; the caller checks for RESULT_OK.
        return new ActivityResult(resultCode, intent);
    }
}

package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkHelper {

    private LinkHelper() {
    }

    /** Opens the link in an app of the user's choice; nothing happens when no app can open it. */
    public static void openLink(Context context, String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A null title lets the system use its default chooser title.
        Intent chooser = Intent.createChooser(view, null);
        // NEW_TASK lets a non-activity context, such as the application's, start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app can open the link.
        }
    }
}

package app.wallet;

/** Kick-out commands from the server (666 = kick the signed-in user out of the game platforms). */
public final class KickoutNotifier {

    private KickoutNotifier() {
    }

    public interface Listener {
        /**
         * command is the server's command number, for example 666 for a kick-out.
         */
        void onKickout(int command, String type);
    }
}

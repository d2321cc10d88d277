package app.wallet;

/** Screen that shows the wallet and reacts to kick-out commands. */
public interface WalletPresenter {
}

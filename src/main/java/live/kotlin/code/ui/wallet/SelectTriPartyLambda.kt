/*
 * Stores the tri-party wallet it is handed in the activity's pendingWallet field.
 */
package live.kotlin.code.ui.wallet

import live.kotlin.code.entity.WalletModel

internal class SelectTriPartyLambda(private val activity: WalletActivity) :
    (WalletModel.TriPartyWallet) -> Unit {

    override fun invoke(tripart: WalletModel.TriPartyWallet) {
        activity.pendingWallet = tripart
    }

}

package com.live.fox.ui.login

import android.net.Uri

/**
 * Receives the photo picked for the register avatar and hands it to [RegisterFragment].
 */
class RegisterAvatarCallback(private val fragment: RegisterFragment) : Function2<Uri?, Int, Unit> {
    override fun invoke(uri: Uri?, index: Int) {
        // uri may be null when nothing was picked; the index is still passed on.
        fragment.onAvatarSelected(uri, index)
    }
}

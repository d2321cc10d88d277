/*
 * Handles a picked image. A URI with a path becomes the fragment's avatar and is uploaded.
 * Otherwise, a non-negative source asks the view model to load the avatar.
 */
package com.live.fox.ui.login

import android.net.Uri

class UriPickCallback(private val fragment: ModifyUserInfoFragment) : (Uri?, Int) -> Unit {
    override fun invoke(uri: Uri?, from: Int) {
        if (null != uri && null != uri.path) {
            fragment.avatarUri = uri
            fragment.uploadAvatar(false)
        } else if (from >= 0) {
            fragment.viewModel.loadAvatar(from, fragment.requireActivity())
        }
    }
}

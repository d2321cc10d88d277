// Stand-in for the Facebook SDK (R8-named members as this app calls them): no network, no Facebook login.
package com.facebook.share.model;

/** Content to share on Facebook. */
public final class SharePhotoContent extends ShareContent<SharePhotoContent, Object> {
}

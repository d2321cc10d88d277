package com.live.fox.manager

import android.content.Context
import app.net2.BaseRequest
import com.live.bw.R
import com.live.fox.LoginModeSelActivity
import com.live.fox.data.entity.cp.UrlBuilder
import live.kotlin.code.base.RefreshUserInfoCallback
import userdata.UserStore
import update.UpdateState
import java.util.Collections

/**
 * The user session: the signed-in user (stored by [UserStore]), the login check that opens the
 * login screen, and logout. A user counts as logged in while a token and a user are stored.
 */
object UserManager {

    /** In-memory copy of the stored user; cleared to make the next read load it again. */
    @JvmField
    val cache: MutableMap<String, com.live.fox.data.entity.User> = UserStore.cache

    /** Live rooms the user chose not to see; lists leave them out. */
    @JvmField
    val hiddenLiveIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    /**
     * This is the same set object as hiddenLiveIds, not a copy, so adding to either changes both.
     */
    @JvmField
    val blockedLiveIds: MutableSet<Long> = hiddenLiveIds

    /** Key and vector the login reply hands out for this session. */
    @JvmField
    var randomKey: String? = null

    @JvmField
    var randomVector: String? = null

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun instance() = this

    @JvmStatic
    fun ins() = this

    @JvmStatic
    fun getGlobleInstance() = this

    /** The signed-in user, or null. */
    @JvmStatic
    fun getUser() = UserStore.getUser()

    /** The signed-in user; [reload] reads it again from storage. */
    @JvmStatic
    fun getUser(reload: Boolean) = run {
        // Clearing the shared cache makes UserStore.getUser read the user from storage again.
        if (reload) cache.clear()
        UserStore.getUser()
    }

    val user
        @JvmName("userValue") get() = UserStore.getUser()

    val userInfo
        get() = UserStore.getUser()

    @JvmStatic
    fun getCurrentUser() = UserStore.getUser()

    val currentUser
        @JvmName("currentUserValue") get() = UserStore.getUser()

    @JvmStatic
    fun getUserData() = UserStore.getUser()

    /** The stored user; [refresh] also asks the server for the current one. */
    @JvmStatic
    fun fetchUser(refresh: Boolean) = run {
        // The returned value is read right after the request is started, so it can still be the
        // user stored before the reply.
        if (refresh) refresh()
        UserStore.getUser()
    }

    /**
     * Both a non-empty token and a stored user are needed; a token without user data counts as
     * logged out.
     */
    @JvmStatic
    fun isLogin(): Boolean = UserStore.getToken().isNotEmpty() && UserStore.getUser() != null

    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()

    /** Same as [checkLogin]. */
    @JvmStatic
    fun isLogin(context: Context): Boolean = checkLogin(context)

    /** True when logged in; otherwise opens the login screen with a hint and returns false. */
    @JvmStatic
    fun checkLogin(context: Context): Boolean {
        if (isLogin()) return true
        LoginModeSelActivity.startWithTip(context, context.getString(R.string.login_first))
        return false
    }

    /** Stores the user from the JSON "data" of a user-info reply and posts it to [UpdateState.userLiveData]. */
    @JvmStatic
    fun saveUser(json: String?) {
        // postValue may be called off the main thread; observers get the value later, on the main
        // thread.
        UpdateState.userLiveData.postValue(UserStore.saveUser(json))
    }

    @JvmStatic
    fun saveUserInfo(json: String?) = saveUser(json)

    @JvmStatic
    fun setUserInfo(json: String?) = saveUser(json)

    @JvmStatic
    fun updateUserInfo(json: String?) = saveUser(json)

    @JvmStatic
    fun saveResponse(json: String?) = saveUser(json)

    /** Stores the user info the login flow loads right after the token. */
    @JvmStatic
    fun saveToken(json: String?) = saveUser(json)

    /** Asks the server for the current user and stores it. */
    @JvmStatic
    fun refresh() {
        // Without a session no request is sent.
        if (!isLogin()) return
        BaseRequest.post(
            "",
            UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/info"),
            BaseRequest.buildParams(),
            RefreshUserInfoCallback()
        )
    }

    /** Forgets the user and the token. */
    @JvmStatic
    fun clearUser() {
        UserStore.clear()
        // Observers get null for the signed-out state. The session key and vector are dropped with
        // the user.
        UpdateState.userLiveData.postValue(null)
        randomKey = null
        randomVector = null
    }

    @JvmStatic
    fun logout() = clearUser()
}

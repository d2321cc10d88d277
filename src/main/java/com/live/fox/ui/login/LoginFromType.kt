package com.live.fox.ui.login

/** Where the login flow was opened from (LoginViewModel.from, the "from" extra). */
enum class LoginFromType(val type: Int) {
    /**
     * type is the int stored in LoginViewModel.from; Login (0) is RegisterAreaActivity's default.
     */
    Login(0),
    Register(1)
}

package com.live.fox.ui.login;

/**
 * The pages LoginActivity can show; passed to it as the "pageType" extra (enums are Serializable).
 */
public enum LoginPageType {
    LoginByPhone,
    LoginByPwd,
    ResetPwd,
    SetPwd,
    ModifyPwd,
    /**
     * For this page LoginActivity routes a successful result to card binding instead of closing.
     */
    ModifyUserinfo
}

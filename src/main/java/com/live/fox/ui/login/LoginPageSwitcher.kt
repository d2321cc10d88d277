/*
 * Maps a LoginPageType to a fragment shown in LoginActivity, passing along the account value
 * currently held by the login view model. Phone and password login pages are added through
 * FragmentUtils.addFragment. The reset, set, modify-password and modify-user-info pages replace
 * the content of login_frame_layout with custom animations and are pushed on the back stack. Page
 * types not listed are ignored.
 */
package com.live.fox.ui.login

import android.os.Bundle
import com.live.fox.R
import com.live.fox.utils.FragmentUtils
import com.live.fox.utils.LogUtils2

class LoginPageSwitcher(private val activity: LoginActivity) : Function1<LoginPageType, Unit> {
        override fun invoke(targetPage: LoginPageType) {
            LogUtils2.log(targetPage.toString())
            // The account value is read once and given to whichever page is built below, under the
            // key phoneNum, phone_number or phone depending on the page.
            val phoneNum = activity.loginViewModel.account().value
            when (targetPage) {
                LoginPageType.LoginByPhone -> {
                    val fm = activity.supportFragmentManager
                    val fragment = LoginByPhoneFragment()
                    fragment.arguments = Bundle().apply { putString("phoneNum", phoneNum) }
                    FragmentUtils.addFragment(fm, fragment)
                }
                LoginPageType.LoginByPwd -> {
                    val fm = activity.supportFragmentManager
                    val fragment = LoginByPwdFragment()
                    fragment.arguments = Bundle().apply { putString("phoneNum", phoneNum) }
                    FragmentUtils.addFragment(fm, fragment)
                }
                // ResetPwd and SetPwd both build ResetPwdFragment and differ only in pageNum:
                // ResetPwd forwards the activity's own pageNum, while SetPwd always sends 1.
                LoginPageType.ResetPwd -> {
                    val tx2 = activity.supportFragmentManager.beginTransaction()
                    // The animations are ordered enter, exit, popEnter, popExit, so the last two
                    // play when this page is popped off the back stack.
                    tx2.setCustomAnimations(
                        R.anim.slide_right_in, R.anim.slide_left_out,
                        R.anim.slide_left_in, R.anim.slide_right_out
                    )
                    tx2.replace(R.id.login_frame_layout, ResetPwdFragment().apply {
                        arguments = Bundle().apply {
                            putInt("pageNum", this@LoginPageSwitcher.activity.pageNum)
                            putString("phone_number", phoneNum)
                        }
                    })
                    // addToBackStack(null) lets back navigation undo the replace and bring back
                    // the previous login page.
                    tx2.addToBackStack(null)
                    tx2.commit()
                }
                LoginPageType.SetPwd -> {
                    val tx3 = activity.supportFragmentManager.beginTransaction()
                    tx3.setCustomAnimations(
                        R.anim.slide_right_in, R.anim.slide_left_out,
                        R.anim.slide_left_in, R.anim.slide_right_out
                    )
                    tx3.replace(R.id.login_frame_layout, ResetPwdFragment().apply {
                        arguments = Bundle().apply {
                            putInt("pageNum", 1)
                            putString("phone_number", phoneNum)
                        }
                    })
                    tx3.addToBackStack(null)
                    tx3.commit()
                }
                // ModifyPwd uses ForgotPasswordFragment with pageNum 2 rather than
                // ResetPwdFragment.
                LoginPageType.ModifyPwd -> {
                    val tx4 = activity.supportFragmentManager.beginTransaction()
                    tx4.setCustomAnimations(
                        R.anim.slide_right_in, R.anim.slide_left_out,
                        R.anim.slide_left_in, R.anim.slide_right_out
                    )
                    tx4.replace(R.id.login_frame_layout, ForgotPasswordFragment().apply {
                        arguments = Bundle().apply {
                            putInt("pageNum", 2)
                            putString("phone_number", phoneNum)
                        }
                    })
                    tx4.addToBackStack(null)
                    tx4.commit()
                }
                LoginPageType.ModifyUserinfo -> {
                    // The new fragment is stored on the activity before the transaction, so the
                    // activity can reach it later; the !! below depends on this assignment.
                    activity.modifyUserInfoFragment = ModifyUserInfoFragment().apply {
                        arguments = Bundle().apply { putString("phone", phoneNum) }
                    }
                    val tx5 = activity.supportFragmentManager.beginTransaction()
                    tx5.setCustomAnimations(
                        R.anim.slide_right_in, R.anim.slide_left_out,
                        R.anim.slide_left_in, R.anim.slide_right_out
                    )
                    tx5.replace(R.id.login_frame_layout, activity.modifyUserInfoFragment!!)
                    tx5.addToBackStack(null)
                    tx5.commit()
                }
                else -> {
                }
            }
        }
    }

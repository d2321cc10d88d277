/*
 * Reacts to a radio-group selection for one of two owner fragments, chosen by checkedType: type 0
 * writes a sex code into the ModifyUserInfoFragment view model, and any other value switches the
 * AfterThreeFragment odds list between special and normal data.
 */
package com.live.fox.ui.login

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.live.fox.R
import live.kotlin.code.ui.thai_lottery.AfterThreeFragment

/**
 * checkedType 0: sex choice of [ModifyUserInfoFragment], otherwise the order mode of [AfterThreeFragment].
 */
class CheckedChangeHandler(
    val owner: Fragment,
    val checkedType: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        when (checkedType) {
            0 -> {
                // The rv_sex1 button maps to 1, and every other id maps to 2, including -1 when
                // the group is cleared.
                val isMale = checkedId == R.id.rv_sex1
                (owner as ModifyUserInfoFragment).viewModel.sex = if (isMale) 1 else 2
            }

            else -> {
                val isSpecial = checkedId == R.id.after_three_inconsistent_order
                val fragment = owner as AfterThreeFragment
                fragment.apply {
                    if (isSpecial) {
                        oddsAdapter.setData(specialOdds)
                        // Special odds show in one column and normal odds in two; isSpecialMode
                        // then records which set is on screen.
                        oddsList?.layoutManager = GridLayoutManager(requireContext(), 1)
                    } else {
                        oddsList?.layoutManager = GridLayoutManager(requireContext(), 2)
                        oddsAdapter.setData(normalOdds)
                    }
                    isSpecialMode = isSpecial
                }
            }
        }
    }
}

/*
 * Reformats an EditText amount as the user types. beforeTextChanged stores the old text and
 * cursor. afterTextChanged regroups the digits with FileUtils.formatNumber, optionally pads the
 * amount to end in 000, and writes it back through replaceText. The flag set by replaceText makes
 * the nested afterTextChanged call, triggered by that write, only adjust the cursor.
 */
package com.live.fox.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import app.state.UserConfig
import com.live.fox.ui.mine.activity.RechargeConfirmCallback
import com.live.fox.ui.view.EditTextMoney
import java.lang.ref.WeakReference

class MoneyTextWatcher(et: EditText) : TextWatcher {
    /**
     * Held weakly so the watcher does not keep the field alive; beforeTextChanged and replaceText
     * expect it to still be set.
     */
    private val editRef = WeakReference(et)

    private var previousText: String? = null
    private var commaCount = 0
    private var previousSelection = 0
    /**
     * True from a replaceText write until the afterTextChanged call caused by that write has
     * handled the cursor.
     */
    private var selfChanging = false

    // 最大允许输入金额（0 为不限制），超出时弹 Toast
    var maxAmount: Long = 0

    /**
     * When true, amounts are padded to end in 000, and the cursor is kept out of the last four
     * characters.
     */
    var autoPad = true


    /**
     * Replaces the whole text, which re-enters afterTextChanged with selfChanging set. The limit
     * check then runs only for a toast: with maxAmount 5000, "6,000" stays in the field and shows
     * the message.
     */
    fun replaceText(editable: Editable, str: String) {
        selfChanging = true
        editable.replace(0, editable.toString().length, str)
        if (maxAmount > 0 && !TextUtils.isEmpty(str)) {
            val amount = str.replace(",", "").toLong()
            if (amount > maxAmount) {
                val msg = String.format(editRef.get()!!.context.getString(com.live.fox.R.string.max_input_money), maxAmount)
                ToastUtils.show(msg)
            }
        }
    }


    override fun afterTextChanged(s: Editable) {
        var str = s.toString().trim()
        // Passes the trimmed text to the callback on every change, before any check or reformat.
        if(listener!=null){
            (listener as RechargeConfirmCallback).onAward(str)
        }
        // Over 18 characters, the previous text is restored; this keeps the later toLong parses
        // within Long range.
        if (str.length > 18) {
            replaceText(s, previousText!!)
            return
        }
        if (selfChanging) {
            // 开启自动补零时，光标落在最后 4 位内则移到其前面
            if (!str.isEmpty()) {
                val et = editRef.get()
                if (et != null) {
                    val ware_house = UserConfig.baseInfo
                    if (autoPad) {
                        if (!TextUtils.isEmpty(et.text.toString())) {
                            val length = et.text.toString().length
                            val cursor = et.selectionStart
                            // A cursor inside the trailing ",000" is moved before it: in "12,000"
                            // a cursor at 6 goes to 2.
                            if (length > 4 && cursor + 4 > length) {
                                et.setSelection(length - 4)
                                selfChanging = false
                                return
                            }
                        }
                    }
                    // 逗号位置校准：进位后对齐逗号
                    val text = et.text.toString()
                    // If regrouping produced more comma groups than commaCount, a cursor that sat
                    // at or after the first comma moves one place right to follow the new comma.
                    if (text.contains(",") && text.split(",").dropLastWhile { it.isEmpty() }.size > commaCount) {
                        val commaPos = et.text.toString().indexOf(",")
                        if (previousSelection >= commaPos && previousSelection < text.length) {
                            et.setSelection(previousSelection + 1)
                        }
                    }
                }
            }
            selfChanging = false
            return
        }
        if (str.isEmpty()) return
        // A trailing dot removes every dot before parsing.
        if (str.endsWith(".")) str = str.replace(".", "")
        if (str == ",") {
            replaceText(s, "")
            return
        }
        val value = str.replace(",", "").toLong()
        // An amount of zero empties the field.
        if (value == 0L) {
            replaceText(s, "")
            return
        }
        // Group count of the text before the edit; fewer groups now means the user deleted a
        // comma.
        commaCount = previousText!!.split(",").dropLastWhile { it.isEmpty() }.size
        val ints = str.split(",").dropLastWhile { it.isEmpty() }
        // A deleted comma also removes the digit before it: "12,345" with the comma deleted
        // becomes "12345", then "1345", shown as "1,345".
        if (commaCount > ints.size) {
            // 删除逗号后，取到删除前最近一个逗号的 3 位数字
            val builder = StringBuilder()
            for (s1 in ints) {
                if (s1.length > 3) {
                    builder.append(s1.substring(0, s1.length - 4))
                    builder.append(s1.substring(s1.length - 3))
                } else {
                    builder.append(s1)
                }
            }
            val long = builder.toString().replace(",", "").toLong()
            if (long == 0L) replaceText(s, "") else
                replaceText(s, FileUtils.formatNumber(long))
            return
        }
        val toLong = str.replace(",", "").toLong()
        val stringBuilder = StringBuilder(FileUtils.formatNumber(toLong))
        val ware_house = UserConfig.baseInfo
        // autoPad 开启时补零，使金额以 000 结尾
        if (autoPad && !stringBuilder.toString().endsWith("000")) {
            if (stringBuilder.toString().endsWith("00")) {
                stringBuilder.append("0")
            } else if (stringBuilder.toString().endsWith("0")) {
                stringBuilder.append("00")
            } else {
                stringBuilder.append("000")
            }
            val toLong1 = stringBuilder.toString().replace(",", "").toLong()
            stringBuilder.replace(0, stringBuilder.length, FileUtils.formatNumber(toLong1))
        }
        // Only text that differs is written back, so already formatted input causes no further
        // change.
        if (str != stringBuilder.toString()) replaceText(s, stringBuilder.toString())
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousText = s.toString()
        previousSelection = editRef.get()!!.selectionStart
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    interface AwardListener {

    }

    private var listener: AwardListener? = null

    /**
     * Attaches a RechargeConfirmCallback that afterTextChanged notifies with each new text.
     */
    constructor(et: EditTextMoney, owner: RechargeConfirmCallback?) : this(et) {
        listener = owner
    }

}

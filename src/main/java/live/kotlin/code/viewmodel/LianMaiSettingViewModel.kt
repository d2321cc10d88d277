/*
 * Builds one selectable row per voice enum value, pre-selecting the row whose type equals
 * UpdateState.lianMaiVoiceType, and keeps a single selection as rows are clicked. initData must
 * run before any click, because the click listener reads bindVoiceTypeData and lastSelectItem.
 * Both buttons set bindDialogDismiss. Confirm also posts the chosen enum on the event bus, but
 * only when its type differs from the stored one.
 */
package live.kotlin.code.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import livedata.ObservableValue
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.R
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.constant.LianMaiVoiceEnum
import update.UpdateState
import ud.getItem
import adapter.ItemType
import event.EventBusHelper

class LianMaiSettingViewModel constructor(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseViewModel(lifecycleOwner) {

    val bindDialogDismiss by lazy { ObservableValue(false) }
    val bindVoiceTypeData by lazy { ObservableValue<ArrayList<LianMaiVoiceEnumUiItemModel>>() }
    /**
     * The only item type, 0, maps every row to the item_lianmai_voice_type layout.
     */
    val bindVoiceTypeItemType by lazy {
        arrayListOf(
            ItemType(0, R.layout.item_lianmai_voice_type)
        )
    }

    /**
     * Starts null and is set by initData on a match or by a click; confirm reads it.
     */
    private var lastSelectItem: LianMaiVoiceEnumUiItemModel? = null
    val bindVoiceTypeItemClickListener =
        OnItemClickListener { _, view, position ->
            kotlin.run {
                val toValue: LianMaiVoiceEnumUiItemModel? = position.getItem(bindVoiceTypeData.value) as LianMaiVoiceEnumUiItemModel?
                if (toValue != lastSelectItem) {
                    lastSelectItem?.bindSelect?.value = false
                    toValue?.bindSelect?.value = true
                    lastSelectItem = toValue
                }
            }


        }

    fun initData() {
        val models = ArrayList<LianMaiVoiceEnumUiItemModel>()
        LianMaiVoiceEnum.values().forEach {
            // If no enum type matches the stored value, no row starts checked and lastSelectItem
            // keeps whatever it held before.
            val checked = it.type == UpdateState.lianMaiVoiceType
            val lianMaiVoiceEnumUiItemModel = LianMaiVoiceEnumUiItemModel(it)
            lianMaiVoiceEnumUiItemModel.bindSelect.value = checked
            if (checked) {
                lastSelectItem = lianMaiVoiceEnumUiItemModel
            }
            models.add(lianMaiVoiceEnumUiItemModel)
        }
        // The list is published once, after every row exists and its flag is set.
        bindVoiceTypeData.value = models
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tvCancel -> {
                bindDialogDismiss.value = true
            }
            R.id.tvConfirm -> {
                bindDialogDismiss.value = true
                // Nothing is posted when no row was ever selected, or when the stored type is
                // already the chosen one.
                if (null != lastSelectItem) {
                    lastSelectItem?.info?.let {
                        if (UpdateState.lianMaiVoiceType != it.type) {
                            EventBusHelper.getDefault().post(it)
                        }
                    }
                }

            }
        }

    }


}

/*
 * Defines a closed set of six profile item variants: user info, user asset, promotion image, one
 * function item, and asset and social lists of TabBean config tags.
 */
package live.kotlin.code.entity

import com.live.fox.data.entity.xusdt.TabBean

sealed class ProfileModel {

    data class DisplayFunction(
        val itemFunc: TabBean.SystemConfigTagListBean
    ) : ProfileModel()

    /**
     * Defaults to an empty list, so the variant can be built without tags.
     */
    data class ManagerAsset(
        val list: List<TabBean.SystemConfigTagListBean> = arrayListOf()
    ) : ProfileModel()

    data class SocialContact(
        val list: List<TabBean.SystemConfigTagListBean> = arrayListOf()
    ) : ProfileModel()

    /**
     * Avatar, name and the badge flag are var and can be changed in place, while id stays fixed.
     */
    data class UserInfo(
        var avatar: String,
        var name: String,
        val id: String,
        var isShowBadge: Boolean = false
    ) : ProfileModel()

    /**
     * Balance and both show flags are var, so they can be changed after the object is created.
     */
    data class UserAsset(
        val balanceName: String,
        var balance: String,
        val recovery: String,
        var isShowBalance: Boolean,
        var isShowRecovery: Boolean
    ) : ProfileModel()

    data class Promoting(
        val imageUrl: String
    ) : ProfileModel()

}

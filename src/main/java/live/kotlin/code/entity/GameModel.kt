/*
 * Models the game centre as a tree for an expandable list adapter. GameDetailList is a group node
 * that carries its own expand flag and a childNode list, which defaults to a new empty list.
 * GameCenterDetail is a leaf game entry whose childNode is always empty. It is Parcelable by hand:
 * writeToParcel and Creator must use the same field order and types. ListenInfo is a plain holder
 * nested here but not a GameModel node.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

sealed class GameModel : BaseExpandNode() {

    /** Answer of center/game/gamePlatforms: the game centre's menu entries. */
    class ListenInfo {
        /** One menu entry; label 4 = the popular menu, label 1 = a regular platform menu. */
        class WebResultVosBean {
            var title: String? = null
            var label: Int = 0
            var remark: String? = null
            var type: Int? = null
            var sort: Int = 0
        }
    }


    /**
     * The tree adapter walks childNode. The list of GameCenterDetail entries is a separate
     * nullable field, and this class does not keep the two in sync.
     */
    data class GameDetailList(
        val number: String,
        val name: String,
        var isExpand: Boolean,
        val categoryId: String?,
        val needCollection: String?,
        var list: MutableList<GameModel.GameCenterDetail>?,
        override val childNode: MutableList<BaseNode>? = mutableListOf()
        ) : GameModel()

    //分类与分类下游戏
    data class GameCenterDetail(
        val id: String = "0",
        val parentId: Int = 0,
        val level: Int = 0,
        val status: Int = 0,
        val icon: String = "",
        var gameId: String = "",
        val type: Int = 0,
        var name: String = "",
        var detail: String = "",
        var categoryId: String = "0",
        var needCollection: String = "",
        var isCollection: Boolean = false,
    ) : GameModel(), Parcelable {
        /**
         * Reads fields back in exactly the order writeToParcel writes them; any mismatch shifts
         * every later value. The non-null String fields are never written as null, so the !! reads
         * hold for data written by this class.
         */
        class Creator : Parcelable.Creator<GameCenterDetail> {
            override fun createFromParcel(parcel: Parcel): GameCenterDetail {
                return GameCenterDetail(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )
            }

            /**
             * Returns an array of the given size with every slot null, for the platform to fill.
             */
            override fun newArray(size: Int): Array<GameCenterDetail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GameCenterDetail> = Creator()
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(parentId)
            out.writeInt(level)
            out.writeInt(status)
            out.writeString(icon)
            out.writeString(gameId)
            out.writeInt(type)
            out.writeString(name)
            out.writeString(detail)
            out.writeString(categoryId)
            out.writeString(needCollection)
            // Stores the boolean as an int; for example, true is written as 1, and Creator reads 1
            // != 0 back as true.
            out.writeInt(if (isCollection) {
                1
            } else 0)
        }


        // A game entry has no children; a fresh list is returned on each access
        override val childNode: MutableList<BaseNode>?
            get() = ArrayList()
    }
}

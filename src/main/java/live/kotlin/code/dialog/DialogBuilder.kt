/*
 * Holds the settings for a common dialog: texts, size, padding, gravity and button callbacks. It
 * can be built from explicit values, from defaults or from a Params object. It is Parcelable, but
 * only the plain fields cross the parcel; callbacks, icons and views in ButtonState stay behind.
 */
package live.kotlin.code.dialog

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import app.ui.AppContextHolder
import com.live.bw.R
import live.kotlin.code.dialog.CommonDialog.ViewClickListener

class DialogBuilder : Parcelable {
    /**
     * Views, drawables and click listeners go here and are never written to the parcel, so a
     * recreated builder has an empty ButtonState.
     */
    val callbacks = ButtonState()
    var title             //主标题的内容
            : String? = null
    var message: String? = null
    var cancelable = true

    /**
     * 左侧按钮的文字
     */
    var leftButtonText: String
        private set

    /**
     * 右侧按钮的文字
     */
    var rightButtonText: String
        private set

    /**
     * 弹框的宽度
     */
    var width: Int

    /**
     * 弹框的高度
     */
    var height: Int

    /**
     * 弹框的内边距
     */
    var padding: Int
        private set
    var gravity: Int
        private set
    var subtitle //标题的内容
            : String? = null
        private set

    constructor(
        title: String?,
        message: String?,
        cancelable: Boolean,
        leftButtonText: String,
        rightButtonText: String,
        width: Int,
        height: Int,
        padding: Int,
        gravity: Int,
        subtitle: String?
    ) {
        this.title = title
        this.message = message
        this.cancelable = cancelable
        this.leftButtonText = leftButtonText
        this.rightButtonText = rightButtonText
        this.width = width
        this.height = height
        this.padding = padding
        this.gravity = gravity
        this.subtitle = subtitle
    }

    /**
     * Reads the default button labels from the application context; without a context both labels
     * become empty strings.
     */
    constructor() : this(
        null,
        null,
        true,
        AppContextHolder.getAppContext()?.getString(R.string.cancel) ?: "",
        AppContextHolder.getAppContext()?.getString(R.string.basedialog_ok) ?: "",
        0,
        0,
        0,
        Gravity.CENTER,
        null
    )

    /**
     * Starts from the defaults, then takes the texts, gravity and three callbacks from Params,
     * with size and padding set to zero.
     */
    constructor(param: Params) : this() {
        leftButtonText = param.leftText
        rightButtonText = param.rightText

        width = 0
        height = 0
        padding = 0
        gravity = param.gravity
        callbacks.leftButtonCallback = param.leftButtonCallback
        callbacks.rightButtonCallback = param.rightButtonCallback
        callbacks.customBankSelectCallBack = param.customBankSelectCallBack
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ten values in a fixed order that createFromParcel must read back in the same order
     * and with the same types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {


        dest.writeString(title)
        dest.writeString(message)
        // Stores the boolean as 1 or 0; reading treats any non-zero value as true.
        dest.writeInt((if (cancelable) 1 else 0))
        dest.writeString(leftButtonText)
        dest.writeString(rightButtonText)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(padding)
        dest.writeInt(gravity)
        // Writes subtitle last; it has no public setter, so outside this class only the primary
        // constructor or parceling can set it.
        dest.writeString(subtitle)
    }

    /**
     * 按钮的信息
     */
    class ButtonState {
        /**
         * 左侧按钮的回调
         */
        var leftButtonCallback: ViewClickListener? = null
        /**
         * 右侧按钮的回调
         */
        var rightButtonCallback: ViewClickListener? = null
        /**
         * Also filled from Params by the Params constructor.
         */
        var customBankSelectCallBack: ViewClickListener? = null

        var icon      // 图标
                : Drawable? = null
        var leftIcon //左侧按钮图标
                : Drawable? = null
        var rightIcon //右侧按钮图标
                : Drawable? = null

        var contentView: View? = null
        var customView: View? = null
    }

    /**
     * 页面上的参数类
     */
    class Params {
        var leftButtonCallback: ViewClickListener? = null
        var rightButtonCallback: ViewClickListener? = null
        var customButtonCallback: ViewClickListener? = null
        var customBankSelectCallBack: ViewClickListener? = null

        /**
         * Resolved once per Params instance from the application context, falling back to an empty
         * string.
         */
        val leftText: String = AppContextHolder.getAppContext()?.getString(R.string.cancel) ?: ""
        val rightText: String = AppContextHolder.getAppContext()?.getString(R.string.basedialog_ok) ?: ""
        val gravity: Int = Gravity.CENTER
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogBuilder> = object : Parcelable.Creator<DialogBuilder> {

            // The two button texts are written from non-null fields, so the !! reads hold for
            // parcels written by writeToParcel.
            override fun createFromParcel(source: Parcel): DialogBuilder {
                return DialogBuilder(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),

                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<DialogBuilder?> {
                return arrayOfNulls(size)
            }
        }
    }
}

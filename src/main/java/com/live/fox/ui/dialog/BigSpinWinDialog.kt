/*
 * Shows the prizes won on the big spin in a queued full-screen dialog that any tap closes. The
 * prizes are written into the fragment arguments and read back on each access. onCreateView binds
 * the containers and fills either one row, when there is exactly one prize, or three stacked rows
 * otherwise. Each item view comes from addGiftItem. onResume then stretches the window to full
 * screen and dims behind it at 0.8.
 */
package com.live.fox.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.live.fox.R
import com.live.fox.common.QueueDialogFragment
import com.live.fox.utils.ImageLoader
import live.kotlin.code.entity.BigSpinPrizeEntity
import me.jessyan.autosize.internal.CancelAdapt

class BigSpinWinDialog(): QueueDialogFragment() ,CancelAdapt{

    // The prizes are kept in the arguments, so a recreated dialog lists them too.
    constructor(prizes: MutableList<BigSpinPrizeEntity>) : this() {
        // Copying into an ArrayList gives putSerializable a Serializable value, and later changes
        // to the caller's list do not reach the dialog.
        arguments = Bundle().apply { putSerializable("prizes", ArrayList(prizes)) }
    }

    /**
     * The getter reads the arguments on every access. If they are missing or hold another type, it
     * returns an empty list, which takes the multi-row branch with no items.
     */
    @Suppress("UNCHECKED_CAST")
    private val prizes: MutableList<BigSpinPrizeEntity>
        get() = arguments?.getSerializable("prizes") as? MutableList<BigSpinPrizeEntity> ?: mutableListOf()

    /**
     * These are assigned in onCreateView, so touching them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llGiftContainer:LinearLayout
    lateinit var llGiftContainer1:LinearLayout
    lateinit var llGiftContainer2:LinearLayout
    lateinit var llGiftContainer3:LinearLayout
    lateinit var llGiftContainerRoot:LinearLayout


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val it = super.onCreateDialog(savedInstanceState)
        it.setCanceledOnTouchOutside(true)
        return it
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_big_spin_win, container, false)
        llGiftContainer = root.findViewById(R.id.llGiftContainer)
        llGiftContainer1 = root.findViewById(R.id.llGiftContainer1)
        llGiftContainer2 = root.findViewById(R.id.llGiftContainer2)
        llGiftContainer3 = root.findViewById(R.id.llGiftContainer3)
        llGiftContainerRoot = root.findViewById(R.id.llGiftContainerRoot)
        // Exactly one prize uses the single container and hides the row root; zero or several
        // prizes use the three rows.
        if(prizes.size == 1){
            llGiftContainerRoot.visibility = View.GONE
            llGiftContainer.visibility = View.VISIBLE
            llGiftContainer.removeAllViews()
            repeat(prizes.size) { index ->
                addGiftItem(llGiftContainer, prizes[index])
            }
        }else{
            llGiftContainerRoot.visibility = View.VISIBLE
            llGiftContainer.visibility = View.GONE
            llGiftContainer1.removeAllViews()
            llGiftContainer2.removeAllViews()
            llGiftContainer3.removeAllViews()
            // Indices 0 to 3 go to row one, 4 to 7 to row two, and all the rest to row three; for
            // example, 10 prizes split 4, 4, 2.
            repeat(prizes.size) { index ->
                when (index) {
                    in 0..3 -> {
                        addGiftItem(llGiftContainer1, prizes[index])
                    }
                    in 4..7 -> {
                        addGiftItem(llGiftContainer2, prizes[index])
                    }
                    else -> {
                        addGiftItem(llGiftContainer3, prizes[index])
                    }
                }
            }
        }
        // A tap anywhere on the content dismisses; dismissAllowingStateLoss does not throw if the
        // state is already saved.
        root.setOnClickListener {
          dismissAllowingStateLoss()
        }
        return root
    }
    override fun onResume() {
        super.onResume()
        // Window sizing is done here because the dialog window exists by onResume; the !! throws
        // if the fragment has no dialog.
        dialog!!.window!!.let { window->
            window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setDimAmount(0.8f)
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation)
                // Writing the attributes back is what applies the new width and height.
                window.attributes = this
            }
        }
    }

    fun addGiftItem(container:LinearLayout ,item: BigSpinPrizeEntity) {
        // With a null parent, the layout_ attributes of the item root are dropped, and the
        // container's default layout params apply.
        val view = LayoutInflater.from(context).inflate(R.layout.item_big_spin_gift, null)
        val giftName = view.findViewById<TextView>(R.id.tvGiftName)
        val thumbnail = view.findViewById<ImageView>(R.id.ivGift)

        ImageLoader.loadImage(context, item.prizeIcon, thumbnail)

        giftName.text = item.viewContent
        // A winCount of 3 shows as "X3".
        view.findViewById<TextView>(R.id.tvCount).text = "X"+item.winCount
        container.addView(view)

    }
}

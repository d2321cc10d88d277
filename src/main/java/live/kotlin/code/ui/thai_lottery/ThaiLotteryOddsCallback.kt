/*
 * Receives the odds list for the Thai lottery screen and sorts each entry by playType and method
 * into the activity's four hot lists and its single odds fields. It also sets the labels and notes
 * count on each entry. It then hands those lists to the four tab fragments at fixed positions in
 * activity.fragments, and each fragment fills its adapter only while its counter is still zero.
 * Entries are changed in place, so the same objects are shared by the activity lists, the
 * fragments and the links set on the HS-HMYZ and HS-FX entries. It ends by calling refreshOdds on
 * the activity.
 */
package live.kotlin.code.ui.thai_lottery

import com.live.bw.R
import com.live.fox.common.JsonCallback

import live.kotlin.code.entity.ThaiLotteryOdds

/**
 * Bound to one ThaiLotteryActivity: every label comes from its resources, and every result is
 * written into its fields and fragments.
 */
class ThaiLotteryOddsCallback(val activity: ThaiLotteryActivity) : JsonCallback<List<ThaiLotteryOdds>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<ThaiLotteryOdds>?) {
        // 请求失败且没有数据时才显示错误
        val list = data
        val tab = activity
        // A non-zero code with a non-empty list still processes the list. A zero code with null or
        // empty data still switches to the first tab and runs the fragment updates with whatever
        // the hot lists already hold.
        if (code != 0 && list.isNullOrEmpty()) {
            tab.showToastTip(false, msg)
        } else {
            tab.switchFragment(tab.fragments[0], true)
            // 接收到的赔率列表,分类储存
            var dList = tab.hotListD
            var cList = tab.hotListC
            var bList = tab.hotListB
            var aList: MutableList<ThaiLotteryOdds?> = tab.hotListA
            list?.forEach { item ->
                when (item.playType) {
                    "EWHS" -> {
                        // 后三或添加注单是的tab name
                        item.notes = 1
                        item.showType = ""
                        item.showTypeName = tab.getString(R.string.thai_extra_after_three)
                        // Only HS-SXYZ is stored, and other EWHS methods get labels but reach no
                        // list; betType 0 goes to bList, betType 1 to secondOdds and any other
                        // betType to neither.
                        if (item.method == "HS-SXYZ") {
                            item.showRule = tab.getString(R.string.thai_same_order)
                        }
                        if (item.method == "HS-SXYZ") {
                            if (item.betType == 0) {
                                bList.add(item)
                            }
                            if (item.betType == 1)
                                tab.secondOdds = item
                        }
                    }

                    "EWHE" -> {
                        // 后二或添加注单是的tab name
                        item.notes = 1
                        item.showType = ""
                        // betType 0 joins cList and later AfterTwoFragment.extraOdds; betType 1
                        // becomes fourthOdds, which AfterTwoFragment uses for hot numbers in
                        // special mode.
                        if (item.method == "HE-SXYZ") {
                            item.showRule = tab.getString(R.string.thai_same_order)
                            item.showTypeName = tab.getString(R.string.thai_extra_after_two)
                            if (item.betType == 0) {
                                cList.add(item)
                            }
                            if (item.betType == 1)
                                tab.fourthOdds = item
                        }
                        if (item.method == "HY") {
                            // 后二一中一的tab name
                            item.showRule = ""
                            item.showTypeName = tab.getString(R.string.thai_first_after_two_one)
                            dList.add(item)
                        }
                    }

                    "TJ" -> {
                        // Set before the method switch; the HE-SXYZ and HY branches blank it
                        // again.
                        item.showType = tab.getString(R.string.thai_first_prize)
                        when (item.method) {
                            "HS-SXYZ" -> {
                                // 后三的tab name,转存到变量中
                                item.notes = 1
                                item.showRule = tab.getString(R.string.thai_same_order)
                                item.showTypeName = tab.getString(R.string.thai_after_three)
                                bList.add(item)
                                // Unlike the EWHS case, every TJ HS-SXYZ goes to bList whatever
                                // its betType, and the last one seen becomes firstOdds.
                                tab.firstOdds = item
                            }

                            "HE-SXYZ" -> {
                                // 前二组选的tab name
                                item.notes = 1
                                item.showType = ""
                                item.showTypeName = tab.getString(R.string.thai_first_after_two)
                                item.showRule = tab.getString(R.string.thai_same_order)
                                if (item.betType == 0) {
                                    cList.add(item)
                                }
                                // thirdOdds is set for every betType, so it holds the last TJ
                                // HE-SXYZ seen; AfterTwoFragment uses it for hot numbers outside
                                // special mode.
                                tab.thirdOdds = item
                            }

                            "HMXT" -> {
                                item.notes = 1
                                item.showTypeName = ""
                                item.showRule = tab.getString(R.string.thai_no_order_required)
                                aList.add(item)
                            }

                            "HY" -> {
                                // 后一一中一的tab name
                                item.notes = 1
                                item.showType = ""
                                item.showRule = ""
                                item.showTypeName = tab.getString(R.string.thai_first_after_one)
                                dList.add(item)
                            }

                            "SXYZ" -> {
                                item.notes = 1
                                item.showTypeName = ""
                                item.showRule = tab.getString(R.string.thai_same_order)
                                aList.add(item)
                            }

                            "HS-HMXT" -> {
                                item.notes = 1
                                item.showRule = tab.getString(R.string.thai_no_order_required)
                                item.showTypeName = tab.getString(R.string.thai_after_three)
                                bList.add(item)
                            }

                            "HS-HMYZ" -> {
                                // 特殊处理,查不定位时将三顺两码的赔率拿来做对比
                                item.notes = 2
                                item.showTypeName = tab.getString(R.string.thai_after_three)
                                item.showRule = tab.getString(R.string.thai_first_after_three_not_seam)
                                bList.add(item)
                            }

                            "HS-FX" -> {
                                // 后三混合组选的tab名称,特殊处理
                                item.notes = 6
                                item.showTypeName = tab.getString(R.string.thai_after_three)
                                item.showRule = tab.getString(R.string.thai_first_after_three_check)
                                bList.add(item)
                            }
                        }
                        // Runs after each TJ entry, so a link that found nothing earlier is filled
                        // in once the matching entry has arrived. firstOrNull takes the earliest
                        // match in bList, which can also hold EWHS HS-SXYZ entries added before
                        // it.
                        val twoCodeSeam: ThaiLotteryOdds? =
                            bList.firstOrNull { it.method == "HS-HMYZ" }
                        if (twoCodeSeam != null) {
                            // 查不定位时比较的内容
                            val threeCodeSeam = bList.firstOrNull { it.method == "HS-SXYZ" }
                            val threeCodeUnSeam = bList.firstOrNull { it.method == "HS-HMXT" }
                            twoCodeSeam.hmxtOdds = threeCodeUnSeam
                            twoCodeSeam.shyzOdds = threeCodeSeam
                        }
                        // Same pattern as above: the mixed-group entry is re-linked after each TJ
                        // entry to the earliest HS-HMXT in bList.
                        val threeCodeFx = bList.firstOrNull { it.method == "HS-FX" }
                        threeCodeFx?.apply {
                            hmxtOdds = bList.firstOrNull { it.method == "HS-HMXT" }
                        }
                    }
                }
            }
            (tab.fragments[0] as FirstPrizeFragment).apply {
                // pageIndex works as a first-load flag. Later responses only increment it and
                // never refill the adapter. The entry at selectedIndex, if aList holds one, is
                // marked selected.
                if (pageIndex == 0) {
                    aList.getOrNull(selectedIndex)?.isSelect = true
                    val size: Int = aList.size
                    // A single entry is grayed; with two or more entries, none is.
                    if (size == 1) aList[0]!!.isGray = true
                    adapter.setData(aList)
                    // The cast relies on aList holding only the non-null entries added above.
                    oddsList.addAll(aList as List<ThaiLotteryOdds>)
                }
                pageIndex += 1
            }
            (tab.fragments[1] as AfterThreeFragment).apply {
                // lastIndex serves as the first-load flag. It only increments inside this branch,
                // so after the first fill it stays at 1.
                if (lastIndex == 0) {
                    allOdds.addAll(bList)
                    var dataList = normalOdds
                    // index is the position in bList, which mixes TJ and EWHS entries, so
                    // selectedIndex counts both. Example: with bList = [EWHS HS-SXYZ, TJ HS-SXYZ],
                    // a selectedIndex of 1 marks the TJ entry.
                    bList.forEachIndexed { index, item ->
                        if (item.betType == 0) {
                            if (item.playType == "TJ") {
                                if (index == selectedIndex)
                                    bList[index].isSelect = true
                                dataList.add(item)
                            }
                        }
                        if (item.betType == 0) {
                            if (item.playType == "EWHS") {
                                specialOdds.add(item)
                            }
                        }
                    }
                    oddsAdapter.setData(dataList)
                    lastIndex += 1
                }
            }
            (tab.fragments[2] as AfterTwoFragment).apply {
                // On the first response only, all cList entries are grayed; TJ ones become the
                // shown normal list and EWHE ones are kept as extraOdds for special mode.
                if (loadCount == 0) {
                    allOdds.addAll(cList)
                    var normalOdds = firstPrizeOdds
                    allOdds.forEach { item ->
                        item.isGray = true
                        if (item.playType == "TJ") normalOdds.add(item)
                        if (item.playType == "EWHE") extraOdds.add(item)
                    }
                    adapter.setData(normalOdds)
                }
                loadCount += 1
            }
            (tab.fragments[3] as AfterOneFragment).apply {
                // selectedIndex acts as the first-load counter. dList is grayed and split into TJ
                // (normalOdds, shown) and EWHE (specialOdds), and later responses only increment
                // the counter.
                if (selectedIndex == 0) {
                    allOdds.addAll(dList)
                    var normalOdds = this.normalOdds
                    allOdds.forEach { item ->
                        item.isGray = true
                        if (item.playType == "TJ") {
                            normalOdds.add(item)
                        }
                        if (item.playType == "EWHE") {
                            specialOdds.add(item)
                        }
                    }
                    oddsAdapter.setData(normalOdds)
                }
                selectedIndex += 1
            }
            // Called after all four tabs have taken their data.
            tab.refreshOdds()
        }
    }
}

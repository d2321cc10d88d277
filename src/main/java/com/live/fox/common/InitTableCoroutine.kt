/*
 * Extension on CommonMain that walks CommonApp.tabInfos in order and does two things per entry.
 * Among the first four entries, those with a known code are collected into tabList. The first four
 * entries also fill tabButton1 to tabButton4 with their display name and an icon from loadTabIcon.
 * tabList is appended to and never cleared here.
 */
package com.live.fox.common

import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.utils.LogUtils2
import util.AppUtils

suspend fun CommonMain.initTable() {
    // 24dp converted to pixels for this context, used as both the width and the height of every
    // tab icon.
    val viewSize = AppUtils.dpToPx(this@initTable, 24F)

    for ((i, tabBean) in CommonApp.tabInfos.withIndex()) {
        LogUtils2.logDebug(UrlBuilder.build("Tabinfo sort： ", i, "  ", tabBean.tagName))

        // Only indexes 0 to 3 can enter tabList; later entries are only logged, and unmatched
        // codes are skipped silently.
        if (i < 4) {
            when (tabBean.code) {
                "home" -> {
                    // Home goes to the front whatever its position. For example, with tabList
                    // empty, tabInfos order game, home, live gives tabList home, game, live.
                    tabList.add(0, tabBean)
                    CommonApp.activityRef
                }

                "game" -> {
                    tabList.add(tabBean)
                    // Stores the tabInfos index, which matches the button chosen below but can
                    // differ from the position in tabList once home has moved to the front.
                    CommonApp.gameTabIndex = i
                }

                "live" -> {
                    tabList.add(tabBean)
                }

                "my" -> {
                    tabList.add(tabBean)
                    CommonApp.mineTabIndex = i
                }

                "activity" -> {
                    tabList.add(tabBean)
                }
            }
        }

        // Buttons follow tabInfos order, not tabList order, so a home entry at index 1 still lands
        // on tabButton2.
        when (i) {
            0 -> {
                val drawable = loadTabIcon(tabBean)
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first; a null icon leaves the button showing text only.
                drawable?.setBounds(0, 0, viewSize, viewSize)

                // A button is enabled only when an entry exists for its index, and the !! throws
                // if that button view is null.
                tabButton1!!.apply {
                    isEnabled = true
                    text = tabBean.tagNameShow
                    setCompoundDrawables(null, drawable, null, null)
                }
            }
            1 -> {
                val drawable = loadTabIcon(tabBean)
                drawable?.setBounds(0, 0, viewSize, viewSize)

                tabButton2!!.apply {
                    isEnabled = true
                    text = tabBean.tagNameShow
                    setCompoundDrawables(null, drawable, null, null)
                }
            }
            2 -> {
                val drawable = loadTabIcon(tabBean)
                drawable?.setBounds(0, 0, viewSize, viewSize)

                tabButton3!!.apply {
                    isEnabled = true
                    text = tabBean.tagNameShow
                    setCompoundDrawables(null, drawable, null, null)
                }
            }
            3 -> {
                val drawable = loadTabIcon(tabBean)
                drawable?.setBounds(0, 0, viewSize, viewSize)

                tabButton4!!.apply {
                    isEnabled = true
                    text = tabBean.tagNameShow
                    setCompoundDrawables(null, drawable, null, null)
                }
            }
        }
    }
}

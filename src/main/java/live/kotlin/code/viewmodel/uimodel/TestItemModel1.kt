/*
 * Plain list item holding two optional text values.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel

class TestItemModel1 : BaseItemModel() {
    var txt: String? = null
    var txt2: String? = null
}

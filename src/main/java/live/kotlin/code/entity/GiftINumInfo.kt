/*
 * Holds a numTitle and numStr text pair, both starting empty.
 */
package live.kotlin.code.entity

class GiftINumInfo{
  var numTitle = ""
  var numStr = ""
}

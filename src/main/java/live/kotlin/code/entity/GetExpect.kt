/*
 * Holds an expect value with lottery type, show type and start and end down times.
 */
package live.kotlin.code.entity

data class GetExpect(
  val endDownTime: Int,
  val expect: Int,
  val lotteryType: String,
  val showType: Int,
  val startDownTime: Int
)

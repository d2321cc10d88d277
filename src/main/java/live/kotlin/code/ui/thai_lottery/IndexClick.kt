package live.kotlin.code.ui.thai_lottery

/** Click on a list position, usable where an `(Int) -> Unit` is expected. */
interface IndexClick : (Int) -> Unit {

    fun onClick(pos: Int)

    /**
     * Calling it as a function forwards the position to onClick.
     */
    override fun invoke(pos: Int) = onClick(pos)
}

package app.ui

interface PagerCallback {
    fun onShow()
    fun onHide()

    /** The left button of an action row ([ActionRowContent]), under the name the row calls. */
    fun onLeftClick() = onShow()

    /** The right button of an action row. */
    fun onRightClick() = onHide()
}

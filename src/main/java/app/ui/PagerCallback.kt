package app.ui

interface PagerCallback {
    fun onShow()
    fun onHide()
}

package app.pass.menu

/** The pass screen as its back button sees it. */
interface CopyableScreen {
    fun onBack()
}

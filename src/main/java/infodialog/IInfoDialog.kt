package infodialog

interface IInfoDialog {
    fun showChart()
    fun getDialogConfig(): InfoDialogConfig
}

package app.dialogs

/** Base of the view models behind the pages of a dialog wizard. */
abstract class AbstractDialogViewModel : DialogComposeView()

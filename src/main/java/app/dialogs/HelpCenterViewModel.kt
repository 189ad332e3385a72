package app.dialogs

/** The base of the view models of screens that offer help or support (refund, payment, Plus, rating). */
open class HelpCenterViewModel : DialogComposeView()

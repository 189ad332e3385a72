package app.dialogs

/** What a screen host calls once its views are ready. */
typealias Presenter = DialogComposeView

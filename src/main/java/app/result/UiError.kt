package app.result

/** An error whose message is meant to be shown to the user as it is. */
abstract class UiError : Exception()

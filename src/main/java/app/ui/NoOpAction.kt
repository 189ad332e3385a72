package app.ui

/**
 * Shared empty callback for places that need a non-null action that does nothing.
 */
public object NoOpAction : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}

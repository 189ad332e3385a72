/*
 * Callback that does nothing, used as the default onSuccess.
 */
package app.repository2

internal object UnitCallbackNoop : () -> Unit {

    override operator fun invoke() = Unit

}

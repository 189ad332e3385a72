/*
 * Callback that forwards each call to the receiver's onFabClick.
 */
package app.authmethods

internal class FabClickReference(
                                         val receiver: AuthMethodListener,
):()->Unit{
   override operator fun invoke(){receiver.onFabClick()}
}

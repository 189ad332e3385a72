/*
 * Adds to the auth screen callbacks one callback fired with the changed input key.
 */
package app.auth.screen

interface AuthInputListener : AuthListener {

    fun onInputChanged(key: String)

}

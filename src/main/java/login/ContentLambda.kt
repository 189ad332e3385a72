/*
 * Composable callable that renders LoginHeader with the given top padding and the stored listener.
 */
package login

import androidx.compose.runtime.Composable
import app.login.LoginHeader

class ContentLambda(private val host: LoginActionListener) {
    @Composable
    operator fun invoke(topPadding: Int) {
        LoginHeader(topPadding, host)
    }
}

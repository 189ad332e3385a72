package app.usecases

import app.result.ImageFormat
import kotlinx.coroutines.flow.FlowCollector

/**
 * [registerUcInvoke] as the flow block that UserRegisterCoroutine hands to flow { }: creates the
 * account (username, e-mail, password, country), signs it in and emits the signed-in user's
 * response; a failure of either call is thrown to the collector.
 */
class RegisterUcInvoke(
    private val provider: RepositoryPreferencesPair,
    private val username: String,
    private val email: String,
    private val password: String,
    private val countryId: Long,
    private val format: ImageFormat,
) : suspend (FlowCollector<RegisterUCResponse>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<RegisterUCResponse>) {
        var result: Any? = null
        // The session service's register call takes the e-mail, the password, the username and the country.
        FlowCollector<Any?> { result = it }.registerUcInvoke(provider, email, password, username, countryId, format)
        collector.emit((result as Result<RegisterUCResponse>).getOrThrow())
    }
}

/** [registerErrorHandler] as the catch block of the registration flow: rethrows the mapped error. */
class RegisterErrorHandler(private val arity: Int) : suspend (FlowCollector<RegisterUCResponse>, Throwable) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<RegisterUCResponse>, t: Throwable) =
        (collector as FlowCollector<Any?>).registerErrorHandler(t)
}

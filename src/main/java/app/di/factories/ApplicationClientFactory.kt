package app.di.factories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import app.core2.AppGlobals
import smartlock.SmartLockClient

/**
 * Builds SmartLockClient directly instead of from the scope; it uses the application context.
 */
object ApplicationClientFactory : Function2<Scope, ParametersHolder, SmartLockClient> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SmartLockClient {
        // The options force the save dialog on.
        return Credentials.getClient(
            AppGlobals.getApplication(),
            CredentialsOptions.Builder().forceEnableSaveDialog().build()
        )
    }
}

package app.koin2

import android.app.Application
import app.core2.BuildType
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal class AndroidKoinSetup(private val application: Application) : (KoinApplication) -> Unit {

    /**
     * Fixed at RELEASE, so the DEBUG branch below never runs and the logger is never replaced
     * here.
     */
    private val buildType = BuildType.RELEASE

    override fun invoke(koinApplication: KoinApplication) {
        // The Android context module is loaded before the logger switch, so any loading messages
        // use the existing logger.
        koinApplication.androidContext(application)
        when(buildType) {
            BuildType.DEBUG -> koinApplication.androidLogger(Level.INFO)
            else -> Unit
        }
    }
}

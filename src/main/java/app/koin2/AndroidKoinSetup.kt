package app.koin2

import android.app.Application
import app.core2.BuildType
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

internal class AndroidKoinSetup(private val application: Application) : (KoinApplication) -> Unit {

    /**
     * Fixed at RELEASE, so the DEBUG branch below never runs and the logger is never replaced
     * here.
     */
    private val buildType = BuildType.RELEASE

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.koin.apply {
            if (logger.isAt(Level.INFO)) {
                logger.d(Level.INFO, "[init] declare Android Context")
            }
            // Modules are loaded before the logger switch, so any loading messages use the
            // existing logger.
            loadModules(listOf(module(moduleDeclaration = e50.b_2(application))))
            when(buildType) {
                BuildType.DEBUG -> logger = AndroidLogger(Level.INFO)
                else -> Unit
            }
        }
    }
}

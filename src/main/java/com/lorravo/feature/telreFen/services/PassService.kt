/*
 * Service that loads modules and then feeds the user's pass into the update handler. It does this
 * once at start when the session holds a Pass, and again on each sync event. Both flows run on the
 * IO dispatcher in a scope tied to the service context.
 */
package com.lorravo.feature.telreFen.services

import app.jobservice.CoroutineService
import app.koin.AppModules
import app.usecases.collectIn
import app.dialogs.UserUpdateHandler
import app.util.helpers.collectForViewModelWithPrefix
import events.SyncEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.Pass
import org.koin.android.ext.android.inject
import app.usecases.GetUserPassUC as PassRepository
import app.usecases.GetUserPassUC as PassSyncRepository
import app.session.UserSession

class PassService : CoroutineService() {

    /**
     * Both fields are of the same use-case type under two alias names.
     */
    private val primaryRepository: PassRepository by inject()
    private val secondaryRepository: PassSyncRepository by inject()

    override fun startWork() {
        AppModules.loadModules()
        // With no current session, or a pass that is not a Pass, the first fetch is skipped.
        // Errors in that fetch are swallowed by its empty catch.
        val currentSession = UserSession.current()
        (currentSession?.pass as? Pass)?.let { pass ->
            primaryRepository.getPass()
                .onEach { UserUpdateHandler.instance(it) }
                .catch { }
                .launchIn(CoroutineScope(Dispatchers.IO + serviceContext))
        }
        collectForViewModelWithPrefix(SyncEvent::class, "") {
            secondaryRepository.getPass()
                .collectIn(CoroutineScope(Dispatchers.IO + serviceContext), {}, UserUpdateHandler.instance)
        }
    }
}

package com.lorravo.feature.telreFen.services

import base.BaseService
import data.collectIn
import app.util.helpers.collectForViewModelWithPrefix
import events.SyncEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.Pass
import org.koin.android.ext.android.inject
import passes.PassRepository
import passes.PassSyncRepository
import app.session.UserSession

class PassService : BaseService() {

    private val primaryRepository: PassRepository by inject()
    private val secondaryRepository: PassSyncRepository by inject()

    /**
     * Fetches the pass only when the current session's subscription is a Pass; results and errors
     * are both dropped.
     */
    override fun startWork() {
        val currentSession = UserSession.current()
        (currentSession?.subscription as? Pass)?.let { pass ->
            primaryRepository.getPass(pass.id)
                .onEach { }
                .catch { }
                .launchIn(CoroutineScope(Dispatchers.IO + serviceContext))
        }
        // Every SyncEvent starts a new sync on the IO dispatcher tied to serviceContext, and both
        // callbacks of collectIn are empty.
        collectForViewModelWithPrefix(SyncEvent::class, "") {
            secondaryRepository.sync()
                .collectIn(CoroutineScope(Dispatchers.IO + serviceContext), {}, {})
        }
    }
}

/*
 * Background job that runs only when a user is signed in. It merges each emitted subscription list
 * into the session's user state, then switches to the feature refresh flow.
 */
package com.lorravo.core.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.lorravo.core.utils.jobs.BaseJob
import app.garrotia.RefreshFeaturesUC as FeatureService
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.koin.core.component.inject
import app.session.UserSession
import app.archive.ArchiveUseCase as SubscriptionRepository

class RefreshUserSubscriptionsAndFeaturesJob(
    context: Context,
    params: WorkerParameters,
) : BaseJob(context, params) {

    private val subscriptionRepository: SubscriptionRepository by inject()

    private val featureService: FeatureService by inject()

    override suspend fun jobAction(): Boolean {
        // With no current user the job returns true without calling either injected service.
        UserSession.currentUser() ?: return true
        // The result is true once any feature value arrives after a subscription emission, and
        // false if the combined flow completes empty. A null user state stays null.
        return subscriptionRepository()
            .onEach { subscriptions ->
                UserSession.userState.update { user ->
                    user?.copy(subscriptions = user.subscriptions.copy(subscriptions = subscriptions))
                }
            }
            .flatMapLatest { featureService.refreshFeaturesFlow() }
            .firstOrNull() != null
    }

    companion object
}

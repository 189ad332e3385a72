package com.lorravo.core.domain.jobs

import android.content.Context
import androidx.work.WorkerParameters
import com.veldedor.jobs.BaseJob
import features.FeatureService
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.koin.core.component.inject
import session.UserSession
import subscriptions.SubscriptionRepository

class RefreshUserSubscriptionsAndFeaturesJob(
    context: Context,
    params: WorkerParameters,
) : BaseJob(context, params) {

    private val subscriptionRepository: SubscriptionRepository by inject()

    private val featureService: FeatureService by inject()

    override suspend fun jobAction(): Boolean {
        // With no current user the job returns true and skips the refresh.
        UserSession.currentUser() ?: return true
        return subscriptionRepository.getSubscriptions()
            .onEach { subscriptions ->
                UserSession.userState.update { user ->
                    user?.copy(subscribedPlatforms = subscriptions.platforms)
                }
            }
            .flatMapLatest { featureService.availableFeatures }
            .firstOrNull() != null
    }

    companion object
}

/*
 * Runs as a worker that needs the network: it waits for the first session status, then sends the
 * user id, the stored subscribed flag and the session token to setPrivacy, and reports success
 * only for an ApiResult.Success. schedule tracks the analytics event, then cancels work tagged
 * with the job's name before it enqueues the new request.
 */
package com.lorravo.feature.home.domain.jobs

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.analytics.events.NewsletterEvent
import app.result.ApiResult
import app.usecases.ChargeStationApiBundle
import app.work.cancelWorkByTags
import app.work.enqueueWork
import com.lorravo.core.utils.jobs.BaseJob
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject

/** Sends the user's newsletter choice to the server; the latest choice replaces a pending one. */
class UpdateUserNewsletterJob(context: Context, params: WorkerParameters) : BaseJob(context, params) {

    private val apiBundle: ChargeStationApiBundle by inject()

    override fun requiresNetwork() = true

    override fun getMaxAttempts() = 3

    override suspend fun jobAction(): Boolean {
        val token = apiBundle.scope.observeStatus().first()
        // A request built without the input reads as unsubscribed, since the flag defaults to
        // false.
        return apiBundle.service.setPrivacy(token.userId, inputData.getBoolean("subscribed", false), token.token.value) is ApiResult.Success
    }

    companion object {
        fun schedule(subscribed: Boolean, source: NewsletterEvent.Source) {
            NewsletterEvent(source, subscribed).track()
            cancelWorkByTags("UpdateUserNewsletterJob")
            enqueueWork(
                OneTimeWorkRequest.Builder(UpdateUserNewsletterJob::class.java)
                    .setInputData(workDataOf("subscribed" to subscribed))
                    .addTag("UpdateUserNewsletterJob")
                    .build()
            )
        }
    }
}

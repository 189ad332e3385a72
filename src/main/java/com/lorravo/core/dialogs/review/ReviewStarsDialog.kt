/*
 * Shows a Compose dialog that cannot be dismissed and whose ReviewStars content reports back
 * through ReviewStarsListener callbacks. Both callbacks run inside dismissThen. Requesting a
 * review builds a ReviewInfo flow from the client taken off the service, and a ReviewFlowListener
 * is attached to the result.
 */
package com.lorravo.core.dialogs.review

import android.content.Context
import androidx.biometric.d0_2
import androidx.compose.runtime.Composable
import ao.j_2
import ao.m_2
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import compose.lazyContent
import dialog.ComposeDialog
import dialog.DialogState
import f.l_2
import reviewstars.ReviewFlowListener
import reviewstars.ReviewStars
import reviewstars.ReviewStarsListener
import xn.d_2
import xn.e_2
import xn.g_2

class ReviewStarsDialog : ComposeDialog(), ReviewStarsListener {

    override val dialogState: DialogState by lazy { DialogState() }

    override val composeContent: @Composable () -> Unit by lazyContent {
        ReviewStars(this@ReviewStarsDialog)
    }

    override val isDismissible: Boolean = false

    override fun requestInAppReview() = dismissThen {
        val context: Context = this@ReviewStarsDialog
        val reviewManager = d_2(g_2(context.applicationContext ?: context))
        val service = reviewManager.a
        val logger = g_2.c
        logger.k("requestInAppReview (%s)", service.b)
        val client = service.a
        // A null client skips the request and builds the flow from ReviewException(-1) instead, so
        // the listener below is attached in both branches.
        val reviewFlow: m_2<ReviewInfo> = if (client == null) {
            logger.i("Play Store app is either not installed or not the official version")
            l_2.K(ReviewException(-1))
        } else {
            val source = j_2<ReviewInfo>()
            client.b(e_2(service, source, source), source)
            source.a
        }
        reviewFlow.a(ReviewFlowListener(reviewManager, this@ReviewStarsDialog))
    }

    override fun onCancelled() = dismissThen {}

    override val backgroundColor: Long
        get() = d0_2.c(4294967295)
}

package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.Serializable

/**
 * A community feedback, decoded polymorphically: CheckinEntity ("CHECKIN") or ReportEntity ("REPORT").
 */
@Serializable
sealed class FeedbackEntity

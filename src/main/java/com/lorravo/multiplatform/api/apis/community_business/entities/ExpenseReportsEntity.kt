/*
 * Decodes a report list response whose entries sit under the items JSON key.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseReportsEntity(@SerialName("items") val reports: List<ExpenseReportEntity>)

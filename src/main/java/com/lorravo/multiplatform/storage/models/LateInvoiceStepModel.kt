/*
 * Serializable late-invoice steps, stored by constant name, so renaming a constant breaks saved
 * data.
 */
package com.lorravo.multiplatform.storage.models

import kotlinx.serialization.Serializable

@Serializable
enum class LateInvoiceStepModel {
    SEVEN_DAYS,
    THIRTEEN_DAYS,
    VIGINTI_DAYS,
    SD,
}

/*
 * Writes CONTRIBUTION2 under "code" and the pool id, or null, under "item", which ContributionJob
 * reads to show its dismiss-style notification.
 */
package com.lorravo.feature.pool.edit.domain.jobs

import androidx.work.Data
import com.lorravo.core.notifications.NotificationType
import app.model.ContributionModel
import app.work.putString

class DismissArgsBuilder(private val itemHolder: ContributionModel) : Function1<Data.Builder, Unit> {
    override fun invoke(withArgs: Data.Builder) {
        withArgs.putString("code", NotificationType.CONTRIBUTION2.name)
        withArgs.putString("item", itemHolder.poolId?.toString())
    }
}

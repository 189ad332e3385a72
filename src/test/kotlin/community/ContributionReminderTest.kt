/*
 * Saves one contribution, runs the notification job on it, and then sends the posted reminder's
 * delete action to AlarmReceiver by hand. The FilterStateStore from Koin is shared by the save,
 * the job's input and the final check. The actions can only be read once the job has posted its
 * notification, so the test polls for that first.
 */
package community

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import app.cache.FilterStateStore
import app.work.applyInputData
import app.work.enqueueWork
import com.lorravo.core.notifications.AlarmReceiver
import com.lorravo.feature.pool.edit.domain.jobs.ContributionJob
import com.lorravo.feature.pool.edit.domain.jobs.DeleteArgsBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A saved contribution's last reminder: the notification job posts it, and its delete action reaches AlarmReceiver, which drops the contribution. */
@RunWith(RobolectricTestRunner::class)
class ContributionReminderTest {

    @Test
    fun theReminderDeleteActionDropsTheSavedContribution() {
        SavedContributionsTest.saveGarePartDieu()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = GlobalContext.get().get<FilterStateStore>()
        // The job's arguments come from the one saved item, and single() throws if the save left
        // zero items or several.
        enqueueWork(OneTimeWorkRequestBuilder<ContributionJob>().apply { applyInputData(DeleteArgsBuilder(store.getItemsFlow().value.single())) }.build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Idles until a notification is posted, for at most 100 rounds of idle(), each about 2 s
        // of looper time.
        repeat(100) { if (notifications.allNotifications.isEmpty()) { idle() } }

        val actions = notifications.allNotifications.single().actions.map { shadowOf(it.actionIntent).savedIntent }
        assertEquals(listOf("CONTRIBUTION_DELETE", "CONTRIBUTIONRECOVER"), actions.map { it.action })
        val delete = actions.first()
        assertEquals(AlarmReceiver::class.java.name, delete.component?.className)
        // The receiver is called directly with the delete Intent because nothing here fires the
        // PendingIntent.
        AlarmReceiver().onReceive(app, delete)
        assertEquals(emptyList<Long?>(), store.getItemsFlow().value.map { it.poolId })
        // The receiver must also cancel the reminder, not only drop the item.
        assertEquals(0, notifications.allNotifications.size)
    }
}

/*
 * Reads a user id from the app's default SharedPreferences once per process and keeps it in memory
 * in userId. The volatile loaded flag lets later calls skip the write lock entirely once the read
 * has finished.
 */
package analytics.identity

import android.content.SharedPreferences
import android.preference.PreferenceManager
import sdk.Sdk
import java.util.concurrent.locks.ReentrantReadWriteLock

object UserIdStore {
    private val tag = UserIdStore::class.java.simpleName
    private val lock = ReentrantReadWriteLock()
    var userId: String? = null
    @Volatile
    var loaded = false
        private set

    fun loadUserId() {
        if (loaded) return
        lock.writeLock().lock()
        try {
            // Checked again under the lock so that threads that passed the first check together do
            // not read preferences twice; if getString throws, loaded stays false and the next
            // call retries.
            if (loaded) return
            val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(Sdk.getApplicationContext())

            userId = preferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            loaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }


}

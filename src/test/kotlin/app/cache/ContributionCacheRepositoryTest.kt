/*
 * Seeds the shared preferences with one contribution stored as JSON under the key for auth id 7.
 * It then loads it back through ContributionCacheRepository with a plain Moshi instance and the
 * same session.
 */
package app.cache

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core2.AppGlobals
import app.result.DateParser
import com.squareup.moshi.Moshi
import korlibs.time.DateTimeTz
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contributions store: a contribution saved with its owner id loads back with that id, not its owner type's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContributionCacheRepositoryTest {
    @Test
    fun aSavedContributionKeepsItsOwnerId() {
        // AppGlobals.prefs needs the application set first.
        AppGlobals.application = ApplicationProvider.getApplicationContext()
        // The stored date is written in DateParser's default format, the one the stored
        // contribution is expected to carry.
        val date = DateParser.defaultFormat().format(DateTimeTz.nowLocal())
        // commit writes synchronously, so the entry is in place before the repository reads it.
        AppGlobals.prefs.edit().putString("CONTRIBUTIONS_7", """[{"id":"77","name":"Gare Part-Dieu","latitude":45.76,"longitude":4.86,
            "street_name":"Rue du Dr Bouchut","postal_code":"69003","city":"Lyon","is_always_open":true,"isGreen":false,"schedules":[],"stations":[],
            "owner":{"type":"3","content":{"id":"42","android":{}}},"photos":[],
            "android":{"slug":"gare","access":{"id":"1","label_translated":"Public"},"photos_existing":[],"photos_deleted":[],"date":"$date","jobs":[]}}]""").commit()
        val session = AuthSession().apply { authId = "7" }

        // single throws unless exactly one contribution is loaded.
        val contribution = ContributionCacheRepository(Moshi.Builder().build(), session).loadContributions().single()

        // 42 is owner.content.id; owner.type is "3", so a result of 3 would mean the wrong field
        // was read.
        assertEquals(42L, contribution.ownerId)
    }
}

/*
 * Robolectric test of OnboardingViewModel built with a StatsService stub that reports 1234
 * compatibles and a Storage stub that reads null and keeps nothing. After onViewReady, the test
 * idles the main looper so posted work runs. It then reads the fourth page's second item.
 */
package onboarding2

import android.app.Application
import android.os.Looper
import app.model.EvseAvailabilityModel
import app.remote.StatsService
import app.result.ApiResult
import app.storage.Storage
import app.usecases.ServiceHolder
import java.text.NumberFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import text.StringText

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {
    private val stats = object : StatsService {
        override suspend fun getCompatiblesCount(): ApiResult<Throwable, Long> = ApiResult.Success(1234L)
        override fun listenAvailabilities(strings: List<Long>): Flow<EvseAvailabilityModel> = emptyFlow()
    }

    private val storage = object : Storage {
        override fun getBoolean(key: String): Boolean? = null
        override fun getString(key: String): String? = null
        override fun putBoolean(key: String, value: Boolean) = Unit
        override fun putString(key: String, value: String) = Unit
        override fun remove(key: String) = Unit
    }

    @Test
    fun theLastPageShowsTheLoadedCompatibleCount() {
        val viewModel = OnboardingViewModel(storage, ServiceHolder(stats))
        viewModel.onViewReady()
        shadowOf(Looper.getMainLooper()).idle()

        // The expected text comes from NumberFormat.getInstance, so the check follows the default
        // locale; in an English locale 1234 becomes "1,234". The cast fails if that item is not a
        // StringText.
        assertEquals(NumberFormat.getInstance().format(1234L), (viewModel.pageItems.value[3].items!![1] as StringText).value)
    }
}

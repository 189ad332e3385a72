/*
 * Checks the path from a country-list flow to the screen. AutocompleteCountriesFlow turns the
 * emitted lists into GetAutocompleteCountriesUCResponse values, and KeyCodeDecoder.collectIn
 * collects them in the test's scope. Values go to the success callback and errors to the error
 * callback.
 */
package app.usecases

import android.app.Application
import app.model.CountryModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCasesTest {
    private val france = CountryModel(1, "France", "FR", null, "+33")

    @Test
    fun repositoryCountriesReachTheScreenAsTheUseCaseResponse() = runBlocking {
        var shown: GetAutocompleteCountriesUCResponse? = null
        // The error callback rethrows, so any unexpected failure fails the test; join waits for
        // the collecting job before the assert.
        KeyCodeDecoder.collectIn(AutocompleteCountriesFlow(flowOf(listOf(france))), this, { throw it }, { shown = it }).join()
        assertEquals(listOf(france), shown?.content)
    }

    @Test
    fun aFailedRequestGoesToTheErrorCallbackAndShowsNothing() = runBlocking {
        val failure = IllegalStateException("offline")
        var error: Throwable? = null
        var shown: GetAutocompleteCountriesUCResponse? = null
        val countries = AutocompleteCountriesFlow(flow { throw failure })
            .catch { GetNearestPoolsErrorHandler()(it) }
        KeyCodeDecoder.collectIn(countries, this, { error = it }, { shown = it }).join()
        assertSame(failure, error)
        assertNull(shown)
    }
}

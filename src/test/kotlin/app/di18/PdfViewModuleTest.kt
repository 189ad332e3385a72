/*
 * Starts an empty global Koin context, reads appModule, and resolves PdfViewModel with a title and
 * a URL as parameters. It checks that the title is kept and that loading starts in Loading.
 */
package app.di18

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sharepdf.PdfViewModel
import state.LoadingStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewModuleTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theModuleBuildsThePdfViewModelFromTheTitleAndUrlItIsGiven() {
        startKoin { }
        appModule.value
        // Parameters go in order: the title first, then the URL.
        val viewModel = GlobalContext.get().get<PdfViewModel> { parametersOf("Invoice 12", "https://example.test/12.pdf") }

        assertEquals("Invoice 12", viewModel.title)
        assertEquals(LoadingStatus.Loading, viewModel.loadingStatus.value)
    }
}

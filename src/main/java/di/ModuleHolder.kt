/*
 * Registers the expense-report use case and its view model with Koin's global context, only when
 * module is first read and at most once.
 */
package di

import app.expensereport.list.ExpenseReportActivityVM
import app.usecases.GetExpenseReportUC
import app.usecases.PagedUseCaseFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

object ModuleHolder {
    val module: Lazy<Unit> = kotlin.lazy {
        module {
            factory<PagedUseCaseFactory> { GetExpenseReportUC(get(), get()) }
            viewModel { ExpenseReportActivityVM(get()) }
        }.let {
            GlobalContext.loadKoinModules(it, false)
        }
    }
}

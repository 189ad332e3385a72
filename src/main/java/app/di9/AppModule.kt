/*
 * Registers the checkins service and every feedback view model as Koin factories, so each request
 * builds a new instance through its definition object. The step view models take a
 * FeedbackViewModel call parameter, and the screen and steps view models take step view models. A
 * caller therefore resolves FeedbackViewModel first, then the steps, then the view models that
 * combine them.
 */
package app.di9

import feature.feedback.FeedbackStarterViewModel
import feedback.CheckinsService as Connector
import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import feedback3.FeedbackStarterViewModel as ReportViewModel
import feedback4.FeedbackScreenViewModel
import feedback4.FeedbackStepsViewModel
import feedback4.FeedbackViewModel
import org.koin.core.module.Module

/**
 * Kept as a lambda on Module so that AppModuleHolder can pass it to module() and load it later.
 */
val AppModule: Module.() -> Unit = {

    factory<Connector>(definition = FormatterDefinition)
    factory<FeedbackViewModel>(definition = FeedbackViewModelDefinition)
    factory<FeedbackStarterViewModel>(definition = CommentViewModelDefinition)
    factory<ReportViewModel>(definition = ReportViewModelDefinition)
    factory<FeedbackStepTimeVM>(definition = FeedbackStepDateDefinition)
    factory<FeedbackStepConnectorTypeVM>(definition = FeedbackStepBudgetDefinition)
    factory<FeedbackStepDurationVM>(definition = FeedbackStepDurationDefinition)
    factory<FeedbackStepVehicleVM>(definition = FeedbackStepSummaryDefinition)
    factory<FeedbackScreenViewModel>(definition = FeedbackStepDefinition)
    factory<FeedbackStepsViewModel>(definition = SubmitViewModelDefinition)

}

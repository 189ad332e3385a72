/*
 * Registers eleven factory definitions in a Koin module. Every entry wraps a BeanDefinition in a
 * FactoryInstanceFactory and indexes it under its primary type. Each BeanDefinition uses the root
 * scope qualifier, no extra qualifier and one of the Def objects, so every get builds a new
 * instance. The view models that combine other view models receive them as call-site parameters
 * rather than from this module. DiModuleInitializer applies this lambda through
 * module(moduleDeclaration = AppModule).
 */
package app.di22

import org.koin.core.instance.FactoryInstanceFactory
import feedback.GetCommunityFeedbacksUC as ChannelRepository
import app.report.step.ReportStepViewModel
import app.report.step.ReportViewModel
import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepAdviceViewModel
import app.report.ui.ReportStepMainViewModel
import app.report.ui.ReportStepNotAccessibleViewModel
import app.report.ui.ReportStepNotWorkingViewModel
import app.report.ui.ReportStepPoolViewModel
import app.report.ui.ReportStepTroubleViewModel
import app.report.ui.ReportStepsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Each type is paired with a Def object by that object's generic return type, not by its name. For
 * example, ReportViewModel is built by ChargeListViewModelDef and ReportStepsViewModel by
 * ChargeSessionViewModelDef, so check that return type when adding or moving a line.
 */
internal val AppModule: Module.() -> Unit = {
         // every definition is a factory in the root scope
         val kind = Kind.Factory
         val rootQualifier = named("_root_")

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ChannelRepository::class, null, ChargeRepositoryDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportViewModel::class, null, ChargeListViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepMainViewModel::class, null, ChargeListStateViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepNotWorkingViewModel::class, null, PriceViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepNotAccessibleViewModel::class, null, TariffRepositoryDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepAdviceViewModel::class, null, ChargeDetailStateViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepTroubleViewModel::class, null, ChargeFilterViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepPoolViewModel::class, null, ChargeFilterRepositoryDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportPoolDateViewModel::class, null, ChargeFilterStateViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepsViewModel::class, null, ChargeSessionViewModelDef, kind)))

                    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ReportStepViewModel::class, null, ChargeSessionDetailViewModelDef, kind)))

}

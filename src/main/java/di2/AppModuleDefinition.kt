/*
 * Declares the Koin definitions for the eleven charge sources and view models, all as factories,
 * so each request builds a new instance.
 */
package di2

import org.koin.dsl.ModuleDeclaration

val AppModuleDefinition : ModuleDeclaration = {
    factory(definition = ServiceFactory)
    factory(definition = CourseServiceFactory)
    factory(definition = LessonServiceFactory)
    factory(definition = QuizServiceFactory)
    factory(definition = ProgressServiceFactory)
    factory(definition = ClientViewModelFactory)
    factory(definition = ServiceViewModelFactory)
    factory(definition = CourseViewModelFactory)
    factory(definition = LessonViewModelFactory)
    factory(definition = RepositoryViewModelFactory)
    factory(definition = ItemViewModelFactory)
}

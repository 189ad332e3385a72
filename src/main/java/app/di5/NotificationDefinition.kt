/*
 * Builds SupportArticlesHolder with its single dependency resolved from scope.
 */
package app.di5

import app.usecases.SupportArticlesHolder

val NotificationDefinition: BindingLambda<SupportArticlesHolder> =
    { scope, params -> SupportArticlesHolder(scope.get()) }

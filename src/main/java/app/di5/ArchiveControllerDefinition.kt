/*
 * Builds an ArchiveController, taking its model from the first caller parameter.
 */
package app.di5

import app.route.planner.ArchiveController

val ArchiveControllerDefinition: BindingLambda<ArchiveController> =
    { scope, params -> ArchiveController(model = params.elementAt(0)) }

/*
 * Wraps the plus and minus icon lambdas once as composable lambda instances that all callers
 * share.
 */
package app.planner

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    val plusIconLambda =
        composableLambdaInstance(-594081809, false, PlusIconContent.instance)

    val minusIconLambda =
        composableLambdaInstance(-732103944, false, MinusIconContent.instance)
}

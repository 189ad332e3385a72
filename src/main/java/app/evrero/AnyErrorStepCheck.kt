/*
 * Reports true when any step's rule list holds a StepRuleError; empty lists or no steps give
 * false.
 */
package app.evrero

import app.pool.edit.StepRuleError
import app.pool.edit.StepRuleItem

object AnyErrorStepCheck : (List<List<StepRuleItem>>) -> Boolean {
    override fun invoke(errorsPerStep: List<List<StepRuleItem>>): Boolean {
        return errorsPerStep.flatten().any { it is StepRuleError }
    }
}

/*
 * Pairs a caller-supplied opt-in condition with the checked flag of the state entity held by the
 * mapper, producing a Follower.
 */
package app.mapping

import app.optins.Follower
import app.optins.OptinCondition
import com.lorravo.multiplatform.api.apis.community_optins.entities.OptinConditionStateEntity

class OptinConditionMapper(private val entity: OptinConditionStateEntity) : (OptinCondition) -> Follower {
    override fun invoke(condition: OptinCondition) =
        Follower(condition = condition, checked = entity.checked)
}

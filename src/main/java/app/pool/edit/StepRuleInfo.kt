/*
 * Info kind of StepRuleItem, carrying the same id, step, icon and text.
 */
package app.pool.edit

import app.compose.image.ComposeImageResourceColored

data class StepRuleInfo(
    override val id: Long,
    override val step: Int,
    override val icon: ComposeImageResourceColored,
    override val text: String,
) : StepRuleItem

/*
 * Common id, step, icon and text fields shared by step rule items.
 */
package app.pool.edit

import app.compose.image.ComposeImageResourceColored

interface StepRuleItem {

    val text: String

    val step: Int

    val icon: ComposeImageResourceColored

    val id: Long
}

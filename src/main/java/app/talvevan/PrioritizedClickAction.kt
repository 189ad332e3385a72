/*
 * Each invocation calls the actions' onSaveClicked handler.
 */
package app.talvevan

class PrioritizedClickAction(private val actions: PlanSettingsActions) : () -> Unit {
    override fun invoke(): Unit = actions.onSaveClicked()
}

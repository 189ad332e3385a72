/*
 * Callable object that sends each invocation to the actions' limited-networks click handler.
 */
package app.talvevan

class LimitedNetworksRef(private val actions: PlanSettingsActions) : () -> Unit {
    override fun invoke(): Unit = actions.onLimitedNetworksClicked()
}

/*
 * One wizard step, with a hook that WizardState.finishStep calls before finishing.
 */
package wizard

interface WizardStep {

    fun onEnter()
}

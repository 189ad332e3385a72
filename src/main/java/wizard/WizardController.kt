/*
 * Gives access to wizard state; finish delegates to that state's finish.
 */
package wizard

interface WizardController {
    fun getState(): WizardState

    fun finish() {
        getState().finish()
    }

    fun reset()
}

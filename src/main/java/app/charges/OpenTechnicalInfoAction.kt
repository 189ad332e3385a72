/*
 * Function object that forwards a click to the technical-info callback.
 */
package app.charges

class OpenTechnicalInfoAction(
    private val actions: TechnicalInfoActions
) : () -> Unit {
    override fun invoke() {
        actions.openTechnicalInformations()
    }
}

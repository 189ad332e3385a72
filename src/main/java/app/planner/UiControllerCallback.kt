/*
 * Adapts a SheetController to Function0 and forwards each invocation to onSubmitted.
 */
package app.planner

class UiControllerCallback(val controller: SheetController) : Function0<Unit> {
    override fun invoke() {
        controller.onSubmitted()
    }
}

/*
 * Wraps the view model's category loading as a no-argument callback.
 */
package app.help.feedback

class LoadCategoriesReference(private val viewModel: HelpCenterViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loadCategories()
    }
}

/*
 * Adapts an (Int, Boolean) callback into a Boolean handler that supplies a fixed index.
 */
package app.valroria

class OtherItemCheckedLambda( private val index: Int, private val onChecked: (Int, Boolean) -> Unit): (Boolean) -> Unit
{
    override fun invoke(choice: Boolean) {
        onChecked(index, choice)
    }
}

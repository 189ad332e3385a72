/*
 * Function object forwarding each invocation to the Refresher's modifyBankAccount.
 */
package app.home.fleet

import app.pool.base.Refresher

class ModifyBankAccountAction(private val viewModel: Refresher) : () -> Unit {
    override fun invoke() {
        viewModel.modifyBankAccount()
    }
}

/*
 * Flips a row's isSelected flag by returning a changed copy. The companion holds a single shared
 * instance for reuse.
 */
package app.authmethods

import app.ui.SelectableLineViewModel

 class ToggleSelectedItem:(SelectableLineViewModel)-> SelectableLineViewModel{

	 override operator fun invoke(authenticationMethodView: SelectableLineViewModel) =
		 authenticationMethodView.copy(isSelected = !authenticationMethodView.isSelected)
	 companion object
	 {
		 val toggleSelected = app.authmethods.ToggleSelectedItem()
	 }
}

/*
 * Turns the available authentication methods into selectable rows and publishes them as a
 * StateFlow. A row is marked selected when its method's id is among the selected methods.
 */
package app.authmethods

import app.dialogs.DialogComposeView
import app.model.AuthenticationMethod
import app.ui.SelectableLineViewModel
import com.norvirio.android.R
import app.extensions.pluralStringOf
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AuthMethodsViewModelImpl(
	private val authenticationMethods: List<AuthenticationMethod>,
	private val selectedAuthenticationMethods: List<AuthenticationMethod>,
):DialogComposeView(), AuthMethodsViewModel {
	override val title: String
		get() = ctx.pluralStringOf(
			R.plurals.vellevik_authentication_methods_title,
			quantity = 999
		)
	/**
	 * The flow is built on first access and then reused, so every read of authMethodItems returns
	 * the same flow instance.
	 */
	val itemsFlow = lazy {
		MutableStateFlow(authenticationMethods.map { authenticationMethod ->
			SelectableLineViewModel(
				id = authenticationMethod.id.toString(),
				text = AnnotatedString(authenticationMethod.name),
				isSelected = selectedAuthenticationMethods.any { it.id == authenticationMethod.id },
				divider = true,
				canDelete = false
			)
		})
	}

	override val authMethodItems: StateFlow<List<SelectableLineViewModel>>
		get() = itemsFlow.value

}

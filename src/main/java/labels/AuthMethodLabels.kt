package labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.AuthenticationMethod
import com.norvirio.android.R

/** The label of an authentication method; the app knows no method by name, so each reads as unknown. */
@Composable
fun authMethodLabel(type: AuthenticationMethod): String = when (type) {
    AuthenticationMethod.Unknown -> stringResource(R.string.generic_unknown)
}

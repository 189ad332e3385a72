package signin

import androidx.compose.runtime.Composable
import theme.SignInDialogType

/** The drawable heading the sign-in prompt of [type]. */
@Composable
fun rememberSignInHeader(type: SignInDialogType): Int = type.illustration

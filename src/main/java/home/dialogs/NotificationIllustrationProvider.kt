/*
 * Gives the drawable resource id for the notifications illustration.
 */
package home.dialogs

import androidx.compose.runtime.Composable
import com.norvirio.android.R

@Composable internal fun NotificationIllustrationProvider(): Int = R.drawable.design_illustration_notifications

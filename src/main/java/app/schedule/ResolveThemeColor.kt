package app.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.LocalColorScheme
import com.adapty.a_2

// ─── Theme colors ─────────────────────────────────────────────────────────────

@Composable
internal fun ResolveThemeColor() = a_2.a(currentComposer, LocalColorScheme.current.gray.tone)

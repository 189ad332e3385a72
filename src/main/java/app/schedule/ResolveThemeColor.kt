package app.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.LocalColorScheme

// ─── Theme colors ─────────────────────────────────────────────────────────────

@Composable
internal fun ResolveThemeColor() = LocalColorScheme.current.gray.tone

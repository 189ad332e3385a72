package app.payment

import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R

/** The pen on the bank account's edit button. */
val EditButtonIcon = ComposeImageResourceColored(R.drawable.design_ic_edit, null)

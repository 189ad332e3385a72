package app.screen

import app.compose.image.ComposeImage

/**
 * icon is handed unchanged to ImageContent in SubscriptionScreen.
 */
class SubscriptionScreenState(
    val icon: ComposeImage,
    val title: String
)

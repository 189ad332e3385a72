package app.charger.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.ui.ImageContent
import com.norvirio.android.R

/** The head of a public profile: the user's avatar, once loaded, over their name. */
@Composable
fun ProfileHeader(avatar: ComposeImage?, username: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        avatar?.let { ImageContent(imageModifier = Modifier.size(96.dp), image = it) }
        Text(username, Modifier.padding(top = 8.dp))
    }
}

/**
 * The user's activity: their level and points, the progress towards the next level ([progress], the share of the
 * level's points), then the counts of their photos, check-ins, comments and contributions.
 */
@Composable
fun ProfileStats(progress: Float, level: AnnotatedString, points: AnnotatedString, photos: Int, checkins: Int, comments: Int, contributions: Int) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(level)
        Text(points)
        LinearProgressIndicator(progress = progress.coerceIn(0f, 1f), modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
        listOf(R.string.user_profile_photos to photos, R.string.user_profile_checkins to checkins,
            R.string.user_profile_comments to comments, R.string.user_profile_contributions to contributions).forEach { (label, count) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(stringResource(label), Modifier.weight(1f))
                Text(count.toString())
            }
        }
    }
}

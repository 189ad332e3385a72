package textutil

import android.text.SpannableStringBuilder
import android.text.SpannedString

/** The parts one after the other, [separator] between each two, keeping their spans. */
fun joinToSpannedString(parts: List<CharSequence>, separator: CharSequence): SpannedString =
    SpannedString(SpannableStringBuilder().apply {
        parts.forEachIndexed { index, part ->
            if (index > 0) append(separator)
            append(part)
        }
    })

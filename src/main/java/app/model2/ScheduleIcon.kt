/*
 * Maps the position of a pass issuer in its enum to a drawable resource id, with a default icon
 * for unlisted positions.
 */
package app.model2

import androidx.annotation.DrawableRes
import app.model.Pass

// Icon drawable chosen by the position of the pass type.
@DrawableRes
fun Pass.iconRes() = when (issuer.ordinal) {
    // Positions not listed, such as 0, 5 and 8, use the default; reordering the enum changes which
    // icon each issuer gets.
    1 -> 2131231255
    2 -> 2131231241
    3 -> 2131231251
    4 -> 2131231258
    // Positions 6 and 7 share one icon.
    6,
    7 -> 2131231264
    9 -> 2131231240
    11 -> 2131231242
    12 -> 2131231259
    13 -> 2131231244
    18 -> 2131231250
    19 -> 2131231261
    20 -> 2131231256
    21 -> 2131231254
    22 -> 2131231262
    24 -> 2131231249
    25 -> 2131231245
    26 -> 2131231248
    27 -> 2131231243
    29 -> 2131231246
    31 -> 2131231252
    34 -> 2131231260
    36 -> 2131231253
    37 -> 2131231263
    38 -> 2131231257
    39 -> 2131231266
    40 -> 2131231265
    else -> 2131231247
}

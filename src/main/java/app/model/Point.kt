package app.model

import android.os.Parcelable

/** What a favourite points at; parcelled with its own class. */
interface Point : Parcelable

package app.model

import android.os.Parcelable

// Common type of the charge step settings models
sealed interface RegisterType : Parcelable

package app.model

import android.os.Parcelable

// Common type of the charge step settings models
interface RegisterType : Parcelable

package com.chat.baselibrary.utils

import okhttp3.MediaType
import java.util.Locale

val MediaType?.isJson: Boolean
    get() = this != null && subtype.lowercase(Locale.getDefault()).startsWith("json")


fun MediaType?.isFormUrlEncoded(): Boolean {
    return this != null && subtype.lowercase(Locale.getDefault()).startsWith("x-www-form-urlencoded")
}

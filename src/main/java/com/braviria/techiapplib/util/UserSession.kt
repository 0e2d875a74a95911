package com.braviria.techiapplib.util

/** The signed-in user's session, which the app's sign-in fills in. */
object UserSession {
    /** The user's subscriptions; null or empty means none. */
    var subscriptions: List<String>? = null
}

// Stand-in for firebase-analytics' Firebase.analytics extension (not served): the shared instance.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()

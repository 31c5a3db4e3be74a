// Stand-in for firebase-common's Firebase entry point (Firebase is not served): the receiver of the
// per-product extension properties such as Firebase.analytics.
package com.google.firebase

object Firebase

// Stand-in for Firebase Realtime Database's core.TokenProvider.TokenChangeListener (nested in the
// SDK; only passed along).
package com.google.firebase.database.core;

public interface TokenChangeListener {
}

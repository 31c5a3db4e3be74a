// Stand-in for Firebase Realtime Database's core.view.filter.NodeFilter.CompleteChildSource (nested
// in the SDK).
package com.google.firebase.database.core.view.filter;

public interface CompleteChildSource {
}

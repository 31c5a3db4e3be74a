// Stand-in for the Maps SDK's MapFragment (platform fragment); the tree only names the type.
package com.google.android.gms.maps;

public class MapFragment extends android.app.Fragment {
}

// Stand-in for an emoji2/appcompat TextView helper (internal, no public counterpart): it only keeps
// the view it helps.
package d0

import android.widget.TextView

class g_2(@JvmField val view: TextView)

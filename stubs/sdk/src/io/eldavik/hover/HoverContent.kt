// Stand-in for the hover library: the views a HoverView shows as its tab icon and its preview
// message.
package io.eldavik.hover

import android.view.View

class HoverContent(val iconView: ContentView?, val messageView: ContentView?) {
    class ContentView(val view: View)
}

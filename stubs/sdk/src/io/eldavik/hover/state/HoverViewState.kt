// Stand-in for the hover library's view states.
package io.eldavik.hover.state

sealed class HoverViewState {
    object Collapsed : HoverViewState()

    object Previewed : HoverViewState()

    object Hidden : HoverViewState()

    object Closed : HoverViewState()
}

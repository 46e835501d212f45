// Stand-in for the ad SDK's feed: the event that the user opted in to the floating pop button.
package com.zenvitec.buzzad.benefit.presentation.feed.fab

class OptInAndShowPopSuccessEvent

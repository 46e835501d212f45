// Stand-in for the ad SDK's error tracker; the SDK pieces here only inject it.
package com.zenvitec.lib.errortracker

class BuzzErrorTracker

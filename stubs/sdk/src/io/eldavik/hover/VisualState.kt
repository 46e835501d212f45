// Stand-in for the hover library: the dock side kept in a HoverView's saved instance state.
package io.eldavik.hover

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class VisualState : View.BaseSavedState {
    private var side = 1
    private var verticalPercentage = 0.5f

    constructor(superState: Parcelable?) : super(superState)

    private constructor(parcel: Parcel) : super(parcel) {
        side = parcel.readInt()
        verticalPercentage = parcel.readFloat()
    }

    fun save(sidePosition: SideDock.SidePosition) {
        side = sidePosition.side
        verticalPercentage = sidePosition.verticalDockPositionPercentage
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(side)
        out.writeFloat(verticalPercentage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisualState> {
            override fun createFromParcel(parcel: Parcel) = VisualState(parcel)

            override fun newArray(size: Int) = arrayOfNulls<VisualState>(size)
        }
    }
}

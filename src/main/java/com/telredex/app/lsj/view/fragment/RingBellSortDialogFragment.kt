/*
 * Shows a bottom sheet for choosing between sorting by name and sorting by time. Tapping an option
 * colors it with the highlight color, resets the other to the plain color and saves that option's
 * string resource in sort. The select button passes sort to listener and closes the sheet. The
 * caller must set listener before the button is tapped. The user must also tap an option before
 * selecting, because reading an unset lateinit property throws.
 */
package com.telredex.app.lsj.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telredex.app.lsj.util.IRingBellClickListener
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.DialogRingBellSortLayoutBinding

class RingBellSortDialogFragment : BottomSheetDialogFragment() {
    private var _viewBinding: DialogRingBellSortLayoutBinding? = null
    private val viewBinding get() = _viewBinding!!

    /**
     * Holds the chosen option's resource string, not a code, so the listener compares against
     * those strings.
     */
    lateinit var sort: String
    lateinit var listener: IRingBellClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = DialogRingBellSortLayoutBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        with(viewBinding) {
            tvSortName.setOnClickListener {
                tvSortName.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_ff5572))
                tvSortTime.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.tag_add_text))

                sort = resources.getString(R.string.sort_by_name)
            }
            tvSortTime.setOnClickListener {
                tvSortName.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.tag_add_text))
                tvSortTime.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_ff5572))

                sort = (resources.getString(R.string.sort_bt_time))
            }
            btnSelectSort.setOnClickListener {
                // Passes the last tapped option; repeated taps only change which one is sent.
                listener.selectSortListener(sort)
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped here so the destroyed dialog's views are no longer held.
        _viewBinding = null
    }

}

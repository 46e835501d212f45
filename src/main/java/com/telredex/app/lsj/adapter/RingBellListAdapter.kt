/*
 * Shows a list of ring bell entries under one fixed header row, with position 0 reserved for the
 * header and each later position mapped to the item one place earlier. setItems replaces the whole
 * list and redraws everything, and each row's edit control reports its item to the listener.
 */
package com.telredex.app.lsj.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.lsj.data.models.RingBellData
import com.telredex.app.lsj.util.IRingBellClickListener
import com.telredex.app.pts.a.R
import com.telredex.app.pts.a.databinding.AdapterRingBellLayoutBinding

class RingBellListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<RingBellData> = mutableListOf()
    /**
     * Must be assigned before the first layout pass, because position 0 always asks for a header
     * holder built from this view.
     */
    lateinit var headerView: View
    /**
     * Must be set before any edit tap, since the click handler calls it directly and an unassigned
     * lateinit property throws.
     */
    lateinit var listener: IRingBellClickListener

    fun setItems(items: List<RingBellData>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(private val binding: AdapterRingBellLayoutBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: RingBellData){
            binding.apply {
                bellIcon.setImageResource(R.drawable.ico_ring)
                bellTitle.text = item.title
                bellArtist.text = item.artistName
                bellPlay.isVisible = true
                bellPlayImage.setImageResource(R.drawable.btn_wastebasket)
                bellText.text = "삭제"
                ringPlay.isVisible = true
                ringPlayImage.setImageResource(R.drawable.btn_ring_edit)
                ringText.text = "편집"
                bellPlay.isVisible = false       // 삭제 아이콘 안 보이게
                // Only the edit control gets a click handler, and it passes along the item bound
                // to this row.
                ringPlay.setOnClickListener { listener.editClickListener(item) }      // 편집 이벤트
            }
        }
    }

    inner class HeaderViewHolder(private val binding: View): RecyclerView.ViewHolder(binding.rootView){}

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderView(position)) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER){
            HeaderViewHolder(headerView)
        }else{
            val inflater = LayoutInflater.from(parent.context)
            ItemViewHolder(AdapterRingBellLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as? ItemViewHolder
        itemViewHolder?.apply {
            // Shifts by one for the header: with two items, position 2 binds items[1], while
            // header holders fail the safe cast and are skipped.
            bind(items[position - 1])
        }
    }

    override fun getItemCount(): Int {
        // The header always counts as one row, so an empty list yields 1 and three items yield 4.
        return if (items.size >= 1){
            items.size + 1
        }else{
            1
        }
    }

    private fun isHeaderView(position: Int): Boolean{
        return position == 0
    }

    companion object{
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 0
    }
}

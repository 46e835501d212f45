/*
 * Shows delivery destinations as rows, each with a checkbox, and keeps the selection inside the
 * Destination objects themselves. Clicking a checkbox marks that destination checked, clears every
 * other one, reports the choice through listener and redraws the whole list. Callers set
 * deliveryItems before binding, and must set listener before any click.
 */
package com.telredex.app.lsj.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.telredex.app.lsj.data.models.Destination
import com.telredex.app.pts.a.databinding.ItemDestinationBinding

class DestinationItemAdapter: RecyclerView.Adapter<DestinationItemAdapter.ViewHolder>() {
    /**
     * Every item's isChecked must be non-null, because bind reads it with !!.
     */
    var deliveryItems: List<Destination> = emptyList()

    lateinit var listener: CallbackListener

    interface CallbackListener {
        fun checkDelivery(item: Destination)
    }

    inner class ViewHolder(private val viewBinding: ItemDestinationBinding) : RecyclerView.ViewHolder(viewBinding.root)  {
        /**
         * Fills the row from item and returns the CheckBox, since the apply block is the last
         * expression.
         */
        fun bind(item : Destination): CheckBox = with(viewBinding) {
            cbDeliverySelect.isChecked = item.isChecked!!
            // baseDestination is nullable, so only true adds the suffix; both null and false show
            // the plain name.
            if(item.baseDestination == true){
                tvDeliveryName.text = "${item.shippingDstName}(기본배송지)"
            }else {
                tvDeliveryName.text = item.shippingDstName
            }
            tvReceiverName.text = item.name
            tvPhoneNumber1.text = item.phoneNumber1
            tvPhoneNumber2.text = item.phoneNumber2 ?: ""
            // For example, zip 12345, "Main St" and "3F" give "(12345) Main St 3F".
            tvDeliveryAddress.text = "(${item.zipCode}) ${item.address} ${item.addressDetail}"
            cbDeliverySelect.apply {
                // Reads the checked flag from the list at the holder's current position.
                isChecked = deliveryItems[adapterPosition].isChecked!!
                setOnClickListener {
                    // Single selection: only the clicked position stays checked
                    for (i in 0 until deliveryItems.size) {
                        // With three items and a click at position 1, the flags become false,
                        // true, false.
                        deliveryItems[i].isChecked = i == adapterPosition
                    }
                    listener.checkDelivery(item)
                    // A full refresh is needed so the row that was checked before is redrawn
                    // unchecked.
                    notifyDataSetChanged()
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDestinationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(deliveryItems[position])
    }

    override fun getItemCount(): Int {
        return deliveryItems.size
    }
}

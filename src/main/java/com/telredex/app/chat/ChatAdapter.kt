/*
 * Renders chat messages in a RecyclerView, picking one of three row layouts for each item from its
 * ViewType value. Each holder wires its move button so that a touch-down asks the ItemDragListener
 * to start a drag. Moves and swipes then come back through the ItemActionListener methods, which
 * edit mList and notify the RecyclerView. mList is the same ArrayList the caller passed in, so
 * items the caller adds and items the adapter reorders or removes are seen by both. When a row is
 * bound, only the row at the last index fades in.
 */
package com.telredex.app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telredex.app.pts.a.R

/**
 * The adapter implements ItemActionListener itself, so gesture code holding it can push moves and
 * removals into its list; listener is only used by moveSetting to request drags.
 */
class ChatAdapter(val context : Context, val list: ArrayList<ChatItem>,private val listener: ItemDragListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemActionListener {
    /**
     * mList refers to the same list object as list, so getItemCount and binding always read the
     * caller's current contents.
     */
    var mList = list
    /**
     * Row for LEFT_CONTENT items, inflated from chat_left; its views are looked up once when the
     * holder is created and reused on every bind.
     */
    inner class LeftViewHolder(itemView: View,listener: ItemDragListener) : RecyclerView.ViewHolder(itemView){
        lateinit var you_bubble : TextView
        lateinit var chat_thumb : ImageView
        lateinit var chat_name : TextView

        init {
            val move_btn = itemView.findViewById<ImageView>(R.id.move_btn)
            // Wiring the handle in init does it once per holder, not on every bind; the touch
            // listener keeps this holder for all later positions it shows.
            moveSetting(move_btn,this)
            you_bubble = itemView.findViewById(R.id.you_bubble1)
            chat_thumb = itemView.findViewById<ImageView>(R.id.chat_thumb)
            chat_name = itemView.findViewById<TextView>(R.id.chat_name)

        }
    }

    /**
     * Row for RIGHT_CONTENT items, and also for any view type the when in onCreateViewHolder does
     * not list.
     */
    inner class RightViewHolder(itemView: View,listener: ItemDragListener) : RecyclerView.ViewHolder(itemView){
        lateinit var me_bubble : TextView
        lateinit var chat_thumb : ImageView
        lateinit var chat_name : TextView

        init {
            val move_btn = itemView.findViewById<ImageView>(R.id.move_btn)
            moveSetting(move_btn,this)
            me_bubble = itemView.findViewById<TextView>(R.id.me_bubble)
            chat_thumb = itemView.findViewById<ImageView>(R.id.chat_thumb)
            chat_name = itemView.findViewById<TextView>(R.id.chat_name)
        }
    }

    /**
     * Center row shows only the message text, with no name or avatar.
     */
    inner class CenterViewHolder(itemView: View,listener: ItemDragListener) : RecyclerView.ViewHolder(itemView){
        lateinit var content : TextView

        init {
            val move_btn = itemView.findViewById<ImageView>(R.id.move_btn)
            moveSetting(move_btn,this)
            content = itemView.findViewById<TextView>(R.id.content)
        }
    }


    /**
     * viewType comes from getItemViewType, which is the item's own ViewType field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return when(viewType){
            ViewType.LEFT_CONTENT -> {
                val view = layoutInflater.inflate(R.layout.chat_left, parent,false)
                LeftViewHolder(view,listener)
            }
            ViewType.RIGHT_CONTENT -> {
                val view = layoutInflater.inflate(R.layout.chat_right, parent,false)
                RightViewHolder(view,listener)
            }
            ViewType.CENTER_CONTENT -> {
                val view = layoutInflater.inflate(R.layout.chat_center, parent,false)
                CenterViewHolder(view,listener)
            }
            else -> {
                // Any other value, e.g. BACKGROUND_CONTENT (3), falls back to the right-side
                // layout.
                val view = layoutInflater.inflate(R.layout.chat_right, parent,false)
                RightViewHolder(view,listener)
            }
        }

    }

    /**
     * The stored int is returned unchanged, so whatever the list holds decides which branch
     * onCreateViewHolder takes.
     */
    override fun getItemViewType(position: Int): Int {
        return mList[position].ViewType
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Left and right rows get text, name and an avatar loaded by Glide with a circular crop,
     * falling back to the profile drawable if the load fails; center rows get text only.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if(viewHolder is LeftViewHolder){
                viewHolder.you_bubble.text = mList[position].text
                viewHolder.chat_name.text = mList[position].name
                Glide.with(context)
                    .load(mList[position].imgUrl)
                    .centerCrop()
                    .error(R.drawable.profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.chat_thumb)
        }else if(viewHolder is RightViewHolder){
            viewHolder.me_bubble.text = mList[position].text
            viewHolder.chat_name.text = mList[position].name
            Glide.with(context)
                .load(mList[position].imgUrl)
                .centerCrop()
                .error(R.drawable.profile)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.chat_thumb)
        }else if(viewHolder is CenterViewHolder){
            viewHolder.content.text = mList[position].text
        }

        viewHolder.itemView.apply {
            // Animation Speed (milliseconds)
            val fadeTime: Long = 1000

            val fadeAnimation = AlphaAnimation(0f, 1f).apply {
                duration = fadeTime
            }

            // 마지막 포지션일 경우에만 나타나는 애니메이션 설정
            if(position >= mList.size-1){

                // With 5 items, only position 4 meets 4 >= 5-1 and fades from transparent to
                // opaque over 1000 ms; positions 0 to 3 appear without animation.
                startAnimation(fadeAnimation)
            }

        }

    }

    /**
     * On ACTION_DOWN the given holder is handed to listener to start a drag. Returning false
     * leaves the event unconsumed, so the view's own touch handling still runs.
     */
    private fun moveSetting(itemView : View,holder : RecyclerView.ViewHolder){
        itemView.apply {
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    listener.onStartDrag(holder)
                }
                false
            }
        }
    }
    /**
     * Removing and then reinserting keeps every other item in order, e.g. [A,B,C] with from 0 and
     * to 2 gives [B,C,A]; equal indices return early and send no notification.
     */
    override fun onItemMoved(from: Int, to: Int) {
        if (from == to)
            return
        val item = mList.removeAt(from)
        mList.add(to, item)
        notifyItemMoved(from, to)
    }

    /**
     * Removes the item from the shared list and notifies only that position; an index outside
     * 0..size-1 makes removeAt throw IndexOutOfBoundsException.
     */
    override fun onItemSwiped(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
    }
}

/*
 * Shows images the user has picked in a two-column grid. Its button asks the click handler to open
 * a gallery and passes this fragment along as the GallayListener. The gallery result comes back
 * through retunToimg, which adds the URL and refreshes the grid. Tapping a thumbnail reports that
 * URL to onAssetClick. The screen size is saved in statics during onCreateView and is used by the
 * adapter to size each Glide load.
 */
package com.telredex.app.kakaobulider.view.fragment

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telredex.app.kakaobulider.listener.AssetClickListener
import com.telredex.app.kakaobulider.listener.GallayListener
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.telredex.app.pts.a.R

/**
 * The system re-creates this page with no arguments, after rotation or process death; it then
 * reports clicks to the screen it is in.
 */
open class ImageFromUserFragment() : Fragment(), GallayListener {

    /**
     * Only this constructor sets a handler. The no-argument path leaves it null, so clickHandler
     * falls back to the activity.
     */
    constructor(clickHandler: AssetClickListener) : this() {
        handler = clickHandler
    }

    companion object {
        /**
         * These are shared by every instance and are read by AssetAdapter. They stay 0 until the
         * first onCreateView.
         */
        private var width = 0
        private var height = 0
    }

    private var handler: AssetClickListener? = null
    /**
     * This is resolved once, on first use. If no handler was given and the activity does not
     * implement AssetClickListener, the cast throws.
     */
    private val clickHandler by lazy { handler ?: activity as AssetClickListener }

    /**
     * The adapter holds this same list, so anything appended here shows up once
     * notifyDataSetChanged runs.
     */
    val items = ArrayList<String>()
    /**
     * This needs requireContext, so it must first be touched after the fragment is attached;
     * onViewCreated does that.
     */
    private val assetAdapter: ImageFromUserFragment.AssetAdapter by lazy {
        AssetAdapter(
            requireContext(),
            items,
            clickHandler
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView: View = inflater.inflate(R.layout.fragment_user_list, container, false)

        // This throws if the fragment is not attached to an activity.
        val display = activity!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        ImageFromUserFragment.width = size.x
        ImageFromUserFragment.height = size.y

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recylerview).layoutManager = GridLayoutManager(context, 2)
        view.findViewById<RecyclerView>(R.id.recylerview).adapter = assetAdapter

        (this.view?.findViewById<TextView>(R.id.btn_getimg) as TextView).setOnClickListener {
            // Passing this is how the picked image finds its way back to retunToimg.
            clickHandler.onGallay(this)
        }

    }


    /**
     * New URLs are only appended, so existing rows never shift.
     */
    override fun retunToimg(img_url: String) {
        items.add(img_url)
        assetAdapter.notifyDataSetChanged()
    }


    class AssetAdapter(
        val mContext: Context,
        val items: ArrayList<String>,
        clickHandler: AssetClickListener
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val mclickHandler = clickHandler

        // Provide a reference to the views for each data item
        inner class BackgroundHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iv_thumb: ImageView = itemView.findViewById<ImageView>(R.id.iv_thumb)
            val bottom_layout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.bottom_layout)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.backgroud_item, parent, false)
            return BackgroundHolder(v)
        }

        override fun getItemViewType(position: Int): Int {
            // Every row uses the same single layout.
            return BottomMenuType.BACKGROUND
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holer: RecyclerView.ViewHolder, position: Int) {

            val holder = holer as BackgroundHolder

            holder.bottom_layout.visibility = View.GONE
            // Each image is sized to the full screen and center-cropped. A request at 0.15 of that
            // size is shown first, and the original source data is kept in the disk cache.
            Glide.with(mContext)
                .load(items.get(position))
                .override(ImageFromUserFragment.width, ImageFromUserFragment.height)
                .centerCrop().skipMemoryCache(false).diskCacheStrategy(
                    DiskCacheStrategy.DATA
                ).thumbnail(0.15f).into(holder.iv_thumb)

            // Reports the URL at the position this row was bound to.
            holder.iv_thumb.setOnClickListener {
                mclickHandler.onAssetClick(items.get(position))
            }


        }

    }


}

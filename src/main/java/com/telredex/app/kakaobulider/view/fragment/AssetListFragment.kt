/*
 * Shows one category of theme assets as a grid, fetches them over HTTP and lets the user apply the
 * free ones or buy the paid ones. onViewCreated picks the column count from the menu type,
 * attaches the adapter and starts one of two fetches; both clear adapter.items, refill them from
 * JSON and notify the grid. A thumbnail click goes through IsFreeItem, which either lets the click
 * through at once or opens a purchase popup. The popup's ad or buy choice ends in purchaseTheme,
 * whose response delivers the item, refetches the list through the refresh listener and updates
 * the host's wallet. The window size and menu type are kept in the companion object, so every
 * instance shares them, and the adapter reads them after onCreateView and onViewCreated have
 * written them.
 */
package com.telredex.app.kakaobulider.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telredex.app.kakaobulider.httpmethod.AssetVO
import com.telredex.app.kakaobulider.httpmethod.MainApi
import com.telredex.app.kakaobulider.httpmethod.ThemeItem
import com.telredex.app.kakaobulider.httpmethod.elements
import com.telredex.app.kakaobulider.listener.AssetClickListener
import com.telredex.app.kakaobulider.type.BottomMenuType
import com.telredex.app.kakaobulider.view.ThemeEditActivity
import com.telredex.app.lsj.view.IadMainActivity_new
import com.telredex.app.pts.a.R
import com.telredex.app.pts.httpmethod.PurchaseApi
import com.telredex.app.pts.popup.CustomPopup
import com.telredex.app.pts.user.AccountManager
import com.telredex.app.pts.util.Pref
import com.telredex.packet.pts.Packet
import com.telredex.packet.pts.Request

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The system re-creates this page with no arguments, after rotation or process death; it then
 * reads its category and menu type back from the arguments and reports clicks to its screen.
 */
class AssetListFragment() :
    Fragment() {
    /**
     * The menu values go into the arguments Bundle, so they survive re-creation. The click handler
     * is kept only in a field, so it is null in a re-created instance, and clickHandler then falls
     * back to the activity.
     */
    constructor(title: String, Category_id: Int, bottomType: Int, clickHandler: AssetClickListener) : this() {
        arguments = Bundle().apply { putString("title", title); putInt("Category_id", Category_id); putInt("bottomType", bottomType) }
        handler = clickHandler
    }
    /**
     * Set only by the secondary constructor. When it is null, clickHandler uses the host activity
     * instead.
     */
    private var handler: AssetClickListener? = null
    private val title by lazy { requireArguments().getString("title") }
    /**
     * Read lazily on first use; requireArguments throws if the fragment was built with no
     * arguments at all.
     */
    val Category_id by lazy { requireArguments().getInt("Category_id") }
    internal val bottomType by lazy { requireArguments().getInt("bottomType") }
    /**
     * Fixed on first access. A null handler combined with an activity that does not implement
     * AssetClickListener makes this cast throw ClassCastException.
     */
    private val clickHandler by lazy { handler ?: activity as AssetClickListener }
    /**
     * First built when onViewCreated sets it on the RecyclerView, which needs the fragment
     * attached because of requireContext. Building it also assigns mOnRefushListener, so that
     * field stays null until the adapter exists.
     */
    val assetAdapter : AssetAdapter by lazy {
        // Reloads the list after a purchase
        mOnRefushListener = object : OnRefushListener {
            // Re-runs the same fetch that onViewCreated chose, so a refreshed list has the same
            // shape as the first one.
            override fun onRefush() {
                super.onRefush()
                if(bottomType == BottomMenuType.BACKGROUND)
                    httpGetBackground()
                else
                    httpGetItems()
            }
        }
        AssetAdapter(requireContext(), bottomType, clickHandler,mOnRefushListener!!)
    }
    /**
     * Handed to the adapter, which calls it after every purchase response that has a body.
     */
    var mOnRefushListener : OnRefushListener? =null
    /**
     * Holds the preloaded rewarded ad; null means no ad is ready, and showRewardedAd then takes
     * the interstitial path.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Set while an interstitial is loaded and cleared once it has been shown, dismissed or has
     * failed.
     */
    private var interstitialAd : InterstitialAd? = null

    /**
     * These values live on the class and are not tied to one fragment, so with several instances
     * the one that most recently created its view sets them.
     */
    companion object {
        private var width : Int = 0
        private var height : Int = 0
        /**
         * purchaseTheme reads this value rather than the adapter's own type to decide between the
         * background and item purchase calls.
         */
        private var mbottomType = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_asset_list, container, false)

        // Gives the window size in pixels; the background branch of onBindViewHolder uses it as
        // the Glide target size.
        val display = requireActivity().windowManager.defaultDisplay
        val window = Point()
        display.getSize(window)
        width = window.x
        height = window.y

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the ad load as early as possible, so an ad may be ready by the time a purchase
        // popup offers one.
        loadRewardedAd()

        mbottomType = bottomType
        // Column counts: 2 for background, lock background and lock passcode; 4 for color skins; 1
        // for bottom icons; 3 for talkbox icons; 5 for any other type, such as profile and
        // sticker.
        if(bottomType == BottomMenuType.BACKGROUND || bottomType == BottomMenuType.LOCK_BACKGROUND ||bottomType == BottomMenuType.LOCK_PASSCODE) {
            view.findViewById<RecyclerView>(R.id.recylerview).layoutManager = GridLayoutManager(context, 2)
        }
        else if(bottomType == BottomMenuType.COLOR_SKIN){
            view.findViewById<RecyclerView>(R.id.recylerview).layoutManager = GridLayoutManager(context, 4)
        }
        else if(bottomType == BottomMenuType.BOTTOM_ICON){
            view.findViewById<RecyclerView>(R.id.recylerview).layoutManager = GridLayoutManager(context, 1)
        }
        else if(bottomType == BottomMenuType.TALKBOX_ICON){
            view.findViewById<RecyclerView>(R.id.recylerview).layoutManager = GridLayoutManager(context, 3)
        }
        else {
            view.findViewById<RecyclerView>(R.id.recylerview).layoutManager = GridLayoutManager(context, 5)
        }
        // Reading assetAdapter here creates it and sets up the refresh listener.
        view.findViewById<RecyclerView>(R.id.recylerview).adapter = assetAdapter

        if(bottomType == BottomMenuType.BACKGROUND)
            httpGetBackground()
        else
            httpGetItems()
    }

    /**
     * Builds a new Retrofit instance on each call. The scalars converter comes first, so the
     * String body is sent as plain text and not re-encoded by Gson as a quoted JSON string.
     */
    internal fun httpGetBackground(){
        val retrofit = Retrofit.Builder()
            .baseUrl("http://app.themestore.example:201")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val gson = Gson()
        // The request names the "bg" kind. Its params give the category, the query name and the
        // user, and the whole request is wrapped in a Packet before being turned into JSON.
        val request = Request("bg")
        request.params["categoryId"] = Category_id.toString()
        request.params["req"] = "category_item_list_recent"
        request.params["user_idx"] = AccountManager.getUserId(context)
        val mainApi= retrofit.create(MainApi::class.java)

        val requestBody: String = gson.toJson(Packet(request)).toString()

        // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main thread,
        // so the adapter list can be changed there directly.
        mainApi.getCategoryList(requestBody)
            .enqueue(object: retrofit2.Callback<JsonObject>{
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // The list is cleared before the body is checked. With a null body, the ?:
                    // return leaves before notifyDataSetChanged.
                    assetAdapter.items.clear()
                    Log.e("URL : ",response.toString())
                    response.body()?.let {
                        val item = it.getAsJsonArray("data")
                        val size  = item.size();
                        // The size check keeps the do-while from reading index 0 of an empty
                        // array. For size 3 the loop runs with i = 0, 1 and 2.
                        if (size > 0) {
                            var i = 0
                            do {
                                val theme =
                                    gson.fromJson(item.get(i).toString(), ThemeItem::class.java)
                                // Background themes arrive without an elements list, so one entry
                                // is built here from the image and thumbnail URLs. Binding and
                                // clicks for backgrounds read elements at index 0, so this entry
                                // must exist.
                                val list = ArrayList<elements>()
                                list.add(
                                    elements(
                                        "", "", "", "", "", "",
                                        0, theme.image1Url, theme.thumbUrl
                                    )
                                )
                                // A null or empty title becomes "" before it is passed to AssetVO.
                                if(theme.title.isNullOrEmpty())
                                    theme.title = ""

                                // The item type is fixed to "bg" here, matching the type that
                                // purchaseTheme sends for backgrounds.
                                val item_data =  AssetVO(theme.id ,theme.title ,"bg",0 ,theme.purchased, theme.jellies, list ,theme.thumbUrl)

                                assetAdapter.items.add(item_data)
                                i++
                            }while (i < size)
                        }
                    } ?: return
                    assetAdapter.notifyDataSetChanged()
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Log.d("onFailure : ",t.message.toString())
                }
            })
    }

    /**
     * Uses only the Gson converter, because the query values go as method arguments rather than as
     * a text body.
     */
    internal fun httpGetItems(){
        val retrofit = Retrofit.Builder()
            .baseUrl("http://items.themestore.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val gson = Gson()

        val mainApi= retrofit.create(MainApi::class.java)
        Log.d("Category_id",Category_id.toString())
            // Passes the category, the "AOS" platform tag and the stored login account.
            mainApi.getItem(Category_id,"AOS",Pref.load(context,"login_account").toString())
                .enqueue(object: retrofit2.Callback<JsonObject>{
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        assetAdapter.items.clear()
                        Log.e("URL : ",response.toString())
                        response.body()?.let {
                            // Expects a body shaped like {data: {items: [...]}}. Each entry is
                            // decoded straight into AssetVO, whereas the background path builds
                            // AssetVO by hand.
                            val data = it.getAsJsonObject("data")
                            val datasets : JsonArray =  data.getAsJsonArray("items")
                            var i = 0
                            val size: Int = datasets.size()
                            // Same guard as in the background fetch: with zero items the loop is
                            // skipped and the list is left empty.
                            if (size > 0) {
                                do {
                                    val item_data =
                                        gson.fromJson(datasets[i].toString(), AssetVO::class.java)
                                    assetAdapter.items.add(item_data)
                                    i++
                                } while (i < size)
                            }
                        } ?: return
                        // Redraws the grid once after the whole batch has been added.
                        assetAdapter.notifyDataSetChanged()
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Log.d("onFailure : ",t.message.toString())
                    }
                })
    }

    /**
     * The method has an empty default body, so super.onRefush() in the fragment's override does
     * nothing beyond compiling.
     */
    interface OnRefushListener{
        fun onRefush(){}
    }

    /**
     * An inner class, so it can call the fragment's showRewardedAd and reach assetAdapter through
     * the popup and ad callbacks. All rows share one menu type.
     */
    inner class AssetAdapter (val mContext: Context, val mBootomType: Int, val mclickHandler: AssetClickListener ,val mOnRefushListener: OnRefushListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Changed only by the fetch callbacks; each batch is followed by notifyDataSetChanged.
         */
        val items = ArrayList<AssetVO>()

        /**
         * The view type is the menu type. PROFILE and STICKER share a layout; BOTTOM_ICON,
         * LOCK_PASSCODE and TALKBOX_ICON share one; BACKGROUND and any other type, LOCK_BACKGROUND
         * included, get the background layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                BottomMenuType.COLOR_SKIN -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.colorskin_item, parent, false)
                    ColorSkinHolder(view)
                }
                BottomMenuType.BACKGROUND -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.backgroud_item, parent, false)
                    BackgroundHolder(view)
                }
                BottomMenuType.PROFILE,BottomMenuType.STICKER -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_item, parent, false)
                    ProfileHolder(view)
                }
                BottomMenuType.BOTTOM_ICON,BottomMenuType.LOCK_PASSCODE,BottomMenuType.TALKBOX_ICON -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.tabicon_item, parent, false)
                    BottomIconHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.backgroud_item, parent, false)
                    BackgroundHolder(view)
                }
            }
        }

        /**
         * Returns the same type for every position, so onBindViewHolder can cast the holder from
         * mBootomType alone.
         */
        override fun getItemViewType(position: Int): Int {
            return mBootomType
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Each branch casts the holder to the class that onCreateViewHolder made for the same
         * type; for example, LOCK_BACKGROUND reaches the else branch there and so gets a
         * BackgroundHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (mBootomType == BottomMenuType.COLOR_SKIN) {
                holder as ColorSkinHolder

                // The layout backgrounds must be GradientDrawable shapes for these casts to
                // succeed.
                val shape1 = holder.color_text1.background as GradientDrawable
                val shape2 = holder.color_text2.background as GradientDrawable
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for any other string, so every color field in
                // elements[0] must hold one of these.
                shape1.setColor(Color.parseColor(items.get(position).elements.get(0).backgroundColor1))
                shape2.setColor(Color.parseColor(items.get(position).elements.get(0).backgroundColor4))
                holder.color_text1.setBackgroundDrawable(shape1)
                holder.color_text2.setBackgroundDrawable(shape2)

                holder.color_text1.setTextColor(Color.parseColor(items.get(position).elements.get(0).textColor1))
                holder.color_text2.setTextColor(Color.parseColor(items.get(position).elements.get(0).textColor2))
                holder.color_background1.setBackgroundColor(Color.parseColor(items.get(position).elements.get(0).backgroundColor2))
                holder.color_background2.setBackgroundColor(Color.parseColor(items.get(position).elements.get(0).backgroundColor3))

                // Passes the six colors in a fixed order: textColor1, textColor2, then
                // backgroundColor1 to backgroundColor4. position is the one captured when the row
                // was bound.
                holder.color_layout.setOnClickListener {
                    mclickHandler.onColorClick(
                        items.get(position).elements.get(0).textColor1,
                        items.get(position).elements.get(0).textColor2,
                        items.get(position).elements.get(0).backgroundColor1,
                        items.get(position).elements.get(0).backgroundColor2,
                        items.get(position).elements.get(0).backgroundColor3,
                        items.get(position).elements.get(0).backgroundColor4)
                }
            } else if(mBootomType == BottomMenuType.STICKER){
                Glide.with(mContext)
                    .load(items[position].thumbnail)
                    .into((holder as ProfileHolder).iv_thumb)

                // The badge shows the free icon and no price when jellies is 0 or the item is
                // already bought. For jellies 3 and not bought, it shows the coin icon and "3".
                if(items.get(position).jellies == 0 || items.get(position).purchased)
                {
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_free_item)
                    holder.jelly_price.text = ""
                }
                else{
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_coin)
                    holder.jelly_price.text = items.get(position).jellies.toString()
                }
                holder.iv_thumb.setOnClickListener {
                    // The first argument travels through the popup and ads into purchaseTheme.
                    // There, 0 applies the item's file path and 1 applies its elements list once a
                    // purchase succeeds.
                    if(IsFreeItem(0,position))
                    mclickHandler.onAssetClick(items.get(position).elements.get(0).filePath)
                }
            } else if (mBootomType == BottomMenuType.PROFILE){
                Glide.with(mContext)
                    .load(items[position].thumbnail)
                    .into((holder as ProfileHolder).iv_thumb)

                if(items.get(position).jellies == 0 || items.get(position).purchased)
                {
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_free_item)
                    holder.jelly_price.text = ""
                }
                else{
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_coin)
                    holder.jelly_price.text = items.get(position).jellies.toString()
                }
                holder.iv_thumb.setOnClickListener {
                    if(IsFreeItem(1,position))
                    // Profile, icon and passcode items hand over their whole elements list, not a
                    // single file path.
                    mclickHandler.onElementsClick(items.get(position).elements)
                }
            }else if (mBootomType == BottomMenuType.BOTTOM_ICON || mBootomType ==BottomMenuType.LOCK_PASSCODE||mBootomType ==BottomMenuType.TALKBOX_ICON) {

                Glide.with(mContext)
                    .load(items[position].thumbnail)
                    .into((holder as BottomIconHolder).iv_thumb)

                if(items.get(position).jellies == 0 || items.get(position).purchased)
                {
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_free_item)
                    holder.jelly_price.text = ""
                }
                else{
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_coin)
                    holder.jelly_price.text = items.get(position).jellies.toString()
                }
                holder.iv_thumb.setOnClickListener {
                    if(IsFreeItem(1,position))
                    mclickHandler.onElementsClick(items.get(position).elements)
                }
            }else if (mBootomType == BottomMenuType.BACKGROUND) {
                // Loads the thumbnail at window size with center crop. DATA caching keeps the
                // source bytes on disk, and thumbnail(0.15f) shows a preview at 15% size while the
                // full image loads.
                Glide.with(mContext)
                    .load(items[position].elements.get(0).thumbnail)
                    .override(width,height)
                    .centerCrop()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .thumbnail(0.15f)
                    .into((holder as BackgroundHolder).iv_thumb)

                if(items.get(position).jellies == 0 || items.get(position).purchased)
                {
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_free_item)
                    holder.jelly_price.text = ""
                }
                else{
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_coin)
                    holder.jelly_price.text = items.get(position).jellies.toString()
                }
                holder.iv_thumb.setOnClickListener {
                    if(IsFreeItem(0,position))
                    mclickHandler.onAssetClick(items.get(position).elements.get(0).filePath)
                }
            } else if (mBootomType == BottomMenuType.LOCK_BACKGROUND) {
                // Uses the item's own thumbnail, not elements[0], and has no size override.
                Glide.with(mContext)
                    .load(items[position].thumbnail)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .thumbnail(0.15f)
                    .into((holder as BackgroundHolder).iv_thumb)

                if(items.get(position).jellies == 0 || items.get(position).purchased)
                {
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_free_item)
                    holder.jelly_price.text = ""
                }
                else{
                    holder.ic_jelly.setBackgroundResource(R.drawable.ic_coin)
                    holder.jelly_price.text = items.get(position).jellies.toString()
                }
                holder.iv_thumb.setOnClickListener {
                    if(IsFreeItem(0,position))
                    mclickHandler.onAssetClick(items.get(position).elements.get(0).filePath)
                }
            }
        }

        /**
         * Returns true when the click may apply the item at once: the item is bought, its price is
         * 0, or the stored grade is PLUS or FREE. Otherwise it opens a popup and returns false,
         * and any later purchase and delivery happen asynchronously in purchaseTheme.
         */
        fun IsFreeItem(type:Int,position: Int): Boolean {
            val price = items.get(position).jellies
            if(items.get(position).purchased)
                return true
            else if(price == 0)
                return true
            else if(Pref.load(mContext,"pref_grade") == "PLUS"||Pref.load(mContext,"pref_grade") == "FREE")
                return true
            else if(price <= Pref.load(mContext,"pref_jelly") as Int)
                // mContext must be an Activity for the popup; it comes from requireContext at the
                // time the adapter is created.
                CustomPopup.showPurchasePopup(mContext as Activity,price,0, object : CustomPopup.OnPurchasePopupListener{
                    override fun onAd() {
                        showRewardedAd(type,position)
                    }

                    // The price given by the popup is not used; purchaseTheme reads the price
                    // again from the item at this position.
                    override fun onPurchase(price: Int) {
                        purchaseTheme(type,position)
                    }

                })
            else
                CustomPopup.showPurchasePopup_noJelly(mContext as Activity,price,1,object : CustomPopup.OnPurchasePopupNoJellyListener{
                    override fun onAd() {
                        showRewardedAd(type,position)
                    }

                    // Opens the charging screen and does not buy anything; the user has to tap the
                    // item again afterwards.
                    override fun Go_ChargeShop() {
                        val intent = Intent(mContext,IadMainActivity_new::class.java)
                        mContext.startActivity(intent)
                    }
                })

            return false
        }

        /**
         * The holders look up their views once, so that binding can reuse them.
         */
        inner class ColorSkinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val color_text1 = itemView.findViewById<TextView>(R.id.color_text1)
            val color_text2 = itemView.findViewById<TextView>(R.id.color_text2)
            val color_background1 = itemView.findViewById<RelativeLayout>(R.id.color_background1)
            val color_background2 = itemView.findViewById<RelativeLayout>(R.id.color_background2)
            val color_layout = itemView.findViewById<CardView>(R.id.color_layout)
        }

        /**
         * The three price holders share view ids except for the badge icon, whose id differs in
         * each layout.
         */
        inner class BackgroundHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            val jelly_price = itemView.findViewById<TextView>(R.id.jelly_price)
            val iv_thumb = itemView.findViewById<ImageView>(R.id.iv_thumb)
            val ic_jelly = itemView.findViewById<ImageView>(R.id.img_jelly_bg)
        }

        inner class ProfileHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            val jelly_price = itemView.findViewById<TextView>(R.id.jelly_price)
            val iv_thumb = itemView.findViewById<ImageView>(R.id.iv_thumb)
            val ic_jelly = itemView.findViewById<ImageView>(R.id.img_jelly_profile)
        }
        inner class BottomIconHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            val jelly_price = itemView.findViewById<TextView>(R.id.jelly_price)
            val iv_thumb = itemView.findViewById<ImageView>(R.id.iv_thumb)
            val ic_jelly = itemView.findViewById<ImageView>(R.id.img_jelly_tab)
        }

        /**
         * Backgrounds send "bg" with themeId to Theme_purchase. Other items send their own
         * itemType with itemId to Items_purchase. The branch follows the shared mbottomType.
         */
        fun purchaseTheme(type:Int,position: Int) {

            val retrofit = Retrofit.Builder()
                .baseUrl("https://app.themestore.example:8443")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val data: HashMap<String, Any> = HashMap<String, Any>()
            // The user token is the stored login account, and the cast requires it to be stored as
            // a String.
            data["userToken"] = Pref.load(mContext, "login_account") as String
            data["osType"] = "AOS"

            if (mbottomType == BottomMenuType.BACKGROUND) {
                data["type"] = "bg"
                data["themeId"] = items.get(position).id
            } else {
                data["type"] = items.get(position).itemType
                data["itemId"] = items.get(position).id
            }

            // The map is turned into JSON with org.json and sent as a UTF-8 JSON body.
            val body: RequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSONObject(data as Map<*, *>).toString()
            )
            val purcahseApi = retrofit.create(PurchaseApi::class.java)
            val call: Call<JsonObject>
            call =
                if (mbottomType == BottomMenuType.BACKGROUND) purcahseApi.Theme_purchase(body) else purcahseApi.Items_purchase(
                    body
                )
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // With no body, as on a response that is not 2xx, a toast shows the HTTP
                    // status and the code returns before any refresh or wallet update.
                    val jsonObject = response.body()
                    if (jsonObject == null) {
                        Toast.makeText(mContext, "실패 Code : ${response.code()}", Toast.LENGTH_SHORT).show()
                        return
                    }

                    val id =
                        jsonObject.getAsJsonPrimitive("code").asInt
                    // Only a code of 2000 delivers the item through the type chosen at click time;
                    // any other code is shown in a toast.
                    if (id == 2000) {
                        when (type) {
                            0 ->
                            mclickHandler.onAssetClick(items.get(position).elements.get(0).filePath)

                            1 ->
                            mclickHandler.onElementsClick(items.get(position).elements)
                        }
                        Toast.makeText(mContext, "구매했습니다.", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mContext, "실패 Code : $id", Toast.LENGTH_SHORT).show()
                    }
                    // Runs after both outcomes that have a body, so the list is fetched again and
                    // the bought flags and badges are redrawn.
                    mOnRefushListener.onRefush()
                    // The background editor shows this list too; each editor refreshes its own wallet.
                    (mContext as? ThemeEditActivity)?.GetWallet() ?: (mContext as? com.telredex.app.backgroundbulider.BackgroundEditActivity)?.GetWallet()

                }
                // A network failure is only logged: no toast, no refresh and no wallet update.
                override fun onFailure(
                    call: Call<JsonObject?>,
                    t: Throwable
                ) {
                    Log.d("error", t.message.toString())
                }
            })
        }
    }

    /**
     * The load is asynchronous. The ad, or null on failure, is stored in rewardedAd for
     * showRewardedAd to check.
     */
    private fun loadRewardedAd() {
        RewardedAd.load(requireContext(), getString(R.string.admob_video_reward), AdRequest.Builder().build(), object: RewardedAdLoadCallback(){
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                rewardedAd = null
            }

            override fun onAdLoaded(p0: RewardedAd) {
                super.onAdLoaded(p0)
                rewardedAd = p0
            }
        })
    }

    /**
     * Clicking the ad option with an ad ready shows it and buys when the reward is earned or when
     * showing fails. With no ad ready, the interstitial path is used instead.
     */
    fun showRewardedAd(type:Int,position:Int){

        if(rewardedAd != null) {
            rewardedAd?.fullScreenContentCallback = object:FullScreenContentCallback(){
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Clears the spent ad and preloads the next one, so a later purchase can offer
                    // a fresh ad.
                    rewardedAd = null
                    loadRewardedAd()
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    rewardedAd = null
                    assetAdapter.purchaseTheme(type,position)
                }
            }

            // The lambda is the reward listener and runs only when the user earns the reward.
            // Closing the ad early triggers just the dismissal callback, which reloads an ad but
            // buys nothing.
            rewardedAd?.show(requireActivity(), {
                assetAdapter.purchaseTheme(type,position)
            })
        }
        else{
            // No rewarded ad loaded: fall back to an interstitial ad
            showInterstitialAdmob(type,position)
        }
    }



    /**
     * Loads an interstitial on demand and shows it as soon as it arrives. The purchase runs when
     * the ad is dismissed or fails to show; a load failure ends with no purchase and no message.
     */
    private fun showInterstitialAdmob(type: Int,position: Int) {
        InterstitialAd.load(requireContext(),getString(R.string.admob_interstitial),AdRequest.Builder().build(), object :InterstitialAdLoadCallback(){
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                interstitialAd = null
            }

            override fun onAdLoaded(p0: InterstitialAd) {
                super.onAdLoaded(p0)
                interstitialAd = p0

                interstitialAd?.let {
                    it.fullScreenContentCallback = object: FullScreenContentCallback(){
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            interstitialAd = null
                            assetAdapter.purchaseTheme(type,position)
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            interstitialAd = null
                            assetAdapter.purchaseTheme(type,position)
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            // Once shown, the ad cannot be shown again, so the reference is
                            // dropped here. The dismissal callback still runs the purchase
                            // afterwards.
                            interstitialAd = null
                        }
                    }
                    // If the fragment has left its activity by the time the ad loads, nothing is
                    // shown and nothing is bought.
                    activity?.let { currentActivity -> it.show(currentActivity) }
                }
            }
        })
    }
}

/*
 * Builds one of four static previews of a chat app theme inside a single inflated layout, picking
 * which one by the position number the fragment was created with. onCreate reads that position and
 * the screen size, onCreateView inflates the shared layout, and onResume dispatches to one loader
 * per preview type. Each loader makes its own section of the layout visible, loads theme images
 * from FileManager paths with Glide, and colours views with codes from getColorCode. Every loader
 * needs the view to exist already, so it must only run after onCreateView has returned a view;
 * otherwise the non-null assertions throw.
 */
package com.telredex.app.kakaobulider.view.fragment

import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.telredex.app.kakaobulider.parser.KakaoParser
import com.telredex.app.kakaobulider.type.ViewType
import com.telredex.app.kakaobulider.util.FileManager
import com.telredex.app.pts.a.R

class ScreenFragment : Fragment {


    /**
     * Screen width and height in pixels, filled in onCreate and used as Glide target sizes; they
     * stay 0 until onCreate has run.
     */
    private var width:Int = 0
    private var height:Int = 0
    /**
     * Which preview to build, compared against the ViewType constants in onResume; a value
     * matching none of them leaves the layout as inflated.
     */
    private var mPosition:Int = 0


    constructor() : super() {
    }

    /**
     * The position given here selects which preview onResume builds. It is kept in the arguments
     * too, so a fragment recreated through the no-argument constructor reads it back in onCreate.
     */
    constructor(position:Int)

    {
        mPosition = position
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Restores the position first, then measures the display, so both are set before onResume
     * needs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all the constructor's value is kept; Bundle.getInt gives 0 when the
        // bundle exists but lacks the key, so 0 then wins.
        mPosition = arguments?.getInt("position") ?: mPosition

        // activity is attached by the time onCreate runs, and getSize fills the Point with the
        // display's width and height in pixels.
        val display = activity!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        width = size.x
        height = size.y

    }


    /**
     * All four previews share one layout; the loaders below switch on only their own section.
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_screen, container, false)

    }





    /**
     * Runs the loader again on every resume. Since the Glide requests below skip both caches,
     * image files changed while the fragment was away are read again.
     */
    override fun onResume() {
        super.onResume()





        // An if/else chain on the position, so at most one preview is filled per resume.
        if(mPosition == ViewType.FRIEND_VIEW)
        {
            FriendListLoadSetting()

        }else if(mPosition == ViewType.CHATTING_VIEW){

            ChatRoomLoadSetting()
        }else if(mPosition == ViewType.LOCK_VIEW){

            LockSreenLoadSetting()
        }else if(mPosition == ViewType.INTRO_VIEW){

            // The intro preview only sets the full-screen image. With override and centerCrop a
            // 2000x2000 file on a 1080x1920 screen is scaled by max(1080/2000, 1920/2000) = 0.96
            // to 1920x1920, then cropped to 1080x1920.
            var builder = Glide.with(activity!!)
                .load(FileManager.SPLASH_PATH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height)
                .centerCrop()
                .skipMemoryCache(true)

            builder.into(view?.findViewById<ImageView>(R.id.iv_preview)!!)

        }

    }

    /**
     * Fills the friend-list preview: background image, tinted header icons, divider and text
     * colours, five sample rows, the bottom tab bar icons and the profile pictures.
     */
    fun FriendListLoadSetting()
    {



        // DiskCacheStrategy.NONE with skipMemoryCache(true) makes Glide decode the file each time
        // instead of reusing a cached bitmap for the same path.
        var builder = Glide.with(activity!!)
            .load(FileManager.BACKGROUND_PATH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(width, height)
            .centerCrop()
            .skipMemoryCache(true)

        builder.into(view?.findViewById<ImageView>(R.id.iv_preview)!!)



        // Only this section is set VISIBLE here; how it looks before that comes from the layout.
        view?.findViewById<View>(R.id.kakao_friend_list)!!.setVisibility(View.VISIBLE)

        // The three header icons get the same header colour. MULTIPLY multiplies each pixel by the
        // filter colour, so a white pixel becomes exactly that colour and a transparent one stays
        // transparent.
        var search = context?.let { ContextCompat.getDrawable(it, R.drawable.common_ico_search_wh) }
        search?.setColorFilter(Color.parseColor(KakaoParser.getColorCode(
            "theme_header_color")) , PorterDuff.Mode.MULTIPLY)


        var friend = context?.let { ContextCompat.getDrawable(it, R.drawable.common_ico_addfriend_wh) }
        friend?.setColorFilter(Color.parseColor(KakaoParser.getColorCode(
            "theme_header_color")) , PorterDuff.Mode.MULTIPLY)


        var setting = context?.let { ContextCompat.getDrawable(it, R.drawable.common_ico_setting_wh) }
        setting?.setColorFilter(Color.parseColor(KakaoParser.getColorCode(
            "theme_header_color")) , PorterDuff.Mode.MULTIPLY)

        // Tinted with the feature primary colour and used below only as the background of the
        // first row's feature label.
        var musicBorder = context?.let { ContextCompat.getDrawable(it, R.drawable.music_border) }
        musicBorder?.setColorFilter(Color.parseColor(KakaoParser.getColorCode(
            "theme_feature_primary_color")) , PorterDuff.Mode.MULTIPLY)


        // Color.parseColor throws IllegalArgumentException if getColorCode returns a string it
        // cannot read, such as one without a leading #, so every colour call here depends on valid
        // theme codes.
        view?.findViewById<TextView>(R.id.tv_top)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_header_color")))

        view?.findViewById<ImageView>(R.id.iv_searh)!!.setImageDrawable(search)
        view?.findViewById<ImageView>(R.id.iv_friend)!!.setImageDrawable(friend)
        view?.findViewById<ImageView>(R.id.iv_setting)!!.setImageDrawable(setting)


        // The four divider layouts all take the pressed-cell colour.
        view?.findViewById<RelativeLayout>(R.id.line_0)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        view?.findViewById<RelativeLayout>(R.id.line_1)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        view?.findViewById<RelativeLayout>(R.id.line_2)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))
        view?.findViewById<RelativeLayout>(R.id.line_3)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_body_cell_pressed_color")))


        view?.findViewById<TextView>(R.id.section_title0)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))
        view?.findViewById<TextView>(R.id.section_title1)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))
        view?.findViewById<TextView>(R.id.section_title2)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))
        view?.findViewById<TextView>(R.id.section_title3)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_section_title_color")))

        view?.findViewById<TextView>(R.id.tv_title)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))


        // Each include_layoutN holds the same child ids, so the lookup goes through the row's root
        // first; findViewById from the top would find only the first row's child.
        view?.findViewById<View>(R.id.include_layout0)!!.findViewById<TextView>(R.id.tv_title_item)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        view?.findViewById<View>(R.id.include_layout1)!!.findViewById<TextView>(R.id.tv_title_item)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        view?.findViewById<View>(R.id.include_layout2)!!.findViewById<TextView>(R.id.tv_title_item)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        view?.findViewById<View>(R.id.include_layout3)!!.findViewById<TextView>(R.id.tv_title_item)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))
        view?.findViewById<View>(R.id.include_layout4)!!.findViewById<TextView>(R.id.tv_title_item)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_title_color")))

        // Fixed sample labels for the five rows; they come from no theme data.
        view?.findViewById<View>(R.id.include_layout0)!!.findViewById<TextView>(R.id.tv_title_item)!!.setText("리나")
        view?.findViewById<View>(R.id.include_layout1)!!.findViewById<TextView>(R.id.tv_title_item)!!.setText("정우")
        view?.findViewById<View>(R.id.include_layout2)!!.findViewById<TextView>(R.id.tv_title_item)!!.setText("소윤")
        view?.findViewById<View>(R.id.include_layout3)!!.findViewById<TextView>(R.id.tv_title_item)!!.setText("세리")
        view?.findViewById<View>(R.id.include_layout4)!!.findViewById<TextView>(R.id.tv_title_item)!!.setText("민준")


        view?.findViewById<View>(R.id.include_layout0)!!.findViewById<TextView>(R.id.tv_description)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        view?.findViewById<View>(R.id.include_layout1)!!.findViewById<TextView>(R.id.tv_description)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        view?.findViewById<View>(R.id.include_layout2)!!.findViewById<TextView>(R.id.tv_description)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        view?.findViewById<View>(R.id.include_layout3)!!.findViewById<TextView>(R.id.tv_description)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))
        view?.findViewById<View>(R.id.include_layout4)!!.findViewById<TextView>(R.id.tv_description)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))

        // Only the first row shows the feature label with the tinted border.
        view?.findViewById<View>(R.id.include_layout0)!!.findViewById<TextView>(R.id.tv_feature_primary)!!.setBackgroundDrawable(musicBorder)
        view?.findViewById<View>(R.id.include_layout0)!!.findViewById<TextView>(R.id.tv_feature_primary)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_description_color")))


        // INVISIBLE hides the other rows' labels but keeps their space, so row layout stays the
        // same as in the first row.
        view?.findViewById<View>(R.id.include_layout1)!!.findViewById<TextView>(R.id.tv_feature_primary)!!.setVisibility(View.INVISIBLE)
        view?.findViewById<View>(R.id.include_layout2)!!.findViewById<TextView>(R.id.tv_feature_primary)!!.setVisibility(View.INVISIBLE)
        view?.findViewById<View>(R.id.include_layout3)!!.findViewById<TextView>(R.id.tv_feature_primary)!!.setVisibility(View.INVISIBLE)
        view?.findViewById<View>(R.id.include_layout4)!!.findViewById<TextView>(R.id.tv_feature_primary)!!.setVisibility(View.INVISIBLE)



        // From here on the bottom tab bar: its background colour, then one icon per tab.
        view?.findViewById<LinearLayout>(R.id.bottom_layout)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_maintab_cell_color")))


        // The friends tab loads the focused image while the other four tabs load plain ones. No
        // override is set, so Glide sizes each icon to its ImageView.
        builder = Glide.with(activity!!)
            .load(FileManager.theme_maintab_ico_friends_focused_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.tab_ico_friends)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_maintab_ico_chats_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.tab_ico_chats)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_maintab_ico_browse_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.tab_ico_browse)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_maintab_ico_game_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.tab_ico_game)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_maintab_ico_more_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.tab_ico_more)!!)

        // The same profile image, rounded with a 25-pixel corner radius, goes to the user's own
        // profile and to all five rows.
        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.my_profile_img)!!)

        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<View>(R.id.include_layout0)!!.findViewById<ImageView>(R.id.profile_img_item)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into( view?.findViewById<View>(R.id.include_layout1)!!.findViewById<ImageView>(R.id.profile_img_item)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<View>(R.id.include_layout2)!!.findViewById<ImageView>(R.id.profile_img_item)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<View>(R.id.include_layout3)!!.findViewById<ImageView>(R.id.profile_img_item)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<View>(R.id.include_layout4)!!.findViewById<ImageView>(R.id.profile_img_item)!!)



    }

    /**
     * Fills the chat-room preview: background, tinted input bar icons, four message bubbles with
     * theme images and text colours, a rounded profile thumbnail and the input bar colours.
     */
    fun ChatRoomLoadSetting()
    {

        // Same screen-sized centre crop as the friend list, but from the chat room background
        // path.
        var builder = Glide.with(activity!!)
            .load(FileManager.CHATROOM_BACKGROUND_PATH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(width, height)
            .centerCrop()
            .skipMemoryCache(true)

        builder.into(view?.findViewById<ImageView>(R.id.iv_preview)!!)

        view?.findViewById<View>(R.id.kakao_chat_room)!!.setVisibility(View.VISIBLE)


        // The upload and send icons take two separate theme colours, both applied with MULTIPLY.
        var upload = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_upload) }
        upload?.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_menu_icon_color")), PorterDuff.Mode.MULTIPLY)

        view?.findViewById<ImageView>(R.id.menu_icon)!!.setImageDrawable(upload)

        var send = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_send) }
        send?.setColorFilter(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_send_icon_color")), PorterDuff.Mode.MULTIPLY)




        view?.findViewById<ImageView>(R.id.send_icon)!!.setImageDrawable(send)

        // FileManager.setNinePatchDrawable is handed the activity, a bubble view and a theme image
        // path; two bubbles use the other party's images and two use the user's own.
        FileManager.setNinePatchDrawable(activity,view?.findViewById<View>(R.id.you_bubble1) , FileManager.theme_chatroom_bubble_you_01_image)
        FileManager.setNinePatchDrawable(activity,view?.findViewById<View>(R.id.you_bubble2) , FileManager.theme_chatroom_bubble_you_02_image)

        FileManager.setNinePatchDrawable(activity,view?.findViewById<View>(R.id.me_bubble1)  , FileManager.theme_chatroom_bubble_me_01_image)
        FileManager.setNinePatchDrawable(activity,view?.findViewById<View>(R.id.me_bubble2) , FileManager.theme_chatroom_bubble_me_02_image)


        // The bubbles are TextViews, so the same ids used for the backgrounds above also take the
        // text colour for each side.
        view?.findViewById<TextView>(R.id.you_bubble1)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_you_color")))
        view?.findViewById<TextView>(R.id.you_bubble2)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_you_color")))

        view?.findViewById<TextView>(R.id.me_bubble1)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_me_color")))
        view?.findViewById<TextView>(R.id.me_bubble2)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_bubble_me_color")))



        // The chat thumbnail uses the same rounded profile image as the friend list.
        builder = Glide.with(activity!!)
            .load(FileManager.theme_profile_01_image)
            .transform(RoundedCorners(25))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.chat_thumb)!!)


        // The send button and the input bar background take separate theme colours.
        view?.findViewById<RelativeLayout>(R.id.input_button)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_send_button_color")))
        view?.findViewById<RelativeLayout>(R.id.chat_bottom_layout)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_chatroom_input_bar_background_color")))

    }

    /**
     * Fills the lock-screen preview: a background image, four passcode indicators, the keypad
     * background and the digit colours.
     */
    fun LockSreenLoadSetting()
    {

        // Sized width by width, so the request is a square the screen's width on each side,
        // centre-cropped, and it goes into the lock section's own ImageView.
        var builder = Glide.with(activity!!)
            .load(FileManager.PASSCODE_BACKGROUND_PATH)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(width, width)
            .centerCrop()
            .skipMemoryCache(true)

        builder.into(view?.findViewById<ImageView>(R.id.iv_preview_lock)!!)

        view?.findViewById<LinearLayout>(R.id.kakao_lock_layout)!!.setVisibility(View.VISIBLE)

        // The first two indicators load checked images and the last two load plain ones, so the
        // preview shows a partly entered passcode.
        builder = Glide.with(activity!!)
            .load(FileManager.theme_passcode_01_checked_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.passcode1)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_passcode_02_checked_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.passcode2)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_passcode_03_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.passcode3)!!)


        builder = Glide.with(activity!!)
            .load(FileManager.theme_passcode_04_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
        builder.into(view?.findViewById<ImageView>(R.id.passcode4)!!)


        // The keypad background and each of the ten digit labels take their colours from two theme
        // keys.
        view?.findViewById<LinearLayout>(R.id.keypad_layout)!!.setBackgroundColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_background_color")))

        view?.findViewById<TextView>(R.id.keypad0)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))

        view?.findViewById<TextView>(R.id.keypad1)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))

        view?.findViewById<TextView>(R.id.keypad1)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        view?.findViewById<TextView>(R.id.keypad2)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        view?.findViewById<TextView>(R.id.keypad3)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))

        view?.findViewById<TextView>(R.id.keypad4)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        view?.findViewById<TextView>(R.id.keypad5)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        view?.findViewById<TextView>(R.id.keypad6)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))

        view?.findViewById<TextView>(R.id.keypad7)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        view?.findViewById<TextView>(R.id.keypad8)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))
        view?.findViewById<TextView>(R.id.keypad9)!!.setTextColor(Color.parseColor(KakaoParser.getColorCode("theme_passcode_keypad_color")))




    }



}

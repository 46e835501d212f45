/*
 * Shows a live chat-room preview for a custom theme, and copies theme image and color files
 * between the theme folder and other folders. The constructors inflate the preview layout and call
 * init, which picks HDPI or XHDPI paths for the bubble images by probing one file and stores them
 * in static fields shared by all instances. It then draws the profile picture, wallpaper, bubbles
 * and text colors. The copyDefault methods export the current theme files to a given folder, and
 * the apply methods copy files from a user folder back over the theme files; the matching refresh
 * method must be called afterwards to show the change. applyBGPath depends on copyDefaultBG having
 * run first, because only copyDefaultBG sets the wallpaper path.
 */
package com.telredex.app.pts.customtheme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.BitmapHelper;
import com.telredex.app.pts.util.FileManager;
import com.telredex.packet.pts.ThemePath;

import java.io.File;

/**
 * Must be inflated with a layout that holds layout_bg_item, layout_send_me and layout_send_you,
 * and each sender block needs the child ids looked up in init, refreshBubble and
 * refreshTextInfoColor. If an id is missing, findViewById returns null and the chained lookup
 * throws a NullPointerException.
 */
public class KakaoChattingRoomPreview extends FrameLayout {
	
	
	/**
	 * Holds a bare file name with no folder. copyDefaultBG joins it to a density folder when
	 * probing, and also uses it as the output file name.
	 */
	public static String CHATROOM_BG	                                 = "thm_chatroom_bg.png";               //채팅방 배경이미지
	/**
	 * The color entries hold bare XML file names. KakaoParser reads them from the theme folder for
	 * display, and the copy methods join them to "/theme/res/color/" on the theme side and
	 * "/color/" on the user side.
	 */
	public static String CHATROOM_INFOBOX_MY_MESSAGE_FONT_COLOR          = "thm_chatroom_my_message_font_color.xml";           //내가쓴글 font color

	public static String CHATROOM_INFOBOX_YOU_MESSAGE_FONT_COLOR         = "thm_chatroom_other_message_font_color.xml"; 		//상대글 font color

	public static String CHATROOM_INFOBOX_TIME_FONT_COLOR                = "thm_chatroom_infobox_time_font_color.xml";         // 시간 font color
    public static String CHATROOM_NICKNAME_FONT_COLOR                    = "thm_chatroom_other_nickname_font_color.xml";

    /**
     * Stays null until init copies in the HDPI or XHDPI path below. Like every unsuffixed bubble
     * field in this class, it is static, so the init of a later instance overwrites it for all
     * live instances.
     */
    public static String CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME;
    /**
     * init probes this HDPI file to choose the density for every bubble path, not just this one.
     */
    public static String CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME_HDPI                    = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI   + "thm_chatroom_message_bubble_emoticon_me_bg.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME_XHDPI                   = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI  + "thm_chatroom_message_bubble_emoticon_me_bg.9.png"; 
 
     
    public static String CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU         = null; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU_HDPI                   = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI   + "thm_chatroom_message_bubble_emoticon_you_bg.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU_XHDPI                  = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI  + "thm_chatroom_message_bubble_emoticon_you_bg.9.png"; 

    
    /**
     * Each null field in this group is filled by init from its _HDPI or _XHDPI partner. The
     * no-margin and no-tail variants are never drawn by this view; copyDefaultBubbleImages and
     * applyBubblePath only overwrite them with copies of the plain me or you bubble.
     */
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N       =null;
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_me_bg_no_margin_n.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_me_bg_no_margin_n.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P       =null;
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_me_bg_no_margin_p.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_me_bg_no_margin_p.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N       =null;
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_me_no_tail_bg_no_margin_n.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_me_no_tail_bg_no_margin_n.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P       =null;
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_me_no_tail_bg_no_margin_p.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_me_no_tail_bg_no_margin_p.9.png"; 


    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N       =null;
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_me_no_tail_bg_n.9.png"; 
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_me_no_tail_bg_n.9.png"; 

    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P       =null;
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_me_no_tail_bg_p.9.png"; 
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_me_no_tail_bg_p.9.png"; 


    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG           = null;   
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_HDPI      = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_me_bg.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_BG_XHDPI     =  ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_me_bg.9.png"; 	
    public static String CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG      =null;   
    public static String CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG_HDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_plus_bg.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG_XHDPI=ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_plus_bg.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG          =null;   
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_HDPI     =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_you_bg.9.png";
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_XHDPI    =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_you_bg.9.png";
    
    public static String CHATROOM_MESSAGE_INFO_BG                =null; 
    public static String CHATROOM_MESSAGE_INFO_BG_HDPI           =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_info_bg.9.png";
    public static String CHATROOM_MESSAGE_INFO_BG_XHDPI          =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_info_bg.9.png";
    
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N       =null; 
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI   + "chatroom_message_bubble_you_bg_no_margin_n.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI  + "chatroom_message_bubble_you_bg_no_margin_n.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P       =null; 
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_you_bg_no_margin_p.9.png"; 
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_you_bg_no_margin_p.9.png"; 

    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N       =null;
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_you_no_tail_bg_no_margin_n.9.png";
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_you_no_tail_bg_no_margin_n.9.png";

    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P       =null;
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_message_bubble_you_no_tail_bg_no_margin_p.9.png";
    public static String CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "chatroom_message_bubble_you_no_tail_bg_no_margin_p.9.png";






    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N       =null;
    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_you_no_tail_bg_n.9.png";
    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_you_no_tail_bg_n.9.png";

    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P       =null;
    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_you_no_tail_bg_p.9.png";
    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_you_no_tail_bg_p.9.png";


    /**
     * Unlike the margin variants, applyBubblePath refreshes these two from user files that carry
     * their own names, and copyDefaultBubbleImages does not export them.
     */
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG       =null;
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_me_bg_no_tail.9.png";
    public static String THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_me_bg_no_tail.9.png";

    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG       =null;
    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_HDPI  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_message_bubble_you_bg_no_tail.9.png";
    public static String THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_XHDPI =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_chatroom_message_bubble_you_bg_no_tail.9.png";

    private String CHATROOM_BUTTON_BG_N       =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "chatroom_button_bg_n.png"; 
    private String CHATROOM_MEDIA_BUTTON_ICON =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_media_button_icon.9.png"; 
    private String CHATROOM_INPUT_BAR_BG      =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_input_bar_bg.png"; 
    private String CHATROOM_INPUT_MESSAGE_BG  =ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_chatroom_input_message_bg.9.png"; 

    /**
     * Shared by refreshTextInfoColor, copyInfoBoxColorCode and applyInfoBoxColor. It is kept apart
     * from the four color files that travel with the bubble images.
     */
    private String CHATROOM_INFOBOX_COUNT_FONT_COLOR = "thm_chatroom_infobox_count_font_color.xml";
    
    
	 private String GENERAL_DEFAULT_HDPI_PROFILE    = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_HDPI + "thm_general_default_profile_image.png";
	 private String GENERAL_DEFAULT_XHDPI_PROFILE   = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI + "thm_general_default_profile_image.png"; 
     /**
      * Set by init to the HDPI profile image when that file exists, and otherwise to the XHDPI
      * path, which is not checked.
      */
     private String GENERAL_DEFAULT_PROFILE         = null; 

     /**
      * Stays null until copyDefaultBG finds a background file. While it is null, refreshWallPaper
      * does nothing and applyBGPath passes null as its destination.
      */
     public String  mChatRoomBGPath           =null;
     /**
      * Subfolder placed between a user or export folder and each bubble file name. Both
      * copyDefaultBubbleImages and applyBubblePath use it, so exports and imports line up.
      */
     public String bubblePath = null;
     /**
      * Scale passed to the nine-patch loader. init sets it to 1.5 for HDPI sources and 2.0 for
      * XHDPI sources, so this initial value is always replaced before any bubble is drawn.
      */
     private float mBubbleScale =1.5f;
	 
     public int mInfoBoxColorCode ; //내부계산용 color code
     
	/**
	 * Inflates before calling init, because init and the refresh methods it calls look up the
	 * inflated children. File reads and bitmap decoding therefore happen during construction.
	 */
	public KakaoChattingRoomPreview(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	        
	        
	        LayoutInflater.from(getContext()).inflate(R.layout.view_kakao_chattingroom_preivew, this);
	        init();
	}
	public KakaoChattingRoomPreview(Context context)
	{
	    // The shorter constructors chain down with null attributes and defStyle 0, so every
	    // instance goes through the inflate-and-init path.
	    this(context, null);
	}

	public KakaoChattingRoomPreview(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
	}
	
	

	
	/**
	 * Returns File.exists for the path, which is also true for a directory of that name.
	 */
	private boolean isExitFile(String path){
	    
	    File file = new File(path);
	    return file.exists();
	    
	}
	
	
	private void init(){
        // The profile check is made separately from the bubble-density check below, so the profile
        // image and the bubbles may come from different densities.
        if(isExitFile(GENERAL_DEFAULT_HDPI_PROFILE))
        {
            GENERAL_DEFAULT_PROFILE = GENERAL_DEFAULT_HDPI_PROFILE;
        }
        else
        {
            GENERAL_DEFAULT_PROFILE = GENERAL_DEFAULT_XHDPI_PROFILE;
        }
        
        // One probe decides all twenty-one bubble paths. If the HDPI me-emoticon file exists,
        // every field takes its HDPI path even when some other HDPI file is absent; otherwise
        // every field takes its XHDPI path.
        if(isExitFile(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME_HDPI))
        {
            CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME  = CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME_HDPI; 
            CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU = CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU_HDPI; 
            CHATROOM_MESSAGE_BUBBLE_ME_BG           = CHATROOM_MESSAGE_BUBBLE_ME_BG_HDPI;
            CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG      = CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG_HDPI;
            CHATROOM_MESSAGE_BUBBLE_YOU_BG          = CHATROOM_MESSAGE_BUBBLE_YOU_BG_HDPI;
            CHATROOM_MESSAGE_INFO_BG                = CHATROOM_MESSAGE_INFO_BG_HDPI;   
            
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N_HDPI;
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P_HDPI;
            
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_HDPI;
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_HDPI;
            
            
            THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N = THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_HDPI;
            THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P = THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_HDPI;
            
            
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N_HDPI;
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P_HDPI;
            
            
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_HDPI;
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_HDPI;
            THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N=THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_HDPI ;
            THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P=THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_HDPI;

            
            
            THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG =THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_HDPI ;
            THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG=THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_HDPI;
            
            
            
            // HDPI sources pair the /drawable-hdpi/ subfolder with a scale of 1.5.
            bubblePath  = "/drawable-hdpi/";
            mBubbleScale =1.5f;
            
        }
        else
        {
            CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME  = CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME_XHDPI; 
            CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU = CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU_XHDPI; 
            CHATROOM_MESSAGE_BUBBLE_ME_BG           = CHATROOM_MESSAGE_BUBBLE_ME_BG_XHDPI;
            CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG      = CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG_XHDPI;
            CHATROOM_MESSAGE_BUBBLE_YOU_BG          = CHATROOM_MESSAGE_BUBBLE_YOU_BG_XHDPI;
            CHATROOM_MESSAGE_INFO_BG                = CHATROOM_MESSAGE_INFO_BG_XHDPI;             
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N_XHDPI;
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P_XHDPI;
            
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_XHDPI;
            CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_XHDPI;
            
            
            THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N = THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N_XHDPI;
            THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P = THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P_XHDPI;
            
            
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N_XHDPI;
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P_XHDPI;
            
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_XHDPI;
            CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P = CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_XHDPI;
            
            THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N=THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N_XHDPI ;
            THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P=THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P_XHDPI;
            
            
            THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG =THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_XHDPI ;
            THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG=THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_XHDPI;
            

            
            
            // XHDPI sources also use the /drawable-hdpi/ subfolder for export and import folders;
            // only the scale changes, to 2.0. Because of this, the folder layout written by
            // copyDefaultBubbleImages matches what applyBubblePath reads whichever density was
            // chosen.
            bubblePath  = "/drawable-hdpi/";
            mBubbleScale =2.0f;
        }
        
        // Crops the default profile image to a circle and shows it only in the other-sender block.
        // When the helper returns null, the layout's own image stays.
        Bitmap bitmap =BitmapHelper.getCircleBitmap(BitmapHelper.bitmapFromFilePath(getContext(), GENERAL_DEFAULT_PROFILE));
        
        if(bitmap !=null)
        {
            // Only the other-sender block has a profile image view among the ids used here.
            View profileView = findViewById(R.id.layout_send_you).findViewById(R.id.img_profile);
            ((ImageView)profileView).setImageBitmap(bitmap);
        }
    
        
       // During construction mChatRoomBGPath is still null, so this wallpaper call does nothing;
       // the wallpaper appears only after copyDefaultBG sets the path and refreshWallPaper is
       // called again.
       refreshWallPaper();
       refreshBubble();
       refreshTextInfoColor();
       
       
       
	}
	
	
	

	/**
	 * Decodes the file into a bitmap, wraps it as a drawable and replaces the view's background
	 * with it, stretched by the view's normal background drawing.
	 */
	protected void setBackgroundImage(View v,String path)
	{
        Drawable dr = BitmapHelper.bitmapTodrawable(getContext(), BitmapHelper.bitmapFromFilePath(getContext(), path));
        
        v.setBackgroundDrawable(dr);

	}
	
	/**
	 * The view must be a TextView, or the cast throws ClassCastException. The color is read from
	 * the XML file under the theme folder on every call, so a rewritten file takes effect on the
	 * next refresh.
	 */
	private void setTextColor(View v,String filename)
	{
	    int color =KakaoParser.getColorFromFile(ThemePath.THEME_PATH_CUSTOM_THEME + "/theme", filename);
	    ((TextView)v).setTextColor(color);

	}
	
	
	/**
	 * Loads the nine-patch at the given scale and copies its padding rectangle onto the view, so
	 * the message text sits inside the bubble's content area. For example, a padding rect of 20,
	 * 10, 30, 10 pushes the text 20 pixels from the left edge and 30 from the right.
	 */
	protected void setNinePatchDrawable(View v, String path,float scale)
	{
		NinePatchDrawable np=BitmapHelper.ninePatchDrawableFromFilePath(getContext(), path,scale);
		
		// When the nine-patch cannot be loaded, the view keeps its previous background and
		// padding.
		if(np !=null){
    		Rect padding =new Rect();
    		np.getPadding(padding);
    		
    		v.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    		v.setBackgroundDrawable(np);
		}
		
		
	}
	
	
	
	/**
	 * Call this after copyDefaultBG or applyBGPath so the preview shows the current background
	 * file.
	 */
	public void refreshWallPaper()
	{
	    if(mChatRoomBGPath!=null)
	       setBackgroundImage(findViewById(R.id.layout_bg_item), mChatRoomBGPath);
	}
	
	/**
	 * Reads the static bubble paths and color files, so call it after applyBubblePath to show the
	 * imported bubbles. Both blocks share the time color file, and each emoticon view gets its own
	 * nine-patch background.
	 */
	public void refreshBubble()
	{
        setTextColor(findViewById(R.id.layout_send_me).findViewById(R.id.txt_infobox_time),CHATROOM_INFOBOX_TIME_FONT_COLOR);
        setTextColor(findViewById(R.id.layout_send_me).findViewById(R.id.txt_message),CHATROOM_INFOBOX_MY_MESSAGE_FONT_COLOR);
        setNinePatchDrawable(findViewById(R.id.layout_send_me).findViewById(R.id.txt_message),CHATROOM_MESSAGE_BUBBLE_ME_BG,mBubbleScale);
        setNinePatchDrawable(findViewById(R.id.layout_send_me).findViewById(R.id.img_emoticon),CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME,mBubbleScale);

        setTextColor(findViewById(R.id.layout_send_you).findViewById(R.id.txt_infobox_time),CHATROOM_INFOBOX_TIME_FONT_COLOR);
        setTextColor(findViewById(R.id.layout_send_you).findViewById(R.id.text_profileName),CHATROOM_NICKNAME_FONT_COLOR);
        setTextColor(findViewById(R.id.layout_send_you).findViewById(R.id.txt_message),CHATROOM_INFOBOX_YOU_MESSAGE_FONT_COLOR);
        
        setNinePatchDrawable(findViewById(R.id.layout_send_you).findViewById(R.id.txt_message),CHATROOM_MESSAGE_BUBBLE_YOU_BG,mBubbleScale);
        setNinePatchDrawable(findViewById(R.id.layout_send_you).findViewById(R.id.img_emoticon),CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU,mBubbleScale);	    
	}
	
	/**
	 * Both sender blocks read the same count color file. Call this after applyInfoBoxColor
	 * rewrites that file.
	 */
	public void refreshTextInfoColor()
	{
	    setTextColor(findViewById(R.id.layout_send_me).findViewById(R.id.txt_infobox_count),CHATROOM_INFOBOX_COUNT_FONT_COLOR);  
        setTextColor(findViewById(R.id.layout_send_you).findViewById(R.id.txt_infobox_count),CHATROOM_INFOBOX_COUNT_FONT_COLOR);   
	}
	/**
	 * Writes the current theme bubbles to infoBoxPath plus bubblePath, each under the name that
	 * FileManager.getFileName gives for its source path. It also writes four color XMLs to
	 * infoBoxPath + "/color/". applyBubblePath reads these same locations back.
	 */
	public void copyDefaultBubbleImages(String infoBoxPath){
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME));	
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU));
        
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG));
        FileManager.copyFile(CHATROOM_MESSAGE_INFO_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_INFO_BG));   
        
        
      
        
        
        //no margin case   
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N));
        // Every variant target in this block gets a copy of the plain me bubble rather than its
        // own theme file, so the export holds one image under each variant's name. The you
        // variants below do the same with the plain you bubble.
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P));

        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P));

        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_ME_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P));
        
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P));

        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P));
        
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N));
        FileManager.copyFile(CHATROOM_MESSAGE_BUBBLE_YOU_BG, infoBoxPath + this.bubblePath +  FileManager.getFileName(THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P));
        
        
        
       
        // Only the time, my-message, other-message and nickname colors are exported. The count
        // color is handled through copyInfoBoxColorCode and applyInfoBoxColor instead.
        String colorPath = ThemePath.THEME_PATH_CUSTOM_THEME + "/theme/res/color/";
        FileManager.copyFile(colorPath+ this.CHATROOM_INFOBOX_TIME_FONT_COLOR, infoBoxPath + "/color/"+this.CHATROOM_INFOBOX_TIME_FONT_COLOR);
        FileManager.copyFile(colorPath+ this.CHATROOM_INFOBOX_MY_MESSAGE_FONT_COLOR, infoBoxPath + "/color/"+this.CHATROOM_INFOBOX_MY_MESSAGE_FONT_COLOR);
        FileManager.copyFile(colorPath+ this.CHATROOM_INFOBOX_YOU_MESSAGE_FONT_COLOR, infoBoxPath + "/color/"+this.CHATROOM_INFOBOX_YOU_MESSAGE_FONT_COLOR);
        FileManager.copyFile(colorPath+ this.CHATROOM_NICKNAME_FONT_COLOR, infoBoxPath + "/color/"+this.CHATROOM_NICKNAME_FONT_COLOR);

      
    }
    
    /**
     * Probes the XHDPI folder first and then the XHDPI_1280 folder, and the first file that exists
     * becomes mChatRoomBGPath. If neither exists, the method returns without copying anything and
     * mChatRoomBGPath keeps its earlier value, which may be null.
     */
    public void copyDefaultBG(String outputPath)
    {
        String path1 = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI +  CHATROOM_BG;
        String path2 = ThemePath.THEME_PATH_CUSTOM_THEME + ThemePath.DRAWABLE_XHDPI_1280 +  CHATROOM_BG;
        
        File file1 = new File(path1);
        File file2 = new File(path2);
        
        
        if(file1.exists())
        {
           mChatRoomBGPath =path1;
        }
        else if(file2.exists())
        {
           mChatRoomBGPath =path2;
        }
        else
            return;
        
        
        // The exported file always takes the plain CHATROOM_BG name inside outputPath, whichever
        // density folder it came from.
        FileManager.copyFile(mChatRoomBGPath, outputPath + "/"+CHATROOM_BG);
    }
    
    
    /**
     * Reads the count color from the theme's color file. Calling it before applyInfoBoxColor keeps
     * the earlier value, because applyInfoBoxColor rewrites that same file.
     */
    public void copyInfoBoxColorCode()
    {
        mInfoBoxColorCode= KakaoParser.getColorFromFile(ThemePath.THEME_PATH_CUSTOM_THEME + "/theme", this.CHATROOM_INFOBOX_COUNT_FONT_COLOR);
    }
    
    
    
    /**
     * Overwrites the theme background file in place at mChatRoomBGPath, so copyDefaultBG must have
     * found that file first. Call refreshWallPaper afterwards to redraw.
     */
    public void applyBGPath(String userPath)
    {
        FileManager.copyFile(userPath, this.mChatRoomBGPath);
      
    }
    
    /**
     * Reverses copyDefaultBubbleImages: it reads from userBubblePath plus bubblePath, then writes
     * over the resolved theme paths. Each variant is filled from the user's plain me or you
     * bubble, matching how the export created them.
     */
    public void applyBubblePath(String userBubblePath){

        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME), CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_ME);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU), CHATROOM_MESSAGE_BUBBLE_ME_EMOTICON_YOU);
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), CHATROOM_MESSAGE_BUBBLE_ME_BG);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG), CHATROOM_MESSAGE_BUBBLE_ME_PLUS_BG);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), CHATROOM_MESSAGE_BUBBLE_YOU_BG);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_INFO_BG), CHATROOM_MESSAGE_INFO_BG); 
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_N);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_MARGIN_P);
        
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P);
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_N);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_ME_BG), THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG_MARGIN_P);
        
        
        
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_N);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_MARGIN_P);
        
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P);
        
        
        
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_N);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(CHATROOM_MESSAGE_BUBBLE_YOU_BG), THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG_MARGIN_P);
        
        
        
        
        // These two are read under their own names from the user folder, so the user folder must
        // hold files by those names; the export does not write them.
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG), THM_CHATROOM_MESSAGE_BUBBLE_ME_BG_NO_TAIL_BG);
        FileManager.copyFile(userBubblePath + this.bubblePath +  FileManager.getFileName(THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG), THM_CHATROOM_MESSAGE_BUBBLE_YOU_BG_NO_TAIL_BG);

       
        
        // Copies the four exported color XMLs back into the theme's color folder. refreshBubble
        // must run afterwards for the preview to show the new colors.
        String colorPath = ThemePath.THEME_PATH_CUSTOM_THEME + "/theme/res/color/";
        FileManager.copyFile(userBubblePath + "/color/" + this.CHATROOM_INFOBOX_TIME_FONT_COLOR, colorPath+this.CHATROOM_INFOBOX_TIME_FONT_COLOR);
        FileManager.copyFile(userBubblePath + "/color/"  + this.CHATROOM_INFOBOX_MY_MESSAGE_FONT_COLOR, colorPath+this.CHATROOM_INFOBOX_MY_MESSAGE_FONT_COLOR);
        FileManager.copyFile(userBubblePath + "/color/"  + this.CHATROOM_INFOBOX_YOU_MESSAGE_FONT_COLOR, colorPath+this.CHATROOM_INFOBOX_YOU_MESSAGE_FONT_COLOR);
        FileManager.copyFile(userBubblePath + "/color/"  + this.CHATROOM_NICKNAME_FONT_COLOR, colorPath+this.CHATROOM_NICKNAME_FONT_COLOR);

        
    }
    
    /**
     * Rewrites the count color file with the given hex string through KakaoParser. Call
     * refreshTextInfoColor afterwards to show it, and copyInfoBoxColorCode beforehand if the old
     * value is still needed.
     */
    public void applyInfoBoxColor(String hex)
    {
        KakaoParser.setStringFromColorFile(ThemePath.THEME_PATH_CUSTOM_THEME + "/theme/res/color/" + this.CHATROOM_INFOBOX_COUNT_FONT_COLOR,hex);
    } 
    
    /**
     * Returns the value read by the most recent copyInfoBoxColorCode call, or 0, the int default,
     * if that method has never run.
     */
    public int getDefaultInfoBoxColorCode()
    {
        return this.mInfoBoxColorCode;
    }
    
    
    
    
}

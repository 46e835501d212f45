package com.example.buzztranslate;

public final class R {
    private R() {}

    public static final class plurals {
        private plurals() { }

        public static final int bz_feed_promotion_cta_with_reward = 2131755008;
    }

    public static final class string {
        private string() { }

        public static final int arcade_fail_to_load_ad = 2131886178;

        public static final int arcade_no_more_life = 2131886179;

        public static final int arcade_refill_chance = 2131886180;

        public static final int arcade_refill_chance_dialog = 2131886181;

        public static final int buzzscreen_arcade_exit_confirm_button = 2131886291;

        public static final int buzzscreen_arcade_exit_stay_button = 2131886292;

        public static final int buzzscreen_arcade_tooltip = 2131886293;

        public static final int buzzscreen_arcade_try_exit = 2131886294;

        public static final int buzzscreen_back_to_lockscreen = 2131886295;

        public static final int buzzscreen_battery_dismiss_button = 2131886296;

        public static final int buzzscreen_battery_fix_it_button = 2131886297;

        public static final int buzzscreen_battery_guide_text = 2131886298;

        public static final int buzzscreen_battery_guide_text2 = 2131886299;

        public static final int buzzscreen_battery_simple_guide_text = 2131886300;

        public static final int buzzscreen_battery_snooze_button = 2131886301;

        public static final int buzzscreen_campaign_view_sponsored = 2131886302;

        public static final int buzzscreen_cancel_button = 2131886303;

        public static final int buzzscreen_cardview_clean = 2131886304;

        public static final int buzzscreen_cardview_cleanmode_button_description = 2131886305;

        public static final int buzzscreen_cardview_content = 2131886306;

        public static final int buzzscreen_cardview_open_in_default_browser = 2131886307;

        public static final int buzzscreen_cardview_reward_duration_not_passed_dialog_description = 2131886308;

        public static final int buzzscreen_cardview_reward_duration_not_passed_dialog_leave_button = 2131886309;

        public static final int buzzscreen_cardview_reward_duration_not_passed_dialog_stay_button = 2131886310;

        public static final int buzzscreen_cardview_reward_duration_not_passed_dialog_title = 2131886311;

        public static final int buzzscreen_cardview_share = 2131886312;

        public static final int buzzscreen_cardview_share_invalid_url_msg = 2131886313;

        public static final int buzzscreen_cardview_web = 2131886314;

        public static final int buzzscreen_category_all = 2131886315;

        public static final int buzzscreen_category_top_stories = 2131886316;

        public static final int buzzscreen_channel_status_follow = 2131886317;

        public static final int buzzscreen_channel_status_following = 2131886318;

        public static final int buzzscreen_confirm = 2131886319;

        public static final int buzzscreen_copy_code = 2131886320;

        public static final int buzzscreen_default_cta = 2131886321;

        public static final int buzzscreen_dialog_message_applied = 2131886322;

        public static final int buzzscreen_dialog_message_empty_campaign_reason = 2131886323;

        public static final int buzzscreen_dialog_message_report_accepted = 2131886324;

        public static final int buzzscreen_dialog_message_will_be_applied_within_one_hour = 2131886325;

        public static final int buzzscreen_done_button = 2131886326;

        public static final int buzzscreen_download_button = 2131886327;

        public static final int buzzscreen_empty_user_id_set_stop_lockscreen = 2131886328;

        public static final int buzzscreen_error_status_empty_message = 2131886329;

        public static final int buzzscreen_error_status_empty_title = 2131886330;

        public static final int buzzscreen_error_status_network_message = 2131886331;

        public static final int buzzscreen_error_status_network_title = 2131886332;

        public static final int buzzscreen_error_status_unknown_message = 2131886333;

        public static final int buzzscreen_error_status_unknown_title = 2131886334;

        public static final int buzzscreen_exception_empty_response = 2131886335;

        public static final int buzzscreen_feed_tutorial_done = 2131886336;

        public static final int buzzscreen_feed_v2_category_page_title = 2131886337;

        public static final int buzzscreen_feed_v2_channel_followed = 2131886338;

        public static final int buzzscreen_feed_v2_channel_unfollowed = 2131886339;

        public static final int buzzscreen_feed_v2_explore_page_browse_by_categories_title = 2131886340;

        public static final int buzzscreen_feed_v2_explore_page_popular_channels_title = 2131886341;

        public static final int buzzscreen_feed_v2_explore_page_title = 2131886342;

        public static final int buzzscreen_feed_v2_favorite_page_followings_title = 2131886343;

        public static final int buzzscreen_feed_v2_favorite_page_no_bookmark_msg = 2131886344;

        public static final int buzzscreen_feed_v2_favorite_page_no_followings_msg = 2131886345;

        public static final int buzzscreen_feed_v2_favorite_page_see_more_bookmarks_title = 2131886346;

        public static final int buzzscreen_feed_v2_favorite_page_title = 2131886347;

        public static final int buzzscreen_feed_v2_feed_video_item_play_button = 2131886348;

        public static final int buzzscreen_feed_v2_item_bookmark_removed = 2131886349;

        public static final int buzzscreen_feed_v2_item_bookmark_succeeded = 2131886350;

        public static final int buzzscreen_feed_v2_saved_articles_title = 2131886351;

        public static final int buzzscreen_feedback_has_been_sent = 2131886352;

        public static final int buzzscreen_filtered_channels_dialog_title = 2131886353;

        public static final int buzzscreen_guide1_description = 2131886354;

        public static final int buzzscreen_guide1_subtitle = 2131886355;

        public static final int buzzscreen_guide2_description = 2131886356;

        public static final int buzzscreen_guide2_subtitle = 2131886357;

        public static final int buzzscreen_guide3_description = 2131886358;

        public static final int buzzscreen_guide3_subtitle = 2131886359;

        public static final int buzzscreen_guide4_description = 2131886360;

        public static final int buzzscreen_guide4_subtitle = 2131886361;

        public static final int buzzscreen_guide_back_to_top = 2131886362;

        public static final int buzzscreen_guide_fab_unlock_description = 2131886363;

        public static final int buzzscreen_guide_next = 2131886364;

        public static final int buzzscreen_guide_see_feed = 2131886365;

        public static final int buzzscreen_guide_skip = 2131886366;

        public static final int buzzscreen_invite = 2131886367;

        public static final int buzzscreen_invite_message_with_reward = 2131886368;

        public static final int buzzscreen_invite_message_without_reward = 2131886369;

        public static final int buzzscreen_landing_button_text = 2131886370;

        public static final int buzzscreen_landing_quickview_message = 2131886371;

        public static final int buzzscreen_landing_quickview_title = 2131886372;

        public static final int buzzscreen_landing_timeout_feedback_button = 2131886373;

        public static final int buzzscreen_landing_timeout_warning = 2131886374;

        public static final int buzzscreen_landing_webview = 2131886375;

        public static final int buzzscreen_landing_webview_only = 2131886376;

        public static final int buzzscreen_menu_dialog_adchoices = 2131886377;

        public static final int buzzscreen_menu_dialog_empty_campaign_reason = 2131886378;

        public static final int buzzscreen_menu_dialog_remove_channel = 2131886379;

        public static final int buzzscreen_menu_dialog_remove_content = 2131886380;

        public static final int buzzscreen_menu_dialog_report_campaign = 2131886381;

        public static final int buzzscreen_menu_dialog_show_filtered_channels = 2131886382;

        public static final int buzzscreen_migration_guide1_description = 2131886383;

        public static final int buzzscreen_migration_guide1_subtitle = 2131886384;

        public static final int buzzscreen_migration_guide2_description = 2131886385;

        public static final int buzzscreen_migration_guide2_subtitle = 2131886386;

        public static final int buzzscreen_migration_guide3_description = 2131886387;

        public static final int buzzscreen_migration_guide4_description = 2131886388;

        public static final int buzzscreen_migration_guide4_subtitle = 2131886389;

        public static final int buzzscreen_migration_guide5_description = 2131886390;

        public static final int buzzscreen_migration_guide5_description_reward = 2131886391;

        public static final int buzzscreen_migration_guide5_subtitle = 2131886392;

        public static final int buzzscreen_migration_guide_button_close = 2131886393;

        public static final int buzzscreen_network_error_retry = 2131886394;

        public static final int buzzscreen_next_button = 2131886395;

        public static final int buzzscreen_ok_button = 2131886396;

        public static final int buzzscreen_option_channel_feed = 2131886397;

        public static final int buzzscreen_option_follow_channel = 2131886398;

        public static final int buzzscreen_option_hide_channel = 2131886399;

        public static final int buzzscreen_option_open_in_browser = 2131886400;

        public static final int buzzscreen_option_save_article = 2131886401;

        public static final int buzzscreen_option_share_article = 2131886402;

        public static final int buzzscreen_option_unfollow_channel = 2131886403;

        public static final int buzzscreen_option_unsave_article = 2131886404;

        public static final int buzzscreen_overlay_permission_close_lockscreen_button = 2131886405;

        public static final int buzzscreen_overlay_permission_dialog_message = 2131886406;

        public static final int buzzscreen_overlay_permission_dialog_message_above11version = 2131886407;

        public static final int buzzscreen_overlay_permission_dialog_message_allow_permission = 2131886408;

        public static final int buzzscreen_overlay_permission_dialog_negative_button = 2131886409;

        public static final int buzzscreen_overlay_permission_dialog_positive_button = 2131886410;

        public static final int buzzscreen_overlay_permission_dialog_title = 2131886411;

        public static final int buzzscreen_overlay_permission_guide_text = 2131886412;

        public static final int buzzscreen_overlay_permission_guide_text_forced = 2131886413;

        public static final int buzzscreen_overlay_permission_later_button = 2131886414;

        public static final int buzzscreen_overlay_permission_ok_button = 2131886415;

        public static final int buzzscreen_privacy_age_under_16_notice = 2131886416;

        public static final int buzzscreen_privacy_cancel_button = 2131886417;

        public static final int buzzscreen_privacy_confirm_button = 2131886418;

        public static final int buzzscreen_privacy_consent_third_party_partners_policies_title = 2131886419;

        public static final int buzzscreen_privacy_go_back_button = 2131886420;

        public static final int buzzscreen_privacy_ok_button = 2131886421;

        public static final int buzzscreen_privacy_revoke_checkbox = 2131886422;

        public static final int buzzscreen_privacy_revoke_content = 2131886423;

        public static final int buzzscreen_privacy_revoke_content2 = 2131886424;

        public static final int buzzscreen_privacy_revoke_title = 2131886425;

        public static final int buzzscreen_privacy_tease_consent_content = 2131886426;

        public static final int buzzscreen_privacy_wait_title = 2131886427;

        public static final int buzzscreen_referee_description_with_reward = 2131886428;

        public static final int buzzscreen_referee_description_without_reward = 2131886429;

        public static final int buzzscreen_referral_code_clipboard = 2131886430;

        public static final int buzzscreen_referral_code_copied = 2131886431;

        public static final int buzzscreen_referral_description_with_reward = 2131886432;

        public static final int buzzscreen_referral_description_without_reward = 2131886433;

        public static final int buzzscreen_referral_error_cannot_self = 2131886434;

        public static final int buzzscreen_referral_error_empty_code = 2131886435;

        public static final int buzzscreen_referral_error_invalid_code = 2131886436;

        public static final int buzzscreen_referral_intive_dialog_title = 2131886437;

        public static final int buzzscreen_referral_my_code = 2131886438;

        public static final int buzzscreen_referral_success = 2131886439;

        public static final int buzzscreen_referral_terms_description_etc = 2131886440;

        public static final int buzzscreen_referral_terms_description_new_install_point = 2131886441;

        public static final int buzzscreen_referral_terms_description_referral_input = 2131886442;

        public static final int buzzscreen_referral_terms_title = 2131886443;

        public static final int buzzscreen_referral_title = 2131886444;

        public static final int buzzscreen_referrer_code_hint = 2131886445;

        public static final int buzzscreen_replay_button_text = 2131886446;

        public static final int buzzscreen_report_dialog_title = 2131886447;

        public static final int buzzscreen_report_message_broken_web_page = 2131886448;

        public static final int buzzscreen_report_message_disagree_with_it = 2131886449;

        public static final int buzzscreen_report_message_etc = 2131886450;

        public static final int buzzscreen_report_message_misleading_or_scam = 2131886451;

        public static final int buzzscreen_report_message_offensive = 2131886452;

        public static final int buzzscreen_report_message_sexually_inappropriate = 2131886453;

        public static final int buzzscreen_report_message_unclear_image = 2131886454;

        public static final int buzzscreen_report_message_violent_or_prohibited = 2131886455;

        public static final int buzzscreen_retry_button = 2131886456;

        public static final int buzzscreen_security_already_not_using = 2131886457;

        public static final int buzzscreen_security_applied_not_using = 2131886458;

        public static final int buzzscreen_security_banner_close = 2131886459;

        public static final int buzzscreen_security_banner_setting_button = 2131886460;

        public static final int buzzscreen_security_banner_text = 2131886461;

        public static final int buzzscreen_security_button_cancel = 2131886462;

        public static final int buzzscreen_security_button_confirm = 2131886463;

        public static final int buzzscreen_security_button_continue = 2131886464;

        public static final int buzzscreen_security_button_ok = 2131886465;

        public static final int buzzscreen_security_button_retry = 2131886466;

        public static final int buzzscreen_security_button_skip = 2131886467;

        public static final int buzzscreen_security_current_lock_type = 2131886468;

        public static final int buzzscreen_security_hint_edit_text_hint = 2131886469;

        public static final int buzzscreen_security_none = 2131886470;

        public static final int buzzscreen_security_none_desc = 2131886471;

        public static final int buzzscreen_security_overlay_permission_msg = 2131886472;

        public static final int buzzscreen_security_pattern = 2131886473;

        public static final int buzzscreen_security_pattern_desc = 2131886474;

        public static final int buzzscreen_security_pattern_draw_new_pattern = 2131886475;

        public static final int buzzscreen_security_pattern_draw_old_pattern = 2131886476;

        public static final int buzzscreen_security_pattern_draw_pattern = 2131886477;

        public static final int buzzscreen_security_pattern_draw_to_confirm = 2131886478;

        public static final int buzzscreen_security_pattern_hint = 2131886479;

        public static final int buzzscreen_security_pattern_hint_desc = 2131886480;

        public static final int buzzscreen_security_pattern_preview_new_pattern = 2131886481;

        public static final int buzzscreen_security_pattern_release_when_finished = 2131886482;

        public static final int buzzscreen_security_pattern_temporary_saved = 2131886483;

        public static final int buzzscreen_security_pattern_too_short = 2131886484;

        public static final int buzzscreen_security_pattern_toolbar_text = 2131886485;

        public static final int buzzscreen_security_pattern_warning_notice = 2131886486;

        public static final int buzzscreen_security_pattern_wrong_pattern = 2131886487;

        public static final int buzzscreen_security_pattern_wrong_pattern_try_again = 2131886488;

        public static final int buzzscreen_security_permission_banner_text = 2131886489;

        public static final int buzzscreen_security_pincode = 2131886490;

        public static final int buzzscreen_security_pincode_desc = 2131886491;

        public static final int buzzscreen_security_pincode_enter_code = 2131886492;

        public static final int buzzscreen_security_pincode_enter_new_code = 2131886493;

        public static final int buzzscreen_security_pincode_enter_old_code = 2131886494;

        public static final int buzzscreen_security_pincode_enter_to_confirm = 2131886495;

        public static final int buzzscreen_security_pincode_hint = 2131886496;

        public static final int buzzscreen_security_pincode_hint_desc = 2131886497;

        public static final int buzzscreen_security_pincode_tap_confirm = 2131886498;

        public static final int buzzscreen_security_pincode_tap_continue = 2131886499;

        public static final int buzzscreen_security_pincode_too_short = 2131886500;

        public static final int buzzscreen_security_pincode_toolbar_text = 2131886501;

        public static final int buzzscreen_security_pincode_warning_notice = 2131886502;

        public static final int buzzscreen_security_pincode_wrong_pin = 2131886503;

        public static final int buzzscreen_security_pincode_wrong_pin_try_again = 2131886504;

        public static final int buzzscreen_security_screen_lock = 2131886505;

        public static final int buzzscreen_security_stu_opt_out_button = 2131886506;

        public static final int buzzscreen_security_stu_opt_out_done = 2131886507;

        public static final int buzzscreen_security_stu_opt_out_popup_text = 2131886508;

        public static final int buzzscreen_security_stu_opt_out_rollback_no_security_popup_text = 2131886509;

        public static final int buzzscreen_security_stu_opt_out_rollback_popup_text = 2131886510;

        public static final int buzzscreen_security_swipe_to_unlock = 2131886511;

        public static final int buzzscreen_security_warning_duplicated_lock = 2131886512;

        public static final int buzzscreen_share_dialog_title = 2131886513;

        public static final int buzzscreen_snackbar_bookmarked = 2131886514;

        public static final int buzzscreen_snackbar_followed = 2131886515;

        public static final int buzzscreen_snackbar_unfollowed = 2131886516;

        public static final int buzzscreen_title_bookmarks = 2131886517;

        public static final int buzzscreen_title_explore = 2131886518;

        public static final int buzzscreen_title_following = 2131886519;

        public static final int buzzscreen_title_for_you = 2131886520;

        public static final int buzzscreen_title_videos = 2131886521;

        public static final int buzzscreen_tutorial_bookmark_message = 2131886522;

        public static final int buzzscreen_tutorial_explore_message = 2131886523;

        public static final int buzzscreen_tutorial_explore_title = 2131886524;

        public static final int buzzscreen_tutorial_following_message = 2131886525;

        public static final int buzzscreen_tutorial_following_title = 2131886526;

        public static final int buzzscreen_tutorial_for_you_message = 2131886527;

        public static final int buzzscreen_tutorial_for_you_title = 2131886528;

        public static final int buzzscreen_tutorial_videos_message = 2131886529;

        public static final int buzzscreen_tutorial_videos_title = 2131886530;

        public static final int buzzscreen_undo_button = 2131886531;

        public static final int buzzscreen_user_id_changed_reset_lockscreen = 2131886532;

        public static final int buzzscreen_video_default_cta = 2131886533;

        public static final int buzzscreen_video_finished_cta = 2131886534;

        public static final int bz_action_ad_participating = 2131886535;

        public static final int bz_activity_not_found_error = 2131886536;

        public static final int bz_bridge_point_base_reward_banner_notification_caption = 2131886537;

        public static final int bz_bridge_point_base_reward_banner_notification_text = 2131886538;

        public static final int bz_bridge_point_confirm_button = 2131886539;

        public static final int bz_bridge_point_main_description = 2131886540;

        public static final int bz_bridge_point_main_title = 2131886541;

        public static final int bz_browser_failed_to_load_button = 2131886542;

        public static final int bz_browser_failed_to_load_message = 2131886543;

        public static final int bz_browser_landing_reward_how_to_confirm = 2131886544;

        public static final int bz_browser_landing_reward_how_to_description = 2131886545;

        public static final int bz_browser_landing_reward_how_to_title = 2131886546;

        public static final int bz_browser_unable_to_download_file = 2131886547;

        public static final int bz_browser_unable_to_open_link = 2131886548;

        public static final int bz_browser_unable_to_start_due_to_loading = 2131886549;

        public static final int bz_buzz_roulette_is_not_able_to_launch = 2131886550;

        public static final int bz_buzz_roulette_start_error = 2131886551;

        public static final int bz_buzz_video_finished_cta_text = 2131886552;

        public static final int bz_buzz_video_landing_button_text = 2131886553;

        public static final int bz_buzz_video_replay_button_text = 2131886554;

        public static final int bz_buzz_video_reward_postback_error_button_text = 2131886555;

        public static final int bz_cta_done = 2131886556;

        public static final int bz_day_of_week_fri_short = 2131886557;

        public static final int bz_day_of_week_fri_small = 2131886558;

        public static final int bz_day_of_week_mon_short = 2131886559;

        public static final int bz_day_of_week_mon_small = 2131886560;

        public static final int bz_day_of_week_sat_short = 2131886561;

        public static final int bz_day_of_week_sat_small = 2131886562;

        public static final int bz_day_of_week_sun_short = 2131886563;

        public static final int bz_day_of_week_sun_small = 2131886564;

        public static final int bz_day_of_week_thu_short = 2131886565;

        public static final int bz_day_of_week_thu_small = 2131886566;

        public static final int bz_day_of_week_tue_short = 2131886567;

        public static final int bz_day_of_week_tue_small = 2131886568;

        public static final int bz_day_of_week_wed_short = 2131886569;

        public static final int bz_day_of_week_wed_small = 2131886570;

        public static final int bz_extauth_app_install = 2131886571;

        public static final int bz_extauth_zenvitec = 2131886572;

        public static final int bz_extauth_error_button = 2131886573;

        public static final int bz_extauth_error_title = 2131886574;

        public static final int bz_extauth_loading = 2131886575;

        public static final int bz_extauth_login_multiple_providers_title = 2131886576;

        public static final int bz_extauth_login_single_provider_button = 2131886577;

        public static final int bz_extauth_login_single_provider_description = 2131886578;

        public static final int bz_extauth_login_single_provider_title = 2131886579;

        public static final int bz_extauth_native_ad_ticker_message = 2131886580;

        public static final int bz_extauth_snackbar_point_reward_button = 2131886581;

        public static final int bz_extauth_snackbar_point_reward_cpa = 2131886582;

        public static final int bz_extauth_snackbar_point_reward_cpm = 2131886583;

        public static final int bz_extauth_snackbar_point_reward_cps = 2131886584;

        public static final int bz_extauth_terms_message = 2131886585;

        public static final int bz_feed_base_reward_banner_notification_caption = 2131886586;

        public static final int bz_feed_base_reward_banner_notification_text = 2131886587;

        public static final int bz_feed_carousel_top_offers_title = 2131886588;

        public static final int bz_feed_category_all = 2131886589;

        public static final int bz_feed_category_mission = 2131886590;

        public static final int bz_feed_category_participation = 2131886591;

        public static final int bz_feed_category_sns = 2131886592;

        public static final int bz_feed_error_google_age_policy_description = 2131886593;

        public static final int bz_feed_error_privacy_policy_description = 2131886594;

        public static final int bz_feed_error_server_description = 2131886595;

        public static final int bz_feed_error_server_title = 2131886596;

        public static final int bz_feed_error_view_description = 2131886597;

        public static final int bz_feed_error_view_title = 2131886598;

        public static final int bz_feed_exit_toast = 2131886599;

        public static final int bz_feed_header_view_reward_text = 2131886600;

        public static final int bz_feed_header_view_reward_text_v2 = 2131886601;

        public static final int bz_feed_header_view_text = 2131886602;

        public static final int bz_feed_interstitial_close_button = 2131886603;

        public static final int bz_feed_interstitial_message = 2131886604;

        public static final int bz_feed_interstitial_stay_button = 2131886605;

        public static final int bz_feed_point_unit = 2131886606;

        public static final int bz_feed_profile_banner = 2131886607;

        public static final int bz_feed_profile_banner_description = 2131886608;

        public static final int bz_feed_promotion_cta = 2131886609;

        public static final int bz_feed_promotion_title = 2131886610;

        public static final int bz_feed_settings_fragment_title = 2131886611;

        public static final int bz_feed_settings_inquiry = 2131886612;

        public static final int bz_feed_settings_point_history = 2131886613;

        public static final int bz_feed_settings_points_rewarded = 2131886614;

        public static final int bz_feed_sort_title = 2131886615;

        public static final int bz_feed_sort_type_discount = 2131886616;

        public static final int bz_feed_sort_type_reward = 2131886617;

        public static final int bz_feed_spotlighted_items_title = 2131886618;

        public static final int bz_feed_spotlighted_tag = 2131886619;

        public static final int bz_feed_tab_ad = 2131886620;

        public static final int bz_feed_tab_home = 2131886621;

        public static final int bz_feed_tab_shopping = 2131886622;

        public static final int bz_feed_toolbar_title = 2131886623;

        public static final int bz_feed_toolbar_title_with_point = 2131886624;

        public static final int bz_inquiry_failed_to_load_button = 2131886625;

        public static final int bz_inquiry_failed_to_load_message = 2131886626;

        public static final int bz_interstitial_action_ad_title = 2131886627;

        public static final int bz_interstitial_check_point = 2131886628;

        public static final int bz_interstitial_close = 2131886629;

        public static final int bz_interstitial_image_type_description = 2131886630;

        public static final int bz_interstitial_link_to_feed = 2131886631;

        public static final int bz_interstitial_link_to_feed_with_base_reward = 2131886632;

        public static final int bz_interstitial_title = 2131886633;

        public static final int bz_landing_condition_not_satisfied_message = 2131886634;

        public static final int bz_landing_reward_guide_button = 2131886635;

        public static final int bz_landing_reward_guide_cancel_button = 2131886636;

        public static final int bz_landing_reward_guide_leave_title = 2131886637;

        public static final int bz_landing_reward_guide_message = 2131886638;

        public static final int bz_landing_reward_guide_stay_button = 2131886639;

        public static final int bz_landing_reward_guide_title = 2131886640;

        public static final int bz_landing_reward_remaining_time = 2131886641;

        public static final int bz_launcher_error_browser = 2131886642;

        public static final int bz_launcher_error_unknown = 2131886643;

        public static final int bz_launcher_share = 2131886644;

        public static final int bz_network_error_retry = 2131886645;

        public static final int bz_notiplus_channel_name_default = 2131886649;

        public static final int bz_notiplus_channel_name_high = 2131886650;

        public static final int bz_notiplus_channel_name_low = 2131886651;

        public static final int bz_notiplus_notification_action_cta_template = 2131886652;

        public static final int bz_notiplus_notification_title_template = 2131886653;

        public static final int bz_notiplus_register_complete = 2131886654;

        public static final int bz_notiplus_reward_fail = 2131886655;

        public static final int bz_notiplus_reward_fail_already_participated = 2131886656;

        public static final int bz_notiplus_reward_notification_message_template = 2131886657;

        public static final int bz_notiplus_settings_am = 2131886658;

        public static final int bz_notiplus_settings_dialog_register_step_1_cancel = 2131886659;

        public static final int bz_notiplus_settings_dialog_register_step_1_confrim = 2131886660;

        public static final int bz_notiplus_settings_dialog_register_step_1_message = 2131886661;

        public static final int bz_notiplus_settings_dialog_register_step_1_title = 2131886662;

        public static final int bz_notiplus_settings_dialog_register_step_2_cancel = 2131886663;

        public static final int bz_notiplus_settings_dialog_register_step_2_confrim = 2131886664;

        public static final int bz_notiplus_settings_dialog_register_step_2_subscribe_all = 2131886665;

        public static final int bz_notiplus_settings_dialog_register_step_2_title = 2131886666;

        public static final int bz_notiplus_settings_dialog_unregister_cancel = 2131886667;

        public static final int bz_notiplus_settings_dialog_unregister_confrim = 2131886668;

        public static final int bz_notiplus_settings_dialog_unregister_message = 2131886669;

        public static final int bz_notiplus_settings_dialog_unregister_title = 2131886670;

        public static final int bz_notiplus_settings_pm = 2131886671;

        public static final int bz_notiplus_unregister_complete = 2131886672;

        public static final int bz_pop_ad_rewarded_message = 2131886673;

        public static final int bz_pop_anonymous_message_view_title = 2131886674;

        public static final int bz_pop_default_name = 2131886675;

        public static final int bz_pop_feed_exit_message = 2131886676;

        public static final int bz_pop_feed_exit_nofill_message = 2131886677;

        public static final int bz_pop_feed_open_reward_message = 2131886678;

        public static final int bz_pop_in_app_pop_pop_name = 2131886679;

        public static final int bz_pop_in_app_pop_promotion_pop_bubble = 2131886680;

        public static final int bz_pop_in_app_pop_promotion_pop_cta = 2131886681;

        public static final int bz_pop_in_app_pop_promotion_pop_preview_message = 2131886682;

        public static final int bz_pop_in_app_pop_promotion_pop_subheading1 = 2131886683;

        public static final int bz_pop_in_app_pop_promotion_pop_subheading2 = 2131886684;

        public static final int bz_pop_in_app_pop_promotion_pop_title = 2131886685;

        public static final int bz_pop_message_preview_default_cta = 2131886686;

        public static final int bz_pop_message_view_description = 2131886687;

        public static final int bz_pop_message_view_title = 2131886688;

        public static final int bz_pop_notification_config_text = 2131886689;

        public static final int bz_pop_notification_config_title = 2131886690;

        public static final int bz_pop_opt_in_pop_button_text = 2131886691;

        public static final int bz_pop_opt_in_pop_cancel_button = 2131886692;

        public static final int bz_pop_opt_in_pop_confirm_button = 2131886693;

        public static final int bz_pop_opt_in_pop_icon_message = 2131886694;

        public static final int bz_pop_opt_in_pop_permission_layout_description = 2131886695;

        public static final int bz_pop_opt_in_pop_permission_layout_title = 2131886696;

        public static final int bz_pop_opt_in_pop_permission_switch_layout_title = 2131886697;

        public static final int bz_pop_opt_in_pop_title = 2131886698;

        public static final int bz_pop_overlay_permission_dialog_message = 2131886699;

        public static final int bz_pop_overlay_permission_dialog_message_above11version = 2131886700;

        public static final int bz_pop_overlay_permission_dialog_message_allow_permission = 2131886701;

        public static final int bz_pop_overlay_permission_dialog_negative_button = 2131886702;

        public static final int bz_pop_overlay_permission_dialog_positive_button = 2131886703;

        public static final int bz_pop_overlay_permission_dialog_title = 2131886704;

        public static final int bz_pop_settings_inquiry = 2131886705;

        public static final int bz_pop_settings_keep_pop_icon = 2131886706;

        public static final int bz_pop_settings_keep_pop_icon_disable_toast_message = 2131886707;

        public static final int bz_pop_settings_keep_pop_icon_enable_toast_message = 2131886708;

        public static final int bz_pop_settings_not_available_on_landscape_toast_message = 2131886709;

        public static final int bz_pop_tutorial_close = 2131886710;

        public static final int bz_pop_tutorial_do_not_show_again = 2131886711;

        public static final int bz_pop_tutorial_start = 2131886712;

        public static final int bz_privacy_policy_bottom_sheet_agree = 2131886713;

        public static final int bz_privacy_policy_bottom_sheet_content = 2131886714;

        public static final int bz_privacy_policy_bottom_sheet_disagree = 2131886715;

        public static final int bz_privacy_policy_bottom_sheet_google_content = 2131886716;

        public static final int bz_privacy_policy_bottom_sheet_google_title = 2131886717;

        public static final int bz_privacy_policy_bottom_sheet_head_notice = 2131886718;

        public static final int bz_privacy_policy_bottom_sheet_important_content = 2131886719;

        public static final int bz_privacy_policy_bottom_sheet_period_content = 2131886720;

        public static final int bz_privacy_policy_bottom_sheet_title = 2131886721;

        public static final int bz_privacy_policy_link_text = 2131886722;

        public static final int bz_privacy_policy_note = 2131886723;

        public static final int bz_privacy_policy_url = 2131886724;

        public static final int bz_profile_body = 2131886725;

        public static final int bz_profile_gender_female = 2131886726;

        public static final int bz_profile_gender_male = 2131886727;

        public static final int bz_profile_guide_birth_year = 2131886728;

        public static final int bz_profile_guide_gender = 2131886729;

        public static final int bz_profile_select_birth_year = 2131886730;

        public static final int bz_profile_skip = 2131886731;

        public static final int bz_profile_submit = 2131886732;

        public static final int bz_profile_title = 2131886733;

        public static final int bz_push_exit_toast = 2131886734;

        public static final int bz_push_notification_example_message = 2131886735;

        public static final int bz_push_notification_example_title = 2131886736;

        public static final int bz_rewarded_video_creative_video_title = 2131886737;

        public static final int bz_rewarded_video_cta_button_text = 2131886738;

        public static final int bz_rewarded_video_exit_dialog_description = 2131886739;

        public static final int bz_rewarded_video_exit_dialog_title = 2131886740;

        public static final int bz_rewarded_video_leave = 2131886741;

        public static final int bz_rewarded_video_stay = 2131886742;

        public static final int bz_user_context_default_point_name = 2131886743;

        public static final int bz_user_context_default_point_unit = 2131886744;

        public static final int bz_video_landing_button_text = 2131886745;

        public static final int bz_video_network_error = 2131886746;

        public static final int bz_video_play_error_network_recoverable = 2131886747;

        public static final int bz_video_play_error_network_unrecoverable = 2131886748;

        public static final int bz_video_play_error_unknown = 2131886749;

        public static final int bz_video_postback_error_button_text = 2131886750;

        public static final int bz_video_replay_button_text = 2131886751;

        public static final int bz_weather_air_quality_level0 = 2131886752;

        public static final int bz_weather_air_quality_level1 = 2131886753;

        public static final int bz_weather_air_quality_level2 = 2131886754;

        public static final int bz_weather_air_quality_level3 = 2131886755;

        public static final int bz_weather_air_quality_level4 = 2131886756;

        public static final int bz_weather_air_quality_level5 = 2131886757;

        public static final int bz_weather_air_quality_level6 = 2131886758;

        public static final int bz_weather_air_quality_level7 = 2131886759;

        public static final int bz_weather_air_quality_level_unknown = 2131886760;

        public static final int bz_weather_daily = 2131886761;

        public static final int bz_weather_fine_dust = 2131886762;

        public static final int bz_weather_hourly = 2131886763;

        public static final int bz_weather_rain_chance = 2131886764;

        public static final int bz_weather_search_location_placeholder = 2131886765;

        public static final int bz_weather_see_more = 2131886766;

        public static final int bzv_cps_price_unit = 2131886767;

        public static final int bzv_feed_cps_lowest_price_bottom_sheet_description = 2131886768;

        public static final int bzv_feed_cps_lowest_price_bottom_sheet_title = 2131886769;

        public static final int bzv_feed_cps_lowest_price_button = 2131886770;

        public static final int bzv_feed_cps_lowest_price_title = 2131886771;

        public static final int bzv_native_to_feed_overlay_assistive_text = 2131886773;

        public static final int bzv_native_to_feed_overlay_cta_text = 2131886774;

        public static final int bzv_native_to_feed_overlay_emphasized_text = 2131886775;

        public static final int bzv_native_to_feed_overlay_notification_badge_max_text = 2131886776;

        public static final int bzv_native_to_feed_overlay_with_base_reward_assistive_text = 2131886777;

        public static final int bzv_native_to_feed_overlay_with_base_reward_emphasized_text = 2131886778;

        public static final int bzv_push_default_service_text = 2131886779;

        public static final int bzv_push_default_service_title = 2131886780;

        public static final int pop_potto_button = 2131887840;

        public static final int pop_potto_button_result = 2131887841;

        public static final int pop_potto_description_already_drew = 2131887842;

        public static final int pop_potto_description_drawable = 2131887843;

        public static final int pop_potto_description_failed = 2131887844;

        public static final int pop_potto_description_succeeded = 2131887845;

        public static final int pop_potto_description_unqualified = 2131887846;

        public static final int pop_potto_dialog_result_description_lose = 2131887847;

        public static final int pop_potto_dialog_result_description_win = 2131887848;

        public static final int pop_potto_dialog_result_desription = 2131887849;

        public static final int pop_potto_dialog_result_title = 2131887850;

        public static final int pop_potto_dialog_result_title_lose = 2131887851;

        public static final int pop_potto_dialog_result_title_win = 2131887852;

        public static final int pop_potto_dialogue_result_description_pending = 2131887853;

        public static final int pop_potto_dialogue_result_description_uncollected = 2131887854;

        public static final int pop_potto_dialogue_result_title_pending = 2131887855;

        public static final int pop_potto_dialogue_result_title_uncollected = 2131887856;

        public static final int pop_potto_snackbar_success = 2131887857;

        public static final int pop_potto_title = 2131887858;

        public static final int pop_potto_toast_already_drew = 2131887859;

        public static final int pop_potto_toast_draw_error = 2131887860;

        public static final int pop_potto_toast_draw_one_more = 2131887861;

        public static final int pop_potto_toast_get_error = 2131887862;

        public static final int pop_potto_tooltip_tutorial = 2131887863;
    }
}

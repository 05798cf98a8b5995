package com.blogspot.zenmemex;

public final class R {
    private R() {}

	public static final class anim {
        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;
        public static final int slide_in_left = 2130772002;
        public static final int slide_in_right = 2130772003;
        public static final int slide_out_left = 2130772004;
        public static final int slide_out_right = 2130772005;

        private anim() {}
    }
    public static final class color {
        public static final int accent = 2131099673;
        public static final int actionbar = 2131099676;
        public static final int black = 2131099683;
        public static final int black_opaque = 2131099684;
        public static final int casting_media_control_bg = 2131099718;
        public static final int ccl_mini_upcoming_background = 2131099719;
        public static final int colorAccent = 2131099721;
        public static final int colorPrimary = 2131099722;
        public static final int colorPrimaryDark = 2131099723;
        public static final int divider = 2131099777;
        public static final int green = 2131099782;
        public static final int ic_launcher_background = 2131099785;
        public static final int icons = 2131099786;
        public static final int img_full_opaque = 2131099787;
        public static final int img_soft_opaque = 2131099788;
        public static final int mr_custom_title = 2131099819;
        public static final int orange = 2131099883;
        public static final int orange_transparent = 2131099884;
        public static final int pressed_democast = 2131099885;
        public static final int primary = 2131099886;
        public static final int primary_dark = 2131099887;
        public static final int primary_light = 2131099890;
        public static final int primary_text = 2131099893;
        public static final int secondary_text = 2131099900;
        public static final int soft_opaque = 2131099905;
        public static final int white = 2131099916;
        public static final int yellow = 2131099917;

        private color() {}
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int browse_row_popup_menu_margin_right = 2131165269;
        public static final int button_margin = 2131165270;
        public static final int list_item_translation_z = 2131165379;
        public static final int queue_drag_margin_right = 2131165564;
        public static final int showcase_radius = 2131165565;

        private dimen() {}
    }
    public static final class drawable {
        public static final int ab_background_textured_castvideo = 2131230727;
        public static final int ab_background_textured_democast = 2131230728;
        public static final int ab_bottom_solid_castvideo = 2131230729;
        public static final int ab_bottom_solid_democast = 2131230730;
        public static final int ab_solid_castvideo = 2131230731;
        public static final int ab_solid_democast = 2131230732;
        public static final int ab_stacked_solid_castvideo = 2131230733;
        public static final int ab_stacked_solid_democast = 2131230734;
        public static final int ab_texture_tile_castvideo = 2131230735;
        public static final int ab_texture_tile_democast = 2131230736;
        public static final int ab_transparent_castvideo = 2131230737;
        public static final int ab_transparent_democast = 2131230738;
        public static final int ab_transparent_democastoverlay = 2131230739;
        public static final int actionbar_bg_gradient_light = 2131230819;
        public static final int actionbar_logo = 2131230820;
        public static final int actionbar_logo_castvideos = 2131230821;
        public static final int apptheme_scrubber_control_disabled_holo = 2131230822;
        public static final int apptheme_scrubber_control_focused_holo = 2131230823;
        public static final int apptheme_scrubber_control_normal_holo = 2131230824;
        public static final int apptheme_scrubber_control_pressed_holo = 2131230825;
        public static final int apptheme_scrubber_control_selector_holo_light = 2131230826;
        public static final int apptheme_scrubber_primary_holo = 2131230827;
        public static final int apptheme_scrubber_progress_horizontal_holo_light = 2131230828;
        public static final int apptheme_scrubber_secondary_holo = 2131230829;
        public static final int apptheme_scrubber_track_holo_light = 2131230830;
        public static final int btn_cab_done_castvideo = 2131230833;
        public static final int btn_cab_done_default_castvideo = 2131230834;
        public static final int btn_cab_done_default_democast = 2131230835;
        public static final int btn_cab_done_democast = 2131230836;
        public static final int btn_cab_done_focused_castvideo = 2131230837;
        public static final int btn_cab_done_focused_democast = 2131230838;
        public static final int btn_cab_done_pressed_castvideo = 2131230839;
        public static final int btn_cab_done_pressed_democast = 2131230840;
        public static final int cab_background_bottom_castvideo = 2131230849;
        public static final int cab_background_bottom_democast = 2131230850;
        public static final int cab_background_top_castvideo = 2131230851;
        public static final int cab_background_top_democast = 2131230852;
        public static final int cardholder = 2131230853;
        public static final int cast_player_bg_gradient_light = 2131230908;
        public static final int cast_player_bg_gradient_light_overall = 2131230909;
        public static final int cc = 2131230912;
        public static final int container_gradient_bottom = 2131230932;
        public static final int container_gradient_top = 2131230933;
        public static final int default_video = 2131230934;
        public static final int expanded_controls_bg_gradient_light = 2131230941;
        public static final int horizontal_divider = 2131230944;
        public static final int ic_action_alerts_and_states_warning = 2131230945;
        public static final int ic_add_circle_outline_white = 2131230946;
        public static final int ic_add_white_18dp = 2131230947;
        public static final int ic_add_white_24dp = 2131230948;
        public static final int ic_add_white_36dp = 2131230949;
        public static final int ic_add_white_48dp = 2131230950;
        public static final int ic_av_next = 2131230953;
        public static final int ic_av_pause = 2131230954;
        public static final int ic_av_pause_dark = 2131230955;
        public static final int ic_av_pause_light = 2131230956;
        public static final int ic_av_pause_over_video = 2131230957;
        public static final int ic_av_pause_over_video_large = 2131230958;
        public static final int ic_av_play = 2131230959;
        public static final int ic_av_play_dark = 2131230960;
        public static final int ic_av_play_light = 2131230961;
        public static final int ic_av_play_over_video = 2131230962;
        public static final int ic_av_play_over_video_large = 2131230963;
        public static final int ic_av_previous = 2131230964;
        public static final int ic_av_stop = 2131230965;
        public static final int ic_close_black_24dp = 2131230969;
        public static final int ic_closed_caption_blue = 2131230970;
        public static final int ic_closed_caption_googblue_24dp = 2131230971;
        public static final int ic_closed_caption_googblue_36dp = 2131230972;
        public static final int ic_closed_caption_googblue_48dp = 2131230973;
        public static final int ic_closed_caption_grey = 2131230974;
        public static final int ic_closed_caption_grey600_24dp = 2131230975;
        public static final int ic_closed_caption_grey600_36dp = 2131230976;
        public static final int ic_closed_caption_grey600_48dp = 2131230977;
        public static final int ic_closed_caption_white = 2131230978;
        public static final int ic_closed_caption_white_24dp = 2131230979;
        public static final int ic_closed_caption_white_36dp = 2131230980;
        public static final int ic_closed_caption_white_48dp = 2131230981;
        public static final int ic_delete_black_24dp = 2131230982;
        public static final int ic_device_access_volume_muted = 2131230983;
        public static final int ic_device_access_volume_on = 2131230984;
        public static final int ic_drag_updown_grey_24dp = 2131230987;
        public static final int ic_drag_updown_white_24dp = 2131230988;
        public static final int ic_expand_list = 2131230990;
        public static final int ic_favorite_black_24dp = 2131230991;
        public static final int ic_favorite_border_black_24dp = 2131230992;
        public static final int ic_history_black_24dp = 2131231025;
        public static final int ic_home_black_24dp = 2131231026;
        public static final int ic_keyboard_arrow_right_black_24dp = 2131231028;
        public static final int ic_launcher = 2131231029;
        public static final int ic_launcher_background = 2131231030;
        public static final int ic_launcher_foreground = 2131231031;
        public static final int ic_media_route_connecting_holo_dark = 2131231036;
        public static final int ic_menu_black_24dp = 2131231041;
        public static final int ic_mini_controller_upcoming_play = 2131231042;
        public static final int ic_mini_controller_upcoming_stop = 2131231043;
        public static final int ic_more_vert_grey600_24dp = 2131231044;
        public static final int ic_music_albumart = 2131231178;
        public static final int ic_pause_circle_white_80dp = 2131231179;
        public static final int ic_play_arrow_grey600_48dp = 2131231180;
        public static final int ic_play_arrow_white_24dp = 2131231181;
        public static final int ic_play_circle_outline_white = 2131231182;
        public static final int ic_play_circle_white_80dp = 2131231183;
        public static final int ic_playlist_white_24dp = 2131231184;
        public static final int ic_remove_circle_white_24dp = 2131231185;
        public static final int ic_search_black_24dp = 2131231186;
        public static final int ic_skip_next_grey300_48dp = 2131231187;
        public static final int ic_skip_next_grey600_48dp = 2131231188;
        public static final int ic_skip_next_white_36dp = 2131231189;
        public static final int ic_skip_next_white_48dp = 2131231190;
        public static final int ic_skip_next_white_semi_48dp = 2131231191;
        public static final int ic_skip_previous_grey300_48dp = 2131231192;
        public static final int ic_skip_previous_grey600_48dp = 2131231193;
        public static final int ic_skip_previous_white_36dp = 2131231194;
        public static final int ic_skip_previous_white_48dp = 2131231195;
        public static final int ic_skip_previous_white_semi_48dp = 2131231196;
        public static final int ic_stat_action_notification = 2131231197;
        public static final int ic_stat_action_notifications = 2131231198;
        public static final int ic_stat_hardware_headphones = 2131231199;
        public static final int ic_stop_white_24dp = 2131231200;
        public static final int list_divider = 2131231210;
        public static final int list_focused_castvideo = 2131231211;
        public static final int list_focused_democast = 2131231212;
        public static final int list_pressed_castvideo = 2131231213;
        public static final int menu_dropdown_panel_castvideo = 2131231214;
        public static final int menu_dropdown_panel_democast = 2131231215;
        public static final int minibg = 2131231216;
        public static final int minibg2 = 2131231217;
        public static final int mr_ic_media_route_connecting_holo_dark = 2131231238;
        public static final int mr_ic_media_route_disabled_holo_dark = 2131231239;
        public static final int mr_ic_media_route_off_holo_dark = 2131231240;
        public static final int mr_ic_media_route_on_0_holo_dark = 2131231241;
        public static final int mr_ic_media_route_on_1_holo_dark = 2131231242;
        public static final int mr_ic_media_route_on_2_holo_dark = 2131231243;
        public static final int mr_ic_media_route_on_holo_dark = 2131231244;
        public static final int pattern = 2131231275;
        public static final int player_bg_gradient_dark = 2131231276;
        public static final int player_bg_gradient_light = 2131231277;
        public static final int pressed_background_democast = 2131231278;
        public static final int progress_bg_castvideo = 2131231279;
        public static final int progress_bg_democast = 2131231280;
        public static final int progress_horizontal_castvideo = 2131231281;
        public static final int progress_horizontal_democast = 2131231282;
        public static final int progress_primary_castvideo = 2131231283;
        public static final int progress_primary_democast = 2131231284;
        public static final int progress_secondary_castvideo = 2131231285;
        public static final int progress_secondary_democast = 2131231286;
        public static final int selectable_background_castvideo = 2131231328;
        public static final int selectable_background_democast = 2131231329;
        public static final int shadow6 = 2131231330;
        public static final int shadow7 = 2131231331;
        public static final int skip_next_button = 2131231332;
        public static final int skip_previous_button = 2131231333;
        public static final int spinner_ab_default_castvideo = 2131231334;
        public static final int spinner_ab_default_democast = 2131231335;
        public static final int spinner_ab_disabled_castvideo = 2131231336;
        public static final int spinner_ab_disabled_democast = 2131231337;
        public static final int spinner_ab_focused_castvideo = 2131231338;
        public static final int spinner_ab_focused_democast = 2131231339;
        public static final int spinner_ab_pressed_castvideo = 2131231340;
        public static final int spinner_ab_pressed_democast = 2131231341;
        public static final int spinner_background_ab_castvideo = 2131231342;
        public static final int spinner_background_ab_democast = 2131231343;
        public static final int tab_indicator_ab_castvideo = 2131231344;
        public static final int tab_indicator_ab_democast = 2131231345;
        public static final int tab_selected_castvideo = 2131231346;
        public static final int tab_selected_democast = 2131231347;
        public static final int tab_selected_focused_castvideo = 2131231348;
        public static final int tab_selected_focused_democast = 2131231349;
        public static final int tab_selected_pressed_castvideo = 2131231350;
        public static final int tab_selected_pressed_democast = 2131231351;
        public static final int tab_unselected_castvideo = 2131231352;
        public static final int tab_unselected_democast = 2131231353;
        public static final int tab_unselected_focused_castvideo = 2131231354;
        public static final int tab_unselected_focused_democast = 2131231355;
        public static final int tab_unselected_pressed_castvideo = 2131231356;
        public static final int tab_unselected_pressed_democast = 2131231357;
        public static final int telegram = 2131231358;
        public static final int text_selector = 2131231361;
        public static final int vertical_divider = 2131231364;

        private drawable() {}
    }
    public static final class id {
        public static final int bottom_navigation = 2131296342;
        public static final int bottom_navigation_favorite = 2131296343;
        public static final int bottom_navigation_home = 2131296344;
        public static final int card = 2131296354;
        public static final int castMiniController = 2131296355;
        public static final int collapsingtoolbarlayout = 2131296383;
        public static final int container = 2131296385;
        public static final int control_bar = 2131296390;
        public static final int controllers = 2131296391;
        public static final int coverArtView = 2131296393;
        public static final int endText = 2131296413;
        public static final int favorite_icon = 2131296424;
        public static final int favorite_unfilled_icon = 2131296425;
        public static final int favorites_label = 2131296426;
        public static final int favouritesRecyclerView = 2131296427;
        public static final int imageView2 = 2131296451;
        public static final int item_play = 2131296455;
        public static final int main_container = 2131296469;
        public static final int media_route_menu_item = 2131296473;
        public static final int playBtn = 2131296577;
        public static final int play_circle = 2131296578;
        public static final int progressBar1 = 2131296580;
        public static final int recentRecyclerView = 2131296584;
        public static final int recently_played = 2131296585;
        public static final int searchInput = 2131296599;
        public static final int seekBar1 = 2131296610;
        public static final int startText = 2131296636;
        public static final int telegram_community = 2131296660;
        public static final int telegram_container = 2131296661;
        public static final int telegram_official = 2131296662;
        public static final int telegram_redirect_text = 2131296663;
        public static final int textView1 = 2131296673;
        public static final int textView2 = 2131296674;
        public static final int textView3 = 2131296675;
        public static final int toolbar = 2131296687;
        public static final int topAppBar = 2131296691;
        public static final int topAppBarLayout = 2131296692;
        public static final int videoView1 = 2131296705;

        private id() {}
    }
    public static final class integer {
        public static final int column_count = 2131361798;

        private integer() {}
    }
    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int fragment_favorites = 2131492915;
        public static final int fragment_home = 2131492916;
        public static final int player_activity = 2131492975;
        public static final int stream_model = 2131492979;

        private layout() {}
    }
    public static final class menu {
        public static final int bottom_navigation = 2131558400;
        public static final int browse = 2131558401;
        public static final int expanded_controller = 2131558402;
        public static final int top_app_bar = 2131558403;
        public static final int top_app_bar_long = 2131558404;

        private menu() {}
    }
    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {}
    }
    public static final class string {
        public static final int URL = 2131755008;
        public static final int about_app = 2131755036;
        public static final int app_id = 2131755038;
        public static final int app_name = 2131755039;
        public static final int cast_app_name = 2131755043;
        public static final int casting_to_device = 2131755088;
        public static final int connection_lost = 2131755112;
        public static final int connection_lost_retry = 2131755113;
        public static final int connection_recovered = 2131755114;
        public static final int connection_temp_lost = 2131755115;
        public static final int content_description_delete = 2131755116;
        public static final int content_description_favorite = 2131755117;
        public static final int content_description_home = 2131755118;
        public static final int content_description_more = 2131755119;
        public static final int content_description_recents = 2131755120;
        public static final int content_description_search = 2131755121;
        public static final int delete = 2131755122;
        public static final int error = 2131755123;
        public static final int failed_app_launch_timeout = 2131755128;
        public static final int failed_to_connect = 2131755129;
        public static final int failed_to_find_app = 2131755130;
        public static final int failed_to_launch_app = 2131755131;
        public static final int failed_to_pause = 2131755132;
        public static final int failed_to_perform_action = 2131755133;
        public static final int failed_to_play = 2131755134;
        public static final int failed_to_seek = 2131755135;
        public static final int failed_to_set_mute = 2131755136;
        public static final int failed_to_set_volume = 2131755137;
        public static final int favorite = 2131755138;
        public static final int favorites_text = 2131755139;
        public static final int go = 2131755140;
        public static final int home = 2131755142;
        public static final int list_of_videos = 2131755144;
        public static final int live = 2131755145;
        public static final int loading = 2131755146;
        public static final int media_route_menu_title = 2131755147;
        public static final int more = 2131755148;
        public static final int mute = 2131755208;
        public static final int no_device = 2131755209;
        public static final int no_video_found = 2131755210;
        public static final int ok = 2131755211;
        public static final int oops = 2131755212;
        public static final int page_title = 2131755213;
        public static final int page_title_new = 2131755214;
        public static final int pause = 2131755220;
        public static final int play = 2131755221;
        public static final int recently_played = 2131755222;
        public static final int recents = 2131755223;
        public static final int search = 2131755224;
        public static final int session_reconnection_attempt = 2131755226;
        public static final int stop = 2131755228;
        public static final int telegram_community = 2131755229;
        public static final int telegram_official = 2131755230;
        public static final int telegram_redirect_text = 2131755231;
        public static final int title_activity_fullscreen = 2131755232;
        public static final int transition_image = 2131755233;
        public static final int unmute = 2131755234;
        public static final int version = 2131755235;
        public static final int video_error_media_load_timeout = 2131755236;
        public static final int video_error_server_unaccessible = 2131755237;
        public static final int video_error_unknown_error = 2131755238;

        private string() {}
    }
    public static final class style {
        public static final int AppTheme = 2131820551;
        public static final int CustomCastExpandedController = 2131820767;
        public static final int CustomCastIntroOverlay = 2131820768;
        public static final int CustomCastMiniController = 2131820769;
        public static final int CustomMediaRouteButtonStyle = 2131820771;
        public static final int CustomMediaRouterTheme = 2131820772;
        public static final int FullscreenTheme = 2131820774;
        public static final int TextAppearance_App_CollapsingToolbar_Collapsed = 2131820847;
        public static final int TextAppearance_App_CollapsingToolbar_Expanded = 2131820848;
        public static final int TextAppearance_CustomCastIntroOverlay_Button = 2131820913;
        public static final int TextAppearance_CustomCastIntroOverlay_Title = 2131820914;
        public static final int Theme_CastVideosDark = 2131820972;
        public static final int Theme_CastVideosTheme = 2131820973;
        public static final int YellowSeekBar = 2131821260;
        public static final int commonListItemStyle = 2131821261;
        public static final int myRecyclerViewStyle = 2131821262;

        private style() {}
    }
    public static final class xml {
        public static final int network_security_config = 2131951616;

        private xml() {}
    }
}

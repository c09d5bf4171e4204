package emme.audiotags;

public final class R {
    public static final class string {
        public static final int abc_action_bar_home_description = 2131165186;
        public static final int abc_action_bar_home_description_format = 2131165190;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165191;
        public static final int abc_action_bar_up_description = 2131165187;
        public static final int abc_action_menu_overflow_description = 2131165188;
        public static final int abc_action_mode_done = 2131165185;
        public static final int abc_activity_chooser_view_see_all = 2131165198;
        public static final int abc_activitychooserview_choose_application = 2131165197;
        public static final int abc_searchview_description_clear = 2131165194;
        public static final int abc_searchview_description_query = 2131165193;
        public static final int abc_searchview_description_search = 2131165192;
        public static final int abc_searchview_description_submit = 2131165195;
        public static final int abc_searchview_description_voice = 2131165196;
        public static final int abc_shareactionprovider_share_with = 2131165200;
        public static final int abc_shareactionprovider_share_with_application = 2131165199;
        public static final int abc_toolbar_collapse_description = 2131165189;
        public static final int alreadybuyed = 2131165323;
        public static final int amazon = 2131165248;
        public static final int app_name = 2131165184;
        public static final int auth_client_needs_enabling_title = 2131165222;
        public static final int auth_client_needs_installation_title = 2131165223;
        public static final int auth_client_needs_update_title = 2131165224;
        public static final int auth_client_play_services_err_notification_msg = 2131165225;
        public static final int auth_client_requested_by_msg = 2131165226;
        public static final int auth_client_using_bad_version_title = 2131165221;
        public static final int back_chooser = 2131165229;
        public static final int back_exit = 2131165228;
        public static final int beer = 2131165322;
        public static final int bitrate = 2131165333;
        public static final int browse = 2131165252;
        public static final int buyed_adfree = 2131165318;
        public static final int buyed_adfreecontent = 2131165319;
        public static final int buyed_themeunlock = 2131165321;
        public static final int channel = 2131165331;
        public static final int chooser = 2131165246;
        public static final int color_chooser = 2131165307;
        public static final int common_google_play_services_enable_button = 2131165207;
        public static final int common_google_play_services_enable_text = 2131165206;
        public static final int common_google_play_services_enable_title = 2131165205;
        public static final int common_google_play_services_install_button = 2131165204;
        public static final int common_google_play_services_install_text_phone = 2131165202;
        public static final int common_google_play_services_install_text_tablet = 2131165203;
        public static final int common_google_play_services_install_title = 2131165201;
        public static final int common_google_play_services_invalid_account_text = 2131165213;
        public static final int common_google_play_services_invalid_account_title = 2131165212;
        public static final int common_google_play_services_network_error_text = 2131165211;
        public static final int common_google_play_services_network_error_title = 2131165210;
        public static final int common_google_play_services_unknown_issue = 2131165214;
        public static final int common_google_play_services_unsupported_date_text = 2131165217;
        public static final int common_google_play_services_unsupported_text = 2131165216;
        public static final int common_google_play_services_unsupported_title = 2131165215;
        public static final int common_google_play_services_update_button = 2131165218;
        public static final int common_google_play_services_update_text = 2131165209;
        public static final int common_google_play_services_update_title = 2131165208;
        public static final int common_signin_button_text = 2131165219;
        public static final int common_signin_button_text_long = 2131165220;
        public static final int cover = 2131165243;
        public static final int dateformat = 2131165330;
        public static final int deletecover = 2131165250;
        public static final int download = 2131165247;
        public static final int editsaved = 2131165281;
        public static final int editsong = 2131165245;
        public static final int encod = 2131165332;
        public static final int exit = 2131165283;
        public static final int exitnotsafe = 2131165284;
        public static final int extra = 2131165337;
        public static final int extras = 2131165244;
        public static final int file = 2131165258;
        public static final int gallery = 2131165249;
        public static final int general = 2131165242;
        public static final int hacker_msg = 2131165327;
        public static final int hacker_ok = 2131165328;
        public static final int hacker_title = 2131165326;
        public static final int helptext = 2131165329;
        public static final int hint_album = 2131165233;
        public static final int hint_albumartist = 2131165241;
        public static final int hint_artist = 2131165234;
        public static final int hint_comment = 2131165238;
        public static final int hint_composer = 2131165239;
        public static final int hint_genre = 2131165236;
        public static final int hint_path = 2131165230;
        public static final int hint_publisher = 2131165240;
        public static final int hint_selgenre = 2131165237;
        public static final int hint_title = 2131165231;
        public static final int hint_track = 2131165232;
        public static final int hint_year = 2131165235;
        public static final int lastmod = 2131165335;
        public static final int lenght = 2131165336;
        public static final int loading = 2131165260;
        public static final int loading_wait = 2131165261;
        public static final int location_client_powered_by_google = 2131165227;
        public static final int noimage = 2131165279;
        public static final int noimagecontent = 2131165280;
        public static final int nointernet = 2131165286;
        public static final int nointernetmsg = 2131165285;
        public static final int nonetwork = 2131165278;
        public static final int nopurchase = 2131165317;
        public static final int notfoundmessage = 2131165273;
        public static final int notfoundsubtitle = 2131165274;
        public static final int notfoundtitle = 2131165272;
        public static final int ok = 2131165275;
        public static final int parent = 2131165254;
        public static final int play = 2131165256;
        public static final int please_wait = 2131165263;
        public static final int preferences_about = 2131165300;
        public static final int preferences_general = 2131165299;
        public static final int preferences_premium = 2131165310;
        public static final int preferences_screen = 2131165288;
        public static final int restart = 2131165308;
        public static final int restartcontent = 2131165309;
        public static final int rta_dialog_cancel = 2131165270;
        public static final int rta_dialog_message = 2131165268;
        public static final int rta_dialog_no = 2131165271;
        public static final int rta_dialog_ok = 2131165269;
        public static final int rta_dialog_title = 2131165267;
        public static final int samplerate = 2131165334;
        public static final int search = 2131165264;
        public static final int searchSongdialog = 2131165265;
        public static final int searchcover = 2131165266;
        public static final int searchcover_wait = 2131165259;
        public static final int searching_wait = 2131165262;
        public static final int searchsong = 2131165253;
        public static final int select = 2131165257;
        public static final int setting = 2131165287;
        public static final int showall = 2131165251;
        public static final int summary_Beer = 2131165315;
        public static final int summary_copyimg = 2131165306;
        public static final int summary_copyimg_disabled = 2131165305;
        public static final int summary_developer = 2131165302;
        public static final int summary_editfab = 2131165298;
        public static final int summary_edittheme = 2131165295;
        public static final int summary_mainfab = 2131165297;
        public static final int summary_maintheme = 2131165296;
        public static final int summary_premiumAdfree = 2131165313;
        public static final int summary_premiumTheme = 2131165311;
        public static final int summary_resetmedia = 2131165325;
        public static final int tag = 2131165255;
        public static final int themeunlock = 2131165320;
        public static final int title_Beer = 2131165316;
        public static final int title_copyimg = 2131165304;
        public static final int title_developer = 2131165301;
        public static final int title_editfab = 2131165293;
        public static final int title_editfab_disabled = 2131165294;
        public static final int title_edittheme = 2131165289;
        public static final int title_edittheme_disabled = 2131165290;
        public static final int title_mainfab = 2131165292;
        public static final int title_maintheme = 2131165291;
        public static final int title_premiumAdfree = 2131165314;
        public static final int title_premiumTheme = 2131165312;
        public static final int title_resetmedia = 2131165324;
        public static final int useinfo = 2131165276;
        public static final int usephoto = 2131165277;
        public static final int version = 2131165303;
        public static final int yes = 2131165282;
        public static final int album_font_title = 2131165344;
        public static final int amazon_network_error = 2131165345;
        public static final int copy_img_false = 2131165347;
        public static final int copy_img_true = 2131165348;
        public static final int dialog_button_search = 2131165349;
        public static final int dialog_clear = 2131165350;
        public static final int dialog_title = 2131165351;
        public static final int edit_fab_settings_title = 2131165352;
        public static final int edit_fab_settings_title_locked = 2131165353;
        public static final int fieldsupdate_exit_confirm = 2131165354;
        public static final int fieldsupdate_exit_message = 2131165355;
        public static final int fieldsupdate_exit_title = 2131165356;
        public static final int float_point_value_threesDate = 2131165357;
        public static final int no_internet_dialog_content = 2131165358;
        public static final int no_internet_dialog_positive = 2131165359;
        public static final int no_internet_dialog_title = 2131165360;
        public static final int pick_image_intent_chooser_title = 2131165361;
        public static final int preferences_ad_removed = 2131165362;
        public static final int preferences_ad_removed_title = 2131165363;
        public static final int preferences_alreadyowned = 2131165364;
        public static final int preferences_exit = 2131165365;
        public static final int preferences_exit_message = 2131165366;
        public static final int preferences_fab_summary = 2131165367;
        public static final int preferences_restarting = 2131165368;
        public static final int preferences_save_summary = 2131165369;
        public static final int preferences_save_summary2 = 2131165370;
        public static final int preferences_thanks = 2131165371;
        public static final int preferences_theme_purchased = 2131165372;
        public static final int preferences_theme_summary = 2131165373;
        public static final int savetag_networkError = 2131165374;
        public static final int savetag_networkError2 = 2131165375;
        public static final int searchcover_cancel = 2131165376;
        public static final int searchcover_description = 2131165377;
        public static final int searchcover_header = 2131165378;
        public static final int searchcover_progresslabel = 2131165379;
        public static final int searchcover_select = 2131165380;
        public static final int searchcover_view = 2131165381;
        public static final int searchcover_warning = 2131165382;
        public static final int songsave_exit_message = 2131165383;
        public static final int songsave_exit_title = 2131165384;
        public static final int songsave_font_title = 2131165385;
        public static final int store_currently_unavailable = 2131165386;
        public static final int tab_art = 2131165387;
        public static final int tab_file = 2131165388;
        public static final int tab_lyrics = 2131165389;
        public static final int theme_settings_title = 2131165390;
        public static final int theme_settings_title_locked = 2131165391;
        public static final int title_amazon_search = 2131165392;
        public static final int title_preferences_color_picker = 2131165393;
        public static final int save = 2131165394;
        public static final int savetag_saveError = 2131165395;
    }

/**
 * Holds the compile-time resource ids for this package's colour entries, one public static final
 * int per name. Each value follows the Android packed id layout 0xPPTTEEEE: package byte, type
 * byte, then entry index. For the first entry here, 2131296256 is 0x7F090000, so package 0x7F,
 * type 0x09, entry 0. Every field in this class therefore shares the 0x7F09 prefix.
 */
public static final class color {

    /**
     * Field order is by name, not by id, so neighbouring fields need not have neighbouring ids.
     * Entry indices run from 0 (2131296256) to 198 (2131296454). Each id must stay unique within
     * this type, or two names would resolve to the same colour entry.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131296432;
    public static final int abc_background_cache_hint_selector_material_light = 2131296433;
    /**
     * This name sits between 2131296433 and 2131296434 yet carries 2131296259 (entry 3). Do not
     * infer an id from a field's position, or a name's position from its id.
     */
    public static final int abc_input_method_navigation_guard = 2131296259;
    public static final int abc_primary_text_disable_only_material_dark = 2131296434;
    public static final int abc_primary_text_disable_only_material_light = 2131296435;
    public static final int abc_primary_text_material_dark = 2131296436;
    public static final int abc_primary_text_material_light = 2131296437;
    public static final int abc_search_url_text = 2131296438;
    /**
     * This is the lowest id in the class: 2131296256 - 2131296256 = 0, entry 0. Its siblings
     * _selected (2131296257) and _pressed (2131296258) are entries 1 and 2, out of name order.
     */
    public static final int abc_search_url_text_normal = 2131296256;
    public static final int abc_search_url_text_pressed = 2131296258;
    public static final int abc_search_url_text_selected = 2131296257;
    public static final int abc_secondary_text_material_dark = 2131296439;
    public static final int abc_secondary_text_material_light = 2131296440;
    public static final int accent_material_dark = 2131296271;
    public static final int accent_material_light = 2131296270;
    public static final int actionbar_bg = 2131296387;
    public static final int amber = 2131296362;
    public static final int amber700 = 2131296381;
    public static final int amber_pressed = 2131296344;
    public static final int aqua = 2131296349;
    public static final int aqua_pressed = 2131296334;
    public static final int background = 2131296408;
    public static final int background_floating_material_dark = 2131296262;
    public static final int background_floating_material_light = 2131296263;
    public static final int background_material_dark = 2131296260;
    public static final int background_material_light = 2131296261;
    public static final int black = 2131296407;
    public static final int black_button = 2131296326;
    public static final int black_overlay = 2131296389;
    public static final int black_semi_transparent = 2131296410;
    public static final int blue = 2131296354;
    public static final int blue700 = 2131296372;
    public static final int blue_dark = 2131296422;
    public static final int blue_light = 2131296417;
    public static final int blue_pressed = 2131296337;
    public static final int bluegrey = 2131296367;
    public static final int bluegrey700 = 2131296386;
    public static final int bluegrey_pressed = 2131296331;
    public static final int bright_foreground_disabled_material_dark = 2131296278;
    public static final int bright_foreground_disabled_material_light = 2131296279;
    public static final int bright_foreground_inverse_material_dark = 2131296280;
    public static final int bright_foreground_inverse_material_light = 2131296281;
    public static final int bright_foreground_material_dark = 2131296276;
    public static final int bright_foreground_material_light = 2131296277;
    public static final int brown = 2131296365;
    public static final int brown700 = 2131296384;
    public static final int brown_pressed = 2131296347;
    public static final int button_material_dark = 2131296272;
    public static final int button_material_light = 2131296273;
    public static final int card_background = 2131296428;
    public static final int card_detailing = 2131296431;
    public static final int card_shadow_1 = 2131296429;
    public static final int card_shadow_2 = 2131296430;
    public static final int cardview_dark_background = 2131296320;
    public static final int cardview_light_background = 2131296319;
    public static final int cardview_shadow_end_color = 2131296322;
    public static final int cardview_shadow_start_color = 2131296321;
    public static final int common_action_bar_splitter = 2131296318;
    public static final int common_signin_btn_dark_text_default = 2131296309;
    public static final int common_signin_btn_dark_text_disabled = 2131296311;
    public static final int common_signin_btn_dark_text_focused = 2131296312;
    public static final int common_signin_btn_dark_text_pressed = 2131296310;
    public static final int common_signin_btn_default_background = 2131296317;
    public static final int common_signin_btn_light_text_default = 2131296313;
    public static final int common_signin_btn_light_text_disabled = 2131296315;
    public static final int common_signin_btn_light_text_focused = 2131296316;
    public static final int common_signin_btn_light_text_pressed = 2131296314;
    public static final int common_signin_btn_text_dark = 2131296441;
    public static final int common_signin_btn_text_light = 2131296442;
    public static final int cyan = 2131296356;
    public static final int cyan700 = 2131296374;
    public static final int cyan_pressed = 2131296339;
    public static final int deeporange = 2131296364;
    public static final int deeporange700 = 2131296383;
    public static final int deeporange_pressed = 2131296346;
    public static final int deeppurple = 2131296352;
    public static final int deeppurple700 = 2131296370;
    public static final int deeppurple_pressed = 2131296335;
    public static final int description_color = 2131296324;
    public static final int dim_foreground_disabled_material_dark = 2131296284;
    public static final int dim_foreground_disabled_material_light = 2131296285;
    public static final int dim_foreground_material_dark = 2131296282;
    public static final int dim_foreground_material_light = 2131296283;
    public static final int divider_grey = 2131296327;
    public static final int divider_white = 2131296328;
    public static final int googlegreydark = 2131296400;
    public static final int googlegreylight = 2131296401;
    public static final int gray = 2131296406;
    public static final int gray_navegation = 2131296416;
    public static final int green = 2131296358;
    public static final int green700 = 2131296376;
    public static final int green_dark = 2131296424;
    public static final int green_light = 2131296419;
    public static final int green_pressed = 2131296332;
    public static final int greendrive = 2131296377;
    public static final int grey = 2131296366;
    public static final int grey700 = 2131296385;
    public static final int grey_pressed = 2131296348;
    public static final int grey_title = 2131296323;
    public static final int half_black = 2131296411;
    public static final int halftransparent = 2131296413;
    public static final int highlighted_text_material_dark = 2131296288;
    public static final int highlighted_text_material_light = 2131296289;
    public static final int hint_foreground_material_dark = 2131296286;
    public static final int hint_foreground_material_light = 2131296287;
    public static final int holoblue = 2131296399;
    public static final int holodarkblue = 2131296398;
    public static final int holodarkgreen = 2131296397;
    public static final int holodarkpurple = 2131296394;
    public static final int holodarkred = 2131296395;
    public static final int holodarkyellow = 2131296396;
    public static final int hologreen = 2131296393;
    public static final int holopurple = 2131296390;
    public static final int holored = 2131296391;
    public static final int holoyellow = 2131296392;
    public static final int indigo = 2131296353;
    public static final int indigo700 = 2131296371;
    public static final int indigo_pressed = 2131296336;
    public static final int lightblue = 2131296355;
    public static final int lightblue700 = 2131296373;
    public static final int lightblue_pressed = 2131296338;
    public static final int lightgreen = 2131296359;
    public static final int lightgreen700 = 2131296378;
    public static final int lightgreen_pressed = 2131296341;
    public static final int lightpurple = 2131296403;
    public static final int lightyellow = 2131296404;
    public static final int lime = 2131296360;
    public static final int lime700 = 2131296379;
    public static final int lime_pressed = 2131296342;
    public static final int link_text_material_dark = 2131296290;
    public static final int link_text_material_light = 2131296291;
    public static final int material_blue_grey_800 = 2131296302;
    public static final int material_blue_grey_900 = 2131296303;
    public static final int material_blue_grey_950 = 2131296304;
    public static final int material_deep_teal_200 = 2131296300;
    public static final int material_deep_teal_500 = 2131296301;
    public static final int md_divider_black = 2131296305;
    public static final int md_divider_white = 2131296306;
    public static final int md_material_blue_600 = 2131296307;
    public static final int md_material_blue_800 = 2131296308;
    public static final int navigation_items = 2131296415;
    public static final int navigation_view = 2131296414;
    public static final int orange = 2131296363;
    public static final int orange700 = 2131296382;
    public static final int orange_button = 2131296325;
    public static final int orange_dark = 2131296425;
    public static final int orange_light = 2131296420;
    public static final int orange_pressed = 2131296345;
    public static final int overscroll = 2131296427;
    public static final int primary_dark_material_dark = 2131296266;
    public static final int primary_dark_material_light = 2131296267;
    public static final int primary_material_dark = 2131296264;
    public static final int primary_material_light = 2131296265;
    public static final int primary_text_default_material_dark = 2131296294;
    public static final int primary_text_default_material_light = 2131296292;
    public static final int primary_text_disabled_material_dark = 2131296298;
    public static final int primary_text_disabled_material_light = 2131296296;
    public static final int purple = 2131296351;
    public static final int purple700 = 2131296369;
    public static final int purple_dark = 2131296423;
    public static final int purple_light = 2131296418;
    public static final int purple_pressed = 2131296333;
    /**
     * The value is a resource id, not an ARGB colour. It must be resolved through the platform's
     * Resources lookup before it is drawn. Passed straight to a colour setter, 2131296350
     * (0x7F09005E) would be read as alpha 0x7F with RGB 0x09005E, a dim translucent blue rather
     * than red.
     */
    public static final int red = 2131296350;
    public static final int red700 = 2131296368;
    public static final int red_dark = 2131296426;
    public static final int red_light = 2131296421;
    public static final int red_pressed = 2131296330;
    public static final int rippelColor = 2131296409;
    public static final int ripple_material_dark = 2131296268;
    public static final int ripple_material_light = 2131296269;
    public static final int secondary_text_default_material_dark = 2131296295;
    public static final int secondary_text_default_material_light = 2131296293;
    public static final int secondary_text_disabled_material_dark = 2131296299;
    public static final int secondary_text_disabled_material_light = 2131296297;
    public static final int statusbar_bg = 2131296388;
    public static final int switch_thumb_normal_material_dark = 2131296274;
    public static final int switch_thumb_normal_material_light = 2131296275;
    public static final int teal = 2131296357;
    public static final int teal700 = 2131296375;
    public static final int teal_pressed = 2131296340;
    public static final int transparent = 2131296402;
    public static final int white = 2131296405;
    public static final int white_pressed = 2131296329;
    public static final int whitefab = 2131296412;
    public static final int yellow = 2131296361;
    public static final int yellow700 = 2131296380;
    /**
     * Every constant here is a compile-time constant, so javac copies the number into each class
     * that references it. Changing a value only affects classes compiled afterwards, and any class
     * compiled earlier keeps the old id.
     */
    public static final int yellow_pressed = 2131296343;

    /**
     * The class has no instance state, and all use is through the static fields.
     */
    public color()
    {
    }
        public static final int Grey = 2131296448;
        public static final int accent = 2131296449;
        public static final int dark_grey = 2131296450;
        public static final int holo_blue_dark = 2131296451;
        public static final int main_colorAccent = 2131296452;
        public static final int main_colorAccentDarker = 2131296453;
        public static final int main_text_color = 2131296454;
}

/**
 * Holds the compile-time resource ids for this package's dimension entries. It uses the same
 * 0xPPTTEEEE packing as the colour ids but with a different type byte. 2131361792 is 0x7F0A0000,
 * so package 0x7F, type 0x0A, entry 0. A colour id and a dimen id can therefore never be equal.
 */
public static final class dimen {

    /**
     * Names are sorted but ids are not. Entry indices run from 0 (2131361792) to 122 (2131361914),
     * and this field is entry 20 (2131361812 - 2131361792).
     */
    public static final int abc_action_bar_default_height_material = 2131361812;
    public static final int abc_action_bar_default_padding_material = 2131361813;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361814;
    public static final int abc_action_bar_progress_bar_size = 2131361797;
    public static final int abc_action_bar_stacked_max_height = 2131361796;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361795;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361816;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361815;
    public static final int abc_action_button_min_height_material = 2131361819;
    public static final int abc_action_button_min_width_material = 2131361818;
    public static final int abc_action_button_min_width_overflow_material = 2131361817;
    public static final int abc_config_prefDialogWidth = 2131361794;
    public static final int abc_control_inset_material = 2131361808;
    public static final int abc_control_padding_material = 2131361809;
    public static final int abc_dropdownitem_icon_width = 2131361803;
    public static final int abc_dropdownitem_text_padding_left = 2131361801;
    public static final int abc_dropdownitem_text_padding_right = 2131361802;
    public static final int abc_panel_menu_list_width = 2131361798;
    public static final int abc_search_view_preferred_width = 2131361800;
    public static final int abc_search_view_text_min_width = 2131361799;
    public static final int abc_text_size_body_1_material = 2131361829;
    public static final int abc_text_size_body_2_material = 2131361828;
    public static final int abc_text_size_button_material = 2131361831;
    public static final int abc_text_size_caption_material = 2131361830;
    public static final int abc_text_size_display_1_material = 2131361823;
    public static final int abc_text_size_display_2_material = 2131361822;
    public static final int abc_text_size_display_3_material = 2131361821;
    public static final int abc_text_size_display_4_material = 2131361820;
    public static final int abc_text_size_headline_material = 2131361824;
    public static final int abc_text_size_large_material = 2131361832;
    public static final int abc_text_size_medium_material = 2131361833;
    public static final int abc_text_size_menu_material = 2131361827;
    public static final int abc_text_size_small_material = 2131361834;
    public static final int abc_text_size_subhead_material = 2131361826;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361811;
    public static final int abc_text_size_title_material = 2131361825;
    public static final int abc_text_size_title_material_toolbar = 2131361810;
    public static final int actionbarsize = 2131361896;
    public static final int activity_horizontal_margin = 2131361873;
    public static final int activity_vertical_margin = 2131361874;
    public static final int big_padding = 2131361885;
    public static final int bigger_title_size = 2131361881;
    public static final int bottom_ellipsis_height = 2131361894;
    public static final int bottom_text_size = 2131361892;
    public static final int button_elevation = 2131361876;
    public static final int button_press_elevation = 2131361877;
    public static final int button_size = 2131361884;
    public static final int card_corner_radius = 2131361879;
    public static final int card_elevation = 2131361878;
    public static final int cardview_compat_inset_shadow = 2131361872;
    public static final int cardview_default_elevation = 2131361871;
    public static final int cardview_default_radius = 2131361870;
    public static final int default_padding_bottom = 2131361888;
    public static final int default_padding_top = 2131361887;
    public static final int description_size = 2131361883;
    public static final int dialog_fixed_height_major = 2131361806;
    public static final int dialog_fixed_height_minor = 2131361807;
    public static final int dialog_fixed_width_major = 2131361804;
    public static final int dialog_fixed_width_minor = 2131361805;
    /**
     * These two are the lowest ids in the class: _light is entry 0 (2131361792) and _dark is entry
     * 1 (2131361793). The pairing is by name only, and the ids carry no dark/light meaning.
     */
    public static final int disabled_alpha_material_dark = 2131361793;
    public static final int disabled_alpha_material_light = 2131361792;
    public static final int fabSize = 2131361902;
    public static final int fab_actions_spacing = 2131361868;
    public static final int fab_icon_size = 2131361862;
    public static final int fab_labels_margin = 2131361869;
    public static final int fab_plus_icon_size = 2131361863;
    public static final int fab_plus_icon_stroke = 2131361864;
    public static final int fab_shadow_offset = 2131361865;
    public static final int fab_shadow_radius = 2131361866;
    public static final int fab_size_mini = 2131361861;
    public static final int fab_size_normal = 2131361860;
    public static final int fab_stroke_width = 2131361867;
    public static final int floating_button_size = 2131361875;
    public static final int floating_label_text_size = 2131361891;
    public static final int fontCal = 2131361898;
    public static final int image_size = 2131361895;
    public static final int inner_components_spacing = 2131361893;
    public static final int inner_padding_left = 2131361889;
    public static final int inner_padding_right = 2131361890;
    public static final int md_action_corner_radius = 2131361858;
    public static final int md_button_frame_vertical_padding = 2131361848;
    public static final int md_button_height = 2131361849;
    public static final int md_button_inset_horizontal = 2131361840;
    public static final int md_button_inset_vertical = 2131361839;
    public static final int md_button_min_width = 2131361838;
    public static final int md_button_padding_frame_side = 2131361845;
    public static final int md_button_padding_horizontal = 2131361842;
    public static final int md_button_padding_horizontal_internalexternal = 2131361844;
    public static final int md_button_padding_vertical = 2131361843;
    public static final int md_button_textpadding_horizontal = 2131361841;
    public static final int md_button_textsize = 2131361852;
    public static final int md_content_textsize = 2131361851;
    public static final int md_content_vertical_padding = 2131361847;
    public static final int md_dialog_frame_margin = 2131361835;
    public static final int md_icon_margin = 2131361856;
    public static final int md_listitem_control_margin = 2131361855;
    public static final int md_listitem_height = 2131361854;
    public static final int md_listitem_margin_left = 2131361857;
    public static final int md_listitem_textsize = 2131361853;
    public static final int md_neutral_button_margin = 2131361846;
    public static final int md_progressdialog_paddingwithtitle = 2131361859;
    public static final int md_title_frame_margin_bottom = 2131361836;
    public static final int md_title_frame_margin_bottom_list = 2131361837;
    public static final int md_title_textsize = 2131361850;
    public static final int mini_map_height = 2131361914;
    public static final int myFontSize = 2131361897;
    public static final int padding_20 = 2131361908;
    public static final int padding_30 = 2131361909;
    /**
     * The int is an id, not a measurement. A number in a name like padding_300 is not the value,
     * and the actual size only comes from resolving the id at runtime. For example, 2131361912 is
     * entry 120 (0x7F0A0078).
     */
    public static final int padding_300 = 2131361912;
    public static final int padding_50 = 2131361910;
    public static final int padding_70 = 2131361911;
    public static final int padding_leftright = 2131361905;
    public static final int padding_title = 2131361907;
    public static final int padding_topbottom = 2131361906;
    public static final int padding_topbottomother = 2131361913;
    public static final int sizenormal = 2131361899;
    public static final int sizesmall = 2131361901;
    public static final int sizetitel = 2131361900;
    public static final int small_padding = 2131361886;
    public static final int spacing_normal = 2131361903;
    public static final int spacing_small = 2131361904;
    public static final int subtitle_size = 2131361882;
    public static final int title_size = 2131361880;

    /**
     * The class has no instance state. As with the colour ids, these constants are inlined into
     * callers at compile time, so a renumbered id reaches only classes recompiled against it.
     */
    public dimen()
    {
    }
}

    public static final class id {
        public static final int aes_pager = 2131099648;
        public static final int aes_sliding_tabs = 2131099649;
        public static final int aes_toolbar = 2131099650;
        public static final int album_editfield = 2131099651;
        public static final int amazonSearchAlbumField = 2131099652;
        public static final int amazonSearchArtistField = 2131099653;
        public static final int ampa_pref_frame = 2131099654;
        public static final int ampa_toolbar = 2131099655;
        public static final int artist_editfield = 2131099656;
        public static final int blockinka = 2131099657;
        public static final int ca_card_listview = 2131099658;
        public static final int comment_editfield = 2131099659;
        public static final int coverTab = 2131099660;
        public static final int coverView = 2131099661;
        public static final int fab = 2131099662;
        public static final int fabMenu = 2131099663;
        public static final int fabPickCover = 2131099664;
        public static final int fabSearch = 2131099665;
        public static final int fab_settings = 2131099666;
        public static final int genre_editfield = 2131099667;
        public static final int grid_preferences_theme = 2131099668;
        public static final int heading_image = 2131099669;
        public static final int path_label = 2131099670;
        public static final int removeCoverBtn = 2131099671;
        public static final int ripple_layout = 2131099672;
        public static final int search_text = 2131099673;
        public static final int siff_album_mat = 2131099674;
        public static final int siff_artist_mat = 2131099675;
        public static final int siff_bitrate_text = 2131099676;
        public static final int siff_date_text = 2131099677;
        public static final int siff_duration_text = 2131099678;
        public static final int siff_format_text = 2131099679;
        public static final int siff_sample_rate_text = 2131099680;
        public static final int siff_title_mat = 2131099681;
        public static final int siff_title_text = 2131099682;
        public static final int title_editfield = 2131099683;
        public static final int toolbarTitleTV = 2131099684;
        public static final int track_editfield = 2131099685;
        public static final int year_editfield = 2131099686;
        public static final int cs_toolbar = 2131099687;
        public static final int cs_song_list = 2131099688;
        public static final int cs_fab_menu = 2131099689;
        public static final int cs_fab_search = 2131099690;
        public static final int cs_fab_filter = 2131099691;
        public static final int cs_fab_file = 2131099692;
        public static final int cs_fab_settings = 2131099693;
        public static final int cs_filter_bar = 2131099694;
        public static final int cs_filter_text = 2131099695;
        public static final int cs_filter_toggle = 2131099696;
        public static final int cs_ad_container = 2131099697;
        public static final int song_title = 2131099698;
        public static final int song_artist = 2131099699;
    }

    public static final class layout {
        public static final int activity_edit_song = 2130903040;
        public static final int activity_my_preference = 2130903041;
        public static final int activity_select_amazon_cover = 2130903042;
        public static final int amazon_search_fields = 2130903043;
        public static final int customtagdialog = 2130903044;
        public static final int dialog_color_picker = 2130903045;
        public static final int fragment_cover = 2130903046;
        public static final int fragment_song_info = 2130903047;
        public static final int fragment_tag_editor = 2130903048;
        public static final int activity_choose_song = 2130903049;
        public static final int song_item = 2130903050;
    }

    public static final class array {
        public static final int colorPalette = 2131034112;
        public static final int genreArray = 2131034113;
        public static final int preferences_theme_values = 2131034114;
        public static final int theme_colors = 2131034115;
    }

    public static final class drawable {
        public static final int dialog_warning = 2130837504;
        public static final int sym_def_app_icon = 2130837505;
        public static final int cover_placeholder = 2130837637;
    }

    public static final class xml {
        public static final int prefs = 2130968576;
    }
}

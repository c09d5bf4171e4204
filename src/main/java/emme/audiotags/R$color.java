package emme.audiotags;

/**
 * Holds the compile-time resource ids for this package's colour entries, one public static final
 * int per name. Each value follows the Android packed id layout 0xPPTTEEEE: package byte, type
 * byte, then entry index. For the first entry here, 2131296256 is 0x7F090000, so package 0x7F,
 * type 0x09, entry 0. Every field in this class therefore shares the 0x7F09 prefix.
 */
public final class R$color
{

    /**
     * Field order is by name, not by id, so neighbouring fields need not have neighbouring ids.
     * Entry indices run from 0 (2131296256) to 186 (2131296442). Each id must stay unique within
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
    public R$color()
    {
    }
}

package emme.audiotags;

/**
 * Holds the compile-time resource ids for this package's dimension entries. It uses the same
 * 0xPPTTEEEE packing as the colour ids but with a different type byte. 2131361792 is 0x7F0A0000,
 * so package 0x7F, type 0x0A, entry 0. A colour id and a dimen id can therefore never be equal.
 */
public final class R$dimen
{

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
    public R$dimen()
    {
    }
}

/*
 * Holds a flat table of public static final int values, one per named dimension, for other code to
 * read; there are no methods and nothing is computed. Every field except two gets a literal
 * initializer and is therefore a compile-time constant, which javac copies into each class that
 * reads it, so a changed value reaches callers only once they are recompiled. The two
 * default_circle_indicator fields are set in the static initializer instead, so they are read from
 * this class at run time, and the first such read initializes the class. The values within each
 * run follow the alphabetical order of the names, not the order of the lines or the sizes the
 * names mention.
 */
package ui.dimens;

/**
 * Wrapper class of dimension constants defined in dimens resources.
 */
public final class DimenResources {

    /**
     * twelve (0x7f07051c) holds the largest value in the class and sits right after the tooltip
     * run at the end, so its value belongs with that run even though it is declared first.
     */
    public static final int twelve = 0x7f07051c;
    /**
     * column_width (0x7f07036d) comes directly after cb_twentyfour (0x7f07036c), the last of the
     * cb_ values, and activity_horizontal_margin (0x7f070347) falls in the gap between
     * abc_text_size_title_material_toolbar (0x7f070345) and browser_actions_context_menu_max_width
     * (0x7f070358); lines kept together in this file do not share a range of values.
     */
    public static final int column_width = 0x7f07036d;
    public static final int activity_horizontal_margin = 0x7f070347;

    /**
     * These eight are declared by the size in their names, but their values follow the names
     * alphabetically: cb_column_width 0x7f070361, cb_eight 0x7f070362, cb_eighteen 0x7f070363,
     * cb_four 0x7f070364; the value for one name cannot be worked out from its neighbour in the
     * file.
     */
    public static final int cb_four = 0x7f070364;
    public static final int cb_eight = 0x7f070362;
    public static final int cb_twelve = 0x7f07036a;
    public static final int cb_sixteen = 0x7f070367;
    public static final int cb_eighteen = 0x7f070363;
    public static final int cb_twentyfour = 0x7f07036c;
    public static final int cb_thirtysix = 0x7f070369;
    /**
     * cb_column_width holds the lowest value of the eight above, because "column" sorts before
     * every size word.
     */
    public static final int cb_column_width = 0x7f070361;

    //Dot indicator radius and stroke width
    // assigned in the static block, so these two are not compile-time constants
    public static final int default_circle_indicator_radius;
    /**
     * The two cb_circle_indicator values (0x7f07035f for outer_radius, 0x7f070360 for radius) sit
     * just below cb_column_width's, since "circle" sorts before "column" and "outer_radius" before
     * "radius".
     */
    public static final int cb_circle_indicator_radius = 0x7f070360;
    public static final int cb_circle_indicator_outer_radius = 0x7f07035f;
    public static final int default_circle_indicator_stroke_width;

    /**
     * The abc_ values rise by one per line from 0x7f0702f8 up to abc_control_padding_material at
     * 0x7f070312, but the run is not gapless, so a new entry cannot be given a value by adding one
     * to the line above.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0702f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702f9;
    public static final int abc_action_bar_default_height_material = 0x7f0702fa;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702fb;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0702fc;
    public static final int abc_action_bar_elevation_material = 0x7f0702fd;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702fe;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702ff;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070300;
    public static final int abc_action_bar_stacked_max_height = 0x7f070301;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070302;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070303;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070304;
    public static final int abc_action_button_min_height_material = 0x7f070305;
    public static final int abc_action_button_min_width_material = 0x7f070306;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070307;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070308;
    public static final int abc_alert_dialog_button_dimen = 0x7f070309;
    public static final int abc_button_inset_horizontal_material = 0x7f07030a;
    public static final int abc_button_inset_vertical_material = 0x7f07030b;
    public static final int abc_button_padding_horizontal_material = 0x7f07030c;
    public static final int abc_button_padding_vertical_material = 0x7f07030d;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07030e;
    public static final int abc_config_prefDialogWidth = 0x7f07030f;
    public static final int abc_control_corner_material = 0x7f070310;
    public static final int abc_control_inset_material = 0x7f070311;
    public static final int abc_control_padding_material = 0x7f070312;
    /**
     * 0x7f070313 is skipped here: abc_control_padding_material holds 0x7f070312 and this field
     * holds 0x7f070314.
     */
    public static final int abc_dialog_fixed_height_major = 0x7f070314;
    public static final int abc_dialog_fixed_height_minor = 0x7f070315;
    public static final int abc_dialog_fixed_width_major = 0x7f070316;
    public static final int abc_dialog_fixed_width_minor = 0x7f070317;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070318;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070319;
    public static final int abc_dialog_min_width_major = 0x7f07031a;
    public static final int abc_dialog_min_width_minor = 0x7f07031b;
    public static final int abc_dialog_padding_material = 0x7f07031c;
    public static final int abc_dialog_padding_top_material = 0x7f07031d;
    public static final int abc_dialog_title_divider_material = 0x7f07031e;
    public static final int abc_disabled_alpha_material_dark = 0x7f07031f;
    public static final int abc_disabled_alpha_material_light = 0x7f070320;
    public static final int abc_dropdownitem_icon_width = 0x7f070321;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070322;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070323;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070324;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070325;
    public static final int abc_edit_text_inset_top_material = 0x7f070326;
    /**
     * The next line jumps from 0x7f070327 to 0x7f07032b, skipping three values.
     */
    public static final int abc_floating_window_z = 0x7f070327;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07032b;
    public static final int abc_panel_menu_list_width = 0x7f07032c;
    public static final int abc_progress_bar_height_material = 0x7f07032d;
    public static final int abc_search_view_preferred_height = 0x7f07032e;
    public static final int abc_search_view_preferred_width = 0x7f07032f;
    public static final int abc_seekbar_track_background_height_material = 0x7f070330;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070331;
    public static final int abc_select_dialog_padding_start_material = 0x7f070332;
    public static final int abc_switch_padding = 0x7f070333;
    public static final int abc_text_size_body_1_material = 0x7f070334;
    public static final int abc_text_size_body_2_material = 0x7f070335;
    public static final int abc_text_size_button_material = 0x7f070336;
    public static final int abc_text_size_caption_material = 0x7f070337;
    public static final int abc_text_size_display_1_material = 0x7f070338;
    public static final int abc_text_size_display_2_material = 0x7f070339;
    public static final int abc_text_size_display_3_material = 0x7f07033a;
    public static final int abc_text_size_display_4_material = 0x7f07033b;
    public static final int abc_text_size_headline_material = 0x7f07033c;
    public static final int abc_text_size_large_material = 0x7f07033d;
    public static final int abc_text_size_medium_material = 0x7f07033e;
    public static final int abc_text_size_menu_header_material = 0x7f07033f;
    public static final int abc_text_size_menu_material = 0x7f070340;
    public static final int abc_text_size_small_material = 0x7f070341;
    public static final int abc_text_size_subhead_material = 0x7f070342;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070343;
    public static final int abc_text_size_title_material = 0x7f070344;
    public static final int abc_text_size_title_material_toolbar = 0x7f070345;
    /**
     * The jump from 0x7f070345 to 0x7f070358 between these lines is partly filled by
     * activity_horizontal_margin (0x7f070347), declared near the top of the class.
     */
    public static final int browser_actions_context_menu_max_width = 0x7f070358;
    public static final int browser_actions_context_menu_min_padding = 0x7f070359;
    public static final int cardview_compat_inset_shadow = 0x7f07035c;
    public static final int cardview_default_elevation = 0x7f07035d;
    public static final int cardview_default_radius = 0x7f07035e;
    /**
     * These three fill the holes in the cb_ run: cb_fourteenScaled 0x7f070365 lies between cb_four
     * and cb_package_list_height, cb_sixteenScaled 0x7f070368 between cb_sixteen and cb_thirtysix,
     * and cb_twelveScaled 0x7f07036b between cb_twelve and cb_twentyfour, so every cb_ value in
     * the class forms one unbroken run from 0x7f07035f to 0x7f07036c.
     */
    public static final int cb_fourteenScaled = 0x7f070365;
    public static final int cb_twelveScaled = 0x7f07036b;
    public static final int cb_sixteenScaled = 0x7f070368;
    public static final int cb_package_list_height = 0x7f070366;
    /**
     * The five compat_ values run without gaps from 0x7f070380 to 0x7f070384.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070380;
    public static final int compat_button_inset_vertical_material = 0x7f070381;
    public static final int compat_button_padding_horizontal_material = 0x7f070382;
    public static final int compat_button_padding_vertical_material = 0x7f070383;
    public static final int compat_control_corner_material = 0x7f070384;
    /**
     * cpv_default_thickness (0x7f070387) comes directly before the two values set in the static
     * block (0x7f070388 and 0x7f070389), because "cpv" sorts before "default" and "default" before
     * "design".
     */
    public static final int cpv_default_thickness = 0x7f070387;
    public static final int design_appbar_elevation = 0x7f070392;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070393;
    public static final int design_bottom_navigation_active_text_size = 0x7f070395;
    public static final int design_bottom_navigation_elevation = 0x7f070396;
    public static final int design_bottom_navigation_height = 0x7f070397;
    public static final int design_bottom_navigation_item_max_width = 0x7f070399;
    public static final int design_bottom_navigation_item_min_width = 0x7f07039a;
    public static final int design_bottom_navigation_margin = 0x7f07039b;
    public static final int design_bottom_navigation_shadow_height = 0x7f07039c;
    public static final int design_bottom_navigation_text_size = 0x7f07039d;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07039f;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0703a0;
    public static final int design_fab_border_width = 0x7f0703a1;
    public static final int design_fab_elevation = 0x7f0703a2;
    public static final int design_fab_image_size = 0x7f0703a3;
    public static final int design_fab_size_mini = 0x7f0703a4;
    public static final int design_fab_size_normal = 0x7f0703a5;
    public static final int design_fab_translation_z_pressed = 0x7f0703a7;
    public static final int design_navigation_elevation = 0x7f0703a8;
    public static final int design_navigation_icon_padding = 0x7f0703a9;
    public static final int design_navigation_icon_size = 0x7f0703aa;
    public static final int design_navigation_max_width = 0x7f0703ad;
    public static final int design_navigation_padding_bottom = 0x7f0703ae;
    public static final int design_navigation_separator_vertical_padding = 0x7f0703af;
    public static final int design_snackbar_action_inline_max_width = 0x7f0703b0;
    public static final int design_snackbar_background_corner_radius = 0x7f0703b2;
    public static final int design_snackbar_elevation = 0x7f0703b3;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0703b4;
    public static final int design_snackbar_max_width = 0x7f0703b5;
    public static final int design_snackbar_min_width = 0x7f0703b6;
    public static final int design_snackbar_padding_horizontal = 0x7f0703b7;
    public static final int design_snackbar_padding_vertical = 0x7f0703b8;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0703b9;
    public static final int design_snackbar_text_size = 0x7f0703ba;
    public static final int design_tab_max_width = 0x7f0703bb;
    public static final int design_tab_scrollable_min_width = 0x7f0703bc;
    public static final int design_tab_text_size = 0x7f0703bd;
    public static final int design_tab_text_size_2line = 0x7f0703be;
    /**
     * Values in the dimen_ run follow text order, not numeric size: dimen_0dp 0x7f0703c0,
     * dimen_10dp 0x7f0703c1, and dimen_1dp only at 0x7f0703cc after dimen_18sp 0x7f0703cb;
     * likewise dimen_2dp 0x7f0703d6 comes after dimen_28sp 0x7f0703d5, so code must not step
     * through sizes by doing arithmetic on these values.
     */
    public static final int dimen_0dp = 0x7f0703c0;
    public static final int dimen_1dp = 0x7f0703cc;
    public static final int dimen_2dp = 0x7f0703d6;
    /**
     * dimen_4dp (0x7f0703dc) follows dimen_45dp (0x7f0703db), and dimen_5dp (0x7f0703de) follows
     * dimen_50dp (0x7f0703dd), for the same text-order reason.
     */
    public static final int dimen_4dp = 0x7f0703dc;
    public static final int dimen_5dp = 0x7f0703de;
    public static final int dimen_7dp = 0x7f0703e3;
    public static final int dimen_8dp = 0x7f0703e6;
    public static final int dimen_10dp = 0x7f0703c1;
    public static final int dimen_12dp = 0x7f0703c2;
    public static final int dimen_12sp = 0x7f0703c3;
    public static final int dimen_14sp = 0x7f0703c4;
    public static final int dimen_15dp = 0x7f0703c5;
    public static final int dimen_15sp = 0x7f0703c6;
    public static final int dimen_16dp = 0x7f0703c7;
    public static final int dimen_16sp = 0x7f0703c8;
    public static final int dimen_17sp = 0x7f0703c9;
    public static final int dimen_18dp = 0x7f0703ca;
    public static final int dimen_18sp = 0x7f0703cb;
    public static final int dimen_20dp = 0x7f0703cd;
    public static final int dimen_20sp = 0x7f0703ce;
    public static final int dimen_22sp = 0x7f0703cf;
    public static final int dimen_24sp = 0x7f0703d0;
    public static final int dimen_25dp = 0x7f0703d1;
    public static final int dimen_25sp = 0x7f0703d2;
    public static final int dimen_26dp = 0x7f0703d3;
    public static final int dimen_28dp = 0x7f0703d4;
    public static final int dimen_28sp = 0x7f0703d5;
    public static final int dimen_30dp = 0x7f0703d7;
    public static final int dimen_30sp = 0x7f0703d8;
    public static final int dimen_35dp = 0x7f0703d9;
    public static final int dimen_40dp = 0x7f0703da;
    public static final int dimen_45dp = 0x7f0703db;
    public static final int dimen_50dp = 0x7f0703dd;
    public static final int dimen_60dp = 0x7f0703df;
    public static final int dimen_65dp = 0x7f0703e0;
    public static final int dimen_68dp = 0x7f0703e1;
    public static final int dimen_70dp = 0x7f0703e2;
    public static final int dimen_80dp = 0x7f0703e4;
    public static final int dimen_85dp = 0x7f0703e5;
    /**
     * The named dimen_ entries continue the same run at 0x7f0703e7, just past dimen_8dp at
     * 0x7f0703e6, and end with dimen_review_order_title_size at 0x7f0703ed.
     */
    public static final int dimen_amount_layout_amount = 0x7f0703e7;
    public static final int dimen_emi_interest = 0x7f0703e8;
    public static final int dimen_emi_tenure = 0x7f0703e9;
    public static final int dimen_emi_tenure_margin = 0x7f0703ea;
    public static final int dimen_emi_tenure_margin2 = 0x7f0703eb;
    public static final int dimen_emi_value = 0x7f0703ec;
    public static final int dimen_review_order_title_size = 0x7f0703ed;
    /**
     * These two share name endings with abc_disabled_alpha_material_dark and _light (0x7f07031f
     * and 0x7f070320) but hold different values, so one pair cannot stand in for the other.
     */
    public static final int disabled_alpha_material_dark = 0x7f0703f0;
    public static final int disabled_alpha_material_light = 0x7f0703f1;
    public static final int fastscroll_default_thickness = 0x7f0703f9;
    public static final int fastscroll_margin = 0x7f0703fa;
    public static final int fastscroll_minimum_range = 0x7f0703fb;
    public static final int highlight_alpha_material_colored = 0x7f070407;
    public static final int highlight_alpha_material_dark = 0x7f070408;
    public static final int highlight_alpha_material_light = 0x7f070409;
    public static final int hint_alpha_material_dark = 0x7f07040a;
    public static final int hint_alpha_material_light = 0x7f07040b;
    public static final int hint_pressed_alpha_material_dark = 0x7f07040c;
    public static final int hint_pressed_alpha_material_light = 0x7f07040d;
    /**
     * The three item_touch_helper values are consecutive, 0x7f070413 to 0x7f070415, ordered
     * max_drag, swipe_escape_max_velocity, swipe_escape_velocity by name.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070413;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070414;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070415;
    /**
     * The fifteen notification_ fields form one run with no gaps, 0x7f0704b3 through 0x7f0704c1.
     */
    public static final int notification_action_icon_size = 0x7f0704b3;
    public static final int notification_action_text_size = 0x7f0704b4;
    public static final int notification_big_circle_margin = 0x7f0704b5;
    public static final int notification_content_margin_start = 0x7f0704b6;
    public static final int notification_large_icon_height = 0x7f0704b7;
    public static final int notification_large_icon_width = 0x7f0704b8;
    public static final int notification_main_column_padding_top = 0x7f0704b9;
    public static final int notification_media_narrow_margin = 0x7f0704ba;
    public static final int notification_right_icon_size = 0x7f0704bb;
    public static final int notification_right_side_padding_top = 0x7f0704bc;
    public static final int notification_small_icon_background_padding = 0x7f0704bd;
    public static final int notification_small_icon_size_as_large = 0x7f0704be;
    public static final int notification_subtext_size = 0x7f0704bf;
    public static final int notification_top_pad = 0x7f0704c0;
    public static final int notification_top_pad_large_text = 0x7f0704c1;
    /**
     * The pp_edit_text_inset trio (0x7f0704c7 to 0x7f0704c9) repeats the name endings of the
     * abc_edit_text_inset trio (0x7f070324 to 0x7f070326) with separate values.
     */
    public static final int pp_edit_text_inset_bottom_material = 0x7f0704c7;
    public static final int pp_edit_text_inset_horizontal_material = 0x7f0704c8;
    public static final int pp_edit_text_inset_top_material = 0x7f0704c9;
    /**
     * The two recycler_view values are adjacent (0x7f0704cd, 0x7f0704ce).
     */
    public static final int recycler_view_imageview_height = 0x7f0704cd;
    public static final int recycler_view_item_height = 0x7f0704ce;
    /**
     * sdk_review_order_title_size (0x7f0704d1) and dimen_review_order_title_size (0x7f0703ed)
     * share a name ending but are separate values.
     */
    public static final int sdk_review_order_title_size = 0x7f0704d1;
    /**
     * The eight tooltip_ values run from 0x7f070514 to 0x7f07051b with no gaps, and twelve's
     * 0x7f07051c continues them.
     */
    public static final int tooltip_corner_radius = 0x7f070514;
    public static final int tooltip_horizontal_padding = 0x7f070515;
    public static final int tooltip_margin = 0x7f070516;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070517;
    public static final int tooltip_precise_anchor_threshold = 0x7f070518;
    public static final int tooltip_vertical_padding = 0x7f070519;
    public static final int tooltip_y_offset_non_touch = 0x7f07051a;
    public static final int tooltip_y_offset_touch = 0x7f07051b;

    static {
        // Runs once, when the class is first initialized. The two blank finals must each be
        // assigned exactly once here, or the class does not compile; because their values are not
        // compile-time constants, neither field can be used as a switch case label or an
        // annotation value.
        default_circle_indicator_radius = 0x7f070388;
        // Its value, 0x7f070389, is one above the radius value set just before it.
        default_circle_indicator_stroke_width = 0x7f070389;
    }
}

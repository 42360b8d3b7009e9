/*
 * Holds one int constant per drawable resource, so other code can pass a fixed number to resource
 * lookups instead of a name. The class only groups static constants: it is final, its constructor
 * is private, and it has no methods or instance state. Each field is a static final int set from a
 * constant expression, so Java inlines its value into any code that reads it. Callers must be
 * recompiled if a value here changes, or they keep using the old number.
 */
package com.melsanor.map.bmfb_tencen_map;

/**
 * Fields are listed in alphabetical order by name, and their values rise strictly from top to
 * bottom. No two fields share a value, so any of them can be used together as case labels in one
 * switch statement without a duplicate-label error.
 */
public final class R$drawable {
    /**
     * Java ignores underscores between digits in numeric literals, so 2131165_190 is the int
     * 2131165190. Every value in this class follows this shape and differs only in the last three
     * digits, which run from 190 to 366. Even the largest value, 2131165366, is below
     * Integer.MAX_VALUE (2147483647), so none of these literals overflow int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165_190;
    public static final int abc_action_bar_item_background_material = 2131165_191;
    public static final int abc_btn_borderless_material = 2131165_192;
    public static final int abc_btn_check_material = 2131165_193;
    public static final int abc_btn_check_material_anim = 2131165_194;
    /**
     * The _000 and _015 variants are separate resources with separate values, 2131165195 and
     * 2131165196. One is not an offset of the other, and code has to name the one it needs.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165_195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165_196;
    public static final int abc_btn_colored_material = 2131165_197;
    public static final int abc_btn_default_mtrl_shape = 2131165_198;
    public static final int abc_btn_radio_material = 2131165_199;
    public static final int abc_btn_radio_material_anim = 2131165_200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165_201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165_202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165_203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165_204;
    public static final int abc_cab_background_internal_bg = 2131165_205;
    public static final int abc_cab_background_top_material = 2131165_206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165_207;
    public static final int abc_control_background_material = 2131165_208;
    public static final int abc_dialog_material_background = 2131165_209;
    public static final int abc_edit_text_material = 2131165_210;
    public static final int abc_ic_ab_back_material = 2131165_211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165_212;
    public static final int abc_ic_clear_material = 2131165_213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165_214;
    public static final int abc_ic_go_search_api_material = 2131165_215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165_216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165_217;
    public static final int abc_ic_menu_overflow_material = 2131165_218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165_219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165_220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165_221;
    public static final int abc_ic_search_api_material = 2131165_222;
    public static final int abc_ic_voice_search_api_material = 2131165_223;
    public static final int abc_item_background_holo_dark = 2131165_224;
    public static final int abc_item_background_holo_light = 2131165_225;
    public static final int abc_list_divider_material = 2131165_226;
    public static final int abc_list_divider_mtrl_alpha = 2131165_227;
    public static final int abc_list_focused_holo = 2131165_228;
    public static final int abc_list_longpressed_holo = 2131165_229;
    public static final int abc_list_pressed_holo_dark = 2131165_230;
    public static final int abc_list_pressed_holo_light = 2131165_231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165_232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165_233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165_234;
    public static final int abc_list_selector_disabled_holo_light = 2131165_235;
    public static final int abc_list_selector_holo_dark = 2131165_236;
    public static final int abc_list_selector_holo_light = 2131165_237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165_238;
    public static final int abc_popup_background_mtrl_mult = 2131165_239;
    /**
     * The three rating bar entries are consecutive here (240, 241, 242), but that follows only
     * from alphabetical order. Code should not step from one to the next by adding 1.
     */
    public static final int abc_ratingbar_indicator_material = 2131165_240;
    public static final int abc_ratingbar_material = 2131165_241;
    public static final int abc_ratingbar_small_material = 2131165_242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165_243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165_244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165_245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165_246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165_247;
    public static final int abc_seekbar_thumb_material = 2131165_248;
    public static final int abc_seekbar_tick_mark_material = 2131165_249;
    public static final int abc_seekbar_track_material = 2131165_250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165_251;
    public static final int abc_spinner_textfield_background_material = 2131165_252;
    public static final int abc_star_black_48dp = 2131165_253;
    public static final int abc_star_half_black_48dp = 2131165_254;
    public static final int abc_switch_thumb_material = 2131165_255;
    public static final int abc_switch_track_mtrl_alpha = 2131165_256;
    public static final int abc_tab_indicator_material = 2131165_257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165_258;
    public static final int abc_text_cursor_material = 2131165_259;
    public static final int abc_text_select_handle_left_mtrl = 2131165_260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165_261;
    public static final int abc_text_select_handle_right_mtrl = 2131165_262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165_263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165_264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165_265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165_266;
    public static final int abc_textfield_search_material = 2131165_267;
    public static final int abc_vector_test = 2131165_268;
    public static final int avd_hide_password = 2131165_269;
    public static final int avd_show_password = 2131165_270;
    public static final int btn_checkbox_checked_mtrl = 2131165_271;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165_272;
    public static final int btn_checkbox_unchecked_mtrl = 2131165_273;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165_274;
    public static final int btn_radio_off_mtrl = 2131165_275;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165_276;
    public static final int btn_radio_on_mtrl = 2131165_277;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165_278;
    /**
     * The values jump from 278 on the field above to 298 here, so 279 through 297 belong to no
     * field in this class. Code must not compute one resource value from another by arithmetic or
     * assume the range is dense.
     */
    public static final int design_bottom_navigation_item_background = 2131165_298;
    public static final int design_fab_background = 2131165_299;
    public static final int design_ic_visibility = 2131165_300;
    public static final int design_ic_visibility_off = 2131165_301;
    public static final int design_password_eye = 2131165_302;
    public static final int design_snackbar_background = 2131165_303;
    /**
     * 304 is skipped, so drawer_divider_grey_vel is 2131165305, not the value right after
     * design_snackbar_background's 2131165303.
     */
    public static final int drawer_divider_grey_vel = 2131165_305;
    /**
     * The values skip 306 through 310 before this field and 312 and 313 before the next one.
     * Neighboring names can still be several numbers apart.
     */
    public static final int ic_clock_black_24dp = 2131165_311;
    public static final int ic_keyboard_black_24dp = 2131165_314;
    public static final int ic_mtrl_checked_circle = 2131165_316;
    public static final int ic_mtrl_chip_checked_black = 2131165_317;
    public static final int ic_mtrl_chip_checked_circle = 2131165_318;
    public static final int ic_mtrl_chip_close_circle = 2131165_319;
    /**
     * 320 and 321 are skipped before this value, and 323 through 329 after it.
     */
    public static final int ic_red_map_red = 2131165_322;
    public static final int material_cursor_drawable = 2131165_330;
    public static final int material_ic_calendar_black_24dp = 2131165_331;
    public static final int material_ic_clear_black_24dp = 2131165_332;
    public static final int material_ic_edit_black_24dp = 2131165_333;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165_334;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165_335;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165_336;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165_337;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165_338;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165_339;
    /**
     * From 340 down to 361 the values run without a gap. Fields may still be added or removed
     * here, so the exact numbers are not something callers can rely on.
     */
    public static final int mtrl_dialog_background = 2131165_340;
    public static final int mtrl_dropdown_arrow = 2131165_341;
    public static final int mtrl_ic_arrow_drop_down = 2131165_342;
    public static final int mtrl_ic_arrow_drop_up = 2131165_343;
    public static final int mtrl_ic_cancel = 2131165_344;
    public static final int mtrl_ic_error = 2131165_345;
    public static final int mtrl_popupmenu_background = 2131165_346;
    public static final int mtrl_popupmenu_background_dark = 2131165_347;
    public static final int mtrl_tabs_default_indicator = 2131165_348;
    public static final int navigation_empty_icon = 2131165_349;
    public static final int notification_action_background = 2131165_350;
    public static final int notification_bg = 2131165_351;
    public static final int notification_bg_low = 2131165_352;
    public static final int notification_bg_low_normal = 2131165_353;
    public static final int notification_bg_low_pressed = 2131165_354;
    public static final int notification_bg_normal = 2131165_355;
    public static final int notification_bg_normal_pressed = 2131165_356;
    public static final int notification_icon_background = 2131165_357;
    public static final int notification_template_icon_bg = 2131165_358;
    public static final int notification_template_icon_low_bg = 2131165_359;
    public static final int notification_tile_bg = 2131165_360;
    public static final int notify_panel_notification_icon_bg = 2131165_361;
    /**
     * 362 and 363 are skipped, so this field is 2131165364 and the two tooltip frames that follow
     * are 365 and 366.
     */
    public static final int test_custom_background = 2131165_364;
    public static final int tooltip_frame_dark = 2131165_365;
    /**
     * This is the last and largest value in the class, 2131165366. A range check over these
     * constants would therefore cover 2131165190 through 2131165366 but would also accept the
     * unused gaps in between.
     */
    public static final int tooltip_frame_light = 2131165_366;

    /**
     * The private constructor, together with the final modifier on the class, means no instance or
     * subclass can be made outside this class. The fields are reached only through static access
     * such as R$drawable.tooltip_frame_light.
     */
    private R$drawable() {
    }
}

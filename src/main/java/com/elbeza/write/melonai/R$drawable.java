/*
 * Holds 359 public int constants, one per name, that other code reads as fixed numeric handles;
 * there are no methods, no mutable state and no required call order. The values form an unbroken
 * run from 0x7f070006 to 0x7f07016c, each one above the field declared before it. The names are
 * listed in byte-wise ASCII order, so a name's place in the listing fixes its number. Every value
 * shares the top 16 bits 0x7f07, so only the low 16 bits tell two fields apart.
 */
package com.elbeza.write.melonai;

/**
 * Declared final so no subclass can add to the set; with the private constructor below, the class
 * acts only as a namespace for its static fields.
 */
public final class R$drawable {
  /**
   * Private and empty so no instance can be made; every member is static, so an instance would
   * carry nothing.
   */
  private R$drawable() {}

  /**
   * First of 86 fields whose names start with abc_, running through abc_vector_test. Their values
   * go from 0x7f070006 to 0x7f07005b: 0x5b minus 0x06 is 85, and adding one gives the 86 names
   * with no gap. The top byte 0x7f keeps the sign bit clear, so every value here is positive;
   * 0x7f070006 is 2131165190 in decimal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Each value is the one before it plus one (0x7f070006 plus 1 is 0x7f070007), and that holds
   * down to the last field. So any value equals 0x7f070006 plus the field's zero-based position.
   * Because these are static final ints set from literals, Java treats them as compile-time
   * constants: they can serve as switch case labels, and any class that reads one gets a copy of
   * the number, which stays as built until that class is compiled again.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * Comes right after abc_btn_check_material because that name is a prefix of this one; throughout
   * the listing, a name that is a prefix of another sorts first.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The two switch names differ only in their digit suffixes, which sort as characters: 00001
   * before 00012.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  /**
   * The abc_text_cursor and abc_text_select_handle names come before these abc_textfield_ names
   * because the underscore (0x5f) sorts below the letter f (0x66).
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * Last abc_ field at zero-based position 85: 0x7f070006 plus 85 (0x55) gives 0x7f07005b, which
   * matches the literal.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * Twelve authsdk_ fields, 0x7f07005c to 0x7f070067, follow directly on from the abc_ run; 0x67
   * minus 0x5c is 11, so the run holds 12 values with none skipped.
   */
  public static final int authsdk_bg_loading_dialog = 0x7f07005c;

  public static final int authsdk_checkbox_checked_bg = 0x7f07005d;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f07005e;

  public static final int authsdk_dialog_login_btn_bg = 0x7f07005f;

  public static final int authsdk_dialog_shape_corner = 0x7f070060;

  public static final int authsdk_load_dot_white = 0x7f070061;

  public static final int authsdk_privacy_btn = 0x7f070062;

  public static final int authsdk_privacy_btn_normal = 0x7f070063;

  public static final int authsdk_privacy_btn_press = 0x7f070064;

  /**
   * Sorts after the three authsdk_privacy_btn names because, after the shared authsdk_privacy, the
   * underscore (0x5f) ranks below c (0x63).
   */
  public static final int authsdk_privacyclose_bg = 0x7f070065;

  public static final int authsdk_return_bg = 0x7f070066;

  public static final int authsdk_waiting_icon = 0x7f070067;

  /**
   * Two avd_ fields take 0x7f070068 and 0x7f070069, between the authsdk_ and bg_ runs.
   */
  public static final int avd_hide_password = 0x7f070068;

  public static final int avd_show_password = 0x7f070069;

  /**
   * Three bg_ names end just before the btn_ names start at 0x7f07006d; bg_seek_bar precedes
   * bg_seek_bar_gray because it is that name's prefix.
   */
  public static final int bg_progress = 0x7f07006a;

  public static final int bg_seek_bar = 0x7f07006b;

  public static final int bg_seek_bar_gray = 0x7f07006c;

  /**
   * First of 25 btn_ fields, 0x7f07006d through btn_white at 0x7f070085: 0x85 minus 0x6d is 0x18,
   * or 24, and adding one gives 25.
   */
  public static final int btn_agree = 0x7f07006d;

  /**
   * The checked names sort before the unchecked ones (c before u), and within each pair _mtrl
   * precedes _to because m ranks below t.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07006e;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07006f;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070070;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070071;

  /**
   * Placed after the four btn_checkbox_ names because, after the shared btn_ch, the letter e
   * (0x65) ranks below o (0x6f).
   */
  public static final int btn_choice = 0x7f070072;

  public static final int btn_disagree = 0x7f070073;

  public static final int btn_music = 0x7f070074;

  public static final int btn_radio_off_mtrl = 0x7f070075;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070076;

  public static final int btn_radio_on_mtrl = 0x7f070077;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070078;

  public static final int btn_second = 0x7f070079;

  public static final int btn_select_pay = 0x7f07007a;

  public static final int btn_select_record = 0x7f07007b;

  public static final int btn_speaker = 0x7f07007c;

  public static final int btn_strength = 0x7f07007d;

  public static final int btn_submit_radius_7 = 0x7f07007e;

  /**
   * The radius suffixes sort as text, not as numbers: 17, 22, 25, then 5, so btn_theme_radius_5
   * gets the highest value of the four, 0x7f070082.
   */
  public static final int btn_theme_radius_17 = 0x7f07007f;

  public static final int btn_theme_radius_22 = 0x7f070080;

  public static final int btn_theme_radius_25 = 0x7f070081;

  public static final int btn_theme_radius_5 = 0x7f070082;

  public static final int btn_view_bg_radius_17 = 0x7f070083;

  public static final int btn_view_bg_radius_22 = 0x7f070084;

  public static final int btn_white = 0x7f070085;

  /**
   * The cameraview_, checkbox_ and custom_ fields fill 0x7f070086 to 0x7f070089, between the btn_
   * and design_ runs.
   */
  public static final int cameraview_focus_marker_fill = 0x7f070086;

  public static final int cameraview_focus_marker_outline = 0x7f070087;

  public static final int checkbox_bg_make = 0x7f070088;

  public static final int custom_cursor = 0x7f070089;

  /**
   * Six design_ fields, 0x7f07008a to 0x7f07008f: 0x8f minus 0x8a is 5, plus one is 6.
   */
  public static final int design_bottom_navigation_item_background = 0x7f07008a;

  public static final int design_fab_background = 0x7f07008b;

  public static final int design_ic_visibility = 0x7f07008c;

  public static final int design_ic_visibility_off = 0x7f07008d;

  public static final int design_password_eye = 0x7f07008e;

  public static final int design_snackbar_background = 0x7f07008f;

  /**
   * Thirteen ic_ fields, 0x7f070090 to 0x7f07009c; ic_gif sits between the ic_empty_ and ic_mtrl_
   * names because g ranks between e and m.
   */
  public static final int ic_arrow_drop_down_white_24dp = 0x7f070090;

  public static final int ic_check_white_18dp = 0x7f070091;

  public static final int ic_empty_dracula = 0x7f070092;

  public static final int ic_empty_zhihu = 0x7f070093;

  public static final int ic_gif = 0x7f070094;

  public static final int ic_mtrl_checked_circle = 0x7f070095;

  public static final int ic_mtrl_chip_checked_black = 0x7f070096;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070097;

  public static final int ic_mtrl_chip_close_circle = 0x7f070098;

  public static final int ic_photo_camera_white_24dp = 0x7f070099;

  public static final int ic_play_circle_outline_white_48dp = 0x7f07009a;

  /**
   * The off name precedes the on name: after the shared o, f (0x66) ranks below n (0x6e).
   */
  public static final int ic_preview_radio_off = 0x7f07009b;

  public static final int ic_preview_radio_on = 0x7f07009c;

  /**
   * Seven material_ fields, 0x7f07009d to 0x7f0700a3: 0xa3 minus 0x9d is 6, plus one is 7.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f07009d;

  public static final int material_ic_clear_black_24dp = 0x7f07009e;

  public static final int material_ic_edit_black_24dp = 0x7f07009f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700a0;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700a1;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700a2;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700a3;

  /**
   * Nine mtrl_ fields, 0x7f0700a4 to 0x7f0700ac: 0xac minus 0xa4 is 8, plus one is 9.
   */
  public static final int mtrl_dialog_background = 0x7f0700a4;

  public static final int mtrl_dropdown_arrow = 0x7f0700a5;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0700a6;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0700a7;

  public static final int mtrl_ic_cancel = 0x7f0700a8;

  public static final int mtrl_ic_error = 0x7f0700a9;

  public static final int mtrl_popupmenu_background = 0x7f0700aa;

  public static final int mtrl_popupmenu_background_dark = 0x7f0700ab;

  public static final int mtrl_tabs_default_indicator = 0x7f0700ac;

  public static final int nav_icon_color_state = 0x7f0700ad;

  public static final int nav_item_color_state = 0x7f0700ae;

  /**
   * Follows both nav_ names because, after the shared nav, the underscore (0x5f) ranks below i
   * (0x69).
   */
  public static final int navigation_empty_icon = 0x7f0700af;

  /**
   * Eleven notification_ fields, 0x7f0700b0 to 0x7f0700ba. notify_panel_notification_icon_bg comes
   * after all of them because, after the shared notif, i ranks below y.
   */
  public static final int notification_action_background = 0x7f0700b0;

  public static final int notification_bg = 0x7f0700b1;

  public static final int notification_bg_low = 0x7f0700b2;

  public static final int notification_bg_low_normal = 0x7f0700b3;

  public static final int notification_bg_low_pressed = 0x7f0700b4;

  public static final int notification_bg_normal = 0x7f0700b5;

  public static final int notification_bg_normal_pressed = 0x7f0700b6;

  public static final int notification_icon_background = 0x7f0700b7;

  public static final int notification_template_icon_bg = 0x7f0700b8;

  public static final int notification_template_icon_low_bg = 0x7f0700b9;

  public static final int notification_tile_bg = 0x7f0700ba;

  public static final int notify_panel_notification_icon_bg = 0x7f0700bb;

  /**
   * Three point_anim fields ordered by their final digit, 0x7f0700bc to 0x7f0700be.
   */
  public static final int point_anim1 = 0x7f0700bc;

  public static final int point_anim2 = 0x7f0700bd;

  public static final int point_anim3 = 0x7f0700be;

  public static final int progress_bar_rotate = 0x7f0700bf;

  public static final int rb_bg_common = 0x7f0700c0;

  public static final int recycler_item_divider = 0x7f0700c1;

  /**
   * First of 145 shape_ fields, the largest run, ending with shape_white_top_radius_15 at
   * 0x7f070152: 0x152 minus 0xc2 is 0x90, or 144, and adding one gives 145.
   */
  public static final int shape_01e1ff_radius_12 = 0x7f0700c2;

  public static final int shape_07c160_a10_radius_6 = 0x7f0700c3;

  public static final int shape_0db7dd_a15_radius_10 = 0x7f0700c4;

  /**
   * Comes before the a5 name below because the comparison stops at the first differing character,
   * where 4 ranks below 5.
   */
  public static final int shape_242424_a40_radius_25 = 0x7f0700c5;

  public static final int shape_242424_a5_radius_10 = 0x7f0700c6;

  public static final int shape_4dbcfa_radius_4 = 0x7f0700c7;

  public static final int shape_5286ff_a15_radius_10 = 0x7f0700c8;

  public static final int shape_98a2b3_radius_4 = 0x7f0700c9;

  public static final int shape_bf5222_radius_3 = 0x7f0700ca;

  /**
   * Sorts ahead of shape_black_a5_radius_10 because the digit 0 (0x30) ranks below the underscore
   * (0x5f) at the point where the names first differ.
   */
  public static final int shape_black_a50_radius_6 = 0x7f0700cb;

  public static final int shape_black_a5_radius_10 = 0x7f0700cc;

  public static final int shape_black_a5_radius_45 = 0x7f0700cd;

  public static final int shape_black_a5_radius_8 = 0x7f0700ce;

  public static final int shape_black_rt_lb_radius_12 = 0x7f0700cf;

  public static final int shape_c2d4ff_radius_12 = 0x7f0700d0;

  public static final int shape_c8c9cc_radius_45 = 0x7f0700d1;

  public static final int shape_d0d5dd_radius_4 = 0x7f0700d2;

  public static final int shape_dcdee0_stroke_12 = 0x7f0700d3;

  public static final int shape_dcdee0_stroke_45 = 0x7f0700d4;

  public static final int shape_dcdee0_stroke_8 = 0x7f0700d5;

  public static final int shape_ebedf0_radius_3 = 0x7f0700d6;

  public static final int shape_ebedf0_radius_45 = 0x7f0700d7;

  public static final int shape_ebedf0_radius_8 = 0x7f0700d8;

  public static final int shape_ebedf0_stroke = 0x7f0700d9;

  public static final int shape_ebedf0_stroke_10 = 0x7f0700da;

  public static final int shape_ebedf0_stroke_12 = 0x7f0700db;

  public static final int shape_ebedf0_stroke_25 = 0x7f0700dc;

  public static final int shape_ebedf0_stroke_45 = 0x7f0700dd;

  public static final int shape_ebedf0_stroke_8 = 0x7f0700de;

  public static final int shape_eef1f6_radius_3 = 0x7f0700df;

  public static final int shape_f0f5ff_radius_12 = 0x7f0700e0;

  public static final int shape_f2f3f5_radius_10 = 0x7f0700e1;

  public static final int shape_f2f3f5_radius_12 = 0x7f0700e2;

  public static final int shape_f2f3f5_radius_12_stroke = 0x7f0700e3;

  public static final int shape_f2f3f5_radius_15 = 0x7f0700e4;

  public static final int shape_f2f3f5_radius_25_stroke = 0x7f0700e5;

  /**
   * Lands after radius_25_stroke and before radius_40: text order puts 4 after 2, and radius_4 is
   * a prefix of radius_40.
   */
  public static final int shape_f2f3f5_radius_4 = 0x7f0700e6;

  public static final int shape_f2f3f5_radius_40 = 0x7f0700e7;

  public static final int shape_f2f3f5_radius_45 = 0x7f0700e8;

  public static final int shape_f2f3f5_radius_8 = 0x7f0700e9;

  public static final int shape_f2f3f5_radius_top_15 = 0x7f0700ea;

  public static final int shape_f2f4f7_radius_10 = 0x7f0700eb;

  public static final int shape_f5f6f7_radius_24 = 0x7f0700ec;

  public static final int shape_f5f6fa_radius_12 = 0x7f0700ed;

  public static final int shape_f7f8fa_radius_10 = 0x7f0700ee;

  public static final int shape_f7f8fa_radius_45 = 0x7f0700ef;

  public static final int shape_f7f8fa_radius_45_stroke = 0x7f0700f0;

  public static final int shape_f7f8fa_top_radius_15 = 0x7f0700f1;

  public static final int shape_f99cac_radius_10 = 0x7f0700f2;

  public static final int shape_f99cac_stroke_45 = 0x7f0700f3;

  public static final int shape_fcc8d0_stroke_12 = 0x7f0700f4;

  public static final int shape_fdcea2_radius_45 = 0x7f0700f5;

  public static final int shape_fe3c44_radius_4 = 0x7f0700f6;

  public static final int shape_fe9056_a15_radius_10 = 0x7f0700f7;

  public static final int shape_fe993c_radius_4 = 0x7f0700f8;

  /**
   * The feedback names come after fe993c because the third character e (0x65) ranks above 9
   * (0x39).
   */
  public static final int shape_feedback_bg_gray = 0x7f0700f9;

  public static final int shape_feedback_bg_theme = 0x7f0700fa;

  public static final int shape_fef4e3_top_radius_20 = 0x7f0700fb;

  public static final int shape_ff532d_a10_radius_6 = 0x7f0700fc;

  public static final int shape_ffab2d_a15_radius_6 = 0x7f0700fd;

  public static final int shape_ffba2e_radius_12 = 0x7f0700fe;

  public static final int shape_ffbcb8_radius_12 = 0x7f0700ff;

  public static final int shape_ffe6e6_radius_45 = 0x7f070100;

  public static final int shape_fffaf2_radius_top_20 = 0x7f070101;

  /**
   * Thirty shape_gradient_ fields, 0x7f070102 to 0x7f07011f: 0x11f minus 0x102 is 0x1d, or 29,
   * plus one is 30. They sit after shape_fffaf2_radius_top_20 because g ranks above f.
   */
  public static final int shape_gradient_00fff5d3_3dfff5d3 = 0x7f070102;

  public static final int shape_gradient_00fff5d3_fff5d3 = 0x7f070103;

  public static final int shape_gradient_01e1ff_01b7f9 = 0x7f070104;

  public static final int shape_gradient_18c2e9_06aed4 = 0x7f070105;

  public static final int shape_gradient_3dfff5d3_00fff5d3 = 0x7f070106;

  public static final int shape_gradient_6482ff_4465f0 = 0x7f070107;

  public static final int shape_gradient_729cff_4a80ff = 0x7f070108;

  public static final int shape_gradient_a555e7_f88960 = 0x7f070109;

  /**
   * The audition names fall between a555 and b556 because, after a, u ranks above 5, and a ranks
   * below b.
   */
  public static final int shape_gradient_audition_num = 0x7f07010a;

  public static final int shape_gradient_audition_zero = 0x7f07010b;

  public static final int shape_gradient_b556ff_6f63ff = 0x7f07010c;

  public static final int shape_gradient_e69657_f7bc90 = 0x7f07010d;

  public static final int shape_gradient_ebfaf7_ffffff = 0x7f07010e;

  public static final int shape_gradient_f2183c_ff3e6d = 0x7f07010f;

  /**
   * Lies between the plain f2183c_ff3e6d name and the _radius_ltb_10 one because, after the shared
   * _r, the digit 4 ranks below the letter a.
   */
  public static final int shape_gradient_f2183c_ff3e6d_r45 = 0x7f070110;

  public static final int shape_gradient_f2183c_ff3e6d_radius_ltb_10 = 0x7f070111;

  public static final int shape_gradient_f2e3e6_f2f3f5 = 0x7f070112;

  public static final int shape_gradient_fca647_fb6819 = 0x7f070113;

  public static final int shape_gradient_fd8621_ff604b = 0x7f070114;

  public static final int shape_gradient_fd8621_ff604b_r10 = 0x7f070115;

  public static final int shape_gradient_fd8621_ff604b_top_15 = 0x7f070116;

  public static final int shape_gradient_ff3ee_ffefd = 0x7f070117;

  public static final int shape_gradient_ff955c_ef6820 = 0x7f070118;

  public static final int shape_gradient_ffa8be_f2183c = 0x7f070119;

  public static final int shape_gradient_ffcfbd_ffa488 = 0x7f07011a;

  public static final int shape_gradient_ffdbcc_ffbb9e = 0x7f07011b;

  public static final int shape_gradient_ffdebe_fdcea2 = 0x7f07011c;

  public static final int shape_gradient_ffe9e0_ffc9b3 = 0x7f07011d;

  public static final int shape_gradient_fff5d3_00fff5d3 = 0x7f07011e;

  public static final int shape_gradient_fff7ea_f2dcb6 = 0x7f07011f;

  public static final int shape_open_vip_top = 0x7f070120;

  /**
   * Seven shape_oval_ fields, 0x7f070121 to 0x7f070127.
   */
  public static final int shape_oval_547cff = 0x7f070121;

  public static final int shape_oval_547cff_a50 = 0x7f070122;

  public static final int shape_oval_sb_progress = 0x7f070123;

  public static final int shape_oval_sb_progress_gray = 0x7f070124;

  public static final int shape_oval_sb_tts = 0x7f070125;

  public static final int shape_oval_theme = 0x7f070126;

  public static final int shape_oval_view_bg = 0x7f070127;

  /**
   * Sixteen shape_theme_ fields, 0x7f070128 to 0x7f070137: 0x137 minus 0x128 is 15, plus one is
   * 16.
   */
  public static final int shape_theme_a20_radius_12 = 0x7f070128;

  public static final int shape_theme_a50_stroke_12 = 0x7f070129;

  public static final int shape_theme_a8_radius_25 = 0x7f07012a;

  public static final int shape_theme_left_radius_3 = 0x7f07012b;

  public static final int shape_theme_lt_rt_radius_12 = 0x7f07012c;

  public static final int shape_theme_radius_12 = 0x7f07012d;

  public static final int shape_theme_radius_25 = 0x7f07012e;

  public static final int shape_theme_radius_45 = 0x7f07012f;

  public static final int shape_theme_radius_5 = 0x7f070130;

  public static final int shape_theme_radius_8 = 0x7f070131;

  /**
   * Follows radius_8 because the digit 8 (0x38) ranks below the letter l (0x6c).
   */
  public static final int shape_theme_radius_lt_10_rb_10 = 0x7f070132;

  public static final int shape_theme_stroke_10 = 0x7f070133;

  public static final int shape_theme_stroke_12 = 0x7f070134;

  public static final int shape_theme_stroke_12_w2 = 0x7f070135;

  public static final int shape_theme_stroke_25 = 0x7f070136;

  public static final int shape_theme_stroke_8 = 0x7f070137;

  public static final int shape_toast_radius_7 = 0x7f070138;

  public static final int shape_view_bg_radius_22 = 0x7f070139;

  public static final int shape_view_bg_radius_45 = 0x7f07013a;

  public static final int shape_view_bg_stroke_10 = 0x7f07013b;

  public static final int shape_view_bg_top_radius_12 = 0x7f07013c;

  /**
   * Twenty-two shape_white_ fields close the shape_ run, 0x7f07013d to 0x7f070152: 0x152 minus
   * 0x13d is 0x15, or 21, plus one is 22.
   */
  public static final int shape_white_a20_radius_45 = 0x7f07013d;

  public static final int shape_white_a70_radius_45 = 0x7f07013e;

  public static final int shape_white_a80_radius_lb_rt_10 = 0x7f07013f;

  public static final int shape_white_a90_radius_45 = 0x7f070140;

  public static final int shape_white_radius_10 = 0x7f070141;

  public static final int shape_white_radius_10_stroke = 0x7f070142;

  public static final int shape_white_radius_12 = 0x7f070143;

  public static final int shape_white_radius_12_stroke = 0x7f070144;

  public static final int shape_white_radius_15 = 0x7f070145;

  public static final int shape_white_radius_20 = 0x7f070146;

  public static final int shape_white_radius_20_stroke = 0x7f070147;

  public static final int shape_white_radius_4 = 0x7f070148;

  public static final int shape_white_radius_45 = 0x7f070149;

  /**
   * Placed after shape_white_radius_45 because the digit 5 (0x35) ranks below the underscore
   * (0x5f) where the two names first differ.
   */
  public static final int shape_white_radius_4_ebedf0 = 0x7f07014a;

  public static final int shape_white_radius_5 = 0x7f07014b;

  public static final int shape_white_radius_tlb_10 = 0x7f07014c;

  public static final int shape_white_radius_top_10 = 0x7f07014d;

  public static final int shape_white_radius_top_15 = 0x7f07014e;

  public static final int shape_white_right_radius_3 = 0x7f07014f;

  public static final int shape_white_theme_radius_10_stroke_10 = 0x7f070150;

  public static final int shape_white_top_radius_12 = 0x7f070151;

  public static final int shape_white_top_radius_15 = 0x7f070152;

  /**
   * Six switch_common_ fields, 0x7f070153 to 0x7f070158, follow the last shape_ value with no gap.
   */
  public static final int switch_common_thumb = 0x7f070153;

  public static final int switch_common_track_gray = 0x7f070154;

  public static final int switch_common_track_off = 0x7f070155;

  public static final int switch_common_track_on = 0x7f070156;

  public static final int switch_common_track_selector = 0x7f070157;

  public static final int switch_common_track_selector_gray = 0x7f070158;

  /**
   * Seven tab_item_ fields, 0x7f070159 to 0x7f07015f, in letter order of their last word.
   */
  public static final int tab_item_chat = 0x7f070159;

  public static final int tab_item_create = 0x7f07015a;

  public static final int tab_item_home = 0x7f07015b;

  public static final int tab_item_make = 0x7f07015c;

  public static final int tab_item_mine = 0x7f07015d;

  public static final int tab_item_tool = 0x7f07015e;

  public static final int tab_item_write = 0x7f07015f;

  public static final int test_custom_background = 0x7f070160;

  public static final int tooltip_frame_dark = 0x7f070161;

  public static final int tooltip_frame_light = 0x7f070162;

  /**
   * Seven tx_rb_bg_ fields, 0x7f070163 to 0x7f070169, placed after tooltip_ because x ranks above
   * o.
   */
  public static final int tx_rb_bg_common = 0x7f070163;

  public static final int tx_rb_bg_create = 0x7f070164;

  public static final int tx_rb_bg_discount = 0x7f070165;

  public static final int tx_rb_bg_popularize = 0x7f070166;

  public static final int tx_rb_bg_price = 0x7f070167;

  public static final int tx_rb_bg_second = 0x7f070168;

  public static final int tx_rb_bg_strength = 0x7f070169;

  /**
   * Two vip_type_ fields take 0x7f07016a and 0x7f07016b.
   */
  public static final int vip_type_discount = 0x7f07016a;

  public static final int vip_type_selector = 0x7f07016b;

  /**
   * Last field, at zero-based position 358: 0x7f070006 plus 358 (0x166) gives 0x7f07016c, which is
   * 2131165548 in decimal and the highest value here. 0x16c minus 0x006, plus one, is 359, the
   * number of fields, so every value is distinct.
   */
  public static final int webview_progress_style = 0x7f07016c;
}

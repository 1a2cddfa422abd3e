/*
 * Maps each drawable resource name to a fixed int id as a public static final constant, so other
 * code can name a drawable by field instead of by a raw number. The class holds no state and has
 * no behaviour beyond these constants. The fields are listed in ascending string order of their
 * names, and the values rise with them. The shared 0x7f07 upper half and a low 16-bit entry index
 * follow the Android resource id layout of package byte, type byte and entry index. No call order
 * matters, since nothing here runs at run time beyond class loading.
 */
package com.lorvenor.chapifa;

/**
 * Final, and holding only static constants. The '$' is a legal identifier character in Java, so as
 * a top-level class it is referred to as R$drawable, not through a dotted nested-class name.
 * Because every field is a compile-time constant int, javac copies the value into each class that
 * reads it. A change to any value here only reaches those classes when they are recompiled too.
 */
public final class R$drawable {
  /**
   * First and lowest id. 0x7f070006 is 2,131,165,190 in decimal, with entry index 0x0006 = 6 in
   * the low 16 bits. From here each later declaration is one higher. The last field, white_radius,
   * is 0x7f0707cd with entry 0x07cd = 1997. That is 1991 steps across 1992 declarations, so no
   * value is skipped or repeated.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  
  public static final int abc_btn_borderless_material = 0x7f070008;
  
  public static final int abc_btn_check_material = 0x7f070009;
  
  /**
   * Frame-style suffixes such as _000 and _015 are zero-padded to the same width, so string order
   * and numeric order agree. _000 gets 0x7f07000a and _015 gets 0x7f07000b.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
  
  public static final int abc_btn_colored_material = 0x7f07000c;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
  
  public static final int abc_btn_radio_material = 0x7f07000e;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
  
  /**
   * The _00001 and _00012 suffixes share a width, so plain string comparison puts 00001 before
   * 00012. They take consecutive ids 0x7f070011 and 0x7f070012.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
  
  public static final int abc_cab_background_internal_bg = 0x7f070013;
  
  public static final int abc_cab_background_top_material = 0x7f070014;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
  
  public static final int abc_control_background_material = 0x7f070016;
  
  public static final int abc_dialog_material_background = 0x7f070017;
  
  public static final int abc_edit_text_material = 0x7f070018;
  
  public static final int abc_ic_ab_back_material = 0x7f070019;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
  
  public static final int abc_ic_clear_material = 0x7f07001b;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
  
  public static final int abc_ic_go_search_api_material = 0x7f07001d;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070020;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
  
  public static final int abc_ic_search_api_material = 0x7f070024;
  
  public static final int abc_ic_star_black_16dp = 0x7f070025;
  
  public static final int abc_ic_star_black_36dp = 0x7f070026;
  
  public static final int abc_ic_star_black_48dp = 0x7f070027;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f070028;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f070029;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
  
  public static final int abc_ic_voice_search_api_material = 0x7f07002b;
  
  public static final int abc_item_background_holo_dark = 0x7f07002c;
  
  public static final int abc_item_background_holo_light = 0x7f07002d;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;
  
  public static final int abc_list_focused_holo = 0x7f07002f;
  
  public static final int abc_list_longpressed_holo = 0x7f070030;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070031;
  
  public static final int abc_list_pressed_holo_light = 0x7f070032;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070036;
  
  public static final int abc_list_selector_holo_dark = 0x7f070037;
  
  public static final int abc_list_selector_holo_light = 0x7f070038;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f07003a;
  
  public static final int abc_ratingbar_indicator_material = 0x7f07003b;
  
  public static final int abc_ratingbar_material = 0x7f07003c;
  
  public static final int abc_ratingbar_small_material = 0x7f07003d;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;
  
  public static final int abc_seekbar_thumb_material = 0x7f070043;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070044;
  
  public static final int abc_seekbar_track_material = 0x7f070045;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;
  
  public static final int abc_spinner_textfield_background_material = 0x7f070047;
  
  public static final int abc_switch_thumb_material = 0x7f070048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
  
  public static final int abc_tab_indicator_material = 0x7f07004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
  
  public static final int abc_text_cursor_material = 0x7f07004c;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004d;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004e;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004f;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070050;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070051;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070052;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070053;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070054;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070055;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070056;
  
  public static final int abc_textfield_search_material = 0x7f070057;
  
  public static final int abc_vector_test = 0x7f070058;
  
  public static final int activity_apply_bg_blue = 0x7f070059;
  
  public static final int activity_apply_bg_red = 0x7f07005a;
  
  public static final int adas = 0x7f07005b;
  
  public static final int addimg_1x = 0x7f07005c;
  
  public static final int appbar_elevation = 0x7f07005d;
  
  public static final int arrow_down = 0x7f07005e;
  
  public static final int arrow_up = 0x7f07005f;
  
  public static final int audio_placeholder = 0x7f070060;
  
  public static final int authsdk_bg_loading_dialog = 0x7f070061;
  
  public static final int authsdk_checkbox_checked_bg = 0x7f070062;
  
  public static final int authsdk_checkbox_uncheck_bg = 0x7f070063;
  
  public static final int authsdk_dialog_login_btn_bg = 0x7f070064;
  
  public static final int authsdk_dialog_shape_corner = 0x7f070065;
  
  public static final int authsdk_load_dot_white = 0x7f070066;
  
  public static final int authsdk_return_bg = 0x7f070067;
  
  public static final int authsdk_waiting_icon = 0x7f070068;
  
  public static final int avd_hide_password = 0x7f070069;
  
  public static final int avd_show_password = 0x7f07006a;
  
  public static final int banner_shuzi = 0x7f07006b;
  
  public static final int bg = 0x7f07006c;
  
  public static final int bg_forgotpassword_seekbar = 0x7f07006d;
  
  /**
   * Digits sort before lowercase letters in ASCII. bg_rank_1, _2 and _3 therefore take 0x7f07006e
   * to 0x7f070070, and bg_rank_nol comes after them at 0x7f070071.
   */
  public static final int bg_rank_1 = 0x7f07006e;
  
  public static final int bg_rank_2 = 0x7f07006f;
  
  public static final int bg_rank_3 = 0x7f070070;
  
  public static final int bg_rank_nol = 0x7f070071;
  
  public static final int bg_recommned = 0x7f070072;
  
  public static final int bg_seekbar_thumb = 0x7f070073;
  
  public static final int bg_shop_home_coupon = 0x7f070074;
  
  public static final int bg_store_ad = 0x7f070075;
  
  public static final int bg_thematic_video = 0x7f070076;
  
  public static final int black_background = 0x7f070077;
  
  public static final int blue_thumb = 0x7f070078;
  
  public static final int blue_track = 0x7f070079;
  
  public static final int brvah_sample_footer_loading = 0x7f07007a;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f07007b;
  
  public static final int btn_bg = 0x7f07007c;
  
  public static final int btn_left_bottom_selector = 0x7f07007d;
  
  public static final int btn_left_false = 0x7f07007e;
  
  public static final int btn_left_true = 0x7f07007f;
  
  public static final int btn_right_bottom_selector = 0x7f070080;
  
  public static final int btn_right_false = 0x7f070081;
  
  public static final int btn_right_true = 0x7f070082;
  
  public static final int btn_select = 0x7f070083;
  
  public static final int btn_tab_information_nor = 0x7f070084;
  
  public static final int btn_tab_information_sel = 0x7f070085;
  
  public static final int btn_tab_lottery_nor = 0x7f070086;
  
  public static final int btn_tab_lottery_sel = 0x7f070087;
  
  public static final int buybuybuy = 0x7f070088;
  
  public static final int check = 0x7f070089;
  
  public static final int checkbox_style = 0x7f07008a;
  
  public static final int checked_bg = 0x7f07008b;
  
  public static final int clear = 0x7f07008c;
  
  public static final int comment_comment_big = 0x7f07008d;
  
  public static final int comment_comment_small = 0x7f07008e;
  
  public static final int comment_praise_big = 0x7f07008f;
  
  public static final int comment_praise_big_sel = 0x7f070090;
  
  public static final int comment_praise_small = 0x7f070091;
  
  public static final int comment_praise_small_sel = 0x7f070092;
  
  public static final int comment_stu_bg = 0x7f070093;
  
  public static final int comment_stu_tv_bg = 0x7f070094;
  
  public static final int coupon_bg = 0x7f070095;
  
  public static final int coupon_bg_1 = 0x7f070096;
  
  public static final int coupon_bg_2 = 0x7f070097;
  
  public static final int coupon_bg_3 = 0x7f070098;
  
  public static final int coupons_jia = 0x7f070099;
  
  public static final int coupons_jian = 0x7f07009a;
  
  public static final int crop_image_menu_crop = 0x7f07009b;
  
  public static final int crop_image_menu_rotate_left = 0x7f07009c;
  
  public static final int crop_image_menu_rotate_right = 0x7f07009d;
  
  public static final int def = 0x7f07009e;
  
  public static final int def_qq = 0x7f07009f;
  
  public static final int design_bottom_navigation_item_background = 0x7f0700a0;
  
  public static final int design_fab_background = 0x7f0700a1;
  
  public static final int design_ic_visibility = 0x7f0700a2;
  
  public static final int design_ic_visibility_off = 0x7f0700a3;
  
  public static final int design_password_eye = 0x7f0700a4;
  
  public static final int design_snackbar_background = 0x7f0700a5;
  
  public static final int dialog_custom_bg = 0x7f0700a6;
  
  public static final int dialog_shadow = 0x7f0700a7;
  
  public static final int dianpu = 0x7f0700a8;
  
  public static final int edit_delete = 0x7f0700a9;
  
  /**
   * Start of the long emoji_ run, ordered by the characters after the prefix compared as text, not
   * as numbers. emoji_0023 is 0x7f0700aa and emoji_002a_20e3 is 0x7f0700ab, because '3' < 'a' at
   * the fourth character. That puts emoji_002a_20e3 ahead of emoji_0030, since '2' < '3' at the
   * third.
   */
  public static final int emoji_0023 = 0x7f0700aa;
  
  public static final int emoji_002a_20e3 = 0x7f0700ab;
  
  public static final int emoji_0030 = 0x7f0700ac;
  
  public static final int emoji_0031 = 0x7f0700ad;
  
  public static final int emoji_0032 = 0x7f0700ae;
  
  public static final int emoji_0033 = 0x7f0700af;
  
  public static final int emoji_0034 = 0x7f0700b0;
  
  public static final int emoji_0035 = 0x7f0700b1;
  
  public static final int emoji_0036 = 0x7f0700b2;
  
  public static final int emoji_0037 = 0x7f0700b3;
  
  public static final int emoji_0038 = 0x7f0700b4;
  
  public static final int emoji_0039 = 0x7f0700b5;
  
  public static final int emoji_00a9 = 0x7f0700b6;
  
  public static final int emoji_00ae = 0x7f0700b7;
  
  /**
   * emoji_1655 is shorter than its neighbours but still sorts by character. It follows emoji_00ae
   * because '1' > '0', and precedes emoji_1f004 because '6' < 'f' at the second character. That
   * gives it 0x7f0700b8.
   */
  public static final int emoji_1655 = 0x7f0700b8;
  
  public static final int emoji_1f004 = 0x7f0700b9;
  
  public static final int emoji_1f0cf = 0x7f0700ba;
  
  public static final int emoji_1f170 = 0x7f0700bb;
  
  public static final int emoji_1f171 = 0x7f0700bc;
  
  public static final int emoji_1f17e = 0x7f0700bd;
  
  public static final int emoji_1f17f = 0x7f0700be;
  
  public static final int emoji_1f18e = 0x7f0700bf;
  
  public static final int emoji_1f191 = 0x7f0700c0;
  
  public static final int emoji_1f192 = 0x7f0700c1;
  
  public static final int emoji_1f193 = 0x7f0700c2;
  
  public static final int emoji_1f194 = 0x7f0700c3;
  
  public static final int emoji_1f195 = 0x7f0700c4;
  
  public static final int emoji_1f196 = 0x7f0700c5;
  
  public static final int emoji_1f197 = 0x7f0700c6;
  
  public static final int emoji_1f198 = 0x7f0700c7;
  
  public static final int emoji_1f199 = 0x7f0700c8;
  
  public static final int emoji_1f19a = 0x7f0700c9;
  
  public static final int emoji_1f201 = 0x7f0700ca;
  
  public static final int emoji_1f202 = 0x7f0700cb;
  
  public static final int emoji_1f21a = 0x7f0700cc;
  
  public static final int emoji_1f22f = 0x7f0700cd;
  
  public static final int emoji_1f232 = 0x7f0700ce;
  
  public static final int emoji_1f233 = 0x7f0700cf;
  
  public static final int emoji_1f234 = 0x7f0700d0;
  
  public static final int emoji_1f235 = 0x7f0700d1;
  
  public static final int emoji_1f236 = 0x7f0700d2;
  
  public static final int emoji_1f237 = 0x7f0700d3;
  
  public static final int emoji_1f238 = 0x7f0700d4;
  
  public static final int emoji_1f239 = 0x7f0700d5;
  
  public static final int emoji_1f23a = 0x7f0700d6;
  
  public static final int emoji_1f250 = 0x7f0700d7;
  
  public static final int emoji_1f251 = 0x7f0700d8;
  
  public static final int emoji_1f300 = 0x7f0700d9;
  
  public static final int emoji_1f302 = 0x7f0700da;
  
  public static final int emoji_1f30e = 0x7f0700db;
  
  public static final int emoji_1f310 = 0x7f0700dc;
  
  public static final int emoji_1f311 = 0x7f0700dd;
  
  public static final int emoji_1f312 = 0x7f0700de;
  
  public static final int emoji_1f313 = 0x7f0700df;
  
  public static final int emoji_1f314 = 0x7f0700e0;
  
  public static final int emoji_1f315 = 0x7f0700e1;
  
  public static final int emoji_1f316 = 0x7f0700e2;
  
  public static final int emoji_1f317 = 0x7f0700e3;
  
  public static final int emoji_1f318 = 0x7f0700e4;
  
  public static final int emoji_1f319 = 0x7f0700e5;
  
  public static final int emoji_1f31a = 0x7f0700e6;
  
  public static final int emoji_1f31b = 0x7f0700e7;
  
  public static final int emoji_1f31c = 0x7f0700e8;
  
  public static final int emoji_1f31d = 0x7f0700e9;
  
  public static final int emoji_1f31e = 0x7f0700ea;
  
  public static final int emoji_1f31f = 0x7f0700eb;
  
  public static final int emoji_1f320 = 0x7f0700ec;
  
  public static final int emoji_1f321 = 0x7f0700ed;
  
  public static final int emoji_1f324 = 0x7f0700ee;
  
  public static final int emoji_1f325 = 0x7f0700ef;
  
  public static final int emoji_1f326 = 0x7f0700f0;
  
  public static final int emoji_1f327 = 0x7f0700f1;
  
  public static final int emoji_1f328 = 0x7f0700f2;
  
  public static final int emoji_1f329 = 0x7f0700f3;
  
  public static final int emoji_1f32a = 0x7f0700f4;
  
  public static final int emoji_1f32b = 0x7f0700f5;
  
  public static final int emoji_1f32c = 0x7f0700f6;
  
  public static final int emoji_1f32d = 0x7f0700f7;
  
  public static final int emoji_1f32e = 0x7f0700f8;
  
  public static final int emoji_1f32f = 0x7f0700f9;
  
  public static final int emoji_1f330 = 0x7f0700fa;
  
  public static final int emoji_1f331 = 0x7f0700fb;
  
  public static final int emoji_1f332 = 0x7f0700fc;
  
  public static final int emoji_1f333 = 0x7f0700fd;
  
  public static final int emoji_1f334 = 0x7f0700fe;
  
  public static final int emoji_1f335 = 0x7f0700ff;
  
  public static final int emoji_1f336 = 0x7f070100;
  
  public static final int emoji_1f337 = 0x7f070101;
  
  public static final int emoji_1f338 = 0x7f070102;
  
  public static final int emoji_1f339 = 0x7f070103;
  
  public static final int emoji_1f33b = 0x7f070104;
  
  public static final int emoji_1f33c = 0x7f070105;
  
  public static final int emoji_1f33d = 0x7f070106;
  
  public static final int emoji_1f33e = 0x7f070107;
  
  public static final int emoji_1f33f = 0x7f070108;
  
  public static final int emoji_1f340 = 0x7f070109;
  
  public static final int emoji_1f341 = 0x7f07010a;
  
  public static final int emoji_1f342 = 0x7f07010b;
  
  public static final int emoji_1f343 = 0x7f07010c;
  
  public static final int emoji_1f344 = 0x7f07010d;
  
  public static final int emoji_1f345 = 0x7f07010e;
  
  public static final int emoji_1f346 = 0x7f07010f;
  
  public static final int emoji_1f347 = 0x7f070110;
  
  public static final int emoji_1f348 = 0x7f070111;
  
  public static final int emoji_1f349 = 0x7f070112;
  
  public static final int emoji_1f34a = 0x7f070113;
  
  public static final int emoji_1f34b = 0x7f070114;
  
  public static final int emoji_1f34c = 0x7f070115;
  
  public static final int emoji_1f34d = 0x7f070116;
  
  public static final int emoji_1f34e = 0x7f070117;
  
  public static final int emoji_1f34f = 0x7f070118;
  
  public static final int emoji_1f350 = 0x7f070119;
  
  public static final int emoji_1f351 = 0x7f07011a;
  
  public static final int emoji_1f352 = 0x7f07011b;
  
  public static final int emoji_1f353 = 0x7f07011c;
  
  public static final int emoji_1f354 = 0x7f07011d;
  
  public static final int emoji_1f355 = 0x7f07011e;
  
  public static final int emoji_1f356 = 0x7f07011f;
  
  public static final int emoji_1f357 = 0x7f070120;
  
  public static final int emoji_1f358 = 0x7f070121;
  
  public static final int emoji_1f359 = 0x7f070122;
  
  public static final int emoji_1f35a = 0x7f070123;
  
  public static final int emoji_1f35b = 0x7f070124;
  
  public static final int emoji_1f35c = 0x7f070125;
  
  public static final int emoji_1f35d = 0x7f070126;
  
  public static final int emoji_1f35e = 0x7f070127;
  
  public static final int emoji_1f35f = 0x7f070128;
  
  public static final int emoji_1f360 = 0x7f070129;
  
  public static final int emoji_1f361 = 0x7f07012a;
  
  public static final int emoji_1f362 = 0x7f07012b;
  
  public static final int emoji_1f363 = 0x7f07012c;
  
  public static final int emoji_1f365 = 0x7f07012d;
  
  public static final int emoji_1f366 = 0x7f07012e;
  
  public static final int emoji_1f368 = 0x7f07012f;
  
  public static final int emoji_1f369 = 0x7f070130;
  
  public static final int emoji_1f36b = 0x7f070131;
  
  public static final int emoji_1f36c = 0x7f070132;
  
  public static final int emoji_1f36d = 0x7f070133;
  
  public static final int emoji_1f36e = 0x7f070134;
  
  public static final int emoji_1f36f = 0x7f070135;
  
  public static final int emoji_1f370 = 0x7f070136;
  
  public static final int emoji_1f371 = 0x7f070137;
  
  public static final int emoji_1f372 = 0x7f070138;
  
  public static final int emoji_1f373 = 0x7f070139;
  
  public static final int emoji_1f374 = 0x7f07013a;
  
  public static final int emoji_1f375 = 0x7f07013b;
  
  public static final int emoji_1f376 = 0x7f07013c;
  
  public static final int emoji_1f377 = 0x7f07013d;
  
  public static final int emoji_1f378 = 0x7f07013e;
  
  public static final int emoji_1f379 = 0x7f07013f;
  
  public static final int emoji_1f37a = 0x7f070140;
  
  public static final int emoji_1f37b = 0x7f070141;
  
  public static final int emoji_1f37c = 0x7f070142;
  
  public static final int emoji_1f37d = 0x7f070143;
  
  public static final int emoji_1f37e = 0x7f070144;
  
  public static final int emoji_1f37f = 0x7f070145;
  
  public static final int emoji_1f380 = 0x7f070146;
  
  public static final int emoji_1f381 = 0x7f070147;
  
  public static final int emoji_1f382 = 0x7f070148;
  
  public static final int emoji_1f383 = 0x7f070149;
  
  public static final int emoji_1f384 = 0x7f07014a;
  
  /**
   * A name with an extra _1f3fb part is compared on its full string. emoji_1f385_1f3fb differs
   * from emoji_1f388 first at the sixth character, where '5' < '8'. It therefore takes 0x7f07014b,
   * one below emoji_1f388 at 0x7f07014c.
   */
  public static final int emoji_1f385_1f3fb = 0x7f07014b;
  
  public static final int emoji_1f388 = 0x7f07014c;
  
  public static final int emoji_1f389 = 0x7f07014d;
  
  public static final int emoji_1f38a = 0x7f07014e;
  
  public static final int emoji_1f38b = 0x7f07014f;
  
  public static final int emoji_1f38d = 0x7f070150;
  
  public static final int emoji_1f390 = 0x7f070151;
  
  public static final int emoji_1f393 = 0x7f070152;
  
  public static final int emoji_1f396 = 0x7f070153;
  
  public static final int emoji_1f397 = 0x7f070154;
  
  public static final int emoji_1f399 = 0x7f070155;
  
  public static final int emoji_1f39a = 0x7f070156;
  
  public static final int emoji_1f39b = 0x7f070157;
  
  public static final int emoji_1f39e = 0x7f070158;
  
  public static final int emoji_1f39f = 0x7f070159;
  
  public static final int emoji_1f3a0 = 0x7f07015a;
  
  public static final int emoji_1f3a2 = 0x7f07015b;
  
  public static final int emoji_1f3a3 = 0x7f07015c;
  
  public static final int emoji_1f3a6 = 0x7f07015d;
  
  public static final int emoji_1f3a7 = 0x7f07015e;
  
  public static final int emoji_1f3a8 = 0x7f07015f;
  
  public static final int emoji_1f3a9 = 0x7f070160;
  
  public static final int emoji_1f3ac = 0x7f070161;
  
  public static final int emoji_1f3ae = 0x7f070162;
  
  public static final int emoji_1f3af = 0x7f070163;
  
  public static final int emoji_1f3b1 = 0x7f070164;
  
  public static final int emoji_1f3b2 = 0x7f070165;
  
  public static final int emoji_1f3b3 = 0x7f070166;
  
  public static final int emoji_1f3b4 = 0x7f070167;
  
  public static final int emoji_1f3b5 = 0x7f070168;
  
  public static final int emoji_1f3b6 = 0x7f070169;
  
  public static final int emoji_1f3b7 = 0x7f07016a;
  
  public static final int emoji_1f3b8 = 0x7f07016b;
  
  public static final int emoji_1f3b9 = 0x7f07016c;
  
  public static final int emoji_1f3ba = 0x7f07016d;
  
  public static final int emoji_1f3bb = 0x7f07016e;
  
  public static final int emoji_1f3bc = 0x7f07016f;
  
  public static final int emoji_1f3bd = 0x7f070170;
  
  public static final int emoji_1f3be = 0x7f070171;
  
  public static final int emoji_1f3bf = 0x7f070172;
  
  public static final int emoji_1f3c0 = 0x7f070173;
  
  public static final int emoji_1f3c1 = 0x7f070174;
  
  public static final int emoji_1f3c3_1f3fb = 0x7f070175;
  
  public static final int emoji_1f3c5 = 0x7f070176;
  
  public static final int emoji_1f3c6 = 0x7f070177;
  
  public static final int emoji_1f3c8 = 0x7f070178;
  
  public static final int emoji_1f3c9 = 0x7f070179;
  
  public static final int emoji_1f3f3 = 0x7f07017a;
  
  public static final int emoji_1f3f4 = 0x7f07017b;
  
  public static final int emoji_1f3f5 = 0x7f07017c;
  
  public static final int emoji_1f3f7 = 0x7f07017d;
  
  public static final int emoji_1f3f8 = 0x7f07017e;
  
  public static final int emoji_1f3f9 = 0x7f07017f;
  
  public static final int emoji_1f3fa = 0x7f070180;
  
  /**
   * emoji_1f3fb through emoji_1f3ff are five separate fields with their own ids, 0x7f070181 to
   * 0x7f070185. They are distinct from the longer names that end in the same characters, and no
   * two names here share a value.
   */
  public static final int emoji_1f3fb = 0x7f070181;
  
  public static final int emoji_1f3fc = 0x7f070182;
  
  public static final int emoji_1f3fd = 0x7f070183;
  
  public static final int emoji_1f3fe = 0x7f070184;
  
  public static final int emoji_1f3ff = 0x7f070185;
  
  public static final int emoji_1f400 = 0x7f070186;
  
  public static final int emoji_1f401 = 0x7f070187;
  
  public static final int emoji_1f402 = 0x7f070188;
  
  public static final int emoji_1f403 = 0x7f070189;
  
  public static final int emoji_1f404 = 0x7f07018a;
  
  public static final int emoji_1f405 = 0x7f07018b;
  
  public static final int emoji_1f406 = 0x7f07018c;
  
  public static final int emoji_1f407 = 0x7f07018d;
  
  public static final int emoji_1f408 = 0x7f07018e;
  
  public static final int emoji_1f409 = 0x7f07018f;
  
  public static final int emoji_1f40a = 0x7f070190;
  
  public static final int emoji_1f40b = 0x7f070191;
  
  public static final int emoji_1f40c = 0x7f070192;
  
  public static final int emoji_1f40d = 0x7f070193;
  
  public static final int emoji_1f40e = 0x7f070194;
  
  public static final int emoji_1f40f = 0x7f070195;
  
  public static final int emoji_1f410 = 0x7f070196;
  
  public static final int emoji_1f411 = 0x7f070197;
  
  public static final int emoji_1f412 = 0x7f070198;
  
  public static final int emoji_1f413 = 0x7f070199;
  
  public static final int emoji_1f414 = 0x7f07019a;
  
  public static final int emoji_1f415 = 0x7f07019b;
  
  public static final int emoji_1f416 = 0x7f07019c;
  
  public static final int emoji_1f417 = 0x7f07019d;
  
  public static final int emoji_1f418 = 0x7f07019e;
  
  public static final int emoji_1f419 = 0x7f07019f;
  
  public static final int emoji_1f41a = 0x7f0701a0;
  
  public static final int emoji_1f41b = 0x7f0701a1;
  
  public static final int emoji_1f41c = 0x7f0701a2;
  
  public static final int emoji_1f41d = 0x7f0701a3;
  
  public static final int emoji_1f41e = 0x7f0701a4;
  
  public static final int emoji_1f41f = 0x7f0701a5;
  
  public static final int emoji_1f420 = 0x7f0701a6;
  
  public static final int emoji_1f421 = 0x7f0701a7;
  
  public static final int emoji_1f422 = 0x7f0701a8;
  
  public static final int emoji_1f423 = 0x7f0701a9;
  
  public static final int emoji_1f424 = 0x7f0701aa;
  
  public static final int emoji_1f425 = 0x7f0701ab;
  
  public static final int emoji_1f426 = 0x7f0701ac;
  
  public static final int emoji_1f427 = 0x7f0701ad;
  
  public static final int emoji_1f428 = 0x7f0701ae;
  
  public static final int emoji_1f429 = 0x7f0701af;
  
  public static final int emoji_1f42a = 0x7f0701b0;
  
  public static final int emoji_1f42b = 0x7f0701b1;
  
  public static final int emoji_1f42c = 0x7f0701b2;
  
  public static final int emoji_1f42d = 0x7f0701b3;
  
  public static final int emoji_1f42e = 0x7f0701b4;
  
  public static final int emoji_1f42f = 0x7f0701b5;
  
  public static final int emoji_1f430 = 0x7f0701b6;
  
  public static final int emoji_1f431 = 0x7f0701b7;
  
  public static final int emoji_1f432 = 0x7f0701b8;
  
  public static final int emoji_1f433 = 0x7f0701b9;
  
  public static final int emoji_1f434 = 0x7f0701ba;
  
  public static final int emoji_1f435 = 0x7f0701bb;
  
  public static final int emoji_1f436 = 0x7f0701bc;
  
  public static final int emoji_1f437 = 0x7f0701bd;
  
  public static final int emoji_1f438 = 0x7f0701be;
  
  public static final int emoji_1f439 = 0x7f0701bf;
  
  public static final int emoji_1f43a = 0x7f0701c0;
  
  public static final int emoji_1f43b = 0x7f0701c1;
  
  public static final int emoji_1f43c = 0x7f0701c2;
  
  public static final int emoji_1f43d = 0x7f0701c3;
  
  public static final int emoji_1f43e = 0x7f0701c4;
  
  public static final int emoji_1f43f = 0x7f0701c5;
  
  public static final int emoji_1f440 = 0x7f0701c6;
  
  public static final int emoji_1f441 = 0x7f0701c7;
  
  public static final int emoji_1f442_1f3fb = 0x7f0701c8;
  
  public static final int emoji_1f443_1f3fb = 0x7f0701c9;
  
  public static final int emoji_1f444 = 0x7f0701ca;
  
  public static final int emoji_1f445 = 0x7f0701cb;
  
  public static final int emoji_1f446_1f3fb = 0x7f0701cc;
  
  public static final int emoji_1f447_1f3fc = 0x7f0701cd;
  
  public static final int emoji_1f448_1f3fb = 0x7f0701ce;
  
  public static final int emoji_1f449_1f3fb = 0x7f0701cf;
  
  public static final int emoji_1f44a_1f3fb = 0x7f0701d0;
  
  public static final int emoji_1f44b_1f3fb = 0x7f0701d1;
  
  public static final int emoji_1f44c_1f3fb = 0x7f0701d2;
  
  public static final int emoji_1f44d_1f3fb = 0x7f0701d3;
  
  public static final int emoji_1f44e_1f3fb = 0x7f0701d4;
  
  public static final int emoji_1f44f_1f3fc = 0x7f0701d5;
  
  public static final int emoji_1f450_1f3fc = 0x7f0701d6;
  
  public static final int emoji_1f451 = 0x7f0701d7;
  
  public static final int emoji_1f479 = 0x7f0701d8;
  
  public static final int emoji_1f47b = 0x7f0701d9;
  
  public static final int emoji_1f47c_1f3fc = 0x7f0701da;
  
  public static final int emoji_1f47d = 0x7f0701db;
  
  public static final int emoji_1f47e = 0x7f0701dc;
  
  public static final int emoji_1f47f = 0x7f0701dd;
  
  public static final int emoji_1f480 = 0x7f0701de;
  
  public static final int emoji_1f485_1f3fb = 0x7f0701df;
  
  public static final int emoji_1f489 = 0x7f0701e0;
  
  public static final int emoji_1f48a = 0x7f0701e1;
  
  public static final int emoji_1f48b = 0x7f0701e2;
  
  public static final int emoji_1f48c = 0x7f0701e3;
  
  public static final int emoji_1f48d = 0x7f0701e4;
  
  public static final int emoji_1f48e = 0x7f0701e5;
  
  public static final int emoji_1f490 = 0x7f0701e6;
  
  public static final int emoji_1f493 = 0x7f0701e7;
  
  public static final int emoji_1f494 = 0x7f0701e8;
  
  public static final int emoji_1f495 = 0x7f0701e9;
  
  public static final int emoji_1f496 = 0x7f0701ea;
  
  public static final int emoji_1f497 = 0x7f0701eb;
  
  public static final int emoji_1f498 = 0x7f0701ec;
  
  public static final int emoji_1f499 = 0x7f0701ed;
  
  public static final int emoji_1f49d = 0x7f0701ee;
  
  public static final int emoji_1f4a0 = 0x7f0701ef;
  
  public static final int emoji_1f4a1 = 0x7f0701f0;
  
  public static final int emoji_1f4a2 = 0x7f0701f1;
  
  public static final int emoji_1f4a3 = 0x7f0701f2;
  
  public static final int emoji_1f4a4 = 0x7f0701f3;
  
  public static final int emoji_1f4a5 = 0x7f0701f4;
  
  public static final int emoji_1f4a6 = 0x7f0701f5;
  
  public static final int emoji_1f4a7 = 0x7f0701f6;
  
  public static final int emoji_1f4a8 = 0x7f0701f7;
  
  public static final int emoji_1f4a9 = 0x7f0701f8;
  
  public static final int emoji_1f4aa_1f3fb = 0x7f0701f9;
  
  public static final int emoji_1f4ab = 0x7f0701fa;
  
  public static final int emoji_1f4ac = 0x7f0701fb;
  
  public static final int emoji_1f4ad = 0x7f0701fc;
  
  public static final int emoji_1f4af = 0x7f0701fd;
  
  public static final int emoji_1f4b0 = 0x7f0701fe;
  
  public static final int emoji_1f4b1 = 0x7f0701ff;
  
  public static final int emoji_1f4b2 = 0x7f070200;
  
  public static final int emoji_1f4b3 = 0x7f070201;
  
  public static final int emoji_1f4b4 = 0x7f070202;
  
  public static final int emoji_1f4b5 = 0x7f070203;
  
  public static final int emoji_1f4b6 = 0x7f070204;
  
  public static final int emoji_1f4b7 = 0x7f070205;
  
  public static final int emoji_1f4b9 = 0x7f070206;
  
  public static final int emoji_1f4ba = 0x7f070207;
  
  public static final int emoji_1f4bc = 0x7f070208;
  
  public static final int emoji_1f4c1 = 0x7f070209;
  
  public static final int emoji_1f4c2 = 0x7f07020a;
  
  public static final int emoji_1f4c4 = 0x7f07020b;
  
  public static final int emoji_1f4c5 = 0x7f07020c;
  
  public static final int emoji_1f4c6 = 0x7f07020d;
  
  public static final int emoji_1f4c7 = 0x7f07020e;
  
  public static final int emoji_1f4c8 = 0x7f07020f;
  
  public static final int emoji_1f4c9 = 0x7f070210;
  
  public static final int emoji_1f4ca = 0x7f070211;
  
  public static final int emoji_1f4cb = 0x7f070212;
  
  public static final int emoji_1f4cc = 0x7f070213;
  
  public static final int emoji_1f4ce = 0x7f070214;
  
  public static final int emoji_1f4d1 = 0x7f070215;
  
  public static final int emoji_1f4dc = 0x7f070216;
  
  public static final int emoji_1f4dd = 0x7f070217;
  
  public static final int emoji_1f4e2 = 0x7f070218;
  
  public static final int emoji_1f4e3 = 0x7f070219;
  
  public static final int emoji_1f4e6 = 0x7f07021a;
  
  public static final int emoji_1f4f0 = 0x7f07021b;
  
  public static final int emoji_1f4f6 = 0x7f07021c;
  
  public static final int emoji_1f4ff = 0x7f07021d;
  
  public static final int emoji_1f500 = 0x7f07021e;
  
  public static final int emoji_1f501 = 0x7f07021f;
  
  public static final int emoji_1f502 = 0x7f070220;
  
  public static final int emoji_1f503 = 0x7f070221;
  
  public static final int emoji_1f504 = 0x7f070222;
  
  public static final int emoji_1f507 = 0x7f070223;
  
  public static final int emoji_1f508 = 0x7f070224;
  
  public static final int emoji_1f509 = 0x7f070225;
  
  public static final int emoji_1f510 = 0x7f070226;
  
  public static final int emoji_1f511 = 0x7f070227;
  
  public static final int emoji_1f512 = 0x7f070228;
  
  public static final int emoji_1f513 = 0x7f070229;
  
  public static final int emoji_1f514 = 0x7f07022a;
  
  public static final int emoji_1f515 = 0x7f07022b;
  
  public static final int emoji_1f516 = 0x7f07022c;
  
  public static final int emoji_1f517 = 0x7f07022d;
  
  public static final int emoji_1f518 = 0x7f07022e;
  
  public static final int emoji_1f519 = 0x7f07022f;
  
  public static final int emoji_1f51a = 0x7f070230;
  
  public static final int emoji_1f51b = 0x7f070231;
  
  public static final int emoji_1f51c = 0x7f070232;
  
  public static final int emoji_1f51d = 0x7f070233;
  
  public static final int emoji_1f51e = 0x7f070234;
  
  public static final int emoji_1f51f = 0x7f070235;
  
  public static final int emoji_1f520 = 0x7f070236;
  
  public static final int emoji_1f521 = 0x7f070237;
  
  public static final int emoji_1f522 = 0x7f070238;
  
  public static final int emoji_1f523 = 0x7f070239;
  
  public static final int emoji_1f524 = 0x7f07023a;
  
  public static final int emoji_1f525 = 0x7f07023b;
  
  public static final int emoji_1f526 = 0x7f07023c;
  
  public static final int emoji_1f527 = 0x7f07023d;
  
  public static final int emoji_1f528 = 0x7f07023e;
  
  public static final int emoji_1f529 = 0x7f07023f;
  
  public static final int emoji_1f52a = 0x7f070240;
  
  public static final int emoji_1f52b = 0x7f070241;
  
  public static final int emoji_1f52c = 0x7f070242;
  
  public static final int emoji_1f52d = 0x7f070243;
  
  public static final int emoji_1f52e = 0x7f070244;
  
  public static final int emoji_1f52f = 0x7f070245;
  
  public static final int emoji_1f531 = 0x7f070246;
  
  public static final int emoji_1f532 = 0x7f070247;
  
  public static final int emoji_1f533 = 0x7f070248;
  
  public static final int emoji_1f534 = 0x7f070249;
  
  public static final int emoji_1f535 = 0x7f07024a;
  
  public static final int emoji_1f536 = 0x7f07024b;
  
  public static final int emoji_1f537 = 0x7f07024c;
  
  public static final int emoji_1f538 = 0x7f07024d;
  
  public static final int emoji_1f539 = 0x7f07024e;
  
  public static final int emoji_1f53a = 0x7f07024f;
  
  public static final int emoji_1f53b = 0x7f070250;
  
  public static final int emoji_1f53c = 0x7f070251;
  
  public static final int emoji_1f53d = 0x7f070252;
  
  public static final int emoji_1f549 = 0x7f070253;
  
  public static final int emoji_1f550 = 0x7f070254;
  
  public static final int emoji_1f55c = 0x7f070255;
  
  public static final int emoji_1f56f = 0x7f070256;
  
  public static final int emoji_1f570 = 0x7f070257;
  
  public static final int emoji_1f576 = 0x7f070258;
  
  public static final int emoji_1f577 = 0x7f070259;
  
  public static final int emoji_1f578 = 0x7f07025a;
  
  public static final int emoji_1f579 = 0x7f07025b;
  
  public static final int emoji_1f587 = 0x7f07025c;
  
  public static final int emoji_1f58a = 0x7f07025d;
  
  public static final int emoji_1f58b = 0x7f07025e;
  
  public static final int emoji_1f58c = 0x7f07025f;
  
  public static final int emoji_1f58d = 0x7f070260;
  
  public static final int emoji_1f590_1f3fb = 0x7f070261;
  
  public static final int emoji_1f595_1f3fb = 0x7f070262;
  
  public static final int emoji_1f596_1f3fb = 0x7f070263;
  
  public static final int emoji_1f5d1 = 0x7f070264;
  
  public static final int emoji_1f5d2 = 0x7f070265;
  
  public static final int emoji_1f5d3 = 0x7f070266;
  
  public static final int emoji_1f5ef = 0x7f070267;
  
  public static final int emoji_1f5f3 = 0x7f070268;
  
  public static final int emoji_1f600 = 0x7f070269;
  
  public static final int emoji_1f601 = 0x7f07026a;
  
  public static final int emoji_1f602 = 0x7f07026b;
  
  public static final int emoji_1f603 = 0x7f07026c;
  
  public static final int emoji_1f604 = 0x7f07026d;
  
  public static final int emoji_1f605 = 0x7f07026e;
  
  public static final int emoji_1f606 = 0x7f07026f;
  
  public static final int emoji_1f607 = 0x7f070270;
  
  public static final int emoji_1f608 = 0x7f070271;
  
  public static final int emoji_1f609 = 0x7f070272;
  
  public static final int emoji_1f60a = 0x7f070273;
  
  public static final int emoji_1f60b = 0x7f070274;
  
  public static final int emoji_1f60c = 0x7f070275;
  
  public static final int emoji_1f60d = 0x7f070276;
  
  public static final int emoji_1f60e = 0x7f070277;
  
  public static final int emoji_1f60f = 0x7f070278;
  
  public static final int emoji_1f610 = 0x7f070279;
  
  public static final int emoji_1f611 = 0x7f07027a;
  
  public static final int emoji_1f612 = 0x7f07027b;
  
  public static final int emoji_1f613 = 0x7f07027c;
  
  public static final int emoji_1f614 = 0x7f07027d;
  
  public static final int emoji_1f615 = 0x7f07027e;
  
  public static final int emoji_1f616 = 0x7f07027f;
  
  public static final int emoji_1f617 = 0x7f070280;
  
  public static final int emoji_1f618 = 0x7f070281;
  
  public static final int emoji_1f619 = 0x7f070282;
  
  public static final int emoji_1f61a = 0x7f070283;
  
  public static final int emoji_1f61b = 0x7f070284;
  
  public static final int emoji_1f61c = 0x7f070285;
  
  public static final int emoji_1f61d = 0x7f070286;
  
  public static final int emoji_1f61e = 0x7f070287;
  
  public static final int emoji_1f61f = 0x7f070288;
  
  public static final int emoji_1f620 = 0x7f070289;
  
  public static final int emoji_1f621 = 0x7f07028a;
  
  public static final int emoji_1f622 = 0x7f07028b;
  
  public static final int emoji_1f623 = 0x7f07028c;
  
  public static final int emoji_1f624 = 0x7f07028d;
  
  public static final int emoji_1f625 = 0x7f07028e;
  
  public static final int emoji_1f626 = 0x7f07028f;
  
  public static final int emoji_1f627 = 0x7f070290;
  
  public static final int emoji_1f628 = 0x7f070291;
  
  public static final int emoji_1f629 = 0x7f070292;
  
  public static final int emoji_1f62a = 0x7f070293;
  
  public static final int emoji_1f62b = 0x7f070294;
  
  public static final int emoji_1f62c = 0x7f070295;
  
  public static final int emoji_1f62d = 0x7f070296;
  
  public static final int emoji_1f62e = 0x7f070297;
  
  public static final int emoji_1f62f = 0x7f070298;
  
  public static final int emoji_1f630 = 0x7f070299;
  
  public static final int emoji_1f631 = 0x7f07029a;
  
  public static final int emoji_1f632 = 0x7f07029b;
  
  public static final int emoji_1f633 = 0x7f07029c;
  
  public static final int emoji_1f634 = 0x7f07029d;
  
  public static final int emoji_1f635 = 0x7f07029e;
  
  public static final int emoji_1f636 = 0x7f07029f;
  
  public static final int emoji_1f637 = 0x7f0702a0;
  
  public static final int emoji_1f638 = 0x7f0702a1;
  
  public static final int emoji_1f639 = 0x7f0702a2;
  
  public static final int emoji_1f63a = 0x7f0702a3;
  
  public static final int emoji_1f63b = 0x7f0702a4;
  
  public static final int emoji_1f63c = 0x7f0702a5;
  
  public static final int emoji_1f63d = 0x7f0702a6;
  
  public static final int emoji_1f63e = 0x7f0702a7;
  
  public static final int emoji_1f63f = 0x7f0702a8;
  
  public static final int emoji_1f640 = 0x7f0702a9;
  
  public static final int emoji_1f641 = 0x7f0702aa;
  
  public static final int emoji_1f642 = 0x7f0702ab;
  
  public static final int emoji_1f643 = 0x7f0702ac;
  
  public static final int emoji_1f644 = 0x7f0702ad;
  
  public static final int emoji_1f645_1f3fc = 0x7f0702ae;
  
  public static final int emoji_1f646_1f3fb = 0x7f0702af;
  
  public static final int emoji_1f647_1f3fb = 0x7f0702b0;
  
  public static final int emoji_1f648 = 0x7f0702b1;
  
  public static final int emoji_1f649 = 0x7f0702b2;
  
  public static final int emoji_1f64a = 0x7f0702b3;
  
  public static final int emoji_1f64f_1f3fb = 0x7f0702b4;
  
  public static final int emoji_1f680 = 0x7f0702b5;
  
  public static final int emoji_1f681 = 0x7f0702b6;
  
  public static final int emoji_1f6a9 = 0x7f0702b7;
  
  /**
   * The emoji_1f9xx names come after every emoji_1f6xx name, because '9' > '6' at the fourth
   * character. Here emoji_1f6a9 is 0x7f0702b7 and emoji_1f910 is 0x7f0702b8.
   */
  public static final int emoji_1f910 = 0x7f0702b8;
  
  public static final int emoji_1f911 = 0x7f0702b9;
  
  public static final int emoji_1f912 = 0x7f0702ba;
  
  public static final int emoji_1f913 = 0x7f0702bb;
  
  public static final int emoji_1f914 = 0x7f0702bc;
  
  public static final int emoji_1f915 = 0x7f0702bd;
  
  public static final int emoji_1f916 = 0x7f0702be;
  
  public static final int emoji_1f917 = 0x7f0702bf;
  
  public static final int emoji_1f918_1f3fb = 0x7f0702c0;
  
  public static final int emoji_1f980 = 0x7f0702c1;
  
  public static final int emoji_1f981 = 0x7f0702c2;
  
  public static final int emoji_1f982 = 0x7f0702c3;
  
  public static final int emoji_1f984 = 0x7f0702c4;
  
  /**
   * Once the names beginning "1" run out, the "2" block starts. emoji_203c follows emoji_1f984
   * because '2' > '1' at the first compared character, giving 0x7f0702c5 right after 0x7f0702c4.
   */
  public static final int emoji_203c = 0x7f0702c5;
  
  public static final int emoji_2049 = 0x7f0702c6;
  
  public static final int emoji_2122 = 0x7f0702c7;
  
  public static final int emoji_2139 = 0x7f0702c8;
  
  public static final int emoji_2194 = 0x7f0702c9;
  
  public static final int emoji_2195 = 0x7f0702ca;
  
  public static final int emoji_2196 = 0x7f0702cb;
  
  public static final int emoji_2197 = 0x7f0702cc;
  
  public static final int emoji_2198 = 0x7f0702cd;
  
  public static final int emoji_2199 = 0x7f0702ce;
  
  public static final int emoji_21a9 = 0x7f0702cf;
  
  public static final int emoji_21aa = 0x7f0702d0;
  
  public static final int emoji_231a = 0x7f0702d1;
  
  public static final int emoji_231b = 0x7f0702d2;
  
  public static final int emoji_2328 = 0x7f0702d3;
  
  public static final int emoji_23e9 = 0x7f0702d4;
  
  public static final int emoji_23ea = 0x7f0702d5;
  
  public static final int emoji_23eb = 0x7f0702d6;
  
  public static final int emoji_23ec = 0x7f0702d7;
  
  public static final int emoji_23ed = 0x7f0702d8;
  
  public static final int emoji_23ee = 0x7f0702d9;
  
  public static final int emoji_23ef = 0x7f0702da;
  
  public static final int emoji_23f1 = 0x7f0702db;
  
  public static final int emoji_23f2 = 0x7f0702dc;
  
  public static final int emoji_23f3 = 0x7f0702dd;
  
  public static final int emoji_23f8 = 0x7f0702de;
  
  public static final int emoji_23f9 = 0x7f0702df;
  
  public static final int emoji_23fa = 0x7f0702e0;
  
  public static final int emoji_25aa = 0x7f0702e1;
  
  public static final int emoji_25ab = 0x7f0702e2;
  
  public static final int emoji_25b6 = 0x7f0702e3;
  
  public static final int emoji_25c0 = 0x7f0702e4;
  
  public static final int emoji_25fb = 0x7f0702e5;
  
  public static final int emoji_25fc = 0x7f0702e6;
  
  public static final int emoji_25fd = 0x7f0702e7;
  
  public static final int emoji_25fe = 0x7f0702e8;
  
  public static final int emoji_2600 = 0x7f0702e9;
  
  public static final int emoji_2601 = 0x7f0702ea;
  
  public static final int emoji_2602 = 0x7f0702eb;
  
  public static final int emoji_2603 = 0x7f0702ec;
  
  public static final int emoji_2604 = 0x7f0702ed;
  
  public static final int emoji_2611 = 0x7f0702ee;
  
  public static final int emoji_2614 = 0x7f0702ef;
  
  public static final int emoji_2615 = 0x7f0702f0;
  
  public static final int emoji_2618 = 0x7f0702f1;
  
  public static final int emoji_261d_1f3fb = 0x7f0702f2;
  
  public static final int emoji_2620 = 0x7f0702f3;
  
  public static final int emoji_2626 = 0x7f0702f4;
  
  public static final int emoji_262a = 0x7f0702f5;
  
  public static final int emoji_262e = 0x7f0702f6;
  
  public static final int emoji_262f = 0x7f0702f7;
  
  public static final int emoji_2638 = 0x7f0702f8;
  
  public static final int emoji_2639 = 0x7f0702f9;
  
  public static final int emoji_263a = 0x7f0702fa;
  
  public static final int emoji_2648 = 0x7f0702fb;
  
  public static final int emoji_2649 = 0x7f0702fc;
  
  public static final int emoji_264a = 0x7f0702fd;
  
  public static final int emoji_264b = 0x7f0702fe;
  
  public static final int emoji_264c = 0x7f0702ff;
  
  public static final int emoji_264d = 0x7f070300;
  
  public static final int emoji_264e = 0x7f070301;
  
  public static final int emoji_264f = 0x7f070302;
  
  public static final int emoji_2650 = 0x7f070303;
  
  public static final int emoji_2651 = 0x7f070304;
  
  public static final int emoji_2652 = 0x7f070305;
  
  public static final int emoji_2653 = 0x7f070306;
  
  public static final int emoji_2660 = 0x7f070307;
  
  public static final int emoji_2663 = 0x7f070308;
  
  public static final int emoji_2665 = 0x7f070309;
  
  public static final int emoji_2666 = 0x7f07030a;
  
  public static final int emoji_267b = 0x7f07030b;
  
  public static final int emoji_267f = 0x7f07030c;
  
  public static final int emoji_2692 = 0x7f07030d;
  
  public static final int emoji_2693 = 0x7f07030e;
  
  public static final int emoji_2694 = 0x7f07030f;
  
  public static final int emoji_2696 = 0x7f070310;
  
  public static final int emoji_2697 = 0x7f070311;
  
  public static final int emoji_2699 = 0x7f070312;
  
  public static final int emoji_269c = 0x7f070313;
  
  public static final int emoji_26a1 = 0x7f070314;
  
  public static final int emoji_26aa = 0x7f070315;
  
  public static final int emoji_26ab = 0x7f070316;
  
  public static final int emoji_26b0 = 0x7f070317;
  
  public static final int emoji_26b1 = 0x7f070318;
  
  public static final int emoji_26bd = 0x7f070319;
  
  public static final int emoji_26be = 0x7f07031a;
  
  public static final int emoji_26c4 = 0x7f07031b;
  
  public static final int emoji_26c5 = 0x7f07031c;
  
  public static final int emoji_26c8 = 0x7f07031d;
  
  public static final int emoji_26ce = 0x7f07031e;
  
  public static final int emoji_26cf = 0x7f07031f;
  
  public static final int emoji_26d1 = 0x7f070320;
  
  public static final int emoji_26d3 = 0x7f070321;
  
  public static final int emoji_26d4 = 0x7f070322;
  
  public static final int emoji_26e9 = 0x7f070323;
  
  public static final int emoji_26f0 = 0x7f070324;
  
  public static final int emoji_26f1 = 0x7f070325;
  
  public static final int emoji_26f2 = 0x7f070326;
  
  public static final int emoji_26f3 = 0x7f070327;
  
  public static final int emoji_26f5 = 0x7f070328;
  
  public static final int emoji_26f8 = 0x7f070329;
  
  public static final int emoji_2702 = 0x7f07032a;
  
  public static final int emoji_2705 = 0x7f07032b;
  
  public static final int emoji_2708 = 0x7f07032c;
  
  public static final int emoji_270f = 0x7f07032d;
  
  public static final int emoji_2712 = 0x7f07032e;
  
  public static final int emoji_2714 = 0x7f07032f;
  
  public static final int emoji_2716 = 0x7f070330;
  
  public static final int emoji_271d = 0x7f070331;
  
  public static final int emoji_2721 = 0x7f070332;
  
  public static final int emoji_2728 = 0x7f070333;
  
  public static final int emoji_2733 = 0x7f070334;
  
  public static final int emoji_2734 = 0x7f070335;
  
  public static final int emoji_2744 = 0x7f070336;
  
  public static final int emoji_2747 = 0x7f070337;
  
  public static final int emoji_274c = 0x7f070338;
  
  public static final int emoji_274e = 0x7f070339;
  
  public static final int emoji_2753 = 0x7f07033a;
  
  public static final int emoji_2754 = 0x7f07033b;
  
  public static final int emoji_2755 = 0x7f07033c;
  
  public static final int emoji_2757 = 0x7f07033d;
  
  public static final int emoji_2763 = 0x7f07033e;
  
  public static final int emoji_2764 = 0x7f07033f;
  
  public static final int emoji_2795 = 0x7f070340;
  
  public static final int emoji_2796 = 0x7f070341;
  
  public static final int emoji_2797 = 0x7f070342;
  
  public static final int emoji_27a1 = 0x7f070343;
  
  public static final int emoji_27b0 = 0x7f070344;
  
  public static final int emoji_27bf = 0x7f070345;
  
  public static final int emoji_2934 = 0x7f070346;
  
  public static final int emoji_2935 = 0x7f070347;
  
  public static final int emoji_2b05 = 0x7f070348;
  
  public static final int emoji_2b06 = 0x7f070349;
  
  public static final int emoji_2b07 = 0x7f07034a;
  
  public static final int emoji_2b1b = 0x7f07034b;
  
  public static final int emoji_2b1c = 0x7f07034c;
  
  public static final int emoji_2b50 = 0x7f07034d;
  
  public static final int emoji_2b55 = 0x7f07034e;
  
  public static final int emoji_3030 = 0x7f07034f;
  
  public static final int emoji_303d = 0x7f070350;
  
  public static final int emoji_3297 = 0x7f070351;
  
  public static final int emoji_3299 = 0x7f070352;
  
  /**
   * emoji_871 is the last emoji_ entry even though it has only three characters after the prefix.
   * Its first character '8' is greater than the '3' that starts emoji_3299, so it lands at
   * 0x7f070353.
   */
  public static final int emoji_871 = 0x7f070353;
  
  /**
   * The emoji_ run ends here. empty_drawable follows because "emp" sorts after "emo" ('p' > 'o'),
   * and it continues the sequence at 0x7f070354.
   */
  public static final int empty_drawable = 0x7f070354;
  
  public static final int fg = 0x7f070355;
  
  public static final int food_ratingbar_full = 0x7f070356;
  
  public static final int food_ratingbar_full_empty = 0x7f070357;
  
  public static final int food_ratingbar_full_filled = 0x7f070358;
  
  public static final int gif_tag = 0x7f070359;
  
  public static final int gray_radius = 0x7f07035a;
  
  public static final int gray_thumb = 0x7f07035b;
  
  public static final int gray_track = 0x7f07035c;
  
  public static final int green_thumb = 0x7f07035d;
  
  public static final int green_track = 0x7f07035e;
  
  public static final int home_title_to_state = 0x7f07035f;
  
  public static final int home_title_to_state_2 = 0x7f070360;
  
  public static final int ic_add_pic = 0x7f070361;
  
  public static final int ic_add_video = 0x7f070362;
  
  public static final int ic_approve_ex_sp = 0x7f070363;
  
  public static final int ic_approve_ex_yyzz = 0x7f070364;
  
  public static final int ic_approve_idcard_1 = 0x7f070365;
  
  public static final int ic_approve_idcard_2 = 0x7f070366;
  
  public static final int ic_approve_idcard_hand = 0x7f070367;
  
  public static final int ic_approve_upload = 0x7f070368;
  
  public static final int ic_approve_upload_mask_nol = 0x7f070369;
  
  public static final int ic_arrow_right_yellow = 0x7f07036a;
  
  public static final int ic_arrow_top = 0x7f07036b;
  
  public static final int ic_article_add = 0x7f07036c;
  
  public static final int ic_article_camera = 0x7f07036d;
  
  public static final int ic_article_comment = 0x7f07036e;
  
  public static final int ic_article_del = 0x7f07036f;
  
  public static final int ic_article_line = 0x7f070370;
  
  public static final int ic_article_look = 0x7f070371;
  
  public static final int ic_article_pic = 0x7f070372;
  
  public static final int ic_article_praise = 0x7f070373;
  
  public static final int ic_article_product = 0x7f070374;
  
  public static final int ic_article_text = 0x7f070375;
  
  public static final int ic_article_up = 0x7f070376;
  
  public static final int ic_article_video = 0x7f070377;
  
  public static final int ic_back = 0x7f070378;
  
  public static final int ic_bank_card = 0x7f070379;
  
  public static final int ic_bg_coupon_right = 0x7f07037a;
  
  public static final int ic_bg_coupon_right_gray = 0x7f07037b;
  
  public static final int ic_bg_rule = 0x7f07037c;
  
  public static final int ic_bg_yellow = 0x7f07037d;
  
  public static final int ic_bk = 0x7f07037e;
  
  public static final int ic_btn_order = 0x7f07037f;
  
  public static final int ic_calendar = 0x7f070380;
  
  public static final int ic_camera = 0x7f070381;
  
  public static final int ic_car = 0x7f070382;
  
  public static final int ic_check = 0x7f070383;
  
  public static final int ic_check_blue = 0x7f070384;
  
  public static final int ic_check_red = 0x7f070385;
  
  public static final int ic_check_small_white = 0x7f070386;
  
  public static final int ic_checked = 0x7f070387;
  
  public static final int ic_circle_left = 0x7f070388;
  
  public static final int ic_circle_light = 0x7f070389;
  
  public static final int ic_circle_right = 0x7f07038a;
  
  public static final int ic_classify = 0x7f07038b;
  
  public static final int ic_classify_jx = 0x7f07038c;
  
  public static final int ic_classify_more = 0x7f07038d;
  
  public static final int ic_classify_white = 0x7f07038e;
  
  public static final int ic_clear = 0x7f07038f;
  
  public static final int ic_clear_white_24dp = 0x7f070390;
  
  public static final int ic_clock = 0x7f070391;
  
  public static final int ic_close = 0x7f070392;
  
  public static final int ic_code = 0x7f070393;
  
  public static final int ic_collection_home = 0x7f070394;
  
  public static final int ic_comment_manage = 0x7f070395;
  
  public static final int ic_copy = 0x7f070396;
  
  public static final int ic_coupon_bg_blue = 0x7f070397;
  
  public static final int ic_coupon_bg_gray = 0x7f070398;
  
  public static final int ic_coupon_bg_purple = 0x7f070399;
  
  public static final int ic_coupon_bg_red = 0x7f07039a;
  
  public static final int ic_coupon_bg_yellow = 0x7f07039b;
  
  public static final int ic_coupon_outofdata = 0x7f07039c;
  
  public static final int ic_coupons_bg = 0x7f07039d;
  
  public static final int ic_crown = 0x7f07039e;
  
  public static final int ic_cup = 0x7f07039f;
  
  public static final int ic_cup_small = 0x7f0703a0;
  
  public static final int ic_delete = 0x7f0703a1;
  
  public static final int ic_delete_gray = 0x7f0703a2;
  
  public static final int ic_delete_photo = 0x7f0703a3;
  
  public static final int ic_delete_white_24dp = 0x7f0703a4;
  
  public static final int ic_discover_btn_bg = 0x7f0703a5;
  
  /**
   * Each ic_emoji_*_light group lists the bare name first, because a string that is a prefix of
   * another sorts before it. Then comes _activated, then _normal, since 'a' < 'n'. For nature that
   * gives 0x7f0703a6, 0x7f0703a7 and 0x7f0703a8.
   */
  public static final int ic_emoji_nature_light = 0x7f0703a6;
  
  public static final int ic_emoji_nature_light_activated = 0x7f0703a7;
  
  public static final int ic_emoji_nature_light_normal = 0x7f0703a8;
  
  public static final int ic_emoji_objects_light = 0x7f0703a9;
  
  public static final int ic_emoji_objects_light_activated = 0x7f0703aa;
  
  public static final int ic_emoji_objects_light_normal = 0x7f0703ab;
  
  public static final int ic_emoji_people_light = 0x7f0703ac;
  
  public static final int ic_emoji_people_light_activated = 0x7f0703ad;
  
  public static final int ic_emoji_people_light_normal = 0x7f0703ae;
  
  public static final int ic_emoji_places_light = 0x7f0703af;
  
  public static final int ic_emoji_places_light_activated = 0x7f0703b0;
  
  public static final int ic_emoji_places_light_normal = 0x7f0703b1;
  
  public static final int ic_emoji_recent_light = 0x7f0703b2;
  
  public static final int ic_emoji_recent_light_activated = 0x7f0703b3;
  
  public static final int ic_emoji_recent_light_normal = 0x7f0703b4;
  
  public static final int ic_emoji_symbols_light = 0x7f0703b5;
  
  public static final int ic_emoji_symbols_light_activated = 0x7f0703b6;
  
  public static final int ic_emoji_symbols_light_normal = 0x7f0703b7;
  
  public static final int ic_empty_order = 0x7f0703b8;
  
  public static final int ic_empty_shopcar = 0x7f0703b9;
  
  public static final int ic_file_download_white_24dp = 0x7f0703ba;
  
  public static final int ic_foot_more_collection = 0x7f0703bb;
  
  public static final int ic_foot_more_delete = 0x7f0703bc;
  
  public static final int ic_foot_more_like = 0x7f0703bd;
  
  public static final int ic_gift = 0x7f0703be;
  
  public static final int ic_go = 0x7f0703bf;
  
  public static final int ic_good_tea = 0x7f0703c0;
  
  public static final int ic_group_add = 0x7f0703c1;
  
  public static final int ic_group_bottom_bg = 0x7f0703c2;
  
  public static final int ic_group_btn_bg = 0x7f0703c3;
  
  public static final int ic_group_fail = 0x7f0703c4;
  
  public static final int ic_group_fire_1 = 0x7f0703c5;
  
  public static final int ic_group_fire_2 = 0x7f0703c6;
  
  public static final int ic_group_success = 0x7f0703c7;
  
  public static final int ic_group_top_bg = 0x7f0703c8;
  
  public static final int ic_headline = 0x7f0703c9;
  
  public static final int ic_home_banner = 0x7f0703ca;
  
  public static final int ic_home_heart_break = 0x7f0703cb;
  
  public static final int ic_home_like = 0x7f0703cc;
  
  public static final int ic_home_msg = 0x7f0703cd;
  
  public static final int ic_home_msg_sel = 0x7f0703ce;
  
  public static final int ic_home_scan = 0x7f0703cf;
  
  public static final int ic_hongbao = 0x7f0703d0;
  
  public static final int ic_hot = 0x7f0703d1;
  
  public static final int ic_hot_bg = 0x7f0703d2;
  
  public static final int ic_hot_logo = 0x7f0703d3;
  
  public static final int ic_hot_logo_small = 0x7f0703d4;
  
  public static final int ic_hot_style_bg = 0x7f0703d5;
  
  public static final int ic_hot_top = 0x7f0703d6;
  
  public static final int ic_integral_bg = 0x7f0703d7;
  
  public static final int ic_integral_bg_mall = 0x7f0703d8;
  
  public static final int ic_integral_bg_task = 0x7f0703d9;
  
  public static final int ic_integral_bg_turn = 0x7f0703da;
  
  public static final int ic_integral_forrecord = 0x7f0703db;
  
  public static final int ic_integral_money = 0x7f0703dc;
  
  public static final int ic_integral_money_white = 0x7f0703dd;
  
  public static final int ic_introduct = 0x7f0703de;
  
  public static final int ic_invite = 0x7f0703df;
  
  public static final int ic_launcher_background = 0x7f0703e0;
  
  public static final int ic_life_bg = 0x7f0703e1;
  
  public static final int ic_live = 0x7f0703e2;
  
  public static final int ic_live_arrow_down = 0x7f0703e3;
  
  public static final int ic_live_atten = 0x7f0703e4;
  
  public static final int ic_live_car = 0x7f0703e5;
  
  public static final int ic_live_close = 0x7f0703e6;
  
  public static final int ic_live_down = 0x7f0703e7;
  
  public static final int ic_live_good_bg = 0x7f0703e8;
  
  public static final int ic_live_heart = 0x7f0703e9;
  
  public static final int ic_live_id_bg = 0x7f0703ea;
  
  public static final int ic_live_more = 0x7f0703eb;
  
  /**
   * The ic_live_pic_N names use unpadded numbers, so text order is not numeric order. pic_0 is
   * 0x7f0703ec and pic_1 is 0x7f0703ed, then pic_10 through pic_14 take 0x7f0703ee to 0x7f0703f2.
   * Only after them does pic_2 appear at 0x7f0703f3, with pic_9 last at 0x7f0703fa. Code that
   * builds an id by adding N to the pic_0 value would get the wrong drawable once N reaches 2.
   */
  public static final int ic_live_pic_0 = 0x7f0703ec;
  
  public static final int ic_live_pic_1 = 0x7f0703ed;
  
  public static final int ic_live_pic_10 = 0x7f0703ee;
  
  public static final int ic_live_pic_11 = 0x7f0703ef;
  
  public static final int ic_live_pic_12 = 0x7f0703f0;
  
  public static final int ic_live_pic_13 = 0x7f0703f1;
  
  public static final int ic_live_pic_14 = 0x7f0703f2;
  
  public static final int ic_live_pic_2 = 0x7f0703f3;
  
  public static final int ic_live_pic_3 = 0x7f0703f4;
  
  public static final int ic_live_pic_4 = 0x7f0703f5;
  
  public static final int ic_live_pic_5 = 0x7f0703f6;
  
  public static final int ic_live_pic_6 = 0x7f0703f7;
  
  public static final int ic_live_pic_7 = 0x7f0703f8;
  
  public static final int ic_live_pic_8 = 0x7f0703f9;
  
  public static final int ic_live_pic_9 = 0x7f0703fa;
  
  /**
   * ic_live_prise follows the whole ic_live_pic_ block because 'r' > 'i' at the ninth character,
   * and takes 0x7f0703fb.
   */
  public static final int ic_live_prise = 0x7f0703fb;
  
  public static final int ic_live_product_all = 0x7f0703fc;
  
  public static final int ic_live_product_icon = 0x7f0703fd;
  
  public static final int ic_live_pusher_add_goods = 0x7f0703fe;
  
  public static final int ic_live_pusher_more = 0x7f0703ff;
  
  public static final int ic_live_pusher_share = 0x7f070400;
  
  public static final int ic_live_report = 0x7f070401;
  
  public static final int ic_live_setting = 0x7f070402;
  
  public static final int ic_live_share = 0x7f070403;
  
  public static final int ic_live_switch_camera = 0x7f070404;
  
  public static final int ic_live_user = 0x7f070405;
  
  public static final int ic_location = 0x7f070406;
  
  public static final int ic_mall_top = 0x7f070407;
  
  public static final int ic_me_bg = 0x7f070408;
  
  public static final int ic_me_chadian = 0x7f070409;
  
  public static final int ic_me_coupon = 0x7f07040a;
  
  public static final int ic_me_feedback = 0x7f07040b;
  
  public static final int ic_me_praise = 0x7f07040c;
  
  public static final int ic_menu_order = 0x7f07040d;
  
  public static final int ic_more_big = 0x7f07040e;
  
  public static final int ic_more_coupon_top = 0x7f07040f;
  
  public static final int ic_notify = 0x7f070410;
  
  public static final int ic_notify_small = 0x7f070411;
  
  public static final int ic_open = 0x7f070412;
  
  public static final int ic_pay_fail = 0x7f070413;
  
  public static final int ic_pay_success = 0x7f070414;
  
  public static final int ic_photo = 0x7f070415;
  
  public static final int ic_pintuan = 0x7f070416;
  
  public static final int ic_place_photo_1 = 0x7f070417;
  
  public static final int ic_place_photo_16_9 = 0x7f070418;
  
  public static final int ic_placeholder = 0x7f070419;
  
  public static final int ic_price_bg = 0x7f07041a;
  
  public static final int ic_promote = 0x7f07041b;
  
  public static final int ic_rank_1 = 0x7f07041c;
  
  public static final int ic_rank_2 = 0x7f07041d;
  
  public static final int ic_rank_3 = 0x7f07041e;
  
  public static final int ic_rank_top_1 = 0x7f07041f;
  
  public static final int ic_rank_top_2 = 0x7f070420;
  
  public static final int ic_rank_top_3 = 0x7f070421;
  
  public static final int ic_refresh = 0x7f070422;
  
  public static final int ic_report = 0x7f070423;
  
  public static final int ic_s = 0x7f070424;
  
  public static final int ic_search_big = 0x7f070425;
  
  public static final int ic_search_white = 0x7f070426;
  
  public static final int ic_seckill = 0x7f070427;
  
  public static final int ic_seckill_price_bg = 0x7f070428;
  
  public static final int ic_seckill_price_bg_gray = 0x7f070429;
  
  public static final int ic_share = 0x7f07042a;
  
  public static final int ic_share_bg = 0x7f07042b;
  
  public static final int ic_share_poster = 0x7f07042c;
  
  public static final int ic_shop_balance = 0x7f07042d;
  
  public static final int ic_shop_car = 0x7f07042e;
  
  public static final int ic_shop_car_white = 0x7f07042f;
  
  public static final int ic_shop_close = 0x7f070430;
  
  public static final int ic_shop_finish = 0x7f070431;
  
  public static final int ic_shop_send = 0x7f070432;
  
  public static final int ic_shop_setting = 0x7f070433;
  
  public static final int ic_shop_status_share = 0x7f070434;
  
  public static final int ic_shop_wait = 0x7f070435;
  
  public static final int ic_shop_wait_pay = 0x7f070436;
  
  public static final int ic_shop_widthdraw = 0x7f070437;
  
  public static final int ic_sign = 0x7f070438;
  
  public static final int ic_small_baozheng = 0x7f070439;
  
  public static final int ic_small_pinpai = 0x7f07043a;
  
  public static final int ic_small_renzheng = 0x7f07043b;
  
  public static final int ic_small_vip = 0x7f07043c;
  
  public static final int ic_small_you = 0x7f07043d;
  
  public static final int ic_special_sale = 0x7f07043e;
  
  public static final int ic_step_1 = 0x7f07043f;
  
  public static final int ic_step_2_nol = 0x7f070440;
  
  public static final int ic_step_2_sel = 0x7f070441;
  
  public static final int ic_step_3_nol = 0x7f070442;
  
  public static final int ic_step_3_sel = 0x7f070443;
  
  public static final int ic_store_bg = 0x7f070444;
  
  public static final int ic_strict_bottom_bg = 0x7f070445;
  
  public static final int ic_strict_btn_bg = 0x7f070446;
  
  public static final int ic_strict_top_bg = 0x7f070447;
  
  public static final int ic_tag = 0x7f070448;
  
  public static final int ic_task_order = 0x7f070449;
  
  public static final int ic_task_sign = 0x7f07044a;
  
  public static final int ic_text = 0x7f07044b;
  
  public static final int ic_thematic_mine_coupon = 0x7f07044c;
  
  public static final int ic_thematic_mine_integral = 0x7f07044d;
  
  public static final int ic_thematic_mine_redpacket = 0x7f07044e;
  
  public static final int ic_thematic_mine_share = 0x7f07044f;
  
  public static final int ic_title_discover_tea = 0x7f070450;
  
  public static final int ic_title_onsale = 0x7f070451;
  
  public static final int ic_tool_tuiguagn = 0x7f070452;
  
  public static final int ic_top = 0x7f070453;
  
  public static final int ic_tuiguang = 0x7f070454;
  
  public static final int ic_user_edit = 0x7f070455;
  
  public static final int ic_video_play = 0x7f070456;
  
  public static final int ic_video_small_nol = 0x7f070457;
  
  public static final int ic_video_small_sel = 0x7f070458;
  
  public static final int ic_withdraw_fail = 0x7f070459;
  
  public static final int ic_withdraw_ing = 0x7f07045a;
  
  public static final int ic_withdraw_logo = 0x7f07045b;
  
  public static final int ic_withdraw_success = 0x7f07045c;
  
  public static final int ic_wx = 0x7f07045d;
  
  public static final int ic_wx_pay = 0x7f07045e;
  
  public static final int ic_yanxuan = 0x7f07045f;
  
  public static final int ic_year_fee = 0x7f070460;
  
  public static final int ic_yuangu_place = 0x7f070461;
  
  public static final int ic_yx_home_bg = 0x7f070462;
  
  /**
   * The ic_ names end before icon_, because after the shared "ic" the '_' (0x5F) sorts below 'o'
   * (0x6F). ic_yx_home_bg is 0x7f070462 and icon_audio is 0x7f070463.
   */
  public static final int icon_audio = 0x7f070463;
  
  public static final int icon_header_kefu = 0x7f070464;
  
  public static final int icon_jx = 0x7f070465;
  
  public static final int icon_like_png = 0x7f070466;
  
  public static final int icon_loading = 0x7f070467;
  
  public static final int icon_open_red_packet1 = 0x7f070468;
  
  public static final int icon_red_packet_close = 0x7f070469;
  
  public static final int icon_sq = 0x7f07046a;
  
  public static final int icon_start_a = 0x7f07046b;
  
  public static final int icon_ttpj = 0x7f07046c;
  
  public static final int icon_user = 0x7f07046d;
  
  public static final int image_placeholder = 0x7f07046e;
  
  public static final int img_account_check = 0x7f07046f;
  
  public static final int img_add_img = 0x7f070470;
  
  public static final int img_add_video = 0x7f070471;
  
  public static final int img_arrow_right = 0x7f070472;
  
  public static final int img_arrow_right_circle = 0x7f070473;
  
  public static final int img_back_dingdan_right = 0x7f070474;
  
  public static final int img_back_right = 0x7f070475;
  
  public static final int img_bank_nol = 0x7f070476;
  
  public static final int img_banner_bg = 0x7f070477;
  
  public static final int img_bao_zheng_jin = 0x7f070478;
  
  public static final int img_bianji = 0x7f070479;
  
  public static final int img_buttom = 0x7f07047a;
  
  public static final int img_buttom_red = 0x7f07047b;
  
  public static final int img_caiwu_gl = 0x7f07047c;
  
  public static final int img_cha_back = 0x7f07047d;
  
  public static final int img_cha_white = 0x7f07047e;
  
  public static final int img_chat_add_img = 0x7f07047f;
  
  public static final int img_chat_bt_youhuiquan = 0x7f070480;
  
  public static final int img_chat_cha = 0x7f070481;
  
  public static final int img_chat_couopn_yilingqu = 0x7f070482;
  
  public static final int img_chat_coupon_im_list_bg = 0x7f070483;
  
  public static final int img_chat_coupon_recy_item_bg = 0x7f070484;
  
  public static final int img_chat_em = 0x7f070485;
  
  public static final int img_chat_jia = 0x7f070486;
  
  public static final int img_chat_search = 0x7f070487;
  
  public static final int img_chenggong = 0x7f070488;
  
  public static final int img_circle_nol = 0x7f070489;
  
  public static final int img_circle_sel = 0x7f07048a;
  
  public static final int img_circle_stroke = 0x7f07048b;
  
  public static final int img_close = 0x7f07048c;
  
  public static final int img_cuowu = 0x7f07048d;
  
  public static final int img_dagou = 0x7f07048e;
  
  public static final int img_daifahuo = 0x7f07048f;
  
  public static final int img_daifukuang = 0x7f070490;
  
  public static final int img_daipingjia = 0x7f070491;
  
  public static final int img_daishouhuo = 0x7f070492;
  
  public static final int img_daohang = 0x7f070493;
  
  public static final int img_delete = 0x7f070494;
  
  public static final int img_dian_1 = 0x7f070495;
  
  public static final int img_dian_2 = 0x7f070496;
  
  public static final int img_dian_bai = 0x7f070497;
  
  public static final int img_dianpu = 0x7f070498;
  
  public static final int img_dianpu_setting = 0x7f070499;
  
  public static final int img_dianpushuju = 0x7f07049a;
  
  public static final int img_dianpuyingyong = 0x7f07049b;
  
  public static final int img_dingdan_dizhi = 0x7f07049c;
  
  public static final int img_dingdan_gl = 0x7f07049d;
  
  public static final int img_dingdan_xian = 0x7f07049e;
  
  public static final int img_dizhi = 0x7f07049f;
  
  public static final int img_dizhi_jia = 0x7f0704a0;
  
  public static final int img_down = 0x7f0704a1;
  
  public static final int img_dun = 0x7f0704a2;
  
  public static final int img_fahuo_gl = 0x7f0704a3;
  
  public static final int img_fahuo_saoyisao = 0x7f0704a4;
  
  public static final int img_fangfajing = 0x7f0704a5;
  
  public static final int img_fenlei = 0x7f0704a6;
  
  public static final int img_fenlei_to = 0x7f0704a7;
  
  public static final int img_fenlei_top = 0x7f0704a8;
  
  public static final int img_gaijia_bottom = 0x7f0704a9;
  
  public static final int img_gaijia_recy_bt = 0x7f0704aa;
  
  public static final int img_gaijia_recy_top = 0x7f0704ab;
  
  public static final int img_gaijia_top = 0x7f0704ac;
  
  public static final int img_gerenziliao = 0x7f0704ad;
  
  /**
   * Single-digit suffixes such as img_gouwuche_1 sort the same way as text and as numbers. Gaps in
   * the suffixes do not leave gaps in the ids, which stay consecutive regardless of the number in
   * the name.
   */
  public static final int img_gouwuche_1 = 0x7f0704ae;
  
  public static final int img_h = 0x7f0704af;
  
  public static final int img_head_moren = 0x7f0704b0;
  
  public static final int img_heimingdan = 0x7f0704b1;
  
  public static final int img_home = 0x7f0704b2;
  
  public static final int img_home_conpon_cha = 0x7f0704b3;
  
  public static final int img_home_huodongzhuangti = 0x7f0704b4;
  
  public static final int img_hongbao_banner = 0x7f0704b5;
  
  public static final int img_huan = 0x7f0704b6;
  
  public static final int img_hudong_msg = 0x7f0704b7;
  
  public static final int img_hui_2 = 0x7f0704b8;
  
  public static final int img_hui_back = 0x7f0704b9;
  
  public static final int img_huodong_msg = 0x7f0704ba;
  
  public static final int img_image_baozhengjin = 0x7f0704bb;
  
  public static final int img_image_kefu = 0x7f0704bc;
  
  public static final int img_image_phone = 0x7f0704bd;
  
  public static final int img_item_delete = 0x7f0704be;
  
  public static final int img_jia = 0x7f0704bf;
  
  public static final int img_jian = 0x7f0704c0;
  
  public static final int img_jian2 = 0x7f0704c1;
  
  public static final int img_jianding = 0x7f0704c2;
  
  public static final int img_jianpan = 0x7f0704c3;
  
  public static final int img_jinrudianpu = 0x7f0704c4;
  
  public static final int img_kefu = 0x7f0704c5;
  
  public static final int img_kuaiguoqi = 0x7f0704c6;
  
  public static final int img_left_back = 0x7f0704c7;
  
  public static final int img_lianxikefu_1 = 0x7f0704c8;
  
  public static final int img_lianxikefu_2 = 0x7f0704c9;
  
  public static final int img_lin_shu = 0x7f0704ca;
  
  public static final int img_list_miaosha = 0x7f0704cb;
  
  public static final int img_login_bg = 0x7f0704cc;
  
  public static final int img_login_phone = 0x7f0704cd;
  
  public static final int img_login_psw = 0x7f0704ce;
  
  public static final int img_login_user = 0x7f0704cf;
  
  public static final int img_login_user_default = 0x7f0704d0;
  
  public static final int img_login_user_im = 0x7f0704d1;
  
  public static final int img_logo_hpf = 0x7f0704d2;
  
  public static final int img_logo_login = 0x7f0704d3;
  
  public static final int img_logo_miaosha = 0x7f0704d4;
  
  public static final int img_logo_qq = 0x7f0704d5;
  
  public static final int img_logo_share = 0x7f0704d6;
  
  public static final int img_logo_user = 0x7f0704d7;
  
  public static final int img_logo_wx = 0x7f0704d8;
  
  public static final int img_meiri_shop_logo = 0x7f0704d9;
  
  public static final int img_menu_shar = 0x7f0704da;
  
  public static final int img_miaosha_beijing = 0x7f0704db;
  
  public static final int img_mingpian_baozhengjin = 0x7f0704dc;
  
  public static final int img_mingpian_bg = 0x7f0704dd;
  
  public static final int img_mingpian_pingfen = 0x7f0704de;
  
  public static final int img_mingpian_renzheng = 0x7f0704df;
  
  public static final int img_mingpina_fens = 0x7f0704e0;
  
  public static final int img_msg = 0x7f0704e1;
  
  public static final int img_msg_gl = 0x7f0704e2;
  
  public static final int img_msg_kefu = 0x7f0704e3;
  
  public static final int img_msg_to = 0x7f0704e4;
  
  public static final int img_notice = 0x7f0704e5;
  
  public static final int img_nulldata = 0x7f0704e6;
  
  public static final int img_order_add_car_fail = 0x7f0704e7;
  
  public static final int img_order_add_car_success = 0x7f0704e8;
  
  public static final int img_order_daifahuo = 0x7f0704e9;
  
  public static final int img_order_daifukuan = 0x7f0704ea;
  
  public static final int img_order_daishouhuo = 0x7f0704eb;
  
  public static final int img_order_dianhua = 0x7f0704ec;
  
  public static final int img_order_guanbi = 0x7f0704ed;
  
  public static final int img_order_kefu = 0x7f0704ee;
  
  public static final int img_order_logist_blue = 0x7f0704ef;
  
  public static final int img_order_logist_red = 0x7f0704f0;
  
  public static final int img_order_search = 0x7f0704f1;
  
  public static final int img_order_search_btn = 0x7f0704f2;
  
  public static final int img_order_status_exchange = 0x7f0704f3;
  
  public static final int img_order_status_refund = 0x7f0704f4;
  
  public static final int img_order_status_sales_return = 0x7f0704f5;
  
  public static final int img_order_wancheng = 0x7f0704f6;
  
  public static final int img_paixu = 0x7f0704f7;
  
  public static final int img_paixu_bai = 0x7f0704f8;
  
  public static final int img_paixu_bottom = 0x7f0704f9;
  
  public static final int img_paixu_bottom_bai = 0x7f0704fa;
  
  public static final int img_paixu_top = 0x7f0704fb;
  
  public static final int img_paixu_top_bai = 0x7f0704fc;
  
  public static final int img_paizhao = 0x7f0704fd;
  
  public static final int img_pay_weixing = 0x7f0704fe;
  
  public static final int img_pay_zhifubao = 0x7f0704ff;
  
  public static final int img_pingtai_conpoun_bg = 0x7f070500;
  
  public static final int img_place_hpf = 0x7f070501;
  
  public static final int img_pop_cha = 0x7f070502;
  
  public static final int img_pop_coupon_lijilingqu = 0x7f070503;
  
  public static final int img_pop_fankui = 0x7f070504;
  
  public static final int img_pop_fenxian = 0x7f070505;
  
  public static final int img_pop_gouwuche = 0x7f070506;
  
  public static final int img_pop_home = 0x7f070507;
  
  public static final int img_pop_kefu = 0x7f070508;
  
  public static final int img_pop_me = 0x7f070509;
  
  public static final int img_pop_sousuo = 0x7f07050a;
  
  public static final int img_pop_xiaoxi = 0x7f07050b;
  
  public static final int img_product_shop = 0x7f07050c;
  
  public static final int img_qi_1 = 0x7f07050d;
  
  public static final int img_qi_2 = 0x7f07050e;
  
  public static final int img_qi_3 = 0x7f07050f;
  
  public static final int img_qi_4 = 0x7f070510;
  
  public static final int img_qi_5 = 0x7f070511;
  
  public static final int img_qiandao = 0x7f070512;
  
  public static final int img_qingchu = 0x7f070513;
  
  public static final int img_qiye_zizi = 0x7f070514;
  
  public static final int img_quanbushanping_1 = 0x7f070515;
  
  public static final int img_quanbushanping_2 = 0x7f070516;
  
  public static final int img_qunfa = 0x7f070517;
  
  public static final int img_red_bt = 0x7f070518;
  
  public static final int img_red_dizhi = 0x7f070519;
  
  public static final int img_red_risk = 0x7f07051a;
  
  public static final int img_red_xian_1 = 0x7f07051b;
  
  public static final int img_red_xian_2 = 0x7f07051c;
  
  public static final int img_red_xina_3 = 0x7f07051d;
  
  public static final int img_remove_user = 0x7f07051e;
  
  public static final int img_renzheng = 0x7f07051f;
  
  public static final int img_renzheng_add = 0x7f070520;
  
  public static final int img_rezheng_logo = 0x7f070521;
  
  public static final int img_risk = 0x7f070522;
  
  public static final int img_ruzujindu = 0x7f070523;
  
  public static final int img_saixuan = 0x7f070524;
  
  public static final int img_saixuan_bottom = 0x7f070525;
  
  public static final int img_saixuan_top = 0x7f070526;
  
  public static final int img_saoyisao = 0x7f070527;
  
  public static final int img_saoyisao_bai = 0x7f070528;
  
  public static final int img_search = 0x7f070529;
  
  public static final int img_search_small = 0x7f07052a;
  
  public static final int img_send_fans = 0x7f07052b;
  
  public static final int img_setting = 0x7f07052c;
  
  public static final int img_setting_me = 0x7f07052d;
  
  public static final int img_shanchu_img = 0x7f07052e;
  
  public static final int img_shang_shouchang = 0x7f07052f;
  
  public static final int img_shar = 0x7f070530;
  
  public static final int img_share_pyq = 0x7f070531;
  
  public static final int img_share_wx = 0x7f070532;
  
  /**
   * img_shenfen_1, _4 and _5 take three consecutive ids, 0x7f070533, 0x7f070534 and 0x7f070535.
   * The suffix digits do not map to offsets from any base value.
   */
  public static final int img_shenfen_1 = 0x7f070533;
  
  public static final int img_shenfen_4 = 0x7f070534;
  
  public static final int img_shenfen_5 = 0x7f070535;
  
  public static final int img_shenfenzhengfan = 0x7f070536;
  
  public static final int img_shenfenzhengzheng = 0x7f070537;
  
  public static final int img_shibai = 0x7f070538;
  
  public static final int img_shop = 0x7f070539;
  
  public static final int img_shop_activity = 0x7f07053a;
  
  public static final int img_shop_beijing = 0x7f07053b;
  
  public static final int img_shop_cart = 0x7f07053c;
  
  public static final int img_shop_customer = 0x7f07053d;
  
  public static final int img_shop_dot_v = 0x7f07053e;
  
  public static final int img_shop_finance = 0x7f07053f;
  
  public static final int img_shop_geren = 0x7f070540;
  
  public static final int img_shop_gl = 0x7f070541;
  
  public static final int img_shop_goodsample = 0x7f070542;
  
  public static final int img_shop_home = 0x7f070543;
  
  public static final int img_shop_home_gengduo = 0x7f070544;
  
  public static final int img_shop_home_guanbi = 0x7f070545;
  
  public static final int img_shop_home_shouchang = 0x7f070546;
  
  public static final int img_shop_integral = 0x7f070547;
  
  public static final int img_shop_logo = 0x7f070548;
  
  public static final int img_shop_marketing = 0x7f070549;
  
  public static final int img_shop_money_center = 0x7f07054a;
  
  public static final int img_shop_msg = 0x7f07054b;
  
  public static final int img_shop_null = 0x7f07054c;
  
  public static final int img_shop_order = 0x7f07054d;
  
  public static final int img_shop_pag = 0x7f07054e;
  
  public static final int img_shop_product = 0x7f07054f;
  
  public static final int img_shop_promotion = 0x7f070550;
  
  public static final int img_shop_qiye = 0x7f070551;
  
  public static final int img_shop_scan = 0x7f070552;
  
  public static final int img_shop_search = 0x7f070553;
  
  public static final int img_shop_shangjia = 0x7f070554;
  
  public static final int img_shop_shouchang = 0x7f070555;
  
  public static final int img_shop_valueselection = 0x7f070556;
  
  public static final int img_shop_vip = 0x7f070557;
  
  public static final int img_shop_xiajia = 0x7f070558;
  
  public static final int img_shop_yanxuan_logo = 0x7f070559;
  
  public static final int img_shop_youhuiquan = 0x7f07055a;
  
  public static final int img_shopfenlei_1 = 0x7f07055b;
  
  public static final int img_shopfenlei_2 = 0x7f07055c;
  
  public static final int img_shouchang = 0x7f07055d;
  
  public static final int img_shouchang_xingxing = 0x7f07055e;
  
  public static final int img_shouchishenfenzheng = 0x7f07055f;
  
  public static final int img_shouhoudingdan = 0x7f070560;
  
  public static final int img_shouhoudizhi = 0x7f070561;
  
  public static final int img_shouhuodizhi = 0x7f070562;
  
  public static final int img_show_bottom = 0x7f070563;
  
  public static final int img_show_pas_one = 0x7f070564;
  
  public static final int img_show_pas_to = 0x7f070565;
  
  public static final int img_show_top = 0x7f070566;
  
  public static final int img_sousuo_hui = 0x7f070567;
  
  public static final int img_sousuo_hui_to = 0x7f070568;
  
  public static final int img_sousuo_w = 0x7f070569;
  
  public static final int img_tag_nice = 0x7f07056a;
  
  public static final int img_tianjiashangping = 0x7f07056b;
  
  public static final int img_time_hei = 0x7f07056c;
  
  public static final int img_time_red = 0x7f07056d;
  
  public static final int img_tui = 0x7f07056e;
  
  public static final int img_tuijian_baobei = 0x7f07056f;
  
  public static final int img_tuikuang = 0x7f070570;
  
  public static final int img_up = 0x7f070571;
  
  public static final int img_user_account = 0x7f070572;
  
  public static final int img_user_customer = 0x7f070573;
  
  public static final int img_user_hongbao = 0x7f070574;
  
  public static final int img_user_integral = 0x7f070575;
  
  public static final int img_user_jingao = 0x7f070576;
  
  public static final int img_user_order_1 = 0x7f070577;
  
  public static final int img_user_order_2 = 0x7f070578;
  
  public static final int img_user_order_3 = 0x7f070579;
  
  public static final int img_user_order_4 = 0x7f07057a;
  
  public static final int img_user_order_5 = 0x7f07057b;
  
  public static final int img_user_youhuiquan = 0x7f07057c;
  
  public static final int img_user_zhengque = 0x7f07057d;
  
  public static final int img_video_add = 0x7f07057e;
  
  public static final int img_video_collection_nol = 0x7f07057f;
  
  public static final int img_video_collection_sel = 0x7f070580;
  
  public static final int img_video_comment = 0x7f070581;
  
  public static final int img_video_comment_small = 0x7f070582;
  
  public static final int img_video_like = 0x7f070583;
  
  public static final int img_video_like_sel = 0x7f070584;
  
  public static final int img_video_play = 0x7f070585;
  
  public static final int img_video_share = 0x7f070586;
  
  public static final int img_video_shop_car = 0x7f070587;
  
  public static final int img_weixian = 0x7f070588;
  
  public static final int img_white_dian = 0x7f070589;
  
  public static final int img_white_left_back = 0x7f07058a;
  
  public static final int img_wodepingjia = 0x7f07058b;
  
  public static final int img_wodeshouchang = 0x7f07058c;
  
  public static final int img_wuliu_1 = 0x7f07058d;
  
  public static final int img_wuliu_2 = 0x7f07058e;
  
  public static final int img_wuliu_3 = 0x7f07058f;
  
  public static final int img_wuliu_msg = 0x7f070590;
  
  public static final int img_xh = 0x7f070591;
  
  public static final int img_xiangche = 0x7f070592;
  
  public static final int img_xiangji = 0x7f070593;
  
  public static final int img_xianshiqianggou = 0x7f070594;
  
  public static final int img_xingxing = 0x7f070595;
  
  public static final int img_xitong_msg = 0x7f070596;
  
  public static final int img_xiugai = 0x7f070597;
  
  public static final int img_xiugai_dizhi = 0x7f070598;
  
  public static final int img_xukezheng = 0x7f070599;
  
  public static final int img_yhk_bg = 0x7f07059a;
  
  public static final int img_yhk_logo = 0x7f07059b;
  
  public static final int img_yiling = 0x7f07059c;
  
  public static final int img_yinghangka_gl = 0x7f07059d;
  
  public static final int img_yingyezhizhao = 0x7f07059e;
  
  public static final int img_yishixiao = 0x7f07059f;
  
  public static final int img_yuan_you = 0x7f0705a0;
  
  public static final int img_yuangu_hongbao = 0x7f0705a1;
  
  public static final int img_yunfeimuban = 0x7f0705a2;
  
  public static final int img_yuyin = 0x7f0705a3;
  
  public static final int img_zhanghaoanquan = 0x7f0705a4;
  
  public static final int img_zhiding_top = 0x7f0705a5;
  
  /**
   * imt_sousuo_hui comes after every img_ name because the third characters compare 'g' < 't'. It
   * therefore follows img_zhiding_top at 0x7f0705a6.
   */
  public static final int imt_sousuo_hui = 0x7f0705a6;
  
  public static final int indication_select = 0x7f0705a7;
  
  public static final int indication_unselect = 0x7f0705a8;
  
  public static final int item_listview_select = 0x7f0705a9;
  
  public static final int item_select_bg = 0x7f0705aa;
  
  public static final int keyboard_background_holo = 0x7f0705ab;
  
  public static final int kprogresshud_spinner = 0x7f0705ac;
  
  public static final int laba_1 = 0x7f0705ad;
  
  public static final int laba_2 = 0x7f0705ae;
  
  public static final int left_back = 0x7f0705af;
  
  public static final int loading = 0x7f0705b0;
  
  public static final int lock = 0x7f0705b1;
  
  public static final int marker = 0x7f0705b2;
  
  public static final int me_ad_banner = 0x7f0705b3;
  
  public static final int me_play_1 = 0x7f0705b4;
  
  public static final int me_play_2 = 0x7f0705b5;
  
  public static final int me_play_3 = 0x7f0705b6;
  
  public static final int miaosha_1 = 0x7f0705b7;
  
  public static final int miaosha_2 = 0x7f0705b8;
  
  public static final int more_1x = 0x7f0705b9;
  
  public static final int navigation_empty_icon = 0x7f0705ba;
  
  public static final int no_banner = 0x7f0705bb;
  
  public static final int normal_bg = 0x7f0705bc;
  
  public static final int notification_action_background = 0x7f0705bd;
  
  public static final int notification_bg = 0x7f0705be;
  
  public static final int notification_bg_low = 0x7f0705bf;
  
  public static final int notification_bg_low_normal = 0x7f0705c0;
  
  public static final int notification_bg_low_pressed = 0x7f0705c1;
  
  public static final int notification_bg_normal = 0x7f0705c2;
  
  public static final int notification_bg_normal_pressed = 0x7f0705c3;
  
  public static final int notification_icon_background = 0x7f0705c4;
  
  public static final int notification_template_icon_bg = 0x7f0705c5;
  
  public static final int notification_template_icon_low_bg = 0x7f0705c6;
  
  public static final int notification_tile_bg = 0x7f0705c7;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0705c8;
  
  public static final int num_oval = 0x7f0705c9;
  
  public static final int offlinearrow_tab2_pressed = 0x7f0705ca;
  
  public static final int orange_oval = 0x7f0705cb;
  
  public static final int orca_attach_camera_normal = 0x7f0705cc;
  
  public static final int orca_attach_camera_pressed = 0x7f0705cd;
  
  public static final int orca_attach_location_normal = 0x7f0705ce;
  
  public static final int orca_attach_location_pressed = 0x7f0705cf;
  
  public static final int orca_attach_photo_normal = 0x7f0705d0;
  
  public static final int orca_attach_photo_pressed = 0x7f0705d1;
  
  public static final int orca_attachments_arrow = 0x7f0705d2;
  
  public static final int orca_attachments_arrow_reversed = 0x7f0705d3;
  
  public static final int orca_composer_divider_horizontal = 0x7f0705d4;
  
  public static final int orca_composer_divider_vertical = 0x7f0705d5;
  
  public static final int orca_composer_popup_active_normal = 0x7f0705d6;
  
  public static final int orca_composer_popup_active_pressed = 0x7f0705d7;
  
  public static final int orca_composer_popup_normal = 0x7f0705d8;
  
  public static final int orca_composer_popup_pressed = 0x7f0705d9;
  
  public static final int orca_composer_tab = 0x7f0705da;
  
  public static final int orca_composer_tab_active = 0x7f0705db;
  
  public static final int orca_composer_tab_dark = 0x7f0705dc;
  
  public static final int orca_composer_tab_pressed = 0x7f0705dd;
  
  public static final int orca_composer_top_divider = 0x7f0705de;
  
  public static final int orca_emoji_backspace_back_normal = 0x7f0705df;
  
  public static final int orca_emoji_backspace_front_normal = 0x7f0705e0;
  
  public static final int orca_emoji_backspace_front_pressed = 0x7f0705e1;
  
  public static final int orca_emoji_category_cars = 0x7f0705e2;
  
  public static final int orca_emoji_category_nature = 0x7f0705e3;
  
  public static final int orca_emoji_category_objects = 0x7f0705e4;
  
  public static final int orca_emoji_category_people = 0x7f0705e5;
  
  public static final int orca_emoji_category_punctuation = 0x7f0705e6;
  
  public static final int orca_emoji_more_back_normal = 0x7f0705e7;
  
  public static final int orca_emoji_more_front_normal = 0x7f0705e8;
  
  public static final int orca_emoji_more_front_pressed = 0x7f0705e9;
  
  public static final int p_seekbar_thumb_normal = 0x7f0705ea;
  
  public static final int p_seekbar_thumb_pressed = 0x7f0705eb;
  
  public static final int paasword_no = 0x7f0705ec;
  
  public static final int paasword_not = 0x7f0705ed;
  
  public static final int pay_chenggong = 0x7f0705ee;
  
  public static final int payshibai = 0x7f0705ef;
  
  public static final int picture_audio = 0x7f0705f0;
  
  public static final int picture_back = 0x7f0705f1;
  
  public static final int picture_btn_music_shape = 0x7f0705f2;
  
  public static final int picture_checkbox_selector = 0x7f0705f3;
  
  public static final int picture_layer_progress = 0x7f0705f4;
  
  public static final int picture_sb_thumb = 0x7f0705f5;
  
  public static final int picture_warning = 0x7f0705f6;
  
  public static final int place_big = 0x7f0705f7;
  
  public static final int place_small = 0x7f0705f8;
  
  public static final int play_seekbar_icon = 0x7f0705f9;
  
  public static final int pop_sanjiao = 0x7f0705fa;
  
  public static final int poplayer_close_btn = 0x7f0705fb;
  
  public static final int position = 0x7f0705fc;
  
  public static final int progress_style = 0x7f0705fd;
  
  public static final int pusher_info_background = 0x7f0705fe;
  
  public static final int qmui_dialog_bg = 0x7f0705ff;
  
  public static final int qmui_divider = 0x7f070600;
  
  public static final int qmui_divider_bottom_bitmap = 0x7f070601;
  
  public static final int qmui_divider_top_bitmap = 0x7f070602;
  
  public static final int qmui_edittext_bg_border_bottom = 0x7f070603;
  
  public static final int qmui_icon_checkbox_checked = 0x7f070604;
  
  public static final int qmui_icon_checkbox_normal = 0x7f070605;
  
  public static final int qmui_icon_checkmark = 0x7f070606;
  
  public static final int qmui_icon_chevron = 0x7f070607;
  
  public static final int qmui_icon_notify_done = 0x7f070608;
  
  public static final int qmui_icon_notify_error = 0x7f070609;
  
  public static final int qmui_icon_notify_info = 0x7f07060a;
  
  public static final int qmui_icon_scroll_bar = 0x7f07060b;
  
  public static final int qmui_icon_switch_checked = 0x7f07060c;
  
  public static final int qmui_icon_switch_normal = 0x7f07060d;
  
  public static final int qmui_icon_tip_new = 0x7f07060e;
  
  public static final int qmui_icon_topbar_back = 0x7f07060f;
  
  public static final int qmui_list_item_bg_with_border_bottom = 0x7f070610;
  
  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f070611;
  
  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f070612;
  
  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f070613;
  
  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f070614;
  
  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f070615;
  
  public static final int qmui_list_item_bg_with_border_top = 0x7f070616;
  
  public static final int qmui_list_item_bg_with_border_top_inset = 0x7f070617;
  
  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f070618;
  
  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f070619;
  
  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f07061a;
  
  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f07061b;
  
  public static final int qmui_list_item_bg_with_double_border = 0x7f07061c;
  
  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f07061d;
  
  public static final int qmui_popup_arrow_down = 0x7f07061e;
  
  public static final int qmui_popup_arrow_up = 0x7f07061f;
  
  public static final int qmui_popup_bg = 0x7f070620;
  
  public static final int qmui_s_checkbox = 0x7f070621;
  
  public static final int qmui_s_dialog_check_mark = 0x7f070622;
  
  public static final int qmui_s_icon_switch = 0x7f070623;
  
  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f070624;
  
  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f070625;
  
  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f070626;
  
  public static final int qmui_s_list_item_bg_with_border_double = 0x7f070627;
  
  public static final int qmui_s_list_item_bg_with_border_none = 0x7f070628;
  
  public static final int qmui_s_list_item_bg_with_border_top = 0x7f070629;
  
  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f07062a;
  
  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f07062b;
  
  public static final int qmui_s_switch_thumb = 0x7f07062c;
  
  public static final int qmui_s_switch_track = 0x7f07062d;
  
  public static final int qmui_sign_count_view_bg = 0x7f07062e;
  
  public static final int qmui_switch_thumb = 0x7f07062f;
  
  public static final int qmui_switch_thumb_checked = 0x7f070630;
  
  public static final int qmui_switch_track = 0x7f070631;
  
  public static final int qmui_switch_track_checked = 0x7f070632;
  
  public static final int qmui_tip_dialog_bg = 0x7f070633;
  
  public static final int qmui_tips_point = 0x7f070634;
  
  public static final int radiobutton_background_checked = 0x7f070635;
  
  public static final int rank_bg = 0x7f070636;
  
  public static final int recording_text_hint_bg = 0x7f070637;
  
  public static final int red_bg = 0x7f070638;
  
  public static final int red_packet_bg = 0x7f070639;
  
  public static final int redpacket_bg = 0x7f07063a;
  
  public static final int scan_light = 0x7f07063b;
  
  public static final int search_input = 0x7f07063c;
  
  public static final int search_input_half = 0x7f07063d;
  
  public static final int seckill_home_bg = 0x7f07063e;
  
  public static final int seekbar_color = 0x7f07063f;
  
  public static final int seekbar_no_thumb = 0x7f070640;
  
  public static final int seekbar_progress_drawable = 0x7f070641;
  
  public static final int seekbar_thumb = 0x7f070642;
  
  public static final int sek_checked_bg = 0x7f070643;
  
  public static final int sek_tag_bg = 0x7f070644;
  
  /**
   * sel is a prefix of sel_check, sel_nor and sel_qq, so it sorts first at 0x7f070645. The others
   * follow in order of their next letter, c < n < q.
   */
  public static final int sel = 0x7f070645;
  
  public static final int sel_check = 0x7f070646;
  
  public static final int sel_nor = 0x7f070647;
  
  public static final int sel_qq = 0x7f070648;
  
  public static final int selector_login_pos = 0x7f070649;
  
  public static final int selector_passwrod = 0x7f07064a;
  
  public static final int selector_pickerview_btn = 0x7f07064b;
  
  public static final int selector_tab_homepage = 0x7f07064c;
  
  public static final int selector_tab_information = 0x7f07064d;
  
  public static final int selector_tab_lottery = 0x7f07064e;
  
  public static final int selector_tab_me = 0x7f07064f;
  
  public static final int selector_tab_shop = 0x7f070650;
  
  public static final int sgape_home_title_to = 0x7f070651;
  
  public static final int shadow_left = 0x7f070652;
  
  public static final int shadow_right = 0x7f070653;
  
  /**
   * Start of the shape_ run. Within it, names that differ only after an underscore follow ASCII
   * order, where digits (0x30 to 0x39) come before '_' (0x5F), and '_' comes before lowercase
   * letters.
   */
  public static final int shape_84_bai = 0x7f070654;
  
  public static final int shape_ad = 0x7f070655;
  
  public static final int shape_app_text_5 = 0x7f070656;
  
  public static final int shape_appbg_5 = 0x7f070657;
  
  public static final int shape_appred_5 = 0x7f070658;
  
  public static final int shape_apptheme_purple = 0x7f070659;
  
  public static final int shape_bai_10 = 0x7f07065a;
  
  public static final int shape_bai_10_top = 0x7f07065b;
  
  public static final int shape_bai_20 = 0x7f07065c;
  
  public static final int shape_bai_5 = 0x7f07065d;
  
  public static final int shape_bai_50 = 0x7f07065e;
  
  public static final int shape_bai_kuang = 0x7f07065f;
  
  public static final int shape_bai_sousuo_50 = 0x7f070660;
  
  public static final int shape_bai_top = 0x7f070661;
  
  public static final int shape_bai_top_10 = 0x7f070662;
  
  public static final int shape_bai_top_20 = 0x7f070663;
  
  public static final int shape_baoyou = 0x7f070664;
  
  public static final int shape_bg_ec_10 = 0x7f070665;
  
  public static final int shape_bg_ffd1c0_radius_5 = 0x7f070666;
  
  public static final int shape_bg_lin = 0x7f070667;
  
  public static final int shape_black_10_top = 0x7f070668;
  
  public static final int shape_black_30 = 0x7f070669;
  
  public static final int shape_blue119d_30 = 0x7f07066a;
  
  public static final int shape_blue119d_5 = 0x7f07066b;
  
  public static final int shape_bt_right = 0x7f07066c;
  
  public static final int shape_btn_addcar = 0x7f07066d;
  
  public static final int shape_btn_bg_red = 0x7f07066e;
  
  public static final int shape_btn_buy_now = 0x7f07066f;
  
  public static final int shape_btn_nol = 0x7f070670;
  
  public static final int shape_btn_sel = 0x7f070671;
  
  public static final int shape_bule_3 = 0x7f070672;
  
  public static final int shape_bule_5 = 0x7f070673;
  
  public static final int shape_c4_r_5 = 0x7f070674;
  
  public static final int shape_ccc_50 = 0x7f070675;
  
  public static final int shape_chat_icon_10 = 0x7f070676;
  
  public static final int shape_chat_list_dian = 0x7f070677;
  
  public static final int shape_chat_queren_tv_1 = 0x7f070678;
  
  public static final int shape_chat_toast = 0x7f070679;
  
  public static final int shape_checked_bg = 0x7f07067a;
  
  public static final int shape_coupon_recy_item_bg_2 = 0x7f07067b;
  
  public static final int shape_coupon_recy_item_delete = 0x7f07067c;
  
  public static final int shape_coupon_red = 0x7f07067d;
  
  public static final int shape_delete = 0x7f07067e;
  
  public static final int shape_delete_hui = 0x7f07067f;
  
  public static final int shape_delete_shop_jiesuan = 0x7f070680;
  
  public static final int shape_delete_shopcat_bt = 0x7f070681;
  
  public static final int shape_dianpujie_pinpai = 0x7f070682;
  
  public static final int shape_dingdan_dian = 0x7f070683;
  
  public static final int shape_e5 = 0x7f070684;
  
  public static final int shape_eb5415_radius_10 = 0x7f070685;
  
  public static final int shape_ef8732_5 = 0x7f070686;
  
  public static final int shape_f3_10 = 0x7f070687;
  
  public static final int shape_f4 = 0x7f070688;
  
  public static final int shape_f4_r5 = 0x7f070689;
  
  public static final int shape_f4_radious_30 = 0x7f07068a;
  
  public static final int shape_fa_5 = 0x7f07068b;
  
  public static final int shape_fenlei = 0x7f07068c;
  
  public static final int shape_fill_radius_black = 0x7f07068d;
  
  public static final int shape_gaijia_ed_1 = 0x7f07068e;
  
  public static final int shape_gaijia_recy_lv = 0x7f07068f;
  
  public static final int shape_gaijia_recy_red = 0x7f070690;
  
  public static final int shape_gaijia_youhui = 0x7f070691;
  
  public static final int shape_gaijia_zhangjia_1 = 0x7f070692;
  
  public static final int shape_gg_bg_tv_1 = 0x7f070693;
  
  public static final int shape_gg_bg_tv_2 = 0x7f070694;
  
  public static final int shape_gradient_appbg = 0x7f070695;
  
  public static final int shape_gradient_appbg_top_10 = 0x7f070696;
  
  public static final int shape_gradient_appbg_top_radius = 0x7f070697;
  
  public static final int shape_gradient_ffd1 = 0x7f070698;
  
  public static final int shape_gradient_gray_white = 0x7f070699;
  
  public static final int shape_gradient_hot_title_bg = 0x7f07069a;
  
  public static final int shape_gray_10 = 0x7f07069b;
  
  public static final int shape_gray_2 = 0x7f07069c;
  
  public static final int shape_gray_30 = 0x7f07069d;
  
  public static final int shape_gray_5 = 0x7f07069e;
  
  public static final int shape_green_10 = 0x7f07069f;
  
  public static final int shape_group_bg = 0x7f0706a0;
  
  public static final int shape_half_b412ff = 0x7f0706a1;
  
  public static final int shape_half_b43400 = 0x7f0706a2;
  
  public static final int shape_half_bottom_b412ff = 0x7f0706a3;
  
  public static final int shape_half_purple = 0x7f0706a4;
  
  public static final int shape_half_top_bg = 0x7f0706a5;
  
  public static final int shape_half_top_black = 0x7f0706a6;
  
  public static final int shape_half_top_efcdff = 0x7f0706a7;
  
  public static final int shape_hei_10 = 0x7f0706a8;
  
  public static final int shape_home_bai_g = 0x7f0706a9;
  
  public static final int shape_home_banner_arc_bg = 0x7f0706aa;
  
  public static final int shape_home_title = 0x7f0706ab;
  
  public static final int shape_hui_5 = 0x7f0706ac;
  
  public static final int shape_hui_50 = 0x7f0706ad;
  
  public static final int shape_hui_5_bt = 0x7f0706ae;
  
  public static final int shape_hui_5_bt_delete = 0x7f0706af;
  
  public static final int shape_huiyuan = 0x7f0706b0;
  
  public static final int shape_im_edit_bg = 0x7f0706b1;
  
  public static final int shape_im_youhuiquan = 0x7f0706b2;
  
  public static final int shape_img_bg = 0x7f0706b3;
  
  public static final int shape_jindian = 0x7f0706b4;
  
  public static final int shape_jindu_yuan_huang = 0x7f0706b5;
  
  public static final int shape_left_circle_ffece5 = 0x7f0706b6;
  
  public static final int shape_left_radius_white_50 = 0x7f0706b7;
  
  public static final int shape_lin_bg_xian = 0x7f0706b8;
  
  public static final int shape_line = 0x7f0706b9;
  
  public static final int shape_line_gray = 0x7f0706ba;
  
  public static final int shape_list_item = 0x7f0706bb;
  
  public static final int shape_live_btn_bg_30 = 0x7f0706bc;
  
  public static final int shape_live_btn_bg_5 = 0x7f0706bd;
  
  public static final int shape_live_comein_bg = 0x7f0706be;
  
  public static final int shape_login_tv = 0x7f0706bf;
  
  public static final int shape_login_tv_red = 0x7f0706c0;
  
  public static final int shape_menu = 0x7f0706c1;
  
  public static final int shape_miaosha = 0x7f0706c2;
  
  public static final int shape_miaosha_bottom = 0x7f0706c3;
  
  public static final int shape_miaosha_bottom_tow = 0x7f0706c4;
  
  public static final int shape_miaosha_img = 0x7f0706c5;
  
  public static final int shape_miaosha_top = 0x7f0706c6;
  
  public static final int shape_money_red = 0x7f0706c7;
  
  public static final int shape_mouse = 0x7f0706c8;
  
  public static final int shape_nirmal_bg = 0x7f0706c9;
  
  public static final int shape_num = 0x7f0706ca;
  
  public static final int shape_oder_buttom = 0x7f0706cb;
  
  public static final int shape_oreder_user_pop = 0x7f0706cc;
  
  public static final int shape_product_gg_bt = 0x7f0706cd;
  
  public static final int shape_product_list_yunfei = 0x7f0706ce;
  
  public static final int shape_product_score = 0x7f0706cf;
  
  public static final int shape_product_youhuiquan = 0x7f0706d0;
  
  public static final int shape_qiandao = 0x7f0706d1;
  
  public static final int shape_qiehuan_1 = 0x7f0706d2;
  
  public static final int shape_qq_wx_bt = 0x7f0706d3;
  
  public static final int shape_quqianggou_hui = 0x7f0706d4;
  
  public static final int shape_quxiao = 0x7f0706d5;
  
  public static final int shape_quxiao_bt = 0x7f0706d6;
  
  public static final int shape_radius_4_black = 0x7f0706d7;
  
  public static final int shape_radius_4_black_a10 = 0x7f0706d8;
  
  public static final int shape_radius_5_8c = 0x7f0706d9;
  
  public static final int shape_radius_5_f8baba = 0x7f0706da;
  
  public static final int shape_radius_5_fa3a2d = 0x7f0706db;
  
  public static final int shape_radius_5_ff1f1f = 0x7f0706dc;
  
  public static final int shape_radius_5_ff7651 = 0x7f0706dd;
  
  public static final int shape_radius_ffe0e7 = 0x7f0706de;
  
  public static final int shape_radius_ffeac7 = 0x7f0706df;
  
  public static final int shape_raidus_10_f9dbbf = 0x7f0706e0;
  
  public static final int shape_recy_user_coupon_item = 0x7f0706e1;
  
  public static final int shape_red_10 = 0x7f0706e2;
  
  public static final int shape_red_2 = 0x7f0706e3;
  
  public static final int shape_red_3 = 0x7f0706e4;
  
  /**
   * Worked ASCII example. shape_red_5 (0x7f0706e5) is a prefix of shape_red_50 (0x7f0706e6), so it
   * comes first. shape_red_5_bai (0x7f0706e7) follows because '0' < '_'. shape_red__bai_50
   * (0x7f0706e8) follows next because '5' < '_' at the tenth character. shape_red_kuang comes
   * after that because '_' < 'k'.
   */
  public static final int shape_red_5 = 0x7f0706e5;
  
  public static final int shape_red_50 = 0x7f0706e6;
  
  public static final int shape_red_5_bai = 0x7f0706e7;
  
  public static final int shape_red__bai_50 = 0x7f0706e8;
  
  public static final int shape_red_kuang = 0x7f0706e9;
  
  public static final int shape_red_kuang_50 = 0x7f0706ea;
  
  public static final int shape_red_lin_1 = 0x7f0706eb;
  
  public static final int shape_red_phone = 0x7f0706ec;
  
  public static final int shape_red_shop_bt = 0x7f0706ed;
  
  public static final int shape_red_to_alpha = 0x7f0706ee;
  
  /**
   * shape_redf7_30 comes after all the shape_red_ names because 'f' > '_' at the tenth character,
   * giving 0x7f0706ef.
   */
  public static final int shape_redf7_30 = 0x7f0706ef;
  
  public static final int shape_right_circle_red = 0x7f0706f0;
  
  public static final int shape_saixuan_fg = 0x7f0706f1;
  
  public static final int shape_saixuan_ser_bg = 0x7f0706f2;
  
  public static final int shape_sale_bt_1 = 0x7f0706f3;
  
  public static final int shape_sale_bt_2 = 0x7f0706f4;
  
  public static final int shape_sale_yuan = 0x7f0706f5;
  
  public static final int shape_sanjiao = 0x7f0706f6;
  
  public static final int shape_sanjiao_bai = 0x7f0706f7;
  
  public static final int shape_sanjiao_share = 0x7f0706f8;
  
  public static final int shape_search_tag = 0x7f0706f9;
  
  public static final int shape_seckill_appbg_5_hui = 0x7f0706fa;
  
  public static final int shape_seckill_biqiang = 0x7f0706fb;
  
  public static final int shape_send_baby = 0x7f0706fc;
  
  public static final int shape_shop_beijing_bottom = 0x7f0706fd;
  
  public static final int shape_shop_detail_pupo = 0x7f0706fe;
  
  public static final int shape_shop_detail_pupo_shuzi = 0x7f0706ff;
  
  public static final int shape_shop_home_et = 0x7f070700;
  
  public static final int shape_shop_home_hei_bg = 0x7f070701;
  
  public static final int shape_shop_home_item_img = 0x7f070702;
  
  public static final int shape_shop_home_shouchang = 0x7f070703;
  
  public static final int shape_shop_home_xingxing = 0x7f070704;
  
  public static final int shape_shop_img_beijing = 0x7f070705;
  
  public static final int shape_shop_pro_item_bt = 0x7f070706;
  
  public static final int shape_shop_recy_bottom = 0x7f070707;
  
  public static final int shape_shop_recy_top = 0x7f070708;
  
  public static final int shape_shop_top_bg = 0x7f070709;
  
  public static final int shape_shop_top_bg_2 = 0x7f07070a;
  
  public static final int shape_shop_top_bg_30 = 0x7f07070b;
  
  public static final int shape_shop_top_bg_5 = 0x7f07070c;
  
  public static final int shape_shop_top_bg_blue = 0x7f07070d;
  
  public static final int shape_shop_top_bg_ver = 0x7f07070e;
  
  public static final int shape_sku_fg = 0x7f07070f;
  
  public static final int shape_sku_hui = 0x7f070710;
  
  public static final int shape_sku_lin_bg = 0x7f070711;
  
  public static final int shape_sku_no = 0x7f070712;
  
  public static final int shape_sort_red_bianji = 0x7f070713;
  
  public static final int shape_sousuo = 0x7f070714;
  
  public static final int shape_stoke_blue_5 = 0x7f070715;
  
  public static final int shape_stoke_red_3 = 0x7f070716;
  
  public static final int shape_stoke_red_5 = 0x7f070717;
  
  public static final int shape_stoke_white = 0x7f070718;
  
  public static final int shape_stoke_white_5 = 0x7f070719;
  
  public static final int shape_store_for_white = 0x7f07071a;
  
  public static final int shape_stork_999 = 0x7f07071b;
  
  public static final int shape_stork_gray = 0x7f07071c;
  
  public static final int shape_stork_radius_5_e7 = 0x7f07071d;
  
  public static final int shape_stork_round_e5 = 0x7f07071e;
  
  public static final int shape_stork_round_gray = 0x7f07071f;
  
  public static final int shape_stroke_appred_r5 = 0x7f070720;
  
  public static final int shape_stroke_bg = 0x7f070721;
  
  public static final int shape_stroke_bg_r2 = 0x7f070722;
  
  public static final int shape_stroke_blue = 0x7f070723;
  
  public static final int shape_stroke_blue_5 = 0x7f070724;
  
  public static final int shape_stroke_e5_30 = 0x7f070725;
  
  public static final int shape_stroke_gray_bg_white_5 = 0x7f070726;
  
  public static final int shape_stroke_radius_10 = 0x7f070727;
  
  public static final int shape_stroke_red = 0x7f070728;
  
  public static final int shape_stroke_white_30 = 0x7f070729;
  
  public static final int shape_stroke_wihte_alpha_10 = 0x7f07072a;
  
  public static final int shape_stroke_yellow_fdb12e_30 = 0x7f07072b;
  
  public static final int shape_tab_nol = 0x7f07072c;
  
  public static final int shape_tab_sel = 0x7f07072d;
  
  public static final int shape_tabs_indicate_white = 0x7f07072e;
  
  public static final int shape_tag_fe276e_r30 = 0x7f07072f;
  
  public static final int shape_template_pop_item_false = 0x7f070730;
  
  public static final int shape_template_pop_item_no = 0x7f070731;
  
  public static final int shape_theme_blue_radius_4 = 0x7f070732;
  
  public static final int shape_theme_left_raidus = 0x7f070733;
  
  public static final int shape_theme_red = 0x7f070734;
  
  public static final int shape_theme_red_3 = 0x7f070735;
  
  public static final int shape_theme_white = 0x7f070736;
  
  public static final int shape_time = 0x7f070737;
  
  public static final int shape_time_chat = 0x7f070738;
  
  public static final int shape_top_bg_radius_10_blue = 0x7f070739;
  
  public static final int shape_top_bg_radius_10_red = 0x7f07073a;
  
  public static final int shape_top_radius_36 = 0x7f07073b;
  
  public static final int shape_transparent_2_black = 0x7f07073c;
  
  public static final int shape_transparent_2_black_10 = 0x7f07073d;
  
  public static final int shape_transparent_black = 0x7f07073e;
  
  public static final int shape_tuijian_lin = 0x7f07073f;
  
  public static final int shape_tv_next = 0x7f070740;
  
  public static final int shape_updata = 0x7f070741;
  
  public static final int shape_user_coupon_recy_item_item = 0x7f070742;
  
  public static final int shape_white_5 = 0x7f070743;
  
  public static final int shape_white_to_f4 = 0x7f070744;
  
  public static final int shape_xinwen = 0x7f070745;
  
  public static final int shape_yanzhengma_1 = 0x7f070746;
  
  public static final int shape_yanzhengma_2 = 0x7f070747;
  
  public static final int shape_yellow_10 = 0x7f070748;
  
  public static final int shape_yellow_fdb12e_30 = 0x7f070749;
  
  public static final int shape_yellowfd_30 = 0x7f07074a;
  
  public static final int shape_youhuijuan_red_50 = 0x7f07074b;
  
  public static final int shape_yuan_10 = 0x7f07074c;
  
  public static final int shape_yuan_15 = 0x7f07074d;
  
  public static final int shape_yuan_bai_50 = 0x7f07074e;
  
  public static final int shape_yuan_dian = 0x7f07074f;
  
  public static final int shop_dianpu = 0x7f070750;
  
  public static final int sign_btn_bg = 0x7f070751;
  
  public static final int signin_bg = 0x7f070752;
  
  public static final int signin_paint = 0x7f070753;
  
  public static final int sku_item_selector = 0x7f070754;
  
  public static final int sort_shop_lin_bai_10 = 0x7f070755;
  
  public static final int state_one = 0x7f070756;
  
  public static final int state_tow = 0x7f070757;
  
  public static final int sym_keyboard_delete_holo_dark = 0x7f070758;
  
  public static final int tab_home_normal = 0x7f070759;
  
  public static final int tab_home_selected = 0x7f07075a;
  
  public static final int tab_me_normal = 0x7f07075b;
  
  public static final int tab_me_selected = 0x7f07075c;
  
  public static final int tab_shop_selected = 0x7f07075d;
  
  public static final int tab_shop_selected_normal = 0x7f07075e;
  
  public static final int tag_bg = 0x7f07075f;
  
  public static final int tag_checked_bg = 0x7f070760;
  
  public static final int tag_item_bg = 0x7f070761;
  
  public static final int tag_normal_bg = 0x7f070762;
  
  public static final int tag_select_bg = 0x7f070763;
  
  public static final int tag_text_color = 0x7f070764;
  
  public static final int tag_video = 0x7f070765;
  
  public static final int test_check = 0x7f070766;
  
  public static final int text_color = 0x7f070767;
  
  public static final int text_color_item = 0x7f070768;
  
  public static final int text_miaosha = 0x7f070769;
  
  public static final int thumb = 0x7f07076a;
  
  public static final int thumb_blue = 0x7f07076b;
  
  public static final int title_cheap = 0x7f07076c;
  
  public static final int to_play_1 = 0x7f07076d;
  
  public static final int to_play_2 = 0x7f07076e;
  
  public static final int to_play_3 = 0x7f07076f;
  
  public static final int toast_cancelsend = 0x7f070770;
  
  public static final int toast_microphone = 0x7f070771;
  
  public static final int toast_timeshort = 0x7f070772;
  
  /**
   * toast_vol_1 to toast_vol_7 use single digits, so their ids 0x7f070773 to 0x7f070779 rise in
   * step with the suffix. Adding one to the id of vol_N gives vol_N+1 here, which is not true for
   * the ic_live_pic_ block.
   */
  public static final int toast_vol_1 = 0x7f070773;
  
  public static final int toast_vol_2 = 0x7f070774;
  
  public static final int toast_vol_3 = 0x7f070775;
  
  public static final int toast_vol_4 = 0x7f070776;
  
  public static final int toast_vol_5 = 0x7f070777;
  
  public static final int toast_vol_6 = 0x7f070778;
  
  public static final int toast_vol_7 = 0x7f070779;
  
  public static final int tooltip_frame_dark = 0x7f07077a;
  
  public static final int tooltip_frame_light = 0x7f07077b;
  
  public static final int top_1 = 0x7f07077c;
  
  public static final int top_2 = 0x7f07077d;
  
  public static final int top_3 = 0x7f07077e;
  
  public static final int track = 0x7f07077f;
  
  public static final int track_blue = 0x7f070780;
  
  public static final int ucrop_ic_angle = 0x7f070781;
  
  public static final int ucrop_ic_crop = 0x7f070782;
  
  public static final int ucrop_ic_cross = 0x7f070783;
  
  public static final int ucrop_ic_delete_photo = 0x7f070784;
  
  public static final int ucrop_ic_done = 0x7f070785;
  
  public static final int ucrop_ic_next = 0x7f070786;
  
  public static final int ucrop_ic_reset = 0x7f070787;
  
  public static final int ucrop_ic_rotate = 0x7f070788;
  
  public static final int ucrop_ic_scale = 0x7f070789;
  
  public static final int ucrop_oval_true = 0x7f07078a;
  
  public static final int ucrop_shadow_upside = 0x7f07078b;
  
  public static final int ucrop_vector_ic_crop = 0x7f07078c;
  
  public static final int ucrop_vector_loader = 0x7f07078d;
  
  public static final int ucrop_vector_loader_animated = 0x7f07078e;
  
  public static final int umeng_union_close = 0x7f07078f;
  
  public static final int umeng_union_close2 = 0x7f070790;
  
  public static final int umeng_union_download_bg_shape = 0x7f070791;
  
  public static final int umeng_union_download_btn_bg_shape = 0x7f070792;
  
  public static final int umeng_union_download_done = 0x7f070793;
  
  public static final int umeng_union_download_down_arrow = 0x7f070794;
  
  public static final int umeng_union_download_icon = 0x7f070795;
  
  public static final int umeng_union_download_pause = 0x7f070796;
  
  public static final int umeng_union_download_refresh = 0x7f070797;
  
  public static final int umeng_union_download_resume = 0x7f070798;
  
  public static final int umeng_union_error = 0x7f070799;
  
  public static final int umeng_union_floating_admark = 0x7f07079a;
  
  public static final int umeng_union_floating_close = 0x7f07079b;
  
  public static final int umeng_union_lp_back = 0x7f07079c;
  
  public static final int umeng_union_lp_close = 0x7f07079d;
  
  public static final int umeng_union_mark = 0x7f07079e;
  
  public static final int umeng_union_mark2 = 0x7f07079f;
  
  public static final int umeng_union_mark3 = 0x7f0707a0;
  
  public static final int umeng_union_mark4 = 0x7f0707a1;
  
  public static final int umeng_union_notification_pgbar = 0x7f0707a2;
  
  public static final int umeng_union_pgbar = 0x7f0707a3;
  
  public static final int umeng_union_sound_off = 0x7f0707a4;
  
  public static final int umeng_union_sound_on = 0x7f0707a5;
  
  public static final int umeng_union_splash_action = 0x7f0707a6;
  
  public static final int umeng_union_splash_shake = 0x7f0707a7;
  
  public static final int umeng_union_splash_skip_shape = 0x7f0707a8;
  
  public static final int unlock = 0x7f0707a9;
  
  public static final int update_top_view = 0x7f0707aa;
  
  public static final int upsdk_cancel_bg = 0x7f0707ab;
  
  public static final int upsdk_cancel_normal = 0x7f0707ac;
  
  public static final int upsdk_cancel_pressed_bg = 0x7f0707ad;
  
  public static final int upsdk_third_download_bg = 0x7f0707ae;
  
  public static final int video_back = 0x7f0707af;
  
  public static final int video_backward_icon = 0x7f0707b0;
  
  public static final int video_brightness_6_white_36dp = 0x7f0707b1;
  
  public static final int video_click_error_selector = 0x7f0707b2;
  
  public static final int video_click_pause_selector = 0x7f0707b3;
  
  public static final int video_click_play_selector = 0x7f0707b4;
  
  public static final int video_dialog_progress = 0x7f0707b5;
  
  public static final int video_dialog_progress_bg = 0x7f0707b6;
  
  public static final int video_enlarge = 0x7f0707b7;
  
  public static final int video_error_normal = 0x7f0707b8;
  
  public static final int video_error_pressed = 0x7f0707b9;
  
  public static final int video_forward_icon = 0x7f0707ba;
  
  public static final int video_icon = 0x7f0707bb;
  
  public static final int video_jump_btn_bg = 0x7f0707bc;
  
  public static final int video_loading = 0x7f0707bd;
  
  public static final int video_loading_bg = 0x7f0707be;
  
  public static final int video_pause_normal = 0x7f0707bf;
  
  public static final int video_pause_pressed = 0x7f0707c0;
  
  public static final int video_play_normal = 0x7f0707c1;
  
  public static final int video_play_pressed = 0x7f0707c2;
  
  public static final int video_progress = 0x7f0707c3;
  
  public static final int video_seek_progress = 0x7f0707c4;
  
  public static final int video_seek_thumb = 0x7f0707c5;
  
  public static final int video_seek_thumb_normal = 0x7f0707c6;
  
  public static final int video_seek_thumb_pressed = 0x7f0707c7;
  
  public static final int video_shrink = 0x7f0707c8;
  
  public static final int video_small_close = 0x7f0707c9;
  
  public static final int video_title_bg = 0x7f0707ca;
  
  public static final int video_volume_icon = 0x7f0707cb;
  
  public static final int video_volume_progress_bg = 0x7f0707cc;
  
  /**
   * Highest id in the class, 0x7f0707cd, or 2,131,167,181 in decimal. Every value in this class
   * lies between 0x7f070006 and this one inclusive, all positive ints.
   */
  public static final int white_radius = 0x7f0707cd;
  
  /**
   * The private, empty constructor keeps any instance from being created, since the class is only
   * a holder for static constants.
   */
  private R$drawable() {}
}

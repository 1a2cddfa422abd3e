/*
 * Declares a final holder of 2493 public static final int fields, each set from a literal in the
 * range 0x7f080000 through 0x7f0809bc, so that other code can refer to a fixed numeric ID by name.
 * The class has no methods and no mutable state, so there is no required order of calls. Because
 * every field is static, final and set from a literal, Java treats it as a compile-time constant.
 * That lets the constants serve as switch case labels, and referencing code takes the value fixed
 * at its own compile time rather than reading it from here at run time. Values rise by one as the
 * names run in character-code order, so uppercase-leading names come first, and a digit, capital
 * or underscore after a shared prefix decides where related names land.
 */
package com.lorvenor.chapifa;

/** Resource IDs */
public final class R$id {
  /**
   * Lowest value in the run. The distance from here to the last field's 0x7f0809bc is 0x9bc, plus
   * one gives 2493 values, which matches the 2493 fields. A name inserted in order therefore needs
   * a value that this contiguous run does not already use.
   */
  public static final int ALT=0x7f080000;

  public static final int BLOCK=0x7f080001;

  /**
   * Separate from the lowercase both (0x7f08007b): Java names are case-sensitive, so BOTH
   * (0x7f080002) is its own constant. Writing one name where the other was meant compiles cleanly
   * but yields a different ID.
   */
  public static final int BOTH=0x7f080002;

  /**
   * Distinct from bottom (0x7f08007c). The two differ only in letter case, so they are two
   * unrelated constants with unrelated values.
   */
  public static final int BOTTOM=0x7f080003;

  /**
   * Placed after BOTTOM and before CTRL because ordering compares character codes one position at
   * a time. The second characters 'O' (0x4F) and 'a' (0x61) put BOTTOM first, while the first
   * characters 'B' and 'C' put this name ahead of CTRL (0x7f080008).
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f080004;

  public static final int BaseQuickAdapter_dragging_support=0x7f080005;

  public static final int BaseQuickAdapter_swiping_support=0x7f080006;

  public static final int BaseQuickAdapter_viewholder_support=0x7f080007;

  public static final int CTRL=0x7f080008;

  /**
   * Follows CTRL (0x7f080008) because at the second position 'T' (0x54) ranks below 'r' (0x72),
   * even though both names start with 'C'.
   */
  public static final int CropOverlayView=0x7f080009;

  public static final int CropProgressBar=0x7f08000a;

  public static final int DOWN=0x7f08000b;

  public static final int Emoji_GridView=0x7f08000c;

  public static final int FUNCTION=0x7f08000d;

  public static final int FixedBehind=0x7f08000e;

  public static final int FixedFront=0x7f08000f;

  public static final int ImageView_image=0x7f080010;

  public static final int Information=0x7f080011;

  /**
   * Distinct from left (0x7f0802dd). The pair differs only in case and holds different values.
   */
  public static final int LEFT=0x7f080012;

  public static final int META=0x7f080013;

  public static final int MatchLayout=0x7f080014;

  /**
   * Distinct from none (0x7f0804a4). The two names differ only in case, and a mix-up gives the
   * wrong ID without any compile error.
   */
  public static final int NONE=0x7f080015;

  /**
   * Distinct from normal (0x7f0804a5), which takes the next value after none just as NORMAL
   * follows NONE here.
   */
  public static final int NORMAL=0x7f080016;

  /**
   * Distinct from right (0x7f08056f).
   */
  public static final int RIGHT=0x7f080017;

  /**
   * Distinct from select (0x7f0805de).
   */
  public static final int SELECT=0x7f080018;

  public static final int SHIFT=0x7f080019;

  public static final int SYM=0x7f08001a;

  public static final int Scale=0x7f08001b;

  /**
   * Distinct from top (0x7f08065c).
   */
  public static final int TOP=0x7f08001c;

  public static final int TRIANGLE=0x7f08001d;

  public static final int Translate=0x7f08001e;

  /**
   * One of four near-identical names with four different values: TvTitle (0x7f08001f), tvTitle
   * (0x7f080720), tv_title (0x7f0808da) and tvtitle (0x7f080932).
   */
  public static final int TvTitle=0x7f08001f;

  /**
   * Last uppercase-leading name, at 0x7f080020. The next value, 0x7f080021, goes to action because
   * every uppercase letter code is lower than every lowercase one. Its lowercase counterpart up is
   * 0x7f080976.
   */
  public static final int UP=0x7f080020;

  public static final int action=0x7f080021;

  /**
   * Placed between action (0x7f080021) and action_bar (0x7f080023). After a shared prefix the
   * shorter name ranks first, and the digit '0' (0x30) ranks below '_' (0x5F).
   */
  public static final int action0=0x7f080022;

  public static final int action_bar=0x7f080023;

  public static final int action_bar_activity_content=0x7f080024;

  public static final int action_bar_container=0x7f080025;

  public static final int action_bar_root=0x7f080026;

  public static final int action_bar_spinner=0x7f080027;

  public static final int action_bar_subtitle=0x7f080028;

  public static final int action_bar_title=0x7f080029;

  public static final int action_container=0x7f08002a;

  public static final int action_context_bar=0x7f08002b;

  public static final int action_divider=0x7f08002c;

  public static final int action_image=0x7f08002d;

  public static final int action_menu_divider=0x7f08002e;

  public static final int action_menu_presenter=0x7f08002f;

  public static final int action_mode_bar=0x7f080030;

  public static final int action_mode_bar_stub=0x7f080031;

  public static final int action_mode_close_button=0x7f080032;

  public static final int action_text=0x7f080033;

  public static final int actions=0x7f080034;

  public static final int activityPrice=0x7f080035;

  public static final int activity_chooser_view_content=0x7f080036;

  public static final int activity_price=0x7f080037;

  public static final int ad_banner=0x7f080038;

  public static final int ad_full_id=0x7f080039;

  public static final int ad_small_id=0x7f08003a;

  public static final int ad_time=0x7f08003b;

  public static final int add=0x7f08003c;

  public static final int addres_back=0x7f08003d;

  public static final int address=0x7f08003e;

  public static final int albumIv=0x7f08003f;

  public static final int albumLayout=0x7f080040;

  public static final int alertTitle=0x7f080041;

  public static final int align=0x7f080042;

  public static final int all=0x7f080043;

  public static final int allCheckBox=0x7f080044;

  public static final int allTvName=0x7f080045;

  public static final int all_amount=0x7f080046;

  public static final int allsize_textview=0x7f080047;

  public static final int always=0x7f080048;

  public static final int amount=0x7f080049;

  public static final int anchor_bottom=0x7f08004a;

  public static final int anchor_btn_cancel=0x7f08004b;

  public static final int anchor_rl_controllLayer=0x7f08004c;

  public static final int anchor_top=0x7f08004d;

  public static final int anim_container=0x7f08004e;

  public static final int appBarLayout=0x7f08004f;

  public static final int app_video_brightness=0x7f080050;

  public static final int app_video_brightness_box=0x7f080051;

  public static final int app_video_brightness_icon=0x7f080052;

  public static final int appbar=0x7f080053;

  public static final int appsize_textview=0x7f080054;

  public static final int apvAddress=0x7f080055;

  public static final int arc_top=0x7f080056;

  public static final int arrow_down=0x7f080057;

  public static final int arrow_up=0x7f080058;

  public static final int asterisk=0x7f080059;

  public static final int async=0x7f08005a;

  public static final int authsdk_back_btn=0x7f08005b;

  public static final int authsdk_checkbox_view=0x7f08005c;

  public static final int authsdk_iv_loading=0x7f08005d;

  public static final int authsdk_login_view=0x7f08005e;

  public static final int authsdk_logorl_view=0x7f08005f;

  public static final int authsdk_nologobg_view=0x7f080060;

  public static final int authsdk_number_view=0x7f080061;

  public static final int authsdk_progressBar=0x7f080062;

  public static final int authsdk_protocol_view=0x7f080063;

  public static final int authsdk_switch_view=0x7f080064;

  public static final int authsdk_title_rl=0x7f080065;

  public static final int authsdk_title_tv=0x7f080066;

  public static final int authsdk_title_view=0x7f080067;

  public static final int authsdk_webview=0x7f080068;

  public static final int auto=0x7f080069;

  public static final int autoTextView=0x7f08006a;

  public static final int back=0x7f08006b;

  public static final int backIv=0x7f08006c;

  public static final int back_tiny=0x7f08006d;

  public static final int banner=0x7f08006e;

  public static final int bannerContainer=0x7f08006f;

  public static final int bannerDefaultImage=0x7f080070;

  public static final int bannerTitle=0x7f080071;

  public static final int bannerViewPager=0x7f080072;

  public static final int banner_bottom=0x7f080073;

  public static final int banner_image=0x7f080074;

  public static final int banner_yx=0x7f080075;

  public static final int barrier=0x7f080076;

  public static final int baseline=0x7f080077;

  public static final int beginning=0x7f080078;

  public static final int bg_view=0x7f080079;

  public static final int blocking=0x7f08007a;

  /**
   * Lowercase twin of BOTH; the value here, 0x7f08007b, is unrelated to BOTH's 0x7f080002.
   */
  public static final int both=0x7f08007b;

  public static final int bottom=0x7f08007c;

  public static final int bottomLayout=0x7f08007d;

  public static final int bottom_dialog_list_item_img=0x7f08007e;

  public static final int bottom_dialog_list_item_mark=0x7f08007f;

  public static final int bottom_dialog_list_item_mark_view_stub=0x7f080080;

  public static final int bottom_dialog_list_item_point=0x7f080081;

  public static final int bottom_dialog_list_item_title=0x7f080082;

  public static final int bottom_progressbar=0x7f080083;

  public static final int bottom_sheet_button_container=0x7f080084;

  public static final int bottom_sheet_close_button=0x7f080085;

  public static final int bottom_sheet_first_linear_layout=0x7f080086;

  public static final int bottom_sheet_second_linear_layout=0x7f080087;

  public static final int bottombar=0x7f080088;

  public static final int box=0x7f080089;

  public static final int btn=0x7f08008a;

  /**
   * Runs btn (0x7f08008a), btnCancel (0x7f08008b), btnSubmit (0x7f08008c), then btn_apply
   * (0x7f08008d). The capitals 'C' (0x43) and 'S' (0x53) rank below '_' (0x5F), so the camel-case
   * names come before every btn_ name.
   */
  public static final int btnCancel=0x7f08008b;

  public static final int btnSubmit=0x7f08008c;

  public static final int btn_apply=0x7f08008d;

  public static final int btn_audio_record=0x7f08008e;

  public static final int btn_back=0x7f08008f;

  public static final int btn_bind=0x7f080090;

  public static final int btn_break_up=0x7f080091;

  public static final int btn_buy=0x7f080092;

  public static final int btn_cancel=0x7f080093;

  public static final int btn_close_room=0x7f080094;

  public static final int btn_comment=0x7f080095;

  public static final int btn_commit=0x7f080096;

  public static final int btn_delete=0x7f080097;

  public static final int btn_edit=0x7f080098;

  public static final int btn_get=0x7f080099;

  public static final int btn_go=0x7f08009a;

  public static final int btn_goshopping=0x7f08009b;

  public static final int btn_guide=0x7f08009c;

  public static final int btn_home=0x7f08009d;

  public static final int btn_hot_more=0x7f08009e;

  public static final int btn_in_shop=0x7f08009f;

  public static final int btn_like=0x7f0800a0;

  public static final int btn_limit=0x7f0800a1;

  public static final int btn_live=0x7f0800a2;

  public static final int btn_look_comment=0x7f0800a3;

  public static final int btn_next=0x7f0800a4;

  public static final int btn_num=0x7f0800a5;

  public static final int btn_preview=0x7f0800a6;

  public static final int btn_price=0x7f0800a7;

  public static final int btn_renew=0x7f0800a8;

  public static final int btn_report=0x7f0800a9;

  public static final int btn_response=0x7f0800aa;

  public static final int btn_review=0x7f0800ab;

  public static final int btn_save=0x7f0800ac;

  public static final int btn_search=0x7f0800ad;

  public static final int btn_send=0x7f0800ae;

  public static final int btn_share=0x7f0800af;

  public static final int btn_shop_all=0x7f0800b0;

  public static final int btn_shop_in=0x7f0800b1;

  public static final int btn_sign=0x7f0800b2;

  public static final int btn_start=0x7f0800b3;

  public static final int btn_status=0x7f0800b4;

  public static final int btn_submit=0x7f0800b5;

  public static final int btn_sure=0x7f0800b6;

  public static final int btn_tag=0x7f0800b7;

  public static final int btn_tobuy=0x7f0800b8;

  public static final int btn_unit_g=0x7f0800b9;

  public static final int btn_unit_kg=0x7f0800ba;

  public static final int btn_upload=0x7f0800bb;

  public static final int btn_used=0x7f0800bc;

  public static final int btn_user_card=0x7f0800bd;

  public static final int btn_warning=0x7f0800be;

  public static final int butt=0x7f0800bf;

  public static final int buttonPanel=0x7f0800c0;

  public static final int camera=0x7f0800c1;

  public static final int cancel=0x7f0800c2;

  public static final int cancel_action=0x7f0800c3;

  public static final int cancel_bg=0x7f0800c4;

  public static final int cancel_imageview=0x7f0800c5;

  public static final int card_view=0x7f0800c6;

  public static final int cb=0x7f0800c7;

  public static final int cbLoopViewPager=0x7f0800c8;

  public static final int cb_ali=0x7f0800c9;

  public static final int cb_all=0x7f0800ca;

  public static final int cb_item_tag=0x7f0800cb;

  public static final int cb_procotol=0x7f0800cc;

  public static final int cb_wx=0x7f0800cd;

  public static final int center=0x7f0800ce;

  /**
   * Three constants share a prefix and run center (0x7f0800ce), centerCrop (0x7f0800cf) and
   * centerInside (0x7f0800d0). After them center_crop (0x7f0800d1) and center_inside (0x7f0800d3)
   * are separate constants with separate values, not aliases of the camel-case pair.
   */
  public static final int centerCrop=0x7f0800cf;

  public static final int centerInside=0x7f0800d0;

  public static final int center_crop=0x7f0800d1;

  public static final int center_horizontal=0x7f0800d2;

  public static final int center_inside=0x7f0800d3;

  public static final int center_vertical=0x7f0800d4;

  public static final int chains=0x7f0800d5;

  public static final int check=0x7f0800d6;

  public static final int checkbox=0x7f0800d7;

  public static final int chevron=0x7f0800d8;

  public static final int chronometer=0x7f0800d9;

  public static final int circle=0x7f0800da;

  public static final int circleIndicator=0x7f0800db;

  public static final int clip_horizontal=0x7f0800dc;

  public static final int clip_vertical=0x7f0800dd;

  public static final int collapseActionView=0x7f0800de;

  public static final int collapsing_toolbar=0x7f0800df;

  public static final int columnName=0x7f0800e0;

  public static final int company_name=0x7f0800e1;

  public static final int container=0x7f0800e2;

  public static final int content=0x7f0800e3;

  public static final int contentPanel=0x7f0800e4;

  public static final int contentView=0x7f0800e5;

  public static final int contentWrap=0x7f0800e6;

  public static final int content_container=0x7f0800e7;

  public static final int content_layout=0x7f0800e8;

  public static final int content_textview=0x7f0800e9;

  public static final int coordinator=0x7f0800ea;

  public static final int countDown=0x7f0800eb;

  public static final int creditCode=0x7f0800ec;

  public static final int cropImageView=0x7f0800ed;

  public static final int crop_image_menu_crop=0x7f0800ee;

  public static final int crop_image_menu_rotate_left=0x7f0800ef;

  public static final int crop_image_menu_rotate_right=0x7f0800f0;

  public static final int ct_time=0x7f0800f1;

  public static final int current=0x7f0800f2;

  public static final int current_scene=0x7f0800f3;

  public static final int custom=0x7f0800f4;

  public static final int customPanel=0x7f0800f5;

  public static final int custom_full_id=0x7f0800f6;

  public static final int custom_small_id=0x7f0800f7;

  public static final int cv_countdownViewTest1=0x7f0800f8;

  public static final int cv_time=0x7f0800f9;

  public static final int dash=0x7f0800fa;

  public static final int dash_1=0x7f0800fb;

  public static final int day=0x7f0800fc;

  public static final int decor_content_parent=0x7f0800fd;

  public static final int default_activity_button=0x7f0800fe;

  public static final int deliveryTime=0x7f0800ff;

  public static final int des=0x7f080100;

  public static final int design_bottom_sheet=0x7f080101;

  public static final int design_menu_item_action_area=0x7f080102;

  public static final int design_menu_item_action_area_stub=0x7f080103;

  public static final int design_menu_item_text=0x7f080104;

  public static final int design_navigation_view=0x7f080105;

  public static final int detail_player=0x7f080106;

  public static final int dialog=0x7f080107;

  public static final int dialog_wrapper=0x7f080108;

  public static final int dimensions=0x7f080109;

  public static final int direct=0x7f08010a;

  public static final int disableHome=0x7f08010b;

  public static final int dismiss=0x7f08010c;

  public static final int disposable=0x7f08010d;

  public static final int divider=0x7f08010e;

  public static final int dot=0x7f08010f;

  public static final int dot_1=0x7f080110;

  public static final int dot_2=0x7f080111;

  public static final int download_info_progress=0x7f080112;

  public static final int duration_image_tip=0x7f080113;

  public static final int duration_progressbar=0x7f080114;

  public static final int ed=0x7f080115;

  public static final int edBeiZhu=0x7f080116;

  public static final int edCard=0x7f080117;

  public static final int edName=0x7f080118;

  public static final int edShopName=0x7f080119;

  public static final int edText=0x7f08011a;

  public static final int edWuLiu=0x7f08011b;

  public static final int ed_0=0x7f08011c;

  public static final int ed_1=0x7f08011d;

  public static final int ed_2=0x7f08011e;

  public static final int ed_3=0x7f08011f;

  public static final int ed_card=0x7f080120;

  public static final int ed_code=0x7f080121;

  public static final int ed_dizhi=0x7f080122;

  public static final int ed_jinge=0x7f080123;

  public static final int ed_name=0x7f080124;

  public static final int ed_opening_bank=0x7f080125;

  public static final int ed_pas=0x7f080126;

  public static final int ed_pas_phone=0x7f080127;

  public static final int ed_phone=0x7f080128;

  public static final int ed_search=0x7f080129;

  public static final int ed_shouhuoren=0x7f08012a;

  public static final int ed_sousuo=0x7f08012b;

  public static final int ed_tiaojian=0x7f08012c;

  public static final int ed_titile=0x7f08012d;

  public static final int ed_user=0x7f08012e;

  public static final int ed_user_phone=0x7f08012f;

  public static final int ed_user_proof=0x7f080130;

  public static final int ed_yunfei=0x7f080131;

  public static final int ed_zhangshu=0x7f080132;

  public static final int ed_zhuyishixian=0x7f080133;

  public static final int edit=0x7f080134;

  public static final int editEmojicon=0x7f080135;

  public static final int editText=0x7f080136;

  public static final int editText_paixu=0x7f080137;

  public static final int edit_code=0x7f080138;

  public static final int edit_company_address=0x7f080139;

  public static final int edit_company_code=0x7f08013a;

  public static final int edit_company_name=0x7f08013b;

  public static final int edit_company_num=0x7f08013c;

  public static final int edit_company_username=0x7f08013d;

  public static final int edit_contacter=0x7f08013e;

  public static final int edit_content=0x7f08013f;

  public static final int edit_count=0x7f080140;

  public static final int edit_default=0x7f080141;

  public static final int edit_default_free=0x7f080142;

  public static final int edit_equal=0x7f080143;

  public static final int edit_input=0x7f080144;

  public static final int edit_keyword=0x7f080145;

  public static final int edit_live_content=0x7f080146;

  public static final int edit_live_name=0x7f080147;

  public static final int edit_logist_num=0x7f080148;

  public static final int edit_max=0x7f080149;

  public static final int edit_min=0x7f08014a;

  public static final int edit_min_count=0x7f08014b;

  public static final int edit_msg=0x7f08014c;

  public static final int edit_next=0x7f08014d;

  public static final int edit_next_free=0x7f08014e;

  public static final int edit_num=0x7f08014f;

  public static final int edit_order=0x7f080150;

  public static final int edit_person_name=0x7f080151;

  public static final int edit_person_num=0x7f080152;

  public static final int edit_phone=0x7f080153;

  public static final int edit_pop_count=0x7f080154;

  public static final int edit_price=0x7f080155;

  public static final int edit_psw=0x7f080156;

  public static final int edit_psw_again=0x7f080157;

  public static final int edit_query=0x7f080158;

  public static final int edit_reason=0x7f080159;

  public static final int edit_search=0x7f08015a;

  public static final int edit_title=0x7f08015b;

  public static final int edit_weight=0x7f08015c;

  public static final int emojicon_icon=0x7f08015d;

  public static final int emojicons=0x7f08015e;

  public static final int emojis_backspace=0x7f08015f;

  public static final int emojis_pager=0x7f080160;

  public static final int emojis_tab=0x7f080161;

  public static final int emojis_tab_0_recents=0x7f080162;

  public static final int emojis_tab_1_people=0x7f080163;

  public static final int emojis_tab_2_nature=0x7f080164;

  public static final int emojis_tab_3_objects=0x7f080165;

  public static final int emojis_tab_4_cars=0x7f080166;

  public static final int emojis_tab_5_punctuation=0x7f080167;

  public static final int empty_view_button=0x7f080168;

  public static final int empty_view_detail=0x7f080169;

  public static final int empty_view_loading=0x7f08016a;

  public static final int empty_view_title=0x7f08016b;

  public static final int emptyview=0x7f08016c;

  public static final int enable_service_text=0x7f08016d;

  public static final int end=0x7f08016e;

  public static final int endTime=0x7f08016f;

  public static final int end_padder=0x7f080170;

  public static final int enterAlways=0x7f080171;

  public static final int enterAlwaysCollapsed=0x7f080172;

  public static final int etSearch=0x7f080173;

  public static final int evRecyclerView=0x7f080174;

  public static final int exitUntilCollapsed=0x7f080175;

  public static final int expand_activities_button=0x7f080176;

  public static final int expanded_menu=0x7f080177;

  public static final int express_name=0x7f080178;

  public static final int express_phone=0x7f080179;

  public static final int fade_in=0x7f08017a;

  public static final int fade_in_out=0x7f08017b;

  public static final int fade_out=0x7f08017c;

  public static final int feedType=0x7f08017d;

  public static final int fill=0x7f08017e;

  public static final int fill_horizontal=0x7f08017f;

  public static final int fill_vertical=0x7f080180;

  public static final int first_image=0x7f080181;

  /**
   * fitCenter (0x7f080182) and fit_center (0x7f080183) sit next to each other in value but are two
   * distinct constants. Code expecting one will not match the other.
   */
  public static final int fitCenter=0x7f080182;

  public static final int fit_center=0x7f080183;

  public static final int fit_end=0x7f080184;

  public static final int fit_start=0x7f080185;

  public static final int fit_xy=0x7f080186;

  public static final int fixed=0x7f080187;

  public static final int fl_avatar=0x7f080188;

  public static final int fl_content=0x7f080189;

  public static final int flashLightIv=0x7f08018a;

  public static final int flashLightLayout=0x7f08018b;

  public static final int flashLightTv=0x7f08018c;

  public static final int folder_list=0x7f08018d;

  public static final int forever=0x7f08018e;

  public static final int fragmenLayout=0x7f08018f;

  public static final int fragment_container=0x7f080190;

  public static final int from_lin=0x7f080191;

  public static final int from_lin_price=0x7f080192;

  public static final int from_price=0x7f080193;

  public static final int from_text=0x7f080194;

  public static final int full_id=0x7f080195;

  public static final int fullscreen=0x7f080196;

  public static final int ggRecyclerView=0x7f080197;

  public static final int ghost_view=0x7f080198;

  public static final int glideIndexTag=0x7f080199;

  public static final int gone=0x7f08019a;

  public static final int grid_item_image=0x7f08019b;

  public static final int grid_item_subscript=0x7f08019c;

  public static final int grid_item_title=0x7f08019d;

  public static final int group_layouttransition_backup=0x7f08019e;

  public static final int group_list_item_accessoryView=0x7f08019f;

  public static final int group_list_item_detailTextView=0x7f0801a0;

  public static final int group_list_item_imageView=0x7f0801a1;

  public static final int group_list_item_space=0x7f0801a2;

  public static final int group_list_item_textContainer=0x7f0801a3;

  public static final int group_list_item_textView=0x7f0801a4;

  public static final int group_list_item_tips_dot=0x7f0801a5;

  public static final int group_list_item_tips_new=0x7f0801a6;

  public static final int group_list_section_header_textView=0x7f0801a7;

  public static final int head_view=0x7f0801a8;

  public static final int header=0x7f0801a9;

  public static final int headerLayout=0x7f0801aa;

  public static final int heart_layout=0x7f0801ab;

  public static final int heji_pirce=0x7f0801ac;

  public static final int hms_message_text=0x7f0801ad;

  public static final int hms_progress_bar=0x7f0801ae;

  public static final int hms_progress_text=0x7f0801af;

  public static final int home=0x7f0801b0;

  public static final int homeAsUp=0x7f0801b1;

  public static final int horizontal=0x7f0801b2;

  public static final int hour=0x7f0801b3;

  public static final int icon=0x7f0801b4;

  public static final int icon_group=0x7f0801b5;

  public static final int id_ll_ok=0x7f0801b6;

  public static final int id_ll_root=0x7f0801b7;

  public static final int id_recyclerview=0x7f0801b8;

  public static final int id_titleBar=0x7f0801b9;

  public static final int ifRoom=0x7f0801ba;

  public static final int image=0x7f0801bb;

  public static final int image_deviceImg=0x7f0801bc;

  public static final int image_num=0x7f0801bd;

  public static final int image_view_crop=0x7f0801be;

  public static final int image_view_state_aspect_ratio=0x7f0801bf;

  public static final int image_view_state_rotate=0x7f0801c0;

  public static final int image_view_state_scale=0x7f0801c1;

  public static final int img=0x7f0801c2;

  public static final int imgCouponLingqu=0x7f0801c3;

  public static final int imgLijiLingQu=0x7f0801c4;

  public static final int imgShopLogo=0x7f0801c5;

  public static final int imgUserHead=0x7f0801c6;

  public static final int img_1=0x7f0801c7;

  /**
   * A name that extends another ranks right after it: img_1 (0x7f0801c7), img_1_no (0x7f0801c8),
   * then img_2 (0x7f0801c9).
   */
  public static final int img_1_no=0x7f0801c8;

  public static final int img_2=0x7f0801c9;

  public static final int img_2_no=0x7f0801ca;

  public static final int img_3=0x7f0801cb;

  public static final int img_4=0x7f0801cc;

  public static final int img_5=0x7f0801cd;

  public static final int img_add_emojicon=0x7f0801ce;

  public static final int img_back=0x7f0801cf;

  public static final int img_back_1=0x7f0801d0;

  public static final int img_back_cha=0x7f0801d1;

  public static final int img_baozhengjin=0x7f0801d2;

  public static final int img_bg=0x7f0801d3;

  public static final int img_bianji=0x7f0801d4;

  public static final int img_bt=0x7f0801d5;

  public static final int img_cb_1=0x7f0801d6;

  public static final int img_cb_2=0x7f0801d7;

  public static final int img_cha=0x7f0801d8;

  public static final int img_chat_jia=0x7f0801d9;

  public static final int img_clean=0x7f0801da;

  public static final int img_delete=0x7f0801db;

  public static final int img_dian=0x7f0801dc;

  public static final int img_ewm=0x7f0801dd;

  public static final int img_express=0x7f0801de;

  public static final int img_gengduo=0x7f0801df;

  public static final int img_gouwuche=0x7f0801e0;

  public static final int img_haibao=0x7f0801e1;

  public static final int img_head=0x7f0801e2;

  public static final int img_hf=0x7f0801e3;

  public static final int img_hongbao=0x7f0801e4;

  public static final int img_item_delete=0x7f0801e5;

  public static final int img_jia=0x7f0801e6;

  public static final int img_jia_1=0x7f0801e7;

  public static final int img_jia_2=0x7f0801e8;

  public static final int img_jia_3=0x7f0801e9;

  public static final int img_jia_4=0x7f0801ea;

  public static final int img_jia_5=0x7f0801eb;

  public static final int img_jian=0x7f0801ec;

  public static final int img_kuaiguoqi=0x7f0801ed;

  public static final int img_left=0x7f0801ee;

  public static final int img_linqu=0x7f0801ef;

  public static final int img_login=0x7f0801f0;

  public static final int img_logo=0x7f0801f1;

  public static final int img_me_Confirm_Address=0x7f0801f2;

  public static final int img_me_Confirm_Address_logo=0x7f0801f3;

  public static final int img_miaosha=0x7f0801f4;

  public static final int img_more=0x7f0801f5;

  public static final int img_no=0x7f0801f6;

  public static final int img_paixu=0x7f0801f7;

  public static final int img_paizhao=0x7f0801f8;

  public static final int img_pingjia_head=0x7f0801f9;

  public static final int img_pro=0x7f0801fa;

  public static final int img_producturl=0x7f0801fb;

  public static final int img_qi=0x7f0801fc;

  public static final int img_qingchu_pas=0x7f0801fd;

  public static final int img_queding=0x7f0801fe;

  public static final int img_renzheng=0x7f0801ff;

  public static final int img_sel_check=0x7f080200;

  public static final int img_sel_nor=0x7f080201;

  public static final int img_setting=0x7f080202;

  public static final int img_shanchu=0x7f080203;

  public static final int img_shang_shouchang=0x7f080204;

  public static final int img_shop=0x7f080205;

  public static final int img_shop_bg=0x7f080206;

  public static final int img_shop_head=0x7f080207;

  public static final int img_shop_to=0x7f080208;

  public static final int img_shouchang=0x7f080209;

  public static final int img_show_pas=0x7f08020a;

  public static final int img_sign=0x7f08020b;

  public static final int img_sousuo=0x7f08020c;

  public static final int img_sysmsg=0x7f08020d;

  public static final int img_time_hei=0x7f08020e;

  public static final int img_time_red=0x7f08020f;

  public static final int img_to_Confirm_Address=0x7f080210;

  public static final int img_to_Confirm_Address_logo=0x7f080211;

  public static final int img_top=0x7f080212;

  public static final int img_type_lift_yuying=0x7f080213;

  public static final int img_video_delete=0x7f080214;

  public static final int img_vip=0x7f080215;

  public static final int img_wuliu=0x7f080216;

  public static final int img_xiangche=0x7f080217;

  public static final int img_xinxiziliao=0x7f080218;

  public static final int img_yes=0x7f080219;

  public static final int img_yishixiao=0x7f08021a;

  public static final int img_zhaopai=0x7f08021b;

  public static final int imgmeCouponLingqu=0x7f08021c;

  public static final int immersion_fits_layout_overlap=0x7f08021d;

  public static final int immersion_navigation_bar_view=0x7f08021e;

  public static final int immersion_status_bar_view=0x7f08021f;

  public static final int incompressible=0x7f080220;

  public static final int indicatorInside=0x7f080221;

  public static final int indicator_view=0x7f080222;

  public static final int info=0x7f080223;

  public static final int invisible=0x7f080224;

  public static final int italic=0x7f080225;

  public static final int item=0x7f080226;

  public static final int itemCheckBox=0x7f080227;

  public static final int itemTvTitle=0x7f080228;

  public static final int item_1=0x7f080229;

  public static final int item_2=0x7f08022a;

  public static final int item_3=0x7f08022b;

  public static final int item_4=0x7f08022c;

  public static final int item_name=0x7f08022d;

  public static final int item_recycleview=0x7f08022e;

  public static final int item_touch_helper_previous_elevation=0x7f08022f;

  public static final int iv=0x7f080230;

  public static final int iv_1=0x7f080231;

  public static final int iv_2=0x7f080232;

  public static final int iv_3=0x7f080233;

  public static final int iv_4=0x7f080234;

  public static final int iv_5=0x7f080235;

  public static final int iv_6=0x7f080236;

  public static final int iv_activity_1=0x7f080237;

  public static final int iv_activity_2=0x7f080238;

  public static final int iv_activity_3=0x7f080239;

  public static final int iv_activity_4=0x7f08023a;

  public static final int iv_activity_img=0x7f08023b;

  public static final int iv_activity_logo=0x7f08023c;

  public static final int iv_activity_title=0x7f08023d;

  public static final int iv_ad_img=0x7f08023e;

  public static final int iv_add=0x7f08023f;

  public static final int iv_add_big_video=0x7f080240;

  public static final int iv_add_img=0x7f080241;

  public static final int iv_add_pic=0x7f080242;

  public static final int iv_add_small_pic=0x7f080243;

  public static final int iv_add_small_video=0x7f080244;

  public static final int iv_add_video=0x7f080245;

  public static final int iv_arrow_1=0x7f080246;

  public static final int iv_arrow_2=0x7f080247;

  public static final int iv_arrow_3=0x7f080248;

  public static final int iv_article=0x7f080249;

  public static final int iv_attention=0x7f08024a;

  public static final int iv_attention_sel=0x7f08024b;

  public static final int iv_avatar=0x7f08024c;

  public static final int iv_back=0x7f08024d;

  public static final int iv_background=0x7f08024e;

  /**
   * iv_background (0x7f08024e) is followed directly by iv_background2 (0x7f08024f), because the
   * shorter name ranks first when one is a prefix of the other.
   */
  public static final int iv_background2=0x7f08024f;

  public static final int iv_banner=0x7f080250;

  public static final int iv_baozheng=0x7f080251;

  public static final int iv_bg=0x7f080252;

  public static final int iv_bottom=0x7f080253;

  public static final int iv_btn_activity=0x7f080254;

  public static final int iv_buy=0x7f080255;

  public static final int iv_card=0x7f080256;

  public static final int iv_center_img=0x7f080257;

  public static final int iv_check=0x7f080258;

  public static final int iv_classify=0x7f080259;

  public static final int iv_classify_logo=0x7f08025a;

  public static final int iv_close=0x7f08025b;

  public static final int iv_collection=0x7f08025c;

  public static final int iv_coupon=0x7f08025d;

  public static final int iv_del_history=0x7f08025e;

  public static final int iv_delete=0x7f08025f;

  public static final int iv_dnspz=0x7f080260;

  public static final int iv_dot=0x7f080261;

  public static final int iv_dot_setting=0x7f080262;

  public static final int iv_empty=0x7f080263;

  public static final int iv_empty_img=0x7f080264;

  public static final int iv_face_normal=0x7f080265;

  public static final int iv_gif=0x7f080266;

  public static final int iv_go=0x7f080267;

  public static final int iv_good=0x7f080268;

  public static final int iv_goodes=0x7f080269;

  public static final int iv_goods=0x7f08026a;

  public static final int iv_goods_one=0x7f08026b;

  public static final int iv_goods_three=0x7f08026c;

  public static final int iv_goods_two=0x7f08026d;

  public static final int iv_group=0x7f08026e;

  public static final int iv_group_1=0x7f08026f;

  public static final int iv_group_2=0x7f080270;

  public static final int iv_header_img=0x7f080271;

  public static final int iv_header_img_2=0x7f080272;

  public static final int iv_header_left=0x7f080273;

  public static final int iv_help_img=0x7f080274;

  public static final int iv_icon=0x7f080275;

  public static final int iv_idcard_1=0x7f080276;

  public static final int iv_idcard_2=0x7f080277;

  public static final int iv_idcard_3=0x7f080278;

  public static final int iv_img=0x7f080279;

  public static final int iv_img_ing=0x7f08027a;

  public static final int iv_img_search=0x7f08027b;

  public static final int iv_in=0x7f08027c;

  public static final int iv_index_deliver=0x7f08027d;

  public static final int iv_index_logist=0x7f08027e;

  public static final int iv_index_serve=0x7f08027f;

  public static final int iv_integral=0x7f080280;

  public static final int iv_left=0x7f080281;

  public static final int iv_left_img=0x7f080282;

  public static final int iv_like=0x7f080283;

  public static final int iv_live_more=0x7f080284;

  public static final int iv_live_share=0x7f080285;

  public static final int iv_logist=0x7f080286;

  public static final int iv_logo=0x7f080287;

  public static final int iv_logo_hot=0x7f080288;

  public static final int iv_logo_strict=0x7f080289;

  public static final int iv_mask=0x7f08028a;

  public static final int iv_mask_1=0x7f08028b;

  public static final int iv_mask_2=0x7f08028c;

  public static final int iv_mask_3=0x7f08028d;

  public static final int iv_mask_dnspz=0x7f08028e;

  public static final int iv_mask_mtz=0x7f08028f;

  public static final int iv_mask_spxk=0x7f080290;

  public static final int iv_mask_yyzz=0x7f080291;

  public static final int iv_menu_order=0x7f080292;

  public static final int iv_message=0x7f080293;

  public static final int iv_more=0x7f080294;

  public static final int iv_mtz=0x7f080295;

  public static final int iv_news=0x7f080296;

  public static final int iv_open=0x7f080297;

  public static final int iv_order_type=0x7f080298;

  public static final int iv_phone=0x7f080299;

  public static final int iv_photo=0x7f08029a;

  public static final int iv_picture=0x7f08029b;

  public static final int iv_pinpai=0x7f08029c;

  public static final int iv_pintuan_status=0x7f08029d;

  public static final int iv_play=0x7f08029e;

  public static final int iv_pop_add=0x7f08029f;

  public static final int iv_pop_reduce=0x7f0802a0;

  public static final int iv_poster=0x7f0802a1;

  public static final int iv_praise=0x7f0802a2;

  public static final int iv_product=0x7f0802a3;

  public static final int iv_qq=0x7f0802a4;

  public static final int iv_qr_code=0x7f0802a5;

  public static final int iv_ran=0x7f0802a6;

  public static final int iv_reduce=0x7f0802a7;

  public static final int iv_renzheng=0x7f0802a8;

  public static final int iv_res=0x7f0802a9;

  public static final int iv_right=0x7f0802aa;

  public static final int iv_right_img=0x7f0802ab;

  public static final int iv_scan=0x7f0802ac;

  public static final int iv_search=0x7f0802ad;

  public static final int iv_seller_head=0x7f0802ae;

  public static final int iv_serach=0x7f0802af;

  public static final int iv_setting=0x7f0802b0;

  public static final int iv_share=0x7f0802b1;

  public static final int iv_shop=0x7f0802b2;

  public static final int iv_shop_avatar=0x7f0802b3;

  public static final int iv_shopcar=0x7f0802b4;

  public static final int iv_shoppag=0x7f0802b5;

  public static final int iv_show_goods=0x7f0802b6;

  public static final int iv_spxk=0x7f0802b7;

  public static final int iv_status=0x7f0802b8;

  public static final int iv_tab=0x7f0802b9;

  public static final int iv_tab_icon=0x7f0802ba;

  public static final int iv_tag=0x7f0802bb;

  public static final int iv_tag_1=0x7f0802bc;

  public static final int iv_tag_2=0x7f0802bd;

  public static final int iv_tag_3=0x7f0802be;

  public static final int iv_tag_bg=0x7f0802bf;

  public static final int iv_tag_video=0x7f0802c0;

  public static final int iv_thumb=0x7f0802c1;

  public static final int iv_thumb_2=0x7f0802c2;

  public static final int iv_title=0x7f0802c3;

  public static final int iv_to_top=0x7f0802c4;

  public static final int iv_top=0x7f0802c5;

  public static final int iv_top_pic=0x7f0802c6;

  public static final int iv_toutiao=0x7f0802c7;

  public static final int iv_user=0x7f0802c8;

  public static final int iv_user_head=0x7f0802c9;

  public static final int iv_user_logo=0x7f0802ca;

  public static final int iv_video_small=0x7f0802cb;

  public static final int iv_vip=0x7f0802cc;

  public static final int iv_wx=0x7f0802cd;

  public static final int iv_you=0x7f0802ce;

  public static final int iv_yyzz=0x7f0802cf;

  public static final int juli=0x7f0802d0;

  public static final int jump_ad=0x7f0802d1;

  public static final int keyboard_layout=0x7f0802d2;

  public static final int largeLabel=0x7f0802d3;

  public static final int layout_aspect_ratio=0x7f0802d4;

  public static final int layout_bottom=0x7f0802d5;

  public static final int layout_foot=0x7f0802d6;

  public static final int layout_head=0x7f0802d7;

  public static final int layout_live_pusher_info=0x7f0802d8;

  public static final int layout_rotate_wheel=0x7f0802d9;

  public static final int layout_scale_wheel=0x7f0802da;

  public static final int layout_titlebar=0x7f0802db;

  public static final int layout_top=0x7f0802dc;

  public static final int left=0x7f0802dd;

  public static final int left_RecyclerView=0x7f0802de;

  public static final int left_back=0x7f0802df;

  public static final int left_center=0x7f0802e0;

  public static final int likeRecyclerView=0x7f0802e1;

  public static final int lin=0x7f0802e2;

  /**
   * Shows how the ranking of digit, capital and underscore splits one prefix into groups. lin is
   * 0x7f0802e2, lin3_item_1 is 0x7f0802e3, linAddress is 0x7f0802e6 and lin_1 is 0x7f0802f1, since
   * '3' (0x33) < 'A' (0x41) < '_' (0x5F).
   */
  public static final int lin3_item_1=0x7f0802e3;

  public static final int lin3_item_2=0x7f0802e4;

  public static final int lin3_item_3=0x7f0802e5;

  public static final int linAddress=0x7f0802e6;

  public static final int linEnd=0x7f0802e7;

  public static final int linItem=0x7f0802e8;

  public static final int linJieSuan=0x7f0802e9;

  public static final int linPT=0x7f0802ea;

  public static final int linPingtai=0x7f0802eb;

  public static final int linPop=0x7f0802ec;

  public static final int linSJ=0x7f0802ed;

  public static final int linStart=0x7f0802ee;

  public static final int linTopView=0x7f0802ef;

  public static final int linView=0x7f0802f0;

  public static final int lin_1=0x7f0802f1;

  public static final int lin_2=0x7f0802f2;

  public static final int lin_3=0x7f0802f3;

  public static final int lin_4=0x7f0802f4;

  public static final int lin_4_item_1=0x7f0802f5;

  public static final int lin_4_item_2=0x7f0802f6;

  /**
   * lin_Item (0x7f0802f7) and lin_item (0x7f080311) differ only in the case of one letter. Many
   * lin_ names fall between them because 'I' (0x49) ranks below every lowercase letter.
   */
  public static final int lin_Item=0x7f0802f7;

  /**
   * One of four look-alike names with four different values: linView (0x7f0802f0), lin_View
   * (0x7f0802f8), lin_view (0x7f08034a) and linview (0x7f080365).
   */
  public static final int lin_View=0x7f0802f8;

  public static final int lin_beizhu=0x7f0802f9;

  public static final int lin_bg=0x7f0802fa;

  public static final int lin_bianji_price=0x7f0802fb;

  public static final int lin_bt=0x7f0802fc;

  public static final int lin_bt_1=0x7f0802fd;

  public static final int lin_bt_view=0x7f0802fe;

  public static final int lin_buysale=0x7f0802ff;

  public static final int lin_canshu=0x7f080300;

  public static final int lin_chenggong=0x7f080301;

  public static final int lin_chuli=0x7f080302;

  public static final int lin_cope=0x7f080303;

  public static final int lin_coupon=0x7f080304;

  public static final int lin_daohang=0x7f080305;

  public static final int lin_dingdan_msg=0x7f080306;

  public static final int lin_diqu=0x7f080307;

  public static final int lin_dizhi=0x7f080308;

  public static final int lin_fahuo=0x7f080309;

  public static final int lin_fenlei=0x7f08030a;

  public static final int lin_fenxian=0x7f08030b;

  public static final int lin_fu_view=0x7f08030c;

  public static final int lin_fukuang=0x7f08030d;

  public static final int lin_gengduo=0x7f08030e;

  public static final int lin_guanzu=0x7f08030f;

  public static final int lin_huanhuo=0x7f080310;

  public static final int lin_item=0x7f080311;

  public static final int lin_itemView=0x7f080312;

  public static final int lin_item_view=0x7f080313;

  public static final int lin_jianjie=0x7f080314;

  public static final int lin_jindian=0x7f080315;

  public static final int lin_jine=0x7f080316;

  public static final int lin_jujue=0x7f080317;

  public static final int lin_leixing=0x7f080318;

  public static final int lin_linqu=0x7f080319;

  public static final int lin_me_Confirm_Address=0x7f08031a;

  public static final int lin_me_coupon=0x7f08031b;

  public static final int lin_me_coupon_img_head=0x7f08031c;

  public static final int lin_msg_kefu=0x7f08031d;

  public static final int lin_new_address=0x7f08031e;

  public static final int lin_nicheng=0x7f08031f;

  public static final int lin_no=0x7f080320;

  public static final int lin_no_miaosha=0x7f080321;

  public static final int lin_null_pingjia=0x7f080322;

  public static final int lin_null_tuijian=0x7f080323;

  public static final int lin_order=0x7f080324;

  public static final int lin_pingjia=0x7f080325;

  public static final int lin_pingtaiyouhui=0x7f080326;

  public static final int lin_pt_coupon=0x7f080327;

  public static final int lin_pyq=0x7f080328;

  public static final int lin_qiandao=0x7f080329;

  public static final int lin_quanxian=0x7f08032a;

  public static final int lin_recy=0x7f08032b;

  public static final int lin_recy_top_view=0x7f08032c;

  public static final int lin_remove_user=0x7f08032d;

  public static final int lin_right=0x7f08032e;

  public static final int lin_saixuan=0x7f08032f;

  public static final int lin_sele=0x7f080330;

  public static final int lin_setting_price=0x7f080331;

  public static final int lin_shanujiayouhui=0x7f080332;

  public static final int lin_shibai=0x7f080333;

  public static final int lin_shop=0x7f080334;

  public static final int lin_shop_link=0x7f080335;

  public static final int lin_shop_logo=0x7f080336;

  public static final int lin_shop_name=0x7f080337;

  public static final int lin_shop_shouchang=0x7f080338;

  public static final int lin_shop_to=0x7f080339;

  public static final int lin_shop_tuikuang=0x7f08033a;

  public static final int lin_shouhuo=0x7f08033b;

  public static final int lin_show_view=0x7f08033c;

  public static final int lin_sousuo=0x7f08033d;

  public static final int lin_tianxiedanhao=0x7f08033e;

  public static final int lin_tixian=0x7f08033f;

  public static final int lin_to_Confirm_Address=0x7f080340;

  public static final int lin_to_coupon=0x7f080341;

  public static final int lin_to_coupon_img_head=0x7f080342;

  public static final int lin_toast=0x7f080343;

  public static final int lin_top=0x7f080344;

  public static final int lin_tuijian=0x7f080345;

  public static final int lin_tuijianbaobei=0x7f080346;

  public static final int lin_tuikuan=0x7f080347;

  public static final int lin_tuikuang=0x7f080348;

  public static final int lin_type=0x7f080349;

  public static final int lin_view=0x7f08034a;

  public static final int lin_wuliu=0x7f08034b;

  public static final int lin_wx=0x7f08034c;

  public static final int lin_xiugaiziliao=0x7f08034d;

  public static final int lin_xuanze=0x7f08034e;

  public static final int lin_yes=0x7f08034f;

  public static final int lin_yingyeer=0x7f080350;

  public static final int lin_youhui=0x7f080351;

  public static final int lin_youhuiquan=0x7f080352;

  public static final int lin_zhanghuanquan=0x7f080353;

  public static final int lin_zhangjia=0x7f080354;

  public static final int lin_zhifu=0x7f080355;

  public static final int line=0x7f080356;

  public static final int line1=0x7f080357;

  public static final int line2=0x7f080358;

  public static final int line3=0x7f080359;

  public static final int line_baby=0x7f08035a;

  public static final int line_progress=0x7f08035b;

  public static final int linear=0x7f08035c;

  public static final int linearLayout=0x7f08035d;

  public static final int link_no=0x7f08035e;

  public static final int link_yes=0x7f08035f;

  public static final int linke_1=0x7f080360;

  public static final int linke_2=0x7f080361;

  public static final int linktvPrice=0x7f080362;

  public static final int linstar=0x7f080363;

  public static final int lintoor=0x7f080364;

  public static final int linview=0x7f080365;

  public static final int listMode=0x7f080366;

  public static final int list_item=0x7f080367;

  public static final int listview=0x7f080368;

  public static final int live_view=0x7f080369;

  /**
   * ll (0x7f08036a) precedes ll_check (0x7f08036b) because a name that is a prefix of another
   * ranks first.
   */
  public static final int ll=0x7f08036a;

  public static final int ll_check=0x7f08036b;

  public static final int ll_idd_ress=0x7f08036c;

  public static final int ll_phone=0x7f08036d;

  public static final int ll_root=0x7f08036e;

  public static final int ll_search=0x7f08036f;

  public static final int ll_tap=0x7f080370;

  public static final int ll_textView=0x7f080371;

  public static final int ll_textViewBottom=0x7f080372;

  public static final int ll_textViewTop=0x7f080373;

  public static final int ll_title=0x7f080374;

  public static final int ln_input=0x7f080375;

  public static final int loPageTurningPoint=0x7f080376;

  public static final int load_more_load_end_view=0x7f080377;

  public static final int load_more_load_fail_view=0x7f080378;

  public static final int load_more_loading_view=0x7f080379;

  public static final int loading=0x7f08037a;

  public static final int loading_progress=0x7f08037b;

  public static final int loading_text=0x7f08037c;

  public static final int lock_screen=0x7f08037d;

  public static final int longImg=0x7f08037e;

  public static final int lottery=0x7f08037f;

  public static final int love_view=0x7f080380;

  public static final int ly_account_cancel=0x7f080381;

  public static final int ly_activity=0x7f080382;

  public static final int ly_activity_nol=0x7f080383;

  public static final int ly_activity_time=0x7f080384;

  public static final int ly_adBanner=0x7f080385;

  public static final int ly_add=0x7f080386;

  public static final int ly_add_card=0x7f080387;

  public static final int ly_add_file=0x7f080388;

  public static final int ly_address=0x7f080389;

  public static final int ly_addto=0x7f08038a;

  public static final int ly_addtocomment=0x7f08038b;

  public static final int ly_adtype=0x7f08038c;

  public static final int ly_ali=0x7f08038d;

  public static final int ly_article=0x7f08038e;

  public static final int ly_atleast=0x7f08038f;

  public static final int ly_attent=0x7f080390;

  public static final int ly_attr=0x7f080391;

  public static final int ly_baby=0x7f080392;

  public static final int ly_banner=0x7f080393;

  public static final int ly_baoming=0x7f080394;

  public static final int ly_batch=0x7f080395;

  public static final int ly_bg_haibao=0x7f080396;

  public static final int ly_bg_qr=0x7f080397;

  public static final int ly_bidmanagment=0x7f080398;

  public static final int ly_bottom=0x7f080399;

  public static final int ly_break=0x7f08039a;

  public static final int ly_btn=0x7f08039b;

  public static final int ly_buttom=0x7f08039c;

  public static final int ly_buttom_banner=0x7f08039d;

  public static final int ly_buy=0x7f08039e;

  public static final int ly_buy_or_car=0x7f08039f;

  public static final int ly_center=0x7f0803a0;

  public static final int ly_choose_address=0x7f0803a1;

  public static final int ly_classify=0x7f0803a2;

  public static final int ly_collection=0x7f0803a3;

  public static final int ly_comment=0x7f0803a4;

  public static final int ly_company=0x7f0803a5;

  public static final int ly_content=0x7f0803a6;

  public static final int ly_copy=0x7f0803a7;

  public static final int ly_count=0x7f0803a8;

  public static final int ly_count_down=0x7f0803a9;

  public static final int ly_count_shopbaby=0x7f0803aa;

  public static final int ly_coupon=0x7f0803ab;

  public static final int ly_coupons=0x7f0803ac;

  public static final int ly_customer=0x7f0803ad;

  public static final int ly_del=0x7f0803ae;

  public static final int ly_detail=0x7f0803af;

  public static final int ly_dialog=0x7f0803b0;

  public static final int ly_discount=0x7f0803b1;

  public static final int ly_dnspz=0x7f0803b2;

  public static final int ly_draw_bg=0x7f0803b3;

  public static final int ly_empty=0x7f0803b4;

  public static final int ly_exchange_count=0x7f0803b5;

  public static final int ly_expire_time=0x7f0803b6;

  public static final int ly_favorite=0x7f0803b7;

  public static final int ly_favorite_shop=0x7f0803b8;

  public static final int ly_fee=0x7f0803b9;

  public static final int ly_feedback=0x7f0803ba;

  public static final int ly_float=0x7f0803bb;

  public static final int ly_foot=0x7f0803bc;

  public static final int ly_foot_step=0x7f0803bd;

  public static final int ly_goods=0x7f0803be;

  public static final int ly_goods_list=0x7f0803bf;

  public static final int ly_group=0x7f0803c0;

  public static final int ly_group_btn=0x7f0803c1;

  public static final int ly_group_notify=0x7f0803c2;

  public static final int ly_group_rule=0x7f0803c3;

  public static final int ly_group_scroll=0x7f0803c4;

  public static final int ly_groupbooking=0x7f0803c5;

  public static final int ly_guess=0x7f0803c6;

  public static final int ly_guess_like=0x7f0803c7;

  public static final int ly_head=0x7f0803c8;

  public static final int ly_help=0x7f0803c9;

  public static final int ly_history=0x7f0803ca;

  public static final int ly_home=0x7f0803cb;

  public static final int ly_home_top=0x7f0803cc;

  public static final int ly_home_yx=0x7f0803cd;

  public static final int ly_hongbao=0x7f0803ce;

  public static final int ly_hot=0x7f0803cf;

  public static final int ly_hot_more=0x7f0803d0;

  public static final int ly_hot_recommend=0x7f0803d1;

  public static final int ly_idcard_1=0x7f0803d2;

  public static final int ly_idcard_2=0x7f0803d3;

  public static final int ly_idcard_3=0x7f0803d4;

  public static final int ly_idcard_hand=0x7f0803d5;

  public static final int ly_img=0x7f0803d6;

  public static final int ly_img_dnspz=0x7f0803d7;

  public static final int ly_img_mtz=0x7f0803d8;

  public static final int ly_img_spxk=0x7f0803d9;

  public static final int ly_img_yyzz=0x7f0803da;

  public static final int ly_info=0x7f0803db;

  public static final int ly_input=0x7f0803dc;

  public static final int ly_integral=0x7f0803dd;

  public static final int ly_introduct=0x7f0803de;

  public static final int ly_item=0x7f0803df;

  public static final int ly_item_2=0x7f0803e0;

  public static final int ly_item_4=0x7f0803e1;

  public static final int ly_item_parent=0x7f0803e2;

  public static final int ly_left=0x7f0803e3;

  public static final int ly_like=0x7f0803e4;

  public static final int ly_likes=0x7f0803e5;

  public static final int ly_line=0x7f0803e6;

  public static final int ly_list=0x7f0803e7;

  public static final int ly_live=0x7f0803e8;

  public static final int ly_live_product=0x7f0803e9;

  public static final int ly_live_status=0x7f0803ea;

  public static final int ly_liveing=0x7f0803eb;

  public static final int ly_living=0x7f0803ec;

  public static final int ly_loc=0x7f0803ed;

  public static final int ly_login=0x7f0803ee;

  public static final int ly_login_three=0x7f0803ef;

  public static final int ly_logist=0x7f0803f0;

  public static final int ly_logist_msg=0x7f0803f1;

  public static final int ly_ly_addto=0x7f0803f2;

  public static final int ly_ly_wait=0x7f0803f3;

  public static final int ly_main_business=0x7f0803f4;

  public static final int ly_mask=0x7f0803f5;

  public static final int ly_model=0x7f0803f6;

  public static final int ly_model2=0x7f0803f7;

  public static final int ly_model3=0x7f0803f8;

  public static final int ly_more=0x7f0803f9;

  public static final int ly_msg=0x7f0803fa;

  public static final int ly_my_feedback=0x7f0803fb;

  public static final int ly_news=0x7f0803fc;

  public static final int ly_no_address=0x7f0803fd;

  public static final int ly_normal=0x7f0803fe;

  public static final int ly_not_like=0x7f0803ff;

  public static final int ly_notify=0x7f080400;

  public static final int ly_order_msg=0x7f080401;

  public static final int ly_order_pay=0x7f080402;

  public static final int ly_order_pay_2=0x7f080403;

  public static final int ly_order_shop_finish=0x7f080404;

  public static final int ly_order_shop_refund=0x7f080405;

  public static final int ly_order_shop_shipped=0x7f080406;

  public static final int ly_order_shop_today=0x7f080407;

  public static final int ly_order_shop_todayamount=0x7f080408;

  public static final int ly_order_shop_waitcomment=0x7f080409;

  public static final int ly_order_shop_waitpay=0x7f08040a;

  public static final int ly_order_shop_waitsend=0x7f08040b;

  public static final int ly_order_shop_yesterdayamount=0x7f08040c;

  public static final int ly_order_yesterday=0x7f08040d;

  public static final int ly_page=0x7f08040e;

  public static final int ly_page_type=0x7f08040f;

  public static final int ly_parent=0x7f080410;

  public static final int ly_parent_bottom=0x7f080411;

  public static final int ly_parent_video=0x7f080412;

  public static final int ly_persional=0x7f080413;

  public static final int ly_pile=0x7f080414;

  public static final int ly_pintuan=0x7f080415;

  public static final int ly_place_video=0x7f080416;

  public static final int ly_player=0x7f080417;

  public static final int ly_praise=0x7f080418;

  public static final int ly_price=0x7f080419;

  public static final int ly_price_top=0x7f08041a;

  public static final int ly_procotol=0x7f08041b;

  public static final int ly_product=0x7f08041c;

  public static final int ly_qr_code=0x7f08041d;

  public static final int ly_rank=0x7f08041e;

  public static final int ly_receive=0x7f08041f;

  public static final int ly_recommend=0x7f080420;

  public static final int ly_recomment=0x7f080421;

  public static final int ly_recommnet=0x7f080422;

  public static final int ly_recycle=0x7f080423;

  public static final int ly_reply=0x7f080424;

  public static final int ly_reply_sec=0x7f080425;

  public static final int ly_return=0x7f080426;

  public static final int ly_return_address=0x7f080427;

  public static final int ly_right=0x7f080428;

  public static final int ly_roomid=0x7f080429;

  public static final int ly_scan=0x7f08042a;

  public static final int ly_score=0x7f08042b;

  public static final int ly_scroll=0x7f08042c;

  public static final int ly_search=0x7f08042d;

  public static final int ly_seckill=0x7f08042e;

  public static final int ly_seckill_goods=0x7f08042f;

  public static final int ly_seller=0x7f080430;

  public static final int ly_service=0x7f080431;

  public static final int ly_share=0x7f080432;

  public static final int ly_shop=0x7f080433;

  public static final int ly_shop_car=0x7f080434;

  public static final int ly_shop_right=0x7f080435;

  public static final int ly_shop_search=0x7f080436;

  public static final int ly_shopcar=0x7f080437;

  public static final int ly_sign=0x7f080438;

  public static final int ly_sold_out=0x7f080439;

  public static final int ly_special_activity=0x7f08043a;

  public static final int ly_spxk=0x7f08043b;

  public static final int ly_store_new=0x7f08043c;

  public static final int ly_store_order=0x7f08043d;

  public static final int ly_storefront=0x7f08043e;

  public static final int ly_strict=0x7f08043f;

  public static final int ly_success=0x7f080440;

  public static final int ly_sys_btn=0x7f080441;

  public static final int ly_sys_notify=0x7f080442;

  public static final int ly_tab=0x7f080443;

  public static final int ly_tabs=0x7f080444;

  public static final int ly_tag=0x7f080445;

  public static final int ly_tag_video=0x7f080446;

  public static final int ly_task=0x7f080447;

  public static final int ly_technology=0x7f080448;

  public static final int ly_technology2=0x7f080449;

  public static final int ly_the_same=0x7f08044a;

  public static final int ly_three=0x7f08044b;

  public static final int ly_time=0x7f08044c;

  public static final int ly_tips=0x7f08044d;

  public static final int ly_titlar=0x7f08044e;

  public static final int ly_title=0x7f08044f;

  public static final int ly_title_bar=0x7f080450;

  public static final int ly_title_left=0x7f080451;

  public static final int ly_title_right=0x7f080452;

  public static final int ly_to_comment=0x7f080453;

  public static final int ly_to_top=0x7f080454;

  public static final int ly_today=0x7f080455;

  public static final int ly_top=0x7f080456;

  public static final int ly_top_1=0x7f080457;

  public static final int ly_top_2=0x7f080458;

  public static final int ly_top_3=0x7f080459;

  public static final int ly_top_banner=0x7f08045a;

  public static final int ly_top_bg=0x7f08045b;

  public static final int ly_topbanner=0x7f08045c;

  public static final int ly_trans=0x7f08045d;

  public static final int ly_type=0x7f08045e;

  public static final int ly_type_attr=0x7f08045f;

  public static final int ly_user=0x7f080460;

  public static final int ly_user_all_order=0x7f080461;

  public static final int ly_user_card=0x7f080462;

  public static final int ly_user_notify=0x7f080463;

  public static final int ly_video=0x7f080464;

  public static final int ly_voice=0x7f080465;

  public static final int ly_wait=0x7f080466;

  public static final int ly_waitcomment=0x7f080467;

  public static final int ly_widthdraw=0x7f080468;

  public static final int ly_wx=0x7f080469;

  public static final int ly_yyzz=0x7f08046a;

  public static final int ly_zj_video=0x7f08046b;

  /**
   * Starts the m-prefixed block after ly_zj_video (0x7f08046b). The capital-second-letter names
   * run from here to mWebView (0x7f08047b), then m_zhuangtailan (0x7f08047c), then main_backdrop
   * (0x7f08047d), following 'A'..'W' < '_' < 'a'.
   */
  public static final int mAuthentication=0x7f08046c;

  public static final int mCheckBox=0x7f08046d;

  public static final int mCircleImageView=0x7f08046e;

  public static final int mEditText=0x7f08046f;

  public static final int mNiceImageView=0x7f080470;

  public static final int mRatingBar=0x7f080471;

  public static final int mRatingBar_sudu=0x7f080472;

  public static final int mRatingBar_taidu=0x7f080473;

  public static final int mRatingBar_wuliu=0x7f080474;

  public static final int mRecyclerView=0x7f080475;

  public static final int mScrollView=0x7f080476;

  public static final int mTextView=0x7f080477;

  public static final int mTvAddress=0x7f080478;

  public static final int mTvRenZheng=0x7f080479;

  public static final int mViewPager=0x7f08047a;

  public static final int mWebView=0x7f08047b;

  public static final int m_zhuangtailan=0x7f08047c;

  public static final int main_backdrop=0x7f08047d;

  public static final int main_content=0x7f08047e;

  public static final int masked=0x7f08047f;

  public static final int matrix=0x7f080480;

  public static final int me=0x7f080481;

  public static final int me_time=0x7f080482;

  public static final int media_actions=0x7f080483;

  public static final int meimg_1=0x7f080484;

  public static final int meimg_2=0x7f080485;

  public static final int meimg_4=0x7f080486;

  public static final int meimg_4_to=0x7f080487;

  public static final int menu_crop=0x7f080488;

  public static final int menu_loader=0x7f080489;

  public static final int message=0x7f08048a;

  public static final int middle=0x7f08048b;

  public static final int min=0x7f08048c;

  public static final int mini=0x7f08048d;

  public static final int mini_content_protection=0x7f08048e;

  public static final int minute=0x7f08048f;

  public static final int mode_in=0x7f080490;

  public static final int mode_out=0x7f080491;

  public static final int money=0x7f080492;

  public static final int money_paid=0x7f080493;

  public static final int month=0x7f080494;

  public static final int more=0x7f080495;

  public static final int multiply=0x7f080496;

  public static final int musicSeekBar=0x7f080497;

  public static final int my_img_risk_img=0x7f080498;

  public static final int my_img_risk_text=0x7f080499;

  public static final int my_scrollview=0x7f08049a;

  public static final int mz_banner_item_tag=0x7f08049b;

  /**
   * Placed before name (0x7f08049d) because 'R' (0x52) ranks below 'a' (0x61) at the second
   * position.
   */
  public static final int nRecyclerView=0x7f08049c;

  public static final int name=0x7f08049d;

  public static final int name_layout=0x7f08049e;

  public static final int name_textview=0x7f08049f;

  public static final int navigation_header_container=0x7f0804a0;

  public static final int never=0x7f0804a1;

  public static final int next=0x7f0804a2;

  public static final int nickName=0x7f0804a3;

  public static final int none=0x7f0804a4;

  public static final int normal=0x7f0804a5;

  public static final int notification_background=0x7f0804a6;

  public static final int notification_bar_image=0x7f0804a7;

  public static final int notification_large_icon=0x7f0804a8;

  public static final int notification_large_icon1=0x7f0804a9;

  public static final int notification_large_icon2=0x7f0804aa;

  public static final int notification_main_column=0x7f0804ab;

  public static final int notification_main_column_container=0x7f0804ac;

  public static final int notification_small_icon=0x7f0804ad;

  public static final int notification_text=0x7f0804ae;

  public static final int notification_title=0x7f0804af;

  public static final int null_data=0x7f0804b0;

  public static final int num=0x7f0804b1;

  public static final int numIndicator=0x7f0804b2;

  public static final int numIndicatorInside=0x7f0804b3;

  public static final int off=0x7f0804b4;

  public static final int on=0x7f0804b5;

  public static final int onTouch=0x7f0804b6;

  public static final int options1=0x7f0804b7;

  public static final int options2=0x7f0804b8;

  public static final int options3=0x7f0804b9;

  public static final int optionspicker=0x7f0804ba;

  public static final int orderNumber=0x7f0804bb;

  public static final int orderPrice=0x7f0804bc;

  public static final int original_price_1=0x7f0804bd;

  public static final int outmost_container=0x7f0804be;

  public static final int oval=0x7f0804bf;

  public static final int overlay_layout_params_backup=0x7f0804c0;

  public static final int overlay_view=0x7f0804c1;

  public static final int packed=0x7f0804c2;

  public static final int panel_root=0x7f0804c3;

  public static final int parallax=0x7f0804c4;

  public static final int parent=0x7f0804c5;

  public static final int parentMatrix=0x7f0804c6;

  public static final int parentPanel=0x7f0804c7;

  public static final int parent_matrix=0x7f0804c8;

  public static final int payTime=0x7f0804c9;

  public static final int payType=0x7f0804ca;

  public static final int percent=0x7f0804cb;

  public static final int picRecyclerView=0x7f0804cc;

  public static final int picaddRecyclerView=0x7f0804cd;

  public static final int picture_id_preview=0x7f0804ce;

  public static final int picture_left_back=0x7f0804cf;

  public static final int picture_recycler=0x7f0804d0;

  public static final int picture_right=0x7f0804d1;

  public static final int picture_title=0x7f0804d2;

  public static final int picture_tv_cancel=0x7f0804d3;

  public static final int picture_tv_img_num=0x7f0804d4;

  public static final int picture_tv_ok=0x7f0804d5;

  public static final int picture_tv_photo=0x7f0804d6;

  public static final int picture_tv_video=0x7f0804d7;

  public static final int pile_view=0x7f0804d8;

  public static final int pin=0x7f0804d9;

  public static final int placeTime=0x7f0804da;

  public static final int plaintext=0x7f0804db;

  public static final int playing_icon=0x7f0804dc;

  public static final int pns_nav_return=0x7f0804dd;

  public static final int pns_nav_title=0x7f0804de;

  public static final int pns_optional_layer_container=0x7f0804df;

  public static final int pns_protocol_checkbox=0x7f0804e0;

  public static final int pns_protocol_textview=0x7f0804e1;

  public static final int popTopView=0x7f0804e2;

  public static final int pop_back=0x7f0804e3;

  public static final int pop_img=0x7f0804e4;

  public static final int pop_img_jia=0x7f0804e5;

  public static final int pop_img_jian=0x7f0804e6;

  public static final int pop_lin_view_2=0x7f0804e7;

  public static final int pop_price=0x7f0804e8;

  public static final int pop_queding=0x7f0804e9;

  public static final int pop_specification=0x7f0804ea;

  public static final int pop_storage=0x7f0804eb;

  public static final int pop_tvTitle=0x7f0804ec;

  public static final int pop_tv_1=0x7f0804ed;

  public static final int pop_tv_2=0x7f0804ee;

  public static final int pop_tv_shuliang=0x7f0804ef;

  public static final int pop_used_couponprice=0x7f0804f0;

  public static final int poptvPrice=0x7f0804f1;

  public static final int poptvshichangPrice=0x7f0804f2;

  public static final int preview_image=0x7f0804f3;

  public static final int preview_layout=0x7f0804f4;

  public static final int preview_pager=0x7f0804f5;

  public static final int preview_view=0x7f0804f6;

  public static final int price=0x7f0804f7;

  public static final int price_miaosha=0x7f0804f8;

  public static final int productname=0x7f0804f9;

  public static final int progress=0x7f0804fa;

  public static final int progressBar=0x7f0804fb;

  public static final int progress_circular=0x7f0804fc;

  public static final int progress_horizontal=0x7f0804fd;

  public static final int qmui_dialog_edit_input=0x7f0804fe;

  public static final int qmui_dialog_edit_right_icon=0x7f0804ff;

  public static final int qmui_tab_segment_item_id=0x7f080500;

  public static final int qmui_topbar_item_left_back=0x7f080501;

  public static final int qmui_view_can_not_cache_tag=0x7f080502;

  public static final int qmui_view_offset_helper=0x7f080503;

  public static final int qmui_window_inset_keyboard_area_consumer=0x7f080504;

  public static final int radial=0x7f080505;

  public static final int radio=0x7f080506;

  public static final int radioground=0x7f080507;

  public static final int raw_price=0x7f080508;

  public static final int raw_price_miaosha=0x7f080509;

  public static final int rbtn_refund=0x7f08050a;

  public static final int rbtn_refund_good=0x7f08050b;

  public static final int record_dialog_img=0x7f08050c;

  public static final int record_dialog_time=0x7f08050d;

  public static final int record_dialog_txt=0x7f08050e;

  public static final int rectangle=0x7f08050f;

  public static final int recyclerView=0x7f080510;

  public static final int refreshLayout=0x7f080511;

  public static final int rel=0x7f080512;

  public static final int relBianJi=0x7f080513;

  public static final int relBirthday=0x7f080514;

  public static final int relDelete=0x7f080515;

  public static final int relDeleteHuanChun=0x7f080516;

  public static final int relItemButtom=0x7f080517;

  public static final int relSex=0x7f080518;

  public static final int relZhuiJia=0x7f080519;

  public static final int rel_0=0x7f08051a;

  public static final int rel_1=0x7f08051b;

  public static final int rel_2=0x7f08051c;

  public static final int rel_3=0x7f08051d;

  public static final int rel_4=0x7f08051e;

  public static final int rel_5=0x7f08051f;

  public static final int rel_6=0x7f080520;

  public static final int rel_7=0x7f080521;

  public static final int rel_8=0x7f080522;

  public static final int rel_ProgressBar=0x7f080523;

  public static final int rel_banbengengxing=0x7f080524;

  public static final int rel_bangzu=0x7f080525;

  public static final int rel_bt=0x7f080526;

  public static final int rel_cha=0x7f080527;

  public static final int rel_chadianwang=0x7f080528;

  public static final int rel_changdu=0x7f080529;

  public static final int rel_changdu_to=0x7f08052a;

  public static final int rel_chenggong=0x7f08052b;

  public static final int rel_dadianhua=0x7f08052c;

  public static final int rel_danwei=0x7f08052d;

  public static final int rel_dianpu=0x7f08052e;

  public static final int rel_diqu=0x7f08052f;

  public static final int rel_feedType=0x7f080530;

  public static final int rel_fuwu=0x7f080531;

  public static final int rel_guige=0x7f080532;

  public static final int rel_head=0x7f080533;

  public static final int rel_headPortrait=0x7f080534;

  public static final int rel_huodong=0x7f080535;

  public static final int rel_img=0x7f080536;

  public static final int rel_isshow=0x7f080537;

  public static final int rel_item=0x7f080538;

  public static final int rel_jiesuan=0x7f080539;

  public static final int rel_jindu=0x7f08053a;

  public static final int rel_jujue=0x7f08053b;

  public static final int rel_jujue_huanhuo=0x7f08053c;

  public static final int rel_kefu=0x7f08053d;

  public static final int rel_logo=0x7f08053e;

  public static final int rel_miaosha=0x7f08053f;

  public static final int rel_miaoshu=0x7f080540;

  public static final int rel_mingpian=0x7f080541;

  public static final int rel_money=0x7f080542;

  public static final int rel_moreurl=0x7f080543;

  public static final int rel_msg=0x7f080544;

  public static final int rel_name=0x7f080545;

  public static final int rel_null_data=0x7f080546;

  public static final int rel_orderno_copy=0x7f080547;

  public static final int rel_phone=0x7f080548;

  public static final int rel_pingjia=0x7f080549;

  public static final int rel_pingtaifenlei=0x7f08054a;

  public static final int rel_pop_coupon_back=0x7f08054b;

  public static final int rel_pro=0x7f08054c;

  public static final int rel_qiyezizi=0x7f08054d;

  public static final int rel_remove=0x7f08054e;

  public static final int rel_renzheng=0x7f08054f;

  public static final int rel_saoyisao=0x7f080550;

  public static final int rel_shibai=0x7f080551;

  public static final int rel_shopName=0x7f080552;

  public static final int rel_shop_jujue=0x7f080553;

  public static final int rel_shop_tongyi=0x7f080554;

  public static final int rel_shopfenlei=0x7f080555;

  public static final int rel_shouchang=0x7f080556;

  public static final int rel_shouhoudizhi=0x7f080557;

  public static final int rel_shouhuo=0x7f080558;

  public static final int rel_shulian=0x7f080559;

  public static final int rel_shuxing=0x7f08055a;

  public static final int rel_sv=0x7f08055b;

  public static final int rel_tijiao=0x7f08055c;

  public static final int rel_time=0x7f08055d;

  public static final int rel_tixian=0x7f08055e;

  public static final int rel_tongyi=0x7f08055f;

  public static final int rel_tongyi_huanhuo=0x7f080560;

  public static final int rel_tuikuang=0x7f080561;

  public static final int rel_type=0x7f080562;

  public static final int rel_view_top=0x7f080563;

  public static final int rel_wuliu=0x7f080564;

  public static final int rel_xiangxidizhi=0x7f080565;

  public static final int rel_xuanze=0x7f080566;

  public static final int rel_yinhangka=0x7f080567;

  public static final int rel_yinsi=0x7f080568;

  public static final int rel_yunfei=0x7f080569;

  public static final int relativeLayout=0x7f08056a;

  public static final int relayout=0x7f08056b;

  public static final int rell=0x7f08056c;

  public static final int relzhangkai=0x7f08056d;

  public static final int ren_wentifangkui=0x7f08056e;

  public static final int right=0x7f08056f;

  public static final int right_RecyclerView=0x7f080570;

  public static final int right_icon=0x7f080571;

  public static final int right_side=0x7f080572;

  public static final int right_text_2=0x7f080573;

  public static final int rl_add_account=0x7f080574;

  public static final int rl_bottom=0x7f080575;

  public static final int rl_change_acount=0x7f080576;

  public static final int rl_first_image=0x7f080577;

  public static final int rl_item=0x7f080578;

  public static final int rl_parent=0x7f080579;

  public static final int rl_picture_title=0x7f08057a;

  public static final int rl_title=0x7f08057b;

  public static final int rotate_scroll_wheel=0x7f08057c;

  public static final int round=0x7f08057d;

  public static final int rtv_msg_tip=0x7f08057e;

  public static final int runningTransitions=0x7f08057f;

  public static final int rvList=0x7f080580;

  public static final int rv_activity=0x7f080581;

  public static final int rv_add_to=0x7f080582;

  public static final int rv_addto_comment=0x7f080583;

  public static final int rv_article=0x7f080584;

  public static final int rv_attr=0x7f080585;

  public static final int rv_buttom=0x7f080586;

  public static final int rv_classify=0x7f080587;

  public static final int rv_coupon=0x7f080588;

  public static final int rv_coupons=0x7f080589;

  public static final int rv_empty=0x7f08058a;

  public static final int rv_foot=0x7f08058b;

  public static final int rv_good=0x7f08058c;

  public static final int rv_goods=0x7f08058d;

  public static final int rv_help=0x7f08058e;

  public static final int rv_help_list=0x7f08058f;

  public static final int rv_horizontal=0x7f080590;

  public static final int rv_hot=0x7f080591;

  public static final int rv_item=0x7f080592;

  public static final int rv_item_model=0x7f080593;

  public static final int rv_left=0x7f080594;

  public static final int rv_like_list=0x7f080595;

  public static final int rv_list=0x7f080596;

  public static final int rv_logist=0x7f080597;

  public static final int rv_menu=0x7f080598;

  public static final int rv_model=0x7f080599;

  public static final int rv_model2=0x7f08059a;

  public static final int rv_model3=0x7f08059b;

  public static final int rv_msg=0x7f08059c;

  public static final int rv_need=0x7f08059d;

  public static final int rv_new_list=0x7f08059e;

  public static final int rv_order=0x7f08059f;

  public static final int rv_pic=0x7f0805a0;

  public static final int rv_pic_all=0x7f0805a1;

  public static final int rv_pic_font=0x7f0805a2;

  public static final int rv_pic_zj=0x7f0805a3;

  public static final int rv_play=0x7f0805a4;

  public static final int rv_price=0x7f0805a5;

  public static final int rv_product=0x7f0805a6;

  public static final int rv_promote=0x7f0805a7;

  public static final int rv_rank=0x7f0805a8;

  public static final int rv_reason=0x7f0805a9;

  public static final int rv_recommend=0x7f0805aa;

  public static final int rv_right=0x7f0805ab;

  public static final int rv_search=0x7f0805ac;

  public static final int rv_seckill=0x7f0805ad;

  public static final int rv_shop=0x7f0805ae;

  public static final int rv_shop_order=0x7f0805af;

  public static final int rv_sku=0x7f0805b0;

  public static final int rv_sku_price=0x7f0805b1;

  public static final int rv_strict=0x7f0805b2;

  public static final int rv_tag=0x7f0805b3;

  public static final int rv_task=0x7f0805b4;

  public static final int rv_tool_marketing=0x7f0805b5;

  public static final int rv_tools=0x7f0805b6;

  public static final int rv_top=0x7f0805b7;

  public static final int rv_topbar=0x7f0805b8;

  public static final int rv_tx_list=0x7f0805b9;

  public static final int rv_vertical=0x7f0805ba;

  public static final int rv_video=0x7f0805bb;

  public static final int rv_wait_comment=0x7f0805bc;

  public static final int rv_youxuan=0x7f0805bd;

  public static final int rv_zuli_list=0x7f0805be;

  public static final int s_v=0x7f0805bf;

  public static final int save_image_matrix=0x7f0805c0;

  public static final int save_non_transition_alpha=0x7f0805c1;

  public static final int save_scale_type=0x7f0805c2;

  public static final int scale_image_save=0x7f0805c3;

  public static final int scale_image_view=0x7f0805c4;

  public static final int scale_scroll_wheel=0x7f0805c5;

  public static final int scene_layoutid_cache=0x7f0805c6;

  public static final int screen=0x7f0805c7;

  public static final int scroll=0x7f0805c8;

  public static final int scrollIndicatorDown=0x7f0805c9;

  public static final int scrollIndicatorUp=0x7f0805ca;

  /**
   * scrollView (0x7f0805cb) and scrollview (0x7f0805ce) are separate constants. The capital 'V'
   * places the first one ahead of scroll_layout and scrollable.
   */
  public static final int scrollView=0x7f0805cb;

  public static final int scroll_layout=0x7f0805cc;

  public static final int scrollable=0x7f0805cd;

  public static final int scrollview=0x7f0805ce;

  public static final int search_badge=0x7f0805cf;

  public static final int search_bar=0x7f0805d0;

  public static final int search_button=0x7f0805d1;

  public static final int search_close_btn=0x7f0805d2;

  public static final int search_edit_frame=0x7f0805d3;

  public static final int search_go_btn=0x7f0805d4;

  public static final int search_mag_icon=0x7f0805d5;

  public static final int search_plate=0x7f0805d6;

  public static final int search_src_text=0x7f0805d7;

  public static final int search_voice_btn=0x7f0805d8;

  public static final int seckill_view_pager=0x7f0805d9;

  public static final int second=0x7f0805da;

  public static final int seek_buffing=0x7f0805db;

  public static final int seek_enhance=0x7f0805dc;

  public static final int seek_skin=0x7f0805dd;

  public static final int select=0x7f0805de;

  public static final int select_bar_layout=0x7f0805df;

  public static final int select_dialog_listview=0x7f0805e0;

  public static final int sequential=0x7f0805e1;

  public static final int shape_id=0x7f0805e2;

  public static final int share=0x7f0805e3;

  public static final int shipno=0x7f0805e4;

  public static final int shop=0x7f0805e5;

  public static final int shopCtx=0x7f0805e6;

  public static final int shopName=0x7f0805e7;

  public static final int shopPrice=0x7f0805e8;

  public static final int shopRecyclerView=0x7f0805e9;

  public static final int shop_logo=0x7f0805ea;

  public static final int shop_name=0x7f0805eb;

  public static final int shop_num=0x7f0805ec;

  public static final int shop_price=0x7f0805ed;

  public static final int shop_setting=0x7f0805ee;

  public static final int shortcut=0x7f0805ef;

  public static final int showCustom=0x7f0805f0;

  public static final int showHome=0x7f0805f1;

  public static final int showTitle=0x7f0805f2;

  public static final int size_layout=0x7f0805f3;

  public static final int sku=0x7f0805f4;

  public static final int smallLabel=0x7f0805f5;

  public static final int small_close=0x7f0805f6;

  public static final int small_id=0x7f0805f7;

  public static final int snackbar_action=0x7f0805f8;

  public static final int snackbar_text=0x7f0805f9;

  public static final int snap=0x7f0805fa;

  public static final int snap_tab=0x7f0805fb;

  public static final int solid=0x7f0805fc;

  public static final int solid_line=0x7f0805fd;

  public static final int sousuo=0x7f0805fe;

  public static final int spacer=0x7f0805ff;

  public static final int split_action_bar=0x7f080600;

  public static final int spread=0x7f080601;

  public static final int spread_inside=0x7f080602;

  public static final int square=0x7f080603;

  public static final int src_atop=0x7f080604;

  public static final int src_in=0x7f080605;

  public static final int src_over=0x7f080606;

  public static final int srl_classics_arrow=0x7f080607;

  public static final int srl_classics_center=0x7f080608;

  public static final int srl_classics_progress=0x7f080609;

  public static final int srl_classics_title=0x7f08060a;

  public static final int srl_classics_update=0x7f08060b;

  public static final int standard=0x7f08060c;

  public static final int start=0x7f08060d;

  public static final int startTime=0x7f08060e;

  public static final int start_a=0x7f08060f;

  public static final int state_aspect_ratio=0x7f080610;

  public static final int state_rotate=0x7f080611;

  public static final int state_scale=0x7f080612;

  public static final int status_bar_latest_event_content=0x7f080613;

  public static final int status_view=0x7f080614;

  public static final int step_view=0x7f080615;

  public static final int str_type=0x7f080616;

  public static final int stretch=0x7f080617;

  public static final int sub_imageview=0x7f080618;

  public static final int submenuarrow=0x7f080619;

  public static final int submit_area=0x7f08061a;

  public static final int sure=0x7f08061b;

  public static final int surface_container=0x7f08061c;

  public static final int sv_hongbao=0x7f08061d;

  public static final int sv_jifen=0x7f08061e;

  public static final int sv_main_content=0x7f08061f;

  public static final int sweep=0x7f080620;

  public static final int switch_cam=0x7f080621;

  public static final int switch_recommend=0x7f080622;

  public static final int switcher=0x7f080623;

  public static final int tabLayout=0x7f080624;

  public static final int tabMode=0x7f080625;

  public static final int tab_lin_1=0x7f080626;

  public static final int tab_lin_2=0x7f080627;

  public static final int tab_tv_1=0x7f080628;

  public static final int tab_tv_2=0x7f080629;

  public static final int tabs=0x7f08062a;

  public static final int tagFlowLayout1=0x7f08062b;

  public static final int tagFlowLayout2=0x7f08062c;

  public static final int tagFlowLayout3=0x7f08062d;

  public static final int tagFlowLayout4=0x7f08062e;

  public static final int tagFlowLayout5=0x7f08062f;

  public static final int tagFlowLayout6=0x7f080630;

  public static final int tagFlowLayout7=0x7f080631;

  public static final int tagFlowLayout8=0x7f080632;

  public static final int tag_flow_layout=0x7f080633;

  public static final int tag_history=0x7f080634;

  public static final int tag_ll=0x7f080635;

  public static final int tag_seckill=0x7f080636;

  public static final int tag_transition_group=0x7f080637;

  public static final int text=0x7f080638;

  public static final int text2=0x7f080639;

  public static final int textSpacerNoButtons=0x7f08063a;

  public static final int textSpacerNoTitle=0x7f08063b;

  public static final int text_input_password_toggle=0x7f08063c;

  public static final int text_no=0x7f08063d;

  public static final int text_view_rotate=0x7f08063e;

  public static final int text_view_scale=0x7f08063f;

  public static final int text_yes=0x7f080640;

  public static final int textinput_counter=0x7f080641;

  public static final int textinput_error=0x7f080642;

  public static final int third_app_dl_progress_text=0x7f080643;

  public static final int third_app_dl_progressbar=0x7f080644;

  public static final int third_app_warn_text=0x7f080645;

  public static final int thumb=0x7f080646;

  public static final int thumbImage=0x7f080647;

  public static final int time=0x7f080648;

  public static final int timepicker=0x7f080649;

  public static final int title=0x7f08064a;

  public static final int titleDividerNoCustom=0x7f08064b;

  public static final int titleView=0x7f08064c;

  public static final int title_template=0x7f08064d;

  public static final int tjRecyclerView=0x7f08064e;

  public static final int tlTabLayout=0x7f08064f;

  public static final int toXiangQing=0x7f080650;

  public static final int to_lin=0x7f080651;

  public static final int to_lin_pric=0x7f080652;

  public static final int to_price=0x7f080653;

  public static final int to_time=0x7f080654;

  public static final int today_amount=0x7f080655;

  public static final int together=0x7f080656;

  public static final int toimg_1=0x7f080657;

  public static final int toimg_2=0x7f080658;

  public static final int tool_bar=0x7f080659;

  public static final int toolbar=0x7f08065a;

  public static final int toolbar_title=0x7f08065b;

  public static final int top=0x7f08065c;

  public static final int topPanel=0x7f08065d;

  public static final int top_banner=0x7f08065e;

  public static final int top_delete=0x7f08065f;

  public static final int top_view=0x7f080660;

  public static final int topbar=0x7f080661;

  public static final int topbar_line=0x7f080662;

  public static final int topbar_righttext=0x7f080663;

  public static final int total=0x7f080664;

  public static final int totalPrice=0x7f080665;

  public static final int totext=0x7f080666;

  public static final int touch_outside=0x7f080667;

  public static final int transitionAlpha=0x7f080668;

  public static final int transitionName=0x7f080669;

  public static final int transitionPosition=0x7f08066a;

  public static final int transitionTransform=0x7f08066b;

  public static final int transition_current_scene=0x7f08066c;

  public static final int transition_layout_save=0x7f08066d;

  public static final int transition_position=0x7f08066e;

  public static final int transition_scene_layoutid_cache=0x7f08066f;

  public static final int transition_transform=0x7f080670;

  public static final int tuichudenglu=0x7f080671;

  /**
   * tv (0x7f080672) opens three blocks that share the prefix. The capitalized tvX names come
   * first, the tv_ names start at tv_1 (0x7f080741), and the all-lowercase names start at
   * tvactivityPirce (0x7f08090c).
   */
  public static final int tv=0x7f080672;

  public static final int tvAccount=0x7f080673;

  public static final int tvActivityPrice=0x7f080674;

  public static final int tvActivityTime=0x7f080675;

  public static final int tvAdd=0x7f080676;

  public static final int tvAddAttribute=0x7f080677;

  public static final int tvAddCarda=0x7f080678;

  public static final int tvAddContext=0x7f080679;

  public static final int tvAddSpec=0x7f08067a;

  public static final int tvAddTime=0x7f08067b;

  public static final int tvAddres=0x7f08067c;

  public static final int tvAddress=0x7f08067d;

  public static final int tvAfterSaleTitle=0x7f08067e;

  public static final int tvAmount=0x7f08067f;

  public static final int tvAttr=0x7f080680;

  public static final int tvBankName=0x7f080681;

  public static final int tvBaobeiMiaoShu=0x7f080682;

  public static final int tvBaobeiMiaoShu_s=0x7f080683;

  public static final int tvBaozhengjin=0x7f080684;

  public static final int tvBeizhu=0x7f080685;

  public static final int tvBianHao=0x7f080686;

  public static final int tvBianji=0x7f080687;

  public static final int tvBianjixiangqing=0x7f080688;

  public static final int tvBinajiGuige=0x7f080689;

  public static final int tvBirthday=0x7f08068a;

  public static final int tvBuyer_3=0x7f08068b;

  public static final int tvChaKanQuanBu=0x7f08068c;

  public static final int tvChaKanXiangQing=0x7f08068d;

  public static final int tvChuiFu=0x7f08068e;

  public static final int tvContent=0x7f08068f;

  public static final int tvContext=0x7f080690;

  public static final int tvContext3=0x7f080691;

  public static final int tvContext4=0x7f080692;

  public static final int tvCopy=0x7f080693;

  public static final int tvCoupon=0x7f080694;

  public static final int tvCouponName=0x7f080695;

  public static final int tvCouponPrice=0x7f080696;

  public static final int tvCouponTime=0x7f080697;

  public static final int tvCoupon_1=0x7f080698;

  public static final int tvCoupon_2=0x7f080699;

  public static final int tvCtx=0x7f08069a;

  public static final int tvDanWei=0x7f08069b;

  public static final int tvDate=0x7f08069c;

  public static final int tvDefault=0x7f08069d;

  public static final int tvDelete=0x7f08069e;

  public static final int tvDiQu=0x7f08069f;

  public static final int tvDianpuChaKanQuanBu=0x7f0806a0;

  public static final int tvDingdanType=0x7f0806a1;

  public static final int tvFabu=0x7f0806a2;

  public static final int tvFans=0x7f0806a3;

  public static final int tvFensi=0x7f0806a4;

  public static final int tvFuKuangPrice=0x7f0806a5;

  public static final int tvFuzhi=0x7f0806a6;

  public static final int tvGaiJia=0x7f0806a7;

  public static final int tvGoOrder=0x7f0806a8;

  public static final int tvGohome=0x7f0806a9;

  public static final int tvGopayOrder=0x7f0806aa;

  public static final int tvGouMai=0x7f0806ab;

  public static final int tvGuanGao=0x7f0806ac;

  public static final int tvGuanzhu=0x7f0806ad;

  public static final int tvHongdian=0x7f0806ae;

  public static final int tvHtml=0x7f0806af;

  public static final int tvHuanChun=0x7f0806b0;

  public static final int tvIntro_3=0x7f0806b1;

  public static final int tvItem=0x7f0806b2;

  public static final int tvItemButtom=0x7f0806b3;

  public static final int tvItemType=0x7f0806b4;

  public static final int tvItem_1=0x7f0806b5;

  public static final int tvItem_2=0x7f0806b6;

  public static final int tvJianjie=0x7f0806b7;

  public static final int tvJieChu=0x7f0806b8;

  public static final int tvJifen=0x7f0806b9;

  public static final int tvJinDian=0x7f0806ba;

  public static final int tvKuaijie=0x7f0806bb;

  public static final int tvLeijiTiXian=0x7f0806bc;

  public static final int tvLeixing=0x7f0806bd;

  public static final int tvLiJiFaHuo=0x7f0806be;

  public static final int tvLimitnum=0x7f0806bf;

  public static final int tvLingQuan=0x7f0806c0;

  public static final int tvLingqu=0x7f0806c1;

  public static final int tvLiyou=0x7f0806c2;

  public static final int tvLogic_3=0x7f0806c3;

  public static final int tvMiaoShu=0x7f0806c4;

  public static final int tvMiaoShu_sudu=0x7f0806c5;

  public static final int tvMiaoShu_taidu=0x7f0806c6;

  public static final int tvMiaoShu_wuliu=0x7f0806c7;

  public static final int tvMoney=0x7f0806c8;

  public static final int tvMproce=0x7f0806c9;

  public static final int tvMsg=0x7f0806ca;

  public static final int tvName=0x7f0806cb;

  public static final int tvName0=0x7f0806cc;

  public static final int tvName1=0x7f0806cd;

  public static final int tvName2=0x7f0806ce;

  public static final int tvName3=0x7f0806cf;

  public static final int tvName4=0x7f0806d0;

  public static final int tvNiName=0x7f0806d1;

  public static final int tvNo=0x7f0806d2;

  public static final int tvNum=0x7f0806d3;

  public static final int tvNumber=0x7f0806d4;

  public static final int tvOrderTime=0x7f0806d5;

  public static final int tvOrderType=0x7f0806d6;

  public static final int tvOrderamount=0x7f0806d7;

  public static final int tvOrdersn=0x7f0806d8;

  public static final int tvOrserno=0x7f0806d9;

  public static final int tvPay=0x7f0806da;

  public static final int tvPay2=0x7f0806db;

  public static final int tvPhone=0x7f0806dc;

  public static final int tvPingJia=0x7f0806dd;

  public static final int tvPingJiaContext=0x7f0806de;

  public static final int tvPingJiaName=0x7f0806df;

  public static final int tvPingJia_total=0x7f0806e0;

  public static final int tvPingPai=0x7f0806e1;

  public static final int tvPingfen=0x7f0806e2;

  public static final int tvPingjia=0x7f0806e3;

  public static final int tvPingtaikefu=0x7f0806e4;

  public static final int tvPirce=0x7f0806e5;

  public static final int tvPostscript=0x7f0806e6;

  /**
   * tvPrice (0x7f0806e7), tv_price (0x7f080863) and tvprice (0x7f080925) are three distinct
   * constants with three values. Choosing the wrong spelling compiles but refers to a different
   * ID.
   */
  public static final int tvPrice=0x7f0806e7;

  public static final int tvPrice_to=0x7f0806e8;

  public static final int tvProductname=0x7f0806e9;

  public static final int tvQiandao=0x7f0806ea;

  public static final int tvQuFuKuang=0x7f0806eb;

  public static final int tvQuXiao=0x7f0806ec;

  public static final int tvQueDing=0x7f0806ed;

  public static final int tvQueRen=0x7f0806ee;

  public static final int tvQueRenShouHuo=0x7f0806ef;

  public static final int tvQushiyong=0x7f0806f0;

  public static final int tvQuxiao=0x7f0806f1;

  public static final int tvRegion=0x7f0806f2;

  public static final int tvRemark=0x7f0806f3;

  public static final int tvRenZheng=0x7f0806f4;

  public static final int tvRenmingbi=0x7f0806f5;

  public static final int tvRenzhen=0x7f0806f6;

  public static final int tvRess=0x7f0806f7;

  public static final int tvReturnContext=0x7f0806f8;

  public static final int tvReturnContext_sec=0x7f0806f9;

  public static final int tvSaleType=0x7f0806fa;

  public static final int tvSaomafahuo=0x7f0806fb;

  public static final int tvSave=0x7f0806fc;

  public static final int tvSend=0x7f0806fd;

  public static final int tvShanchu=0x7f0806fe;

  public static final int tvShangYi=0x7f0806ff;

  public static final int tvShare=0x7f080700;

  public static final int tvShengyu=0x7f080701;

  public static final int tvShiShouPrice=0x7f080702;

  public static final int tvShopDescript=0x7f080703;

  public static final int tvShopFenlei=0x7f080704;

  public static final int tvShopLink=0x7f080705;

  public static final int tvShopName=0x7f080706;

  public static final int tvShopName2=0x7f080707;

  public static final int tvShopName_to=0x7f080708;

  public static final int tvShopNum=0x7f080709;

  public static final int tvShopPrice=0x7f08070a;

  public static final int tvShopPricr=0x7f08070b;

  public static final int tvShopTodayOrderamount=0x7f08070c;

  public static final int tvShopTotalOrderamount=0x7f08070d;

  public static final int tvShopType=0x7f08070e;

  public static final int tvShopgrade=0x7f08070f;

  public static final int tvShopname=0x7f080710;

  public static final int tvShouhou=0x7f080711;

  public static final int tvShouhoudizhi=0x7f080712;

  public static final int tvShuoming=0x7f080713;

  public static final int tvSouSuo=0x7f080714;

  public static final int tvSpec=0x7f080715;

  public static final int tvState=0x7f080716;

  public static final int tvStatus=0x7f080717;

  public static final int tvStock=0x7f080718;

  public static final int tvSubmitOrder=0x7f080719;

  public static final int tvTetx=0x7f08071a;

  public static final int tvTime=0x7f08071b;

  public static final int tvTime1=0x7f08071c;

  public static final int tvTime2=0x7f08071d;

  public static final int tvTimed=0x7f08071e;

  public static final int tvTimeh=0x7f08071f;

  /**
   * The camel-case member of the TvTitle, tvTitle, tv_title and tvtitle group. It holds
   * 0x7f080720, unlike any of the other three.
   */
  public static final int tvTitle=0x7f080720;

  public static final int tvTitleTishi=0x7f080721;

  public static final int tvTopName=0x7f080722;

  public static final int tvTopSetting=0x7f080723;

  public static final int tvTtitle=0x7f080724;

  public static final int tvTuichuhuodong=0x7f080725;

  public static final int tvType=0x7f080726;

  public static final int tvType_1=0x7f080727;

  public static final int tvType_2=0x7f080728;

  public static final int tvUnpaid=0x7f080729;

  public static final int tvUsecount=0x7f08072a;

  public static final int tvValue=0x7f08072b;

  public static final int tvVersionName=0x7f08072c;

  public static final int tvView=0x7f08072d;

  public static final int tvWangcheng=0x7f08072e;

  public static final int tvWuLiu=0x7f08072f;

  public static final int tvXIUGai=0x7f080730;

  public static final int tvXiangxidizhi=0x7f080731;

  public static final int tvXing0=0x7f080732;

  public static final int tvXing1=0x7f080733;

  public static final int tvXing2=0x7f080734;

  public static final int tvXing3=0x7f080735;

  public static final int tvXing4=0x7f080736;

  public static final int tvXiuGaiWuLiu=0x7f080737;

  public static final int tvYes=0x7f080738;

  public static final int tvYixiajia=0x7f080739;

  public static final int tvYouhuiQuan=0x7f08073a;

  public static final int tvYouhuiquan=0x7f08073b;

  public static final int tvYuan=0x7f08073c;

  public static final int tvYunFeiPrice=0x7f08073d;

  public static final int tvYunfei=0x7f08073e;

  public static final int tvZhuiJia=0x7f08073f;

  public static final int tvZhuiJiaPingJia=0x7f080740;

  public static final int tv_1=0x7f080741;

  public static final int tv_2=0x7f080742;

  public static final int tv_3=0x7f080743;

  public static final int tv_4=0x7f080744;

  public static final int tv_5=0x7f080745;

  public static final int tv_Context=0x7f080746;

  public static final int tv_ItemName=0x7f080747;

  public static final int tv_Peoplebuy=0x7f080748;

  public static final int tv_PlayPause=0x7f080749;

  public static final int tv_Quit=0x7f08074a;

  public static final int tv_Stop=0x7f08074b;

  public static final int tv_a=0x7f08074c;

  public static final int tv_about=0x7f08074d;

  public static final int tv_achieve_num=0x7f08074e;

  public static final int tv_activity_coupon1=0x7f08074f;

  public static final int tv_activity_coupon2=0x7f080750;

  public static final int tv_activity_subtitle=0x7f080751;

  public static final int tv_activity_title=0x7f080752;

  public static final int tv_ad_banner=0x7f080753;

  public static final int tv_ad_tag=0x7f080754;

  public static final int tv_ad_title=0x7f080755;

  public static final int tv_add=0x7f080756;

  public static final int tv_add_car=0x7f080757;

  public static final int tv_add_contacts=0x7f080758;

  public static final int tv_address=0x7f080759;

  public static final int tv_address_me_Confirm_Address=0x7f08075a;

  public static final int tv_address_to_Confirm_Address=0x7f08075b;

  public static final int tv_addto_content=0x7f08075c;

  public static final int tv_admires=0x7f08075d;

  public static final int tv_all=0x7f08075e;

  public static final int tv_amount=0x7f08075f;

  public static final int tv_amount_today=0x7f080760;

  public static final int tv_amount_yesterday=0x7f080761;

  public static final int tv_article=0x7f080762;

  public static final int tv_atrr=0x7f080763;

  public static final int tv_attent=0x7f080764;

  public static final int tv_attr=0x7f080765;

  public static final int tv_attrName=0x7f080766;

  public static final int tv_baby=0x7f080767;

  public static final int tv_baby_count=0x7f080768;

  public static final int tv_back=0x7f080769;

  public static final int tv_band_name=0x7f08076a;

  public static final int tv_bankName=0x7f08076b;

  public static final int tv_banner_status=0x7f08076c;

  public static final int tv_bianji=0x7f08076d;

  public static final int tv_bianji_1=0x7f08076e;

  public static final int tv_biaoti_num=0x7f08076f;

  public static final int tv_bid_managment=0x7f080770;

  public static final int tv_bottom=0x7f080771;

  public static final int tv_btn=0x7f080772;

  public static final int tv_btn_group=0x7f080773;

  public static final int tv_btn_group_detail=0x7f080774;

  public static final int tv_buy=0x7f080775;

  public static final int tv_buy_count=0x7f080776;

  public static final int tv_buy_pintuan=0x7f080777;

  public static final int tv_call=0x7f080778;

  public static final int tv_cancel=0x7f080779;

  public static final int tv_cancle=0x7f08077a;

  public static final int tv_card_address=0x7f08077b;

  public static final int tv_cehui_me=0x7f08077c;

  public static final int tv_cehui_to=0x7f08077d;

  public static final int tv_center_title=0x7f08077e;

  public static final int tv_change_address=0x7f08077f;

  public static final int tv_check_num=0x7f080780;

  public static final int tv_chehui=0x7f080781;

  public static final int tv_city=0x7f080782;

  public static final int tv_classify=0x7f080783;

  public static final int tv_classify_name=0x7f080784;

  public static final int tv_code=0x7f080785;

  public static final int tv_collection_count=0x7f080786;

  public static final int tv_comission_tips=0x7f080787;

  public static final int tv_comment=0x7f080788;

  public static final int tv_comment_count=0x7f080789;

  public static final int tv_comment_mark=0x7f08078a;

  public static final int tv_commnet=0x7f08078b;

  public static final int tv_commnet_content=0x7f08078c;

  public static final int tv_commnet_time=0x7f08078d;

  public static final int tv_commodity=0x7f08078e;

  public static final int tv_complaint=0x7f08078f;

  public static final int tv_content=0x7f080790;

  public static final int tv_content_status=0x7f080791;

  public static final int tv_context=0x7f080792;

  public static final int tv_copy=0x7f080793;

  public static final int tv_cost=0x7f080794;

  public static final int tv_count=0x7f080795;

  public static final int tv_count_favorite_shop=0x7f080796;

  public static final int tv_count_finish=0x7f080797;

  public static final int tv_count_footstep=0x7f080798;

  public static final int tv_count_onsale=0x7f080799;

  public static final int tv_count_order=0x7f08079a;

  public static final int tv_count_pt=0x7f08079b;

  public static final int tv_count_refund=0x7f08079c;

  public static final int tv_count_return=0x7f08079d;

  public static final int tv_count_score=0x7f08079e;

  public static final int tv_count_shipped=0x7f08079f;

  public static final int tv_count_sys=0x7f0807a0;

  public static final int tv_count_time=0x7f0807a1;

  public static final int tv_count_today=0x7f0807a2;

  public static final int tv_count_waitcomment=0x7f0807a3;

  public static final int tv_count_waitpay=0x7f0807a4;

  public static final int tv_count_waitsend=0x7f0807a5;

  public static final int tv_count_wuliu=0x7f0807a6;

  public static final int tv_count_yesterday=0x7f0807a7;

  public static final int tv_coupon=0x7f0807a8;

  public static final int tv_coupon_1=0x7f0807a9;

  public static final int tv_coupon_2=0x7f0807aa;

  public static final int tv_coupon_3=0x7f0807ab;

  public static final int tv_coupon_price=0x7f0807ac;

  public static final int tv_coupons=0x7f0807ad;

  public static final int tv_creat_time=0x7f0807ae;

  public static final int tv_cty=0x7f0807af;

  public static final int tv_current=0x7f0807b0;

  public static final int tv_delete=0x7f0807b1;

  public static final int tv_des=0x7f0807b2;

  public static final int tv_desc=0x7f0807b3;

  public static final int tv_detail=0x7f0807b4;

  public static final int tv_device_ID=0x7f0807b5;

  public static final int tv_device_Name=0x7f0807b6;

  public static final int tv_device_Plan=0x7f0807b7;

  public static final int tv_device_State=0x7f0807b8;

  public static final int tv_dialog_content=0x7f0807b9;

  public static final int tv_dialog_delete=0x7f0807ba;

  public static final int tv_dialog_top=0x7f0807bb;

  public static final int tv_dian=0x7f0807bc;

  public static final int tv_diqu=0x7f0807bd;

  public static final int tv_discount=0x7f0807be;

  public static final int tv_draw_money=0x7f0807bf;

  public static final int tv_drwa_all=0x7f0807c0;

  public static final int tv_duanxin_login=0x7f0807c1;

  public static final int tv_duration=0x7f0807c2;

  public static final int tv_empty=0x7f0807c3;

  public static final int tv_empty_subtitle=0x7f0807c4;

  public static final int tv_empty_title=0x7f0807c5;

  public static final int tv_enddata=0x7f0807c6;

  public static final int tv_equal_unit=0x7f0807c7;

  public static final int tv_error=0x7f0807c8;

  public static final int tv_exception=0x7f0807c9;

  public static final int tv_expand=0x7f0807ca;

  public static final int tv_expire_time=0x7f0807cb;

  public static final int tv_explain=0x7f0807cc;

  public static final int tv_fee_cost=0x7f0807cd;

  public static final int tv_fee_title=0x7f0807ce;

  public static final int tv_feed_back=0x7f0807cf;

  public static final int tv_finish=0x7f0807d0;

  public static final int tv_first=0x7f0807d1;

  public static final int tv_folder_name=0x7f0807d2;

  public static final int tv_free=0x7f0807d3;

  public static final int tv_free_type=0x7f0807d4;

  public static final int tv_fuwu=0x7f0807d5;

  public static final int tv_fuwu_s=0x7f0807d6;

  public static final int tv_get=0x7f0807d7;

  public static final int tv_get_money=0x7f0807d8;

  public static final int tv_getcode=0x7f0807d9;

  public static final int tv_go=0x7f0807da;

  public static final int tv_good=0x7f0807db;

  public static final int tv_good_name=0x7f0807dc;

  public static final int tv_good_title=0x7f0807dd;

  public static final int tv_goods_count=0x7f0807de;

  public static final int tv_goods_price=0x7f0807df;

  public static final int tv_goodsname=0x7f0807e0;

  public static final int tv_guigr=0x7f0807e1;

  public static final int tv_have_withdraw=0x7f0807e2;

  public static final int tv_head_title=0x7f0807e3;

  public static final int tv_header_title=0x7f0807e4;

  public static final int tv_help_list_title=0x7f0807e5;

  public static final int tv_help_title=0x7f0807e6;

  public static final int tv_hints=0x7f0807e7;

  public static final int tv_home=0x7f0807e8;

  public static final int tv_hot_price=0x7f0807e9;

  public static final int tv_hot_title=0x7f0807ea;

  public static final int tv_hui=0x7f0807eb;

  public static final int tv_huodong=0x7f0807ec;

  public static final int tv_id=0x7f0807ed;

  public static final int tv_iguess=0x7f0807ee;

  public static final int tv_image_index=0x7f0807ef;

  public static final int tv_img_num=0x7f0807f0;

  public static final int tv_in_shop=0x7f0807f1;

  public static final int tv_index=0x7f0807f2;

  public static final int tv_index_deliver=0x7f0807f3;

  public static final int tv_index_logist=0x7f0807f4;

  public static final int tv_index_serve=0x7f0807f5;

  public static final int tv_input=0x7f0807f6;

  public static final int tv_insert=0x7f0807f7;

  public static final int tv_integral=0x7f0807f8;

  public static final int tv_integral_detail=0x7f0807f9;

  public static final int tv_integral_exchange=0x7f0807fa;

  public static final int tv_integral_price=0x7f0807fb;

  public static final int tv_introduct=0x7f0807fc;

  public static final int tv_isGif=0x7f0807fd;

  public static final int tv_item_total_money=0x7f0807fe;

  public static final int tv_jg=0x7f0807ff;

  public static final int tv_jiarugouwuche=0x7f080800;

  public static final int tv_jindian=0x7f080801;

  public static final int tv_ka=0x7f080802;

  public static final int tv_kuaidi=0x7f080803;

  public static final int tv_left=0x7f080804;

  public static final int tv_left_statue=0x7f080805;

  public static final int tv_left_subtitle=0x7f080806;

  public static final int tv_left_time=0x7f080807;

  public static final int tv_left_title=0x7f080808;

  public static final int tv_leixing=0x7f080809;

  public static final int tv_liandikefu=0x7f08080a;

  public static final int tv_lijigoumai=0x7f08080b;

  public static final int tv_like_count=0x7f08080c;

  public static final int tv_limit=0x7f08080d;

  public static final int tv_live_baby=0x7f08080e;

  public static final int tv_live_classify=0x7f08080f;

  public static final int tv_live_status=0x7f080810;

  public static final int tv_live_title=0x7f080811;

  public static final int tv_live_type=0x7f080812;

  public static final int tv_liyou=0x7f080813;

  public static final int tv_load_tip=0x7f080814;

  public static final int tv_loc=0x7f080815;

  public static final int tv_login=0x7f080816;

  public static final int tv_logist=0x7f080817;

  public static final int tv_long_chart=0x7f080818;

  public static final int tv_look=0x7f080819;

  public static final int tv_look_count=0x7f08081a;

  public static final int tv_looks=0x7f08081b;

  public static final int tv_m=0x7f08081c;

  public static final int tv_m1=0x7f08081d;

  public static final int tv_m2=0x7f08081e;

  public static final int tv_m3=0x7f08081f;

  public static final int tv_main_tag=0x7f080820;

  public static final int tv_manage_car=0x7f080821;

  public static final int tv_market_price=0x7f080822;

  public static final int tv_members=0x7f080823;

  public static final int tv_miaosha=0x7f080824;

  public static final int tv_min_used=0x7f080825;

  public static final int tv_mobile=0x7f080826;

  public static final int tv_mobile_me_Confirm_Address=0x7f080827;

  public static final int tv_mobile_to_Confirm_Address=0x7f080828;

  public static final int tv_money=0x7f080829;

  public static final int tv_mony_in=0x7f08082a;

  public static final int tv_more_task=0x7f08082b;

  public static final int tv_more_title=0x7f08082c;

  public static final int tv_msg=0x7f08082d;

  public static final int tv_musicStatus=0x7f08082e;

  public static final int tv_musicTime=0x7f08082f;

  public static final int tv_musicTotal=0x7f080830;

  public static final int tv_name=0x7f080831;

  public static final int tv_name_me_Confirm_Address=0x7f080832;

  public static final int tv_name_to_Confirm_Address=0x7f080833;

  public static final int tv_net_warning=0x7f080834;

  public static final int tv_next=0x7f080835;

  public static final int tv_nick=0x7f080836;

  public static final int tv_nickname=0x7f080837;

  public static final int tv_no=0x7f080838;

  public static final int tv_notify_title=0x7f080839;

  public static final int tv_num=0x7f08083a;

  public static final int tv_ok=0x7f08083b;

  public static final int tv_old_price=0x7f08083c;

  public static final int tv_online=0x7f08083d;

  public static final int tv_order=0x7f08083e;

  public static final int tv_order_count=0x7f08083f;

  public static final int tv_order_discount_price=0x7f080840;

  public static final int tv_order_pay_price=0x7f080841;

  public static final int tv_order_shopname=0x7f080842;

  public static final int tv_order_time=0x7f080843;

  public static final int tv_order_total_price=0x7f080844;

  public static final int tv_orderamount_me_Confirm_Address=0x7f080845;

  public static final int tv_orderamount_to_Confirm_Address=0x7f080846;

  public static final int tv_original_Price=0x7f080847;

  public static final int tv_original_price=0x7f080848;

  public static final int tv_password=0x7f080849;

  public static final int tv_pay_money=0x7f08084a;

  public static final int tv_percent=0x7f08084b;

  public static final int tv_phone=0x7f08084c;

  public static final int tv_pic=0x7f08084d;

  public static final int tv_pinjia=0x7f08084e;

  public static final int tv_pinpai=0x7f08084f;

  public static final int tv_poins=0x7f080850;

  public static final int tv_pop_addcar=0x7f080851;

  public static final int tv_pop_buynow=0x7f080852;

  public static final int tv_pop_cancel=0x7f080853;

  public static final int tv_pop_collect=0x7f080854;

  public static final int tv_pop_count=0x7f080855;

  public static final int tv_pop_delete=0x7f080856;

  public static final int tv_pop_like=0x7f080857;

  public static final int tv_pop_price=0x7f080858;

  public static final int tv_pop_specification=0x7f080859;

  public static final int tv_pop_storage=0x7f08085a;

  public static final int tv_pop_sure=0x7f08085b;

  public static final int tv_pop_todo=0x7f08085c;

  public static final int tv_pop_used_couponprice=0x7f08085d;

  public static final int tv_pos=0x7f08085e;

  public static final int tv_poster=0x7f08085f;

  public static final int tv_praise=0x7f080860;

  public static final int tv_praise_count=0x7f080861;

  public static final int tv_pre=0x7f080862;

  public static final int tv_price=0x7f080863;

  public static final int tv_price_1=0x7f080864;

  public static final int tv_price_2=0x7f080865;

  public static final int tv_price_3=0x7f080866;

  public static final int tv_price_m=0x7f080867;

  public static final int tv_procotol=0x7f080868;

  public static final int tv_product=0x7f080869;

  public static final int tv_product_name=0x7f08086a;

  public static final int tv_product_sold_out=0x7f08086b;

  public static final int tv_progress=0x7f08086c;

  public static final int tv_prompt=0x7f08086d;

  public static final int tv_pt_buy_single=0x7f08086e;

  public static final int tv_pt_price=0x7f08086f;

  public static final int tv_pt_shop_price=0x7f080870;

  public static final int tv_ptj=0x7f080871;

  public static final int tv_pusher_addgood=0x7f080872;

  public static final int tv_pusher_more=0x7f080873;

  public static final int tv_pusher_share=0x7f080874;

  public static final int tv_quan_num=0x7f080875;

  public static final int tv_qubianji=0x7f080876;

  public static final int tv_queren_me_Confirm_Address=0x7f080877;

  public static final int tv_queren_to_1=0x7f080878;

  public static final int tv_queren_to_2=0x7f080879;

  public static final int tv_queren_to_3=0x7f08087a;

  public static final int tv_qugouwu=0x7f08087b;

  public static final int tv_rank=0x7f08087c;

  public static final int tv_ratio=0x7f08087d;

  public static final int tv_reason=0x7f08087e;

  public static final int tv_recomment_count=0x7f08087f;

  public static final int tv_red=0x7f080880;

  public static final int tv_redpacket_count=0x7f080881;

  public static final int tv_redpacket_total=0x7f080882;

  public static final int tv_regist=0x7f080883;

  public static final int tv_regist_day=0x7f080884;

  public static final int tv_release=0x7f080885;

  public static final int tv_remark=0x7f080886;

  public static final int tv_remind=0x7f080887;

  public static final int tv_renzheng=0x7f080888;

  public static final int tv_rest=0x7f080889;

  public static final int tv_retrun_rate=0x7f08088a;

  public static final int tv_return_address=0x7f08088b;

  public static final int tv_return_context=0x7f08088c;

  public static final int tv_reveive=0x7f08088d;

  public static final int tv_right_status=0x7f08088e;

  public static final int tv_right_subtitle=0x7f08088f;

  public static final int tv_right_time=0x7f080890;

  public static final int tv_right_title=0x7f080891;

  public static final int tv_rule=0x7f080892;

  public static final int tv_sale_count=0x7f080893;

  public static final int tv_sale_subtitle=0x7f080894;

  public static final int tv_sale_title=0x7f080895;

  public static final int tv_sale_type=0x7f080896;

  public static final int tv_sale_unit=0x7f080897;

  public static final int tv_save=0x7f080898;

  public static final int tv_search_title=0x7f080899;

  public static final int tv_seckill_title=0x7f08089a;

  public static final int tv_send_money=0x7f08089b;

  public static final int tv_service=0x7f08089c;

  public static final int tv_set_password=0x7f08089d;

  public static final int tv_set_price=0x7f08089e;

  public static final int tv_set_read=0x7f08089f;

  public static final int tv_sex=0x7f0808a0;

  public static final int tv_share_count=0x7f0808a1;

  public static final int tv_share_wx=0x7f0808a2;

  public static final int tv_share_wx_circle=0x7f0808a3;

  public static final int tv_shipfree=0x7f0808a4;

  public static final int tv_shop=0x7f0808a5;

  public static final int tv_shop_name=0x7f0808a6;

  public static final int tv_shop_reply=0x7f0808a7;

  public static final int tv_shopname=0x7f0808a8;

  public static final int tv_show_good_name=0x7f0808a9;

  public static final int tv_show_good_price=0x7f0808aa;

  public static final int tv_shuxing=0x7f0808ab;

  public static final int tv_sigle_price=0x7f0808ac;

  public static final int tv_sign=0x7f0808ad;

  public static final int tv_size=0x7f0808ae;

  public static final int tv_special_old_price=0x7f0808af;

  public static final int tv_special_price=0x7f0808b0;

  public static final int tv_start_time=0x7f0808b1;

  public static final int tv_stater=0x7f0808b2;

  public static final int tv_status=0x7f0808b3;

  public static final int tv_status_desc=0x7f0808b4;

  public static final int tv_status_desc_2=0x7f0808b5;

  public static final int tv_step3=0x7f0808b6;

  public static final int tv_storage=0x7f0808b7;

  public static final int tv_str_bank=0x7f0808b8;

  public static final int tv_str_free=0x7f0808b9;

  public static final int tv_str_hongbao=0x7f0808ba;

  public static final int tv_str_md=0x7f0808bb;

  public static final int tv_str_money=0x7f0808bc;

  public static final int tv_str_ratio=0x7f0808bd;

  public static final int tv_str_reason=0x7f0808be;

  public static final int tv_str_sign=0x7f0808bf;

  public static final int tv_str_status=0x7f0808c0;

  public static final int tv_strict_title=0x7f0808c1;

  public static final int tv_stroge=0x7f0808c2;

  public static final int tv_sub_title=0x7f0808c3;

  public static final int tv_submit=0x7f0808c4;

  public static final int tv_subtitle=0x7f0808c5;

  public static final int tv_success_home=0x7f0808c6;

  public static final int tv_sys_msg=0x7f0808c7;

  public static final int tv_tab_title=0x7f0808c8;

  public static final int tv_tag=0x7f0808c9;

  public static final int tv_tag_1=0x7f0808ca;

  public static final int tv_tag_guan=0x7f0808cb;

  public static final int tv_tag_item_contain=0x7f0808cc;

  public static final int tv_tag_item_delete=0x7f0808cd;

  public static final int tv_tag_v=0x7f0808ce;

  public static final int tv_task=0x7f0808cf;

  public static final int tv_text_num=0x7f0808d0;

  public static final int tv_time=0x7f0808d1;

  public static final int tv_time_desc=0x7f0808d2;

  public static final int tv_time_dz=0x7f0808d3;

  public static final int tv_time_dz_tips=0x7f0808d4;

  public static final int tv_time_receive=0x7f0808d5;

  public static final int tv_tip=0x7f0808d6;

  public static final int tv_tips=0x7f0808d7;

  public static final int tv_tips1=0x7f0808d8;

  public static final int tv_tips2=0x7f0808d9;

  public static final int tv_title=0x7f0808da;

  public static final int tv_title_1=0x7f0808db;

  public static final int tv_title_bd=0x7f0808dc;

  public static final int tv_title_camera=0x7f0808dd;

  public static final int tv_title_coupon=0x7f0808de;

  public static final int tv_title_like=0x7f0808df;

  public static final int tv_title_me_Confirm_Address=0x7f0808e0;

  public static final int tv_title_to_Confirm_Address=0x7f0808e1;

  public static final int tv_to_seller=0x7f0808e2;

  public static final int tv_to_user=0x7f0808e3;

  public static final int tv_todo=0x7f0808e4;

  public static final int tv_top=0x7f0808e5;

  public static final int tv_top_sys_msg=0x7f0808e6;

  public static final int tv_top_view=0x7f0808e7;

  public static final int tv_total_count=0x7f0808e8;

  public static final int tv_total_price=0x7f0808e9;

  public static final int tv_tv=0x7f0808ea;

  public static final int tv_tx=0x7f0808eb;

  public static final int tv_tx_time=0x7f0808ec;

  public static final int tv_type=0x7f0808ed;

  public static final int tv_type_price=0x7f0808ee;

  public static final int tv_type_sale=0x7f0808ef;

  public static final int tv_unbind=0x7f0808f0;

  public static final int tv_unit=0x7f0808f1;

  public static final int tv_up=0x7f0808f2;

  public static final int tv_update=0x7f0808f3;

  public static final int tv_url=0x7f0808f4;

  public static final int tv_used=0x7f0808f5;

  public static final int tv_user_count_favorite=0x7f0808f6;

  public static final int tv_user_customer=0x7f0808f7;

  public static final int tv_user_name=0x7f0808f8;

  public static final int tv_value=0x7f0808f9;

  public static final int tv_version=0x7f0808fa;

  public static final int tv_video=0x7f0808fb;

  public static final int tv_vip_level=0x7f0808fc;

  public static final int tv_wait_jiesuan=0x7f0808fd;

  public static final int tv_wangcheng=0x7f0808fe;

  public static final int tv_wuliuwufu=0x7f0808ff;

  public static final int tv_wuliuwufu_s=0x7f080900;

  public static final int tv_year=0x7f080901;

  public static final int tv_yes=0x7f080902;

  public static final int tv_yeshu=0x7f080903;

  public static final int tv_yonghuming=0x7f080904;

  public static final int tv_yun_fei=0x7f080905;

  public static final int tv_yunfei=0x7f080906;

  public static final int tv_zePrice=0x7f080907;

  public static final int tv_zhiding=0x7f080908;

  public static final int tv_zhuce=0x7f080909;

  public static final int tv_zongPrice=0x7f08090a;

  public static final int tv_zongjia=0x7f08090b;

  public static final int tvactivityPirce=0x7f08090c;

  public static final int tvactivityprice=0x7f08090d;

  public static final int tvaddshop=0x7f08090e;

  public static final int tvbaoming=0x7f08090f;

  public static final int tvbianjiGuige=0x7f080910;

  public static final int tvbuy=0x7f080911;

  public static final int tvcompile=0x7f080912;

  public static final int tvcontext=0x7f080913;

  public static final int tvdikou=0x7f080914;

  public static final int tvfankui=0x7f080915;

  public static final int tvfenlei=0x7f080916;

  public static final int tvgengxing=0x7f080917;

  public static final int tvggnum=0x7f080918;

  public static final int tvguige=0x7f080919;

  public static final int tvhome=0x7f08091a;

  public static final int tvhongbao=0x7f08091b;

  public static final int tvjifen=0x7f08091c;

  public static final int tvjilu=0x7f08091d;

  public static final int tvmarketprice=0x7f08091e;

  public static final int tvmeCouponName=0x7f08091f;

  public static final int tvmeCouponPrice=0x7f080920;

  public static final int tvmeCouponTime=0x7f080921;

  public static final int tvmyCopy=0x7f080922;

  public static final int tvname=0x7f080923;

  public static final int tvpingtaiyouhui=0x7f080924;

  public static final int tvprice=0x7f080925;

  public static final int tvproductTitle=0x7f080926;

  public static final int tvptCoupon=0x7f080927;

  public static final int tvquanze=0x7f080928;

  public static final int tvsell=0x7f080929;

  public static final int tvshangjiayouhui=0x7f08092a;

  public static final int tvshichangPrice=0x7f08092b;

  public static final int tvshichangjia=0x7f08092c;

  public static final int tvshopprice=0x7f08092d;

  public static final int tvshouhou=0x7f08092e;

  public static final int tvsize=0x7f08092f;

  public static final int tvstorage=0x7f080930;

  public static final int tvsuosou=0x7f080931;

  public static final int tvtitle=0x7f080932;

  public static final int tvtoCouponLingqu=0x7f080933;

  public static final int tvversion=0x7f080934;

  public static final int tvweight=0x7f080935;

  public static final int tvzhangkai=0x7f080936;

  public static final int tvzhuangtai=0x7f080937;

  public static final int tx=0x7f080938;

  public static final int txzamount=0x7f080939;

  public static final int type_1=0x7f08093a;

  public static final int type_2=0x7f08093b;

  public static final int type_3=0x7f08093c;

  public static final int type_circle=0x7f08093d;

  public static final int type_img_1=0x7f08093e;

  public static final int type_img_2=0x7f08093f;

  public static final int type_rect=0x7f080940;

  public static final int type_text_1=0x7f080941;

  public static final int type_text_2=0x7f080942;

  public static final int type_view=0x7f080943;

  public static final int u_push_notification_banner_image=0x7f080944;

  public static final int u_push_notification_content=0x7f080945;

  public static final int u_push_notification_icon=0x7f080946;

  public static final int u_push_notification_title=0x7f080947;

  public static final int u_push_notification_top=0x7f080948;

  public static final int ucrop=0x7f080949;

  public static final int ucrop_frame=0x7f08094a;

  public static final int ucrop_mulit_photobox=0x7f08094b;

  public static final int ucrop_photobox=0x7f08094c;

  public static final int um_download_notification_btn=0x7f08094d;

  public static final int um_download_notification_btn_rl=0x7f08094e;

  public static final int um_download_notification_iv=0x7f08094f;

  public static final int um_download_notification_pg_tv=0x7f080950;

  public static final int um_download_notification_pgbar=0x7f080951;

  public static final int um_download_notification_rl=0x7f080952;

  public static final int um_download_notification_title=0x7f080953;

  public static final int um_landingpage_backbtn=0x7f080954;

  public static final int um_landingpage_closebtn=0x7f080955;

  public static final int um_landingpage_error_iv=0x7f080956;

  public static final int um_landingpage_pgbar=0x7f080957;

  public static final int um_landingpage_title=0x7f080958;

  public static final int um_landingpage_webview=0x7f080959;

  public static final int um_layout_titlebar=0x7f08095a;

  public static final int um_union_download_app_developer_tv=0x7f08095b;

  public static final int um_union_download_app_down_btn=0x7f08095c;

  public static final int um_union_download_app_icon=0x7f08095d;

  public static final int um_union_download_app_info_rl=0x7f08095e;

  public static final int um_union_download_app_name_tv=0x7f08095f;

  public static final int um_union_download_app_permission_privacy_rl=0x7f080960;

  public static final int um_union_download_app_permissions_tv=0x7f080961;

  public static final int um_union_download_app_privacy_tv=0x7f080962;

  public static final int um_union_download_app_update_time_tv=0x7f080963;

  public static final int um_union_download_app_version_tv=0x7f080964;

  public static final int um_union_download_backbtn=0x7f080965;

  public static final int um_union_download_closebtn=0x7f080966;

  public static final int um_union_download_divider_view=0x7f080967;

  public static final int um_union_download_placeholder_view=0x7f080968;

  public static final int um_union_download_web_divider_line=0x7f080969;

  public static final int um_union_download_webview=0x7f08096a;

  public static final int um_union_download_webview_ll=0x7f08096b;

  public static final int umeng_ad_close=0x7f08096c;

  public static final int umeng_ad_img=0x7f08096d;

  public static final int umeng_ad_mark=0x7f08096e;

  public static final int umeng_splash_action=0x7f08096f;

  public static final int umeng_splash_action_layout=0x7f080970;

  public static final int umeng_splash_content=0x7f080971;

  public static final int umeng_splash_countdown_tv=0x7f080972;

  public static final int umeng_splash_mark=0x7f080973;

  public static final int umeng_splash_shake=0x7f080974;

  public static final int uniform=0x7f080975;

  /**
   * Lowercase twin of UP. It holds 0x7f080976, compared with UP's 0x7f080020.
   */
  public static final int up=0x7f080976;

  public static final int update_progress=0x7f080977;

  public static final int upush_notification1=0x7f080978;

  public static final int upush_notification2=0x7f080979;

  public static final int useLogo=0x7f08097a;

  public static final int use_height=0x7f08097b;

  public static final int use_padding_top=0x7f08097c;

  public static final int useamount=0x7f08097d;

  public static final int userName=0x7f08097e;

  public static final int userRecyclerView=0x7f08097f;

  public static final int vBuyer_1=0x7f080980;

  public static final int vBuyer_2=0x7f080981;

  public static final int vIntro_1=0x7f080982;

  public static final int vIntro_2=0x7f080983;

  public static final int vLogic_1=0x7f080984;

  public static final int vLogic_2=0x7f080985;

  public static final int version_layout=0x7f080986;

  public static final int version_textview=0x7f080987;

  public static final int vertical=0x7f080988;

  public static final int vg_skuItem=0x7f080989;

  public static final int video_player=0x7f08098a;

  public static final int video_view=0x7f08098b;

  public static final int view=0x7f08098c;

  public static final int viewPager=0x7f08098d;

  public static final int view_bg=0x7f08098e;

  public static final int view_button=0x7f08098f;

  public static final int view_center=0x7f080990;

  public static final int view_click=0x7f080991;

  public static final int view_dot=0x7f080992;

  public static final int view_fenlei=0x7f080993;

  public static final int view_line=0x7f080994;

  public static final int view_offset_helper=0x7f080995;

  public static final int view_overlay=0x7f080996;

  public static final int view_red=0x7f080997;

  public static final int view_top=0x7f080998;

  public static final int view_unread=0x7f080999;

  public static final int viewfinder_view=0x7f08099a;

  public static final int viewpage=0x7f08099b;

  public static final int visible=0x7f08099c;

  public static final int volume_progressbar=0x7f08099d;

  public static final int vp=0x7f08099e;

  public static final int vp_images=0x7f08099f;

  public static final int vs_notify=0x7f0809a0;

  public static final int week=0x7f0809a1;

  public static final int weixingCheckBox=0x7f0809a2;

  public static final int wheelLayout=0x7f0809a3;

  public static final int widget_container=0x7f0809a4;

  public static final int widget_indicator_layout=0x7f0809a5;

  public static final int withText=0x7f0809a6;

  public static final int wrap=0x7f0809a7;

  public static final int wrap_content=0x7f0809a8;

  public static final int wrapper_controls=0x7f0809a9;

  public static final int wrapper_reset_rotate=0x7f0809aa;

  public static final int wrapper_rotate_by_angle=0x7f0809ab;

  public static final int wrapper_states=0x7f0809ac;

  public static final int wuliu_name=0x7f0809ad;

  public static final int year=0x7f0809ae;

  public static final int yongjing=0x7f0809af;

  public static final int yy_from_lin=0x7f0809b0;

  public static final int yy_from_text=0x7f0809b1;

  public static final int yy_from_text_to=0x7f0809b2;

  public static final int yy_meimg_1=0x7f0809b3;

  public static final int yy_my_img_risk_text=0x7f0809b4;

  public static final int yy_no=0x7f0809b5;

  public static final int yy_to_lin=0x7f0809b6;

  public static final int yy_toimg_1=0x7f0809b7;

  public static final int yy_yes=0x7f0809b8;

  public static final int zhanghaoanquan=0x7f0809b9;

  public static final int zhifubaoCheckBox=0x7f0809ba;

  public static final int zhuangtailan=0x7f0809bb;

  /**
   * Highest value, 0x7f0809bc, and the last name in character-code order.
   */
  public static final int zong_price=0x7f0809bc;

  /**
   * The only constructor, and it is private, so no other class can create an instance. Together
   * with final, this leaves the class as a pure namespace for its static constants.
   */
  private R$id() {}
}

package com.evdeto.paint4u.activity;

public final class R {
    public static final class anim {
        public static final int disappear2=0x7f040000;
        public static final int grow_from_bottom=0x7f040001;
        /* bottom-left to top-right */
        public static final int grow_from_bottomleft_to_topright=0x7f040002;
        /* bottom-right to top-left */
        public static final int grow_from_bottomright_to_topleft=0x7f040003;
        /* top to bottom */
        public static final int grow_from_top=0x7f040004;
        /* top-left to bottom-right */
        public static final int grow_from_topleft_to_bottomright=0x7f040005;
        /* top-right to bottom-left*/
        public static final int grow_from_topright_to_bottomleft=0x7f040006;
        
        public static final int next_1=0x7f040007;
        public static final int next_2=0x7f040008;
        public static final int pump_bottom=0x7f040009;
        public static final int pump_top=0x7f04000a;
        public static final int shrink_from_bottom=0x7f04000b;
        /* bottom-left to top-right */
        public static final int shrink_from_bottomleft_to_topright=0x7f04000c;
        /* bottom-right to top-left */
        public static final int shrink_from_bottomright_to_topleft=0x7f04000d;
        /* top to bottom */
        public static final int shrink_from_top=0x7f04000e;
        /* top-left to bottom-right */
        public static final int shrink_from_topleft_to_bottomright=0x7f04000f;
        /* top-right to bottom-left*/
        public static final int shrink_from_topright_to_bottomleft=0x7f040010;
        public static final int slide_left_to_right=0x7f040011;
        public static final int slide_right_to_left=0x7f040012;
    }


    public static final class attr {
        /** Corresponds to <code>AdSize</code>; same attribute as <code>adSize</code>. Requires {@code com.google.android.gms.ads} to be added.

Possible values include:
<ul>
 <li>"<code>BANNER</code>": Mobile Marketing Association (MMA) banner ad size (320x50 density-independent pixels).
 <li>"<code>LARGE_BANNER</code>": Large banner ad size (320x100 density-independent pixels).
 <li>"<code>MEDIUM_RECTANGLE</code>": Interactive Advertising Bureau (IAB) medium rectangle ad size (300x250 density-independent pixels).
 <li>"<code>FULL_BANNER</code>": IAB full-size banner ad size (468x60 density-independent pixels).
 <li>"<code>LEADERBOARD</code>": IAB leaderboard ad size (728x90 density-independent pixels).
 <li>"<code>SMART_BANNER</code>": Smart banner ad size. (Either 320x50, 728x90 or 468x60 density-independent pixels, depending on the current device's screen density.)<br>
 <li>Custom ad sizes: You can also specify a custom ad size, up to the maximums allowed by the MMA standards. For example, an ad size of "320x48" indicates a custom banner of 320x48 density-independent pixels.
</ul>

This attribute is required; you must specify a valid ad size in every XML layout that includes a &lt;com.google.android.gms.ads.AdView&gt; element.].
           
<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>BANNER</code></td><td></td><td></td></tr>
<tr><td><code>LARGE_BANNER</code></td><td></td><td></td></tr>
<tr><td><code>MEDIUM_RECTANGLE</code></td><td></td><td></td></tr>
<tr><td><code>FULL_BANNER</code></td><td></td><td></td></tr>
<tr><td><code>LEADERBOARD</code></td><td></td><td></td></tr>
<tr><td><code>SMART_BANNER</code></td><td></td><td></td></tr>
</table>

         */
        public static final int adSize=0x7f010000;
        /** Corresponds to <code>adUnitId</code>. Requires {@code com.google.android.gms.ads} to be added.

This is the ad unit ID for your app, which identifies it from within your AdMob account. This attribute is required; you must specify a valid ID in every XML layout that includes a &lt;com.google.android.gms.ads.AdView&gt; element.]
         */
        public static final int adUnitId=0x7f010001;
        public static final int cameraBearing=0x7f010003;
        public static final int cameraTargetLat=0x7f010004;
        public static final int cameraTargetLng=0x7f010005;
        public static final int cameraTilt=0x7f010006;
        public static final int cameraZoom=0x7f010007;
        public static final int mapType=0x7f010002;
        public static final int uiCompass=0x7f010008;
        public static final int uiRotateGestures=0x7f010009;
        public static final int uiScrollGestures=0x7f01000a;
        public static final int uiTiltGestures=0x7f01000b;
        public static final int uiZoomControls=0x7f01000c;
        public static final int uiZoomGestures=0x7f01000d;
        public static final int useViewLifecycle=0x7f01000e;
        public static final int zOrderOnTop=0x7f01000f;
    }

    public static final class color {
        public static final int black=0x7f05000a;
        public static final int blue=0x7f05000c;
        public static final int bottom=0x7f050013;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050015;
        public static final int common_signin_btn_text_light=0x7f050016;
        public static final int green=0x7f05000f;
        public static final int grey=0x7f050012;
        public static final int orange=0x7f050010;
        public static final int puple=0x7f050011;
        public static final int red=0x7f05000d;
        public static final int transparent_best=0x7f050014;
        public static final int white=0x7f05000b;
        public static final int yellow=0x7f05000e;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090004;
        public static final int activity_vertical_margin=0x7f090005;
        public static final int ambilwarna_hsvHeight=0x7f090000;
        public static final int ambilwarna_hsvWidth=0x7f090001;
        /** Width of Hue View in pixel */
        public static final int ambilwarna_hueWidth=0x7f090002;
        /** Size of spacer that separates Saturation&Brightness View with Hue View */
        public static final int ambilwarna_spacer=0x7f090003;
    }

    public static final class drawable {
        public static final int above_name=0x7f020000;
        public static final int action_item_btn=0x7f020001;
        public static final int action_item_selected=0x7f020002;
        public static final int ambilwarna_arrow_down=0x7f020003;
        public static final int ambilwarna_arrow_right=0x7f020004;
        public static final int ambilwarna_cursor=0x7f020005;
        public static final int ambilwarna_hue=0x7f020006;
        public static final int ambilwarna_target=0x7f020007;
        public static final int app=0x7f020008;
        public static final int arrow_down=0x7f020009;
        public static final int arrow_up=0x7f02000a;
        public static final int background_of=0x7f02000b;
        public static final int background_on=0x7f02000c;
        public static final int btn_item_select=0x7f02000d;
        public static final int btn_just_click_background=0x7f02000e;
        public static final int btn_just_click_color=0x7f02000f;
        public static final int btn_just_click_colorbg=0x7f020010;
        public static final int btn_just_click_eraser=0x7f020011;
        public static final int btn_just_click_finish=0x7f020012;
        public static final int btn_just_click_left=0x7f020013;
        public static final int btn_just_click_new=0x7f020014;
        public static final int btn_just_click_pen=0x7f020015;
        public static final int btn_just_click_right=0x7f020016;
        public static final int btn_just_click_save=0x7f020017;
        public static final int btn_just_click_sepia=0x7f020018;
        public static final int btn_just_click_shape=0x7f020019;
        public static final int btn_just_click_share=0x7f02001a;
        public static final int btn_just_click_size=0x7f02001b;
        public static final int btn_just_click_text=0x7f02001c;
        public static final int btn_just_click_whiteblack=0x7f02001d;
        public static final int circle_fill=0x7f02001e;
        public static final int circle_stroke=0x7f02001f;
        public static final int close=0x7f020020;
        public static final int color=0x7f020021;
        public static final int color_of=0x7f020022;
        public static final int color_of2=0x7f020023;
        public static final int color_on=0x7f020024;
        public static final int common_signin_btn_icon_dark=0x7f020025;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020026;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020027;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020028;
        public static final int common_signin_btn_icon_disabled_light=0x7f020029;
        public static final int common_signin_btn_icon_focus_dark=0x7f02002a;
        public static final int common_signin_btn_icon_focus_light=0x7f02002b;
        public static final int common_signin_btn_icon_light=0x7f02002c;
        public static final int common_signin_btn_icon_normal_dark=0x7f02002d;
        public static final int common_signin_btn_icon_normal_light=0x7f02002e;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02002f;
        public static final int common_signin_btn_icon_pressed_light=0x7f020030;
        public static final int common_signin_btn_text_dark=0x7f020031;
        public static final int common_signin_btn_text_disabled_dark=0x7f020032;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020033;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020034;
        public static final int common_signin_btn_text_disabled_light=0x7f020035;
        public static final int common_signin_btn_text_focus_dark=0x7f020036;
        public static final int common_signin_btn_text_focus_light=0x7f020037;
        public static final int common_signin_btn_text_light=0x7f020038;
        public static final int common_signin_btn_text_normal_dark=0x7f020039;
        public static final int common_signin_btn_text_normal_light=0x7f02003a;
        public static final int common_signin_btn_text_pressed_dark=0x7f02003b;
        public static final int common_signin_btn_text_pressed_light=0x7f02003c;
        public static final int ellipse_fill=0x7f02003d;
        public static final int ellipse_stroke=0x7f02003e;
        public static final int email_of=0x7f02003f;
        public static final int email_on=0x7f020040;
        public static final int eraser_of=0x7f020041;
        public static final int eraser_on=0x7f020042;
        public static final int facebook_icon=0x7f020043;
        public static final int facebook_of=0x7f020044;
        public static final int facebook_on=0x7f020045;
        public static final int finish_of=0x7f020046;
        public static final int finish_on=0x7f020047;
        public static final int flickr_of=0x7f020048;
        public static final int flickr_on=0x7f020049;
        public static final int galerry_of=0x7f02004a;
        public static final int galerry_on=0x7f02004b;
        public static final int ic_bt_arrowleft_off=0x7f02004c;
        public static final int ic_bt_arrowleft_on=0x7f02004d;
        public static final int ic_bt_arrowright_off=0x7f02004e;
        public static final int ic_bt_arrowright_on=0x7f02004f;
        public static final int ic_dialog_alert=0x7f020050;
        public static final int ic_launcher=0x7f020051;
        public static final int ic_plusone_medium_off_client=0x7f020052;
        public static final int ic_plusone_small_off_client=0x7f020053;
        public static final int ic_plusone_standard_off_client=0x7f020054;
        public static final int ic_plusone_tall_off_client=0x7f020055;
        public static final int icapp=0x7f020056;
        public static final int line=0x7f020057;
        public static final int listbar1=0x7f020058;
        public static final int logo=0x7f020059;
        public static final int new_of=0x7f02005a;
        public static final int new_on=0x7f02005b;
        public static final int paragrap_border_line=0x7f02005c;
        public static final int pen_of=0x7f02005d;
        public static final int pen_on=0x7f02005e;
        public static final int popup=0x7f02005f;
        public static final int rect_fill=0x7f020060;
        public static final int rect_stroke=0x7f020061;
        public static final int save_of=0x7f020062;
        public static final int save_on=0x7f020063;
        public static final int selector_item_border_special=0x7f020064;
        public static final int sepia=0x7f020065;
        public static final int sepia_of=0x7f020066;
        public static final int shape_of=0x7f020067;
        public static final int shape_on=0x7f020068;
        public static final int shape_round_special_item_hight_light=0x7f020069;
        public static final int shape_round_special_item_none=0x7f02006a;
        public static final int share=0x7f02006b;
        public static final int share_of=0x7f02006c;
        public static final int shutterfly_of=0x7f02006d;
        public static final int shutterfly_on=0x7f02006e;
        public static final int size_of=0x7f02006f;
        public static final int size_on=0x7f020070;
        public static final int takephoto=0x7f020071;
        public static final int text_of=0x7f020072;
        public static final int text_on=0x7f020073;
        public static final int twitter_icon=0x7f020074;
        public static final int twitter_on=0x7f020075;
        public static final int whiteblack=0x7f020076;
        public static final int whiteblack_of=0x7f020077;
    }

    public static final class id {
        public static final int ambilwarna_cursor=0x7f06003b;
        public static final int ambilwarna_dialogView=0x7f060037;
        public static final int ambilwarna_state=0x7f06003d;
        public static final int ambilwarna_target=0x7f06003c;
        public static final int ambilwarna_viewContainer=0x7f060038;
        public static final int ambilwarna_viewHue=0x7f06003a;
        public static final int ambilwarna_viewSatBri=0x7f060039;
        public static final int ambilwarna_warnaBaru=0x7f06003f;
        public static final int ambilwarna_warnaLama=0x7f06003e;
        public static final int arrow_down=0x7f060046;
        public static final int arrow_up=0x7f060045;
        public static final int hybrid=0x7f060004;
        public static final int id_atestdraw=0x7f060026;
        public static final int id_atextview=0x7f060031;
        public static final int id_btn_background=0x7f060015;
        public static final int id_btn_blackwhite=0x7f06000b;
        public static final int id_btn_cancel=0x7f060034;
        public static final int id_btn_clear=0x7f060019;
        public static final int id_btn_color=0x7f06000c;
        public static final int id_btn_erase=0x7f060016;
        public static final int id_btn_finish=0x7f06001b;
        public static final int id_btn_ok=0x7f06002a;
        public static final int id_btn_path=0x7f060018;
        public static final int id_btn_save=0x7f06001a;
        public static final int id_btn_sepia=0x7f06000a;
        public static final int id_btn_share=0x7f06000d;
        public static final int id_btn_sharp=0x7f060013;
        public static final int id_btn_show_hide=0x7f06001c;
        public static final int id_btn_signin=0x7f06004b;
        public static final int id_btn_size=0x7f060014;
        public static final int id_btn_text=0x7f060017;
        public static final int id_ds=0x7f06000f;
        public static final int id_edt_email=0x7f060048;
        public static final int id_edt_password=0x7f060049;
        public static final int id_edt_text=0x7f060032;
        public static final int id_img_app=0x7f060022;
        public static final int id_img_main=0x7f060007;
        public static final int id_it_show_hide=0x7f06004f;
        public static final int id_ln_info=0x7f060047;
        public static final int id_lv_font=0x7f06002d;
        public static final int id_ly_bottom=0x7f060008;
        public static final int id_ly_bottom_showhide=0x7f060009;
        public static final int id_ly_btn=0x7f060033;
        public static final int id_ly_btn_bottom=0x7f060011;
        public static final int id_ly_btn_cancel=0x7f06004c;
        public static final int id_ly_btn_upload=0x7f06004a;
        public static final int id_ly_common=0x7f06002c;
        public static final int id_ly_img=0x7f060006;
        public static final int id_ly_intro=0x7f06001f;
        public static final int id_ly_line=0x7f060025;
        public static final int id_ly_lv=0x7f06002b;
        public static final int id_ly_main=0x7f06001e;
        public static final int id_ly_main_function=0x7f060012;
        public static final int id_ly_size=0x7f060027;
        public static final int id_ly_su=0x7f06004d;
        public static final int id_ly_tablet_phone=0x7f060005;
        public static final int id_radio_item=0x7f060042;
        public static final int id_rdo_fill=0x7f06002f;
        public static final int id_rdo_group1=0x7f06002e;
        public static final int id_rdo_stroke=0x7f060030;
        public static final int id_rl_item=0x7f060040;
        public static final int id_rl_main=0x7f06001d;
        public static final int id_sb_size=0x7f060028;
        public static final int id_scrl_main=0x7f060010;
        public static final int id_tv_copyright=0x7f060024;
        public static final int id_tv_item=0x7f060041;
        public static final int id_tv_signup=0x7f06004e;
        public static final int id_tv_size=0x7f060029;
        public static final int id_tv_tt1=0x7f060023;
        public static final int id_tv_tt2=0x7f060020;
        public static final int id_tv_tt3=0x7f060021;
        public static final int id_v_touch=0x7f06000e;
        public static final int iv_icon=0x7f060035;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int satellite=0x7f060002;
        public static final int scroller=0x7f060043;
        public static final int terrain=0x7f060003;
        public static final int tracks=0x7f060044;
        public static final int tv_title=0x7f060036;
    }

    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }

    public static final class layout {
        public static final int a_finish=0x7f030000;
        public static final int a_home=0x7f030001;
        public static final int a_intro=0x7f030002;
        public static final int a_size=0x7f030003;
        public static final int a_text_dialog=0x7f030004;
        public static final int action_item=0x7f030005;
        public static final int ambilwarna_dialog=0x7f030006;
        public static final int font_item=0x7f030007;
        public static final int popup=0x7f030008;
        public static final int shutterfly_login=0x7f030009;
    }

    public static final class menu {
        public static final int a_home_menu=0x7f0b0000;
    }

    public static final class string {
        public static final int app_name=0x7f07001a;
        public static final int auth_client_needs_enabling_title=0x7f070015;
        public static final int auth_client_needs_installation_title=0x7f070016;
        public static final int auth_client_needs_update_title=0x7f070017;
        public static final int auth_client_play_services_err_notification_msg=0x7f070018;
        public static final int auth_client_requested_by_msg=0x7f070019;
        public static final int auth_client_using_bad_version_title=0x7f070014;
        public static final int bg_gallery=0x7f070024;
        public static final int bg_new=0x7f070023;
        public static final int bg_takephoto=0x7f070025;
        public static final int circlefill=0x7f07001d;
        public static final int circlestroke=0x7f07001e;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f070010;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070011;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070012;
        public static final int common_signin_button_text_long=0x7f070013;
        public static final int copyright=0x7f07001b;
        public static final int ellipsefill=0x7f07001f;
        public static final int ellipsestroke=0x7f070020;
        public static final int email=0x7f070028;
        public static final int facebook=0x7f070029;
        public static final int flickr=0x7f07002c;
        public static final int line=0x7f07001c;
        public static final int menu_hide=0x7f070036;
        public static final int menu_show=0x7f070035;
        public static final int no_flick=0x7f07002e;
        public static final int nointernet=0x7f07002d;
        public static final int nosdcard_title=0x7f070034;
        public static final int notify_required_auth=0x7f070031;
        public static final int publish_key=0x7f070037;
        public static final int rectfill=0x7f070021;
        public static final int rectstroke=0x7f070022;
        public static final int save=0x7f070027;
        public static final int save_img_success=0x7f070026;
        public static final int shutterfly=0x7f07002b;
        public static final int title_required_auth=0x7f070032;
        public static final int twitter=0x7f07002a;
        public static final int upload_complete=0x7f070030;
        public static final int upload_shutterfly_login_blank_field=0x7f070033;
        public static final int uploading=0x7f07002f;
    }

    public static final class style {
        public static final int Animations=0x7f0a0002;
        public static final int Animations_PopDownMenu=0x7f0a0003;
        public static final int Animations_PopDownMenu_Center=0x7f0a0004;
        public static final int Animations_PopDownMenu_Left=0x7f0a0005;
        public static final int Animations_PopDownMenu_Reflect=0x7f0a0007;
        public static final int Animations_PopDownMenu_Right=0x7f0a0006;
        public static final int Animations_PopUpMenu=0x7f0a0008;
        public static final int Animations_PopUpMenu_Center=0x7f0a0009;
        public static final int Animations_PopUpMenu_Left=0x7f0a000a;
        public static final int Animations_PopUpMenu_Reflect=0x7f0a000c;
        public static final int Animations_PopUpMenu_Right=0x7f0a000b;
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }

    public static final class styleable {
        public static final int[] AdsAttrs=new int[]{0x7f010000,0x7f010001};
        /** Corresponds to <code>adSize</code>. Requires {@code com.google.android.gms.ads} to be added.

This is the ad size for your banner. The following values are valid; all are in terms of device independent pixels, so they will look similar across different devices.
<ul>
 <li>"<code>BANNER</code>": Mobile Marketing Association (MMA) banner ad size (320x50 density-independent pixels).
 <li>"<code>LARGE_BANNER</code>": Large banner ad size (320x100 density-independent pixels).
 <li>"<code>MEDIUM_RECTANGLE</code>": Interactive Advertising Bureau (IAB) medium rectangle ad size (300x250 density-independent pixels).
 <li>"<code>FULL_BANNER</code>": IAB full-size banner ad size (468x60 density-independent pixels).
 <li>"<code>LEADERBOARD</code>": IAB leaderboard ad size (728x90 density-independent pixels).
 <li>"<code>SMART_BANNER</code>": Smart banner ad size. (Either 320x50, 728x90 or 468x60 density-independent pixels, depending on the current device's screen density.)<br>
 <li>Custom ad sizes: You can also specify a custom ad size, up to the maximums allowed by the MMA standards. For example, an ad size of "320x48" indicates a custom banner of 320x48 density-independent pixels.
</ul>

This attribute is required; you must specify a valid ad size in every XML layout that includes a &lt;com.google.android.gms.ads.AdView&gt; element.

<p>Must be one of the following constant values.</p>

<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>BANNER</code></td><td></td><td></td></tr>
<tr><td><code>LARGE_BANNER</code></td><td></td><td></td></tr>
<tr><td><code>MEDIUM_RECTANGLE</code></td><td></td><td></td></tr>
<tr><td><code>FULL_BANNER</code></td><td></td><td></td></tr>
<tr><td><code>LEADERBOARD</code></td><td></td><td></td></tr>
<tr><td><code>SMART_BANNER</code></td><td></td><td></td></tr>
</table>
         */
        public static final int AdsAttrs_adSize=0;
        /** Corresponds to <code>adUnitId</code>. Requires {@code com.google.android.gms.ads} to be added.

This is the ad unit ID for your app, which identifies it from within your AdMob account. This attribute is required; you must specify a valid ID in every XML layout that includes a &lt;com.google.android.gms.ads.AdView&gt; element.
         */
        public static final int AdsAttrs_adUnitId=1;
        public static final int[] MapAttrs=new int[]{0x7f010002,0x7f010003,0x7f010004,0x7f010005,0x7f010006,0x7f010007,0x7f010008,0x7f010009, 0x7f01000a,0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f};
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    }
}

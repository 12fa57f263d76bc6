package org.weldedex.elcalcfree;

public final class R {
    public static final class array {
        public static final int circuit_array=0x7f070001;
        public static final int cpc_array=0x7f070003;
        public static final int phase_array=0x7f070002;
        public static final int supply_array=0x7f070000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int background=0x7f04000a;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04000b;
        public static final int common_signin_btn_text_light=0x7f04000c;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int error=0x7f020018;
        public static final int help=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int ic_plusone_medium_off_client=0x7f02001b;
        public static final int ic_plusone_small_off_client=0x7f02001c;
        public static final int ic_plusone_standard_off_client=0x7f02001d;
        public static final int ic_plusone_tall_off_client=0x7f02001e;
    }
    public static final class id {
        public static final int CaText=0x7f080017;
        public static final int CcText=0x7f08001a;
        public static final int CgText=0x7f080018;
        public static final int CiText=0x7f080019;
        public static final int IbText=0x7f08001b;
        public static final int InText=0x7f080024;
        public static final int It_Text=0x7f080007;
        public static final int MxZsText=0x7f080025;
        public static final int PwText=0x7f08001c;
        public static final int about_button=0x7f080021;
        public static final int about_content=0x7f080005;
        public static final int adView=0x7f08001f;
        public static final int adView2=0x7f080006;
        public static final int adView3=0x7f080016;
        public static final int adView4=0x7f08000e;
        public static final int adView5=0x7f080023;
        public static final int adView6=0x7f080026;
        public static final int ambient_text=0x7f080014;
        public static final int circuit_spinner=0x7f08001d;
        public static final int continue_button=0x7f080020;
        public static final int correct_text=0x7f080015;
        public static final int cpc_spinner=0x7f080009;
        public static final int exit_button=0x7f080022;
        public static final int faultText=0x7f08000f;
        public static final int fin_button=0x7f080012;
        public static final int help_button=0x7f08000c;
        public static final int help_content=0x7f08001e;
        public static final int hybrid=0x7f080000;
        public static final int kText=0x7f080011;
        public static final int length_text=0x7f08000b;
        public static final int mv_text=0x7f08000a;
        public static final int next_button=0x7f08000d;
        public static final int none=0x7f080001;
        public static final int normal=0x7f080002;
        public static final int pfText=0x7f080029;
        public static final int phase_spinner=0x7f080008;
        public static final int results_button=0x7f080013;
        public static final int satellite=0x7f080003;
        public static final int supply_spinner=0x7f080027;
        public static final int terrain=0x7f080004;
        public static final int tmText=0x7f080010;
        public static final int zeText=0x7f080028;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int cablesize=0x7f030001;
        public static final int calcs=0x7f030002;
        public static final int calczs=0x7f030003;
        public static final int conductor=0x7f030004;
        public static final int design=0x7f030005;
        public static final int help=0x7f030006;
        public static final int main=0x7f030007;
        public static final int protection=0x7f030008;
        public static final int supply=0x7f030009;
    }
    public static final class string {
        public static final int about_label=0x7f050020;
        public static final int about_text=0x7f050028;
        public static final int about_text1=0x7f050029;
        public static final int about_text2=0x7f05002a;
        public static final int about_text3=0x7f05002b;
        public static final int about_text4=0x7f05002c;
        public static final int about_text5=0x7f05002d;
        public static final int about_text6=0x7f05002e;
        public static final int about_title=0x7f050027;
        public static final int ambient_text=0x7f05004e;
        public static final int app_name=0x7f05001c;
        public static final int auth_client_needs_enabling_title=0x7f050015;
        public static final int auth_client_needs_installation_title=0x7f050016;
        public static final int auth_client_needs_update_title=0x7f050017;
        public static final int auth_client_play_services_err_notification_msg=0x7f050018;
        public static final int auth_client_requested_by_msg=0x7f050019;
        public static final int auth_client_using_bad_version_title=0x7f050014;
        public static final int cable_text=0x7f050047;
        public static final int cable_text2=0x7f050048;
        public static final int cable_text3=0x7f050049;
        public static final int cable_title=0x7f050046;
        public static final int common_google_play_services_enable_button=0x7f050006;
        public static final int common_google_play_services_enable_text=0x7f050005;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050001;
        public static final int common_google_play_services_install_text_tablet=0x7f050002;
        public static final int common_google_play_services_install_title=0x7f050000;
        public static final int common_google_play_services_invalid_account_text=0x7f05000c;
        public static final int common_google_play_services_invalid_account_title=0x7f05000b;
        public static final int common_google_play_services_network_error_text=0x7f05000a;
        public static final int common_google_play_services_network_error_title=0x7f050009;
        public static final int common_google_play_services_unknown_issue=0x7f05000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f05000f;
        public static final int common_google_play_services_unsupported_title=0x7f05000e;
        public static final int common_google_play_services_update_button=0x7f050011;
        public static final int common_google_play_services_update_text=0x7f050008;
        public static final int common_google_play_services_update_title=0x7f050007;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int con_ca=0x7f050042;
        public static final int con_cc=0x7f050045;
        public static final int con_cg=0x7f050043;
        public static final int con_ci=0x7f050044;
        public static final int conductor_title=0x7f050041;
        public static final int continue_label=0x7f05001f;
        public static final int weldedex_label=0x7f05001e;
        public static final int copyright=0x7f050025;
        public static final int correct_text=0x7f05004f;
        public static final int cpc_prompt=0x7f05004b;
        public static final int design_text=0x7f05003b;
        public static final int design_title=0x7f05003a;
        public static final int exit_label=0x7f050021;
        public static final int fault_text=0x7f050052;
        public static final int fin_label=0x7f050022;
        public static final int hello=0x7f05001b;
        public static final int help_label=0x7f050026;
        public static final int help_text=0x7f050030;
        public static final int help_text2=0x7f050031;
        public static final int help_text3=0x7f050032;
        public static final int help_text4=0x7f050033;
        public static final int help_text5=0x7f050034;
        public static final int help_title=0x7f05002f;
        public static final int k_text=0x7f050054;
        public static final int location_client_powered_by_google=0x7f05001a;
        public static final int main_title=0x7f05001d;
        public static final int maxZs_text=0x7f050040;
        public static final int next_label=0x7f050039;
        public static final int pF=0x7f050038;
        public static final int phase_prompt=0x7f05004a;
        public static final int power_text=0x7f05003c;
        public static final int protect_text=0x7f05003f;
        public static final int protect_title=0x7f05003e;
        public static final int results_label=0x7f050023;
        public static final int s_text=0x7f050051;
        public static final int s_title=0x7f050050;
        public static final int supply_Voltage=0x7f050036;
        public static final int supply_title=0x7f050035;
        public static final int t_text=0x7f050053;
        public static final int type_text=0x7f05003d;
        public static final int web_page=0x7f050024;
        public static final int ze=0x7f050037;
        public static final int zs_text=0x7f05004d;
        public static final int zs_title=0x7f05004c;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}

package com.alteto.steward;

public final class R {
    public static final class anim {
        public static final int activity_translate_in=0x7f040000;
        public static final int fade_ins=0x7f040001;
        public static final int pophidden_anim=0x7f040002;
        public static final int popshow_anim=0x7f040003;
        public static final int slide_in_from_left=0x7f040004;
        public static final int slide_in_from_right=0x7f040005;
        public static final int slide_out_to_left=0x7f040006;
        public static final int slide_out_to_right=0x7f040007;
    }
    public static final class array {
        public static final int hobby=0x7f090000;
        public static final int menu_array=0x7f090001;
    }
    public static final class attr {
        /**  CircleFlowIndicator style 
         */
        public static final int activeColor=0x7f010004;
        public static final int inactiveColor=0x7f010005;
        public static final int radius=0x7f010006;
        public static final int centered1=0x7f010007;
        public static final int fadeOut=0x7f010008;
        public static final int inactiveType=0x7f010009;
        public static final int activeType=0x7f01000a;
        public static final int circleSeparation=0x7f01000b;
        public static final int activeRadius=0x7f01000c;
        public static final int centered=0x7f010000;
        public static final int strokeWidth=0x7f010002;
        /**  boder width **/
        public static final int border_width=0x7f01000d;
        /** int border_color **/
        public static final int border_color=0x7f01000e;
        /**  LinePageIndicator style *****/
        public static final int lineWidth=0x7f01003a;
        /**  LinePageIndicator style 
         */
        public static final int gapWidth=0x7f01003b;
        /**  MaterialMenu color 
         */
        public static final int mm_color=0x7f01003c;
        public static final int mm_scale=0x7f01003d;
        public static final int mm_transformDuration=0x7f01003e;
        public static final int mm_pressedDuration=0x7f01003f;
        public static final int mm_strokeWidth=0x7f010040;
        public static final int mm_rtlEnabled=0x7f010041;
        public static final int progressIndeterminate=0x7f010042;
        /**  ProgressWheel style 
         */
        public static final int barColor=0x7f010043;
        public static final int rimColor=0x7f010044;
        public static final int rimWidth=0x7f010045;
        public static final int spinSpeed=0x7f010046;
        public static final int barSpinCycleTime=0x7f010047;
        public static final int circleRadius=0x7f010048;
        public static final int fillRadius=0x7f010049;
        public static final int barWidth=0x7f01004a;
        public static final int starImageSize=0x7f01004b;
        public static final int starCount=0x7f01004c;
        public static final int starEmpty=0x7f01004d;
        public static final int starFill=0x7f01004e;
        public static final int tintColor=0x7f01004f;
        /**  ShSwitchView style 
         */
        public static final int shadowSpace=0x7f010051;
        public static final int outerStrokeWidth=0x7f010050;
        public static final int drawSelectorOnTop=0x7f010052;
        /** StaggeredGridView style **/
        public static final int numColumns=0x7f010053;
        public static final int itemMargin=0x7f010054;
        /**  TitlePageIndicator style 
         */
        public static final int clipPadding=0x7f010055;
        /**  TitlePageIndicator style 
         */
        public static final int footerColor=0x7f010056;
        /**  TitlePageIndicator style 
         */
        public static final int footerLineHeight=0x7f010057;
        /**  TitlePageIndicator style 
         */
        public static final int footerIndicatorStyle=0x7f010058;
        /** TitlePageIndicator style **/
        public static final int footerIndicatorHeight=0x7f010059;
        /**  TitlePageIndicator style 
         */
        public static final int footerIndicatorUnderlinePadding=0x7f01005a;
        /**  TitlePageIndicator style 
         */
        public static final int footerPadding=0x7f01005b;
        /**  TitlePageIndicator style 
         */
        public static final int linePosition=0x7f01005c;
        /** TitlePageIndicator style **/
        public static final int selectedBold=0x7f01005d;
        /**  TitlePageIndicator style 
         */
        public static final int titlePadding=0x7f01005e;
        /**  TitlePageIndicator style 
         */
        public static final int topPadding=0x7f01005f;
        /**  UnderlinePageIndicator style 
         */
        public static final int fades=0x7f010060;
        public static final int fadeDelay=0x7f010061;
        /** UnderlinePageIndicator style **/
        public static final int fadeLength=0x7f010062;
        public static final int sidebuffer=0x7f010063;
        public static final int vpiCirclePageIndicatorStyle=0x7f010064;
        public static final int vpiIconPageIndicatorStyle=0x7f010065;
        /**The ViewPagerIndicator's LinePageIndicator style.
         */
        public static final int vpiLinePageIndicatorStyle=0x7f010066;
        public static final int vpiTitlePageIndicatorStyle=0x7f010067;
        /**The ViewPagerIndicator's TabPageIndicator style.
         */
        public static final int vpiTabPageIndicatorStyle=0x7f010068;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010069;
        public static final int isHideTimeBackground=0x7f010013;
        /**CountdownView style 
         */
        public static final int isShowTimeBgDivisionLine=0x7f010014;
        public static final int timeBgDivisionLineColor=0x7f010015;
        public static final int timeBgDivisionLineSize=0x7f010016;
        public static final int timeBgColor=0x7f010017;
        public static final int timeBgSize=0x7f010018;
        public static final int timeBgRadius=0x7f010019;
        public static final int isTimeTextBold=0x7f01001a;
        public static final int timeTextSize=0x7f01001b;
        public static final int timeTextColor=0x7f01001c;
        public static final int isShowDay=0x7f01001d;
        public static final int isShowHour=0x7f01001e;
        public static final int isShowMinute=0x7f01001f;
        public static final int isShowSecond=0x7f010020;
        public static final int isShowMillisecond=0x7f010021;
        public static final int isSuffixTextBold=0x7f010022;
        public static final int suffixTextSize=0x7f010023;
        public static final int suffixTextColor=0x7f010024;
        public static final int suffix=0x7f010025;
        public static final int suffixDay=0x7f010026;
        public static final int suffixHour=0x7f010027;
        public static final int suffixMinute=0x7f010028;
        public static final int suffixSecond=0x7f010029;
        public static final int suffixMillisecond=0x7f01002a;
        public static final int suffixGravity=0x7f01002b;
        public static final int suffixLRMargin=0x7f01002c;
        public static final int suffixDayLeftMargin=0x7f01002d;
        public static final int suffixDayRightMargin=0x7f01002e;
        public static final int suffixHourLeftMargin=0x7f01002f;
        public static final int suffixHourRightMargin=0x7f010030;
        public static final int suffixMinuteLeftMargin=0x7f010031;
        public static final int suffixMinuteRightMargin=0x7f010032;
        public static final int suffixSecondLeftMargin=0x7f010033;
        public static final int suffixSecondRightMargin=0x7f010034;
        public static final int suffixMillisecondLeftMargin=0x7f010035;
        public static final int isShowTimeBgBorder=0x7f010036;
        public static final int timeBgBorderColor=0x7f010037;
        public static final int timeBgBorderSize=0x7f010038;
        public static final int timeBgBorderRadius=0x7f010039;
        public static final int selectedColor=0x7f010001;
        public static final int unselectedColor=0x7f010003;
        public static final int fillColor=0x7f01000f;
        public static final int pageColor=0x7f010010;
        public static final int snap=0x7f010011;
        public static final int strokeColor=0x7f010012;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f0a0000;
        public static final int default_circle_indicator_snap=0x7f0a0001;
        public static final int default_line_indicator_centered=0x7f0a0002;
        public static final int default_title_indicator_selected_bold=0x7f0a0003;
        public static final int default_underline_indicator_fades=0x7f0a0004;
    }
    public static final class color {
        public static final int actionbar_bg=0x7f0b0000;
        public static final int blue=0x7f0b0009;
        public static final int purple=0x7f0b0050;
        public static final int actionsheet_blue=0x7f0b0001;
        public static final int actionsheet_gray=0x7f0b0002;
        public static final int actionsheet_red=0x7f0b0003;
        public static final int alertdialog_line=0x7f0b0004;
        public static final int backColor=0x7f0b0005;
        public static final int baolan=0x7f0b0006;
        public static final int bg_no_photo=0x7f0b0007;
        public static final int black=0x7f0b0008;
        public static final int bottom_bg=0x7f0b000a;
        public static final int colorAccent=0x7f0b000b;
        public static final int colorPrimary=0x7f0b000c;
        public static final int colorPrimaryDark=0x7f0b000d;
        public static final int color_1=0x7f0b000e;
        public static final int color_2=0x7f0b000f;
        public static final int color_3=0x7f0b0010;
        public static final int color_4=0x7f0b0011;
        public static final int color_5=0x7f0b0012;
        public static final int color_6=0x7f0b0013;
        /** 灰色*/
        public static final int darker_gray=0x7f0b0014;
        public static final int darkgray=0x7f0b0015;
        public static final int default_circle_indicator_fill_color=0x7f0b0016;
        public static final int default_circle_indicator_page_color=0x7f0b0017;
        public static final int default_circle_indicator_stroke_color=0x7f0b0018;
        public static final int default_line_indicator_selected_color=0x7f0b0019;
        public static final int default_line_indicator_unselected_color=0x7f0b001a;
        public static final int default_title_indicator_footer_color=0x7f0b001b;
        public static final int default_title_indicator_selected_color=0x7f0b001c;
        public static final int default_title_indicator_text_color=0x7f0b001d;
        public static final int default_underline_indicator_selected_color=0x7f0b001e;
        public static final int dialogTxtColor=0x7f0b001f;
        public static final int dialog_orange=0x7f0b0020;
        public static final int grar_line=0x7f0b0021;
        public static final int grar_line1=0x7f0b0022;
        public static final int grar_line2=0x7f0b0023;
        public static final int gray=0x7f0b0024;
        public static final int grey=0x7f0b0025;
        public static final int hongdou_blue_color=0x7f0b0026;
        public static final int hongdou_cannothelp_color=0x7f0b0027;
        public static final int hongdou_contentbackground_color=0x7f0b0028;
        public static final int hongdou_contentstate_color=0x7f0b0029;
        public static final int hongdou_contenttime_color=0x7f0b002a;
        public static final int hongdou_contenttitle_color=0x7f0b002b;
        public static final int hongdou_contenttype_color=0x7f0b002c;
        public static final int hongdou_danhuang_color=0x7f0b002d;
        public static final int hongdou_helped_color=0x7f0b002e;
        public static final int hongdou_helping_color=0x7f0b002f;
        public static final int hongdou_item_line=0x7f0b0030;
        public static final int hongdou_jifen_back=0x7f0b0031;
        public static final int hongdou_qianlan_color=0x7f0b0032;
        public static final int hongdou_qianlv_color=0x7f0b0033;
        public static final int hongdou_search_back=0x7f0b0034;
        public static final int hongdou_shenlan_color=0x7f0b0035;
        public static final int hongdou_startapprise_color=0x7f0b0036;
        public static final int hongdou_theme_color=0x7f0b0037;
        public static final int hongdou_themeactivities_color=0x7f0b0038;
        public static final int hongdou_themebackground_color=0x7f0b0039;
        public static final int hongdou_themeculture_color=0x7f0b003a;
        public static final int hongdou_themefamily_color=0x7f0b003b;
        public static final int hongdou_themefenge_color=0x7f0b003c;
        public static final int hongdou_themegrownup_color=0x7f0b003d;
        public static final int hongdou_thememore_color=0x7f0b003e;
        public static final int hongdou_themeneighborhood_color=0x7f0b003f;
        public static final int hongdou_themepeate_color=0x7f0b0040;
        public static final int hongdou_themetext_color=0x7f0b0041;
        public static final int hongdou_themewelfare_color=0x7f0b0042;
        public static final int hongdou_waithelp_color=0x7f0b0043;
        public static final int hongdou_zise_color=0x7f0b0044;
        public static final int jz_gray_divide=0x7f0b0045;
        public static final int jz_gray_light_33=0x7f0b0046;
        public static final int jz_gray_light_78=0x7f0b0047;
        public static final int jz_gray_light_C0=0x7f0b0048;
        public static final int jz_gray_light_F9=0x7f0b0049;
        public static final int jz_gray_phone_name=0x7f0b004a;
        public static final int jz_gray_phone_number=0x7f0b004b;
        public static final int lighter_gray=0x7f0b004c;
        public static final int line=0x7f0b004d;
        public static final int polyblue=0x7f0b004e;
        public static final int polyblueselect=0x7f0b004f;
        public static final int purple_list_select=0x7f0b0051;
        public static final int purple_red=0x7f0b0052;
        public static final int purple_red_select=0x7f0b0053;
        public static final int q=0x7f0b0054;
        public static final int q_black=0x7f0b0055;
        public static final int qianhong=0x7f0b0056;
        public static final int qianhui=0x7f0b0057;
        public static final int qianlan=0x7f0b0058;
        public static final int qianlu=0x7f0b0059;
        public static final int qianluse=0x7f0b005a;
        public static final int red=0x7f0b005b;
        public static final int round_selected=0x7f0b005c;
        public static final int s=0x7f0b005d;
        public static final int s_black=0x7f0b005e;
        public static final int sale_left_bg=0x7f0b005f;
        public static final int sale_left_select_text_color=0x7f0b0060;
        public static final int sale_left_text_color=0x7f0b0061;
        public static final int theme_color=0x7f0b0062;
        public static final int trans=0x7f0b0063;
        public static final int transparent=0x7f0b0064;
        public static final int voip_interface_text_color=0x7f0b0065;
        public static final int vpi__background_holo_dark=0x7f0b0066;
        public static final int vpi__background_holo_light=0x7f0b0067;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0b0068;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0b0069;
        public static final int vpi__bright_foreground_holo_dark=0x7f0b006a;
        public static final int vpi__bright_foreground_holo_light=0x7f0b006b;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0b006c;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f0b006d;
        public static final int white=0x7f0b006e;
        public static final int zongse=0x7f0b006f;
        public static final int vpi__dark_theme=0x7f0b0070;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines. */
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int default_circle_indicator_radius=0x7f070002;
        public static final int default_circle_indicator_stroke_width=0x7f070003;
        public static final int default_line_indicator_gap_width=0x7f070004;
        public static final int default_line_indicator_line_width=0x7f070005;
        public static final int default_line_indicator_stroke_width=0x7f070006;
        public static final int default_title_indicator_clip_padding=0x7f070007;
        public static final int default_title_indicator_footer_indicator_height=0x7f070008;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f070009;
        public static final int default_title_indicator_footer_line_height=0x7f07000a;
        public static final int default_title_indicator_footer_padding=0x7f07000b;
        public static final int default_title_indicator_text_size=0x7f07000c;
        public static final int default_title_indicator_title_padding=0x7f07000d;
        public static final int default_title_indicator_top_padding=0x7f07000e;
        public static final int global_screenshot_bg_padding=0x7f07000f;
        public static final int gudieview_heigh=0x7f070010;
        public static final int gudieview_width=0x7f070011;
        public static final int mm_up_arrow_margin=0x7f070012;
        public static final int padding=0x7f070013;
    }
    public static final class drawable {
        public static final int admin_pwd=0x7f020000;
        public static final int alert_bg=0x7f020001;
        public static final int alert_bottom_button=0x7f020002;
        public static final int alert_bottom_button_normal=0x7f020003;
        public static final int alert_bottom_button_pressed=0x7f020004;
        public static final int alert_left_button=0x7f020005;
        public static final int alert_left_button_normal=0x7f020006;
        public static final int alert_left_button_pressed=0x7f020007;
        public static final int alert_middle_button=0x7f020008;
        public static final int alert_middle_button_normal=0x7f020009;
        public static final int alert_middle_button_pressed=0x7f02000a;
        public static final int alert_right_button=0x7f02000b;
        public static final int alert_right_button_normal=0x7f02000c;
        public static final int alert_right_button_pressed=0x7f02000d;
        public static final int alert_time_bottom_button=0x7f02000e;
        public static final int alert_time_bottom_button_normal=0x7f02000f;
        public static final int anjian_14_1=0x7f020010;
        public static final int anjian_14_2=0x7f020011;
        public static final int anjian_22_1=0x7f020012;
        public static final int anjian_22_2=0x7f020013;
        public static final int app_icon=0x7f020014;
        public static final int area_icon=0x7f020015;
        public static final int arrow_icon_15=0x7f020016;
        public static final int audio_signal0=0x7f020017;
        public static final int audio_signal1=0x7f020018;
        public static final int audio_signal2=0x7f020019;
        public static final int audio_signal3=0x7f02001a;
        public static final int background_change=0x7f02001b;
        public static final int banner_dian_blur=0x7f02001c;
        public static final int banner_dian_focus=0x7f02001d;
        public static final int base_action_bar_back_normal=0x7f02001e;
        public static final int bd_08=0x7f02001f;
        public static final int bd_09=0x7f020020;
        public static final int bg_selector=0x7f020021;
        /** 透明背景*/
        public static final int bg_transparent=0x7f020022;
        public static final int bgselector1=0x7f020023;
        public static final int bgselector2=0x7f020024;
        public static final int bss=0x7f020025;
        public static final int bt_bg2=0x7f020026;
        public static final int bt_bg3=0x7f020027;
        public static final int bt_bg4=0x7f020028;
        public static final int btn_polylogin=0x7f020029;
        public static final int btn_polylogin_default=0x7f02002a;
        public static final int btn_polylogin_press=0x7f02002b;
        public static final int btn_polylogin_unable=0x7f02002c;
        public static final int call_answer_bg=0x7f02002d;
        public static final int call_hangup_bg=0x7f02002e;
        public static final int camera=0x7f02002f;
        public static final int change_pwd=0x7f020030;
        public static final int cicle_banner_dian_blur=0x7f020031;
        public static final int cicle_banner_dian_focus=0x7f020032;
        public static final int clear_cache=0x7f020033;
        public static final int converse_answer=0x7f020034;
        public static final int converse_answer_down=0x7f020035;
        public static final int converse_call_answer=0x7f020036;
        public static final int converse_call_dial=0x7f020037;
        public static final int converse_call_endcall=0x7f020038;
        public static final int converse_call_hangup=0x7f020039;
        public static final int converse_dial=0x7f02003a;
        public static final int converse_dial_down=0x7f02003b;
        public static final int converse_endcall=0x7f02003c;
        public static final int converse_endcall_down=0x7f02003d;
        public static final int converse_hangup=0x7f02003e;
        public static final int converse_hangup_down=0x7f02003f;
        public static final int converse_head1=0x7f020040;
        public static final int converse_mute=0x7f020041;
        public static final int converse_mute_down=0x7f020042;
        public static final int converse_mute_selector=0x7f020043;
        public static final int converse_speaker=0x7f020044;
        public static final int converse_speaker_down=0x7f020045;
        public static final int converse_switch=0x7f020046;
        public static final int converse_video=0x7f020047;
        public static final int converse_video_down=0x7f020048;
        public static final int converse_video_selector=0x7f020049;
        public static final int cryface=0x7f02004a;
        /** 审核等待*/
        public static final int daishenhe=0x7f02004b;
        public static final int default_avatar=0x7f02004c;
        /** 电话号*/
        public static final int dianhua=0x7f02004d;
        /** 未点赞*/
        public static final int dianzan_icon=0x7f02004e;
        public static final int drawer_shadow=0x7f02004f;
        public static final int edittext_icon=0x7f020050;
        public static final int empty_staricon=0x7f020051;
        public static final int first_image=0x7f020052;
        public static final int gridview_addpic=0x7f020053;
        public static final int home_banner_def=0x7f020054;
        public static final int home_page_37=0x7f020055;
        public static final int huodong=0x7f020056;
        public static final int huodong_item=0x7f020057;
        public static final int huodongdizhi=0x7f020058;
        public static final int ic_danxuan=0x7f020059;
        /** 未选中*/
        public static final int ic_danxuan_default=0x7f02005a;
        /** 选中*/
        public static final int ic_danxuan_press=0x7f02005b;
        public static final int ic_launcher=0x7f02005c;
        public static final int icon_mute_normal=0x7f02005d;
        public static final int icon_mute_on=0x7f02005e;
        public static final int icon_myaccount_head_setting=0x7f02005f;
        public static final int icon_speaker_normal=0x7f020060;
        public static final int icon_speaker_on=0x7f020061;
        public static final int image_way_select_bg=0x7f020062;
        public static final int image_way_select_up_bg=0x7f020063;
        public static final int jz_button_white=0x7f020064;
        public static final int jz_button_white_default=0x7f020065;
        public static final int jz_button_white_press=0x7f020066;
        /** 出售*/
        public static final int jz_chushou=0x7f020067;
        /** 观看人数*/
        public static final int jz_guankanrenshu=0x7f020068;
        /** 求购*/
        public static final int jz_qiugou=0x7f020069;
        public static final int key02=0x7f02006a;
        public static final int key4=0x7f02006b;
        public static final int key7=0x7f02006c;
        public static final int key_close_bt=0x7f02006d;
        public static final int laughface=0x7f02006e;
        public static final int layotu_style1=0x7f02006f;
        public static final int layotu_style2=0x7f020070;
        public static final int lin_bg=0x7f020071;
        public static final int lin_bg2=0x7f020072;
        public static final int loading_1=0x7f020073;
        public static final int loading_10=0x7f020074;
        public static final int loading_11=0x7f020075;
        public static final int loading_12=0x7f020076;
        public static final int loading_2=0x7f020077;
        public static final int loading_3=0x7f020078;
        public static final int loading_4=0x7f020079;
        public static final int loading_5=0x7f02007a;
        public static final int loading_6=0x7f02007b;
        public static final int loading_7=0x7f02007c;
        public static final int loading_8=0x7f02007d;
        public static final int loading_9=0x7f02007e;
        public static final int loading_animation=0x7f02007f;
        public static final int log_03=0x7f020080;
        public static final int log_05=0x7f020081;
        public static final int logo=0x7f020082;
        public static final int logo2=0x7f020083;
        public static final int main_01=0x7f020084;
        public static final int main_02_1=0x7f020085;
        public static final int main_02_2=0x7f020086;
        public static final int main_03_1=0x7f020087;
        public static final int main_03_2=0x7f020088;
        public static final int main_04=0x7f020089;
        public static final int main_05=0x7f02008a;
        public static final int main_06=0x7f02008b;
        public static final int main_07=0x7f02008c;
        public static final int main_08=0x7f02008d;
        public static final int main_09=0x7f02008e;
        public static final int main_10=0x7f02008f;
        public static final int main_11=0x7f020090;
        public static final int main_12=0x7f020091;
        public static final int main_13=0x7f020092;
        public static final int main_14=0x7f020093;
        public static final int main_15=0x7f020094;
        public static final int main_16=0x7f020095;
        public static final int main_17=0x7f020096;
        public static final int main_18_1=0x7f020097;
        public static final int main_18_2=0x7f020098;
        public static final int main_19_1=0x7f020099;
        public static final int main_19_2=0x7f02009a;
        public static final int main_20_1=0x7f02009b;
        public static final int main_20_2=0x7f02009c;
        public static final int main_21_1=0x7f02009d;
        public static final int main_21_2=0x7f02009e;
        public static final int main_22_1=0x7f02009f;
        public static final int main_22_2=0x7f0200a0;
        public static final int main_button_01_selector=0x7f0200a1;
        public static final int main_button_02_selector=0x7f0200a2;
        public static final int main_button_03_selector=0x7f0200a3;
        public static final int main_button_04_selector=0x7f0200a4;
        public static final int main_button_05_selector=0x7f0200a5;
        public static final int main_button_06_selector=0x7f0200a6;
        public static final int main_button_14_selector=0x7f0200a7;
        public static final int main_button_18_selector=0x7f0200a8;
        public static final int me_28=0x7f0200a9;
        public static final int more=0x7f0200aa;
        public static final int more_list=0x7f0200ab;
        public static final int my_info=0x7f0200ac;
        public static final int my_seting=0x7f0200ad;
        public static final int open_door_bg=0x7f0200ae;
        public static final int opendoor=0x7f0200af;
        public static final int opendoor01=0x7f0200b0;
        public static final int opendoor02=0x7f0200b1;
        public static final int opendoor03=0x7f0200b2;
        public static final int opendoor04=0x7f0200b3;
        public static final int opendoor05=0x7f0200b4;
        public static final int opendoor06=0x7f0200b5;
        public static final int opendoor07=0x7f0200b6;
        public static final int opendoor08=0x7f0200b7;
        public static final int opendoor09=0x7f0200b8;
        public static final int opendoor1=0x7f0200b9;
        public static final int opendoor10=0x7f0200ba;
        public static final int opendoor2=0x7f0200bb;
        public static final int opendoor3=0x7f0200bc;
        public static final int opendoorno=0x7f0200bd;
        public static final int opendoorok=0x7f0200be;
        public static final int phone_icon=0x7f0200bf;
        /** 评论*/
        public static final int pinglun_icon=0x7f0200c0;
        public static final int quest_img=0x7f0200c1;
        public static final int quit=0x7f0200c2;
        public static final int qvip_pay_wallet_icon_arrow_right_normal=0x7f0200c3;
        public static final int renzheng=0x7f0200c4;
        public static final int room_rating_bar2=0x7f0200c5;
        public static final int room_select1=0x7f0200c6;
        public static final int room_unselect1=0x7f0200c7;
        public static final int see=0x7f0200c8;
        public static final int selector_guide_bg=0x7f0200c9;
        public static final int setting_bg_bottom_normal=0x7f0200ca;
        public static final int setting_bg_middle_normal=0x7f0200cb;
        public static final int setting_bg_top_normal=0x7f0200cc;
        public static final int shape_cricle=0x7f0200cd;
        public static final int shape_cricle_boundary_huise=0x7f0200ce;
        public static final int shape_cricle_huise=0x7f0200cf;
        public static final int shape_frame_cricle=0x7f0200d0;
        public static final int shape_guide_bg_defaut=0x7f0200d1;
        public static final int shape_guide_bg_focus=0x7f0200d2;
        public static final int shape_half_cricle=0x7f0200d3;
        public static final int shape_huise=0x7f0200d4;
        public static final int shapehelped=0x7f0200d5;
        public static final int shapehelping=0x7f0200d6;
        public static final int shapewaiting=0x7f0200d7;
        public static final int share_icon=0x7f0200d8;
        public static final int star_full_small=0x7f0200d9;
        public static final int star_nofull_small=0x7f0200da;
        public static final int system_updata=0x7f0200db;
        public static final int textlines=0x7f0200dc;
        public static final int tiaozao=0x7f0200dd;
        public static final int unlock_item=0x7f0200de;
        public static final int unlock_item_bg=0x7f0200df;
        public static final int user=0x7f0200e0;
        public static final int video_signal0=0x7f0200e1;
        public static final int video_signal1=0x7f0200e2;
        public static final int video_signal2=0x7f0200e3;
        public static final int video_signal3=0x7f0200e4;
        public static final int visitor_record=0x7f0200e5;
        public static final int vpi__tab_indicator=0x7f0200e6;
        public static final int vpi__tab_selected_focused_holo=0x7f0200e7;
        public static final int vpi__tab_selected_holo=0x7f0200e8;
        public static final int vpi__tab_selected_pressed_holo=0x7f0200e9;
        public static final int vpi__tab_unselected_focused_holo=0x7f0200ea;
        public static final int vpi__tab_unselected_holo=0x7f0200eb;
        public static final int vpi__tab_unselected_pressed_holo=0x7f0200ec;
        public static final int weihu=0x7f0200ed;
        public static final int wheel_bg=0x7f0200ee;
        public static final int wheel_val=0x7f0200ef;
        public static final int xlistview_arrow=0x7f0200f0;
        /** 点赞*/
        public static final int yidianzan_icon=0x7f0200f1;
        public static final int youxiaoshijian=0x7f0200f2;
        /** 注册业主Back  返回*/
        public static final int zhuceback=0x7f0200f3;
        /** 注册业主 phone */
        public static final int zhucephone=0x7f0200f4;
        /** 注册业主 time */
        public static final int zhucetime=0x7f0200f5;
        public static final int zly2=0x7f0200f6;
        public static final int zulin=0x7f0200f7;
    }
    public static final class id {
        public static final int action_settings=0x7f0f01c0;
        public static final int main_jiaofei=0x7f0f01c1;
        public static final int main_fangwu=0x7f0f01c2;
        public static final int main_tonghua=0x7f0f01c3;
        public static final int ad_layout=0x7f0f01ac;
        public static final int ad_rl=0x7f0f0057;
        public static final int adv_pager=0x7f0f0058;
        public static final int audio_call_answer=0x7f0f0020;
        public static final int audio_call_endcall=0x7f0f001f;
        public static final int audio_call_hangup=0x7f0f001e;
        public static final int audio_call_rl=0x7f0f001d;
        public static final int audio_information=0x7f0f0011;
        public static final int audio_main=0x7f0f0010;
        public static final int converse_information=0x7f0f0014;
        public static final int converse_call_time=0x7f0f0017;
        public static final int converse_call_mute=0x7f0f001a;
        public static final int converse_call_dial=0x7f0f001b;
        public static final int converse_call_speaker=0x7f0f001c;
        public static final int converse_information_callId=0x7f0f0018;
        public static final int id_layout_mps=0x7f0f0019;
        public static final int key_layout=0x7f0f0022;
        public static final int key_converse_name=0x7f0f0023;
        public static final int key_converse_call_time=0x7f0f0026;
        public static final int key_network_call_time=0x7f0f0024;
        public static final int key_converse_network=0x7f0f0025;
        public static final int text_dtmf_number=0x7f0f0027;
        public static final int dial_close=0x7f0f0029;
        public static final int dial_endcall=0x7f0f0028;
        public static final int guideGroup=0x7f0f002b;
        public static final int pager=0x7f0f002a;
        public static final int regis_back=0x7f0f002c;
        public static final int regis_register=0x7f0f002d;
        public static final int regis_putphone=0x7f0f002e;
        public static final int regis_putauthcode=0x7f0f002f;
        public static final int regis_getauthcode=0x7f0f0030;
        public static final int regis_next=0x7f0f0031;
        public static final int ll_bottom_container=0x7f0f003d;
        public static final int converse_client=0x7f0f0046;
        public static final int converse_network=0x7f0f0016;
        public static final int converse_time=0x7f0f0048;
        public static final int ll_network_call_time=0x7f0f0015;
        public static final int video_call_answer=0x7f0f004c;
        public static final int video_call_hangup=0x7f0f004d;
        public static final int remotelayout=0x7f0f0045;
        public static final int tv_calling_duration=0x7f0f0055;
        public static final int locallayout=0x7f0f0053;
        public static final int swing_card=0x7f0f0056;
        public static final int btn_hangup_call=0x7f0f0041;
        public static final int converse_call_switch=0x7f0f004a;
        public static final int local_surface=0x7f0f003b;
        public static final int opposite_surface=0x7f0f0033;
        public static final int ll_btns=0x7f0f0034;
        public static final int converse_call_video=0x7f0f0051;
        public static final int ll_top_container=0x7f0f0035;
        public static final int tv_call_state=0x7f0f0036;
        public static final int chronometer=0x7f0f0037;
        public static final int tv_is_p2p=0x7f0f0038;
        public static final int tv_nick=0x7f0f0039;
        public static final int tv_call_monitor=0x7f0f003a;
        public static final int ll_surface_baseline=0x7f0f003c;
        public static final int ll_bottom=0x7f0f00a9;
        public static final int ll_voice_control=0x7f0f003e;
        public static final int iv_mute=0x7f0f003f;
        public static final int iv_handsfree=0x7f0f0040;
        public static final int ll_coming_call=0x7f0f0042;
        public static final int btn_refuse_call=0x7f0f0043;
        public static final int btn_answer_call=0x7f0f0044;
        public static final int tv_money=0x7f0f00f7;
        public static final int tv_dianhua=0x7f0f00f5;
        public static final int layout=0x7f0f00f1;
        public static final int in_put=0x7f0f01a3;
        public static final int title=0x7f0f007c;
        public static final int price=0x7f0f007b;
        public static final int count=0x7f0f007a;
        public static final int tv_count=0x7f0f0081;
        public static final int message_item_textView03=0x7f0f0084;
        public static final int gonggao_itemiv01=0x7f0f0077;
        public static final int gonggao_itemtv03=0x7f0f0075;
        public static final int gonggao_itemtv02=0x7f0f0076;
        public static final int gonggao_itemtv01=0x7f0f0074;
        public static final int ll_jumprc=0x7f0f006c;
        public static final int iv_jumprc=0x7f0f006d;
        public static final int tv_ok=0x7f0f006e;
        /** 确定*/
        public static final int sure=0x7f0f008d;
        public static final int content=0x7f0f00c4;
        public static final int ll_popup=0x7f0f0086;
        public static final int sendTv=0x7f0f0088;
        public static final int circleEt=0x7f0f0087;
        public static final int cancel=0x7f0f008c;
        public static final int indicator=0x7f0f0083;
        public static final int image=0x7f0f0092;
        public static final int input_edit=0x7f0f008e;
        public static final int warn_content=0x7f0f008f;
        public static final int btn_take_photo=0x7f0f0102;
        public static final int btn_pick_photo=0x7f0f0103;
        public static final int btn_cancel=0x7f0f0104;
        public static final int dialog_layout=0x7f0f0101;
        public static final int tv_xiaoqu=0x7f0f0068;
        public static final int et_title=0x7f0f00c8;
        public static final int et_shi=0x7f0f00c9;
        public static final int et_ting=0x7f0f00ca;
        public static final int et_name=0x7f0f00cd;
        public static final int et_phone=0x7f0f00ce;
        public static final int et_content=0x7f0f00cc;
        public static final int cell=0x7f0f00e3;
        public static final int auditor_card=0x7f0f00ea;
        public static final int add_housing=0x7f0f00ee;
        public static final int desc=0x7f0f00eb;
        public static final int unlock_gridview=0x7f0f01af;
        public static final int et_end=0x7f0f00f4;
        public static final int name1=0x7f0f00ec;
        public static final int date=0x7f0f00c2;
        public static final int rel_room=0x7f0f0109;
        public static final int tv_region=0x7f0f010a;
        public static final int et_room=0x7f0f010b;
        public static final int tv_address=0x7f0f00f6;
        public static final int start_data=0x7f0f010c;
        public static final int end_data=0x7f0f010d;
        public static final int tvMessage=0x7f0f0115;
        public static final int tvConfirm=0x7f0f0117;
        public static final int tvCancel=0x7f0f0116;
        public static final int tvGoodsTitle=0x7f0f0118;
        public static final int ivInfoCategory=0x7f0f0119;
        public static final int tvCommunityName=0x7f0f011a;
        public static final int tvPublishTime=0x7f0f011b;
        public static final int tvDescribe=0x7f0f011c;
        public static final int mGridView=0x7f0f011d;
        public static final int severalThumbnailView=0x7f0f011e;
        public static final int tvBrowsePerson=0x7f0f011f;
        public static final int tvPrice=0x7f0f0120;
        public static final int tvNewLevel=0x7f0f0121;
        public static final int tvCategory=0x7f0f0122;
        public static final int tvPhoneNum=0x7f0f0123;
        public static final int tvPriceNewLevel=0x7f0f0124;
        public static final int iv_state=0x7f0f0125;
        public static final int layBrowserPerson=0x7f0f0126;
        public static final int seedetails=0x7f0f0127;
        public static final int layEditDeal=0x7f0f0128;
        public static final int tvCancelDeal=0x7f0f0129;
        public static final int tvFinishDeal=0x7f0f012a;
        public static final int ivThumbnailOne=0x7f0f012b;
        public static final int ivThumbnailTwo=0x7f0f012c;
        public static final int ivThumbnailThree=0x7f0f012d;
        public static final int ivThumbnailFour=0x7f0f012e;
        public static final int login_textView02=0x7f0f012f;
        public static final int login_textView1=0x7f0f00bf;
        public static final int layScrollView=0x7f0f00c6;
        public static final int login_textView04=0x7f0f0134;
        public static final int login_checkBox1=0x7f0f0132;
        public static final int id_province=0x7f0f0089;
        public static final int id_city=0x7f0f008a;
        public static final int id_area=0x7f0f008b;
        public static final int idcard=0x7f0f00e7;
        public static final int registercheck_main=0x7f0f0065;
        public static final int beizhu=0x7f0f0113;
        public static final int jifen=0x7f0f0114;
        public static final int feilv=0x7f0f0079;
        public static final int other=0x7f0f0112;
        public static final int wangfei=0x7f0f0110;
        public static final int lajifei=0x7f0f0111;
        public static final int dianfei=0x7f0f010f;
        public static final int shuifei=0x7f0f010e;
        public static final int zujin=0x7f0f0108;
        public static final int img=0x7f0f00da;
        public static final int jiaofei_tvBack=0x7f0f0061;
        public static final int jiaofei_tvAlread=0x7f0f0062;
        public static final int jiaofei_tvNoAlread=0x7f0f0063;
        public static final int jiaofei_lv=0x7f0f0064;
        public static final int tv_cancle=0x7f0f00ae;
        public static final int login_editText1=0x7f0f0130;
        public static final int login_editText2=0x7f0f0131;
        public static final int neighborhood_activity_back=0x7f0f00bb;
        public static final int neighborhood_activity_title=0x7f0f00bc;
        public static final int tv_line=0x7f0f00a7;
        public static final int tv_bind=0x7f0f00ab;
        public static final int tv_img=0x7f0f00b5;
        public static final int layTitle=0x7f0f00ba;
        public static final int time=0x7f0f00b8;
        public static final int phone=0x7f0f00b6;
        public static final int area=0x7f0f00b7;
        public static final int address=0x7f0f00c3;
        public static final int scrollView_showMessages=0x7f0f00c0;
        public static final int textView1=0x7f0f0066;
        public static final int share=0x7f0f00b9;
        public static final int et_layout=0x7f0f01a2;
        public static final int tv_mianji=0x7f0f00cb;
        public static final int show_input=0x7f0f01a4;
        public static final int tv_pay=0x7f0f007f;
        public static final int image_area=0x7f0f00de;
        public static final int iv_huodong=0x7f0f00c1;
        public static final int lv_sumbut=0x7f0f00c7;
        public static final int imageView1=0x7f0f00b3;
        public static final int tv_name=0x7f0f0067;
        public static final int line=0x7f0f00ac;
        public static final int rlayout1=0x7f0f00ad;
        public static final int num=0x7f0f00b4;
        public static final int rlayout=0x7f0f00aa;
        public static final int forget1_next=0x7f0f00a0;
        public static final int forget1_back=0x7f0f009b;
        public static final int forget1_register=0x7f0f009c;
        public static final int forget1_putphone=0x7f0f009d;
        public static final int forget1_putauthcode=0x7f0f009e;
        public static final int forget1_getauthcode=0x7f0f009f;
        public static final int forget2_back=0x7f0f00a1;
        public static final int forget2_newPass2=0x7f0f00a4;
        public static final int forget2_newPass1=0x7f0f00a3;
        public static final int forget2_textView1=0x7f0f00a2;
        public static final int forget2_next=0x7f0f00a5;
        public static final int checkbox=0x7f0f0107;
        public static final int job_name=0x7f0f0105;
        public static final int job_phone=0x7f0f0106;
        public static final int dianzan=0x7f0f00ff;
        public static final int pinglun=0x7f0f00fe;
        public static final int warn_rlayout=0x7f0f01b3;
        public static final int gridView2=0x7f0f01a5;
        public static final int state=0x7f0f009a;
        public static final int unlock_image=0x7f0f01b1;
        public static final int unlock_key=0x7f0f01b2;
        public static final int linearLayout1=0x7f0f0138;
        public static final int mup=0x7f0f0146;
        public static final int ill_head_portrait=0x7f0f0147;
        public static final int civ_head_portrait=0x7f0f0148;
        public static final int ctv_number=0x7f0f014a;
        public static final int rl_number=0x7f0f0149;
        public static final int ctv_name=0x7f0f014b;
        public static final int ctv_jifen=0x7f0f014d;
        public static final int rel_jifen=0x7f0f014c;
        public static final int ctv_login_time=0x7f0f014e;
        public static final int ctv_city=0x7f0f014f;
        public static final int gonggaoFB_tvBack=0x7f0f0009;
        public static final int none=0x7f0f0005;
        public static final int bottom=0x7f0f0002;
        public static final int triangle=0x7f0f0006;
        public static final int underline=0x7f0f0007;
        public static final int gonggaoFB_tvFabu=0x7f0f00af;
        public static final int gonggaoFB_relNeiXin=0x7f0f00b0;
        public static final int gonggaoFB_tvNeiXin=0x7f0f00b1;
        public static final int gonggaoFB_content=0x7f0f00b2;
        public static final int linearLayout01=0x7f0f01b0;
        public static final int record_listview=0x7f0f000a;
        public static final int record_item_video=0x7f0f000b;
        public static final int record_item_time=0x7f0f000c;
        public static final int record_item_image=0x7f0f000d;
        public static final int record_item_number=0x7f0f000e;
        public static final int record_item_date=0x7f0f000f;
        public static final int listview=0x7f0f01a1;
        public static final int llayout=0x7f0f00df;
        public static final int cell_layout=0x7f0f00e2;
        public static final int neighborhood_melayout=0x7f0f0155;
        public static final int neighborhood_tag=0x7f0f0156;
        public static final int neighborhood_select_type=0x7f0f0159;
        public static final int type=0x7f0f00e5;
        public static final int neighborhood_rlyout=0x7f0f0157;
        public static final int neighborhood_type=0x7f0f0158;
        public static final int neighborhood_showdate=0x7f0f015a;
        public static final int neighborhood_times=0x7f0f015b;
        public static final int neighborhood_melayout1=0x7f0f015c;
        public static final int neighborhood_area=0x7f0f015d;
        public static final int neighborhood_content=0x7f0f015f;
        public static final int neighorhood_multiimageview=0x7f0f0161;
        public static final int neighborhood_severalThumbnailView=0x7f0f0160;
        public static final int neighborhood_help=0x7f0f0162;
        public static final int neighborhood_editliner=0x7f0f0163;
        public static final int neighborhood_liner=0x7f0f0166;
        public static final int neighborhood_waiterinfo=0x7f0f0167;
        public static final int neighborhood_imagestar_second=0x7f0f016b;
        public static final int neighborhood_imagestar_first=0x7f0f016a;
        public static final int neighborhood_imagestar_five=0x7f0f016e;
        public static final int neighborhood_imagestar_fourth=0x7f0f016d;
        public static final int neighborhood_imagestar_thread=0x7f0f016c;
        public static final int neighborhood_activity_lvRealList=0x7f0f0153;
        public static final int drawer_layout=0x7f0f0135;
        /** 侧滑布局  */
        public static final int left_drawer=0x7f0f0145;
        public static final int main_huodong=0x7f0f013c;
        public static final int main_tvGongGao=0x7f0f013a;
        public static final int main_tvSet=0x7f0f0141;
        public static final int linearLayout2=0x7f0f013d;
        public static final int main_renzheng=0x7f0f013b;
        public static final int main_tvName=0x7f0f0137;
        public static final int main_ivOpen=0x7f0f0144;
        public static final int main_set=0x7f0f0143;
        public static final int main_srl_view=0x7f0f007d;
        public static final int viewGroup=0x7f0f0059;
        public static final int viewGroup2=0x7f0f005a;
        public static final int titleLayout=0x7f0f005b;
        public static final int titileicon=0x7f0f005d;
        public static final int titleTextView=0x7f0f005e;
        public static final int messageTextView=0x7f0f005f;
        public static final int buttonLayout=0x7f0f0060;
        public static final int message_register=0x7f0f0008;
        public static final int message_listView1=0x7f0f007e;
        public static final int message_detail_textView03=0x7f0f00d0;
        public static final int message_detail_textView04=0x7f0f00d2;
        public static final int message_detail_textView05=0x7f0f0151;
        public static final int message_detail_textView06=0x7f0f00d3;
        public static final int message_detail_textView08=0x7f0f00d4;
        public static final int et_start=0x7f0f00f3;
        public static final int tv_price=0x7f0f0082;
        public static final int add_maintain=0x7f0f00e0;
        public static final int add_msg=0x7f0f0080;
        public static final int auditor_name=0x7f0f00e9;
        public static final int bom_layout=0x7f0f01ad;
        public static final int center=0x7f0f0003;
        public static final int converse_main=0x7f0f0012;
        public static final int converse_name=0x7f0f0013;
        public static final int custom_ratingbar=0x7f0f0186;
        public static final int cycle=0x7f0f00e1;
        public static final int distribution_iv=0x7f0f00d9;
        public static final int edit_password_back=0x7f0f0094;
        public static final int edit_password_newPass1=0x7f0f0097;
        public static final int edit_password_newPass2=0x7f0f0098;
        public static final int edit_password_next=0x7f0f0099;
        public static final int edit_password_oldPass=0x7f0f0096;
        public static final int edit_password_textView1=0x7f0f0095;
        public static final int et_details=0x7f0f006a;
        public static final int fangwu_grid=0x7f0f00f0;
        public static final int fill=0x7f0f0000;
        public static final int flow_warter=0x7f0f006f;
        public static final int formcustomspinner_list=0x7f0f00a8;
        public static final int gridView1=0x7f0f006b;
        public static final int headview=0x7f0f019e;
        public static final int helpcomplete=0x7f0f0165;
        public static final int helpdismiss=0x7f0f0164;
        public static final int helpmeinfo_circleLv=0x7f0f00be;
        public static final int helpmeinfo_mRefreshLayout=0x7f0f00bd;
        public static final int horizontal_tese=0x7f0f01ae;
        public static final int house_area=0x7f0f00dd;
        public static final int huodong_imgs=0x7f0f00c5;
        public static final int ib_opendoor=0x7f0f0021;
        public static final int id_tv_loadingmsg=0x7f0f0193;
        public static final int input_content=0x7f0f01b4;
        public static final int ivNoData=0x7f0f0154;
        public static final int iv_list=0x7f0f00f2;
        public static final int label=0x7f0f00a6;
        public static final int layout_call_mute=0x7f0f004f;
        public static final int layout_call_speaker=0x7f0f0052;
        public static final int layout_call_video=0x7f0f0050;
        public static final int layout_set=0x7f0f0142;
        public static final int lin=0x7f0f00db;
        public static final int list=0x7f0f00ed;
        public static final int ll_video_call=0x7f0f004b;
        public static final int ll_video_function=0x7f0f004e;
        public static final int ll_video_network_time=0x7f0f0047;
        public static final int login_textView03=0x7f0f0133;
        public static final int loudong_list=0x7f0f00ef;
        public static final int lv_set=0x7f0f01aa;
        public static final int main_imageView03=0x7f0f00cf;
        public static final int main_iv=0x7f0f0136;
        public static final int main_ivBaoXiu=0x7f0f013e;
        public static final int main_ivGongGao=0x7f0f0139;
        public static final int main_ivSet=0x7f0f0140;
        public static final int main_tvBaoXiu=0x7f0f013f;
        public static final int name=0x7f0f0078;
        public static final int neighborhood_activity_mRefreshLayout=0x7f0f0152;
        public static final int neighborhood_apprise=0x7f0f016f;
        public static final int neighborhood_apprisetext=0x7f0f0170;
        public static final int neighborhood_state=0x7f0f015e;
        public static final int neighborhood_waitergrade=0x7f0f0169;
        public static final int neighborhood_waiterinfo_text=0x7f0f0168;
        public static final int neighborhoodcirclehelp_applyhelp=0x7f0f0190;
        public static final int neighborhoodcirclehelp_apprise=0x7f0f0189;
        public static final int neighborhoodcirclehelp_apprisetext=0x7f0f018a;
        public static final int neighborhoodcirclehelp_apprisetitle=0x7f0f017f;
        public static final int neighborhoodcirclehelp_area=0x7f0f017c;
        public static final int neighborhoodcirclehelp_back=0x7f0f0172;
        public static final int neighborhoodcirclehelp_button_rlayout=0x7f0f018b;
        public static final int neighborhoodcirclehelp_content=0x7f0f017e;
        public static final int neighborhoodcirclehelp_editliner=0x7f0f018c;
        public static final int neighborhoodcirclehelp_helpcomplete=0x7f0f018f;
        public static final int neighborhoodcirclehelp_helpdismiss=0x7f0f018d;
        public static final int neighborhoodcirclehelp_helpmiss=0x7f0f018e;
        public static final int neighborhoodcirclehelp_imageeditor=0x7f0f0191;
        public static final int neighborhoodcirclehelp_liner=0x7f0f0180;
        public static final int neighborhoodcirclehelp_melayout=0x7f0f0174;
        public static final int neighborhoodcirclehelp_melayout1=0x7f0f017b;
        public static final int neighborhoodcirclehelp_phone=0x7f0f017d;
        public static final int neighborhoodcirclehelp_ralayout=0x7f0f0181;
        public static final int neighborhoodcirclehelp_ratingbar=0x7f0f0187;
        public static final int neighborhoodcirclehelp_rblayout=0x7f0f0184;
        public static final int neighborhoodcirclehelp_rclayout=0x7f0f0188;
        public static final int neighborhoodcirclehelp_rlayout=0x7f0f0171;
        public static final int neighborhoodcirclehelp_rlyout=0x7f0f0176;
        public static final int neighborhoodcirclehelp_select_type=0x7f0f0178;
        public static final int neighborhoodcirclehelp_showdate=0x7f0f0179;
        public static final int neighborhoodcirclehelp_state=0x7f0f0175;
        public static final int neighborhoodcirclehelp_times=0x7f0f017a;
        public static final int neighborhoodcirclehelp_title=0x7f0f0173;
        public static final int neighborhoodcirclehelp_type=0x7f0f0177;
        public static final int neighborhoodcirclehelp_waitergrade=0x7f0f0185;
        public static final int neighborhoodcirclehelp_waiterinfo=0x7f0f0182;
        public static final int neighborhoodcirclehelp_waiterinfo_text=0x7f0f0183;
        public static final int network_information=0x7f0f0049;
        public static final int new_state=0x7f0f0073;
        public static final int new_state1=0x7f0f0072;
        public static final int new_state2=0x7f0f0071;
        public static final int new_state3=0x7f0f0070;
        public static final int notice=0x7f0f0195;
        public static final int notice_content=0x7f0f0199;
        public static final int notice_seedetails=0x7f0f019a;
        public static final int notice_seetimes=0x7f0f0197;
        public static final int notice_showdate=0x7f0f0198;
        public static final int notice_title=0x7f0f0196;
        public static final int notice_titmes=0x7f0f0194;
        public static final int parent=0x7f0f0085;
        public static final int popuwindow=0x7f0f019b;
        public static final int progress_wheel=0x7f0f0192;
        public static final int publish_activityarea=0x7f0f00fb;
        public static final int publish_activitymoney=0x7f0f00fc;
        public static final int publish_activitytime=0x7f0f00fa;
        public static final int publish_content=0x7f0f00f8;
        public static final int publish_llayout=0x7f0f00f9;
        public static final int publish_publisharea=0x7f0f00fd;
        public static final int repInfo_textView03=0x7f0f019f;
        public static final int repInfo_textView05=0x7f0f01a0;
        public static final int root_layout=0x7f0f0032;
        public static final int seismicwaveview=0x7f0f019c;
        public static final int select_carmer=0x7f0f0090;
        public static final int select_photos=0x7f0f0091;
        public static final int stroke=0x7f0f0001;
        public static final int text=0x7f0f0093;
        public static final int textVaul=0x7f0f019d;
        public static final int text_content=0x7f0f00d6;
        public static final int text_cunwei=0x7f0f00d5;
        public static final int text_name=0x7f0f00d7;
        public static final int text_number=0x7f0f00d8;
        public static final int text_price=0x7f0f00d1;
        public static final int ting=0x7f0f00dc;
        public static final int titleiconLayout=0x7f0f005c;
        public static final int top=0x7f0f0004;
        public static final int topLayout=0x7f0f0054;
        public static final int tv_arrive=0x7f0f01a8;
        public static final int tv_cancel=0x7f0f00e8;
        public static final int tv_complete=0x7f0f01a9;
        public static final int tv_date=0x7f0f0069;
        public static final int tv_dispatch=0x7f0f01a7;
        public static final int tv_jifen=0x7f0f0150;
        public static final int tv_rela=0x7f0f01ab;
        public static final int unit=0x7f0f00e4;
        public static final int view=0x7f0f0100;
        public static final int vlayout1=0x7f0f01a6;
        public static final int warn_dialog_cancle=0x7f0f01b5;
        public static final int warn_dialog_sure=0x7f0f01b6;
        public static final int warn_dialog_title=0x7f0f00e6;
        public static final int xlistview_footer_content=0x7f0f01b7;
        public static final int xlistview_footer_hint_textview=0x7f0f01b9;
        public static final int xlistview_footer_progressbar=0x7f0f01b8;
        public static final int xlistview_header_arrow=0x7f0f01be;
        public static final int xlistview_header_content=0x7f0f01ba;
        public static final int xlistview_header_hint_textview=0x7f0f01bc;
        public static final int xlistview_header_progressbar=0x7f0f01bf;
        public static final int xlistview_header_text=0x7f0f01bb;
        public static final int xlistview_header_time=0x7f0f01bd;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0c0000;
        public static final int default_title_indicator_footer_indicator_style=0x7f0c0001;
        public static final int default_title_indicator_line_position=0x7f0c0002;
        public static final int default_underline_indicator_fade_delay=0x7f0c0003;
        public static final int default_underline_indicator_fade_length=0x7f0c0004;
    }
    public static final class layout {
        public static final int accesscontrol_record_activity=0x7f030000;
        public static final int accesscontrol_record_item=0x7f030001;
        public static final int activity_audio_converse=0x7f030002;
        public static final int activity_imagepager=0x7f030003;
        public static final int activity_loginout=0x7f030004;
        public static final int activity_register=0x7f030005;
        public static final int activity_video_call=0x7f030006;
        public static final int activity_video_converse_new=0x7f030007;
        public static final int activity_voice_call=0x7f030008;
        public static final int ad_cycle_view=0x7f030009;
        public static final int alertview=0x7f03000a;
        public static final int baoxiu=0x7f03000b;
        public static final int baoxiu_details=0x7f03000c;
        public static final int baoxiu_flowingwater=0x7f03000d;
        public static final int baoxiu_item=0x7f03000e;
        public static final int bill_details_item=0x7f03000f;
        public static final int bill_details_laout=0x7f030010;
        public static final int bill_laout=0x7f030011;
        public static final int bill_laout_item=0x7f030012;
        public static final int bill_list_item=0x7f030013;
        public static final int cf_activity_comment=0x7f030014;
        public static final int citys=0x7f030015;
        public static final int dialog_detele_layout=0x7f030016;
        public static final int dialog_editordel_layout=0x7f030017;
        public static final int dialog_input_layout=0x7f030018;
        public static final int dialog_select=0x7f030019;
        public static final int drawer_list_item=0x7f03001a;
        public static final int edit_password=0x7f03001b;
        public static final int flealist_certification_laout=0x7f03001c;
        public static final int flowingwater_item=0x7f03001d;
        public static final int forget_pass1=0x7f03001e;
        public static final int forget_pass2=0x7f03001f;
        public static final int formcustomspinner=0x7f030020;
        public static final int gonggao_fabu=0x7f030021;
        public static final int griditem_addpic=0x7f030022;
        public static final int guestpass_item=0x7f030023;
        public static final int helpmeinfo_fragment=0x7f030024;
        public static final int houdong_detail=0x7f030025;
        public static final int house_lease_add=0x7f030026;
        public static final int house_lease_detail=0x7f030027;
        public static final int house_lease_item=0x7f030028;
        public static final int house_lease_layout=0x7f030029;
        public static final int housing_add_dialog=0x7f03002a;
        public static final int housing_certification_dialog=0x7f03002b;
        public static final int housing_certification_item=0x7f03002c;
        public static final int housing_certification_laout=0x7f03002d;
        public static final int housing_fangwu_info_item=0x7f03002e;
        public static final int housing_fangwu_item=0x7f03002f;
        public static final int housing_fangwu_jiaofei_item=0x7f030030;
        public static final int housing_info_dialog=0x7f030031;
        public static final int housing_jiaofei_laout=0x7f030032;
        public static final int housing_loudong_item=0x7f030033;
        public static final int housing_maintain_laout=0x7f030034;
        public static final int housing_select_layout=0x7f030035;
        public static final int huodong_add=0x7f030036;
        public static final int huodong_item=0x7f030037;
        public static final int huodong_layout=0x7f030038;
        public static final int image_way_select=0x7f030039;
        public static final int integral_laout=0x7f03003a;
        public static final int item=0x7f03003b;
        public static final int item_pager_image=0x7f03003c;
        public static final int jiaofei=0x7f03003d;
        public static final int jiaofei_fabu=0x7f03003e;
        public static final int jifen_item=0x7f03003f;
        public static final int jz_dialog_info_notice=0x7f030040;
        public static final int jz_goods_detail_activity=0x7f030041;
        public static final int jz_goods_item=0x7f030042;
        public static final int jz_item_four_thumbnail_view=0x7f030043;
        /** 登   录 */
        public static final int login=0x7f030044;
        public static final int main=0x7f030045;
        public static final int main_actionbar_layout=0x7f030046;
        public static final int maintain_laout=0x7f030047;
        public static final int member_activity_infomation=0x7f030048;
        public static final int message_detail=0x7f030049;
        public static final int message_item=0x7f03004a;
        public static final int neighborhood_circle_activity=0x7f03004b;
        public static final int neighborhoodcircle_info_item=0x7f03004c;
        public static final int neighborhoodcirclehelp_detail=0x7f03004d;
        public static final int network_request_dialog=0x7f03004e;
        public static final int notice_item=0x7f03004f;
        public static final int notice_laout=0x7f030050;
        public static final int opendoor_popwindow=0x7f030051;
        public static final int repairs_info=0x7f030052;
        public static final int set=0x7f030053;
        public static final int set_item=0x7f030054;
        public static final int unlock_popwindow=0x7f030055;
        public static final int unlockgrid_item=0x7f030056;
        public static final int warning_dialog=0x7f030057;
        public static final int xlistview_footer=0x7f030058;
        public static final int xlistview_header=0x7f030059;
    }
    public static final class menu {
        public static final int main=0x7f0e0000;
    }
    public static final class raw {
        public static final int outgoing=0x7f060000;
        public static final int sound_favorite=0x7f060001;
        public static final int sound_tap=0x7f060002;
    }
    public static final class string {
        public static final int action_settings=0x7f0d0000;
        public static final int answer=0x7f0d0001;
        public static final int app_name=0x7f0d0002;
        public static final int are_connected_to_each_other=0x7f0d0003;
        public static final int call_duration=0x7f0d0004;
        public static final int connection_failure=0x7f0d0005;
        public static final int did_not_answer=0x7f0d0006;
        public static final int direct_call=0x7f0d0007;
        public static final int hands_free=0x7f0d0008;
        public static final int hang_up=0x7f0d0009;
        public static final int hanging_up=0x7f0d000a;
        public static final int has_been_cancelled=0x7f0d000b;
        public static final int have_connected_with=0x7f0d000c;
        public static final int hello_world=0x7f0d000d;
        public static final int in_the_call=0x7f0d000e;
        public static final int is_not_yet_connected_to_the_server=0x7f0d000f;
        public static final int mute=0x7f0d0010;
        public static final int refused=0x7f0d0011;
        public static final int relay_call=0x7f0d0012;
        public static final int the_other_is_hang_up=0x7f0d0013;
        public static final int the_other_is_not_online=0x7f0d0014;
        public static final int the_other_is_on_the_phone=0x7f0d0015;
        public static final int the_other_is_on_the_phone_please=0x7f0d0016;
        public static final int the_other_party_did_not_answer=0x7f0d0017;
        public static final int the_other_party_has_refused_to=0x7f0d0018;
        public static final int the_other_party_is_not_online=0x7f0d0019;
        public static final int the_other_party_refused_to_accept=0x7f0d001a;
    }
    public static final class style {
        public static final int AnimFade2=0x7f080001;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080002;
        public static final int CustomCheckboxTheme1=0x7f080003;
        public static final int DialogStyle=0x7f080004;
        public static final int MyDialogStyle=0x7f080005;
        public static final int TextAppearance_TabPageIndicator=0x7f080006;
        public static final int Theme_PageIndicatorDefaults=0x7f080007;
        public static final int Widget=0x7f080008;
        public static final int Widget_IconPageIndicator=0x7f080009;
        public static final int Widget_TabPageIndicator=0x7f08000a;
        public static final int alertView=0x7f08000b;
        public static final int dialog=0x7f08000c;
        public static final int horizontal_slide=0x7f08000d;
        public static final int mypopwindow_anim_style=0x7f08000e;
        public static final int nornal_style=0x7f08000f;
        public static final int roomRatingBar=0x7f080010;
    }
    public static final class xml {
        public static final int file_paths=0x7f050000;
        public static final int file_paths1=0x7f050001;
        public static final int file_paths2=0x7f050002;
    }
    public static final class styleable {
        public static final int[] CircleFlowIndicator=new int[]{
 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
        0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
        0x7f01000c
        };
        public static final int CircleFlowIndicator_activeColor=0;
        public static final int CircleFlowIndicator_inactiveColor=1;
        public static final int CircleFlowIndicator_radius=2;
        public static final int CircleFlowIndicator_centered1=3;
        public static final int CircleFlowIndicator_fadeOut=4;
        public static final int CircleFlowIndicator_inactiveType=5;
        public static final int CircleFlowIndicator_activeType=6;
        public static final int CircleFlowIndicator_circleSeparation=7;
        public static final int CircleFlowIndicator_activeRadius=8;
        public static final int[] CircleImageView={
 0x7f01000d, 0x7f01000e
        };
        public static final int CircleImageView_border_color=1;
        public static final int CircleImageView_border_width=0;
        public static final int[] CirclePageIndicator={
 0x010100c4, 0x010100d4, 0x7f010000, 0x7f010002,
        0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int CirclePageIndicator_android_orientation=0;
        public static final int CirclePageIndicator_android_background=1;
        public static final int CirclePageIndicator_centered=2;
        public static final int CirclePageIndicator_strokeWidth=3;
        public static final int CirclePageIndicator_fillColor=4;
        public static final int CirclePageIndicator_pageColor=5;
        public static final int CirclePageIndicator_snap=6;
        public static final int CirclePageIndicator_strokeColor=7;
        public static final int[] CountdownView={
 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
        0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
        0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
        0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
        0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
        0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
        0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
        0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
        0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
        0x7f010037, 0x7f010038, 0x7f010039
        };
        public static final int CountdownView_isHideTimeBackground=0;
        public static final int CountdownView_isShowTimeBgDivisionLine=1;
        public static final int CountdownView_timeBgDivisionLineColor=2;
        public static final int CountdownView_timeBgDivisionLineSize=3;
        public static final int CountdownView_timeBgColor=4;
        public static final int CountdownView_timeBgSize=5;
        public static final int CountdownView_timeBgRadius=6;
        public static final int CountdownView_isTimeTextBold=7;
        public static final int CountdownView_timeTextSize=8;
        public static final int CountdownView_timeTextColor=9;
        public static final int CountdownView_isShowDay=10;
        public static final int CountdownView_isShowHour=11;
        public static final int CountdownView_isShowMinute=12;
        public static final int CountdownView_isShowSecond=13;
        public static final int CountdownView_isShowMillisecond=14;
        public static final int CountdownView_isSuffixTextBold=15;
        public static final int CountdownView_suffixTextSize=16;
        public static final int CountdownView_suffixTextColor=17;
        public static final int CountdownView_suffix=18;
        public static final int CountdownView_suffixDay=19;
        public static final int CountdownView_suffixHour=20;
        public static final int CountdownView_suffixMinute=21;
        public static final int CountdownView_suffixSecond=22;
        public static final int CountdownView_suffixMillisecond=23;
        public static final int CountdownView_suffixGravity=24;
        public static final int CountdownView_suffixLRMargin=25;
        public static final int CountdownView_suffixDayLeftMargin=26;
        public static final int CountdownView_suffixDayRightMargin=27;
        public static final int CountdownView_suffixHourLeftMargin=28;
        public static final int CountdownView_suffixHourRightMargin=29;
        public static final int CountdownView_suffixMinuteLeftMargin=30;
        public static final int CountdownView_suffixMinuteRightMargin=31;
        public static final int CountdownView_suffixSecondLeftMargin=32;
        public static final int CountdownView_suffixSecondRightMargin=33;
        public static final int CountdownView_suffixMillisecondLeftMargin=34;
        public static final int CountdownView_isShowTimeBgBorder=35;
        public static final int CountdownView_timeBgBorderColor=36;
        public static final int CountdownView_timeBgBorderSize=37;
        public static final int CountdownView_timeBgBorderRadius=38;
        public static final int[] LinePageIndicator={
 0x010100d4, 0x7f010000, 0x7f010001, 0x7f010002,
        0x7f010003, 0x7f01003a, 0x7f01003b
        };
        public static final int LinePageIndicator_android_background=0;
        public static final int LinePageIndicator_centered=1;
        public static final int LinePageIndicator_selectedColor=2;
        public static final int LinePageIndicator_strokeWidth=3;
        public static final int LinePageIndicator_unselectedColor=4;
        public static final int LinePageIndicator_lineWidth=5;
        public static final int LinePageIndicator_gapWidth=6;
        public static final int[] MaterialMenuView={
 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f,
        0x7f010040, 0x7f010041
        };
        public static final int MaterialMenuView_mm_color=0;
        public static final int MaterialMenuView_mm_scale=1;
        public static final int MaterialMenuView_mm_transformDuration=2;
        public static final int MaterialMenuView_mm_pressedDuration=3;
        public static final int MaterialMenuView_mm_strokeWidth=4;
        public static final int MaterialMenuView_mm_rtlEnabled=5;
        public static final int[] ProgressWheel={
 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
        0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
        0x7f01004a
        };
        public static final int ProgressWheel_progressIndeterminate=0;
        public static final int ProgressWheel_barColor=1;
        public static final int ProgressWheel_rimColor=2;
        public static final int ProgressWheel_rimWidth=3;
        public static final int ProgressWheel_spinSpeed=4;
        public static final int ProgressWheel_barSpinCycleTime=5;
        public static final int ProgressWheel_circleRadius=6;
        public static final int ProgressWheel_fillRadius=7;
        public static final int ProgressWheel_barWidth=8;
        public static final int[] RatingBarView={
 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e
        };
        public static final int RatingBarView_starImageSize=0;
        public static final int RatingBarView_starCount=1;
        public static final int RatingBarView_starEmpty=2;
        public static final int RatingBarView_starFill=3;
        public static final int[] ShSwitchView={
 0x7f01004f, 0x7f010050, 0x7f010051
        };
        public static final int ShSwitchView_tintColor=0;
        public static final int ShSwitchView_outerStrokeWidth=1;
        public static final int ShSwitchView_shadowSpace=2;
        public static final int[] StaggeredGridView={
 0x7f010052, 0x7f010053, 0x7f010054
        };
        public static final int StaggeredGridView_drawSelectorOnTop=0;
        public static final int StaggeredGridView_numColumns=1;
        public static final int StaggeredGridView_itemMargin=2;
        public static final int[] TitlePageIndicator={
 0x01010095, 0x01010098, 0x010100d4, 0x7f010001,
        0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058,
        0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c,
        0x7f01005d, 0x7f01005e, 0x7f01005f
        };
        public static final int TitlePageIndicator_android_textSize=0;
        public static final int TitlePageIndicator_android_textColor=1;
        public static final int TitlePageIndicator_android_background=2;
        public static final int TitlePageIndicator_selectedColor=3;
        public static final int TitlePageIndicator_clipPadding=4;
        public static final int TitlePageIndicator_footerColor=5;
        public static final int TitlePageIndicator_footerLineHeight=6;
        public static final int TitlePageIndicator_footerIndicatorStyle=7;
        public static final int TitlePageIndicator_footerIndicatorHeight=8;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding=9;
        public static final int TitlePageIndicator_footerPadding=10;
        public static final int TitlePageIndicator_linePosition=11;
        public static final int TitlePageIndicator_selectedBold=12;
        public static final int TitlePageIndicator_titlePadding=13;
        public static final int TitlePageIndicator_topPadding=14;
        public static final int[] UnderlinePageIndicator={
 0x010100d4, 0x7f010001, 0x7f010060, 0x7f010061,
        0x7f010062
        };
        public static final int UnderlinePageIndicator_android_background=0;
        /**  UnderlinePageIndicator style 
         */
        public static final int UnderlinePageIndicator_selectedColor=1;
        public static final int UnderlinePageIndicator_fades=2;
        public static final int UnderlinePageIndicator_fadeDelay=3;
        public static final int UnderlinePageIndicator_fadeLength=4;
        /**  ViewFlow style 
         */
        public static final int[] ViewFlow={
 0x7f010063
        };
        public static final int ViewFlow_sidebuffer=0;
        public static final int ViewPagerIndicator[]={
 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067,
        0x7f010068, 0x7f010069
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=3;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=4;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;
    }
}

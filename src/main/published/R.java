package com.solvalin.metronome;

public final class R {
  public static final class anim {
    public static final int anim_cycle = 2130771980;
    
    public static final int anim_shake = 2130771981;
    
    public static final int bottom_input = 2130771982;
    
    public static final int bottom_output = 2130771983;
    
    public static final int input_alpha = 2130772031;
    
    public static final int left_input = 2130772032;
    
    public static final int left_output = 2130772033;
    
    public static final int output_alpha = 2130772047;
    
    public static final int top_input = 2130772052;
    
    public static final int top_output = 2130772053;
    
    private anim() {}
  }
  
  public static final class array {
    public static final int soundName = 2130903040;
    
    private array() {}
  }
  
  public static final class attr {
    public static final int isConvertDaysToHours = 2130969080;
    
    public static final int isHideTimeBackground = 2130969081;
    
    public static final int isLoop = 2130969083;
    
    public static final int isShowDay = 2130969087;
    
    public static final int isShowHour = 2130969088;
    
    public static final int isShowMillisecond = 2130969089;
    
    public static final int isShowMinute = 2130969090;
    
    public static final int isShowSecond = 2130969091;
    
    public static final int isShowTimeBgBorder = 2130969092;
    
    public static final int isShowTimeBgDivisionLine = 2130969093;
    
    public static final int isSuffixTextBold = 2130969094;
    
    public static final int isTimeTextBold = 2130969095;
    
    public static final int itemVisibleNum = 2130969125;
    
    public static final int lineColor = 2130969205;
    
    public static final int lineSpaceingDimens = 2130969207;
    
    public static final int suffix = 2130969568;
    
    public static final int suffixDay = 2130969569;
    
    public static final int suffixDayLeftMargin = 2130969570;
    
    public static final int suffixDayRightMargin = 2130969571;
    
    public static final int suffixGravity = 2130969572;
    
    public static final int suffixHour = 2130969573;
    
    public static final int suffixHourLeftMargin = 2130969574;
    
    public static final int suffixHourRightMargin = 2130969575;
    
    public static final int suffixLRMargin = 2130969576;
    
    public static final int suffixMillisecond = 2130969577;
    
    public static final int suffixMillisecondLeftMargin = 2130969578;
    
    public static final int suffixMinute = 2130969579;
    
    public static final int suffixMinuteLeftMargin = 2130969580;
    
    public static final int suffixMinuteRightMargin = 2130969581;
    
    public static final int suffixSecond = 2130969582;
    
    public static final int suffixSecondLeftMargin = 2130969583;
    
    public static final int suffixSecondRightMargin = 2130969584;
    
    public static final int suffixTextColor = 2130969587;
    
    public static final int suffixTextSize = 2130969588;
    
    public static final int textColorCenter = 2130969666;
    
    public static final int textColorOuter = 2130969667;
    
    public static final int textSizeCenter = 2130969679;
    
    public static final int textSizeOuter = 2130969680;
    
    public static final int timeBgBorderColor = 2130969702;
    
    public static final int timeBgBorderRadius = 2130969703;
    
    public static final int timeBgBorderSize = 2130969704;
    
    public static final int timeBgColor = 2130969705;
    
    public static final int timeBgDivisionLineColor = 2130969706;
    
    public static final int timeBgDivisionLineSize = 2130969707;
    
    public static final int timeBgRadius = 2130969708;
    
    public static final int timeBgSize = 2130969709;
    
    public static final int timeTextColor = 2130969710;
    
    public static final int timeTextSize = 2130969711;
    
    public static final int wheelGravity = 2130969779;
    
    private attr() {}
  }
  
  public static final class color {
    public static final int black = 2131099681;
    
    public static final int black_transparent = 2131099682;
    
    public static final int black_transparent2 = 2131099683;
    
    public static final int color_button = 2131099696;
    
    public static final int color_button_bg = 2131099697;
    
    public static final int color_edit = 2131099698;
    
    public static final int color_main = 2131099699;
    
    public static final int color_main_title = 2131099700;
    
    public static final int color_pay_end = 2131099701;
    
    public static final int color_pay_start = 2131099702;
    
    public static final int color_qq = 2131099703;
    
    public static final int color_qq_pressed = 2131099704;
    
    public static final int color_syllable_bg = 2131099705;
    
    public static final int color_text = 2131099706;
    
    public static final int color_text_bpm = 2131099707;
    
    public static final int color_text_ts = 2131099708;
    
    public static final int color_theme = 2131099709;
    
    public static final int color_volume = 2131099710;
    
    public static final int color_volume_bg = 2131099711;
    
    public static final int color_volume_center_bg = 2131099712;
    
    public static final int color_volume_start_bg = 2131099713;
    
    public static final int color_wx = 2131099714;
    
    public static final int color_wx_pressed = 2131099715;
    
    public static final int main_bg = 2131100100;
    
    public static final int navigation_txt_select = 2131100286;
    
    public static final int purple_200 = 2131100297;
    
    public static final int purple_500 = 2131100298;
    
    public static final int purple_700 = 2131100299;
    
    public static final int shape_bg = 2131100306;
    
    public static final int shape_bg_pressed = 2131100307;
    
    public static final int teal_200 = 2131100314;
    
    public static final int teal_700 = 2131100315;
    
    public static final int text_gray_999 = 2131100316;
    
    public static final int text_yellow_color = 2131100317;
    
    public static final int transparent = 2131100320;
    
    public static final int transparent_white80 = 2131100321;
    
    public static final int white = 2131100330;
    
    public static final int white_bg = 2131100331;
    
    private color() {}
  }
  
  public static final class dimen {
    public static final int dp_0 = 2131165328;
    
    public static final int dp_1 = 2131165329;
    
    public static final int dp_10 = 2131165330;
    
    public static final int dp_100 = 2131165331;
    
    public static final int dp_101 = 2131165332;
    
    public static final int dp_102 = 2131165333;
    
    public static final int dp_103 = 2131165334;
    
    public static final int dp_104 = 2131165335;
    
    public static final int dp_105 = 2131165336;
    
    public static final int dp_106 = 2131165337;
    
    public static final int dp_107 = 2131165338;
    
    public static final int dp_108 = 2131165339;
    
    public static final int dp_109 = 2131165340;
    
    public static final int dp_11 = 2131165341;
    
    public static final int dp_110 = 2131165342;
    
    public static final int dp_111 = 2131165343;
    
    public static final int dp_112 = 2131165344;
    
    public static final int dp_113 = 2131165345;
    
    public static final int dp_114 = 2131165346;
    
    public static final int dp_115 = 2131165347;
    
    public static final int dp_116 = 2131165348;
    
    public static final int dp_117 = 2131165349;
    
    public static final int dp_118 = 2131165350;
    
    public static final int dp_119 = 2131165351;
    
    public static final int dp_12 = 2131165352;
    
    public static final int dp_120 = 2131165353;
    
    public static final int dp_121 = 2131165354;
    
    public static final int dp_122 = 2131165355;
    
    public static final int dp_123 = 2131165356;
    
    public static final int dp_124 = 2131165357;
    
    public static final int dp_125 = 2131165358;
    
    public static final int dp_126 = 2131165359;
    
    public static final int dp_127 = 2131165360;
    
    public static final int dp_128 = 2131165361;
    
    public static final int dp_129 = 2131165362;
    
    public static final int dp_13 = 2131165363;
    
    public static final int dp_130 = 2131165364;
    
    public static final int dp_131 = 2131165365;
    
    public static final int dp_132 = 2131165366;
    
    public static final int dp_133 = 2131165367;
    
    public static final int dp_134 = 2131165368;
    
    public static final int dp_135 = 2131165369;
    
    public static final int dp_136 = 2131165370;
    
    public static final int dp_137 = 2131165371;
    
    public static final int dp_138 = 2131165372;
    
    public static final int dp_139 = 2131165373;
    
    public static final int dp_14 = 2131165374;
    
    public static final int dp_140 = 2131165375;
    
    public static final int dp_141 = 2131165376;
    
    public static final int dp_142 = 2131165377;
    
    public static final int dp_143 = 2131165378;
    
    public static final int dp_144 = 2131165379;
    
    public static final int dp_145 = 2131165380;
    
    public static final int dp_146 = 2131165381;
    
    public static final int dp_147 = 2131165382;
    
    public static final int dp_148 = 2131165383;
    
    public static final int dp_149 = 2131165384;
    
    public static final int dp_15 = 2131165385;
    
    public static final int dp_150 = 2131165386;
    
    public static final int dp_151 = 2131165387;
    
    public static final int dp_152 = 2131165388;
    
    public static final int dp_153 = 2131165389;
    
    public static final int dp_154 = 2131165390;
    
    public static final int dp_155 = 2131165391;
    
    public static final int dp_156 = 2131165392;
    
    public static final int dp_157 = 2131165393;
    
    public static final int dp_158 = 2131165394;
    
    public static final int dp_159 = 2131165395;
    
    public static final int dp_16 = 2131165396;
    
    public static final int dp_160 = 2131165397;
    
    public static final int dp_161 = 2131165398;
    
    public static final int dp_162 = 2131165399;
    
    public static final int dp_163 = 2131165400;
    
    public static final int dp_164 = 2131165401;
    
    public static final int dp_165 = 2131165402;
    
    public static final int dp_166 = 2131165403;
    
    public static final int dp_167 = 2131165404;
    
    public static final int dp_168 = 2131165405;
    
    public static final int dp_169 = 2131165406;
    
    public static final int dp_17 = 2131165407;
    
    public static final int dp_170 = 2131165408;
    
    public static final int dp_171 = 2131165409;
    
    public static final int dp_18 = 2131165410;
    
    public static final int dp_180 = 2131165411;
    
    public static final int dp_19 = 2131165412;
    
    public static final int dp_190 = 2131165413;
    
    public static final int dp_2 = 2131165414;
    
    public static final int dp_20 = 2131165415;
    
    public static final int dp_200 = 2131165416;
    
    public static final int dp_21 = 2131165417;
    
    public static final int dp_210 = 2131165418;
    
    public static final int dp_22 = 2131165419;
    
    public static final int dp_23 = 2131165420;
    
    public static final int dp_230 = 2131165421;
    
    public static final int dp_235 = 2131165422;
    
    public static final int dp_24 = 2131165423;
    
    public static final int dp_240 = 2131165424;
    
    public static final int dp_25 = 2131165425;
    
    public static final int dp_26 = 2131165426;
    
    public static final int dp_260 = 2131165427;
    
    public static final int dp_27 = 2131165428;
    
    public static final int dp_28 = 2131165429;
    
    public static final int dp_29 = 2131165430;
    
    public static final int dp_3 = 2131165431;
    
    public static final int dp_30 = 2131165432;
    
    public static final int dp_300 = 2131165433;
    
    public static final int dp_31 = 2131165434;
    
    public static final int dp_32 = 2131165435;
    
    public static final int dp_33 = 2131165436;
    
    public static final int dp_34 = 2131165437;
    
    public static final int dp_35 = 2131165438;
    
    public static final int dp_36 = 2131165439;
    
    public static final int dp_37 = 2131165440;
    
    public static final int dp_38 = 2131165441;
    
    public static final int dp_39 = 2131165442;
    
    public static final int dp_4 = 2131165443;
    
    public static final int dp_40 = 2131165444;
    
    public static final int dp_400 = 2131165445;
    
    public static final int dp_41 = 2131165446;
    
    public static final int dp_42 = 2131165447;
    
    public static final int dp_43 = 2131165448;
    
    public static final int dp_44 = 2131165449;
    
    public static final int dp_45 = 2131165450;
    
    public static final int dp_46 = 2131165451;
    
    public static final int dp_47 = 2131165452;
    
    public static final int dp_48 = 2131165453;
    
    public static final int dp_49 = 2131165454;
    
    public static final int dp_5 = 2131165455;
    
    public static final int dp_50 = 2131165456;
    
    public static final int dp_51 = 2131165457;
    
    public static final int dp_52 = 2131165458;
    
    public static final int dp_53 = 2131165459;
    
    public static final int dp_54 = 2131165460;
    
    public static final int dp_55 = 2131165461;
    
    public static final int dp_56 = 2131165462;
    
    public static final int dp_57 = 2131165463;
    
    public static final int dp_58 = 2131165464;
    
    public static final int dp_59 = 2131165465;
    
    public static final int dp_6 = 2131165466;
    
    public static final int dp_60 = 2131165467;
    
    public static final int dp_61 = 2131165468;
    
    public static final int dp_62 = 2131165469;
    
    public static final int dp_63 = 2131165470;
    
    public static final int dp_64 = 2131165471;
    
    public static final int dp_65 = 2131165472;
    
    public static final int dp_66 = 2131165473;
    
    public static final int dp_67 = 2131165474;
    
    public static final int dp_68 = 2131165475;
    
    public static final int dp_69 = 2131165476;
    
    public static final int dp_7 = 2131165477;
    
    public static final int dp_70 = 2131165478;
    
    public static final int dp_71 = 2131165479;
    
    public static final int dp_72 = 2131165480;
    
    public static final int dp_73 = 2131165481;
    
    public static final int dp_74 = 2131165482;
    
    public static final int dp_75 = 2131165483;
    
    public static final int dp_76 = 2131165484;
    
    public static final int dp_77 = 2131165485;
    
    public static final int dp_78 = 2131165486;
    
    public static final int dp_79 = 2131165487;
    
    public static final int dp_8 = 2131165488;
    
    public static final int dp_80 = 2131165489;
    
    public static final int dp_81 = 2131165490;
    
    public static final int dp_82 = 2131165491;
    
    public static final int dp_83 = 2131165492;
    
    public static final int dp_84 = 2131165493;
    
    public static final int dp_85 = 2131165494;
    
    public static final int dp_86 = 2131165495;
    
    public static final int dp_87 = 2131165496;
    
    public static final int dp_88 = 2131165497;
    
    public static final int dp_89 = 2131165498;
    
    public static final int dp_9 = 2131165499;
    
    public static final int dp_90 = 2131165500;
    
    public static final int dp_91 = 2131165501;
    
    public static final int dp_92 = 2131165502;
    
    public static final int dp_93 = 2131165503;
    
    public static final int dp_94 = 2131165504;
    
    public static final int dp_95 = 2131165505;
    
    public static final int dp_96 = 2131165506;
    
    public static final int dp_97 = 2131165507;
    
    public static final int dp_98 = 2131165508;
    
    public static final int dp_99 = 2131165509;
    
    public static final int sp_0 = 2131166064;
    
    public static final int sp_1 = 2131166065;
    
    public static final int sp_10 = 2131166066;
    
    public static final int sp_100 = 2131166067;
    
    public static final int sp_101 = 2131166068;
    
    public static final int sp_102 = 2131166069;
    
    public static final int sp_103 = 2131166070;
    
    public static final int sp_104 = 2131166071;
    
    public static final int sp_105 = 2131166072;
    
    public static final int sp_106 = 2131166073;
    
    public static final int sp_107 = 2131166074;
    
    public static final int sp_108 = 2131166075;
    
    public static final int sp_109 = 2131166076;
    
    public static final int sp_11 = 2131166077;
    
    public static final int sp_110 = 2131166078;
    
    public static final int sp_111 = 2131166079;
    
    public static final int sp_112 = 2131166080;
    
    public static final int sp_113 = 2131166081;
    
    public static final int sp_114 = 2131166082;
    
    public static final int sp_115 = 2131166083;
    
    public static final int sp_116 = 2131166084;
    
    public static final int sp_117 = 2131166085;
    
    public static final int sp_118 = 2131166086;
    
    public static final int sp_119 = 2131166087;
    
    public static final int sp_12 = 2131166088;
    
    public static final int sp_120 = 2131166089;
    
    public static final int sp_121 = 2131166090;
    
    public static final int sp_122 = 2131166091;
    
    public static final int sp_123 = 2131166092;
    
    public static final int sp_124 = 2131166093;
    
    public static final int sp_125 = 2131166094;
    
    public static final int sp_126 = 2131166095;
    
    public static final int sp_127 = 2131166096;
    
    public static final int sp_128 = 2131166097;
    
    public static final int sp_129 = 2131166098;
    
    public static final int sp_13 = 2131166099;
    
    public static final int sp_130 = 2131166100;
    
    public static final int sp_131 = 2131166101;
    
    public static final int sp_132 = 2131166102;
    
    public static final int sp_133 = 2131166103;
    
    public static final int sp_134 = 2131166104;
    
    public static final int sp_135 = 2131166105;
    
    public static final int sp_136 = 2131166106;
    
    public static final int sp_137 = 2131166107;
    
    public static final int sp_138 = 2131166108;
    
    public static final int sp_139 = 2131166109;
    
    public static final int sp_14 = 2131166110;
    
    public static final int sp_140 = 2131166111;
    
    public static final int sp_141 = 2131166112;
    
    public static final int sp_142 = 2131166113;
    
    public static final int sp_143 = 2131166114;
    
    public static final int sp_144 = 2131166115;
    
    public static final int sp_145 = 2131166116;
    
    public static final int sp_146 = 2131166117;
    
    public static final int sp_147 = 2131166118;
    
    public static final int sp_148 = 2131166119;
    
    public static final int sp_149 = 2131166120;
    
    public static final int sp_15 = 2131166121;
    
    public static final int sp_150 = 2131166122;
    
    public static final int sp_151 = 2131166123;
    
    public static final int sp_152 = 2131166124;
    
    public static final int sp_153 = 2131166125;
    
    public static final int sp_154 = 2131166126;
    
    public static final int sp_155 = 2131166127;
    
    public static final int sp_156 = 2131166128;
    
    public static final int sp_157 = 2131166129;
    
    public static final int sp_158 = 2131166130;
    
    public static final int sp_159 = 2131166131;
    
    public static final int sp_16 = 2131166132;
    
    public static final int sp_160 = 2131166133;
    
    public static final int sp_161 = 2131166134;
    
    public static final int sp_162 = 2131166135;
    
    public static final int sp_163 = 2131166136;
    
    public static final int sp_164 = 2131166137;
    
    public static final int sp_165 = 2131166138;
    
    public static final int sp_166 = 2131166139;
    
    public static final int sp_167 = 2131166140;
    
    public static final int sp_168 = 2131166141;
    
    public static final int sp_169 = 2131166142;
    
    public static final int sp_17 = 2131166143;
    
    public static final int sp_170 = 2131166144;
    
    public static final int sp_171 = 2131166145;
    
    public static final int sp_18 = 2131166146;
    
    public static final int sp_19 = 2131166147;
    
    public static final int sp_2 = 2131166148;
    
    public static final int sp_20 = 2131166149;
    
    public static final int sp_21 = 2131166150;
    
    public static final int sp_22 = 2131166151;
    
    public static final int sp_23 = 2131166152;
    
    public static final int sp_24 = 2131166153;
    
    public static final int sp_25 = 2131166154;
    
    public static final int sp_26 = 2131166155;
    
    public static final int sp_27 = 2131166156;
    
    public static final int sp_28 = 2131166157;
    
    public static final int sp_29 = 2131166158;
    
    public static final int sp_3 = 2131166159;
    
    public static final int sp_30 = 2131166160;
    
    public static final int sp_31 = 2131166161;
    
    public static final int sp_32 = 2131166162;
    
    public static final int sp_33 = 2131166163;
    
    public static final int sp_34 = 2131166164;
    
    public static final int sp_35 = 2131166165;
    
    public static final int sp_36 = 2131166166;
    
    public static final int sp_37 = 2131166167;
    
    public static final int sp_38 = 2131166168;
    
    public static final int sp_39 = 2131166169;
    
    public static final int sp_4 = 2131166170;
    
    public static final int sp_40 = 2131166171;
    
    public static final int sp_41 = 2131166172;
    
    public static final int sp_42 = 2131166173;
    
    public static final int sp_43 = 2131166174;
    
    public static final int sp_44 = 2131166175;
    
    public static final int sp_45 = 2131166176;
    
    public static final int sp_46 = 2131166177;
    
    public static final int sp_47 = 2131166178;
    
    public static final int sp_48 = 2131166179;
    
    public static final int sp_49 = 2131166180;
    
    public static final int sp_5 = 2131166181;
    
    public static final int sp_50 = 2131166182;
    
    public static final int sp_51 = 2131166183;
    
    public static final int sp_52 = 2131166184;
    
    public static final int sp_53 = 2131166185;
    
    public static final int sp_54 = 2131166186;
    
    public static final int sp_55 = 2131166187;
    
    public static final int sp_56 = 2131166188;
    
    public static final int sp_57 = 2131166189;
    
    public static final int sp_58 = 2131166190;
    
    public static final int sp_59 = 2131166191;
    
    public static final int sp_6 = 2131166192;
    
    public static final int sp_60 = 2131166193;
    
    public static final int sp_61 = 2131166194;
    
    public static final int sp_62 = 2131166195;
    
    public static final int sp_63 = 2131166196;
    
    public static final int sp_64 = 2131166197;
    
    public static final int sp_65 = 2131166198;
    
    public static final int sp_66 = 2131166199;
    
    public static final int sp_67 = 2131166200;
    
    public static final int sp_68 = 2131166201;
    
    public static final int sp_69 = 2131166202;
    
    public static final int sp_7 = 2131166203;
    
    public static final int sp_70 = 2131166204;
    
    public static final int sp_71 = 2131166205;
    
    public static final int sp_72 = 2131166206;
    
    public static final int sp_73 = 2131166207;
    
    public static final int sp_74 = 2131166208;
    
    public static final int sp_75 = 2131166209;
    
    public static final int sp_76 = 2131166210;
    
    public static final int sp_77 = 2131166211;
    
    public static final int sp_78 = 2131166212;
    
    public static final int sp_79 = 2131166213;
    
    public static final int sp_8 = 2131166214;
    
    public static final int sp_80 = 2131166215;
    
    public static final int sp_81 = 2131166216;
    
    public static final int sp_82 = 2131166217;
    
    public static final int sp_83 = 2131166218;
    
    public static final int sp_84 = 2131166219;
    
    public static final int sp_85 = 2131166220;
    
    public static final int sp_86 = 2131166221;
    
    public static final int sp_87 = 2131166222;
    
    public static final int sp_88 = 2131166223;
    
    public static final int sp_89 = 2131166224;
    
    public static final int sp_9 = 2131166225;
    
    public static final int sp_90 = 2131166226;
    
    public static final int sp_91 = 2131166227;
    
    public static final int sp_92 = 2131166228;
    
    public static final int sp_93 = 2131166229;
    
    public static final int sp_94 = 2131166230;
    
    public static final int sp_95 = 2131166231;
    
    public static final int sp_96 = 2131166232;
    
    public static final int sp_97 = 2131166233;
    
    public static final int sp_98 = 2131166234;
    
    public static final int sp_99 = 2131166235;
    
    private dimen() {}
  }
  
  public static final class drawable {
    public static final int background_splash = 2131230841;
    
    public static final int ic_launcher_background = 2131230861;
    
    public static final int icon_add = 2131230870;
    
    public static final int icon_back = 2131230871;
    
    public static final int icon_dialog_check = 2131230872;
    
    public static final int icon_dialog_close = 2131230873;
    
    public static final int seekbar_volume_bg = 2131230947;
    
    public static final int seekbar_volume_progeress = 2131230948;
    
    public static final int seekbar_white_progeress = 2131230949;
    
    public static final int selector_audio_play = 2131230950;
    
    public static final int selector_pay_choose = 2131230951;
    
    public static final int selector_play_bt = 2131230952;
    
    public static final int selector_selected = 2131230953;
    
    public static final int selector_solid = 2131230954;
    
    public static final int shadow_main = 2131230955;
    
    public static final int shape_edit_text = 2131230956;
    
    private drawable() {}
  }
  
  public static final class id {
    public static final int addCustomView = 2131296329;
    
    public static final int addView = 2131296330;
    
    public static final int advert = 2131296331;
    
    public static final int aggree_view = 2131296332;
    
    public static final int aliPayView = 2131296334;
    
    public static final int app_name = 2131296340;
    
    public static final int banner_view = 2131296348;
    
    public static final int bottom = 2131296354;
    
    public static final int bt_cancel = 2131296356;
    
    public static final int bt_sure = 2131296357;
    
    public static final int buy_vip = 2131296359;
    
    public static final int calculateView = 2131296360;
    
    public static final int center = 2131296363;
    
    public static final int change_recycler_view = 2131296370;
    
    public static final int cl_volume_other = 2131296375;
    
    public static final int closeView = 2131296380;
    
    public static final int content = 2131296386;
    
    public static final int contentView = 2131296388;
    
    public static final int content_view = 2131296389;
    
    public static final int countdownCloseView = 2131296393;
    
    public static final int countdownTitle = 2131296394;
    
    public static final int countdownView = 2131296395;
    
    public static final int create_view = 2131296398;
    
    public static final int data_view = 2131296404;
    
    public static final int delete_view = 2131296411;
    
    public static final int dialog_button = 2131296418;
    
    public static final int dialog_cancel = 2131296419;
    
    public static final int dialog_center = 2131296420;
    
    public static final int dialog_center_line = 2131296421;
    
    public static final int dialog_check = 2131296422;
    
    public static final int dialog_close = 2131296423;
    
    public static final int dialog_confirm = 2131296424;
    
    public static final int dialog_content = 2131296425;
    
    public static final int dialog_name = 2131296426;
    
    public static final int dialog_save = 2131296427;
    
    public static final int dialog_tip = 2131296428;
    
    public static final int dialog_title = 2131296429;
    
    public static final int distance_parent_view = 2131296436;
    
    public static final int down_view = 2131296437;
    
    public static final int duration_more_view = 2131296445;
    
    public static final int duration_parent_view = 2131296446;
    
    public static final int duration_view = 2131296447;
    
    public static final int four_view = 2131296475;
    
    public static final int fullScreentView = 2131296477;
    
    public static final int good_commnet = 2131296483;
    
    public static final int imageType = 2131296500;
    
    public static final int img_chooseAli = 2131296501;
    
    public static final int img_chooseWx = 2131296502;
    
    public static final int img_play = 2131296503;
    
    public static final int input_duration_view = 2131296506;
    
    public static final int input_name_view = 2131296507;
    
    public static final int input_target_view = 2131296508;
    
    public static final int item_deleted_view = 2131296513;
    
    public static final int item_view = 2131296515;
    
    public static final int iv_add = 2131296516;
    
    public static final int iv_add_distance = 2131296517;
    
    public static final int iv_add_joule = 2131296518;
    
    public static final int iv_add_time = 2131296519;
    
    public static final int iv_app_icon = 2131296520;
    
    public static final int iv_bg = 2131296521;
    
    public static final int iv_bpm_add = 2131296522;
    
    public static final int iv_bpm_reduce = 2131296523;
    
    public static final int iv_close = 2131296524;
    
    public static final int iv_delet = 2131296525;
    
    public static final int iv_edit = 2131296527;
    
    public static final int iv_good = 2131296528;
    
    public static final int iv_menu_lock = 2131296529;
    
    public static final int iv_menu_record = 2131296530;
    
    public static final int iv_menu_role = 2131296531;
    
    public static final int iv_menu_save = 2131296532;
    
    public static final int iv_menu_setting = 2131296533;
    
    public static final int iv_menu_voice = 2131296534;
    
    public static final int iv_play = 2131296535;
    
    public static final int iv_reduce = 2131296537;
    
    public static final int iv_reduce_distance = 2131296538;
    
    public static final int iv_reduce_joule = 2131296539;
    
    public static final int iv_reduce_time = 2131296540;
    
    public static final int iv_style = 2131296541;
    
    public static final int iv_type_left = 2131296542;
    
    public static final int iv_type_right = 2131296543;
    
    public static final int iv_vip_equity = 2131296544;
    
    public static final int iv_volume = 2131296545;
    
    public static final int iv_volume2 = 2131296546;
    
    public static final int iv_volume3 = 2131296547;
    
    public static final int iv_volume4 = 2131296548;
    
    public static final int joule_parent_view = 2131296549;
    
    public static final int left = 2131296554;
    
    public static final int leftSelectView = 2131296555;
    
    public static final int light_view = 2131296557;
    
    public static final int line_three_view = 2131296561;
    
    public static final int line_two_view = 2131296562;
    
    public static final int ll_agreement = 2131296567;
    
    public static final int ll_bars = 2131296568;
    
    public static final int ll_checkUpdate = 2131296569;
    
    public static final int ll_gao = 2131296571;
    
    public static final int ll_kefu = 2131296572;
    
    public static final int ll_measure = 2131296573;
    
    public static final int ll_off_login = 2131296574;
    
    public static final int ll_out_login = 2131296575;
    
    public static final int ll_privacy = 2131296576;
    
    public static final int ll_setting = 2131296577;
    
    public static final int ll_suggestion = 2131296578;
    
    public static final int lock_full_view = 2131296585;
    
    public static final int lock_open_view = 2131296586;
    
    public static final int lock_view = 2131296587;
    
    public static final int login_qq = 2131296588;
    
    public static final int login_wx = 2131296589;
    
    public static final int look_viode = 2131296590;
    
    public static final int mRecyclerView = 2131296592;
    
    public static final int maxCustomView = 2131296617;
    
    public static final int menu_center = 2131296618;
    
    public static final int minView = 2131296622;
    
    public static final int mode_change_view = 2131296624;
    
    public static final int mode_distance_view = 2131296625;
    
    public static final int mode_duration_view = 2131296626;
    
    public static final int mode_fixed_view = 2131296627;
    
    public static final int mode_joule_view = 2131296628;
    
    public static final int navigation_main_metronome = 2131296667;
    
    public static final int navigation_main_mine = 2131296668;
    
    public static final int navigation_main_run = 2131296669;
    
    public static final int navigation_main_train = 2131296670;
    
    public static final int navigation_view = 2131296671;
    
    public static final int one_view = 2131296683;
    
    public static final int pad10_view = 2131296688;
    
    public static final int pad11_view = 2131296689;
    
    public static final int pad12_view = 2131296690;
    
    public static final int pad1_view = 2131296691;
    
    public static final int pad2_view = 2131296692;
    
    public static final int pad3_view = 2131296693;
    
    public static final int pad4_view = 2131296694;
    
    public static final int pad5_view = 2131296695;
    
    public static final int pad6_view = 2131296696;
    
    public static final int pad7_view = 2131296697;
    
    public static final int pad8_view = 2131296698;
    
    public static final int pad9_view = 2131296699;
    
    public static final int pause_view = 2131296708;
    
    public static final int percent_lock_view = 2131296711;
    
    public static final int percent_stop_view = 2131296712;
    
    public static final int percent_view = 2131296713;
    
    public static final int phoneNumber = 2131296715;
    
    public static final int play_view = 2131296717;
    
    public static final int price_recycler_view = 2131296722;
    
    public static final int price_view = 2131296723;
    
    public static final int progress = 2131296725;
    
    public static final int rate_more_view = 2131296731;
    
    public static final int rate_parent_view = 2131296732;
    
    public static final int rate_view = 2131296733;
    
    public static final int read_view = 2131296735;
    
    public static final int reduceView = 2131296738;
    
    public static final int repeat_view = 2131296739;
    
    public static final int resume_view = 2131296740;
    
    public static final int right = 2131296742;
    
    public static final int rigthSelectView = 2131296746;
    
    public static final int rotateView = 2131296748;
    
    public static final int run_details_view = 2131296751;
    
    public static final int sb_volume1 = 2131296755;
    
    public static final int sb_volume2 = 2131296756;
    
    public static final int sb_volume3 = 2131296757;
    
    public static final int sb_volume4 = 2131296758;
    
    public static final int sb_volume_sys = 2131296759;
    
    public static final int scrollView = 2131296765;
    
    public static final int secondView = 2131296791;
    
    public static final int seekbar_lock = 2131296792;
    
    public static final int select_beat = 2131296793;
    
    public static final int select_timbre = 2131296795;
    
    public static final int setting_regular = 2131296798;
    
    public static final int setting_view = 2131296799;
    
    public static final int show1_view = 2131296801;
    
    public static final int show2_view = 2131296802;
    
    public static final int showContent = 2131296803;
    
    public static final int showEndText = 2131296805;
    
    public static final int showStartText = 2131296807;
    
    public static final int sm_regular = 2131296812;
    
    public static final int speed_reccyclerView = 2131296819;
    
    public static final int splash_name = 2131296820;
    
    public static final int startCustomView = 2131296831;
    
    public static final int stop_content_view = 2131296838;
    
    public static final int stop_view = 2131296839;
    
    public static final int submit = 2131296842;
    
    public static final int sum_duration_view = 2131296844;
    
    public static final int sum_volume = 2131296845;
    
    public static final int syllableBeatView = 2131296847;
    
    public static final int syllableView = 2131296848;
    
    public static final int tablayout = 2131296850;
    
    public static final int three_view = 2131296882;
    
    public static final int timbreView = 2131296883;
    
    public static final int timbre_start = 2131296884;
    
    public static final int timbre_volume = 2131296885;
    
    public static final int timeCustomView = 2131296887;
    
    public static final int timeView = 2131296888;
    
    public static final int title = 2131296889;
    
    public static final int titleView = 2131296891;
    
    public static final int title_view = 2131296894;
    
    public static final int toolbar = 2131296896;
    
    public static final int top = 2131296897;
    
    public static final int touch_lock_view = 2131296899;
    
    public static final int train_beat_view = 2131296901;
    
    public static final int train_electric_view = 2131296902;
    
    public static final int tvRecord = 2131296923;
    
    public static final int tvTimbre = 2131296924;
    
    public static final int tv_agrrment = 2131296925;
    
    public static final int tv_app_name = 2131296928;
    
    public static final int tv_beat = 2131296931;
    
    public static final int tv_bpm = 2131296932;
    
    public static final int tv_bpm_title = 2131296933;
    
    public static final int tv_cancel = 2131296934;
    
    public static final int tv_complex = 2131296935;
    
    public static final int tv_confirm = 2131296936;
    
    public static final int tv_content = 2131296937;
    
    public static final int tv_difficulty = 2131296938;
    
    public static final int tv_distance = 2131296939;
    
    public static final int tv_distance_number = 2131296940;
    
    public static final int tv_down_view = 2131296941;
    
    public static final int tv_duration = 2131296942;
    
    public static final int tv_duration_custom = 2131296943;
    
    public static final int tv_duration_number = 2131296944;
    
    public static final int tv_duration_one = 2131296945;
    
    public static final int tv_duration_three = 2131296946;
    
    public static final int tv_duration_two = 2131296947;
    
    public static final int tv_easily = 2131296948;
    
    public static final int tv_joule = 2131296951;
    
    public static final int tv_joule_number = 2131296952;
    
    public static final int tv_level = 2131296953;
    
    public static final int tv_no_record = 2131296954;
    
    public static final int tv_pay = 2131296955;
    
    public static final int tv_price = 2131296958;
    
    public static final int tv_price_details = 2131296959;
    
    public static final int tv_price_old = 2131296960;
    
    public static final int tv_price_title = 2131296961;
    
    public static final int tv_rate_custom = 2131296962;
    
    public static final int tv_rate_one = 2131296963;
    
    public static final int tv_rate_three = 2131296964;
    
    public static final int tv_rate_two = 2131296965;
    
    public static final int tv_run_duration = 2131296966;
    
    public static final int tv_run_duration_unit = 2131296967;
    
    public static final int tv_run_rate = 2131296968;
    
    public static final int tv_run_rate_title = 2131296969;
    
    public static final int tv_run_sum = 2131296970;
    
    public static final int tv_select_beat = 2131296971;
    
    public static final int tv_show_view = 2131296972;
    
    public static final int tv_start_run = 2131296973;
    
    public static final int tv_step = 2131296974;
    
    public static final int tv_step_number = 2131296975;
    
    public static final int tv_target = 2131296976;
    
    public static final int tv_target_details = 2131296977;
    
    public static final int tv_target_type = 2131296978;
    
    public static final int tv_target_unit = 2131296979;
    
    public static final int tv_target_view = 2131296980;
    
    public static final int tv_timbre = 2131296981;
    
    public static final int tv_time = 2131296982;
    
    public static final int tv_title = 2131296983;
    
    public static final int tv_title2 = 2131296984;
    
    public static final int tv_toolbar_right = 2131296985;
    
    public static final int tv_toolbar_title = 2131296986;
    
    public static final int tv_type_name = 2131296987;
    
    public static final int tv_vip_status = 2131296988;
    
    public static final int two_view = 2131296989;
    
    public static final int type_distance_view = 2131296990;
    
    public static final int type_joule_view = 2131296991;
    
    public static final int type_time_view = 2131296992;
    
    public static final int type_view = 2131296993;
    
    public static final int user_icon = 2131296999;
    
    public static final int user_name = 2131297000;
    
    public static final int view = 2131297002;
    
    public static final int viewGroup = 2131297003;
    
    public static final int view_pager = 2131297005;
    
    public static final int vip_bg = 2131297010;
    
    public static final int vip_time = 2131297011;
    
    public static final int volume_add = 2131297014;
    
    public static final int volume_add_2 = 2131297015;
    
    public static final int volume_add_3 = 2131297016;
    
    public static final int volume_add_4 = 2131297017;
    
    public static final int volume_reduce = 2131297018;
    
    public static final int volume_reduce_2 = 2131297019;
    
    public static final int volume_reduce_3 = 2131297020;
    
    public static final int volume_reduce_4 = 2131297021;
    
    public static final int volume_sum_add = 2131297022;
    
    public static final int volume_sum_reduce = 2131297023;
    
    public static final int webView = 2131297024;
    
    public static final int wxPayView = 2131297030;
    
    private id() {}
  }
  
  public static final class layout {
    public static final int activity_feed_back = 2131492892;
    
    public static final int activity_login = 2131492893;
    
    public static final int activity_main = 2131492894;
    
    public static final int activity_pay = 2131492895;
    
    public static final int activity_personal_center = 2131492896;
    
    public static final int activity_run_change_details = 2131492897;
    
    public static final int activity_run_rate = 2131492898;
    
    public static final int activity_run_slow = 2131492899;
    
    public static final int activity_runrate_details = 2131492900;
    
    public static final int activity_runslow_report = 2131492901;
    
    public static final int activity_splash = 2131492902;
    
    public static final int activity_target_set = 2131492903;
    
    public static final int activity_text_show = 2131492904;
    
    public static final int activity_train = 2131492905;
    
    public static final int activity_train_beat = 2131492906;
    
    public static final int activity_train_drumst = 2131492907;
    
    public static final int activity_train_electric = 2131492908;
    
    public static final int dialog_adjust_timbre = 2131492927;
    
    public static final int dialog_comment = 2131492928;
    
    public static final int dialog_file_save = 2131492929;
    
    public static final int dialog_loading = 2131492930;
    
    public static final int dialog_login_agreement = 2131492931;
    
    public static final int dialog_privacy_policy = 2131492932;
    
    public static final int dialog_run_duration = 2131492933;
    
    public static final int dialog_run_rate = 2131492934;
    
    public static final int dialog_runslow_setting = 2131492935;
    
    public static final int dialog_select_beat = 2131492936;
    
    public static final int dialog_select_timbre = 2131492937;
    
    public static final int dialog_setting = 2131492938;
    
    public static final int dialog_tip = 2131492939;
    
    public static final int dialog_train_level = 2131492940;
    
    public static final int fragment_main_metronome = 2131492941;
    
    public static final int fragment_main_mine = 2131492942;
    
    public static final int fragment_main_run = 2131492943;
    
    public static final int fragment_main_train = 2131492944;
    
    public static final int fragment_run_change = 2131492945;
    
    public static final int fragment_run_fixed = 2131492946;
    
    public static final int item_pay_price = 2131492947;
    
    public static final int item_run_change = 2131492948;
    
    public static final int item_run_change_details = 2131492949;
    
    public static final int item_run_change_stage = 2131492950;
    
    public static final int item_select_item = 2131492951;
    
    public static final int item_target = 2131492952;
    
    public static final int item_train_electric = 2131492953;
    
    public static final int item_train_electric_child = 2131492954;
    
    public static final int item_train_electric_speed = 2131492955;
    
    public static final int layout_add_reduce = 2131492956;
    
    public static final int layout_full_screen = 2131492957;
    
    public static final int layout_syllable_view = 2131492958;
    
    public static final int title_layout = 2131493021;
    
    private layout() {}
  }
  
  public static final class menu {
    public static final int menu_main_navigation = 2131623936;
    
    private menu() {}
  }
  
  public static final class mipmap {
    public static final int app_icon = 2131689472;
    
    public static final int gaodian = 2131689473;
    
    public static final int ic_launcher = 2131689474;
    
    public static final int ic_launcher_round = 2131689475;
    
    public static final int ic_me = 2131689476;
    
    public static final int icon_acoustic = 2131689477;
    
    public static final int icon_add_bpm = 2131689478;
    
    public static final int icon_ali_pay = 2131689479;
    
    public static final int icon_cancel = 2131689480;
    
    public static final int icon_choose_false = 2131689481;
    
    public static final int icon_choose_true = 2131689482;
    
    public static final int icon_control_bpm = 2131689483;
    
    public static final int icon_countdown_close = 2131689484;
    
    public static final int icon_delete = 2131689485;
    
    public static final int icon_home_play_bg = 2131689486;
    
    public static final int icon_login_bg = 2131689487;
    
    public static final int icon_login_out = 2131689488;
    
    public static final int icon_main_beat_bg = 2131689489;
    
    public static final int icon_main_beat_bg2 = 2131689490;
    
    public static final int icon_main_lock_open = 2131689491;
    
    public static final int icon_main_metronome = 2131689492;
    
    public static final int icon_main_mine = 2131689493;
    
    public static final int icon_main_param_bg = 2131689494;
    
    public static final int icon_main_record = 2131689495;
    
    public static final int icon_main_recording = 2131689496;
    
    public static final int icon_main_save = 2131689497;
    
    public static final int icon_main_setting = 2131689498;
    
    public static final int icon_main_train = 2131689499;
    
    public static final int icon_main_voice = 2131689500;
    
    public static final int icon_mian_role = 2131689501;
    
    public static final int icon_mine_about_us = 2131689502;
    
    public static final int icon_mine_arrow = 2131689503;
    
    public static final int icon_mine_check_update = 2131689504;
    
    public static final int icon_mine_contact_us = 2131689505;
    
    public static final int icon_mine_false = 2131689506;
    
    public static final int icon_mine_good_comment = 2131689507;
    
    public static final int icon_mine_keep_light = 2131689508;
    
    public static final int icon_mine_measure = 2131689509;
    
    public static final int icon_mine_my_tone = 2131689510;
    
    public static final int icon_mine_secret = 2131689511;
    
    public static final int icon_mine_tone_more = 2131689512;
    
    public static final int icon_mine_tone_setting = 2131689513;
    
    public static final int icon_mine_true = 2131689514;
    
    public static final int icon_mine_user_service = 2131689515;
    
    public static final int icon_mine_vip_bg = 2131689516;
    
    public static final int icon_mine_vip_logo = 2131689517;
    
    public static final int icon_mine_vip_text_bg = 2131689518;
    
    public static final int icon_music = 2131689519;
    
    public static final int icon_music_count = 2131689520;
    
    public static final int icon_pause = 2131689521;
    
    public static final int icon_pay_bg = 2131689522;
    
    public static final int icon_pay_privilege1 = 2131689523;
    
    public static final int icon_pay_privilege2 = 2131689524;
    
    public static final int icon_pay_privilege3 = 2131689525;
    
    public static final int icon_pay_privilege4 = 2131689526;
    
    public static final int icon_play = 2131689527;
    
    public static final int icon_play_lock = 2131689528;
    
    public static final int icon_play_pause = 2131689529;
    
    public static final int icon_play_start = 2131689530;
    
    public static final int icon_reduce_bpm = 2131689531;
    
    public static final int icon_run_fun = 2131689532;
    
    public static final int icon_run_report = 2131689533;
    
    public static final int icon_selected = 2131689534;
    
    public static final int icon_selectedun = 2131689535;
    
    public static final int icon_slide_checkun = 2131689536;
    
    public static final int icon_slide_cheked = 2131689537;
    
    public static final int icon_splash_bg = 2131689538;
    
    public static final int icon_splash_name = 2131689539;
    
    public static final int icon_splash_text = 2131689540;
    
    public static final int icon_suggestion = 2131689541;
    
    public static final int icon_train_beat = 2131689542;
    
    public static final int icon_train_beat_text = 2131689543;
    
    public static final int icon_train_electric = 2131689544;
    
    public static final int icon_train_electric_text = 2131689545;
    
    public static final int icon_user = 2131689546;
    
    public static final int icon_vip_bg = 2131689547;
    
    public static final int icon_vip_equity = 2131689548;
    
    public static final int icon_wx_pay = 2131689549;
    
    public static final int pause = 2131689552;
    
    public static final int pic1 = 2131689553;
    
    public static final int pic10 = 2131689554;
    
    public static final int pic11 = 2131689555;
    
    public static final int pic12 = 2131689556;
    
    public static final int pic2 = 2131689557;
    
    public static final int pic3 = 2131689558;
    
    public static final int pic4 = 2131689559;
    
    public static final int pic5 = 2131689560;
    
    public static final int pic6 = 2131689561;
    
    public static final int pic7 = 2131689562;
    
    public static final int pic8 = 2131689563;
    
    public static final int pic9 = 2131689564;
    
    public static final int play = 2131689565;
    
    public static final int quarter = 2131689566;
    
    public static final int quaver = 2131689567;
    
    public static final int semiquaver = 2131689568;
    
    public static final int triplet = 2131689569;
    
    private mipmap() {}
  }
  
  public static final class raw {
    public static final int drumst_clap = 2131820544;
    
    public static final int drumst_clave = 2131820545;
    
    public static final int drumst_closedhihat = 2131820546;
    
    public static final int drumst_congah = 2131820547;
    
    public static final int drumst_congal = 2131820548;
    
    public static final int drumst_congam = 2131820549;
    
    public static final int drumst_cowbell = 2131820550;
    
    public static final int drumst_kick = 2131820551;
    
    public static final int drumst_maraca = 2131820552;
    
    public static final int drumst_openhihat = 2131820553;
    
    public static final int drumst_snare = 2131820554;
    
    public static final int drumst_tom = 2131820555;
    
    public static final int en1_1 = 2131820556;
    
    public static final int en2_1 = 2131820557;
    
    public static final int en3_1 = 2131820558;
    
    public static final int en4_1 = 2131820559;
    
    public static final int en5_1 = 2131820560;
    
    public static final int en6_1 = 2131820561;
    
    public static final int en7_1 = 2131820562;
    
    public static final int en8_1 = 2131820563;
    
    public static final int en9_1 = 2131820564;
    
    public static final int strong_bass = 2131820565;
    
    public static final int strong_classic = 2131820566;
    
    public static final int strong_collider = 2131820567;
    
    public static final int strong_drum = 2131820568;
    
    public static final int strong_drum_kit = 2131820569;
    
    public static final int strong_gentle = 2131820570;
    
    public static final int strong_hihat = 2131820571;
    
    public static final int strong_marimba = 2131820572;
    
    public static final int strong_mechanical_monotone = 2131820573;
    
    public static final int strong_pulse = 2131820574;
    
    public static final int strong_pulse2 = 2131820575;
    
    public static final int strong_saw = 2131820576;
    
    public static final int strong_sinus = 2131820577;
    
    public static final int strong_square = 2131820578;
    
    public static final int strong_synthesizer = 2131820579;
    
    public static final int strong_triangle = 2131820580;
    
    public static final int strong_vintage = 2131820581;
    
    public static final int strong_woodblock = 2131820582;
    
    public static final int strong_xylophone = 2131820583;
    
    public static final int weak_bass = 2131820584;
    
    public static final int weak_classic = 2131820585;
    
    public static final int weak_collider = 2131820586;
    
    public static final int weak_drum = 2131820587;
    
    public static final int weak_drum_kit = 2131820588;
    
    public static final int weak_gentle = 2131820589;
    
    public static final int weak_hihat = 2131820590;
    
    public static final int weak_marimba = 2131820591;
    
    public static final int weak_pulse = 2131820592;
    
    public static final int weak_pulse2 = 2131820593;
    
    public static final int weak_saw = 2131820594;
    
    public static final int weak_sinus = 2131820595;
    
    public static final int weak_square = 2131820596;
    
    public static final int weak_synthesizer = 2131820597;
    
    public static final int weak_triangle = 2131820598;
    
    public static final int weak_woodblock = 2131820599;
    
    public static final int weak_xylophone = 2131820600;
    
    private raw() {}
  }
  
  public static final class string {
    public static final int appName = 2131886108;
    
    public static final int app_start_tip = 2131886110;
    
    public static final int privacy_tip_content = 2131886239;
    
    public static final int string_know = 2131886247;
    
    public static final int string_tip = 2131886248;
    
    public static final int string_use_abandon = 2131886249;
    
    private string() {}
  }
  
  public static final class style {
    public static final int AppTheme = 2131951626;
    
    public static final int AppTheme_Base = 2131951627;
    
    public static final int BottomInputBottomOutput = 2131951901;
    
    public static final int InOutAlpha = 2131951918;
    
    public static final int LeftInputLeftOutput = 2131951919;
    
    public static final int SwitchCompatTheme = 2131952029;
    
    public static final int ThemeSplash = 2131952363;
    
    public static final int ToolBarTheme = 2131952364;
    
    public static final int TopInputTopOutput = 2131952365;
    
    private style() {}
  }
  
  public static final class styleable {
    public static final int[] CountdownView = new int[] { 
        2130969080, 2130969081, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 
        2130969095, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 
        2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969587, 2130969588, 
        2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711 };
    
    public static final int CountdownView_isConvertDaysToHours = 0;
    
    public static final int CountdownView_isHideTimeBackground = 1;
    
    public static final int CountdownView_isShowDay = 2;
    
    public static final int CountdownView_isShowHour = 3;
    
    public static final int CountdownView_isShowMillisecond = 4;
    
    public static final int CountdownView_isShowMinute = 5;
    
    public static final int CountdownView_isShowSecond = 6;
    
    public static final int CountdownView_isShowTimeBgBorder = 7;
    
    public static final int CountdownView_isShowTimeBgDivisionLine = 8;
    
    public static final int CountdownView_isSuffixTextBold = 9;
    
    public static final int CountdownView_isTimeTextBold = 10;
    
    public static final int CountdownView_suffix = 11;
    
    public static final int CountdownView_suffixDay = 12;
    
    public static final int CountdownView_suffixDayLeftMargin = 13;
    
    public static final int CountdownView_suffixDayRightMargin = 14;
    
    public static final int CountdownView_suffixGravity = 15;
    
    public static final int CountdownView_suffixHour = 16;
    
    public static final int CountdownView_suffixHourLeftMargin = 17;
    
    public static final int CountdownView_suffixHourRightMargin = 18;
    
    public static final int CountdownView_suffixLRMargin = 19;
    
    public static final int CountdownView_suffixMillisecond = 20;
    
    public static final int CountdownView_suffixMillisecondLeftMargin = 21;
    
    public static final int CountdownView_suffixMinute = 22;
    
    public static final int CountdownView_suffixMinuteLeftMargin = 23;
    
    public static final int CountdownView_suffixMinuteRightMargin = 24;
    
    public static final int CountdownView_suffixSecond = 25;
    
    public static final int CountdownView_suffixSecondLeftMargin = 26;
    
    public static final int CountdownView_suffixSecondRightMargin = 27;
    
    public static final int CountdownView_suffixTextColor = 28;
    
    public static final int CountdownView_suffixTextSize = 29;
    
    public static final int CountdownView_timeBgBorderColor = 30;
    
    public static final int CountdownView_timeBgBorderRadius = 31;
    
    public static final int CountdownView_timeBgBorderSize = 32;
    
    public static final int CountdownView_timeBgColor = 33;
    
    public static final int CountdownView_timeBgDivisionLineColor = 34;
    
    public static final int CountdownView_timeBgDivisionLineSize = 35;
    
    public static final int CountdownView_timeBgRadius = 36;
    
    public static final int CountdownView_timeBgSize = 37;
    
    public static final int CountdownView_timeTextColor = 38;
    
    public static final int CountdownView_timeTextSize = 39;
    
    public static final int[] WheelView = new int[] { 2130969083, 2130969125, 2130969205, 2130969207, 2130969666, 2130969667, 2130969679, 2130969680, 2130969779 };
    
    public static final int WheelView_isLoop = 0;
    
    public static final int WheelView_itemVisibleNum = 1;
    
    public static final int WheelView_lineColor = 2;
    
    public static final int WheelView_lineSpaceingDimens = 3;
    
    public static final int WheelView_textColorCenter = 4;
    
    public static final int WheelView_textColorOuter = 5;
    
    public static final int WheelView_textSizeCenter = 6;
    
    public static final int WheelView_textSizeOuter = 7;
    
    public static final int WheelView_wheelGravity = 8;
    
    private styleable() {}
  }
  
  public static final class xml {
    public static final int backup_rules = 2132082688;
    
    public static final int data_extraction_rules = 2132082689;
    
    public static final int filepaths = 2132082690;
    
    public static final int network_security_config = 2132082692;
    
    private xml() {}
  }
}

/*
 * Holds a fixed table of named int constants that other classes read by name instead of writing
 * the numbers out. The class has no methods and no instance state, and nothing has to be called
 * first. Each field is static final and set from an int literal, so each is a compile-time
 * constant that javac copies into any class that uses it. Fields are listed by name, not by value,
 * and the values skip some numbers. Code should therefore reach a value only through its field
 * name, never by position or by walking a numeric range.
 */
package com.vallenix.android.ke;

/**
 * Final, and every member is static. Java still supplies an implicit public no-argument
 * constructor, but an instance would carry no state, so callers write R$style.Name. The '$'
 * belongs to this top-level class's own name, so source code spells the class exactly as R$style.
 */
public final class R$style {
    /**
     * 2131886082 is the lowest value in the class, and 2131887092 on smartpen_device_action_text
     * is the highest. The span is 1010. Both ends lie below Integer.MAX_VALUE (2147483647), so
     * every field fits a plain int. Every value is positive, which keeps checks such as value > 0
     * or value != 0 true for each field.
     */
    public static final int ActivityTranslucent = 2131886082;
    /**
     * As a constant variable, this field is substituted at each use. A class that reads
     * AddressInputLine keeps the literal 2131886083 inside its own compiled form. Changing a
     * number here only reaches callers that are compiled again against this class.
     */
    public static final int AddressInputLine = 2131886083;
    public static final int AddressSpinner = 2131886084;
    public static final int AddressTipText = 2131886085;
    /**
     * AlertDialog_AppCompat (2131886086) and AlertDialog_AppCompat_Light (2131886087) differ only
     * by a suffix, but their values differ. Fields with near-identical names are never aliases of
     * each other here, so picking the wrong one silently passes a different number.
     */
    public static final int AlertDialog_AppCompat = 2131886086;
    public static final int AlertDialog_AppCompat_Light = 2131886087;
    public static final int AndroidThemeColorAccentYellow = 2131886088;
    /**
     * Animation_ActivityTransition through Animation_MaterialComponents_BottomSheetDialog run
     * 2131886089 to 2131886094. In this stretch, listing order and numeric order agree, one step
     * apart.
     */
    public static final int Animation_ActivityTransition = 2131886089;
    public static final int Animation_AppCompat_Dialog = 2131886090;
    public static final int Animation_AppCompat_DropDownUp = 2131886091;
    public static final int Animation_AppCompat_Tooltip = 2131886092;
    public static final int Animation_Design_BottomSheetDialog = 2131886093;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886094;
    /**
     * No field in the class holds 2131886095, which sits just below AppBaseTheme. 2131886099 is
     * skipped too. Arithmetic on these constants can therefore land on an unnamed number:
     * AppTheme_Picker + 1 gives 2131886099, which belongs to no field. A value should never be
     * derived by adding to or subtracting from another field.
     */
    public static final int AppBaseTheme = 2131886096;
    public static final int AppTheme = 2131886097;
    public static final int AppTheme_Picker = 2131886098;
    public static final int BarItem = 2131886100;
    /**
     * Base_AlertDialog_AppCompat is 2131886101, while the unprefixed AlertDialog_AppCompat is
     * 2131886086. A Base_ field and its unprefixed namesake are separate constants, so swapping
     * one for the other changes the int passed along.
     */
    public static final int Base_AlertDialog_AppCompat = 2131886101;
    public static final int Base_AlertDialog_AppCompat_Light = 2131886102;
    public static final int Base_Animation_AppCompat_Dialog = 2131886103;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886104;
    public static final int Base_Animation_AppCompat_Tooltip = 2131886105;
    public static final int Base_CardView = 2131886106;
    /**
     * Here listing order and value order part ways. Base_DialogWindowTitleBackground_AppCompat
     * (2131886108) is listed before Base_DialogWindowTitle_AppCompat (2131886107). In character
     * order, 'B' (66) comes before '_' (95), so the longer name is listed first even though it has
     * the larger number.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886108;
    public static final int Base_DialogWindowTitle_AppCompat = 2131886107;
    /**
     * The three Base_MaterialAlertDialog_MaterialComponents_Title fields take 2131886109 to
     * 2131886111, right after the two dialog-window fields above. The numbering picks up at
     * 2131886109 from the higher of those two, not from the one listed last.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886109;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886110;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886111;
    /**
     * Base_TextAppearance_AppCompat through Base_TextAppearance_AppCompat_Tooltip form a run of 28
     * fields, 2131886112 to 2131886139, one step apart and in listing order. A new field inserted
     * into this run would have to take a number no other field holds, or two names would share a
     * value.
     */
    public static final int Base_TextAppearance_AppCompat = 2131886112;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886113;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886114;
    public static final int Base_TextAppearance_AppCompat_Button = 2131886115;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886116;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886117;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886118;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886119;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886120;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886121;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886122;
    public static final int Base_TextAppearance_AppCompat_Large = 2131886123;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886124;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886125;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886126;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886127;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886128;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886129;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886130;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886131;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886132;
    public static final int Base_TextAppearance_AppCompat_Small = 2131886133;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886134;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886135;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886136;
    public static final int Base_TextAppearance_AppCompat_Title = 2131886137;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886138;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886139;
    /**
     * The ActionBar and ActionMode text-appearance fields continue the same run at 2131886140 to
     * 2131886146. Subtitle_Inverse (2131886142) sits between Subtitle (2131886141) and Title
     * (2131886143) by both name and number.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886140;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886141;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886142;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886143;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886144;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886145;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886146;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886147;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886148;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886149;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886150;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886151;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886152;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886153;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886154;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886155;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886156;
    /**
     * The four Base_TextAppearance_MaterialComponents fields hold 2131886157 to 2131886160. The
     * three Base_TextAppearance_Widget fields that follow hold 2131886161 to 2131886163. The next
     * value, 2131886164, is not listed next; it belongs to Base_Theme_AppCompat, twelve fields
     * further on.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886157;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131886158;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886159;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886160;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886161;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886162;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886163;
    /**
     * The twelve Base_ThemeOverlay fields hold 2131886197 to 2131886208, yet they are listed
     * before the Base_Theme fields (2131886164 to 2131886196). 'O' (79) sorts before '_' (95), so
     * "Base_ThemeOverlay" precedes "Base_Theme_" by name while carrying larger numbers.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131886197;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886198;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886199;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886200;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886201;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886202;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131886203;
    /**
     * Base_ThemeOverlay_MaterialComponents_Dialog (2131886204) and its Alert, Alert_Framework and
     * Light_Dialog_Alert_Framework variants take consecutive values up to 2131886207. Each name
     * has its own value; a Framework variant is not equal to the plain one.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886204;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886205;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886206;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886207;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886208;
    /**
     * Base_Theme_AppCompat at 2131886164 starts the Base_Theme run that ends at 2131886196 with
     * Base_Theme_MaterialComponents_Light_Dialog_MinWidth. Within the run, the DialogWhenLarge
     * names are listed out of numeric order, as the next comments trace.
     */
    public static final int Base_Theme_AppCompat = 2131886164;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886165;
    public static final int Base_Theme_AppCompat_Dialog = 2131886166;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is listed before Dialog_Alert, Dialog_FixedSize and
     * Dialog_MinWidth, yet its 2131886170 is above their 2131886167, 2131886168 and 2131886169. By
     * name, "DialogW" sorts before "Dialog_" because 'W' (87) is below '_' (95); by number, the
     * three Dialog_ variants come first.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886170;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886167;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886168;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886169;
    /**
     * Base_Theme_AppCompat_Light (2131886171) and Light_DarkActionBar (2131886172) follow straight
     * on from the DialogWhenLarge value 2131886170. The numbering resumes after the highest Dialog
     * value, not after the last field listed.
     */
    public static final int Base_Theme_AppCompat_Light = 2131886171;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886172;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886173;
    /**
     * The same inversion repeats for the Light family. Base_Theme_AppCompat_Light_DialogWhenLarge
     * is 2131886177, while the Light_Dialog_Alert, FixedSize and MinWidth fields listed after it
     * are 2131886174, 2131886175 and 2131886176.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886177;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886174;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886175;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886176;
    /**
     * Base_Theme_MaterialComponents (2131886178), Bridge (2131886179) and CompactMenu (2131886180)
     * are consecutive. A Bridge field always has its own number, distinct from its base name; here
     * the two differ by one.
     */
    public static final int Base_Theme_MaterialComponents = 2131886178;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131886179;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886180;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131886181;
    /**
     * Base_Theme_MaterialComponents_DialogWhenLarge is 2131886186 but is listed ahead of
     * Dialog_Alert (2131886182), Dialog_Bridge (2131886183), Dialog_FixedSize (2131886184) and
     * Dialog_MinWidth (2131886185). That makes four fields whose numbers sit below an entry listed
     * before them.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886186;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886182;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886183;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886184;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886185;
    /**
     * The Base_Theme_MaterialComponents_Light fields start at 2131886187.
     * Light_DarkActionBar_Bridge (2131886190) is one above Light_DarkActionBar (2131886189),
     * matching the plain and Bridge pairing seen just above.
     */
    public static final int Base_Theme_MaterialComponents_Light = 2131886187;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886188;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886189;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886190;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886191;
    /**
     * Base_Theme_MaterialComponents_Light_DialogWhenLarge (2131886196) closes the Base_Theme run
     * numerically, though four Light_Dialog fields (2131886192 to 2131886195) are listed after it.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886196;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886192;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886193;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886194;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886195;
    /**
     * The four Base_V14_ThemeOverlay fields hold 2131886218 to 2131886221, but they are listed
     * before the nine Base_V14_Theme fields (2131886209 to 2131886217). The overlay-before-theme
     * pattern of the Base_ fields repeats here.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886218;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886219;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886220;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886221;
    /**
     * Base_V14_Theme_MaterialComponents at 2131886209 follows the last Base_ThemeOverlay value,
     * 2131886208. The Base_V14 numbering continues the count across both the Base_Theme and
     * Base_ThemeOverlay runs.
     */
    public static final int Base_V14_Theme_MaterialComponents = 2131886209;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886210;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886211;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886212;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131886213;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886214;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886215;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886216;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886217;
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog (2131886230) and
     * Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog (2131886231) are listed before
     * the eight Base_V21_Theme fields, which hold the lower values 2131886222 to 2131886229.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886230;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886231;
    public static final int Base_V21_Theme_AppCompat = 2131886222;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886223;
    public static final int Base_V21_Theme_AppCompat_Light = 2131886224;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886225;
    public static final int Base_V21_Theme_MaterialComponents = 2131886226;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886227;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2131886228;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886229;
    /**
     * The Base_V22, Base_V23, Base_V26 and Base_V28 pairs run 2131886232 to 2131886240 in listing
     * order. Base_V26_Widget_AppCompat_Toolbar takes 2131886238, between
     * Base_V26_Theme_AppCompat_Light (2131886237) and Base_V28_Theme_AppCompat (2131886239).
     */
    public static final int Base_V22_Theme_AppCompat = 2131886232;
    public static final int Base_V22_Theme_AppCompat_Light = 2131886233;
    public static final int Base_V23_Theme_AppCompat = 2131886234;
    public static final int Base_V23_Theme_AppCompat_Light = 2131886235;
    public static final int Base_V26_Theme_AppCompat = 2131886236;
    public static final int Base_V26_Theme_AppCompat_Light = 2131886237;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886238;
    public static final int Base_V28_Theme_AppCompat = 2131886239;
    public static final int Base_V28_Theme_AppCompat_Light = 2131886240;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131886245 and is listed before the four
     * Base_V7_Theme fields (2131886241 to 2131886244). The Base_V7_Widget fields after them resume
     * at 2131886246, one above the overlay, not one above the last theme listed.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886245;
    public static final int Base_V7_Theme_AppCompat = 2131886241;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886242;
    public static final int Base_V7_Theme_AppCompat_Light = 2131886243;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886244;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886246;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886247;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886248;
    /**
     * The Base_Widget_AppCompat fields span 2131886249 to 2131886306.
     * Base_Widget_AppCompat_Toolbar_Button_Navigation, the last of them, is the only field holding
     * 2131886306.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131886249;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886250;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886251;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886252;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886253;
    public static final int Base_Widget_AppCompat_ActionButton = 2131886254;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886255;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886256;
    public static final int Base_Widget_AppCompat_ActionMode = 2131886257;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886258;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886259;
    public static final int Base_Widget_AppCompat_Button = 2131886260;
    /**
     * Base_Widget_AppCompat_ButtonBar (2131886266) and ButtonBar_AlertDialog (2131886267) are
     * listed before the Button_ variants (2131886261 to 2131886265). "ButtonB" sorts before
     * "Button_" because 'B' (66) is below '_' (95), while the numbers put the Button_ variants
     * first.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886266;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886267;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886261;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886262;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886263;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886264;
    public static final int Base_Widget_AppCompat_Button_Small = 2131886265;
    /**
     * The three CompoundButton fields, 2131886268 to 2131886270, pick up one past
     * ButtonBar_AlertDialog (2131886267). They do not follow Button_Small (2131886265), the field
     * listed just before them.
     */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886268;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886269;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886270;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886271;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886272;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886273;
    public static final int Base_Widget_AppCompat_EditText = 2131886274;
    public static final int Base_Widget_AppCompat_ImageButton = 2131886275;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886276;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886277;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886278;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886279;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886280;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886281;
    /**
     * Light_PopupMenu (2131886282) and Light_PopupMenu_Overflow (2131886283) are separate from the
     * non-Light PopupMenu (2131886289) and PopupMenu_Overflow (2131886290). The Light prefix
     * changes the value, not only the name.
     */
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886282;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886283;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886284;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886285;
    public static final int Base_Widget_AppCompat_ListView = 2131886286;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886287;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886288;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886289;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886290;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886291;
    /**
     * ProgressBar (2131886292) and ProgressBar_Horizontal (2131886293) are adjacent. The three
     * RatingBar fields follow at 2131886294 to 2131886296, each distinct from the later RatingBar
     * field at 2131886530.
     */
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886292;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886293;
    public static final int Base_Widget_AppCompat_RatingBar = 2131886294;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886295;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886296;
    public static final int Base_Widget_AppCompat_SearchView = 2131886297;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886298;
    public static final int Base_Widget_AppCompat_SeekBar = 2131886299;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886300;
    public static final int Base_Widget_AppCompat_Spinner = 2131886301;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886302;
    public static final int Base_Widget_AppCompat_TextView = 2131886303;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886304;
    public static final int Base_Widget_AppCompat_Toolbar = 2131886305;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886306;
    /**
     * Base_Widget_Design_TabLayout (2131886307) is the single Design entry in the Base_Widget
     * group. The Base_Widget_MaterialComponents fields continue at 2131886308 to 2131886320,
     * ending with TextView.
     */
    public static final int Base_Widget_Design_TabLayout = 2131886307;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886308;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886309;
    public static final int Base_Widget_MaterialComponents_Chip = 2131886310;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886311;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886312;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886313;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886314;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886315;
    public static final int Base_Widget_MaterialComponents_Slider = 2131886316;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2131886317;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886318;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886319;
    public static final int Base_Widget_MaterialComponents_TextView = 2131886320;
    /**
     * No field holds 2131886321, between Base_Widget_MaterialComponents_TextView (2131886320) and
     * BottomSheet (2131886322). BottomSheet_Popup takes 2131886323, one above BottomSheet.
     */
    public static final int BottomSheet = 2131886322;
    public static final int BottomSheet_Popup = 2131886323;
    /**
     * The Btn names split into two numeric runs. Btn is 2131886324, and Btn_Huge, Btn_Huge_Blue,
     * Btn_Huge_Main and Btn_Image hold 2131886325 to 2131886328. These four are listed last in the
     * group, yet the BtnAutoWidth and BtnHuge fields listed before them hold higher values from
     * 2131886329 upward.
     */
    public static final int Btn = 2131886324;
    public static final int BtnAutoWidth = 2131886329;
    public static final int BtnAutoWidth_Blue = 2131886330;
    /**
     * BtnHuge (2131886331) and Btn_Huge (2131886325) name different values even though the names
     * differ only by an underscore. The same holds for BtnHugeBlue 2131886332 against
     * Btn_Huge_Blue 2131886326, and BtnHugeMain 2131886333 against Btn_Huge_Main 2131886327.
     */
    public static final int BtnHuge = 2131886331;
    public static final int BtnHugeBlue = 2131886332;
    public static final int BtnHugeMain = 2131886333;
    /**
     * BtnNormalGreen is 2131886335. No field holds 2131886334 (between BtnHugeMain and this one),
     * nor 2131886336 or 2131886337 before Button at 2131886338.
     */
    public static final int BtnNormalGreen = 2131886335;
    public static final int Btn_Huge = 2131886325;
    public static final int Btn_Huge_Blue = 2131886326;
    public static final int Btn_Huge_Main = 2131886327;
    public static final int Btn_Image = 2131886328;
    /**
     * Button (2131886338) and the four Button_ fields (2131886339 to 2131886342) are unrelated to
     * the Btn fields above. No field holds 2131886343, so CardView starts at 2131886344.
     */
    public static final int Button = 2131886338;
    public static final int Button_Normal = 2131886339;
    public static final int Button_Normal_Yellow = 2131886340;
    public static final int Button_Primary = 2131886341;
    public static final int Button_Primary_FullLine = 2131886342;
    public static final int CardView = 2131886344;
    public static final int CardView_Dark = 2131886345;
    public static final int CardView_Light = 2131886346;
    /**
     * ChatDivider through ChatText take 2131886347 to 2131886351 in listing order. No field holds
     * 2131886352, so CommentStatStar is 2131886353.
     */
    public static final int ChatDivider = 2131886347;
    public static final int ChatHeader = 2131886348;
    public static final int ChatHeaderText = 2131886349;
    public static final int ChatHeaderTipText = 2131886350;
    public static final int ChatText = 2131886351;
    public static final int CommentStatStar = 2131886353;
    /**
     * Community, Community_Tab and Community_Tab_TextAppearance hold 2131886354 to 2131886356. No
     * field holds any of the five values 2131886357 to 2131886361 before Dialog_Transparent.
     */
    public static final int Community = 2131886354;
    public static final int Community_Tab = 2131886355;
    public static final int Community_Tab_TextAppearance = 2131886356;
    /**
     * Dialog_Transparent (2131886362) is a different field from the lowercase dialog (2131887072)
     * and from maskDialog (2131887083). Java names are case-sensitive, so Dialog_ and dialog never
     * refer to the same constant.
     */
    public static final int Dialog_Transparent = 2131886362;
    /**
     * Divider is 2131886363. The four DividerVertical fields (2131886367 to 2131886370) are listed
     * ahead of Divider_Fade, Divider_Gray and Divider_New_Gray (2131886364 to 2131886366). 'V'
     * (86) sorts before '_' (95), so the higher-numbered names appear first.
     */
    public static final int Divider = 2131886363;
    public static final int DividerVertical = 2131886367;
    public static final int DividerVertical_Fade = 2131886368;
    public static final int DividerVertical_Gray = 2131886369;
    public static final int DividerVertical_New_Gray = 2131886370;
    public static final int Divider_Fade = 2131886364;
    public static final int Divider_Gray = 2131886365;
    public static final int Divider_New_Gray = 2131886366;
    /**
     * No field holds 2131886371, between DividerVertical_New_Gray (2131886370) and DownloadSpeed
     * (2131886372).
     */
    public static final int DownloadSpeed = 2131886372;
    public static final int DownloadTitle = 2131886373;
    /**
     * EditTetxtNormal (2131886374) and EditText (2131886375) are two distinct constants. Neither
     * equals Base_Widget_AppCompat_EditText (2131886274) or Widget_AppCompat_EditText
     * (2131886884), so each of the four EditText-like names must be chosen on purpose.
     */
    public static final int EditTetxtNormal = 2131886374;
    public static final int EditText = 2131886375;
    public static final int EmptyTheme = 2131886376;
    public static final int EpisodeList = 2131886377;
    public static final int EpisodeListDivider = 2131886378;
    /**
     * No field holds 2131886379, one below ExoMediaButton. ExoMediaButton and its seven suffixed
     * fields run 2131886380 to 2131886387, with ExoMediaButton_VR last at 2131886387.
     */
    public static final int ExoMediaButton = 2131886380;
    public static final int ExoMediaButton_FastForward = 2131886381;
    public static final int ExoMediaButton_Next = 2131886382;
    public static final int ExoMediaButton_Pause = 2131886383;
    public static final int ExoMediaButton_Play = 2131886384;
    public static final int ExoMediaButton_Previous = 2131886385;
    public static final int ExoMediaButton_Rewind = 2131886386;
    public static final int ExoMediaButton_VR = 2131886387;
    /**
     * In the ExoStyledControls group, ExoStyledControls_ButtonText is 2131886407 but is listed
     * before ExoStyledControls_Button_Bottom (2131886390). "ButtonT" sorts before "Button_"
     * because 'T' (84) is below '_' (95), so the listing and the numbers disagree here.
     */
    public static final int ExoStyledControls = 2131886388;
    public static final int ExoStyledControls_Button = 2131886389;
    public static final int ExoStyledControls_ButtonText = 2131886407;
    /**
     * The ten Button_Bottom variants hold 2131886391 to 2131886400, each one above the last in
     * listing order, starting one past Button_Bottom itself (2131886390).
     */
    public static final int ExoStyledControls_Button_Bottom = 2131886390;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2131886391;
    public static final int ExoStyledControls_Button_Bottom_CC = 2131886392;
    public static final int ExoStyledControls_Button_Bottom_FullScreen = 2131886393;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2131886394;
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2131886395;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131886396;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2131886397;
    public static final int ExoStyledControls_Button_Bottom_Settings = 2131886398;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 2131886399;
    public static final int ExoStyledControls_Button_Bottom_VR = 2131886400;
    /**
     * Button_Center is 2131886401, and its five variants follow at 2131886402 to 2131886406.
     * ButtonText at 2131886407 comes directly after them by value, though it is listed well above.
     */
    public static final int ExoStyledControls_Button_Center = 2131886401;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2131886402;
    public static final int ExoStyledControls_Button_Center_Next = 2131886403;
    public static final int ExoStyledControls_Button_Center_PlayPause = 2131886404;
    public static final int ExoStyledControls_Button_Center_Previous = 2131886405;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 2131886406;
    /**
     * ExoStyledControls_TimeBar is 2131886408, one past ButtonText. The four TimeText fields take
     * 2131886409 to 2131886412, and the group ends at TimeText_Separator.
     */
    public static final int ExoStyledControls_TimeBar = 2131886408;
    public static final int ExoStyledControls_TimeText = 2131886409;
    public static final int ExoStyledControls_TimeText_Duration = 2131886410;
    public static final int ExoStyledControls_TimeText_Position = 2131886411;
    public static final int ExoStyledControls_TimeText_Separator = 2131886412;
    public static final int FakeStatusBar = 2131886413;
    /**
     * Fb (2131886414), Fb_App (2131886415), Fb_App_Vallenix (2131886416), Fb_App_Fullscreen
     * (2131886417) and Fb_App_Translucent (2131886418) are consecutive. Here the listing matches
     * the numbers even though Vallenix does not sort alphabetically before Fullscreen.
     */
    public static final int Fb = 2131886414;
    public static final int Fb_App = 2131886415;
    public static final int Fb_App_Vallenix = 2131886416;
    public static final int Fb_App_Fullscreen = 2131886417;
    public static final int Fb_App_Translucent = 2131886418;
    public static final int Fb_Dialog = 2131886419;
    /**
     * Fb_Divider_Gray (2131886420) is not the same constant as Divider_Gray (2131886365). The
     * prefix changes the value.
     */
    public static final int Fb_Divider_Gray = 2131886420;
    /**
     * Feed through Feed_Item_Title_Compact run 2131886421 to 2131886433 in listing order.
     * Feed_Item_Comments_Username is 2131886427, one above Feed_Item_Comments.
     */
    public static final int Feed = 2131886421;
    public static final int Feed_Item = 2131886422;
    public static final int Feed_Item_ActionsText = 2131886423;
    public static final int Feed_Item_Avatar = 2131886424;
    public static final int Feed_Item_Bg = 2131886425;
    public static final int Feed_Item_Comments = 2131886426;
    public static final int Feed_Item_Comments_Username = 2131886427;
    public static final int Feed_Item_Divider = 2131886428;
    public static final int Feed_Item_Name = 2131886429;
    public static final int Feed_Item_Preface = 2131886430;
    public static final int Feed_Item_Time = 2131886431;
    public static final int Feed_Item_Title = 2131886432;
    public static final int Feed_Item_Title_Compact = 2131886433;
    /**
     * FilterMenuItem is 2131886434. No field holds any of the six values 2131886435 to 2131886440
     * before HomeTabText (2131886441).
     */
    public static final int FilterMenuItem = 2131886434;
    public static final int HomeTabText = 2131886441;
    /**
     * IMTheme (2131886442) is listed before Icon (2131886443) because capital 'M' (77) sorts below
     * lowercase 'c' (99). The four Icon fields run to IconSmall at 2131886446.
     */
    public static final int IMTheme = 2131886442;
    public static final int Icon = 2131886443;
    public static final int IconBtnSmall = 2131886444;
    public static final int IconNormal = 2131886445;
    public static final int IconSmall = 2131886446;
    /**
     * ImFriendTabText, ImHomeTabText, ImQuickAskDialog and ImSearchTabText hold 2131886447 to
     * 2131886450. They are separate from IMTheme despite the shared letters. ImageBtn follows at
     * 2131886451, listed after them because 'S' (83) sorts below 'a' (97).
     */
    public static final int ImFriendTabText = 2131886447;
    public static final int ImHomeTabText = 2131886448;
    public static final int ImQuickAskDialog = 2131886449;
    public static final int ImSearchTabText = 2131886450;
    public static final int ImageBtn = 2131886451;
    /**
     * No field holds 2131886452 to 2131886455, between ImageBtn and ItemPadding (2131886456).
     */
    public static final int ItemPadding = 2131886456;
    /**
     * KeTabItemIcon (2131886457) and KeTabText (2131886458) are adjacent. No field holds
     * 2131886459 or 2131886460 before LectureDetailTabText.
     */
    public static final int KeTabItemIcon = 2131886457;
    public static final int KeTabText = 2131886458;
    public static final int LectureDetailTabText = 2131886461;
    public static final int LectureDetailText = 2131886462;
    public static final int LectureFuncBarItem = 2131886463;
    public static final int LectureFuncBarItemText = 2131886464;
    /**
     * ListDesc through ListTitle take 2131886465 to 2131886468. The six ListView fields follow at
     * 2131886469 to 2131886474, ending with ListView_WithDivider_NoneSelector.
     */
    public static final int ListDesc = 2131886465;
    public static final int ListDescSingleLine = 2131886466;
    public static final int ListDivider = 2131886467;
    public static final int ListTitle = 2131886468;
    public static final int ListView = 2131886469;
    public static final int ListView_NoneDivider = 2131886470;
    public static final int ListView_NoneDivider_NoneSelector = 2131886471;
    public static final int ListView_NoneSelector = 2131886472;
    public static final int ListView_WithDivider = 2131886473;
    public static final int ListView_WithDivider_NoneSelector = 2131886474;
    /**
     * LogoHuge, MainContainer and Mask are 2131886475, 2131886476 and 2131886477. Mask shares no
     * value with maskDialog (2131887083).
     */
    public static final int LogoHuge = 2131886475;
    public static final int MainContainer = 2131886476;
    public static final int Mask = 2131886477;
    /**
     * The ten MaterialAlertDialog_MaterialComponents fields hold 2131886478 to 2131886487. Each
     * CenterStacked field is one above its plain counterpart: Title_Icon is 2131886482 and
     * Title_Icon_CenterStacked is 2131886483.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131886478;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886479;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886480;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886481;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886482;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886483;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886484;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886485;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886486;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886487;
    /**
     * No field holds 2131886488 or 2131886489. MoneyAmount, MoneyAmountYellow, MoneyRmb and
     * MoneyRmbYellow then take 2131886490 to 2131886493.
     */
    public static final int MoneyAmount = 2131886490;
    public static final int MoneyAmountYellow = 2131886491;
    public static final int MoneyRmb = 2131886492;
    public static final int MoneyRmbYellow = 2131886493;
    /**
     * No field holds 2131886494 to 2131886497. The four Pay fields hold 2131886498 to 2131886501,
     * and no field holds 2131886502 before Platform_AppCompat.
     */
    public static final int PayAreaLine = 2131886498;
    public static final int PayChannelItem = 2131886499;
    public static final int PayDialogTitle = 2131886500;
    public static final int PayHomeTabText = 2131886501;
    /**
     * The Platform fields run 2131886503 to 2131886516. Platform_Widget_AppCompat_Spinner
     * (2131886516) is separate from Base_Widget_AppCompat_Spinner (2131886301) and
     * Widget_AppCompat_Spinner (2131886925).
     */
    public static final int Platform_AppCompat = 2131886503;
    public static final int Platform_AppCompat_Light = 2131886504;
    public static final int Platform_MaterialComponents = 2131886505;
    public static final int Platform_MaterialComponents_Dialog = 2131886506;
    public static final int Platform_MaterialComponents_Light = 2131886507;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131886508;
    public static final int Platform_ThemeOverlay_AppCompat = 2131886509;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886510;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886511;
    public static final int Platform_V21_AppCompat = 2131886512;
    public static final int Platform_V21_AppCompat_Light = 2131886513;
    public static final int Platform_V25_AppCompat = 2131886514;
    public static final int Platform_V25_AppCompat_Light = 2131886515;
    public static final int Platform_Widget_AppCompat_Spinner = 2131886516;
    /**
     * Post_Translucent is 2131886517, and no field holds any of the twelve values 2131886518 to
     * 2131886529 before RatingBar. A lookup that expects each number in the range to have a name
     * would find holes here.
     */
    public static final int Post_Translucent = 2131886517;
    /**
     * RatingBar (2131886530) is a separate constant from Base_Widget_AppCompat_RatingBar
     * (2131886294) and Widget_AppCompat_RatingBar (2131886918). No field holds 2131886531 to
     * 2131886539 before the RtlOverlay fields.
     */
    public static final int RatingBar = 2131886530;
    /**
     * The RtlOverlay fields span 2131886540 to 2131886554. PopupMenuItem (2131886543) and its five
     * suffixed forms take 2131886544 to 2131886548.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886540;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886541;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886542;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886543;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886544;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886545;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886546;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886547;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886548;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 2131886554 but is listed before the five
     * Search_DropDown fields (2131886549 to 2131886553). "SearchV" sorts before "Search_" because
     * 'V' (86) is below '_' (95).
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886554;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886549;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886550;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886551;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886552;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886553;
    /**
     * The two RtlUnderlay fields are 2131886555 and 2131886556. No field holds 2131886557 or
     * 2131886558 before ScrollFlag.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886555;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886556;
    /**
     * ScrollFlag and ScrollView are 2131886559 and 2131886560. No field holds 2131886561, so
     * SeekBarWhite is 2131886562, a value distinct from Theme_Vallenix_SeekBar (2131886745).
     */
    public static final int ScrollFlag = 2131886559;
    public static final int ScrollView = 2131886560;
    public static final int SeekBarWhite = 2131886562;
    /**
     * The fifteen ShapeAppearanceOverlay fields hold 2131886569 to 2131886583, but they are listed
     * before the six ShapeAppearance_MaterialComponents fields (2131886563 to 2131886568). 'O'
     * (79) sorts before '_' (95), giving the same overlay-first inversion seen among the theme
     * names.
     */
    public static final int ShapeAppearanceOverlay = 2131886569;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886570;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886571;
    public static final int ShapeAppearanceOverlay_Cut = 2131886572;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886573;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886574;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886575;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886576;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886577;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886578;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886579;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886580;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886581;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886582;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886583;
    /**
     * ShapeAppearance_MaterialComponents at 2131886563 follows SeekBarWhite (2131886562) by value,
     * though fifteen overlay fields are listed between them.
     */
    public static final int ShapeAppearance_MaterialComponents = 2131886563;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886564;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886565;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886566;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131886567;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886568;
    /**
     * ShareDialog, SingleNormalText and SingleText hold 2131886584 to 2131886586. No field holds
     * 2131886587 to 2131886594 before Tab.
     */
    public static final int ShareDialog = 2131886584;
    public static final int SingleNormalText = 2131886585;
    public static final int SingleText = 2131886586;
    /**
     * Tab is 2131886595 and Tab_Text is 2131886596, but Tab_Text is listed after TabItem
     * (2131886597) through TabLayoutTextStyle (2131886602). "TabI" and "TabL" sort before "Tab_"
     * because 'I' (73) and 'L' (76) are below '_' (95).
     */
    public static final int Tab = 2131886595;
    public static final int TabItem = 2131886597;
    public static final int TabItemDesc = 2131886598;
    public static final int TabLayout = 2131886599;
    public static final int TabLayoutBoardTextStyle = 2131886600;
    public static final int TabLayoutTextAppearance = 2131886601;
    public static final int TabLayoutTextStyle = 2131886602;
    public static final int Tab_Text = 2131886596;
    /**
     * The six TestStyle and TestTheme fields hold 2131886609 to 2131886614 and are listed before
     * the five Test_ fields (2131886604 to 2131886608). No field holds 2131886603, one above
     * TabLayoutTextStyle.
     */
    public static final int TestStyleWithLineHeight = 2131886609;
    public static final int TestStyleWithLineHeightAppearance = 2131886610;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131886611;
    public static final int TestStyleWithoutLineHeight = 2131886612;
    public static final int TestThemeWithLineHeight = 2131886613;
    public static final int TestThemeWithLineHeightDisabled = 2131886614;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886604;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886605;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886606;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886607;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886608;
    /**
     * Text is 2131886615. Text_Normal (2131886618) and Text_SingleLine (2131886620) are listed
     * only after the whole TextAppearance run. No field holds 2131886616, 2131886617, 2131886619,
     * or 2131886621 to 2131886626.
     */
    public static final int Text = 2131886615;
    /**
     * TextAppearance_AppCompat opens at 2131886627, and the AppCompat text appearances run to
     * TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 2131886674. Each is a different
     * value from the Base_TextAppearance field of the same suffix: TextAppearance_AppCompat_Body1
     * is 2131886628, while Base_TextAppearance_AppCompat_Body1 is 2131886113.
     */
    public static final int TextAppearance_AppCompat = 2131886627;
    public static final int TextAppearance_AppCompat_Body1 = 2131886628;
    public static final int TextAppearance_AppCompat_Body2 = 2131886629;
    public static final int TextAppearance_AppCompat_Button = 2131886630;
    public static final int TextAppearance_AppCompat_Caption = 2131886631;
    public static final int TextAppearance_AppCompat_Display1 = 2131886632;
    public static final int TextAppearance_AppCompat_Display2 = 2131886633;
    public static final int TextAppearance_AppCompat_Display3 = 2131886634;
    public static final int TextAppearance_AppCompat_Display4 = 2131886635;
    public static final int TextAppearance_AppCompat_Headline = 2131886636;
    public static final int TextAppearance_AppCompat_Inverse = 2131886637;
    public static final int TextAppearance_AppCompat_Large = 2131886638;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886639;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886640;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886641;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886642;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886643;
    public static final int TextAppearance_AppCompat_Medium = 2131886644;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886645;
    public static final int TextAppearance_AppCompat_Menu = 2131886646;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886647;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886648;
    public static final int TextAppearance_AppCompat_Small = 2131886649;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886650;
    public static final int TextAppearance_AppCompat_Subhead = 2131886651;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886652;
    public static final int TextAppearance_AppCompat_Title = 2131886653;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886654;
    public static final int TextAppearance_AppCompat_Tooltip = 2131886655;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886656;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886657;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886658;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886659;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886660;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886661;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886662;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886663;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886664;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886665;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886666;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886667;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886668;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886669;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886670;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886671;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886672;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886673;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886674;
    /**
     * The ten TextAppearance_Compat_Notification fields hold 2131886675 to 2131886684. Each _Media
     * field is one above its plain form, for example Info 2131886676 and Info_Media 2131886677.
     */
    public static final int TextAppearance_Compat_Notification = 2131886675;
    public static final int TextAppearance_Compat_Notification_Info = 2131886676;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886677;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886678;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886679;
    public static final int TextAppearance_Compat_Notification_Media = 2131886680;
    public static final int TextAppearance_Compat_Notification_Time = 2131886681;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886682;
    public static final int TextAppearance_Compat_Notification_Title = 2131886683;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886684;
    /**
     * The TextAppearance_Design fields take 2131886685 to 2131886695. Counter_Overflow
     * (2131886687) is one above Counter (2131886686).
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886685;
    public static final int TextAppearance_Design_Counter = 2131886686;
    public static final int TextAppearance_Design_Counter_Overflow = 2131886687;
    public static final int TextAppearance_Design_Error = 2131886688;
    public static final int TextAppearance_Design_HelperText = 2131886689;
    public static final int TextAppearance_Design_Hint = 2131886690;
    public static final int TextAppearance_Design_Placeholder = 2131886691;
    public static final int TextAppearance_Design_Prefix = 2131886692;
    public static final int TextAppearance_Design_Snackbar_Message = 2131886693;
    public static final int TextAppearance_Design_Suffix = 2131886694;
    public static final int TextAppearance_Design_Tab = 2131886695;
    /**
     * The TextAppearance_MaterialComponents fields run 2131886696 to 2131886712, with Headline1 to
     * Headline6 at 2131886702 to 2131886707. The three TextAppearance_Widget fields then close the
     * run at 2131886713 to 2131886715.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2131886696;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131886697;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131886698;
    public static final int TextAppearance_MaterialComponents_Button = 2131886699;
    public static final int TextAppearance_MaterialComponents_Caption = 2131886700;
    public static final int TextAppearance_MaterialComponents_Chip = 2131886701;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131886702;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131886703;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131886704;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131886705;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131886706;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131886707;
    public static final int TextAppearance_MaterialComponents_Overline = 2131886708;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886709;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886710;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131886711;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131886712;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886713;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886714;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886715;
    public static final int Text_Normal = 2131886618;
    public static final int Text_SingleLine = 2131886620;
    /**
     * ThemeOverlayColorAccentRed is the first ThemeOverlay name listed, yet its 2131886843 is the
     * highest value in that family. "ThemeOverlayC" sorts before "ThemeOverlay_" because 'C' (67)
     * is below '_' (95). No field holds 2131886844 before TitleBar.
     */
    public static final int ThemeOverlayColorAccentRed = 2131886843;
    /**
     * The ThemeOverlay_AppCompat fields hold 2131886795 to 2131886803. The whole ThemeOverlay_
     * family is listed before Theme_ (2131886716 to 2131886794), although its numbers are higher.
     */
    public static final int ThemeOverlay_AppCompat = 2131886795;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886796;
    public static final int ThemeOverlay_AppCompat_Dark = 2131886797;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886798;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131886799;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886800;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886801;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886802;
    public static final int ThemeOverlay_AppCompat_Light = 2131886803;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131886804;
    /**
     * The ThemeOverlay_MaterialComponents fields span 2131886805 to 2131886842.
     * ThemeOverlay_Design_TextInputEditText (2131886804) sits just below them.
     */
    public static final int ThemeOverlay_MaterialComponents = 2131886805;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886806;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886807;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886808;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886809;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886810;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886811;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886812;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886813;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886814;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886815;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886816;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131886817;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886818;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886819;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886820;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886821;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886822;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131886823;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886824;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886825;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886826;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886827;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886828;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886829;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886830;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886831;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886832;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886833;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886834;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886835;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886836;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886837;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886838;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131886839;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131886840;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886841;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886842;
    /**
     * Theme_AppCompat at 2131886716 follows the last TextAppearance_Widget value (2131886715). In
     * the listing, it comes only after the entire ThemeOverlay family.
     */
    public static final int Theme_AppCompat = 2131886716;
    public static final int Theme_AppCompat_CompactMenu = 2131886717;
    public static final int Theme_AppCompat_DayNight = 2131886718;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886719;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886720;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is 2131886723, while Dialog_Alert (2131886721) and
     * Dialog_MinWidth (2131886722), listed after it, are lower. DayNight_NoActionBar at 2131886724
     * then continues from the DialogWhenLarge value.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886723;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886721;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886722;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886724;
    public static final int Theme_AppCompat_Dialog = 2131886725;
    /**
     * The same pattern holds without DayNight: DialogWhenLarge is 2131886728, Dialog_Alert
     * 2131886726 and Dialog_MinWidth 2131886727, and Theme_AppCompat_Empty follows at 2131886729.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886728;
    public static final int Theme_AppCompat_Dialog_Alert = 2131886726;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886727;
    public static final int Theme_AppCompat_Empty = 2131886729;
    public static final int Theme_AppCompat_Light = 2131886730;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886731;
    public static final int Theme_AppCompat_Light_Dialog = 2131886732;
    /**
     * Theme_AppCompat_Light_DialogWhenLarge is 2131886735, above Light_Dialog_Alert (2131886733)
     * and Light_Dialog_MinWidth (2131886734), which are listed after it.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886735;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886733;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886734;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886736;
    public static final int Theme_AppCompat_NoActionBar = 2131886737;
    /**
     * Theme_Base_Dialog (2131886738) is a different constant from every Base_Theme field, for
     * example Base_Theme_AppCompat_Dialog at 2131886166. The order of the name's parts changes the
     * value.
     */
    public static final int Theme_Base_Dialog = 2131886738;
    public static final int Theme_Design = 2131886739;
    public static final int Theme_Design_BottomSheetDialog = 2131886740;
    public static final int Theme_Design_Light = 2131886741;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131886742;
    public static final int Theme_Design_Light_NoActionBar = 2131886743;
    public static final int Theme_Design_NoActionBar = 2131886744;
    /**
     * Theme_Vallenix_SeekBar holds 2131886745, between Theme_Design_NoActionBar (2131886744) and
     * Theme_MaterialComponents (2131886746). It shares no value with SeekBarWhite or the SeekBar
     * widget fields.
     */
    public static final int Theme_Vallenix_SeekBar = 2131886745;
    public static final int Theme_MaterialComponents = 2131886746;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886747;
    public static final int Theme_MaterialComponents_Bridge = 2131886748;
    public static final int Theme_MaterialComponents_CompactMenu = 2131886749;
    public static final int Theme_MaterialComponents_DayNight = 2131886750;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886751;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886752;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886753;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886754;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886755;
    /**
     * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2131886763. The seven DayNight_Dialog
     * fields listed after it hold 2131886756 to 2131886762.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886763;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886756;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886757;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886758;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886759;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886760;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886761;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886762;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886764;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886765;
    public static final int Theme_MaterialComponents_Dialog = 2131886766;
    /**
     * Theme_MaterialComponents_DialogWhenLarge is 2131886774. Its seven Dialog_ fields listed
     * after it hold 2131886767 to 2131886773.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886774;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131886767;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886768;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886769;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886770;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886771;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886772;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886773;
    public static final int Theme_MaterialComponents_Light = 2131886775;
    public static final int Theme_MaterialComponents_Light_BarSize = 2131886776;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886777;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131886778;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886779;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886780;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131886781;
    /**
     * Theme_MaterialComponents_Light_DialogWhenLarge is 2131886789. The seven Light_Dialog_ fields
     * after it hold 2131886782 to 2131886788.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886789;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886782;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886783;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886784;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886785;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886786;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886787;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886788;
    /**
     * Light_LargeTouch (2131886790) follows the Light_DialogWhenLarge value. NoActionBar_Bridge at
     * 2131886794 is the highest Theme_ value, one below ThemeOverlay_AppCompat.
     */
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886790;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886791;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886792;
    public static final int Theme_MaterialComponents_NoActionBar = 2131886793;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886794;
    /**
     * TitleBar is 2131886845 and TitleBar_Title is 2131886847. No field holds 2131886846, nor
     * 2131886848 to 2131886851 before Video.
     */
    public static final int TitleBar = 2131886845;
    public static final int TitleBar_Title = 2131886847;
    /**
     * Video through Video_Text run 2131886852 to 2131886858. Video_Dialog_Loading (2131886855) is
     * one above Video_Dialog. WebView follows at 2131886859.
     */
    public static final int Video = 2131886852;
    public static final int Video_CountDownItem = 2131886853;
    public static final int Video_Dialog = 2131886854;
    public static final int Video_Dialog_Loading = 2131886855;
    public static final int Video_Guide = 2131886856;
    public static final int Video_Guide_Btn = 2131886857;
    public static final int Video_Text = 2131886858;
    public static final int WebView = 2131886859;
    /**
     * The Widget_AppCompat fields span 2131886860 to 2131886932. Widget_AppCompat_ActionBar is
     * 2131886860, while Base_Widget_AppCompat_ActionBar is 2131886249, so the prefix always
     * matters.
     */
    public static final int Widget_AppCompat_ActionBar = 2131886860;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886861;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886862;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886863;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886864;
    public static final int Widget_AppCompat_ActionButton = 2131886865;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886866;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886867;
    public static final int Widget_AppCompat_ActionMode = 2131886868;
    public static final int Widget_AppCompat_ActivityChooserView = 2131886869;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886870;
    public static final int Widget_AppCompat_Button = 2131886871;
    /**
     * Widget_AppCompat_ButtonBar (2131886877) and ButtonBar_AlertDialog (2131886878) are listed
     * before the Button_ variants (2131886872 to 2131886876). This repeats the inversion among the
     * Base_Widget button fields.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131886877;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886878;
    public static final int Widget_AppCompat_Button_Borderless = 2131886872;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886873;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886874;
    public static final int Widget_AppCompat_Button_Colored = 2131886875;
    public static final int Widget_AppCompat_Button_Small = 2131886876;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886879;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886880;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886881;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886882;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886883;
    public static final int Widget_AppCompat_EditText = 2131886884;
    public static final int Widget_AppCompat_ImageButton = 2131886885;
    /**
     * Each Light_ActionBar _Inverse field is one above its plain form, for example
     * Light_ActionBar_Solid 2131886887 and Light_ActionBar_Solid_Inverse 2131886888.
     * Light_ActionMode_Inverse (2131886898) has no plain Light_ActionMode partner in this class.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131886886;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886887;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886888;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886889;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886890;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886891;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886892;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886893;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886894;
    public static final int Widget_AppCompat_Light_ActionButton = 2131886895;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886896;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886897;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886898;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886899;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886900;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886901;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886902;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886903;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886904;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886905;
    public static final int Widget_AppCompat_Light_SearchView = 2131886906;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886907;
    public static final int Widget_AppCompat_ListMenuView = 2131886908;
    public static final int Widget_AppCompat_ListPopupWindow = 2131886909;
    public static final int Widget_AppCompat_ListView = 2131886910;
    public static final int Widget_AppCompat_ListView_DropDown = 2131886911;
    public static final int Widget_AppCompat_ListView_Menu = 2131886912;
    public static final int Widget_AppCompat_PopupMenu = 2131886913;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886914;
    public static final int Widget_AppCompat_PopupWindow = 2131886915;
    public static final int Widget_AppCompat_ProgressBar = 2131886916;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886917;
    public static final int Widget_AppCompat_RatingBar = 2131886918;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886919;
    public static final int Widget_AppCompat_RatingBar_Small = 2131886920;
    public static final int Widget_AppCompat_SearchView = 2131886921;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886922;
    public static final int Widget_AppCompat_SeekBar = 2131886923;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886924;
    public static final int Widget_AppCompat_Spinner = 2131886925;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886926;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886927;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886928;
    public static final int Widget_AppCompat_TextView = 2131886929;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886930;
    public static final int Widget_AppCompat_Toolbar = 2131886931;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886932;
    /**
     * Widget_Compat_NotificationActionContainer and NotificationActionText are 2131886933 and
     * 2131886934. The eleven Widget_Design fields follow at 2131886935 to 2131886945.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886933;
    public static final int Widget_Compat_NotificationActionText = 2131886934;
    public static final int Widget_Design_AppBarLayout = 2131886935;
    public static final int Widget_Design_BottomNavigationView = 2131886936;
    public static final int Widget_Design_BottomSheet_Modal = 2131886937;
    public static final int Widget_Design_CollapsingToolbar = 2131886938;
    public static final int Widget_Design_FloatingActionButton = 2131886939;
    public static final int Widget_Design_NavigationView = 2131886940;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886941;
    public static final int Widget_Design_Snackbar = 2131886942;
    public static final int Widget_Design_TabLayout = 2131886943;
    public static final int Widget_Design_TextInputEditText = 2131886944;
    public static final int Widget_Design_TextInputLayout = 2131886945;
    /**
     * The Widget_MaterialComponents fields span 2131886946 to 2131887064, the largest single
     * family in the class. Widget_MaterialComponents_Tooltip closes it.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131886946;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886947;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131886948;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131886949;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131886950;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886951;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131886952;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886953;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886954;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886955;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886956;
    public static final int Widget_MaterialComponents_Badge = 2131886957;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131886958;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886959;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886960;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131886961;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886962;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886963;
    public static final int Widget_MaterialComponents_BottomSheet = 2131886964;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886965;
    public static final int Widget_MaterialComponents_Button = 2131886966;
    public static final int Widget_MaterialComponents_Button_Icon = 2131886967;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886968;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886969;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131886970;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886971;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886972;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886973;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886974;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886975;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886976;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886977;
    public static final int Widget_MaterialComponents_CardView = 2131886978;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131886979;
    /**
     * Widget_MaterialComponents_ChipGroup is 2131886984 but is listed before the four Chip_ fields
     * (2131886980 to 2131886983). "ChipG" sorts before "Chip_" because 'G' (71) is below '_' (95).
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2131886984;
    public static final int Widget_MaterialComponents_Chip_Action = 2131886980;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131886981;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131886982;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131886983;
    /**
     * The four CircularProgressIndicator fields hold 2131886985 to 2131886988, continuing from
     * ChipGroup's value, not from Chip_Filter's.
     */
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131886985;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131886986;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131886987;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131886988;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2131886989;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886990;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886991;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131886992;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886993;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886994;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131886995;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886996;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131886997;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886998;
    /**
     * In the MaterialCalendar fields, DayTextView (2131887004) is listed before Day_Invalid,
     * Day_Selected and Day_Today (2131887001 to 2131887003). Fullscreen (2131887005) then
     * continues from the DayTextView value.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131886999;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131887000;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131887004;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131887001;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131887002;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131887003;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131887005;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131887006;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131887007;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131887008;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131887009;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131887010;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131887011;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131887012;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131887013;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131887014;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131887015;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131887016;
    /**
     * Year is 2131887017. YearNavigationButton (2131887020) is listed before Year_Selected
     * (2131887018) and Year_Today (2131887019).
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131887017;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131887020;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131887018;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131887019;
    /**
     * The five NavigationRailView fields hold 2131887021 to 2131887025, one past
     * YearNavigationButton. Colored_Compact (2131887023) comes between Colored and Compact.
     */
    public static final int Widget_MaterialComponents_NavigationRailView = 2131887021;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131887022;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131887023;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131887024;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131887025;
    public static final int Widget_MaterialComponents_NavigationView = 2131887026;
    public static final int Widget_MaterialComponents_PopupMenu = 2131887027;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131887028;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131887029;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131887030;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2131887031;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131887032;
    public static final int Widget_MaterialComponents_Slider = 2131887033;
    public static final int Widget_MaterialComponents_Snackbar = 2131887034;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131887035;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131887036;
    public static final int Widget_MaterialComponents_TabLayout = 2131887037;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131887038;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131887039;
    /**
     * The TextInputEditText and TextInputLayout box variants take 2131887040 to 2131887051. Each
     * _Dense form is one above its base, for example FilledBox 2131887044 and FilledBox_Dense
     * 2131887045.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131887040;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887041;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131887042;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887043;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131887044;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131887045;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887046;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887047;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131887048;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131887049;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887050;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887051;
    public static final int Widget_MaterialComponents_TextView = 2131887052;
    /**
     * The TimePicker fields hold 2131887053 to 2131887059. ImageButton_ShapeAppearance
     * (2131887059) is one above ImageButton.
     */
    public static final int Widget_MaterialComponents_TimePicker = 2131887053;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2131887054;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131887055;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2131887056;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887057;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131887058;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131887059;
    public static final int Widget_MaterialComponents_Toolbar = 2131887060;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131887061;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131887062;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131887063;
    public static final int Widget_MaterialComponents_Tooltip = 2131887064;
    /**
     * Widget_Support_CoordinatorLayout (2131887065) is the last capitalised name. No field holds
     * 2131887066 to 2131887071, between it and dialog.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131887065;
    /**
     * The lowercase names come last because lowercase letters sort after capitals and '_'. dialog
     * (2131887072) is unrelated to Dialog_Transparent. No field holds 2131887073 to 2131887077
     * before kefu.
     */
    public static final int dialog = 2131887072;
    /**
     * kefu and its four kefu_msg fields run 2131887078 to 2131887082. kefu_msg_content,
     * kefu_msg_menu and kefu_msg_text are each one above the last.
     */
    public static final int kefu = 2131887078;
    public static final int kefu_msg = 2131887079;
    public static final int kefu_msg_content = 2131887080;
    public static final int kefu_msg_menu = 2131887081;
    public static final int kefu_msg_text = 2131887082;
    /**
     * maskDialog is 2131887083, separate from both Mask and dialog, since case and spelling both
     * count in Java names.
     */
    public static final int maskDialog = 2131887083;
    /**
     * smartpen starts at 2131887084. The four smartpen_config fields hold 2131887085 to
     * 2131887088, and the four smartpen_device fields hold 2131887089 to 2131887092, which is the
     * highest value in the class.
     */
    public static final int smartpen = 2131887084;
    public static final int smartpen_config = 2131887085;
    public static final int smartpen_config_item = 2131887086;
    public static final int smartpen_config_left = 2131887087;
    public static final int smartpen_config_right = 2131887088;
    public static final int smartpen_device = 2131887089;
    public static final int smartpen_device_action = 2131887090;
    public static final int smartpen_device_action_bg = 2131887091;
    public static final int smartpen_device_action_text = 2131887092;
}

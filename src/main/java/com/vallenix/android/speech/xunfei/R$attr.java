/*
 * Holds one flat table of public static final int constants, one per name, with no methods and no
 * state that changes at run time. Every value shown lies between 0x7f040000 and 0x7f0405b4 and
 * shares the upper half 0x7f04. Names starting with an uppercase letter come first, then lowercase
 * names, in character-code order. The numbering has holes, so callers must name the exact constant
 * they need and never work out one value from another by adding or subtracting offsets.
 */
package com.vallenix.android.speech.xunfei;

/**
 * Being final, the class cannot be subclassed, and every member is static, so nothing here needs
 * an instance. Each field is a primitive int that is static final and set from a constant
 * expression, so Java copies the literal into every class that reads it when that class is
 * compiled. If a value here changes, classes built against the old value keep the old number until
 * they are recompiled too. For the same reason these names are legal as case labels in a switch
 * over an int.
 */
public final class R$attr {
    /**
     * The three ActionBar_ constants take 0x7f040000, 0x7f040001 and 0x7f040002, the three lowest
     * values in the table. ActionBar_back_img is a different number from TitleBar_back_img
     * (0x7f040023), so code that checks for one will not match the other even though the names end
     * the same way. In decimal, 0x7f040000 is 2130968576. The leading byte 0x7f keeps the sign bit
     * clear, so every value in this table is a positive int.
     */
    public static final int ActionBar_back_img = 0x7f040000;
    public static final int ActionBar_divider_visible = 0x7f040001;
    public static final int ActionBar_menu_layout = 0x7f040002;
    /**
     * The eleven CircleProgressBar_ constants run with no holes from 0x7f040003 to 0x7f04000d,
     * decimal 3 to 13 in the low bits. That gives 13 - 3 + 1 = 11 values, one per name.
     * CircleProgressBar_endColor (0x7f040005) and CircleProgressBar_startColor (0x7f04000a) are
     * separate from the plain endColor and startColor constants further down, and from the
     * RoundCornerButton_ ones. The three never compare equal, so code must pick the constant that
     * matches the name it is checking.
     */
    public static final int CircleProgressBar_barBgColor = 0x7f040003;
    public static final int CircleProgressBar_barColor = 0x7f040004;
    public static final int CircleProgressBar_endColor = 0x7f040005;
    public static final int CircleProgressBar_orientation = 0x7f040006;
    public static final int CircleProgressBar_progress = 0x7f040007;
    public static final int CircleProgressBar_roundSide = 0x7f040008;
    public static final int CircleProgressBar_startAngle = 0x7f040009;
    public static final int CircleProgressBar_startColor = 0x7f04000a;
    public static final int CircleProgressBar_startOnTop = 0x7f04000b;
    public static final int CircleProgressBar_stroke = 0x7f04000c;
    /**
     * CircleProgressBar_width ends the unbroken run at 0x7f04000d. The next constant in the file,
     * RoundCornerButton_angle, is 0x7f040010, so 0x7f04000e and 0x7f04000f belong to no name in
     * this table. Code that loops from the first to the last constant of a prefix group, or adds
     * one to step to the next name, would land on those unused values. Only the names themselves
     * give valid constants.
     */
    public static final int CircleProgressBar_width = 0x7f04000d;
    /**
     * The twelve RoundCornerButton_ constants run from 0x7f040010 to 0x7f04001b with no holes:
     * 0x1b - 0x10 + 1 = 27 - 16 + 1 = 12. RoundCornerButton_angle is 0x7f040010, while the plain
     * angle constant is 0x7f040061. The difference, 0x51 or 81, shows how far apart same-suffix
     * names sit once the prefix is dropped. Neither value can stand in for the other.
     */
    public static final int RoundCornerButton_angle = 0x7f040010;
    /**
     * RoundCornerButton_backgroundColor (0x7f040011) and the unprefixed backgroundColor
     * (0x7f040088) are different ints. RoundCornerButton_borderColor (0x7f040012) and
     * RoundCornerButton_borderWidth (0x7f040013) likewise differ from borderColor (0x7f0400bb) and
     * borderWidth (0x7f0400bc). A maintainer who renames or merges one of these must update each
     * use of the exact constant, because a lookup by the wrong twin matches nothing.
     */
    public static final int RoundCornerButton_backgroundColor = 0x7f040011;
    public static final int RoundCornerButton_borderColor = 0x7f040012;
    public static final int RoundCornerButton_borderWidth = 0x7f040013;
    public static final int RoundCornerButton_endColor = 0x7f040014;
    /**
     * RoundCornerButton_radius is 0x7f040015, while the plain radius near the end of the file is
     * 0x7f0403dd. RoundCornerButton_endColor (0x7f040014) and RoundCornerButton_startColor
     * (0x7f04001b) also have their own numbers, separate from the two CircleProgressBar_ colour
     * constants and from the unprefixed endColor and startColor. That makes three distinct ints
     * for each colour suffix.
     */
    public static final int RoundCornerButton_radius = 0x7f040015;
    /**
     * The five RoundCornerButton_shadow constants (0x7f040016 through 0x7f04001a) repeat the
     * suffixes of the unprefixed shadowBlurRadius, shadowColor, shadowDx, shadowDy and
     * shadowSpreadRadius (0x7f04041d through 0x7f040421). Both runs keep the same internal order,
     * blur radius, colour, dx, dy, spread radius, each one step apart. Still, each pair differs by
     * 0x407 (1031): for example, 0x7f04041e - 0x7f040017 = 0x407. Code must use the exact name and
     * not derive one from the other by that offset.
     */
    public static final int RoundCornerButton_shadowBlurRadius = 0x7f040016;
    public static final int RoundCornerButton_shadowColor = 0x7f040017;
    public static final int RoundCornerButton_shadowDx = 0x7f040018;
    public static final int RoundCornerButton_shadowDy = 0x7f040019;
    public static final int RoundCornerButton_shadowSpreadRadius = 0x7f04001a;
    public static final int RoundCornerButton_startColor = 0x7f04001b;
    /**
     * The three SearchBar_ constants fill 0x7f04001c to 0x7f04001e. SearchBar_hint (0x7f04001d)
     * and SearchBar_search_hint (0x7f04001e) are separate values even though both names end in
     * hint. They also differ from the unprefixed queryHint, defaultQueryHint and inputHint further
     * down. SearchBar_cancel_visible sorts first because 'c' comes before 'h' and 's'.
     */
    public static final int SearchBar_cancel_visible = 0x7f04001c;
    public static final int SearchBar_hint = 0x7f04001d;
    public static final int SearchBar_search_hint = 0x7f04001e;
    /**
     * The four TabBar_ constants fill 0x7f04001f to 0x7f040022 without holes, directly after
     * SearchBar_ and before TitleBar_. TabBar_divider_enable (0x7f04001f) and
     * TitleBar_divider_enable (0x7f040026) are distinct. TabBar_right_img, TabBar_right_text and
     * TabBar_right_text_color also each have a TitleBar_ twin with a different value, seven apart
     * in each case: 0x7f040029 - 0x7f040020 = 9 for right_img, so twins are not even a fixed
     * distance from their prefix start.
     */
    public static final int TabBar_divider_enable = 0x7f04001f;
    public static final int TabBar_right_img = 0x7f040020;
    public static final int TabBar_right_text = 0x7f040021;
    public static final int TabBar_right_text_color = 0x7f040022;
    /**
     * The eleven TitleBar_ constants run from 0x7f040023 to 0x7f04002d: 0x2d - 0x23 + 1 = 45 - 35
     * + 1 = 11. Inside the group, TitleBar_back_img comes before TitleBar_backable because the '_'
     * after "back" (code 0x5f) sorts below 'a' (0x61). TitleBar_title (0x7f04002c) and the plain
     * title (0x7f040533) differ, as do TitleBar_title_color and titleTextColor.
     */
    public static final int TitleBar_back_img = 0x7f040023;
    public static final int TitleBar_backable = 0x7f040024;
    public static final int TitleBar_background_color = 0x7f040025;
    public static final int TitleBar_divider_enable = 0x7f040026;
    public static final int TitleBar_left_text = 0x7f040027;
    public static final int TitleBar_left_text_color = 0x7f040028;
    public static final int TitleBar_right_img = 0x7f040029;
    public static final int TitleBar_right_text = 0x7f04002a;
    public static final int TitleBar_right_text_color = 0x7f04002b;
    public static final int TitleBar_title = 0x7f04002c;
    public static final int TitleBar_title_color = 0x7f04002d;
    /**
     * The four UbbView constants (0x7f04002e to 0x7f040031) carry no underscore after their
     * prefix, unlike the groups above them, but they still sort among the uppercase names because
     * 'U' comes before any lowercase letter. UbbViewTextSize (0x7f040030) is separate from the
     * plain textSize (0x7f04051a). UbbViewTextColorId is also separate from textColor
     * (0x7f040512).
     */
    public static final int UbbViewTextColorId = 0x7f04002e;
    public static final int UbbViewTextLineSpacing = 0x7f04002f;
    public static final int UbbViewTextSize = 0x7f040030;
    public static final int UbbViewTextStyle = 0x7f040031;
    /**
     * Lowercase names start here with actionBarDivider at 0x7f040032, one above the last uppercase
     * constant (0x7f040031). Uppercase names all come first because 'A' to 'Z' (0x41 to 0x5a) sort
     * before 'a' to 'z' (0x61 to 0x7a). From here on the values go on rising down the file, so a
     * name's place in the listing matches its numeric order.
     */
    public static final int actionBarDivider = 0x7f040032;
    public static final int actionBarItemBackground = 0x7f040033;
    public static final int actionBarPopupTheme = 0x7f040034;
    public static final int actionBarSize = 0x7f040035;
    public static final int actionBarSplitStyle = 0x7f040036;
    public static final int actionBarStyle = 0x7f040037;
    public static final int actionBarTabBarStyle = 0x7f040038;
    public static final int actionBarTabStyle = 0x7f040039;
    public static final int actionBarTabTextStyle = 0x7f04003a;
    public static final int actionBarTheme = 0x7f04003b;
    public static final int actionBarWidgetTheme = 0x7f04003c;
    /**
     * actionButtonStyle through actionViewClass keep the run unbroken from 0x7f04003d up to
     * 0x7f040055. Among them, actionModeCloseButtonStyle (0x7f040043) sorts before
     * actionModeCloseContentDescription (0x7f040044) because 'B' precedes 'C'. Because the run is
     * contiguous only as shown, a new name added in between would shift nothing already here only
     * if it took an unused value. Code must therefore compare against names and never against
     * computed positions.
     */
    public static final int actionButtonStyle = 0x7f04003d;
    public static final int actionDropDownStyle = 0x7f04003e;
    public static final int actionLayout = 0x7f04003f;
    public static final int actionMenuTextAppearance = 0x7f040040;
    public static final int actionMenuTextColor = 0x7f040041;
    public static final int actionModeBackground = 0x7f040042;
    public static final int actionModeCloseButtonStyle = 0x7f040043;
    public static final int actionModeCloseContentDescription = 0x7f040044;
    public static final int actionModeCloseDrawable = 0x7f040045;
    public static final int actionModeCopyDrawable = 0x7f040046;
    public static final int actionModeCutDrawable = 0x7f040047;
    public static final int actionModeFindDrawable = 0x7f040048;
    public static final int actionModePasteDrawable = 0x7f040049;
    public static final int actionModePopupWindowStyle = 0x7f04004a;
    public static final int actionModeSelectAllDrawable = 0x7f04004b;
    public static final int actionModeShareDrawable = 0x7f04004c;
    public static final int actionModeSplitBackground = 0x7f04004d;
    public static final int actionModeStyle = 0x7f04004e;
    public static final int actionModeTheme = 0x7f04004f;
    public static final int actionModeWebSearchDrawable = 0x7f040050;
    public static final int actionOverflowButtonStyle = 0x7f040051;
    public static final int actionOverflowMenuStyle = 0x7f040052;
    public static final int actionProviderClass = 0x7f040053;
    public static final int actionTextColorAlpha = 0x7f040054;
    public static final int actionViewClass = 0x7f040055;
    /**
     * activityChooserViewStyle is 0x7f040056, and the next constant, alertDialogButtonGroupStyle,
     * is 0x7f040059. The values 0x7f040057 and 0x7f040058 have no name in this table. This is one
     * of several small holes; any code that tests whether an int falls in a group by range checks
     * would accept these unnamed values too.
     */
    public static final int activityChooserViewStyle = 0x7f040056;
    public static final int alertDialogButtonGroupStyle = 0x7f040059;
    public static final int alertDialogCenterButtons = 0x7f04005a;
    public static final int alertDialogStyle = 0x7f04005b;
    public static final int alertDialogTheme = 0x7f04005c;
    public static final int allowStacking = 0x7f04005d;
    public static final int alpha = 0x7f04005e;
    public static final int alphabeticModifiers = 0x7f04005f;
    public static final int altSrc = 0x7f040060;
    /**
     * angle (0x7f040061) is the unprefixed twin of RoundCornerButton_angle (0x7f040010).
     * animate_relativeTo (0x7f040062) sorts before animation (0x7f040063) because '_' (0x5f) is
     * below 'i' (0x69) at the first differing character. After animationMode (0x7f040064) the
     * numbering skips 0x7f040065 and 0x7f040066 before appBarLayoutStyle at 0x7f040067.
     */
    public static final int angle = 0x7f040061;
    public static final int animate_relativeTo = 0x7f040062;
    public static final int animation = 0x7f040063;
    public static final int animationMode = 0x7f040064;
    public static final int appBarLayoutStyle = 0x7f040067;
    public static final int applyMotionScene = 0x7f040068;
    public static final int arcMode = 0x7f040069;
    /**
     * arcMode is 0x7f040069 and arrowHeadLength is 0x7f040078. The 0x78 - 0x69 - 1 = 14 values in
     * between have no name here. arrowHeadLength and arrowShaftLength are adjacent (0x78, 0x79),
     * then attributeName skips 0x7a and lands on 0x7f04007b. Holes of this size show that a count
     * of names in a stretch of the file says nothing about its value range.
     */
    public static final int arrowHeadLength = 0x7f040078;
    public static final int arrowShaftLength = 0x7f040079;
    public static final int attributeName = 0x7f04007b;
    public static final int autoCompleteTextViewStyle = 0x7f04007c;
    public static final int autoSizeMaxTextSize = 0x7f04007e;
    public static final int autoSizeMinTextSize = 0x7f04007f;
    public static final int autoSizePresetSizes = 0x7f040080;
    public static final int autoSizeStepGranularity = 0x7f040081;
    public static final int autoSizeTextType = 0x7f040082;
    public static final int autoTransition = 0x7f040083;
    /**
     * background (0x7f040087), backgroundColor (0x7f040088) and the other background constants
     * through backgroundTintMode (0x7f040091) are contiguous. The plain name sorts first because a
     * shorter name that is a prefix of a longer one comes before it. backgroundColor here is a
     * different int from RoundCornerButton_backgroundColor (0x7f040011) and from bgColor
     * (0x7f0400b8).
     */
    public static final int background = 0x7f040087;
    public static final int backgroundColor = 0x7f040088;
    public static final int backgroundInsetBottom = 0x7f040089;
    public static final int backgroundInsetEnd = 0x7f04008a;
    public static final int backgroundInsetStart = 0x7f04008b;
    public static final int backgroundInsetTop = 0x7f04008c;
    public static final int backgroundOverlayColorAlpha = 0x7f04008d;
    public static final int backgroundSplit = 0x7f04008e;
    public static final int backgroundStacked = 0x7f04008f;
    public static final int backgroundTint = 0x7f040090;
    public static final int backgroundTintMode = 0x7f040091;
    public static final int badgeGravity = 0x7f040092;
    public static final int badgeStyle = 0x7f040093;
    public static final int badgeTextColor = 0x7f040094;
    /**
     * badgeTextColor is 0x7f040094 and barLength is 0x7f0400a7, so 0xa7 - 0x94 - 1 = 167 - 148 - 1
     * = 18 values go unnamed here. barLength also skips 0xa8 and 0xa9 before
     * barrierAllowsGoneWidgets at 0x7f0400aa. The eleven behavior_ constants that follow
     * (0x7f0400ad to 0x7f0400b7) have no holes.
     */
    public static final int barLength = 0x7f0400a7;
    public static final int barrierAllowsGoneWidgets = 0x7f0400aa;
    public static final int barrierDirection = 0x7f0400ab;
    public static final int barrierMargin = 0x7f0400ac;
    public static final int behavior_autoHide = 0x7f0400ad;
    public static final int behavior_autoShrink = 0x7f0400ae;
    public static final int behavior_draggable = 0x7f0400af;
    public static final int behavior_expandedOffset = 0x7f0400b0;
    public static final int behavior_fitToContents = 0x7f0400b1;
    public static final int behavior_halfExpandedRatio = 0x7f0400b2;
    public static final int behavior_hideable = 0x7f0400b3;
    public static final int behavior_overlapTop = 0x7f0400b4;
    public static final int behavior_peekHeight = 0x7f0400b5;
    public static final int behavior_saveFlags = 0x7f0400b6;
    public static final int behavior_skipCollapsed = 0x7f0400b7;
    /**
     * bgColor (0x7f0400b8) is a third background-like constant, distinct from backgroundColor
     * (0x7f040088) and from CircleProgressBar_barBgColor (0x7f040003). After it the file skips
     * 0xb9 and 0xba; borderColor takes 0x7f0400bb and borderWidth 0x7f0400bc, again separate from
     * the RoundCornerButton_ border pair at 0x7f040012 and 0x7f040013.
     */
    public static final int bgColor = 0x7f0400b8;
    public static final int borderColor = 0x7f0400bb;
    public static final int borderWidth = 0x7f0400bc;
    public static final int borderlessButtonStyle = 0x7f0400bd;
    public static final int bottomAppBarStyle = 0x7f0400be;
    public static final int bottomNavigationStyle = 0x7f0400c0;
    public static final int bottomSheetDialogTheme = 0x7f0400c1;
    public static final int bottomSheetStyle = 0x7f0400c2;
    public static final int boxBackgroundColor = 0x7f0400c3;
    public static final int boxBackgroundMode = 0x7f0400c4;
    public static final int boxCollapsedPaddingTop = 0x7f0400c5;
    public static final int boxCornerRadiusBottomEnd = 0x7f0400c6;
    public static final int boxCornerRadiusBottomStart = 0x7f0400c7;
    public static final int boxCornerRadiusTopEnd = 0x7f0400c8;
    public static final int boxCornerRadiusTopStart = 0x7f0400c9;
    public static final int boxStrokeColor = 0x7f0400ca;
    public static final int boxStrokeErrorColor = 0x7f0400cb;
    public static final int boxStrokeWidth = 0x7f0400cc;
    public static final int boxStrokeWidthFocused = 0x7f0400cd;
    public static final int brightness = 0x7f0400ce;
    /**
     * buttonBarButtonStyle (0x7f0400d0) through buttonTintMode (0x7f0400dc) run without holes:
     * 0xdc - 0xd0 + 1 = 13 names. buttonStyle (0x7f0400d9) sorts before buttonStyleSmall
     * (0x7f0400da) because it is a prefix of it. After buttonTintMode, the card constants begin at
     * 0x7f0400e4, leaving 0xdd through 0xe3, seven values, without a name.
     */
    public static final int buttonBarButtonStyle = 0x7f0400d0;
    public static final int buttonBarNegativeButtonStyle = 0x7f0400d1;
    public static final int buttonBarNeutralButtonStyle = 0x7f0400d2;
    public static final int buttonBarPositiveButtonStyle = 0x7f0400d3;
    public static final int buttonBarStyle = 0x7f0400d4;
    public static final int buttonCompat = 0x7f0400d5;
    public static final int buttonGravity = 0x7f0400d6;
    public static final int buttonIconDimen = 0x7f0400d7;
    public static final int buttonPanelSideLayout = 0x7f0400d8;
    public static final int buttonStyle = 0x7f0400d9;
    public static final int buttonStyleSmall = 0x7f0400da;
    public static final int buttonTint = 0x7f0400db;
    public static final int buttonTintMode = 0x7f0400dc;
    /**
     * The eight card constants fill 0x7f0400e4 to 0x7f0400eb. cardCornerRadius (0x7f0400e5)
     * differs from cornerRadius (0x7f04017f), chipCornerRadius (0x7f040108) and dialogCornerRadius
     * (0x7f0401ab). Each is a distinct int, so code that reads a corner value must use the name
     * that matches its own constant.
     */
    public static final int cardBackgroundColor = 0x7f0400e4;
    public static final int cardCornerRadius = 0x7f0400e5;
    public static final int cardElevation = 0x7f0400e6;
    public static final int cardForegroundColor = 0x7f0400e7;
    public static final int cardMaxElevation = 0x7f0400e8;
    public static final int cardPreventCornerOverlap = 0x7f0400e9;
    public static final int cardUseCompatPadding = 0x7f0400ea;
    public static final int cardViewStyle = 0x7f0400eb;
    public static final int chainUseRtl = 0x7f0400f2;
    /**
     * charBgFocused through charWidth form a run of seven (0x7f0400f6 to 0x7f0400fc). chainUseRtl
     * (0x7f0400f2) precedes them with a gap of three values, 0xf3 to 0xf5, between. charCount
     * (0x7f0400f9) is unrelated by value to maxCharacterCount (0x7f04033c) despite the shared
     * word.
     */
    public static final int charBgFocused = 0x7f0400f6;
    public static final int charBgNormal = 0x7f0400f7;
    public static final int charBold = 0x7f0400f8;
    public static final int charCount = 0x7f0400f9;
    public static final int charHeight = 0x7f0400fa;
    public static final int charPadding = 0x7f0400fb;
    public static final int charWidth = 0x7f0400fc;
    public static final int checkboxStyle = 0x7f0400fd;
    public static final int checkedButton = 0x7f0400fe;
    public static final int checkedChip = 0x7f0400ff;
    public static final int checkedIcon = 0x7f040100;
    public static final int checkedIconEnabled = 0x7f040101;
    public static final int checkedIconMargin = 0x7f040102;
    public static final int checkedIconSize = 0x7f040103;
    public static final int checkedIconTint = 0x7f040104;
    public static final int checkedIconVisible = 0x7f040105;
    public static final int checkedTextViewStyle = 0x7f040106;
    /**
     * The chip constants run from chipBackgroundColor (0x7f040107) to chipSurfaceColor
     * (0x7f04011a), twenty values with no hole: 0x11a - 0x107 + 1 = 282 - 263 + 1 = 20.
     * chipSpacing, chipSpacingHorizontal and chipSpacingVertical (0x7f040112 to 0x7f040114) show
     * the prefix rule again: the shorter name always sits just below its longer forms.
     */
    public static final int chipBackgroundColor = 0x7f040107;
    public static final int chipCornerRadius = 0x7f040108;
    public static final int chipEndPadding = 0x7f040109;
    public static final int chipGroupStyle = 0x7f04010a;
    public static final int chipIcon = 0x7f04010b;
    public static final int chipIconEnabled = 0x7f04010c;
    public static final int chipIconSize = 0x7f04010d;
    public static final int chipIconTint = 0x7f04010e;
    public static final int chipIconVisible = 0x7f04010f;
    public static final int chipMinHeight = 0x7f040110;
    public static final int chipMinTouchTargetSize = 0x7f040111;
    public static final int chipSpacing = 0x7f040112;
    public static final int chipSpacingHorizontal = 0x7f040113;
    public static final int chipSpacingVertical = 0x7f040114;
    public static final int chipStandaloneStyle = 0x7f040115;
    public static final int chipStartPadding = 0x7f040116;
    public static final int chipStrokeColor = 0x7f040117;
    public static final int chipStrokeWidth = 0x7f040118;
    public static final int chipStyle = 0x7f040119;
    public static final int chipSurfaceColor = 0x7f04011a;
    /**
     * circleRadius (0x7f040125) comes before circle_color (0x7f040126) because 'R' (0x52) sorts
     * below '_' (0x5f). Before it, 0x7f04011b through 0x7f040124, ten values, have no name.
     * circle_color is followed by circle_width at 0x7f04012f, skipping eight more (0x127 to
     * 0x12e), so the two circle_ names are not adjacent in value.
     */
    public static final int circleRadius = 0x7f040125;
    public static final int circle_color = 0x7f040126;
    public static final int circle_width = 0x7f04012f;
    public static final int circularProgressIndicatorStyle = 0x7f040130;
    public static final int clickAction = 0x7f040133;
    public static final int clockFaceBackgroundColor = 0x7f040135;
    public static final int clockHandColor = 0x7f040136;
    public static final int clockIcon = 0x7f040137;
    public static final int clockNumberTextColor = 0x7f040138;
    public static final int closeIcon = 0x7f040139;
    public static final int closeIconEnabled = 0x7f04013a;
    public static final int closeIconEndPadding = 0x7f04013b;
    public static final int closeIconSize = 0x7f04013c;
    public static final int closeIconStartPadding = 0x7f04013d;
    public static final int closeIconTint = 0x7f04013e;
    public static final int closeIconVisible = 0x7f04013f;
    public static final int closeItemLayout = 0x7f040140;
    public static final int collapseContentDescription = 0x7f040141;
    public static final int collapseIcon = 0x7f040142;
    public static final int collapsedSize = 0x7f040143;
    public static final int collapsedTitleGravity = 0x7f040144;
    public static final int collapsedTitleTextAppearance = 0x7f040145;
    public static final int collapsingToolbarLayoutStyle = 0x7f040146;
    /**
     * color (0x7f040148) opens a run of colour constants up to colorSwitchThumbNormal
     * (0x7f04015d), 22 values with no hole. colorPrimary (0x7f040156) through colorPrimaryVariant
     * (0x7f040159) sort as Primary, PrimaryDark, PrimarySurface, PrimaryVariant, by their first
     * differing letter D, S and V. clickAction (0x7f040133) and clockFaceBackgroundColor
     * (0x7f040135) just above are split by an unnamed 0x7f040134.
     */
    public static final int color = 0x7f040148;
    public static final int colorAccent = 0x7f040149;
    public static final int colorBackgroundFloating = 0x7f04014a;
    public static final int colorButtonNormal = 0x7f04014b;
    public static final int colorControlActivated = 0x7f04014c;
    public static final int colorControlHighlight = 0x7f04014d;
    public static final int colorControlNormal = 0x7f04014e;
    public static final int colorError = 0x7f04014f;
    public static final int colorOnBackground = 0x7f040150;
    public static final int colorOnError = 0x7f040151;
    public static final int colorOnPrimary = 0x7f040152;
    public static final int colorOnPrimarySurface = 0x7f040153;
    public static final int colorOnSecondary = 0x7f040154;
    public static final int colorOnSurface = 0x7f040155;
    public static final int colorPrimary = 0x7f040156;
    public static final int colorPrimaryDark = 0x7f040157;
    public static final int colorPrimarySurface = 0x7f040158;
    public static final int colorPrimaryVariant = 0x7f040159;
    public static final int colorSecondary = 0x7f04015a;
    public static final int colorSecondaryVariant = 0x7f04015b;
    public static final int colorSurface = 0x7f04015c;
    public static final int colorSwitchThumbNormal = 0x7f04015d;
    public static final int commitIcon = 0x7f04015e;
    public static final int constraintSet = 0x7f040160;
    public static final int constraintSetEnd = 0x7f040161;
    public static final int constraintSetStart = 0x7f040162;
    public static final int constraint_referenced_ids = 0x7f040163;
    public static final int constraints = 0x7f040164;
    public static final int content = 0x7f040165;
    public static final int contentDescription = 0x7f040166;
    public static final int contentInsetEnd = 0x7f040167;
    public static final int contentInsetEndWithActions = 0x7f040168;
    public static final int contentInsetLeft = 0x7f040169;
    public static final int contentInsetRight = 0x7f04016a;
    public static final int contentInsetStart = 0x7f04016b;
    public static final int contentInsetStartWithNavigation = 0x7f04016c;
    public static final int contentPadding = 0x7f04016d;
    public static final int contentPaddingBottom = 0x7f04016e;
    public static final int contentPaddingEnd = 0x7f04016f;
    public static final int contentPaddingLeft = 0x7f040170;
    public static final int contentPaddingRight = 0x7f040171;
    public static final int contentPaddingStart = 0x7f040172;
    public static final int contentPaddingTop = 0x7f040173;
    public static final int contentScrim = 0x7f040174;
    public static final int contrast = 0x7f040175;
    public static final int controlBackground = 0x7f040176;
    public static final int coordinatorLayoutStyle = 0x7f040179;
    public static final int cornerFamily = 0x7f04017a;
    public static final int cornerFamilyBottomLeft = 0x7f04017b;
    public static final int cornerFamilyBottomRight = 0x7f04017c;
    public static final int cornerFamilyTopLeft = 0x7f04017d;
    public static final int cornerFamilyTopRight = 0x7f04017e;
    /**
     * cornerRadius (0x7f04017f) and cornerSize (0x7f040180) are neighbours but separate ints. The
     * four cornerSize corner variants (0x7f040181 to 0x7f040184) and the four cornerFamily
     * variants (0x7f04017b to 0x7f04017e) each follow their base name in the order BottomLeft,
     * BottomRight, TopLeft, TopRight.
     */
    public static final int cornerRadius = 0x7f04017f;
    public static final int cornerSize = 0x7f040180;
    public static final int cornerSizeBottomLeft = 0x7f040181;
    public static final int cornerSizeBottomRight = 0x7f040182;
    public static final int cornerSizeTopLeft = 0x7f040183;
    public static final int cornerSizeTopRight = 0x7f040184;
    public static final int counterEnabled = 0x7f040185;
    public static final int counterMaxLength = 0x7f040186;
    public static final int counterOverflowTextAppearance = 0x7f040187;
    public static final int counterOverflowTextColor = 0x7f040188;
    public static final int counterTextAppearance = 0x7f040189;
    public static final int counterTextColor = 0x7f04018a;
    public static final int crossfade = 0x7f04018b;
    public static final int currentState = 0x7f04018c;
    /**
     * currentState (0x7f04018c) and cursorMovable (0x7f040191) are separated by four unnamed
     * values, 0x18d to 0x190. cursorMovable and curveFit (0x7f040193) skip 0x7f040192. The custom
     * constants after them (0x7f040194 to 0x7f04019c) run without holes.
     */
    public static final int cursorMovable = 0x7f040191;
    public static final int curveFit = 0x7f040193;
    public static final int customBoolean = 0x7f040194;
    public static final int customColorDrawableValue = 0x7f040195;
    public static final int customColorValue = 0x7f040196;
    public static final int customDimension = 0x7f040197;
    public static final int customFloatValue = 0x7f040198;
    public static final int customIntegerValue = 0x7f040199;
    public static final int customNavigationLayout = 0x7f04019a;
    public static final int customPixelDimension = 0x7f04019b;
    public static final int customStringValue = 0x7f04019c;
    public static final int dayInvalidStyle = 0x7f04019d;
    public static final int daySelectedStyle = 0x7f04019e;
    public static final int dayStyle = 0x7f04019f;
    public static final int dayTodayStyle = 0x7f0401a0;
    public static final int defaultDuration = 0x7f0401a2;
    public static final int defaultQueryHint = 0x7f0401a3;
    public static final int defaultState = 0x7f0401a4;
    public static final int deltaPolarAngle = 0x7f0401a7;
    public static final int deltaPolarRadius = 0x7f0401a8;
    public static final int deriveConstraintsFrom = 0x7f0401a9;
    public static final int desc = 0x7f0401aa;
    public static final int dialogCornerRadius = 0x7f0401ab;
    public static final int dialogPreferredPadding = 0x7f0401ac;
    public static final int dialogTheme = 0x7f0401ad;
    public static final int disableLeft = 0x7f0401ae;
    public static final int disableRight = 0x7f0401af;
    public static final int discreteProgressDrawable = 0x7f0401b0;
    public static final int discreteProgressEmptyDrawable = 0x7f0401b1;
    public static final int discreteProgressItemHeight = 0x7f0401b2;
    public static final int discreteProgressItemWidth = 0x7f0401b3;
    public static final int discreteProgressMax = 0x7f0401b4;
    public static final int discreteProgressSpacing = 0x7f0401b5;
    public static final int displayOptions = 0x7f0401b6;
    public static final int divider = 0x7f0401b7;
    public static final int dividerHorizontal = 0x7f0401b8;
    public static final int dividerPadding = 0x7f0401b9;
    public static final int dividerVertical = 0x7f0401ba;
    /**
     * dividerVertical is 0x7f0401ba and dragDirection is 0x7f0401d4, so 0x1d4 - 0x1ba - 1 = 468 -
     * 442 - 1 = 25 values have no name. This is one of the larger holes in the table; a range test
     * built on the first and last names of the d section would take in all 25.
     */
    public static final int dragDirection = 0x7f0401d4;
    public static final int dragScale = 0x7f0401d5;
    public static final int dragThreshold = 0x7f0401d6;
    public static final int drawPath = 0x7f0401d8;
    public static final int drawableBottomCompat = 0x7f0401d9;
    public static final int drawableEndCompat = 0x7f0401da;
    public static final int drawableLeftCompat = 0x7f0401db;
    public static final int drawableRightCompat = 0x7f0401dc;
    public static final int drawableSize = 0x7f0401dd;
    public static final int drawableStartCompat = 0x7f0401de;
    public static final int drawableTint = 0x7f0401df;
    public static final int drawableTintMode = 0x7f0401e0;
    public static final int drawableTopCompat = 0x7f0401e1;
    public static final int drawerArrowStyle = 0x7f0401e2;
    public static final int dropDownListViewStyle = 0x7f0401e3;
    public static final int dropdownListPreferredItemHeight = 0x7f0401e4;
    public static final int duration = 0x7f0401e5;
    public static final int editTextBackground = 0x7f0401e6;
    public static final int editTextColor = 0x7f0401e7;
    public static final int editTextStyle = 0x7f0401e8;
    public static final int elevation = 0x7f0401e9;
    public static final int elevationOverlayColor = 0x7f0401ea;
    public static final int elevationOverlayEnabled = 0x7f0401eb;
    public static final int enableEdgeToEdge = 0x7f0401ed;
    /**
     * endColor (0x7f0401ee) is the unprefixed twin of CircleProgressBar_endColor (0x7f040005) and
     * RoundCornerButton_endColor (0x7f040014). Three different ints share the suffix, so code
     * checking one of them will not match the other two. enableEdgeToEdge sits at 0x7f0401ed, one
     * below, with 0x7f0401ec unnamed before it.
     */
    public static final int endColor = 0x7f0401ee;
    public static final int endIconCheckable = 0x7f0401ef;
    public static final int endIconContentDescription = 0x7f0401f0;
    public static final int endIconDrawable = 0x7f0401f1;
    public static final int endIconMode = 0x7f0401f2;
    public static final int endIconTint = 0x7f0401f3;
    public static final int endIconTintMode = 0x7f0401f4;
    public static final int enforceMaterialTheme = 0x7f0401f5;
    public static final int enforceTextAppearance = 0x7f0401f6;
    public static final int ensureMinTouchTargetSize = 0x7f0401f7;
    public static final int errorContentDescription = 0x7f0401f8;
    public static final int errorEnabled = 0x7f0401f9;
    public static final int errorIconDrawable = 0x7f0401fa;
    public static final int errorIconTint = 0x7f0401fb;
    public static final int errorIconTintMode = 0x7f0401fc;
    public static final int errorTextAppearance = 0x7f0401fd;
    public static final int errorTextColor = 0x7f0401fe;
    public static final int expandActivityOverflowButtonDrawable = 0x7f0401ff;
    /**
     * expanded is 0x7f040201, skipping 0x7f040200 after expandActivityOverflowButtonDrawable
     * (0x7f0401ff). expandActivity sorts before expanded because 'A' (0x41) is below 'e' (0x65) at
     * the seventh character. The expandedTitleMargin family (0x7f040204 to 0x7f040208) follows the
     * prefix rule: the bare name first, then Bottom, End, Start, Top.
     */
    public static final int expanded = 0x7f040201;
    public static final int expandedHintEnabled = 0x7f040202;
    public static final int expandedTitleGravity = 0x7f040203;
    public static final int expandedTitleMargin = 0x7f040204;
    public static final int expandedTitleMarginBottom = 0x7f040205;
    public static final int expandedTitleMarginEnd = 0x7f040206;
    public static final int expandedTitleMarginStart = 0x7f040207;
    public static final int expandedTitleMarginTop = 0x7f040208;
    public static final int expandedTitleTextAppearance = 0x7f040209;
    public static final int extendMotionSpec = 0x7f04020a;
    public static final int extendedFloatingActionButtonStyle = 0x7f04020b;
    public static final int extraMultilineHeightEnabled = 0x7f04020c;
    public static final int fabAlignmentMode = 0x7f04020d;
    public static final int fabAnimationMode = 0x7f04020e;
    public static final int fabCradleMargin = 0x7f04020f;
    public static final int fabCradleRoundedCornerRadius = 0x7f040210;
    public static final int fabCradleVerticalOffset = 0x7f040211;
    public static final int fabCustomSize = 0x7f040212;
    public static final int fabSize = 0x7f040213;
    public static final int fastScrollEnabled = 0x7f040216;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f040217;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f040218;
    public static final int fastScrollVerticalThumbDrawable = 0x7f040219;
    public static final int fastScrollVerticalTrackDrawable = 0x7f04021a;
    public static final int firstBaselineToTopHeight = 0x7f04021e;
    public static final int fitType = 0x7f04021f;
    public static final int floatingActionButtonStyle = 0x7f040220;
    /**
     * The nineteen flow_ constants run without holes from 0x7f040221 to 0x7f040233: 0x233 - 0x221
     * + 1 = 563 - 545 + 1 = 19. floatingActionButtonStyle (0x7f040220) sorts just before them
     * because 'a' in "floating" is below 'w' in "flow_".
     */
    public static final int flow_firstHorizontalBias = 0x7f040221;
    public static final int flow_firstHorizontalStyle = 0x7f040222;
    public static final int flow_firstVerticalBias = 0x7f040223;
    public static final int flow_firstVerticalStyle = 0x7f040224;
    public static final int flow_horizontalAlign = 0x7f040225;
    public static final int flow_horizontalBias = 0x7f040226;
    public static final int flow_horizontalGap = 0x7f040227;
    public static final int flow_horizontalStyle = 0x7f040228;
    public static final int flow_lastHorizontalBias = 0x7f040229;
    public static final int flow_lastHorizontalStyle = 0x7f04022a;
    public static final int flow_lastVerticalBias = 0x7f04022b;
    public static final int flow_lastVerticalStyle = 0x7f04022c;
    public static final int flow_maxElementsWrap = 0x7f04022d;
    public static final int flow_padding = 0x7f04022e;
    public static final int flow_verticalAlign = 0x7f04022f;
    public static final int flow_verticalBias = 0x7f040230;
    public static final int flow_verticalGap = 0x7f040231;
    public static final int flow_verticalStyle = 0x7f040232;
    public static final int flow_wrapMode = 0x7f040233;
    public static final int font = 0x7f040234;
    public static final int fontFamily = 0x7f040235;
    public static final int fontProviderAuthority = 0x7f040236;
    public static final int fontProviderCerts = 0x7f040237;
    public static final int fontProviderFetchStrategy = 0x7f040238;
    public static final int fontProviderFetchTimeout = 0x7f040239;
    public static final int fontProviderPackage = 0x7f04023a;
    public static final int fontProviderQuery = 0x7f04023b;
    public static final int fontProviderSystemFontFamily = 0x7f04023c;
    public static final int fontStyle = 0x7f04023d;
    public static final int fontVariationSettings = 0x7f04023e;
    public static final int fontWeight = 0x7f04023f;
    public static final int forceApplySystemWindowInsetTop = 0x7f040240;
    public static final int foregroundInsidePadding = 0x7f040241;
    public static final int framePosition = 0x7f040242;
    public static final int gapBetweenBars = 0x7f040243;
    public static final int gestureInsetBottomIgnored = 0x7f040245;
    public static final int goIcon = 0x7f040247;
    /**
     * halfStars (0x7f040248) is unrelated by value to the star constants further down: starHalf
     * (0x7f040487), starOff, starOn, starPadding, starSize and stars (up to 0x7f04048c). halfStars
     * and starHalf are different ints, and maxStars (0x7f040342) is a third separate value.
     */
    public static final int halfStars = 0x7f040248;
    public static final int haloColor = 0x7f040249;
    public static final int haloRadius = 0x7f04024a;
    public static final int headerLayout = 0x7f04024b;
    public static final int height = 0x7f04024c;
    public static final int helperText = 0x7f04024d;
    public static final int helperTextEnabled = 0x7f04024e;
    public static final int helperTextTextAppearance = 0x7f04024f;
    public static final int helperTextTextColor = 0x7f040250;
    public static final int hideAnimationBehavior = 0x7f040251;
    public static final int hideMotionSpec = 0x7f040252;
    public static final int hideOnContentScroll = 0x7f040253;
    public static final int hideOnScroll = 0x7f040254;
    public static final int hintAnimationEnabled = 0x7f040257;
    public static final int hintEnabled = 0x7f040258;
    public static final int hintTextAppearance = 0x7f040259;
    public static final int hintTextColor = 0x7f04025a;
    /**
     * hintTextColor is 0x7f04025a and homeAsUpIndicator is 0x7f04026d, leaving 0x26d - 0x25a - 1 =
     * 18 values without names. horizontalOffset (0x7f04026f) comes before horizontal_spacing
     * (0x7f040270) because 'O' (0x4f) sorts below '_' (0x5f). horizontal_spacing and
     * vertical_spacing (0x7f040571) are separate values, as are layout_horizontal_spacing
     * (0x7f0402f5) and tagHorizontalSpacing (0x7f0404f1).
     */
    public static final int homeAsUpIndicator = 0x7f04026d;
    public static final int homeLayout = 0x7f04026e;
    public static final int horizontalOffset = 0x7f04026f;
    public static final int horizontal_spacing = 0x7f040270;
    public static final int hoveredFocusedTranslationZ = 0x7f040271;
    public static final int icon = 0x7f040272;
    public static final int iconEndPadding = 0x7f040273;
    public static final int iconGravity = 0x7f040274;
    public static final int iconPadding = 0x7f040275;
    public static final int iconSize = 0x7f040276;
    public static final int iconStartPadding = 0x7f040277;
    public static final int iconTint = 0x7f040278;
    public static final int iconTintMode = 0x7f040279;
    public static final int iconifiedByDefault = 0x7f04027a;
    public static final int imageButtonStyle = 0x7f04027c;
    public static final int imageRatio = 0x7f04027d;
    public static final int indeterminateAnimationType = 0x7f04027e;
    public static final int indeterminateProgressStyle = 0x7f04027f;
    public static final int indicatorColor = 0x7f040280;
    public static final int indicatorDirectionCircular = 0x7f040281;
    public static final int indicatorDirectionLinear = 0x7f040282;
    public static final int indicatorInset = 0x7f040283;
    public static final int indicatorSize = 0x7f040284;
    public static final int indicatorSpace = 0x7f040285;
    public static final int initialActivityCount = 0x7f040287;
    public static final int inputEditable = 0x7f040288;
    public static final int inputHint = 0x7f040289;
    public static final int inputType = 0x7f04028b;
    public static final int insetForeground = 0x7f04028c;
    public static final int isLightTheme = 0x7f04028e;
    public static final int isMaterialTheme = 0x7f04028f;
    /**
     * itemBackground (0x7f040291) and itemFillColor (0x7f040292) are adjacent, but 0x7f040293 is
     * skipped before itemHorizontalPadding at 0x7f040294. From there the item constants run
     * unbroken to itemTextColor at 0x7f0402a9. The three itemTextAppearance names (0x7f0402a6 to
     * 0x7f0402a8) keep the base first, then Active, then Inactive.
     */
    public static final int itemBackground = 0x7f040291;
    public static final int itemFillColor = 0x7f040292;
    public static final int itemHorizontalPadding = 0x7f040294;
    public static final int itemHorizontalTranslationEnabled = 0x7f040295;
    public static final int itemIconPadding = 0x7f040296;
    public static final int itemIconSize = 0x7f040297;
    public static final int itemIconTint = 0x7f040298;
    public static final int itemMaxLines = 0x7f040299;
    public static final int itemPadding = 0x7f04029a;
    public static final int itemRippleColor = 0x7f04029b;
    public static final int itemShapeAppearance = 0x7f04029c;
    public static final int itemShapeAppearanceOverlay = 0x7f04029d;
    public static final int itemShapeFillColor = 0x7f04029e;
    public static final int itemShapeInsetBottom = 0x7f04029f;
    public static final int itemShapeInsetEnd = 0x7f0402a0;
    public static final int itemShapeInsetStart = 0x7f0402a1;
    public static final int itemShapeInsetTop = 0x7f0402a2;
    public static final int itemSpacing = 0x7f0402a3;
    public static final int itemStrokeColor = 0x7f0402a4;
    public static final int itemStrokeWidth = 0x7f0402a5;
    public static final int itemTextAppearance = 0x7f0402a6;
    public static final int itemTextAppearanceActive = 0x7f0402a7;
    public static final int itemTextAppearanceInactive = 0x7f0402a8;
    public static final int itemTextColor = 0x7f0402a9;
    public static final int keyPositionType = 0x7f0402ac;
    public static final int keyboardIcon = 0x7f0402ad;
    public static final int keylines = 0x7f0402ae;
    public static final int label = 0x7f0402af;
    public static final int labelBehavior = 0x7f0402b0;
    public static final int labelBg = 0x7f0402b1;
    public static final int labelDividerVisible = 0x7f0402b2;
    public static final int labelStyle = 0x7f0402b3;
    public static final int labelVisibilityMode = 0x7f0402b4;
    public static final int labelWidth = 0x7f0402b5;
    public static final int lastBaselineToBottomHeight = 0x7f0402b6;
    public static final int layout = 0x7f0402b7;
    public static final int layoutDescription = 0x7f0402b8;
    public static final int layoutDuringTransition = 0x7f0402b9;
    public static final int layoutManager = 0x7f0402bb;
    /**
     * The layout_ constants from layout_anchor (0x7f0402bc) to layout_scrollInterpolator
     * (0x7f0402fa) form one unbroken block of 0x2fa - 0x2bc + 1 = 63 values, matching the 63
     * names. layoutManager (0x7f0402bb) sits just before the block, and layoutDuringTransition
     * (0x7f0402b9) is one further down with 0x7f0402ba unnamed. Uppercase letters inside names, as
     * in layoutDescription, sort before the '_' of layout_anchor.
     */
    public static final int layout_anchor = 0x7f0402bc;
    public static final int layout_anchorGravity = 0x7f0402bd;
    public static final int layout_behavior = 0x7f0402be;
    public static final int layout_break_line = 0x7f0402bf;
    public static final int layout_collapseMode = 0x7f0402c0;
    public static final int layout_collapseParallaxMultiplier = 0x7f0402c1;
    public static final int layout_constrainedHeight = 0x7f0402c2;
    public static final int layout_constrainedWidth = 0x7f0402c3;
    public static final int layout_constraintBaseline_creator = 0x7f0402c4;
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f0402c5;
    public static final int layout_constraintBottom_creator = 0x7f0402c6;
    public static final int layout_constraintBottom_toBottomOf = 0x7f0402c7;
    public static final int layout_constraintBottom_toTopOf = 0x7f0402c8;
    public static final int layout_constraintCircle = 0x7f0402c9;
    public static final int layout_constraintCircleAngle = 0x7f0402ca;
    public static final int layout_constraintCircleRadius = 0x7f0402cb;
    public static final int layout_constraintDimensionRatio = 0x7f0402cc;
    public static final int layout_constraintEnd_toEndOf = 0x7f0402cd;
    public static final int layout_constraintEnd_toStartOf = 0x7f0402ce;
    public static final int layout_constraintGuide_begin = 0x7f0402cf;
    public static final int layout_constraintGuide_end = 0x7f0402d0;
    public static final int layout_constraintGuide_percent = 0x7f0402d1;
    public static final int layout_constraintHeight_default = 0x7f0402d2;
    public static final int layout_constraintHeight_max = 0x7f0402d3;
    public static final int layout_constraintHeight_min = 0x7f0402d4;
    public static final int layout_constraintHeight_percent = 0x7f0402d5;
    public static final int layout_constraintHorizontal_bias = 0x7f0402d6;
    public static final int layout_constraintHorizontal_chainStyle = 0x7f0402d7;
    public static final int layout_constraintHorizontal_weight = 0x7f0402d8;
    public static final int layout_constraintLeft_creator = 0x7f0402d9;
    public static final int layout_constraintLeft_toLeftOf = 0x7f0402da;
    public static final int layout_constraintLeft_toRightOf = 0x7f0402db;
    public static final int layout_constraintRight_creator = 0x7f0402dc;
    public static final int layout_constraintRight_toLeftOf = 0x7f0402dd;
    public static final int layout_constraintRight_toRightOf = 0x7f0402de;
    public static final int layout_constraintStart_toEndOf = 0x7f0402df;
    public static final int layout_constraintStart_toStartOf = 0x7f0402e0;
    public static final int layout_constraintTag = 0x7f0402e1;
    public static final int layout_constraintTop_creator = 0x7f0402e2;
    public static final int layout_constraintTop_toBottomOf = 0x7f0402e3;
    public static final int layout_constraintTop_toTopOf = 0x7f0402e4;
    public static final int layout_constraintVertical_bias = 0x7f0402e5;
    public static final int layout_constraintVertical_chainStyle = 0x7f0402e6;
    public static final int layout_constraintVertical_weight = 0x7f0402e7;
    public static final int layout_constraintWidth_default = 0x7f0402e8;
    public static final int layout_constraintWidth_max = 0x7f0402e9;
    public static final int layout_constraintWidth_min = 0x7f0402ea;
    public static final int layout_constraintWidth_percent = 0x7f0402eb;
    public static final int layout_dodgeInsetEdges = 0x7f0402ec;
    public static final int layout_editor_absoluteX = 0x7f0402ed;
    public static final int layout_editor_absoluteY = 0x7f0402ee;
    public static final int layout_goneMarginBottom = 0x7f0402ef;
    public static final int layout_goneMarginEnd = 0x7f0402f0;
    public static final int layout_goneMarginLeft = 0x7f0402f1;
    public static final int layout_goneMarginRight = 0x7f0402f2;
    public static final int layout_goneMarginStart = 0x7f0402f3;
    public static final int layout_goneMarginTop = 0x7f0402f4;
    public static final int layout_horizontal_spacing = 0x7f0402f5;
    public static final int layout_insetEdge = 0x7f0402f6;
    public static final int layout_keyline = 0x7f0402f7;
    public static final int layout_optimizationLevel = 0x7f0402f8;
    public static final int layout_scrollFlags = 0x7f0402f9;
    public static final int layout_scrollInterpolator = 0x7f0402fa;
    /**
     * liftOnScroll is 0x7f0402fe, three values above layout_scrollInterpolator (0x7f0402fa), with
     * 0x2fb to 0x2fd unnamed. lineHeight (0x7f040302) and lineSpacing (0x7f040305) skip two values
     * between them. line_gravity (0x7f040307) comes after lineSpacing because uppercase 'S' sorts
     * below '_'.
     */
    public static final int liftOnScroll = 0x7f0402fe;
    public static final int liftOnScrollTargetViewId = 0x7f0402ff;
    public static final int limitBoundsTo = 0x7f040300;
    public static final int limitWidthOnly = 0x7f040301;
    public static final int lineHeight = 0x7f040302;
    public static final int lineSpacing = 0x7f040305;
    public static final int line_gravity = 0x7f040307;
    public static final int linearProgressIndicatorStyle = 0x7f040308;
    public static final int listChoiceBackgroundIndicator = 0x7f040309;
    public static final int listChoiceIndicatorMultipleAnimated = 0x7f04030a;
    public static final int listChoiceIndicatorSingleAnimated = 0x7f04030b;
    public static final int listDividerAlertDialog = 0x7f04030c;
    public static final int listItemLayout = 0x7f04030d;
    public static final int listLayout = 0x7f04030e;
    public static final int listMenuViewStyle = 0x7f04030f;
    public static final int listPopupWindowStyle = 0x7f040310;
    public static final int listPreferredItemHeight = 0x7f040311;
    public static final int listPreferredItemHeightLarge = 0x7f040312;
    public static final int listPreferredItemHeightSmall = 0x7f040313;
    public static final int listPreferredItemPaddingEnd = 0x7f040314;
    public static final int listPreferredItemPaddingLeft = 0x7f040315;
    public static final int listPreferredItemPaddingRight = 0x7f040316;
    public static final int listPreferredItemPaddingStart = 0x7f040317;
    public static final int logo = 0x7f040318;
    public static final int logoDescription = 0x7f040319;
    /**
     * The material constants from materialAlertDialogBodyTextStyle (0x7f04031c) to
     * materialTimePickerTheme (0x7f040337) run for 28 values with no hole: 0x337 - 0x31c + 1 = 823
     * - 796 + 1 = 28. The fourteen materialCalendar names inside that run go in order Day,
     * FullscreenTheme, the header names, Month, MonthNavigationButton, Style, Theme,
     * YearNavigationButton.
     */
    public static final int materialAlertDialogBodyTextStyle = 0x7f04031c;
    public static final int materialAlertDialogTheme = 0x7f04031d;
    public static final int materialAlertDialogTitleIconStyle = 0x7f04031e;
    public static final int materialAlertDialogTitlePanelStyle = 0x7f04031f;
    public static final int materialAlertDialogTitleTextStyle = 0x7f040320;
    public static final int materialButtonOutlinedStyle = 0x7f040321;
    public static final int materialButtonStyle = 0x7f040322;
    public static final int materialButtonToggleGroupStyle = 0x7f040323;
    public static final int materialCalendarDay = 0x7f040324;
    public static final int materialCalendarFullscreenTheme = 0x7f040325;
    public static final int materialCalendarHeaderCancelButton = 0x7f040326;
    public static final int materialCalendarHeaderConfirmButton = 0x7f040327;
    public static final int materialCalendarHeaderDivider = 0x7f040328;
    public static final int materialCalendarHeaderLayout = 0x7f040329;
    public static final int materialCalendarHeaderSelection = 0x7f04032a;
    public static final int materialCalendarHeaderTitle = 0x7f04032b;
    public static final int materialCalendarHeaderToggleButton = 0x7f04032c;
    public static final int materialCalendarMonth = 0x7f04032d;
    public static final int materialCalendarMonthNavigationButton = 0x7f04032e;
    public static final int materialCalendarStyle = 0x7f04032f;
    public static final int materialCalendarTheme = 0x7f040330;
    public static final int materialCalendarYearNavigationButton = 0x7f040331;
    public static final int materialCardViewStyle = 0x7f040332;
    public static final int materialCircleRadius = 0x7f040333;
    public static final int materialClockStyle = 0x7f040334;
    public static final int materialThemeOverlay = 0x7f040335;
    public static final int materialTimePickerStyle = 0x7f040336;
    public static final int materialTimePickerTheme = 0x7f040337;
    /**
     * maxAcceleration (0x7f040339) through maxWidth (0x7f040344) fill twelve values without a
     * hole. maxFontSize (0x7f04033d) and minFontSize (0x7f04034e) are seventeen apart, and
     * maxHeight (0x7f04033e) and minHeight (0x7f04034f) also differ by 0x11. That spacing is not a
     * rule; maxWidth and minWidth (0x7f040353) differ by 0x0f.
     */
    public static final int maxAcceleration = 0x7f040339;
    public static final int maxActionInlineWidth = 0x7f04033a;
    public static final int maxButtonHeight = 0x7f04033b;
    public static final int maxCharacterCount = 0x7f04033c;
    public static final int maxFontSize = 0x7f04033d;
    public static final int maxHeight = 0x7f04033e;
    public static final int maxImageSize = 0x7f04033f;
    public static final int maxLength = 0x7f040340;
    public static final int maxLines = 0x7f040341;
    public static final int maxStars = 0x7f040342;
    public static final int maxVelocity = 0x7f040343;
    public static final int maxWidth = 0x7f040344;
    public static final int measureWithLargestChild = 0x7f04034b;
    public static final int menu = 0x7f04034c;
    public static final int menuGravity = 0x7f04034d;
    public static final int minFontSize = 0x7f04034e;
    public static final int minHeight = 0x7f04034f;
    public static final int minHideDelay = 0x7f040350;
    public static final int minSeparation = 0x7f040351;
    public static final int minTouchTargetSize = 0x7f040352;
    public static final int minWidth = 0x7f040353;
    /**
     * The six mock_ constants fill 0x7f040358 to 0x7f04035d. Four values, 0x354 to 0x357, go
     * unnamed after minWidth, and another four, 0x35e to 0x361, go unnamed before motionDebug at
     * 0x7f040362. mock_label (0x7f040359) sorts before mock_labelBackgroundColor because it is a
     * prefix of it.
     */
    public static final int mock_diagonalsColor = 0x7f040358;
    public static final int mock_label = 0x7f040359;
    public static final int mock_labelBackgroundColor = 0x7f04035a;
    public static final int mock_labelColor = 0x7f04035b;
    public static final int mock_showDiagonals = 0x7f04035c;
    public static final int mock_showLabel = 0x7f04035d;
    public static final int motionDebug = 0x7f040362;
    /**
     * The motionDuration names pair Long, Medium and Short, each with 1 and 2, in six straight
     * values, 0x7f040363 to 0x7f040368. The five motionEasing names follow at 0x7f040369 to
     * 0x7f04036d. motion_postLayoutCollision (0x7f040374) and motion_triggerOnCollision come after
     * motionTarget because '_' sorts after every uppercase letter.
     */
    public static final int motionDurationLong1 = 0x7f040363;
    public static final int motionDurationLong2 = 0x7f040364;
    public static final int motionDurationMedium1 = 0x7f040365;
    public static final int motionDurationMedium2 = 0x7f040366;
    public static final int motionDurationShort1 = 0x7f040367;
    public static final int motionDurationShort2 = 0x7f040368;
    public static final int motionEasingAccelerated = 0x7f040369;
    public static final int motionEasingDecelerated = 0x7f04036a;
    public static final int motionEasingEmphasized = 0x7f04036b;
    public static final int motionEasingLinear = 0x7f04036c;
    public static final int motionEasingStandard = 0x7f04036d;
    public static final int motionInterpolator = 0x7f04036e;
    public static final int motionPath = 0x7f04036f;
    public static final int motionPathRotate = 0x7f040370;
    public static final int motionProgress = 0x7f040371;
    public static final int motionStagger = 0x7f040372;
    public static final int motionTarget = 0x7f040373;
    public static final int motion_postLayoutCollision = 0x7f040374;
    public static final int motion_triggerOnCollision = 0x7f040375;
    public static final int moveWhenScrollAtTop = 0x7f040376;
    public static final int multiChoiceItemLayout = 0x7f040377;
    public static final int navigationContentDescription = 0x7f04037b;
    public static final int navigationIcon = 0x7f04037c;
    public static final int navigationIconTint = 0x7f04037d;
    public static final int navigationMode = 0x7f04037e;
    public static final int navigationRailStyle = 0x7f04037f;
    public static final int navigationViewStyle = 0x7f040380;
    public static final int nestedScrollFlags = 0x7f040381;
    public static final int nestedScrollable = 0x7f040382;
    public static final int number = 0x7f040383;
    public static final int numericModifiers = 0x7f040384;
    public static final int onCross = 0x7f040385;
    public static final int onHide = 0x7f040386;
    public static final int onNegativeCross = 0x7f040387;
    public static final int onPositiveCross = 0x7f040388;
    public static final int onShow = 0x7f040389;
    public static final int onTouchUp = 0x7f04038a;
    public static final int onlyForDisplay = 0x7f04038b;
    public static final int overlapAnchor = 0x7f04038f;
    public static final int overlay = 0x7f040390;
    public static final int paddingBottomNoButtons = 0x7f040391;
    public static final int paddingBottomSystemWindowInsets = 0x7f040392;
    public static final int paddingEnd = 0x7f040393;
    public static final int paddingLeftSystemWindowInsets = 0x7f040394;
    public static final int paddingRightSystemWindowInsets = 0x7f040395;
    public static final int paddingStart = 0x7f040396;
    public static final int paddingTopNoTitle = 0x7f040397;
    public static final int paddingTopSystemWindowInsets = 0x7f040398;
    public static final int panelBackground = 0x7f04039b;
    public static final int panelMenuListTheme = 0x7f04039c;
    public static final int panelMenuListWidth = 0x7f04039d;
    public static final int passwordToggleContentDescription = 0x7f04039e;
    public static final int passwordToggleDrawable = 0x7f04039f;
    public static final int passwordToggleEnabled = 0x7f0403a0;
    public static final int passwordToggleTint = 0x7f0403a1;
    public static final int passwordToggleTintMode = 0x7f0403a2;
    public static final int pathMotionArc = 0x7f0403a3;
    public static final int path_percent = 0x7f0403a4;
    public static final int percentHeight = 0x7f0403a5;
    public static final int percentWidth = 0x7f0403a6;
    public static final int percentX = 0x7f0403a7;
    public static final int percentY = 0x7f0403a8;
    public static final int perpendicularPath_percent = 0x7f0403a9;
    public static final int pivotAnchor = 0x7f0403aa;
    public static final int placeholderText = 0x7f0403ab;
    public static final int placeholderTextAppearance = 0x7f0403ac;
    public static final int placeholderTextColor = 0x7f0403ad;
    public static final int placeholder_emptyVisibility = 0x7f0403ae;
    public static final int popupMenuBackground = 0x7f0403b2;
    public static final int popupMenuStyle = 0x7f0403b3;
    public static final int popupTheme = 0x7f0403b4;
    public static final int popupWindowStyle = 0x7f0403b5;
    public static final int prefixText = 0x7f0403b6;
    public static final int prefixTextAppearance = 0x7f0403b7;
    public static final int prefixTextColor = 0x7f0403b8;
    public static final int preserveIconSpacing = 0x7f0403b9;
    public static final int pressedTranslationZ = 0x7f0403ba;
    public static final int profileArrowIcon = 0x7f0403bb;
    public static final int profileArrowVisible = 0x7f0403bc;
    public static final int profileDesc = 0x7f0403bd;
    public static final int profileDescIcon = 0x7f0403be;
    public static final int profileIcon = 0x7f0403bf;
    public static final int profileMarginDivider = 0x7f0403c0;
    public static final int profileName = 0x7f0403c1;
    public static final int profileNameColor = 0x7f0403c2;
    public static final int progressBarPadding = 0x7f0403c3;
    public static final int progressBarStyle = 0x7f0403c4;
    public static final int queryBackground = 0x7f0403ce;
    public static final int queryHint = 0x7f0403cf;
    /**
     * The eleven radar constants run from 0x7f0403d1 to 0x7f0403db with no hole: 0x3db - 0x3d1 + 1
     * = 11. radarBg names come before radarDefault names because 'B' sorts below 'D', and
     * radarRadius ends the run. radius itself (0x7f0403dd) follows radioButtonStyle and is
     * separate from RoundCornerButton_radius (0x7f040010 + 5).
     */
    public static final int radarBgCenterPointWidth = 0x7f0403d1;
    public static final int radarBgLineColor = 0x7f0403d2;
    public static final int radarBgLineStroke = 0x7f0403d3;
    public static final int radarBgRadiationStroke = 0x7f0403d4;
    public static final int radarBgRoundCount = 0x7f0403d5;
    public static final int radarBgSolidColor = 0x7f0403d6;
    public static final int radarDefaultLineColor = 0x7f0403d7;
    public static final int radarDefaultLineStroke = 0x7f0403d8;
    public static final int radarDefaultSelectIcon = 0x7f0403d9;
    public static final int radarDefaultSolidColor = 0x7f0403da;
    public static final int radarRadius = 0x7f0403db;
    public static final int radioButtonStyle = 0x7f0403dc;
    public static final int radius = 0x7f0403dd;
    public static final int rangeFillColor = 0x7f0403de;
    public static final int ratingBarStyle = 0x7f0403df;
    public static final int ratingBarStyleIndicator = 0x7f0403e0;
    public static final int ratingBarStyleSmall = 0x7f0403e1;
    /**
     * ratingBarStyleSmall is 0x7f0403e1 and recyclerViewStyle is 0x7f0403e9, with seven values
     * (0x3e2 to 0x3e8) unnamed. The four region_ constants (0x7f0403ea to 0x7f0403ed) sit right
     * after it, in the order heightLessThan, heightMoreThan, widthLessThan, widthMoreThan.
     */
    public static final int recyclerViewStyle = 0x7f0403e9;
    public static final int region_heightLessThan = 0x7f0403ea;
    public static final int region_heightMoreThan = 0x7f0403eb;
    public static final int region_widthLessThan = 0x7f0403ec;
    public static final int region_widthMoreThan = 0x7f0403ed;
    public static final int reverseLayout = 0x7f0403f0;
    public static final int rippleColor = 0x7f0403f2;
    public static final int round = 0x7f0403f3;
    public static final int roundPercent = 0x7f0403f5;
    public static final int saturation = 0x7f0403f8;
    public static final int scrimAnimationDuration = 0x7f0403fe;
    public static final int scrimBackground = 0x7f0403ff;
    public static final int scrimVisibleHeightTrigger = 0x7f040400;
    public static final int searchHintIcon = 0x7f040406;
    public static final int searchIcon = 0x7f040407;
    public static final int searchViewStyle = 0x7f040408;
    public static final int sectionDividerVisible = 0x7f040409;
    public static final int seekBarStyle = 0x7f04040a;
    public static final int selectableItemBackground = 0x7f04040c;
    public static final int selectableItemBackgroundBorderless = 0x7f04040d;
    public static final int selectionRequired = 0x7f040412;
    public static final int selectorSize = 0x7f040413;
    /**
     * The seven shadowBgLimit names and shadowBgRes (0x7f040415 to 0x7f04041c) come just before
     * the unprefixed shadow constants shadowBlurRadius through shadowSpreadRadius (0x7f04041d to
     * 0x7f040421). shadowBgLimit sorts before shadowBgLimitBottom as its prefix. 'g' in "Bg" sorts
     * below 'l' in "Blur", so the BgLimit names come first.
     */
    public static final int shadowBgLimit = 0x7f040415;
    public static final int shadowBgLimitBottom = 0x7f040416;
    public static final int shadowBgLimitHorizontal = 0x7f040417;
    public static final int shadowBgLimitLeft = 0x7f040418;
    public static final int shadowBgLimitRight = 0x7f040419;
    public static final int shadowBgLimitTop = 0x7f04041a;
    public static final int shadowBgLimitVertical = 0x7f04041b;
    public static final int shadowBgRes = 0x7f04041c;
    public static final int shadowBlurRadius = 0x7f04041d;
    public static final int shadowColor = 0x7f04041e;
    public static final int shadowDx = 0x7f04041f;
    public static final int shadowDy = 0x7f040420;
    public static final int shadowSpreadRadius = 0x7f040421;
    public static final int shapeAppearance = 0x7f040422;
    public static final int shapeAppearanceLargeComponent = 0x7f040423;
    public static final int shapeAppearanceMediumComponent = 0x7f040424;
    public static final int shapeAppearanceOverlay = 0x7f040425;
    public static final int shapeAppearanceSmallComponent = 0x7f040426;
    public static final int showAnimationBehavior = 0x7f040427;
    public static final int showAsAction = 0x7f040428;
    public static final int showDelay = 0x7f040429;
    public static final int showDivider = 0x7f04042a;
    public static final int showDividers = 0x7f04042b;
    public static final int showMotionSpec = 0x7f04042c;
    public static final int showPaths = 0x7f04042d;
    public static final int showText = 0x7f04042e;
    public static final int showTitle = 0x7f04042f;
    public static final int shrinkMotionSpec = 0x7f04043a;
    public static final int singleChoiceItemLayout = 0x7f04043c;
    public static final int singleLine = 0x7f04043d;
    public static final int singleSelection = 0x7f04043e;
    public static final int sizePercent = 0x7f04043f;
    public static final int sliderStyle = 0x7f040440;
    public static final int snackbarButtonStyle = 0x7f040441;
    public static final int snackbarStyle = 0x7f040442;
    public static final int snackbarTextViewStyle = 0x7f040443;
    public static final int spanCount = 0x7f040446;
    public static final int spinBars = 0x7f040447;
    public static final int spinnerDropDownItemStyle = 0x7f040448;
    public static final int spinnerStyle = 0x7f040449;
    public static final int splitTrack = 0x7f04044a;
    public static final int spread_span_count = 0x7f04044b;
    public static final int srcCompat = 0x7f04044d;
    /**
     * srcCompat is 0x7f04044d and stackFromEnd is 0x7f040485, so 0x485 - 0x44d - 1 = 1157 - 1101 -
     * 1 = 55 values have no name. This is the largest hole between neighbouring names in the
     * table. Any check that treats every int between two named constants as valid would accept all
     * 55.
     */
    public static final int stackFromEnd = 0x7f040485;
    public static final int staggered = 0x7f040486;
    public static final int starHalf = 0x7f040487;
    public static final int starOff = 0x7f040488;
    public static final int starOn = 0x7f040489;
    public static final int starPadding = 0x7f04048a;
    public static final int starSize = 0x7f04048b;
    public static final int stars = 0x7f04048c;
    /**
     * startColor (0x7f04048d) is the unprefixed twin of CircleProgressBar_startColor (0x7f04000a)
     * and RoundCornerButton_startColor (0x7f04001b); all three are distinct. The five startIcon
     * constants (0x7f04048e to 0x7f040492) match the suffixes of the six endIcon constants except
     * endIconMode, so the two families cannot be mapped to each other by a fixed offset.
     */
    public static final int startColor = 0x7f04048d;
    public static final int startIconCheckable = 0x7f04048e;
    public static final int startIconContentDescription = 0x7f04048f;
    public static final int startIconDrawable = 0x7f040490;
    public static final int startIconTint = 0x7f040491;
    public static final int startIconTintMode = 0x7f040492;
    /**
     * The six state_ constants fill 0x7f040495 to 0x7f04049a, skipping 0x7f040493 and 0x7f040494
     * after startIconTintMode. state_above_anchor comes first because 'a' is the lowest letter
     * after the underscore. The three statusBar names (0x7f04049b to 0x7f04049d) follow, then 29
     * unnamed values up to strokeColor.
     */
    public static final int state_above_anchor = 0x7f040495;
    public static final int state_collapsed = 0x7f040496;
    public static final int state_collapsible = 0x7f040497;
    public static final int state_dragged = 0x7f040498;
    public static final int state_liftable = 0x7f040499;
    public static final int state_lifted = 0x7f04049a;
    public static final int statusBarBackground = 0x7f04049b;
    public static final int statusBarForeground = 0x7f04049c;
    public static final int statusBarScrim = 0x7f04049d;
    /**
     * strokeColor is 0x7f0404bb after statusBarScrim at 0x7f04049d: 0x4bb - 0x49d - 1 = 30 - 1 =
     * 29 values unnamed. strokeColor and strokeWidth differ from CircleProgressBar_stroke
     * (0x7f04000c), boxStrokeColor (0x7f0400ca) and chipStrokeColor (0x7f040117), so a stroke
     * lookup needs the exact name.
     */
    public static final int strokeColor = 0x7f0404bb;
    public static final int strokeWidth = 0x7f0404bc;
    public static final int subMenuArrow = 0x7f0404be;
    public static final int submitBackground = 0x7f0404bf;
    public static final int subtitle = 0x7f0404c0;
    public static final int subtitleCentered = 0x7f0404c1;
    public static final int subtitleTextAppearance = 0x7f0404c2;
    public static final int subtitleTextColor = 0x7f0404c3;
    public static final int subtitleTextStyle = 0x7f0404c4;
    public static final int suffixText = 0x7f0404c5;
    public static final int suffixTextAppearance = 0x7f0404c6;
    public static final int suffixTextColor = 0x7f0404c7;
    public static final int suggestionRowLayout = 0x7f0404c8;
    public static final int switchIsChecked = 0x7f0404ca;
    public static final int switchMinWidth = 0x7f0404cb;
    public static final int switchPadding = 0x7f0404cc;
    public static final int switchProfileName = 0x7f0404cd;
    public static final int switchShowDivider = 0x7f0404ce;
    public static final int switchStyle = 0x7f0404cf;
    public static final int switchTextAppearance = 0x7f0404d0;
    /**
     * The tab constants run from tabBackground (0x7f0404d1) to tabUnboundedRipple (0x7f0404ef), 31
     * values with no hole. tabIndicatorMargin sorts before tabIndicatorMarginLeft and
     * tabIndicatorMarginRight as their prefix. tabIndicator (0x7f0404d6) likewise comes before its
     * nine longer forms.
     */
    public static final int tabBackground = 0x7f0404d1;
    public static final int tabContentStart = 0x7f0404d2;
    public static final int tabGravity = 0x7f0404d3;
    public static final int tabIconTint = 0x7f0404d4;
    public static final int tabIconTintMode = 0x7f0404d5;
    public static final int tabIndicator = 0x7f0404d6;
    public static final int tabIndicatorAnimationDuration = 0x7f0404d7;
    public static final int tabIndicatorAnimationMode = 0x7f0404d8;
    public static final int tabIndicatorColor = 0x7f0404d9;
    public static final int tabIndicatorFullWidth = 0x7f0404da;
    public static final int tabIndicatorGravity = 0x7f0404db;
    public static final int tabIndicatorHeight = 0x7f0404dc;
    public static final int tabIndicatorMargin = 0x7f0404dd;
    public static final int tabIndicatorMarginLeft = 0x7f0404de;
    public static final int tabIndicatorMarginRight = 0x7f0404df;
    public static final int tabIndicatorWidth = 0x7f0404e0;
    public static final int tabInlineLabel = 0x7f0404e1;
    public static final int tabMaxWidth = 0x7f0404e2;
    public static final int tabMinWidth = 0x7f0404e3;
    public static final int tabMode = 0x7f0404e4;
    public static final int tabPadding = 0x7f0404e5;
    public static final int tabPaddingBottom = 0x7f0404e6;
    public static final int tabPaddingEnd = 0x7f0404e7;
    public static final int tabPaddingStart = 0x7f0404e8;
    public static final int tabPaddingTop = 0x7f0404e9;
    public static final int tabRippleColor = 0x7f0404ea;
    public static final int tabSelectedTextColor = 0x7f0404eb;
    public static final int tabStyle = 0x7f0404ec;
    public static final int tabTextAppearance = 0x7f0404ed;
    public static final int tabTextColor = 0x7f0404ee;
    public static final int tabUnboundedRipple = 0x7f0404ef;
    /**
     * tagBackgroud (0x7f0404f0), spelled as it stands, opens the five tag constants that run to
     * 0x7f0404f4. targetId (0x7f0404f6) follows after an unnamed 0x7f0404f5. tagTextColor
     * (0x7f0404f2) is a separate value from textColor (0x7f040512) and from
     * TabBar_right_text_color (0x7f040022).
     */
    public static final int tagBackgroud = 0x7f0404f0;
    public static final int tagHorizontalSpacing = 0x7f0404f1;
    public static final int tagTextColor = 0x7f0404f2;
    public static final int tagTextSize = 0x7f0404f3;
    public static final int tagVerticalSpacing = 0x7f0404f4;
    public static final int targetId = 0x7f0404f6;
    public static final int telltales_tailColor = 0x7f0404f7;
    public static final int telltales_tailScale = 0x7f0404f8;
    public static final int telltales_velocityMode = 0x7f0404f9;
    public static final int textAllCaps = 0x7f0404fa;
    /**
     * The textAppearance constants from textAppearanceBody1 (0x7f0404fb) to
     * textAppearanceSubtitle2 (0x7f040510) are 22 straight values. The six Headline names take
     * 0x7f0404ff to 0x7f040504 in numeric order 1 to 6, because digits sort by their own code.
     * textAllCaps sits just before them at 0x7f0404fa.
     */
    public static final int textAppearanceBody1 = 0x7f0404fb;
    public static final int textAppearanceBody2 = 0x7f0404fc;
    public static final int textAppearanceButton = 0x7f0404fd;
    public static final int textAppearanceCaption = 0x7f0404fe;
    public static final int textAppearanceHeadline1 = 0x7f0404ff;
    public static final int textAppearanceHeadline2 = 0x7f040500;
    public static final int textAppearanceHeadline3 = 0x7f040501;
    public static final int textAppearanceHeadline4 = 0x7f040502;
    public static final int textAppearanceHeadline5 = 0x7f040503;
    public static final int textAppearanceHeadline6 = 0x7f040504;
    public static final int textAppearanceLargePopupMenu = 0x7f040505;
    public static final int textAppearanceLineHeightEnabled = 0x7f040506;
    public static final int textAppearanceListItem = 0x7f040507;
    public static final int textAppearanceListItemSecondary = 0x7f040508;
    public static final int textAppearanceListItemSmall = 0x7f040509;
    public static final int textAppearanceOverline = 0x7f04050a;
    public static final int textAppearancePopupMenuHeader = 0x7f04050b;
    public static final int textAppearanceSearchResultSubtitle = 0x7f04050c;
    public static final int textAppearanceSearchResultTitle = 0x7f04050d;
    public static final int textAppearanceSmallPopupMenu = 0x7f04050e;
    public static final int textAppearanceSubtitle1 = 0x7f04050f;
    public static final int textAppearanceSubtitle2 = 0x7f040510;
    public static final int textBold = 0x7f040511;
    public static final int textColor = 0x7f040512;
    public static final int textColorAlertDialogListItem = 0x7f040513;
    public static final int textColorSearchUrl = 0x7f040514;
    public static final int textEndPadding = 0x7f040515;
    public static final int textInputLayoutFocusedRectEnabled = 0x7f040516;
    public static final int textInputStyle = 0x7f040517;
    public static final int textLocale = 0x7f040519;
    public static final int textSize = 0x7f04051a;
    public static final int textStartPadding = 0x7f04051b;
    public static final int theme = 0x7f04051c;
    public static final int themeLineHeight = 0x7f04051d;
    public static final int thickness = 0x7f04051e;
    public static final int thumbColor = 0x7f04051f;
    public static final int thumbElevation = 0x7f040520;
    public static final int thumbRadius = 0x7f040521;
    public static final int thumbStrokeColor = 0x7f040522;
    public static final int thumbStrokeWidth = 0x7f040523;
    public static final int thumbTextPadding = 0x7f040524;
    public static final int thumbTint = 0x7f040525;
    public static final int thumbTintMode = 0x7f040526;
    /**
     * tickColor (0x7f040528) opens seven tick constants through tickVisible (0x7f04052e), skipping
     * 0x7f040527 after thumbTintMode. tint (0x7f040531) and tintMode follow after two unnamed
     * values, 0x52f and 0x530. tint differs from the many *Tint constants, such as backgroundTint
     * (0x7f040090) and chipIconTint (0x7f04010e).
     */
    public static final int tickColor = 0x7f040528;
    public static final int tickColorActive = 0x7f040529;
    public static final int tickColorInactive = 0x7f04052a;
    public static final int tickMark = 0x7f04052b;
    public static final int tickMarkTint = 0x7f04052c;
    public static final int tickMarkTintMode = 0x7f04052d;
    public static final int tickVisible = 0x7f04052e;
    public static final int tint = 0x7f040531;
    public static final int tintMode = 0x7f040532;
    /**
     * title (0x7f040533) through titleTextStyle (0x7f04053f) form thirteen values with no hole.
     * titleMargin sorts before titleMarginBottom, and titleMarginTop before titleMargins, because
     * 'T' (0x54) is below 's' (0x73). title is a different int from TitleBar_title (0x7f04002c)
     * and from showTitle (0x7f04042f).
     */
    public static final int title = 0x7f040533;
    public static final int titleCentered = 0x7f040534;
    public static final int titleCollapseMode = 0x7f040535;
    public static final int titleEnabled = 0x7f040536;
    public static final int titleMargin = 0x7f040537;
    public static final int titleMarginBottom = 0x7f040538;
    public static final int titleMarginEnd = 0x7f040539;
    public static final int titleMarginStart = 0x7f04053a;
    public static final int titleMarginTop = 0x7f04053b;
    public static final int titleMargins = 0x7f04053c;
    public static final int titleTextAppearance = 0x7f04053d;
    public static final int titleTextColor = 0x7f04053e;
    public static final int titleTextStyle = 0x7f04053f;
    public static final int toggleButtonTextColor = 0x7f040540;
    public static final int toggleButtonTextColorStateList = 0x7f040541;
    public static final int toggleButtonTextSize = 0x7f040542;
    public static final int toggleButtonTextStyle = 0x7f040543;
    public static final int toolbarId = 0x7f040544;
    public static final int toolbarNavigationButtonStyle = 0x7f040545;
    public static final int toolbarStyle = 0x7f040546;
    public static final int tooltipForegroundColor = 0x7f040547;
    public static final int tooltipFrameBackground = 0x7f040548;
    public static final int tooltipStyle = 0x7f040549;
    public static final int tooltipText = 0x7f04054a;
    public static final int touchAnchorId = 0x7f04054c;
    public static final int touchAnchorSide = 0x7f04054d;
    public static final int touchRegionId = 0x7f04054e;
    /**
     * track (0x7f040550) comes after touchRegionId (0x7f04054e), skipping 0x7f04054f. The nine
     * track constants run unbroken to trackTintMode at 0x7f040558. The transition and trigger
     * names continue without holes to ttcIndex at 0x7f040561, after which nine values, 0x562 to
     * 0x56a, go unnamed before useCompatPadding.
     */
    public static final int track = 0x7f040550;
    public static final int trackColor = 0x7f040551;
    public static final int trackColorActive = 0x7f040552;
    public static final int trackColorInactive = 0x7f040553;
    public static final int trackCornerRadius = 0x7f040554;
    public static final int trackHeight = 0x7f040555;
    public static final int trackThickness = 0x7f040556;
    public static final int trackTint = 0x7f040557;
    public static final int trackTintMode = 0x7f040558;
    public static final int transitionDisable = 0x7f040559;
    public static final int transitionEasing = 0x7f04055a;
    public static final int transitionFlags = 0x7f04055b;
    public static final int transitionPathRotate = 0x7f04055c;
    public static final int transitionShapeAppearance = 0x7f04055d;
    public static final int triggerId = 0x7f04055e;
    public static final int triggerReceiver = 0x7f04055f;
    public static final int triggerSlack = 0x7f040560;
    public static final int ttcIndex = 0x7f040561;
    /**
     * useCompatPadding (0x7f04056b) is separate from cardUseCompatPadding (0x7f0400ea). After
     * useMaterialThemeColors (0x7f04056c), two values are skipped before values at 0x7f04056f. The
     * five wave constants (0x7f04057c to 0x7f040580) are followed by ten unnamed values, 0x581 to
     * 0x58a, before windowActionBar.
     */
    public static final int useCompatPadding = 0x7f04056b;
    public static final int useMaterialThemeColors = 0x7f04056c;
    public static final int values = 0x7f04056f;
    public static final int verticalOffset = 0x7f040570;
    public static final int vertical_spacing = 0x7f040571;
    public static final int viewInflaterClass = 0x7f040572;
    public static final int visibilityMode = 0x7f040573;
    public static final int voiceIcon = 0x7f040574;
    public static final int warmth = 0x7f04057b;
    public static final int waveDecay = 0x7f04057c;
    public static final int waveOffset = 0x7f04057d;
    public static final int wavePeriod = 0x7f04057e;
    public static final int waveShape = 0x7f04057f;
    public static final int waveVariesBy = 0x7f040580;
    /**
     * The ten window constants fill 0x7f04058b to 0x7f040594 without a hole.
     * windowFixedHeightMajor, windowFixedHeightMinor, windowFixedWidthMajor and
     * windowFixedWidthMinor sort Height before Width and Major before Minor, letter by letter.
     * windowNoTitle (0x7f040594) is the last of them before the final gap.
     */
    public static final int windowActionBar = 0x7f04058b;
    public static final int windowActionBarOverlay = 0x7f04058c;
    public static final int windowActionModeOverlay = 0x7f04058d;
    public static final int windowFixedHeightMajor = 0x7f04058e;
    public static final int windowFixedHeightMinor = 0x7f04058f;
    public static final int windowFixedWidthMajor = 0x7f040590;
    public static final int windowFixedWidthMinor = 0x7f040591;
    public static final int windowMinWidthMajor = 0x7f040592;
    public static final int windowMinWidthMinor = 0x7f040593;
    public static final int windowNoTitle = 0x7f040594;
    /**
     * yearSelectedStyle is 0x7f0405b2, after windowNoTitle at 0x7f040594: 0x5b2 - 0x594 - 1 = 30 -
     * 1 = 29 values have no name. The three year constants are consecutive and unrelated by value
     * to the day constants dayInvalidStyle through dayTodayStyle (0x7f04019d to 0x7f0401a0).
     */
    public static final int yearSelectedStyle = 0x7f0405b2;
    public static final int yearStyle = 0x7f0405b3;
    /**
     * yearTodayStyle is the largest value in the table, 0x7f0405b4, which is 2130968576 + 0x5b4 =
     * 2130968576 + 1460 = 2130970036 in decimal. It still lies well under the int maximum of
     * 0x7fffffff. Any name added after it in sort order must take a larger value for the listing
     * to keep names and values in the same order.
     */
    public static final int yearTodayStyle = 0x7f0405b4;
}

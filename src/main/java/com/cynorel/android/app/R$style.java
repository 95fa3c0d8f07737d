package com.cynorel.android.app;

/**
 * Each field is a style resource id in the same 0xPPTTEEEE form: package 0x7f and type 0x05 for
 * every entry. The ids run without gaps from 0x7f050000 to 0x7f050078, which is 121 entries,
 * matching the 121 fields.
 */
public final class R$style
{

    /**
     * These values are compile-time constants and are inlined into callers, so a caller built
     * against an older table applies whatever style now sits at the copied index.
     */
    public static final int AOSP_DialogWindowTitle = 0x7f05006a;
    public static final int Alp_BaseThemeHelper_Dark = 0x7f05005f;
    public static final int Alp_BaseThemeHelper_Dialog_Dark = 0x7f050065;
    public static final int Alp_BaseThemeHelper_Dialog_Light = 0x7f050068;
    public static final int Alp_BaseThemeHelper_Light = 0x7f050062;
    public static final int Alp_BaseTheme_Dark = 0x7f05005e;
    public static final int Alp_BaseTheme_Dialog_Dark = 0x7f050064;
    public static final int Alp_BaseTheme_Dialog_Light = 0x7f050067;
    public static final int Alp_BaseTheme_Light = 0x7f050061;
    public static final int Alp_Theme_Dark = 0x7f050060;
    public static final int Alp_Theme_Dialog_Dark = 0x7f050066;
    public static final int Alp_Theme_Dialog_Light = 0x7f050069;
    public static final int Alp_Theme_Light = 0x7f050063;
    /**
     * A style named with dots in the resources appears here with underscores, so
     * Theme_Sherlock_Light stands for a dotted resource name. Look up styles by the id or by the
     * dotted name, never by the field name as a string.
     */
    public static final int AppTheme = 0x7f05006d;
    public static final int AppThemeNoTitleOrActionBar = 0x7f05006e;
    public static final int Sherlock___TextAppearance_Small = 0x7f05004b;
    /**
     * The triple underscore in Sherlock___Theme is part of the field name as it stands. It is a
     * separate entry with its own id, 0x7f050056, distinct from Theme_Sherlock at 0x7f050059.
     */
    public static final int Sherlock___Theme = 0x7f050056;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f050058;
    public static final int Sherlock___Theme_Light = 0x7f050057;
    public static final int Sherlock___Widget_ActionBar = 0x7f050006;
    public static final int Sherlock___Widget_ActionMode = 0x7f05001b;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f050023;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f05002e;
    public static final int Sherlock___Widget_Holo_ListView = 0x7f05002b;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f050028;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f050038;
    public static final int TextAppearance_Sherlock = 0x7f05004f;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f050053;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f050055;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f050054;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f05004d;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f050046;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f050048;
    public static final int TextAppearance_Sherlock_SearchResult = 0x7f050050;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f050052;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f050051;
    public static final int TextAppearance_Sherlock_Small = 0x7f05004c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f05003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f05003e;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f05003f;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f05003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f05003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f050042;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f050043;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f050040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f050041;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f05004e;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f05004a;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f050044;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f050045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f050047;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f050049;
    /**
     * Theme_IAPTheme holds entry 0, the lowest style id. Entry order follows the resource table,
     * not name order, so Widget at 0x7f050005 sits far below Theme_cynorel at 0x7f05006f.
     */
    public static final int Theme_IAPTheme = 0x7f050000;
    public static final int Theme_Sherlock = 0x7f050059;
    public static final int Theme_Sherlock_Light = 0x7f05005a;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f05005b;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f05005d;
    public static final int Theme_Sherlock_NoActionBar = 0x7f05005c;
    /**
     * These ids can be passed anywhere the platform expects a style resource id, such as
     * Activity.setTheme. A value from the string table (type 0x06) passed there would not name a
     * style.
     */
    public static final int Theme_cynorel = 0x7f05006f;
    public static final int Theme_cynorel_drawer = 0x7f050070;
    public static final int Theme_cynorel_widget = 0x7f050078;
    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f050003;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f050002;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f050001;
    public static final int WalletFragmentDefaultStyle = 0x7f050004;
    public static final int Widget = 0x7f050005;
    public static final int Widget_Sherlock_ActionBar = 0x7f050007;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f050008;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f05000f;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f050012;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f05000c;
    public static final int Widget_Sherlock_ActionButton = 0x7f050015;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f050017;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f050019;
    public static final int Widget_Sherlock_ActionMode = 0x7f05001c;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f050024;
    public static final int Widget_Sherlock_Button_Small = 0x7f050026;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f05002f;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f050009;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f05000a;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f05000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f050010;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f050011;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f050013;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f050014;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f05000d;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f05000e;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f050016;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f050018;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f05001a;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f05001d;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f05001e;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f050025;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f050027;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f050030;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f050020;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f05002d;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f050022;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f050032;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f050034;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f050036;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f05003a;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f05002a;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f05001f;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f05002c;
    public static final int Widget_Sherlock_PopupMenu = 0x7f050021;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f050031;
    public static final int Widget_Sherlock_ProgressBar = 0x7f050033;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f050035;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f050039;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f050029;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f050037;
    public static final int alp_button_bar_button_style = 0x7f05006c;
    public static final int alp_button_bar_style = 0x7f05006b;
    public static final int cynorel_ActionBarTabStyle = 0x7f050075;
    public static final int cynorel_DropDownListView = 0x7f050074;
    public static final int cynorel_DropDownNav = 0x7f050076;
    public static final int cynorel_PopupMenu = 0x7f050073;
    public static final int cynorel_ProgressBar = 0x7f050077;
    public static final int cynorel_solid_ActionBar = 0x7f050071;
    public static final int cynorel_transparent_ActionBar = 0x7f050072;

    /**
     * There is no instance state to initialise; the class is only read through its static
     * constants.
     */
    public R$style()
    {
    }
}

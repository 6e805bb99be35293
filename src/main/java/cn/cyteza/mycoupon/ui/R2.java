package cn.cyteza.mycoupon.ui;

import androidx.annotation.StyleRes;

/**
 * Every field is a compile-time constant, so javac copies the literal into each class that reads
 * it. Changing a value here has no effect on a caller until that caller is recompiled as well.
 * Because the fields are constant expressions, they can also be used as switch case labels and as
 * annotation arguments, which a non-final or computed field could not.
 */
public final class R2 {
  /**
   * Holds only style identifiers. The lowercase class name is part of how callers refer to these
   * values (R2.style.X), so renaming it breaks every reference. All values in this class are
   * distinct, and each is used as a lookup key, so two names must never share a number.
   */
  public static final class style {
    @StyleRes
    public static final int Platform_V21_AppCompat_Light = 4631;

    @StyleRes
    public static final int Platform_V25_AppCompat = 4632;

    @StyleRes
    public static final int Platform_V25_AppCompat_Light = 4633;

    @StyleRes
    public static final int Platform_Widget_AppCompat_Spinner = 4634;

    @StyleRes
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 4635;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 4636;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 4637;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 4638;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 4639;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 4640;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 4641;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 4642;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 4643;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 4644;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 4645;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 4646;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 4647;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 4648;

    @StyleRes
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 4649;

    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 4650;

    @StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 4651;

    /**
     * Names from different groups (SmartRefreshStyle, TF_GoodDialog, TR*, Tb*) sit in plain
     * character order among the AppCompat names. The numbers follow that same order here, so 4651
     * is followed directly by 4652 and then 4653.
     */
    @StyleRes
    public static final int SmartRefreshStyle = 4652;

    @StyleRes
    public static final int TF_GoodDialog = 4653;

    @StyleRes
    public static final int TRAppTheme = 4654;

    @StyleRes
    public static final int TRCityPickerStyle = 4655;

    @StyleRes
    public static final int TRDefaultCityPickerAnimation = 4656;

    @StyleRes
    public static final int TRDefaultCityPickerTheme = 4657;

    @StyleRes
    public static final int TRiverMenuStyle = 4658;

    @StyleRes
    public static final int TbBottomDialog = 4659;

    /**
     * From here up to 4743 the TextAppearance_* entries continue the same run. For example,
     * TextAppearance_AppCompat is 4660, exactly one past TbBottomDialog at 4659.
     */
    @StyleRes
    public static final int TextAppearance_AppCompat = 4660;

    @StyleRes
    public static final int TextAppearance_AppCompat_Body1 = 4661;

    @StyleRes
    public static final int TextAppearance_AppCompat_Body2 = 4662;

    @StyleRes
    public static final int TextAppearance_AppCompat_Button = 4663;

    @StyleRes
    public static final int TextAppearance_AppCompat_Caption = 4664;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display1 = 4665;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display2 = 4666;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display3 = 4667;

    @StyleRes
    public static final int TextAppearance_AppCompat_Display4 = 4668;

    @StyleRes
    public static final int TextAppearance_AppCompat_Headline = 4669;

    @StyleRes
    public static final int TextAppearance_AppCompat_Inverse = 4670;

    @StyleRes
    public static final int TextAppearance_AppCompat_Large = 4671;

    @StyleRes
    public static final int TextAppearance_AppCompat_Large_Inverse = 4672;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 4673;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4674;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4675;

    @StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4676;

    @StyleRes
    public static final int TextAppearance_AppCompat_Medium = 4677;

    @StyleRes
    public static final int TextAppearance_AppCompat_Medium_Inverse = 4678;

    @StyleRes
    public static final int TextAppearance_AppCompat_Menu = 4679;

    @StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4680;

    @StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Title = 4681;

    @StyleRes
    public static final int TextAppearance_AppCompat_Small = 4682;

    @StyleRes
    public static final int TextAppearance_AppCompat_Small_Inverse = 4683;

    @StyleRes
    public static final int TextAppearance_AppCompat_Subhead = 4684;

    @StyleRes
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 4685;

    @StyleRes
    public static final int TextAppearance_AppCompat_Title = 4686;

    @StyleRes
    public static final int TextAppearance_AppCompat_Title_Inverse = 4687;

    @StyleRes
    public static final int TextAppearance_AppCompat_Tooltip = 4688;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4689;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4690;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4691;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4692;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4693;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4694;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4695;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4696;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4697;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button = 4698;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4699;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4700;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4701;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4702;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4703;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4704;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4705;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_Switch = 4706;

    @StyleRes
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4707;

    @StyleRes
    public static final int TextAppearance_Compat_Notification = 4708;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Info = 4709;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Info_Media = 4710;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Line2 = 4711;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Line2_Media = 4712;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Media = 4713;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Time = 4714;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Time_Media = 4715;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Title = 4716;

    @StyleRes
    public static final int TextAppearance_Compat_Notification_Title_Media = 4717;

    @StyleRes
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 4718;

    @StyleRes
    public static final int TextAppearance_Design_Counter = 4719;

    @StyleRes
    public static final int TextAppearance_Design_Counter_Overflow = 4720;

    @StyleRes
    public static final int TextAppearance_Design_Error = 4721;

    @StyleRes
    public static final int TextAppearance_Design_HelperText = 4722;

    @StyleRes
    public static final int TextAppearance_Design_Hint = 4723;

    @StyleRes
    public static final int TextAppearance_Design_Snackbar_Message = 4724;

    @StyleRes
    public static final int TextAppearance_Design_Tab = 4725;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Body1 = 4726;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Body2 = 4727;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Button = 4728;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Caption = 4729;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Chip = 4730;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline1 = 4731;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline2 = 4732;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline3 = 4733;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline4 = 4734;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline5 = 4735;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Headline6 = 4736;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Overline = 4737;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 4738;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 4739;

    @StyleRes
    public static final int TextAppearance_MaterialComponents_Tab = 4740;

    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4741;

    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4742;

    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4743;

    /**
     * At this point the declaration order and the number order split. ThemeOverlay_* is written
     * before Theme_*, but it is numbered after it, from 4799 to 4819. Theme_* takes 4744 to 4798.
     * Do not assume that the next field in the file holds the next number, and do not renumber to
     * match the text order.
     */
    @StyleRes
    public static final int ThemeOverlay_AppCompat = 4799;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_ActionBar = 4800;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark = 4801;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4802;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight = 4803;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4804;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog = 4805;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4806;

    @StyleRes
    public static final int ThemeOverlay_AppCompat_Light = 4807;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents = 4808;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 4809;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dark = 4810;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 4811;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog = 4812;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 4813;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_Light = 4814;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4815;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4816;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4817;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4818;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4819;

    /**
     * The numbers drop back here. Theme_AppCompat is 4744, directly after
     * TextAppearance_Widget_AppCompat_Toolbar_Title at 4743, even though
     * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense at 4819 appears just
     * above it in the file.
     */
    @StyleRes
    public static final int Theme_AppCompat = 4744;

    @StyleRes
    public static final int Theme_AppCompat_CompactMenu = 4745;

    @StyleRes
    public static final int Theme_AppCompat_DayNight = 4746;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 4747;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog = 4748;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4749;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4750;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4751;

    @StyleRes
    public static final int Theme_AppCompat_DayNight_NoActionBar = 4752;

    @StyleRes
    public static final int Theme_AppCompat_Dialog = 4753;

    @StyleRes
    public static final int Theme_AppCompat_Dialog_Alert = 4754;

    @StyleRes
    public static final int Theme_AppCompat_Dialog_MinWidth = 4755;

    @StyleRes
    public static final int Theme_AppCompat_DialogWhenLarge = 4756;

    @StyleRes
    public static final int Theme_AppCompat_Empty = 4757;

    @StyleRes
    public static final int Theme_AppCompat_Light = 4758;

    @StyleRes
    public static final int Theme_AppCompat_Light_DarkActionBar = 4759;

    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog = 4760;

    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_Alert = 4761;

    @StyleRes
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4762;

    @StyleRes
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 4763;

    @StyleRes
    public static final int Theme_AppCompat_Light_NoActionBar = 4764;

    @StyleRes
    public static final int Theme_AppCompat_NoActionBar = 4765;

    @StyleRes
    public static final int Theme_Design = 4766;

    @StyleRes
    public static final int Theme_Design_BottomSheetDialog = 4767;

    @StyleRes
    public static final int Theme_Design_Light = 4768;

    @StyleRes
    public static final int Theme_Design_Light_BottomSheetDialog = 4769;

    @StyleRes
    public static final int Theme_Design_Light_NoActionBar = 4770;

    @StyleRes
    public static final int Theme_Design_NoActionBar = 4771;

    @StyleRes
    public static final int Theme_MaterialComponents = 4772;

    @StyleRes
    public static final int Theme_MaterialComponents_BottomSheetDialog = 4773;

    @StyleRes
    public static final int Theme_MaterialComponents_Bridge = 4774;

    @StyleRes
    public static final int Theme_MaterialComponents_CompactMenu = 4775;

    @StyleRes
    public static final int Theme_MaterialComponents_Dialog = 4776;

    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_Alert = 4777;

    @StyleRes
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 4778;

    @StyleRes
    public static final int Theme_MaterialComponents_DialogWhenLarge = 4779;

    @StyleRes
    public static final int Theme_MaterialComponents_Light = 4780;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4781;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_Bridge = 4782;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 4783;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4784;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog = 4785;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4786;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4787;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4788;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_NoActionBar = 4789;

    @StyleRes
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4790;

    @StyleRes
    public static final int Theme_MaterialComponents_NoActionBar = 4791;

    @StyleRes
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4792;

    @StyleRes
    public static final int Theme_Triver_Activity_Base = 4793;

    @StyleRes
    public static final int Theme_Triver_Activity_FullScreen = 4794;

    @StyleRes
    public static final int Theme_Triver_Activity_FullScreen_Translucent = 4795;

    @StyleRes
    public static final int Theme_Triver_Activity_Translucent = 4796;

    @StyleRes
    public static final int Theme_UserDialog = 4797;

    /**
     * Theme_Windmill_Translucent, at 4798, is the last Theme_* value. ThemeOverlay_AppCompat takes
     * the next number, 4799, even though it is declared much earlier.
     */
    @StyleRes
    public static final int Theme_Windmill_Translucent = 4798;

    /**
     * Here declaration order and number order match again. TranslucentTheme is 4820, one past the
     * last ThemeOverlay_* value (4819), not one past Theme_Windmill_Translucent (4798). From here
     * to the end of the class, each field is one greater than the field written above it.
     */
    @StyleRes
    public static final int TranslucentTheme = 4820;

    @StyleRes
    public static final int Triver_ProgressBar = 4821;

    @StyleRes
    public static final int UpdateDialog = 4822;

    /**
     * Widget_AppCompat_* begins at 4823, after Triver_ProgressBar (4821) and UpdateDialog (4822).
     * Light variants are numbered after all non-Light variants, because "Light" sorts after the
     * other words that follow Widget_AppCompat_.
     */
    @StyleRes
    public static final int Widget_AppCompat_ActionBar = 4823;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_Solid = 4824;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabBar = 4825;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabText = 4826;

    @StyleRes
    public static final int Widget_AppCompat_ActionBar_TabView = 4827;

    @StyleRes
    public static final int Widget_AppCompat_ActionButton = 4828;

    @StyleRes
    public static final int Widget_AppCompat_ActionButton_CloseMode = 4829;

    @StyleRes
    public static final int Widget_AppCompat_ActionButton_Overflow = 4830;

    @StyleRes
    public static final int Widget_AppCompat_ActionMode = 4831;

    @StyleRes
    public static final int Widget_AppCompat_ActivityChooserView = 4832;

    @StyleRes
    public static final int Widget_AppCompat_AutoCompleteTextView = 4833;

    @StyleRes
    public static final int Widget_AppCompat_Button = 4834;

    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless = 4835;

    @StyleRes
    public static final int Widget_AppCompat_Button_Borderless_Colored = 4836;

    @StyleRes
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4837;

    @StyleRes
    public static final int Widget_AppCompat_Button_Colored = 4838;

    @StyleRes
    public static final int Widget_AppCompat_Button_Small = 4839;

    @StyleRes
    public static final int Widget_AppCompat_ButtonBar = 4840;

    @StyleRes
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4841;

    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 4842;

    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 4843;

    @StyleRes
    public static final int Widget_AppCompat_CompoundButton_Switch = 4844;

    @StyleRes
    public static final int Widget_AppCompat_DrawerArrowToggle = 4845;

    @StyleRes
    public static final int Widget_AppCompat_DropDownItem_Spinner = 4846;

    @StyleRes
    public static final int Widget_AppCompat_EditText = 4847;

    @StyleRes
    public static final int Widget_AppCompat_ImageButton = 4848;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar = 4849;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 4850;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4851;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4852;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4853;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 4854;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4855;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 4856;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4857;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton = 4858;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4859;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4860;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4861;

    @StyleRes
    public static final int Widget_AppCompat_Light_ActivityChooserView = 4862;

    /**
     * This is the highest value in the class, 4863. A new style placed after it would take 4864
     * without disturbing any existing constant. Anything inserted earlier shifts every value that
     * follows.
     */
    @StyleRes
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4863;
  }
}

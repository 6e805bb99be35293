/*
 * Maps resource names to fixed int identifiers, one nested class per resource kind: styles,
 * strings, dimensions, drawables, booleans, colors and attributes. Every field is a static final
 * int set from a literal, so each is a compile-time constant. The language copies such a constant
 * into every class that uses it, and it may serve as a switch case label or an annotation
 * argument. The file has no methods and no mutable state. Callers read a field and pass the int to
 * an Android lookup of the matching kind. The androidx resource annotations do nothing at run
 * time, but they let lint flag an id of one kind passed where another kind is expected.
 */
package cn.cyteza.mycoupon.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;


/**
 * Holds no fields of its own. Every identifier sits in a nested class, so references read
 * R2.style.X or R2.color.X. Because constant values are copied into the classes that use them, a
 * class compiled against an old value keeps that value until it is recompiled. Renumbering a field
 * here therefore does not reach already-built callers. Each nested class is its own namespace, so
 * one name can appear in two of them with different values. For example, ic_launcher_background is
 * 2260 under drawable and 1558 under color.
 */
public final class R2 {
  public static final class style {
    /**
     * Lowest style value. From here the listing climbs by one per field, in decimal, through 4863,
     * then switches to hex literals. Only the notation changes; the sequence does not break.
     */
    @StyleRes
    public static final int Platform_V21_AppCompat_Light = 4631;

    @StyleRes
    public static final int Platform_V25_AppCompat = 4632;

    @StyleRes
    public static final int Platform_V25_AppCompat_Light = 4633;

    @StyleRes
    public static final int Platform_Widget_AppCompat_Spinner = 4634;

    /**
     * The RtlOverlay_ and RtlUnderlay_ entries fill 4635 through 4651 with one value per field.
     * Inserting a new field between them while keeping the run continuous would mean renumbering
     * every later style. Any class compiled against the old numbers would keep its copies until
     * rebuilt.
     */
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

    @StyleRes
    public static final int SmartRefreshStyle = 4652;

    /**
     * TF_GoodDialog is 4653. Like the other style ids whose names end in Dialog, it is an int that
     * the Dialog(Context, int) constructor accepts as a theme. That constructor reads 0 as "use
     * the default dialog theme". No value in this class is 0; the lowest anywhere in the file is
     * 67, under attr.
     */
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
     * TextAppearance_ entries fill 4660–4743 in the order they are declared. An id from this block
     * goes to TextView.setTextAppearance or to a textAppearance attribute. Both take a style id,
     * not a text size or a color, so a dimen or color id passed there is a different kind of value
     * even though it is also an int.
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

    /**
     * The Compat_Notification text appearances come in plain and _Media pairs one value apart. For
     * example, Info is 4709 and Info_Media is 4710. The choice between the two members of a pair
     * is made by name alone; nothing in this class links them.
     */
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

    /**
     * TextAppearance_MaterialComponents_Body1 (4726) and TextAppearance_AppCompat_Body1 (4661)
     * share the Body1 suffix but have unrelated numbers. The same holds for Body2, Button and the
     * other shared suffixes, so choosing an id by its suffix alone can pick the wrong group.
     */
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

    /**
     * Last TextAppearance_ value, 4743. The next declared field jumps to 4799, while 4744 belongs
     * to Theme_AppCompat further down. This is the point where declaration order and numeric order
     * part.
     */
    @StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4743;

    /**
     * ThemeOverlay_ entries hold 4799–4819 although they are declared ahead of the Theme_ block.
     * An overlay id is a style like any other, so setTheme will accept it. Nothing in the int
     * marks it as an overlay rather than a full theme.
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

    /**
     * ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox (4816) shares its suffix with
     * Widget_MaterialComponents_TextInputEditText_FilledBox (0x1347, which is 4871). They are
     * separate style ids, and the ThemeOverlay_ prefix is the only thing in their names that tells
     * them apart.
     */
    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4816;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4817;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4818;

    @StyleRes
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4819;

    /**
     * Picks up the sequence at 4744, one above TextAppearance_Widget_AppCompat_Toolbar_Title at
     * 4743. The Theme_ values run up to Theme_Windmill_Translucent at 4798, one below
     * ThemeOverlay_AppCompat at 4799.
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

    /**
     * Activity themes such as this one are usually applied with setTheme or through the manifest.
     * setTheme has an effect only if called before the activity's content view is set. Calling it
     * later leaves the views already inflated with the old theme's attributes.
     */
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

    /**
     * The Theme_MaterialComponents_ entries fill 4772–4792. Each Dialog, Light and NoActionBar
     * variant is a separate id, with no arithmetic link to its base theme.
     * Theme_MaterialComponents is 4772 while Theme_MaterialComponents_Light is 4780, so a variant
     * cannot be reached by adding an offset.
     */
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

    @StyleRes
    public static final int Theme_Windmill_Translucent = 4798;

    /**
     * Continues from the last ThemeOverlay_ value, 4819. From here to the end of the class,
     * declaration order and numeric order line up again.
     */
    @StyleRes
    public static final int TranslucentTheme = 4820;

    @StyleRes
    public static final int Triver_ProgressBar = 4821;

    @StyleRes
    public static final int UpdateDialog = 4822;

    /**
     * Widget_ styles run from 4823 to 0x1351, which is 4945. They suit a view constructor's
     * defStyleRes argument or a style attribute in a layout. setTheme would also accept the int,
     * since nothing in the type separates a theme from a widget style.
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

    /**
     * The Widget_AppCompat_Button_ variants fill 4834–4839, and the ButterBar entries follow at
     * 4840 and 4841. Each variant name is its own id, not a base id plus a modifier.
     */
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
     * Last style written in decimal, 4863. The next field uses 0x1300, which equals 4864, so the
     * numbering continues without a gap across the change of notation.
     */
    @StyleRes
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4863;

    /**
     * 0x1300 is 4864. From here to the end of the class the values are hex. Comparing them with
     * the decimal ones above needs a conversion; for example, 0x130a is 4874.
     */
    @StyleRes
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x1300;

    @StyleRes
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x1301;

    @StyleRes
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x1302;

    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu = 0x1303;

    @StyleRes
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x1304;

    @StyleRes
    public static final int Widget_AppCompat_Light_SearchView = 0x1305;

    @StyleRes
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x1306;

    @StyleRes
    public static final int Widget_AppCompat_ListMenuView = 0x1307;

    @StyleRes
    public static final int Widget_AppCompat_ListPopupWindow = 0x1308;

    @StyleRes
    public static final int Widget_AppCompat_ListView = 0x1309;

    @StyleRes
    public static final int Widget_AppCompat_ListView_DropDown = 0x130a;

    @StyleRes
    public static final int Widget_AppCompat_ListView_Menu = 0x130b;

    @StyleRes
    public static final int Widget_AppCompat_PopupMenu = 0x130c;

    @StyleRes
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x130d;

    @StyleRes
    public static final int Widget_AppCompat_PopupWindow = 0x130e;

    /**
     * The two ProgressBar styles sit on either side of a hex digit rollover. 0x130f (4879) and
     * 0x1310 (4880) are numeric neighbours even though the literals look further apart.
     */
    @StyleRes
    public static final int Widget_AppCompat_ProgressBar = 0x130f;

    @StyleRes
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x1310;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar = 0x1311;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x1312;

    @StyleRes
    public static final int Widget_AppCompat_RatingBar_Small = 0x1313;

    @StyleRes
    public static final int Widget_AppCompat_SearchView = 0x1314;

    @StyleRes
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x1315;

    @StyleRes
    public static final int Widget_AppCompat_SeekBar = 0x1316;

    @StyleRes
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x1317;

    @StyleRes
    public static final int Widget_AppCompat_Spinner = 0x1318;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown = 0x1319;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x131a;

    @StyleRes
    public static final int Widget_AppCompat_Spinner_Underlined = 0x131b;

    @StyleRes
    public static final int Widget_AppCompat_TextView = 0x131c;

    @StyleRes
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x131d;

    @StyleRes
    public static final int Widget_AppCompat_Toolbar = 0x131e;

    @StyleRes
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x131f;

    @StyleRes
    public static final int Widget_Compat_NotificationActionContainer = 0x1320;

    @StyleRes
    public static final int Widget_Compat_NotificationActionText = 0x1321;

    @StyleRes
    public static final int Widget_Design_AppBarLayout = 0x1322;

    @StyleRes
    public static final int Widget_Design_BottomNavigationView = 0x1323;

    @StyleRes
    public static final int Widget_Design_BottomSheet_Modal = 0x1324;

    @StyleRes
    public static final int Widget_Design_CollapsingToolbar = 0x1325;

    @StyleRes
    public static final int Widget_Design_FloatingActionButton = 0x1326;

    @StyleRes
    public static final int Widget_Design_NavigationView = 0x1327;

    @StyleRes
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x1328;

    @StyleRes
    public static final int Widget_Design_Snackbar = 0x1329;

    @StyleRes
    public static final int Widget_Design_TabLayout = 0x132a;

    @StyleRes
    public static final int Widget_Design_TextInputLayout = 0x132b;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar = 0x132c;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x132d;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x132e;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x132f;

    @StyleRes
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x1330;

    @StyleRes
    public static final int Widget_MaterialComponents_Button = 0x1331;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_Icon = 0x1332;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x1333;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x1334;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton = 0x1335;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x1336;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x1337;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x1338;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x1339;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x133a;

    @StyleRes
    public static final int Widget_MaterialComponents_CardView = 0x133b;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Action = 0x133c;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Choice = 0x133d;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Entry = 0x133e;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Filter = 0x133f;

    @StyleRes
    public static final int Widget_MaterialComponents_ChipGroup = 0x1340;

    @StyleRes
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x1341;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationView = 0x1342;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar = 0x1343;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x1344;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout = 0x1345;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x1346;

    /**
     * The TextInputEditText_ variants take 0x1347–0x134a, and the TextInputLayout_ variants with
     * the same four suffixes take 0x134b–0x134e. In each of the four pairs shown, the Layout id is
     * exactly four above the EditText id. For example, FilledBox is 0x1347 against 0x134b.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x1347;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x1348;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x1349;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x134a;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x134b;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x134c;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x134d;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x134e;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar = 0x134f;

    /**
     * Widget_SeekBar_Normal is a style id (0x1350, which is 4944). drawable.seekbar is a different
     * kind of id, 2336. A SeekBar takes a style through its constructor or a style attribute, and
     * a drawable through setProgressDrawable.
     */
    @StyleRes
    public static final int Widget_SeekBar_Normal = 0x1350;

    @StyleRes
    public static final int Widget_Support_CoordinatorLayout = 0x1351;

    @StyleRes
    public static final int WindmillImagesavechoice = 0x1352;

    @StyleRes
    public static final int WindmillImagesavedialog = 0x1353;

    @StyleRes
    public static final int WindmillTranslucent = 0x1354;

    @StyleRes
    public static final int ali_auth_qr_activity_style = 0x1355;

    @StyleRes
    public static final int jz_popup_toast_anim = 0x1356;

    @StyleRes
    public static final int jz_style_dialog_progress = 0x1357;

    @StyleRes
    public static final int top_wopc_dialog = 0x1358;

    @StyleRes
    public static final int top_wopc_dialog_anim = 0x1359;

    @StyleRes
    public static final int triver_wopc_dialog = 0x135a;

    @StyleRes
    public static final int triver_wopc_dialog_anim = 0x135b;

    /**
     * Highest value in the file, 0x135c or 4956. The string class tops out at 0x1042 (4162) and
     * every other nested class lower still, so no other id shown here reaches this range.
     */
    @StyleRes
    public static final int triver_wopc_dialog_new = 0x135c;
  }

  /**
   * String ids start at 0xf8b, which is 3979, and climb by one through 0x1042 (4162). All of them
   * are written in hex. Each is a key for getString or setText(int), not the text itself.
   * Concatenating one into a String gives its digits, for example "3979", instead of the message.
   */
  public static final class string {
    @StringRes
    public static final int abc_action_bar_home_description = 0xf8b;

    @StringRes
    public static final int abc_action_bar_up_description = 0xf8c;

    @StringRes
    public static final int abc_action_menu_overflow_description = 0xf8d;

    @StringRes
    public static final int abc_action_mode_done = 0xf8e;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 0xf8f;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 0xf90;

    @StringRes
    public static final int abc_capital_off = 0xf91;

    @StringRes
    public static final int abc_capital_on = 0xf92;

    /**
     * The abc_menu_*_shortcut_label entries and abc_prepend_shortcut_label take ten consecutive
     * ids, 0xf93–0xf9c. The int carries no format arguments. getString(id, args) substitutes them
     * only if the text behind the id has placeholders, so placeholder handling depends on the
     * resource, not on this class.
     */
    @StringRes
    public static final int abc_menu_alt_shortcut_label = 0xf93;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 0xf94;

    @StringRes
    public static final int abc_menu_delete_shortcut_label = 0xf95;

    @StringRes
    public static final int abc_menu_enter_shortcut_label = 0xf96;

    @StringRes
    public static final int abc_menu_function_shortcut_label = 0xf97;

    @StringRes
    public static final int abc_menu_meta_shortcut_label = 0xf98;

    @StringRes
    public static final int abc_menu_shift_shortcut_label = 0xf99;

    @StringRes
    public static final int abc_menu_space_shortcut_label = 0xf9a;

    @StringRes
    public static final int abc_menu_sym_shortcut_label = 0xf9b;

    @StringRes
    public static final int abc_prepend_shortcut_label = 0xf9c;

    /**
     * abc_search_hint is 0xf9d (4013) and sits right before the four abc_searchview_description_
     * entries at 0xf9e–0xfa1. Each of these is a separate string id; a hint and a content
     * description are set through different view methods.
     */
    @StringRes
    public static final int abc_search_hint = 0xf9d;

    @StringRes
    public static final int abc_searchview_description_clear = 0xf9e;

    @StringRes
    public static final int abc_searchview_description_query = 0xf9f;

    @StringRes
    public static final int abc_searchview_description_search = 0xfa0;

    @StringRes
    public static final int abc_searchview_description_submit = 0xfa1;

    @StringRes
    public static final int abc_searchview_description_voice = 0xfa2;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 0xfa3;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 0xfa4;

    @StringRes
    public static final int abc_toolbar_collapse_description = 0xfa5;

    @StringRes
    public static final int action_settings = 0xfa6;

    @StringRes
    public static final int addcart_fail = 0xfa7;

    @StringRes
    public static final int ali_auth_sms_code_success_hint = 0xfa8;

    @StringRes
    public static final int ali_auth_sms_veri_title = 0xfa9;

    @StringRes
    public static final int ali_auth_verification_reGetCode = 0xfaa;

    @StringRes
    public static final int alisdk_message_17_action = 0xfab;

    @StringRes
    public static final int alisdk_message_17_message = 0xfac;

    @StringRes
    public static final int alisdk_message_17_name = 0xfad;

    @StringRes
    public static final int alisdk_message_17_type = 0xfae;

    @StringRes
    public static final int aliuser_cancel = 0xfaf;

    @StringRes
    public static final int aliuser_common_ok = 0xfb0;

    @StringRes
    public static final int aliuser_network_error = 0xfb1;

    @StringRes
    public static final int aliuser_param_invalid = 0xfb2;

    @StringRes
    public static final int aliuser_ssl_error_info = 0xfb3;

    @StringRes
    public static final int aliuser_ssl_error_title = 0xfb4;

    @StringRes
    public static final int aliusersdk_api_unauthorized = 0xfb5;

    @StringRes
    public static final int aliusersdk_network_error = 0xfb6;

    @StringRes
    public static final int aliusersdk_session_error = 0xfb7;

    @StringRes
    public static final int api_error_no_storage_permission = 0xfb8;

    @StringRes
    public static final int app_name = 0xfb9;

    @StringRes
    public static final int appbar_scrolling_view_behavior = 0xfba;

    @StringRes
    public static final int ariver_engine_api_authorization_error = 0xfbb;

    @StringRes
    public static final int ariver_engine_api_forbidden_error = 0xfbc;

    @StringRes
    public static final int ariver_engine_api_unauthorized_user_info = 0xfbd;

    @StringRes
    public static final int ariver_engine_api_user_not_grant = 0xfbe;

    @StringRes
    public static final int ariver_jsapi_cancel = 0xfbf;

    @StringRes
    public static final int ariver_jsapi_choosedate = 0xfc0;

    @StringRes
    public static final int ariver_jsapi_choosetime = 0xfc1;

    @StringRes
    public static final int ariver_jsapi_date_longterm = 0xfc2;

    @StringRes
    public static final int ariver_jsapi_datecancel = 0xfc3;

    @StringRes
    public static final int ariver_jsapi_datevalid = 0xfc4;

    @StringRes
    public static final int ariver_jsapi_download_fail = 0xfc5;

    @StringRes
    public static final int ariver_jsapi_install_fail = 0xfc6;

    @StringRes
    public static final int ariver_jsapi_invalid_api_params = 0xfc7;

    @StringRes
    public static final int ariver_jsapi_ok = 0xfc8;

    @StringRes
    public static final int ariver_jsapi_page_exited = 0xfc9;

    @StringRes
    public static final int ariver_jsapi_page_exited_render_is_empty = 0xfca;

    @StringRes
    public static final int ariver_jsapi_push_window_in_trans_window = 0xfcb;

    @StringRes
    public static final int ariver_jsapi_unauthorized_user_info = 0xfcc;

    @StringRes
    public static final int ariver_jsapi_websocket_already_exist = 0xfcd;

    @StringRes
    public static final int ariver_resource_download_error = 0xfce;

    @StringRes
    public static final int ariver_resource_network_is_dismatch = 0xfcf;

    @StringRes
    public static final int ariver_resource_none_subpackage_mode = 0xfd0;

    @StringRes
    public static final int ariver_resource_parse_error = 0xfd1;

    @StringRes
    public static final int ariver_websocket_already_connected = 0xfd2;

    @StringRes
    public static final int ariver_websocket_cannot_send_until_connection_is_open = 0xfd3;

    @StringRes
    public static final int ariver_websocket_connection_timeout = 0xfd4;

    @StringRes
    public static final int ariver_websocket_error_writing_to_stream = 0xfd5;

    @StringRes
    public static final int ariver_websocket_invalid_sec_ws_accept_resp = 0xfd6;

    @StringRes
    public static final int ariver_websocket_not_wss = 0xfd7;

    @StringRes
    public static final int ariver_websocket_placeholder = 0xfd8;

    @StringRes
    public static final int ariver_websocket_server_spec_sec_ws_proto_not_req = 0xfd9;

    @StringRes
    public static final int ariver_websocket_ssl_handshake_error = 0xfda;

    @StringRes
    public static final int ariver_websocket_unable_alloc_mem_to_read = 0xfdb;

    @StringRes
    public static final int ariver_websocket_unknow_error = 0xfdc;

    @StringRes
    public static final int ariver_websocket_url_empty = 0xfdd;

    @StringRes
    public static final int ariver_websocket_url_invalid = 0xfde;

    /**
     * Each numeric name segment in auth_sdk_message_ has four fields, _action, _message, _name and
     * _type, on four consecutive ids. For 10003 they are 0xfdf through 0xfe2, and 10004 starts at
     * 0xfe3. Nothing in this class links the number in the name to the id. The groups run 10003,
     * 10004, 10005, 10010, 10015 and 10101, and their ids stay consecutive despite the jumps in
     * the names.
     */
    @StringRes
    public static final int auth_sdk_message_10003_action = 0xfdf;

    @StringRes
    public static final int auth_sdk_message_10003_message = 0xfe0;

    @StringRes
    public static final int auth_sdk_message_10003_name = 0xfe1;

    @StringRes
    public static final int auth_sdk_message_10003_type = 0xfe2;

    @StringRes
    public static final int auth_sdk_message_10004_action = 0xfe3;

    @StringRes
    public static final int auth_sdk_message_10004_message = 0xfe4;

    @StringRes
    public static final int auth_sdk_message_10004_name = 0xfe5;

    @StringRes
    public static final int auth_sdk_message_10004_type = 0xfe6;

    @StringRes
    public static final int auth_sdk_message_10005_action = 0xfe7;

    @StringRes
    public static final int auth_sdk_message_10005_message = 0xfe8;

    @StringRes
    public static final int auth_sdk_message_10005_name = 0xfe9;

    @StringRes
    public static final int auth_sdk_message_10005_type = 0xfea;

    @StringRes
    public static final int auth_sdk_message_10010_action = 0xfeb;

    @StringRes
    public static final int auth_sdk_message_10010_message = 0xfec;

    @StringRes
    public static final int auth_sdk_message_10010_name = 0xfed;

    @StringRes
    public static final int auth_sdk_message_10010_type = 0xfee;

    @StringRes
    public static final int auth_sdk_message_10015_action = 0xfef;

    @StringRes
    public static final int auth_sdk_message_10015_message = 0xff0;

    @StringRes
    public static final int auth_sdk_message_10015_name = 0xff1;

    @StringRes
    public static final int auth_sdk_message_10015_type = 0xff2;

    @StringRes
    public static final int auth_sdk_message_10101_action = 0xff3;

    @StringRes
    public static final int auth_sdk_message_10101_message = 0xff4;

    @StringRes
    public static final int auth_sdk_message_10101_name = 0xff5;

    @StringRes
    public static final int auth_sdk_message_10101_type = 0xff6;

    /**
     * The qr_ messages follow at 0xff7–0xffc without the four-field grouping. qr_expired and
     * qr_scaned each have a _sub companion one id higher: qr_expired is 0xff7 and qr_expired_sub
     * is 0xff8. qr_scaned is 0xffb and qr_scaned_sub is 0xffc.
     */
    @StringRes
    public static final int auth_sdk_message_qr_expired = 0xff7;

    @StringRes
    public static final int auth_sdk_message_qr_expired_sub = 0xff8;

    @StringRes
    public static final int auth_sdk_message_qr_login_success = 0xff9;

    @StringRes
    public static final int auth_sdk_message_qr_refresh = 0xffa;

    @StringRes
    public static final int auth_sdk_message_qr_scaned = 0xffb;

    @StringRes
    public static final int auth_sdk_message_qr_scaned_sub = 0xffc;

    @StringRes
    public static final int avsdk_defaulttime = 0xffd;

    @StringRes
    public static final int avsdk_mobile_network_hint = 0xffe;

    /**
     * 0xfff is 4095, and the next field is 0x1000, which is 4096. The hex literal gains a digit
     * but the sequence is continuous, so these two ids are neighbours.
     */
    @StringRes
    public static final int avsdk_status_error_hang = 0xfff;

    @StringRes
    public static final int background_downloading = 0x1000;

    @StringRes
    public static final int banner_adapter_null_error = 0x1001;

    @StringRes
    public static final int banner_adapter_use_error = 0x1002;

    @StringRes
    public static final int bottom_sheet_behavior = 0x1003;

    @StringRes
    public static final int brvah_load_complete = 0x1004;

    @StringRes
    public static final int brvah_load_end = 0x1005;

    @StringRes
    public static final int brvah_load_failed = 0x1006;

    @StringRes
    public static final int brvah_loading = 0x1007;

    @StringRes
    public static final int character_counter_content_description = 0x1008;

    @StringRes
    public static final int character_counter_pattern = 0x1009;

    @StringRes
    public static final int click_hint = 0x100a;

    @StringRes
    public static final int com_taobao_tae_sdk_alert_message = 0x100b;

    @StringRes
    public static final int com_taobao_tae_sdk_authorize_title = 0x100c;

    @StringRes
    public static final int com_taobao_tae_sdk_bind_title = 0x100d;

    @StringRes
    public static final int com_taobao_tae_sdk_confirm = 0x100e;

    @StringRes
    public static final int com_taobao_tae_sdk_confirm_cancel = 0x100f;

    @StringRes
    public static final int com_taobao_tae_sdk_loading_progress_message = 0x1010;

    @StringRes
    public static final int com_taobao_tae_sdk_logout_fail_message = 0x1011;

    @StringRes
    public static final int com_taobao_tae_sdk_network_not_available_message = 0x1012;

    @StringRes
    public static final int com_taobao_tae_sdk_ssl_error_info = 0x1013;

    @StringRes
    public static final int com_taobao_tae_sdk_ssl_error_title = 0x1014;

    @StringRes
    public static final int com_taobao_tae_sdk_system_exception = 0x1015;

    @StringRes
    public static final int console_toggle_button_text = 0x1016;

    @StringRes
    public static final int continue_downloading = 0x1017;

    @StringRes
    public static final int define_roundedimageview = 0x1018;

    @StringRes
    public static final int dialog_new = 0x1019;

    @StringRes
    public static final int dialog_new_size = 0x101a;

    @StringRes
    public static final int download_completed = 0x101b;

    @StringRes
    public static final int download_error = 0x101c;

    @StringRes
    public static final int dw_tbavsdk_error_io = 0x101d;

    @StringRes
    public static final int dw_tbavsdk_networktips = 0x101e;

    @StringRes
    public static final int dw_tbavsdk_networktips_cache_available = 0x101f;

    @StringRes
    public static final int dw_tbavsdk_networktips_free = 0x1020;

    @StringRes
    public static final int dw_tbavsdk_networktips_nowifi = 0x1021;

    @StringRes
    public static final int dw_tbavsdk_retry_video = 0x1022;

    @StringRes
    public static final int dw_tbavsdk_video_error_audit_error = 0x1023;

    @StringRes
    public static final int dw_tbavsdk_video_error_for_no_copyright = 0x1024;

    @StringRes
    public static final int dw_tbavsdk_video_error_for_server = 0x1025;

    @StringRes
    public static final int dw_tbavsdk_video_error_noexist = 0x1026;

    /**
     * empty_view_hint (0x1027) and error_view_hint (0x1028) are adjacent string ids. Code that
     * shows one or the other picks by field name; the int values carry no flag for which state
     * they describe.
     */
    @StringRes
    public static final int empty_view_hint = 0x1027;

    @StringRes
    public static final int error_view_hint = 0x1028;

    @StringRes
    public static final int fab_transformation_scrim_behavior = 0x1029;

    @StringRes
    public static final int fab_transformation_sheet_behavior = 0x102a;

    @StringRes
    public static final int fatal_msg = 0x102b;

    /**
     * gravity_center, gravity_left and gravity_right are string ids, 0x102c–0x102e (4140–4142),
     * not android.view.Gravity flags. Passing one to setGravity(int) would set the bits of
     * 4140–4142 rather than a named gravity.
     */
    @StringRes
    public static final int gravity_center = 0x102c;

    @StringRes
    public static final int gravity_left = 0x102d;

    @StringRes
    public static final int gravity_right = 0x102e;

    @StringRes
    public static final int h5_add_contact_create = 0x102f;

    @StringRes
    public static final int h5_add_contact_update = 0x1030;

    @StringRes
    public static final int h5_add_contact_wechat = 0x1031;

    @StringRes
    public static final int hello_world = 0x1032;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 0x1033;

    @StringRes
    public static final int indicator_color_error = 0x1034;

    @StringRes
    public static final int indicator_null_error = 0x1035;

    @StringRes
    public static final int init_success = 0x1036;

    @StringRes
    public static final int jg_channel_name_p_default = 0x1037;

    @StringRes
    public static final int jg_channel_name_p_high = 0x1038;

    @StringRes
    public static final int jg_channel_name_p_low = 0x1039;

    @StringRes
    public static final int jg_channel_name_p_min = 0x103a;

    @StringRes
    public static final int latest_version = 0x103b;

    /**
     * Seven library_roundedimageview_ entries close the string range at 0x103c–0x1042 (4156–4162).
     * isOpenSource is among them, so it is a string, read as text with getString.
     * Resources.getBoolean expects a boolean or integer resource and throws NotFoundException for
     * other types.
     */
    @StringRes
    public static final int library_roundedimageview_author = 0x103c;

    @StringRes
    public static final int library_roundedimageview_authorWebsite = 0x103d;

    @StringRes
    public static final int library_roundedimageview_isOpenSource = 0x103e;

    @StringRes
    public static final int library_roundedimageview_libraryDescription = 0x103f;

    @StringRes
    public static final int library_roundedimageview_libraryName = 0x1040;

    @StringRes
    public static final int library_roundedimageview_libraryVersion = 0x1041;

    /**
     * Last string id, 0x1042 (4162). Style numbering starts at 4631 and drawable ends at 2444, so
     * string values overlap neither.
     */
    @StringRes
    public static final int library_roundedimageview_libraryWebsite = 0x1042;
  }


    /**
     * Dimension ids run from 1656 to 1751, in decimal and one apart. The int names a dimension; it
     * is not a size. For example, 1658 for abc_action_bar_default_height_material is not 1658
     * pixels. getDimension returns a float in pixels. getDimensionPixelOffset truncates that
     * float. getDimensionPixelSize rounds it and returns at least 1 for any nonzero value.
     */
    public static final class dimen {
        /**
         * 1656 is one above the last color id, 1655, so the dimen values pick up where color
         * stops.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 1656;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 1657;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 1658;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 1659;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 1660;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 1661;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 1662;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 1663;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 1664;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 1665;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 1666;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1667;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 1668;
        @DimenRes
        public static final int abc_action_button_min_height_material = 1669;
        @DimenRes
        public static final int abc_action_button_min_width_material = 1670;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 1671;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 1672;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 1673;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 1674;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 1675;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 1676;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 1677;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 1678;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 1679;
        @DimenRes
        public static final int abc_control_corner_material = 1680;
        @DimenRes
        public static final int abc_control_inset_material = 1681;
        @DimenRes
        public static final int abc_control_padding_material = 1682;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 1683;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 1684;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 1685;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 1686;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 1687;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1688;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 1689;
        @DimenRes
        public static final int abc_dialog_min_width_major = 1690;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 1691;
        @DimenRes
        public static final int abc_dialog_padding_material = 1692;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 1693;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 1694;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 1695;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 1696;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 1697;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 1698;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 1699;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 1700;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 1701;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 1702;
        @DimenRes
        public static final int abc_floating_window_z = 1703;
        @DimenRes
        public static final int abc_list_item_height_large_material = 1704;
        @DimenRes
        public static final int abc_list_item_height_material = 1705;
        @DimenRes
        public static final int abc_list_item_height_small_material = 1706;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 1707;
        @DimenRes
        public static final int abc_panel_menu_list_width = 1708;
        @DimenRes
        public static final int abc_progress_bar_height_material = 1709;
        @DimenRes
        public static final int abc_search_view_preferred_height = 1710;
        @DimenRes
        public static final int abc_search_view_preferred_width = 1711;
        /**
         * The two seekbar track heights are 1712 and 1713. They are separate ids; reading one as
         * the other gives a different dimension with no error.
         */
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 1712;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 1713;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 1714;
        @DimenRes
        public static final int abc_switch_padding = 1715;
        /**
         * The abc_text_size_ ids, 1716–1733, are dimensions. setTextSize(float) treats its
         * argument as sp. A size read with getDimension is already in pixels, so it belongs in
         * setTextSize(TypedValue.COMPLEX_UNIT_PX, size); otherwise it is scaled twice.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 1716;
        @DimenRes
        public static final int abc_text_size_body_2_material = 1717;
        @DimenRes
        public static final int abc_text_size_button_material = 1718;
        @DimenRes
        public static final int abc_text_size_caption_material = 1719;
        @DimenRes
        public static final int abc_text_size_display_1_material = 1720;
        @DimenRes
        public static final int abc_text_size_display_2_material = 1721;
        @DimenRes
        public static final int abc_text_size_display_3_material = 1722;
        @DimenRes
        public static final int abc_text_size_display_4_material = 1723;
        @DimenRes
        public static final int abc_text_size_headline_material = 1724;
        @DimenRes
        public static final int abc_text_size_large_material = 1725;
        @DimenRes
        public static final int abc_text_size_medium_material = 1726;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 1727;
        @DimenRes
        public static final int abc_text_size_menu_material = 1728;
        @DimenRes
        public static final int abc_text_size_small_material = 1729;
        @DimenRes
        public static final int abc_text_size_subhead_material = 1730;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 1731;
        @DimenRes
        public static final int abc_text_size_title_material = 1732;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 1733;
        @DimenRes
        public static final int activity_horizontal_margin = 1734;
        @DimenRes
        public static final int activity_vertical_margin = 1735;
        /**
         * The five space_ dimensions here take 1736–1740. The numbers at the ends of their names
         * are only part of the names; this class does not give the sizes. The order follows the
         * names as text, so _160 sits between _10 and _20, and _300 comes before _48.
         */
        @DimenRes
        public static final int ali_auth_space_10 = 1736;
        @DimenRes
        public static final int ali_auth_space_160 = 1737;
        @DimenRes
        public static final int ali_auth_space_20 = 1738;
        @DimenRes
        public static final int ali_auth_space_300 = 1739;
        @DimenRes
        public static final int ali_auth_space_48 = 1740;
        @DimenRes
        public static final int ali_auth_titlebar_height = 1741;
        @DimenRes
        public static final int anylayer_margin_common = 1742;
        @DimenRes
        public static final int anylayer_margin_small = 1743;
        @DimenRes
        public static final int anylayer_notification_corner_radius = 1744;
        @DimenRes
        public static final int anylayer_notification_desc_text_size = 1745;
        @DimenRes
        public static final int anylayer_notification_label_text_size = 1746;
        /**
         * The anylayer_notification_padding_ ids are declared bottom (1747), left (1748), right
         * (1749), top (1750). View.setPadding takes left, top, right, bottom, so filling its
         * arguments in declaration order would put each value on the wrong edge.
         */
        @DimenRes
        public static final int anylayer_notification_padding_bottom = 1747;
        @DimenRes
        public static final int anylayer_notification_padding_left = 1748;
        @DimenRes
        public static final int anylayer_notification_padding_right = 1749;
        @DimenRes
        public static final int anylayer_notification_padding_top = 1750;
        /**
         * Last dimen id, 1751.
         */
        @DimenRes
        public static final int anylayer_notification_time_text_size = 1751;
    }

    /**
     * Drawable ids run from 2247 to 2444, in decimal and one apart. They go to
     * ContextCompat.getDrawable, setImageResource or setBackgroundResource. Drawables loaded from
     * the same id share state. Calling mutate() on one before changing its tint or alpha keeps the
     * change from showing on other instances of that id.
     */
    public static final class drawable {
        @DrawableRes
        public static final int hot_icon_2 = 2247;
        @DrawableRes
        public static final int hot_icon_3 = 2248;
        @DrawableRes
        public static final int huobao = 2249;
        @DrawableRes
        public static final int ic_arrow_down = 2250;
        @DrawableRes
        public static final int ic_arrow_left = 2251;
        @DrawableRes
        public static final int ic_arrow_right = 2252;
        @DrawableRes
        public static final int ic_arrow_up = 2253;
        @DrawableRes
        public static final int ic_check_white_24dp = 2254;
        @DrawableRes
        public static final int ic_clear_white_24dp = 2255;
        @DrawableRes
        public static final int ic_dialog_close = 2256;
        @DrawableRes
        public static final int ic_dialog_default = 2257;
        @DrawableRes
        public static final int ic_error_outline_white_24dp = 2258;
        @DrawableRes
        public static final int ic_info_outline_white_24dp = 2259;
        /**
         * Same name as color.ic_launcher_background, which is 1558; this one is 2260. The
         * qualifying nested class picks between them, and each goes to a different kind of lookup.
         */
        @DrawableRes
        public static final int ic_launcher_background = 2260;
        @DrawableRes
        public static final int ic_launcher_foreground = 2261;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_black = 2262;
        @DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 2263;
        @DrawableRes
        public static final int ic_mtrl_chip_close_circle = 2264;
        @DrawableRes
        public static final int ic_snappingstepper_minus = 2265;
        @DrawableRes
        public static final int ic_snappingstepper_plus = 2266;
        @DrawableRes
        public static final int icon_notice = 2267;
        @DrawableRes
        public static final int jpush_ic_action_cancle = 2268;
        @DrawableRes
        public static final int jpush_ic_action_close = 2269;
        @DrawableRes
        public static final int jpush_ic_action_close2 = 2270;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2271;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2272;
        @DrawableRes
        public static final int jpush_richpush_btn_selector = 2273;
        @DrawableRes
        public static final int jpush_richpush_progressbar = 2274;
        @DrawableRes
        public static final int jz_bottom_bg = 2275;
        @DrawableRes
        public static final int jz_bottom_progress = 2276;
        @DrawableRes
        public static final int jz_bottom_seek_progress = 2277;
        @DrawableRes
        public static final int jz_bottom_seek_thumb = 2278;
        @DrawableRes
        public static final int jz_clarity_popwindow_bg = 2279;
        @DrawableRes
        public static final int jz_click_back_selector = 2280;
        @DrawableRes
        public static final int jz_click_back_tiny_selector = 2281;
        @DrawableRes
        public static final int jz_click_pause_selector = 2282;
        @DrawableRes
        public static final int jz_click_play_selector = 2283;
        @DrawableRes
        public static final int jz_click_replay_selector = 2284;
        @DrawableRes
        public static final int jz_dialog_progress = 2285;
        @DrawableRes
        public static final int jz_dialog_progress_bg = 2286;
        @DrawableRes
        public static final int jz_loading = 2287;
        @DrawableRes
        public static final int jz_seek_thumb_normal = 2288;
        @DrawableRes
        public static final int jz_seek_thumb_pressed = 2289;
        @DrawableRes
        public static final int jz_title_bg = 2290;
        @DrawableRes
        public static final int layer_filter_checked = 2291;
        @DrawableRes
        public static final int layer_filter_unchecked = 2292;
        @DrawableRes
        public static final int layout_click_bg = 2293;
        @DrawableRes
        public static final int lianlian_radio_button = 2294;
        @DrawableRes
        public static final int lianlian_radio_default = 2295;
        @DrawableRes
        public static final int lianlian_radio_select = 2296;
        @DrawableRes
        public static final int lib_pub_circle_msg_number = 2297;
        @DrawableRes
        public static final int loading = 2298;
        @DrawableRes
        public static final int main_navigation_item_bg = 2299;
        @DrawableRes
        public static final int media_play_bottom_controller_background = 2300;
        @DrawableRes
        public static final int mediaplay_sdk_fullscreen = 2301;
        @DrawableRes
        public static final int mediaplay_sdk_pause = 2302;
        @DrawableRes
        public static final int mediaplay_sdk_play = 2303;
        @DrawableRes
        public static final int mediaplay_sdk_unfullscreen = 2304;
        @DrawableRes
        public static final int meituan_icon = 2305;
        @DrawableRes
        public static final int member_bottom_divider = 2306;
        @DrawableRes
        public static final int member_menu_image = 2307;
        @DrawableRes
        public static final int member_pink_divider = 2308;
        @DrawableRes
        public static final int member_top_divider = 2309;
        @DrawableRes
        public static final int member_vip_get_icon = 2310;
        @DrawableRes
        public static final int met_ic_clear = 2311;
        @DrawableRes
        public static final int mn_scan_dialog_bg = 2312;
        @DrawableRes
        public static final int mtrl_snackbar_background = 2313;
        @DrawableRes
        public static final int mtrl_tabs_default_indicator = 2314;
        @DrawableRes
        public static final int navigation_empty_icon = 2315;
        @DrawableRes
        public static final int notification_action_background = 2316;
        @DrawableRes
        public static final int notification_bg = 2317;
        @DrawableRes
        public static final int notification_bg_low = 2318;
        @DrawableRes
        public static final int notification_bg_low_normal = 2319;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2320;
        @DrawableRes
        public static final int notification_bg_normal = 2321;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2322;
        @DrawableRes
        public static final int notification_icon_background = 2323;
        @DrawableRes
        public static final int notification_template_icon_bg = 2324;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2325;
        @DrawableRes
        public static final int notification_tile_bg = 2326;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2327;
        @DrawableRes
        public static final int pre_coupon = 2328;
        @DrawableRes
        public static final int progress = 2329;
        /**
         * radio_button, radio_default and radio_select (2330–2332) share their endings with the
         * trio at 2294–2296, whose names carry an extra prefix. The two trios are separate ids.
         */
        @DrawableRes
        public static final int radio_button = 2330;
        @DrawableRes
        public static final int radio_default = 2331;
        @DrawableRes
        public static final int radio_select = 2332;
        @DrawableRes
        public static final int remote_debug_exit_btn_bg = 2333;
        @DrawableRes
        public static final int retry_bg = 2334;
        @DrawableRes
        public static final int search_step_image = 2335;
        /**
         * seekbar (2336) and seekbar_thumb (2337) are drawables. A SeekBar takes the first through
         * setProgressDrawable and the second through setThumb, and the two are not
         * interchangeable.
         */
        @DrawableRes
        public static final int seekbar = 2336;
        @DrawableRes
        public static final int seekbar_thumb = 2337;
        @DrawableRes
        public static final int selector_discount_filter_bg = 2338;
        @DrawableRes
        public static final int selector_discount_filter_grid_bg = 2339;
        @DrawableRes
        public static final int selector_tv_filter = 2340;
        @DrawableRes
        public static final int selector_white = 2341;
        @DrawableRes
        public static final int shadow_bottom_bar = 2342;
        @DrawableRes
        public static final int shadow_open_vip = 2343;
        @DrawableRes
        public static final int shape_coupon_share_image = 2344;
        @DrawableRes
        public static final int share_line_chat_image = 2345;
        @DrawableRes
        public static final int share_selector = 2346;
        @DrawableRes
        public static final int share_small_app_image = 2347;
        @DrawableRes
        public static final int shop_count_btn_bg = 2348;
        @DrawableRes
        public static final int shop_count_btn_dissable_bg = 2349;
        @DrawableRes
        public static final int simple_item_shape_bg = 2350;
        @DrawableRes
        public static final int sl_snappingstepper_button = 2351;
        @DrawableRes
        public static final int status_error_icon = 2352;
        @DrawableRes
        public static final int taobao_main_search_step_image = 2353;
        @DrawableRes
        public static final int taobao_search_step_image = 2354;
        @DrawableRes
        public static final int tbavsdk_video_fullscreen = 2355;
        @DrawableRes
        public static final int tbavsdk_video_loading = 2356;
        @DrawableRes
        public static final int tbavsdk_video_pause = 2357;
        @DrawableRes
        public static final int tbavsdk_video_play = 2358;
        @DrawableRes
        public static final int tbavsdk_video_unfullscreen = 2359;
        @DrawableRes
        public static final int time_left_bg = 2360;
        @DrawableRes
        public static final int time_right_bg = 2361;
        @DrawableRes
        public static final int toast_frame = 2362;
        /**
         * tooltip_frame_dark and tooltip_frame_light (2363, 2364) are drawables. color has
         * tooltip_background_dark and tooltip_background_light at 1636 and 1637. The matching
         * dark/light endings link nothing across the two classes.
         */
        @DrawableRes
        public static final int tooltip_frame_dark = 2363;
        @DrawableRes
        public static final int tooltip_frame_light = 2364;
        @DrawableRes
        public static final int top_auth_default_icon = 2365;
        @DrawableRes
        public static final int top_auth_desc = 2366;
        @DrawableRes
        public static final int top_auth_dialog_bg = 2367;
        @DrawableRes
        public static final int top_auth_dialog_close = 2368;
        @DrawableRes
        public static final int top_auth_grant_bg = 2369;
        @DrawableRes
        public static final int tr_cp_grid_item_bg = 2370;
        @DrawableRes
        public static final int tr_cp_overlay_bg = 2371;
        @DrawableRes
        public static final int triver_applogo = 2372;
        @DrawableRes
        public static final int triver_auth_cancel_bg = 2373;
        @DrawableRes
        public static final int triver_auth_close = 2374;
        @DrawableRes
        public static final int triver_auth_desc = 2375;
        @DrawableRes
        public static final int triver_auth_desc_hint = 2376;
        @DrawableRes
        public static final int triver_auth_dialog_bg = 2377;
        @DrawableRes
        public static final int triver_auth_dialog_bg_new = 2378;
        @DrawableRes
        public static final int triver_auth_dialog_close_icon = 2379;
        @DrawableRes
        public static final int triver_auth_grant_bg = 2380;
        @DrawableRes
        public static final int triver_auth_grant_bg_disable = 2381;
        @DrawableRes
        public static final int triver_authorize_set_off = 2382;
        @DrawableRes
        public static final int triver_authorize_set_on = 2383;
        @DrawableRes
        public static final int triver_button_error = 2384;
        @DrawableRes
        public static final int triver_common_button_bg = 2385;
        @DrawableRes
        public static final int triver_common_content_bg = 2386;
        @DrawableRes
        public static final int triver_common_loading_bg = 2387;
        @DrawableRes
        public static final int triver_error_logo = 2388;
        @DrawableRes
        public static final int triver_favor_tip_close = 2389;
        @DrawableRes
        public static final int triver_loading_close = 2390;
        @DrawableRes
        public static final int triver_menu_dark = 2391;
        @DrawableRes
        public static final int triver_miniapp_bar_return_dark = 2392;
        @DrawableRes
        public static final int triver_miniapp_bar_return_light = 2393;
        @DrawableRes
        public static final int triver_miniapp_pri_titlebar_bg_dark = 2394;
        @DrawableRes
        public static final int triver_miniapp_pri_titlebar_bg_light = 2395;
        @DrawableRes
        public static final int triver_open_wopc_auth_default = 2396;
        @DrawableRes
        public static final int triver_pri_menu_about = 2397;
        @DrawableRes
        public static final int triver_progress_view_bg = 2398;
        @DrawableRes
        public static final int triver_progress_view_bg_white = 2399;
        @DrawableRes
        public static final int triver_progressbar = 2400;
        @DrawableRes
        public static final int triver_pub_back = 2401;
        @DrawableRes
        public static final int triver_refresh_arrow = 2402;
        @DrawableRes
        public static final int triver_refresh_arrow_gray = 2403;
        @DrawableRes
        public static final int triver_round_border_back = 2404;
        @DrawableRes
        public static final int triver_round_border_back_dark = 2405;
        @DrawableRes
        public static final int triver_shape_waitview = 2406;
        @DrawableRes
        public static final int triver_shop_menu_close_bnt_background = 2407;
        @DrawableRes
        public static final int triver_shop_radius_24 = 2408;
        @DrawableRes
        public static final int triver_subscribe_auth_check = 2409;
        @DrawableRes
        public static final int triver_subscribe_auth_uncheck = 2410;
        @DrawableRes
        public static final int triver_tabbar_message_dot_bg = 2411;
        @DrawableRes
        public static final int triver_tabbar_message_more_bg = 2412;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_black1 = 2413;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_black2 = 2414;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_white1 = 2415;
        @DrawableRes
        public static final int triver_tools_refresh_header_loading_white2 = 2416;
        @DrawableRes
        public static final int trv_floating_window_status_background = 2417;
        @DrawableRes
        public static final int trv_floating_window_status_point = 2418;
        @DrawableRes
        public static final int trv_menu_bnt_background = 2419;
        @DrawableRes
        public static final int trv_mini_close = 2420;
        @DrawableRes
        public static final int umcsdk_check_image = 2421;
        @DrawableRes
        public static final int umcsdk_exception_bg = 2422;
        @DrawableRes
        public static final int umcsdk_exception_icon = 2423;
        @DrawableRes
        public static final int umcsdk_get_smscode_btn_bg = 2424;
        @DrawableRes
        public static final int umcsdk_load_complete_w = 2425;
        @DrawableRes
        public static final int umcsdk_load_dot_white = 2426;
        @DrawableRes
        public static final int umcsdk_login_btn_bg = 2427;
        @DrawableRes
        public static final int umcsdk_login_btn_normal = 2428;
        @DrawableRes
        public static final int umcsdk_login_btn_press = 2429;
        @DrawableRes
        public static final int umcsdk_login_btn_unable = 2430;
        @DrawableRes
        public static final int umcsdk_mobile_logo = 2431;
        @DrawableRes
        public static final int umcsdk_return_bg = 2432;
        @DrawableRes
        public static final int umcsdk_shape_input = 2433;
        @DrawableRes
        public static final int umcsdk_sms_normal = 2434;
        @DrawableRes
        public static final int umcsdk_sms_press = 2435;
        @DrawableRes
        public static final int umcsdk_sms_unable = 2436;
        @DrawableRes
        public static final int umcsdk_toast_bg = 2437;
        @DrawableRes
        public static final int umcsdk_uncheck_image = 2438;
        @DrawableRes
        public static final int view_tb_option_select_bg = 2439;
        @DrawableRes
        public static final int view_tb_option_select_button = 2440;
        @DrawableRes
        public static final int view_tb_option_select_title_bg = 2441;
        @DrawableRes
        public static final int windmill_imagesave_btn = 2442;
        @DrawableRes
        public static final int woyu_logo = 2443;
        /**
         * Last drawable id, 2444.
         */
        @DrawableRes
        public static final int yw_1222_baichuan = 2444;
    }

  /*
   * Resource identifier constants for colors, booleans and attributes.
   */

  public static final class bool {
    /**
     * Boolean ids run from 1420 to 1423. The int is an id, not a flag, so a nonzero id does not
     * mean true. The value comes from Resources.getBoolean and can differ between device
     * configurations.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1420;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1421;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1422;

    /**
     * Last bool id, 1423. The color class starts at 1424, so the two ranges meet without
     * overlapping.
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1423;
  }

  /**
   * Color ids run from 1424 to 1655. A field is a lookup key, not an ARGB value, so passing
   * colorPrimary's 1504 straight to setTextColor(int) would read the id's bits as a colour. Get
   * the colour from ContextCompat.getColor. For names ending in _selector, which may hold state
   * lists, getColorStateList returns the whole list, while getColor gives only its default colour.
   */
  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1424;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1425;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1426;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1427;

    @ColorRes
    public static final int abc_color_highlight_material = 1428;

    @ColorRes
    public static final int abc_decor_view_status_guard = 1429;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1430;

    /**
     * The _dark and _light members of a pair are one id apart here:
     * abc_hint_foreground_material_dark is 1431 and _light is 1432. Picking the right member is a
     * name decision. No runtime switch between dark and light is encoded in the ints.
     */
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1431;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1432;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1433;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1434;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1435;

    @ColorRes
    public static final int abc_primary_text_material_light = 1436;

    /**
     * abc_search_url_text (1437) sits next to _normal, _pressed and _selected at 1438–1440. These
     * are four separate ids, and nothing in this class ties the unsuffixed one to the other three.
     */
    @ColorRes
    public static final int abc_search_url_text = 1437;

    @ColorRes
    public static final int abc_search_url_text_normal = 1438;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1439;

    @ColorRes
    public static final int abc_search_url_text_selected = 1440;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1441;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1442;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1443;

    @ColorRes
    public static final int abc_tint_default = 1444;

    @ColorRes
    public static final int abc_tint_edittext = 1445;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1446;

    @ColorRes
    public static final int abc_tint_spinner = 1447;

    @ColorRes
    public static final int abc_tint_switch_track = 1448;

    @ColorRes
    public static final int accent_material_dark = 1449;

    @ColorRes
    public static final int accent_material_light = 1450;

    @ColorRes
    public static final int aliuser_color_dark_gray = 1451;

    @ColorRes
    public static final int aliuser_color_light_gray = 1452;

    @ColorRes
    public static final int aliuser_default_text_color = 1453;

    @ColorRes
    public static final int aliuser_edittext_bg_color_activated = 1454;

    @ColorRes
    public static final int aliuser_edittext_bg_color_normal = 1455;

    @ColorRes
    public static final int aliuser_func_text_color = 1456;

    @ColorRes
    public static final int aliuser_global_background = 1457;

    @ColorRes
    public static final int aliuser_send_sms_disable_textcolor = 1458;

    @ColorRes
    public static final int aliuser_send_sms_text_color_new = 1459;

    @ColorRes
    public static final int aliuser_text_color_hint = 1460;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1461;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1462;

    @ColorRes
    public static final int anylayer_card_bg = 1463;

    @ColorRes
    public static final int anylayer_notification_bg = 1464;

    @ColorRes
    public static final int anylayer_notification_desc_text_color = 1465;

    @ColorRes
    public static final int anylayer_notification_label_text_color = 1466;

    @ColorRes
    public static final int anylayer_notification_time_text_color = 1467;

    @ColorRes
    public static final int anylayer_notification_title_text_color = 1468;

    @ColorRes
    public static final int anylayer_text_color = 1469;

    @ColorRes
    public static final int anylayer_text_color_fourth = 1470;

    @ColorRes
    public static final int anylayer_text_color_second = 1471;

    @ColorRes
    public static final int anylayer_text_color_third = 1472;

    @ColorRes
    public static final int anylayer_toast_bg = 1473;

    @ColorRes
    public static final int anylayer_toast_text_color = 1474;

    @ColorRes
    public static final int appColor = 1475;

    @ColorRes
    public static final int avsdk_progress = 1476;

    @ColorRes
    public static final int avsdk_white = 1477;

    @ColorRes
    public static final int avsdk_white_a = 1478;

    @ColorRes
    public static final int avsdk_white_b = 1479;

    @ColorRes
    public static final int background_floating_material_dark = 1480;

    @ColorRes
    public static final int background_floating_material_light = 1481;

    @ColorRes
    public static final int background_material_dark = 1482;

    @ColorRes
    public static final int background_material_light = 1483;

    @ColorRes
    public static final int bc_webview_title_bg = 1484;

    @ColorRes
    public static final int black = 1485;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1486;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1487;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1488;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1489;

    @ColorRes
    public static final int bright_foreground_material_dark = 1490;

    @ColorRes
    public static final int bright_foreground_material_light = 1491;

    @ColorRes
    public static final int button_material_dark = 1492;

    @ColorRes
    public static final int button_material_light = 1493;

    @ColorRes
    public static final int cardview_dark_background = 1494;

    @ColorRes
    public static final int cardview_light_background = 1495;

    @ColorRes
    public static final int cardview_shadow_end_color = 1496;

    @ColorRes
    public static final int cardview_shadow_start_color = 1497;

    @ColorRes
    public static final int cl_snappingstepper_button_normal = 1498;

    @ColorRes
    public static final int cl_snappingstepper_button_press = 1499;

    @ColorRes
    public static final int cl_snappingstepper_text = 1500;

    @ColorRes
    public static final int cl_snappingstepper_text_bg = 1501;

    @ColorRes
    public static final int clickBg = 1502;

    @ColorRes
    public static final int colorAccent = 1503;

    @ColorRes
    public static final int colorPrimary = 1504;

    @ColorRes
    public static final int colorPrimaryDark = 1505;

    @ColorRes
    public static final int common_pressed = 1506;

    @ColorRes
    public static final int console_container_background = 1507;

    @ColorRes
    public static final int console_toggle_button_background = 1508;

    @ColorRes
    public static final int defaultTextColor = 1509;

    @ColorRes
    public static final int default_remote_debug_modal_bg_color = 1510;

    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 1511;

    @ColorRes
    public static final int design_default_color_primary = 1512;

    @ColorRes
    public static final int design_default_color_primary_dark = 1513;

    @ColorRes
    public static final int design_error = 1514;

    @ColorRes
    public static final int design_fab_shadow_end_color = 1515;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 1516;

    @ColorRes
    public static final int design_fab_shadow_start_color = 1517;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 1518;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 1519;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 1520;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 1521;

    @ColorRes
    public static final int design_snackbar_background_color = 1522;

    @ColorRes
    public static final int design_tint_password_toggle = 1523;

    @ColorRes
    public static final int detail_action_bar_divider_bg = 1524;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 1525;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 1526;

    @ColorRes
    public static final int dim_foreground_material_dark = 1527;

    @ColorRes
    public static final int dim_foreground_material_light = 1528;

    @ColorRes
    public static final int dw_interactive_black_error = 1529;

    @ColorRes
    public static final int dw_interactive_sdk_black_12 = 1530;

    @ColorRes
    public static final int dw_interactive_sdk_black_40 = 1531;

    @ColorRes
    public static final int dw_interactive_sdk_black_50 = 1532;

    @ColorRes
    public static final int dw_interactive_sdk_black_60 = 1533;

    @ColorRes
    public static final int dw_interactive_sdk_black_a = 1534;

    @ColorRes
    public static final int dw_interactive_sdk_gray_a = 1535;

    @ColorRes
    public static final int dw_interactive_sdk_gray_b = 1536;

    @ColorRes
    public static final int dw_interactive_sdk_orange_50 = 1537;

    @ColorRes
    public static final int dw_interactive_sdk_orange_a = 1538;

    @ColorRes
    public static final int dw_interactive_sdk_progress = 1539;

    @ColorRes
    public static final int dw_interactive_sdk_red_a = 1540;

    @ColorRes
    public static final int dw_interactive_sdk_transparent = 1541;

    @ColorRes
    public static final int dw_interactive_sdk_white = 1542;

    @ColorRes
    public static final int dw_interactive_sdk_white_30 = 1543;

    @ColorRes
    public static final int dw_interactive_sdk_white_60 = 1544;

    @ColorRes
    public static final int dw_interactive_sdk_white_a = 1545;

    @ColorRes
    public static final int dw_interactive_sdk_white_b = 1546;

    @ColorRes
    public static final int dw_loading_back = 1547;

    @ColorRes
    public static final int dw_tbavsdk_black_a = 1548;

    @ColorRes
    public static final int errorColor = 1549;

    @ColorRes
    public static final int error_color_material_dark = 1550;

    @ColorRes
    public static final int error_color_material_light = 1551;

    @ColorRes
    public static final int foreground_material_dark = 1552;

    @ColorRes
    public static final int foreground_material_light = 1553;

    @ColorRes
    public static final int highlighted_text_material_dark = 1554;

    @ColorRes
    public static final int highlighted_text_material_light = 1555;

    @ColorRes
    public static final int hiv_danmaku_dialog_bg_color = 1556;

    @ColorRes
    public static final int hiv_shadow_black = 1557;

    /**
     * Same name as drawable.ic_launcher_background, which is 2260; this one is 1558. A colour
     * lookup on the drawable id, or the reverse, asks for a different resource than the name
     * suggests.
     */
    @ColorRes
    public static final int ic_launcher_background = 1558;

    @ColorRes
    public static final int ict_grey_dash_line = 1559;

    @ColorRes
    public static final int indicatorColor = 1560;

    @ColorRes
    public static final int infoColor = 1561;

    @ColorRes
    public static final int line = 1562;

    /**
     * material_grey_ entries are declared as 100, 300, 50, 600, 800, 850, 900. Their ids follow
     * that order, so material_grey_50 is 1570, between _300 at 1569 and _600 at 1571. The numbers
     * in the names do not sort the ids.
     */
    @ColorRes
    public static final int material_blue_grey_800 = 1563;

    @ColorRes
    public static final int material_blue_grey_900 = 1564;

    @ColorRes
    public static final int material_blue_grey_950 = 1565;

    @ColorRes
    public static final int material_deep_teal_200 = 1566;

    @ColorRes
    public static final int material_deep_teal_500 = 1567;

    @ColorRes
    public static final int material_grey_100 = 1568;

    @ColorRes
    public static final int material_grey_300 = 1569;

    @ColorRes
    public static final int material_grey_50 = 1570;

    @ColorRes
    public static final int material_grey_600 = 1571;

    @ColorRes
    public static final int material_grey_800 = 1572;

    @ColorRes
    public static final int material_grey_850 = 1573;

    @ColorRes
    public static final int material_grey_900 = 1574;

    @ColorRes
    public static final int mini_app_color = 1575;

    @ColorRes
    public static final int mini_app_red_color = 1576;

    @ColorRes
    public static final int mini_app_white_color = 1577;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 1578;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 1579;

    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 1580;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 1581;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 1582;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 1583;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 1584;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 1585;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 1586;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 1587;

    @ColorRes
    public static final int mtrl_chip_background_color = 1588;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 1589;

    @ColorRes
    public static final int mtrl_chip_ripple_color = 1590;

    @ColorRes
    public static final int mtrl_chip_text_color = 1591;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 1592;

    @ColorRes
    public static final int mtrl_scrim_color = 1593;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 1594;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 1595;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 1596;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 1597;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 1598;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 1599;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 1600;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 1601;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 1602;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 1603;

    @ColorRes
    public static final int normalColor = 1604;

    @ColorRes
    public static final int notification_action_color_filter = 1605;

    @ColorRes
    public static final int notification_icon_bg_color = 1606;

    @ColorRes
    public static final int notification_material_background_media_default_color = 1607;

    @ColorRes
    public static final int pageColor = 1608;

    @ColorRes
    public static final int primary_dark_material_dark = 1609;

    @ColorRes
    public static final int primary_dark_material_light = 1610;

    @ColorRes
    public static final int primary_material_dark = 1611;

    @ColorRes
    public static final int primary_material_light = 1612;

    @ColorRes
    public static final int primary_text_default_material_dark = 1613;

    @ColorRes
    public static final int primary_text_default_material_light = 1614;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 1615;

    @ColorRes
    public static final int primary_text_disabled_material_light = 1616;

    @ColorRes
    public static final int remote_debug_state_exit_button_color = 1617;

    @ColorRes
    public static final int ripple_material_dark = 1618;

    @ColorRes
    public static final int ripple_material_light = 1619;

    @ColorRes
    public static final int secondary_text_default_material_dark = 1620;

    @ColorRes
    public static final int secondary_text_default_material_light = 1621;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 1622;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 1623;

    @ColorRes
    public static final int successColor = 1624;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 1625;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 1626;

    @ColorRes
    public static final int switch_thumb_material_dark = 1627;

    @ColorRes
    public static final int switch_thumb_material_light = 1628;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 1629;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 1630;

    @ColorRes
    public static final int tbavsdk_white_b = 1631;

    @ColorRes
    public static final int tf_goods_list_background = 1632;

    @ColorRes
    public static final int tf_gray = 1633;

    @ColorRes
    public static final int tf_praise_text_color = 1634;

    @ColorRes
    public static final int tf_praised_text_color = 1635;

    @ColorRes
    public static final int tooltip_background_dark = 1636;

    @ColorRes
    public static final int tooltip_background_light = 1637;

    @ColorRes
    public static final int tr_cp_color_gray = 1638;

    @ColorRes
    public static final int tr_cp_color_gray_dark = 1639;

    @ColorRes
    public static final int tr_cp_color_gray_deep = 1640;

    @ColorRes
    public static final int tr_cp_color_gray_light = 1641;

    @ColorRes
    public static final int tr_cp_color_grid_item_bg = 1642;

    @ColorRes
    public static final int tr_cp_color_section_bg = 1643;

    @ColorRes
    public static final int transparent = 1644;

    @ColorRes
    public static final int triver_errorButtonBackgroud = 1645;

    @ColorRes
    public static final int triver_errorButtonColor = 1646;

    @ColorRes
    public static final int triver_errorIconColor = 1647;

    @ColorRes
    public static final int triver_errorSubTitleColor = 1648;

    @ColorRes
    public static final int triver_errorTitleColor = 1649;

    @ColorRes
    public static final int triver_progressBackground = 1650;

    @ColorRes
    public static final int triver_progressTextColor = 1651;

    @ColorRes
    public static final int triver_ringColor = 1652;

    @ColorRes
    public static final int warningColor = 1653;

    /**
     * white is id 1654, not the colour white. R2.color.white and android.graphics.Color.WHITE are
     * different kinds of value, and only Color.WHITE can go straight to a colour setter.
     */
    @ColorRes
    public static final int white = 1654;

    /**
     * Last color id, 1655. dimen continues at 1656.
     */
    @ColorRes
    public static final int windmill_A_orange = 1655;
  }

  /**
   * Attribute ids run from 67 to 141, the lowest values in the file. An attribute id names a theme
   * or style slot and has no value of its own. It is resolved through a Theme, for example with
   * Theme.resolveAttribute(id, typedValue, true) or obtainStyledAttributes. The result depends on
   * the theme of the context doing the lookup.
   */
  public static final class attr {
    @AttrRes
    public static final int actionBarDivider = 67;

    @AttrRes
    public static final int actionBarItemBackground = 68;

    @AttrRes
    public static final int actionBarPopupTheme = 69;

    /**
     * actionBarSize is attribute 70, not a height. The height is whatever the current theme
     * assigns. Resolve the attribute into a TypedValue, then convert it with
     * TypedValue.complexToDimensionPixelSize and the display metrics.
     */
    @AttrRes
    public static final int actionBarSize = 70;

    @AttrRes
    public static final int actionBarSplitStyle = 71;

    @AttrRes
    public static final int actionBarStyle = 72;

    @AttrRes
    public static final int actionBarTabBarStyle = 73;

    @AttrRes
    public static final int actionBarTabStyle = 74;

    @AttrRes
    public static final int actionBarTabTextStyle = 75;

    @AttrRes
    public static final int actionBarTheme = 76;

    @AttrRes
    public static final int actionBarWidgetTheme = 77;

    @AttrRes
    public static final int actionButtonStyle = 78;

    @AttrRes
    public static final int actionDropDownStyle = 79;

    @AttrRes
    public static final int actionLayout = 80;

    @AttrRes
    public static final int actionMenuTextAppearance = 81;

    @AttrRes
    public static final int actionMenuTextColor = 82;

    @AttrRes
    public static final int actionModeBackground = 83;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 84;

    @AttrRes
    public static final int actionModeCloseDrawable = 85;

    @AttrRes
    public static final int actionModeCopyDrawable = 86;

    @AttrRes
    public static final int actionModeCutDrawable = 87;

    @AttrRes
    public static final int actionModeFindDrawable = 88;

    @AttrRes
    public static final int actionModePasteDrawable = 89;

    @AttrRes
    public static final int actionModePopupWindowStyle = 90;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 91;

    @AttrRes
    public static final int actionModeShareDrawable = 92;

    @AttrRes
    public static final int actionModeSplitBackground = 93;

    @AttrRes
    public static final int actionModeStyle = 94;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 95;

    @AttrRes
    public static final int actionOverflowButtonStyle = 96;

    @AttrRes
    public static final int actionOverflowMenuStyle = 97;

    @AttrRes
    public static final int actionProviderClass = 98;

    @AttrRes
    public static final int actionViewClass = 99;

    @AttrRes
    public static final int activityChooserViewStyle = 100;

    @AttrRes
    public static final int ahp_backgroundColor = 101;

    @AttrRes
    public static final int ahp_cornerRadius = 102;

    @AttrRes
    public static final int ahp_progressColor = 103;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 104;

    @AttrRes
    public static final int alertDialogCenterButtons = 105;

    @AttrRes
    public static final int alertDialogStyle = 106;

    @AttrRes
    public static final int alertDialogTheme = 107;

    @AttrRes
    public static final int allowStacking = 108;

    /**
     * alpha is attribute id 109, not an opacity between 0 and 1. The opacity is whatever the theme
     * or style supplies for this attribute.
     */
    @AttrRes
    public static final int alpha = 109;

    @AttrRes
    public static final int alphabeticModifiers = 110;

    @AttrRes
    public static final int altSrc = 111;

    @AttrRes
    public static final int angle = 112;

    @AttrRes
    public static final int animate_relativeTo = 113;

    @AttrRes
    public static final int applyMotionScene = 114;

    @AttrRes
    public static final int arcMode = 115;

    @AttrRes
    public static final int arrowDirection = 116;

    @AttrRes
    public static final int arrowHeadLength = 117;

    @AttrRes
    public static final int arrowShaftLength = 118;

    @AttrRes
    public static final int attributeName = 119;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 120;

    /**
     * autoSizeMaxTextSize is 121 and autoSizeMinTextSize is 122. The order of the ids says nothing
     * about which bound is larger.
     */
    @AttrRes
    public static final int autoSizeMaxTextSize = 121;

    @AttrRes
    public static final int autoSizeMinTextSize = 122;

    @AttrRes
    public static final int autoSizePresetSizes = 123;

    @AttrRes
    public static final int autoSizeStepGranularity = 124;

    @AttrRes
    public static final int autoSizeTextType = 125;

    @AttrRes
    public static final int autoTransition = 126;

    @AttrRes
    public static final int auto_start = 127;

    @AttrRes
    public static final int backButton = 128;

    @AttrRes
    public static final int background = 129;

    @AttrRes
    public static final int backgroundColor = 130;

    @AttrRes
    public static final int backgroundSplit = 131;

    @AttrRes
    public static final int backgroundStacked = 132;

    /**
     * backgroundTint (133) and backgroundTintMode (134) are separate attributes. Resolving one
     * does not give the other; a tint and its blending mode are read independently.
     */
    @AttrRes
    public static final int backgroundTint = 133;

    @AttrRes
    public static final int backgroundTintMode = 134;

    @AttrRes
    public static final int banner_aspectRatio = 135;

    @AttrRes
    public static final int banner_auto_loop = 136;

    @AttrRes
    public static final int banner_contentBottomMargin = 137;

    /**
     * banner_indicatorGravity (138) and banner_indicator_gravity (139) differ only in spelling yet
     * are two separate attributes. Code that looks up one does not read a value a layout set on
     * the other.
     */
    @AttrRes
    public static final int banner_indicatorGravity = 138;

    @AttrRes
    public static final int banner_indicator_gravity = 139;

    @AttrRes
    public static final int banner_indicator_height = 140;

    /**
     * Last attr id, 141. The next lowest value in the file is bool's 1420.
     */
    @AttrRes
    public static final int banner_indicator_margin = 141;
  }
}

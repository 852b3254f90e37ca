/*
 * Maps resource names to fixed int identifiers so that other code can refer to each dimension
 * value by a named compile-time constant rather than a bare number. The class holds only public
 * static final int fields and has no methods or mutable state, so nothing must be called or set up
 * before use. Names in this file run in ascending order and the values rise with them. The values
 * are contiguous inside each name group, but there are gaps between groups.
 */
package app.resource.ids;

/**
 * Each field is a constant expression, so javac copies its value into every class that reads it.
 * If a number here changes, every class that uses it must be recompiled, or it keeps the old
 * value. The 122 values are all different, so any subset of them can be used as case labels in one
 * switch.
 */
public final class DimenIds {

	/**
	 * The abc_ entries here up to abc_text_size_title_material_toolbar form one unbroken run.
	 * There are 78 fields, with values running one apart from 2131099672 to 2131099749. Inside
	 * this run, a field's value equals the first value plus its position from zero, so
	 * abc_action_bar_content_inset_with_nav is 2131099672 + 1.
	 */
	public static final int abc_action_bar_content_inset_material = 2131099672;
	public static final int abc_action_bar_content_inset_with_nav = 2131099673;
	public static final int abc_action_bar_default_height_material = 2131099674;
	public static final int abc_action_bar_default_padding_end_material = 2131099675;
	public static final int abc_action_bar_default_padding_start_material = 2131099676;
	public static final int abc_action_bar_elevation_material = 2131099677;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131099678;
	public static final int abc_action_bar_overflow_padding_end_material = 2131099679;
	public static final int abc_action_bar_overflow_padding_start_material = 2131099680;
	public static final int abc_action_bar_stacked_max_height = 2131099681;
	public static final int abc_action_bar_stacked_tab_max_width = 2131099682;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099683;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131099684;
	public static final int abc_action_button_min_height_material = 2131099685;
	public static final int abc_action_button_min_width_material = 2131099686;
	public static final int abc_action_button_min_width_overflow_material = 2131099687;
	public static final int abc_alert_dialog_button_bar_height = 2131099688;
	public static final int abc_alert_dialog_button_dimen = 2131099689;
	public static final int abc_button_inset_horizontal_material = 2131099690;
	public static final int abc_button_inset_vertical_material = 2131099691;
	public static final int abc_button_padding_horizontal_material = 2131099692;
	public static final int abc_button_padding_vertical_material = 2131099693;
	public static final int abc_cascading_menus_min_smallest_width = 2131099694;
	public static final int abc_config_prefDialogWidth = 2131099695;
	public static final int abc_control_corner_material = 2131099696;
	public static final int abc_control_inset_material = 2131099697;
	public static final int abc_control_padding_material = 2131099698;
	public static final int abc_dialog_corner_radius_material = 2131099699;
	public static final int abc_dialog_fixed_height_major = 2131099700;
	public static final int abc_dialog_fixed_height_minor = 2131099701;
	public static final int abc_dialog_fixed_width_major = 2131099702;
	public static final int abc_dialog_fixed_width_minor = 2131099703;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099704;
	public static final int abc_dialog_list_padding_top_no_title = 2131099705;
	public static final int abc_dialog_min_width_major = 2131099706;
	public static final int abc_dialog_min_width_minor = 2131099707;
	public static final int abc_dialog_padding_material = 2131099708;
	public static final int abc_dialog_padding_top_material = 2131099709;
	public static final int abc_dialog_title_divider_material = 2131099710;
	/**
	 * Each _dark and _light pair is two separate identifiers, one apart here: 2131099711 and
	 * 2131099712. Code that chooses between them has to pick the right field, because the two ids
	 * are not interchangeable.
	 */
	public static final int abc_disabled_alpha_material_dark = 2131099711;
	public static final int abc_disabled_alpha_material_light = 2131099712;
	public static final int abc_dropdownitem_icon_width = 2131099713;
	public static final int abc_dropdownitem_text_padding_left = 2131099714;
	public static final int abc_dropdownitem_text_padding_right = 2131099715;
	public static final int abc_edit_text_inset_bottom_material = 2131099716;
	public static final int abc_edit_text_inset_horizontal_material = 2131099717;
	public static final int abc_edit_text_inset_top_material = 2131099718;
	public static final int abc_floating_window_z = 2131099719;
	public static final int abc_list_item_height_large_material = 2131099720;
	public static final int abc_list_item_height_material = 2131099721;
	public static final int abc_list_item_height_small_material = 2131099722;
	public static final int abc_list_item_padding_horizontal_material = 2131099723;
	public static final int abc_panel_menu_list_width = 2131099724;
	public static final int abc_progress_bar_height_material = 2131099725;
	public static final int abc_search_view_preferred_height = 2131099726;
	public static final int abc_search_view_preferred_width = 2131099727;
	public static final int abc_seekbar_track_background_height_material = 2131099728;
	public static final int abc_seekbar_track_progress_height_material = 2131099729;
	public static final int abc_select_dialog_padding_start_material = 2131099730;
	public static final int abc_switch_padding = 2131099731;
	public static final int abc_text_size_body_1_material = 2131099732;
	public static final int abc_text_size_body_2_material = 2131099733;
	public static final int abc_text_size_button_material = 2131099734;
	public static final int abc_text_size_caption_material = 2131099735;
	public static final int abc_text_size_display_1_material = 2131099736;
	public static final int abc_text_size_display_2_material = 2131099737;
	public static final int abc_text_size_display_3_material = 2131099738;
	public static final int abc_text_size_display_4_material = 2131099739;
	public static final int abc_text_size_headline_material = 2131099740;
	public static final int abc_text_size_large_material = 2131099741;
	public static final int abc_text_size_medium_material = 2131099742;
	public static final int abc_text_size_menu_header_material = 2131099743;
	public static final int abc_text_size_menu_material = 2131099744;
	public static final int abc_text_size_small_material = 2131099745;
	public static final int abc_text_size_subhead_material = 2131099746;
	public static final int abc_text_size_subtitle_material_toolbar = 2131099747;
	public static final int abc_text_size_title_material = 2131099748;
	public static final int abc_text_size_title_material_toolbar = 2131099749;
	/**
	 * A gap starts here. abc_text_size_title_material_toolbar is 2131099749, but this field is
	 * 2131099782, so 2131099750 through 2131099781 belong to no field in this class. Adding one to
	 * the last id of a group can therefore give a number this class never declares, and code must
	 * not step from one id to the next by arithmetic.
	 */
	public static final int compat_button_inset_horizontal_material = 2131099782;
	public static final int compat_button_inset_vertical_material = 2131099783;
	public static final int compat_button_padding_horizontal_material = 2131099784;
	public static final int compat_button_padding_vertical_material = 2131099785;
	public static final int compat_control_corner_material = 2131099786;
	public static final int compat_notification_large_icon_max_height = 2131099787;
	public static final int compat_notification_large_icon_max_width = 2131099788;
	/**
	 * There is another jump here, from 2131099788 to 2131099865. Only two values follow in this
	 * group before the next gap, which runs up to 2131099882 at highlight_alpha_material_colored.
	 */
	public static final int disabled_alpha_material_dark = 2131099865;
	public static final int disabled_alpha_material_light = 2131099866;
	public static final int highlight_alpha_material_colored = 2131099882;
	public static final int highlight_alpha_material_dark = 2131099883;
	public static final int highlight_alpha_material_light = 2131099884;
	public static final int hint_alpha_material_dark = 2131099885;
	public static final int hint_alpha_material_light = 2131099886;
	public static final int hint_pressed_alpha_material_dark = 2131099887;
	public static final int hint_pressed_alpha_material_light = 2131099888;
	/**
	 * The notification_ group is a run of 15 fields from 2131099948 to 2131099962. It has no
	 * holes, so its first and last values bound the whole group. A range check such as id >=
	 * 2131099948 && id <= 2131099962 matches exactly these fields and no others in this class.
	 */
	public static final int notification_action_icon_size = 2131099948;
	public static final int notification_action_text_size = 2131099949;
	public static final int notification_big_circle_margin = 2131099950;
	public static final int notification_content_margin_start = 2131099951;
	public static final int notification_large_icon_height = 2131099952;
	public static final int notification_large_icon_width = 2131099953;
	public static final int notification_main_column_padding_top = 2131099954;
	public static final int notification_media_narrow_margin = 2131099955;
	public static final int notification_right_icon_size = 2131099956;
	public static final int notification_right_side_padding_top = 2131099957;
	public static final int notification_small_icon_background_padding = 2131099958;
	public static final int notification_small_icon_size_as_large = 2131099959;
	public static final int notification_subtext_size = 2131099960;
	public static final int notification_top_pad = 2131099961;
	public static final int notification_top_pad_large_text = 2131099962;
	/**
	 * The tooltip_ fields form the last run, with eight values from 2131099971 to 2131099978, so
	 * 2131099978 is the largest value in the class. For the file to keep its ascending name order,
	 * a new field with a later name would go after tooltip_y_offset_touch.
	 */
	public static final int tooltip_corner_radius = 2131099971;
	public static final int tooltip_horizontal_padding = 2131099972;
	public static final int tooltip_margin = 2131099973;
	public static final int tooltip_precise_anchor_extra_offset = 2131099974;
	public static final int tooltip_precise_anchor_threshold = 2131099975;
	public static final int tooltip_vertical_padding = 2131099976;
	public static final int tooltip_y_offset_non_touch = 2131099977;
	/**
	 * This field has the highest value in the class. Any check that assumes the dimension ids stop
	 * at the tooltip group uses 2131099978 as its upper bound.
	 */
	public static final int tooltip_y_offset_touch = 2131099978;
}

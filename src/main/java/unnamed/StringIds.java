/*
 * Holds integer ids, one public static int field per named entry, and every value shares the high
 * half 0x7f13. The fields are static but not final, so readers load them at run time instead of
 * having the values inlined as compile-time constants, and any code can reassign one. Names are
 * sorted with capitals first, and the values rise in the same order with gaps, so only part of the
 * id range appears here.
 */
package unnamed;

public final class StringIds {
    /**
     * The seven entries of this group run without gaps from 0x7f13000c to 0x7f130012.
     */
    public static int Neue_Haas_Grotesk_DS_Bold = 0x7f13000c;
    public static int Neue_Haas_Grotesk_DS_Light = 0x7f13000d;
    public static int Neue_Haas_Grotesk_DS_Medium = 0x7f13000e;
    public static int Neue_Haas_Grotesk_DS_Regular = 0x7f13000f;
    public static int Neue_Haas_Grotesk_TX_Bold = 0x7f130010;
    public static int Neue_Haas_Grotesk_TX_Medium = 0x7f130011;
    public static int Neue_Haas_Grotesk_TX_Regular = 0x7f130012;
    /**
     * The values jump from 0x7f130012 above to 0x7f13005d here, so the ids are not consecutive
     * across groups.
     */
    public static int about_necessity_to_allow_notifications_message = 0x7f13005d;
    public static int about_necessity_to_allow_notifications_title = 0x7f13005e;
    /**
     * Ids in the btn_ group rise with the names but skip some values; for example, btn_do_it_later
     * at 0x7f13012c is followed by btn_got_it at 0x7f13012f.
     */
    public static int btn_cancel = 0x7f130122;
    public static int btn_clear = 0x7f130128;
    public static int btn_close = 0x7f130129;
    public static int btn_continue = 0x7f13012a;
    public static int btn_delete = 0x7f13012b;
    public static int btn_do_it_later = 0x7f13012c;
    public static int btn_got_it = 0x7f13012f;
    public static int btn_install_later = 0x7f130130;
    public static int btn_install_later_gw3 = 0x7f130131;
    public static int btn_install_now = 0x7f130132;
    public static int btn_install_now_gw3 = 0x7f130133;
    public static int btn_learn_more = 0x7f130134;
    public static int btn_logs_clear = 0x7f130135;
    public static int btn_logs_send = 0x7f130136;
    public static int btn_next = 0x7f130137;
    public static int btn_no_thanks = 0x7f130138;
    public static int btn_notification_panel = 0x7f130139;
    public static int btn_ok = 0x7f13013a;
    public static int btn_ok_got_it = 0x7f13013b;
    public static int btn_okay_got_it = 0x7f13013c;
    public static int btn_remove = 0x7f13013d;
    public static int btn_save = 0x7f13013f;
    public static int btn_save_changes = 0x7f130140;
    public static int btn_submit = 0x7f130142;
    public static int btn_try_again = 0x7f130143;
    public static int btn_update_now = 0x7f130145;
    /**
     * The three constraint_hint entries cover email, password and phone number; the error_hint
     * group below adds a password_confirmation entry.
     */
    public static int constraint_hint_email = 0x7f1301b1;
    public static int constraint_hint_password = 0x7f1301b2;
    public static int constraint_hint_phone_number = 0x7f1301b3;
    /**
     * The thirty contact_relationship entries, 00 to 29, are consecutive, so entry n is 0x7f1301c4
     * + n; for entry 29 that gives 0x7f1301c4 + 0x1d = 0x7f1301e1.
     */
    public static int contact_relationship_00 = 0x7f1301c4;
    public static int contact_relationship_01 = 0x7f1301c5;
    public static int contact_relationship_02 = 0x7f1301c6;
    public static int contact_relationship_03 = 0x7f1301c7;
    public static int contact_relationship_04 = 0x7f1301c8;
    public static int contact_relationship_05 = 0x7f1301c9;
    public static int contact_relationship_06 = 0x7f1301ca;
    public static int contact_relationship_07 = 0x7f1301cb;
    public static int contact_relationship_08 = 0x7f1301cc;
    public static int contact_relationship_09 = 0x7f1301cd;
    public static int contact_relationship_10 = 0x7f1301ce;
    public static int contact_relationship_11 = 0x7f1301cf;
    public static int contact_relationship_12 = 0x7f1301d0;
    public static int contact_relationship_13 = 0x7f1301d1;
    public static int contact_relationship_14 = 0x7f1301d2;
    public static int contact_relationship_15 = 0x7f1301d3;
    public static int contact_relationship_16 = 0x7f1301d4;
    public static int contact_relationship_17 = 0x7f1301d5;
    public static int contact_relationship_18 = 0x7f1301d6;
    public static int contact_relationship_19 = 0x7f1301d7;
    public static int contact_relationship_20 = 0x7f1301d8;
    public static int contact_relationship_21 = 0x7f1301d9;
    public static int contact_relationship_22 = 0x7f1301da;
    public static int contact_relationship_23 = 0x7f1301db;
    public static int contact_relationship_24 = 0x7f1301dc;
    public static int contact_relationship_25 = 0x7f1301dd;
    public static int contact_relationship_26 = 0x7f1301de;
    public static int contact_relationship_27 = 0x7f1301df;
    public static int contact_relationship_28 = 0x7f1301e0;
    public static int contact_relationship_29 = 0x7f1301e1;
    public static int date_format_minutes_ago = 0x7f13020e;
    public static int date_format_now = 0x7f13020f;
    public static int date_format_today = 0x7f130210;
    public static int date_format_yesterday = 0x7f130211;
    /**
     * Each *_to_display id is its base device id plus one, for example device_gw3 0x7f130238 and
     * device_gw3_to_display 0x7f130239. device_fplx_26, device_gizmo, device_gt, device_k1,
     * device_k2b, device_k2p and device_unknown have no such pair.
     */
    public static int device_dw = 0x7f13022c;
    public static int device_dw_to_display = 0x7f13022d;
    public static int device_fplx_26 = 0x7f130233;
    public static int device_gizmo = 0x7f130234;
    public static int device_gp3 = 0x7f130235;
    public static int device_gp3_to_display = 0x7f130236;
    public static int device_gt = 0x7f130237;
    public static int device_gw3 = 0x7f130238;
    public static int device_gw3_to_display = 0x7f130239;
    public static int device_gw3e = 0x7f13023a;
    public static int device_gw3e_to_display = 0x7f13023b;
    public static int device_k1 = 0x7f13023c;
    public static int device_k2b = 0x7f13023d;
    public static int device_k2p = 0x7f13023e;
    public static int device_smart_locator = 0x7f13028a;
    public static int device_smart_locator_to_display = 0x7f13028b;
    public static int device_tracker = 0x7f130293;
    public static int device_tracker_to_display = 0x7f130294;
    public static int device_unknown = 0x7f130295;
    public static int device_zw20 = 0x7f130296;
    public static int device_zw20_to_display = 0x7f130297;
    public static int don_t_show_again = 0x7f1302cd;
    public static int error_already_used_phone_number = 0x7f130300;
    public static int error_authentication_failed = 0x7f130301;
    public static int error_authentication_title = 0x7f130302;
    public static int error_communication_with_device_title = 0x7f130304;
    public static int error_field_required = 0x7f130306;
    public static int error_generic = 0x7f130307;
    public static int error_hint_email = 0x7f130309;
    public static int error_hint_password = 0x7f13030a;
    public static int error_hint_password_confirmation = 0x7f13030b;
    public static int error_hint_phone_number = 0x7f13030c;
    public static int error_invalid_email_formatting = 0x7f13030e;
    public static int error_invalid_password_locked_title = 0x7f13030f;
    public static int error_use_primary_method_google = 0x7f130311;
    public static int error_wrong_email_or_password_message = 0x7f130312;
    public static int error_wrong_email_or_password_title = 0x7f130313;
    public static int error_wrong_password = 0x7f130314;
    public static int every_day = 0x7f130315;
    /**
     * Each weekday has a plain entry and an _s entry one higher, for example friday 0x7f130441 and
     * friday_s 0x7f130442. The days appear in alphabetical order, not calendar order.
     */
    public static int friday = 0x7f130441;
    public static int friday_s = 0x7f130442;
    /**
     * As with the other message and title pairs here, the message id is lower than its title id
     * because message sorts first; for example, generic_error_message is 0x7f130466 and
     * generic_error_title is 0x7f130469.
     */
    public static int generic_error_message = 0x7f130466;
    public static int generic_error_title = 0x7f130469;
    public static int mdn_checker_processing_message = 0x7f130769;
    public static int mdn_checker_processing_title = 0x7f13076a;
    public static int monday = 0x7f1307a1;
    public static int monday_s = 0x7f1307a2;
    public static int no = 0x7f13080d;
    /**
     * off, ok and on take the consecutive values 0x7f130872 to 0x7f130874.
     */
    public static int off = 0x7f130872;
    public static int ok = 0x7f130873;
    public static int on = 0x7f130874;
    /**
     * The permission_level values skip from 0x7f1308b7 to 0x7f1308bc between caregiver and
     * guardian, and the two permission_role entries follow at 0x7f1308c1 and 0x7f1308c2.
     */
    public static int permission_level_buddy = 0x7f1308b5;
    public static int permission_level_caller = 0x7f1308b6;
    public static int permission_level_caregiver = 0x7f1308b7;
    public static int permission_level_guardian = 0x7f1308bc;
    public static int permission_level_none = 0x7f1308bd;
    public static int permission_level_prompt = 0x7f1308be;
    public static int permission_role_guardian = 0x7f1308c1;
    public static int permission_role_owner = 0x7f1308c2;
    public static int processing_message = 0x7f130905;
    public static int processing_title = 0x7f130908;
    public static int saturday = 0x7f1309c1;
    public static int saturday_s = 0x7f1309c2;
    public static int sunday = 0x7f130a27;
    public static int sunday_s = 0x7f130a28;
    public static int thursday = 0x7f130a6e;
    public static int thursday_s = 0x7f130a6f;
    public static int tuesday = 0x7f130ab0;
    public static int tuesday_s = 0x7f130ab1;
    /**
     * This entry is distinct from device_unknown at 0x7f130295; the two names carry different ids.
     */
    public static int unknown = 0x7f130abe;
    public static int warning_about_notification_permission__msg = 0x7f130ae9;
    public static int warning_about_notification_permission__rational_msg = 0x7f130aea;
    public static int warning_about_notification_permission__rational_title = 0x7f130aeb;
    public static int warning_about_notification_permission__title = 0x7f130aec;
    public static int wednesday = 0x7f130af5;
    public static int wednesday_s = 0x7f130af6;
    /**
     * yes holds the highest value here, 0x7f130b12, because it is the last name in sort order.
     */
    public static int yes = 0x7f130b12;
}

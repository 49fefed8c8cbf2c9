package com.welvetia.twentyonedayschallenge;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class anim {
    public static final int bounce = 0x7f01000c;

    public static final int shake = 0x7f01002d;

    private anim() {}
  }

  public static final class animator {
    public static final int lift_on_touch = 0x7f020009;

    private animator() {}
  }

  public static final class color {
    public static final int accent = 0x7f060019;

    public static final int black = 0x7f060023;

    public static final int chip_background_selector = 0x7f060036;

    public static final int chip_background_selector_2 = 0x7f060037;

    public static final int gray = 0x7f060071;

    public static final int green = 0x7f060072;

    public static final int ic_launcher_background = 0x7f060075;

    public static final int lightBlue = 0x7f060076;

    public static final int lightGray = 0x7f060077;

    public static final int lightGray20 = 0x7f060078;

    public static final int lightOrange = 0x7f060079;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060303;

    public static final int overlay = 0x7f06030a;

    public static final int overlayLight = 0x7f06030b;

    public static final int primary = 0x7f06030d;

    public static final int semiRed = 0x7f06031e;

    public static final int switch_selector = 0x7f060321;

    public static final int white = 0x7f06032a;

    public static final int white20 = 0x7f06032b;

    private color() {}
  }

  public static final class dimen {
    public static final int title_text_size = 0x7f07032a;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bottom_navigation_background = 0x7f08007c;

    public static final int bottom_navigation_color_selector = 0x7f08007d;

    public static final int curve_edge_background = 0x7f080099;

    public static final int divider = 0x7f08009f;

    public static final int ic_baseline_add_24 = 0x7f0800a6;

    public static final int ic_baseline_add_white_24 = 0x7f0800a7;

    public static final int ic_baseline_ads_click_24 = 0x7f0800a8;

    public static final int ic_baseline_check_24 = 0x7f0800a9;

    public static final int ic_baseline_close_white_24 = 0x7f0800aa;

    public static final int ic_baseline_drag_handle_gray_24 = 0x7f0800ab;

    public static final int ic_baseline_remove_24 = 0x7f0800ac;

    public static final int ic_baseline_remove_circle_red_24 = 0x7f0800ad;

    public static final int ic_interface_download_button_1__3_ = 0x7f0800b6;

    public static final int ic_interface_setting_menu_vertical = 0x7f0800b7;

    public static final int ic_launcher_background = 0x7f0800b9;

    public static final int ic_launcher_foreground = 0x7f0800ba;

    public static final int ic_streamlinehq_bird_house_24 = 0x7f0800c4;

    public static final int ic_streamlinehq_interface_alert_alarm_bell_1_24 = 0x7f0800c5;

    public static final int ic_streamlinehq_interface_alert_alarm_bell_off_24 = 0x7f0800c6;

    public static final int ic_streamlinehq_interface_arrows_button_left_24 = 0x7f0800c7;

    public static final int ic_streamlinehq_interface_arrows_button_left_white_24 = 0x7f0800c8;

    public static final int ic_streamlinehq_interface_arrows_button_right_24 = 0x7f0800c9;

    public static final int ic_streamlinehq_interface_arrows_move_down_24 = 0x7f0800ca;

    public static final int ic_streamlinehq_interface_calendar_mark_24 = 0x7f0800cb;

    public static final int ic_streamlinehq_interface_content_archive_24 = 0x7f0800cc;

    public static final int ic_streamlinehq_interface_content_book_edit_24 = 0x7f0800cd;

    public static final int ic_streamlinehq_interface_dashboard_layout_square_24 = 0x7f0800ce;

    public static final int ic_streamlinehq_interface_delete_1_24 = 0x7f0800cf;

    public static final int ic_streamlinehq_interface_delete_bin_5_24 = 0x7f0800d0;

    public static final int ic_streamlinehq_interface_edit_copy_24 = 0x7f0800d1;

    public static final int ic_streamlinehq_interface_edit_write_1_48 = 0x7f0800d2;

    public static final int ic_streamlinehq_interface_search_24 = 0x7f0800d3;

    public static final int ic_streamlinehq_interface_search_white_24 = 0x7f0800d4;

    public static final int ic_streamlinehq_interface_setting_cog_24 = 0x7f0800d5;

    public static final int ic_streamlinehq_interface_setting_slider_horizontal_24 = 0x7f0800d6;

    public static final int ic_streamlinehq_interface_signal_square_24 = 0x7f0800d7;

    public static final int ic_streamlinehq_interface_time_stop_watch_24 = 0x7f0800d8;

    public static final int ic_streamlinehq_interface_upload_button_1_24 = 0x7f0800d9;

    public static final int ic_streamlinehq_success_bangalore_200 = 0x7f0800da;

    public static final int round_button = 0x7f080127;

    public static final int splash_background = 0x7f08012b;

    private drawable() {}
  }

  public static final class id {
    public static final int addButton = 0x7f090047;

    public static final int adsContainer = 0x7f09004a;

    public static final int applyChallengeButton = 0x7f090055;

    public static final int applyFilterButton = 0x7f090056;

    public static final int archiveFragmentContainerView = 0x7f090058;

    public static final int archiveUnarchiveImageView = 0x7f090059;

    public static final int arrowIconImageView = 0x7f09005a;

    public static final int autoArchiveChallengeSwitch = 0x7f09005e;

    public static final int backImageView = 0x7f090062;

    public static final int backUpArrowImageView = 0x7f090063;

    public static final int backUpTextView = 0x7f090064;

    public static final int biometricLoginSwitch = 0x7f09006a;

    public static final int bottomButtonLayout = 0x7f09006e;

    public static final int bottomNavigation = 0x7f09006f;

    public static final int bottomNavigationView = 0x7f090070;

    public static final int buy_button = 0x7f09007c;

    public static final int cancelButton = 0x7f09007f;

    public static final int categoriesChipGroup = 0x7f090082;

    public static final int categoryNameTextView = 0x7f090083;

    public static final int categoryRecyclerView = 0x7f090084;

    public static final int challengeFilterChipGroup = 0x7f09008d;

    public static final int challengeFragmentContainerView = 0x7f09008e;

    public static final int challengeNameEditText = 0x7f09008f;

    public static final int challengeNameTextView = 0x7f090090;

    public static final int challengeStartedTextView = 0x7f090091;

    public static final int challengeStateTextView = 0x7f090092;

    public static final int challengesRecyclerView = 0x7f090093;

    public static final int changeUserNameArrowImageView = 0x7f090094;

    public static final int changeUsernameTextView = 0x7f090095;

    public static final int checkBox = 0x7f090096;

    public static final int checkIconImageView = 0x7f090097;

    public static final int checkImageView = 0x7f090098;

    public static final int circleButton = 0x7f09009c;

    public static final int circleView = 0x7f09009d;

    public static final int circleViewLayout = 0x7f09009e;

    public static final int circularProgressBar = 0x7f0900a0;

    public static final int clearButton = 0x7f0900a1;

    public static final int closeImageView = 0x7f0900a6;

    public static final int colorsChipGroup = 0x7f0900a9;

    public static final int completedFragmentContainerView = 0x7f0900ac;

    public static final int completionHolderLayout = 0x7f0900ad;

    public static final int continueButton = 0x7f0900b5;

    public static final int copyImageView = 0x7f0900b8;

    public static final int dayChallengeEditText = 0x7f0900c2;

    public static final int dayChallengeNameTextView = 0x7f0900c3;

    public static final int dayNumberTextView = 0x7f0900c4;

    public static final int dayRecordCardView = 0x7f0900c5;

    public static final int dayRecordRecyclerView = 0x7f0900c6;

    public static final int daysChallengeCompletedTextView = 0x7f0900c7;

    public static final int daysChallengeCounterTextView = 0x7f0900c8;

    public static final int daysChallengeInputLayout = 0x7f0900c9;

    public static final int daysElementTextView = 0x7f0900ca;

    public static final int daysFlexboxLayout = 0x7f0900cb;

    public static final int daysSeekbar = 0x7f0900cc;

    public static final int daysTextView = 0x7f0900cd;

    public static final int decrementSeekBarButton = 0x7f0900d1;

    public static final int deleteImageView = 0x7f0900d3;

    public static final int deleteNoteImageView = 0x7f0900d4;

    public static final int deleteReminderImageView = 0x7f0900d5;

    public static final int description = 0x7f0900d8;

    public static final int descriptionTextView = 0x7f0900d9;

    public static final int design_bottom_sheet = 0x7f0900da;

    public static final int editButton = 0x7f0900f5;

    public static final int error_layout = 0x7f0900fe;

    public static final int error_textview = 0x7f0900ff;

    public static final int filterCategoryButton = 0x7f090109;

    public static final int floatingActionButton = 0x7f090118;

    public static final int fragment_container = 0x7f09011a;

    public static final int greetingTextView = 0x7f090123;

    public static final int headerTextView = 0x7f090127;

    public static final int importCsvImageView = 0x7f090138;

    public static final int incrementSeekBarButton = 0x7f09013a;

    public static final int inputEditText = 0x7f09013d;

    public static final int loading = 0x7f090150;

    public static final int loading_layout = 0x7f090151;

    public static final int menu_archive = 0x7f09016e;

    public static final int menu_export_to_pdf = 0x7f09016f;

    public static final int menu_search = 0x7f090170;

    public static final int menu_unarchive = 0x7f090171;

    public static final int messageTextView = 0x7f090173;

    public static final int moreSettingImageView = 0x7f09017c;

    public static final int nav_home = 0x7f090196;

    public static final int nav_statistic = 0x7f090197;

    public static final int newCategoryButton = 0x7f0901a2;

    public static final int newCategoryTextView = 0x7f0901a3;

    public static final int noteDescriptionTextView = 0x7f0901a9;

    public static final int noteEditText = 0x7f0901aa;

    public static final int noteTextView = 0x7f0901ab;

    public static final int notesImageView = 0x7f0901ac;

    public static final int notesLayout = 0x7f0901ad;

    public static final int notificationImageView = 0x7f0901ae;

    public static final int notificationSwitch = 0x7f0901af;

    public static final int ongoingChip = 0x7f0901ba;

    public static final int parentLayout = 0x7f0901cf;

    public static final int percentageTextView = 0x7f0901d8;

    public static final int pieChartNoDataTextView = 0x7f0901d9;

    public static final int pieChartView = 0x7f0901da;

    public static final int placeholder = 0x7f0901dc;

    public static final int privacyPolicyAppVersionTextView = 0x7f0901e3;

    public static final int progressBar = 0x7f0901e4;

    public static final int quoteAuthorTextView = 0x7f0901e7;

    public static final int quoteTextView = 0x7f0901e8;

    public static final int recyclerView = 0x7f0901ec;

    public static final int recyclerViewNoDataTextView = 0x7f0901ed;

    public static final int reminderCheckableLayout = 0x7f0901ef;

    public static final int reminderTextView = 0x7f0901f0;

    public static final int remindersLayout = 0x7f0901f1;

    public static final int removeAdArrowImageView = 0x7f0901f2;

    public static final int removeAdTextView = 0x7f0901f3;

    public static final int removeCategoryImageView = 0x7f0901f4;

    public static final int reorderCategoryImageView = 0x7f0901f5;

    public static final int restartImageView = 0x7f0901f7;

    public static final int restoreArrowImageView = 0x7f0901f8;

    public static final int restoreTextView = 0x7f0901f9;

    public static final int saveButton = 0x7f090205;

    public static final int scratch_view = 0x7f09020a;

    public static final int searchImageView = 0x7f090211;

    public static final int settingsImageView = 0x7f090221;

    public static final int skipScratchButton = 0x7f09022a;

    public static final int slideToActView = 0x7f09022d;

    public static final int statisticArchiveSwitch = 0x7f090249;

    public static final int subHeaderTextView = 0x7f09024c;

    public static final int tabLayout = 0x7f090251;

    public static final int titleTextView = 0x7f090273;

    public static final int todoChip = 0x7f090277;

    public static final int toolbar = 0x7f090279;

    public static final int totalDaysTextView = 0x7f09027d;

    public static final int userNameEditText = 0x7f09028f;

    public static final int userNameTextView = 0x7f090290;

    public static final int vibrateSwitch = 0x7f090292;

    public static final int viewMoreAppArrowImageView = 0x7f090293;

    public static final int viewMoreAppTextView = 0x7f090294;

    public static final int viewPager = 0x7f090295;

    private id() {}
  }

  public static final class layout {
    public static final int activity_archive = 0x7f0c001c;

    public static final int activity_category = 0x7f0c001d;

    public static final int activity_challenge_display = 0x7f0c001e;

    public static final int activity_day_challenge = 0x7f0c001f;

    public static final int activity_main = 0x7f0c0020;

    public static final int activity_new_challenge = 0x7f0c0021;

    public static final int activity_purchase = 0x7f0c0022;

    public static final int activity_search = 0x7f0c0023;

    public static final int activity_statistic = 0x7f0c0024;

    public static final int activity_welcome_note = 0x7f0c0025;

    public static final int bottomnav_layout = 0x7f0c0027;

    public static final int common_do_not_show_message_checkbox = 0x7f0c002a;

    public static final int empty_layout = 0x7f0c003b;

    public static final int error_textview_layout = 0x7f0c003c;

    public static final int fragment_activity = 0x7f0c003f;

    public static final int fragment_archive = 0x7f0c0040;

    public static final int fragment_category_sheet = 0x7f0c0041;

    public static final int fragment_complete = 0x7f0c0042;

    public static final int fragment_completion_sheet = 0x7f0c0043;

    public static final int fragment_copy_challenge_sheet = 0x7f0c0044;

    public static final int fragment_main = 0x7f0c0045;

    public static final int fragment_note = 0x7f0c0046;

    public static final int fragment_note_sheet = 0x7f0c0047;

    public static final int fragment_purchase = 0x7f0c0048;

    public static final int fragment_reminder_sheet = 0x7f0c0049;

    public static final int fragment_setting_sheet = 0x7f0c004a;

    public static final int fragment_task = 0x7f0c004b;

    public static final int fragment_timeline = 0x7f0c004c;

    public static final int fragment_title = 0x7f0c004d;

    public static final int item_category = 0x7f0c0051;

    public static final int item_category_input = 0x7f0c0052;

    public static final int item_challenge = 0x7f0c0053;

    public static final int item_challenge_completion = 0x7f0c0054;

    public static final int item_challenge_copy = 0x7f0c0055;

    public static final int item_completion = 0x7f0c0056;

    public static final int item_day = 0x7f0c0057;

    public static final int item_day_record = 0x7f0c0058;

    public static final int item_filter_chip = 0x7f0c0059;

    public static final int item_filter_color_chip = 0x7f0c005a;

    public static final int item_input_chip = 0x7f0c005b;

    public static final int item_note = 0x7f0c005c;

    public static final int item_note_search = 0x7f0c005d;

    public static final int item_reminder = 0x7f0c005e;

    public static final int item_task_search = 0x7f0c005f;

    public static final int item_timeline_challenge = 0x7f0c0060;

    public static final int item_timeline_day = 0x7f0c0061;

    public static final int item_timeline_header = 0x7f0c0062;

    public static final int item_title_search = 0x7f0c0063;

    public static final int loading_indicator_layout = 0x7f0c0064;

    public static final int note_dialog_layout = 0x7f0c0098;

    public static final int sku_details_layout = 0x7f0c00b3;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0e0000;

    public static final int menu_more_settings = 0x7f0e0001;

    public static final int menu_search = 0x7f0e0002;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class string {
    public static final int activity = 0x7f12001b;

    public static final int add_notes = 0x7f12001c;

    public static final int app_name = 0x7f12001e;

    public static final int app_need_set_alarm_permission_message = 0x7f12001f;

    public static final int apply = 0x7f120021;

    public static final int apply_message_dialog_day_challenge = 0x7f120022;

    public static final int archive = 0x7f120023;

    public static final int archives = 0x7f120024;

    public static final int are_you_sure_to_delete_this_category = 0x7f120025;

    public static final int are_you_sure_to_delete_this_note = 0x7f120026;

    public static final int are_you_sure_to_delete_this_reminder = 0x7f120027;

    public static final int auto_archive = 0x7f120028;

    public static final int auto_archive_description = 0x7f120029;

    public static final int back_up_locally = 0x7f12002a;

    public static final int back_up_successfully_created = 0x7f12002b;

    public static final int backup_restored = 0x7f12002c;

    public static final int backup_restored_message = 0x7f12002d;

    public static final int biometric_login = 0x7f12002e;

    public static final int biometric_need_update = 0x7f12002f;

    public static final int biometric_status_is_unknown = 0x7f120030;

    public static final int buy = 0x7f120037;

    public static final int cancel = 0x7f12003f;

    public static final int cannot_view_future_challenge = 0x7f120040;

    public static final int categories = 0x7f120041;

    public static final int category_already_exists = 0x7f120042;

    public static final int challenge_completed = 0x7f120043;

    public static final int challenge_completion = 0x7f120044;

    public static final int challenge_lower_c = 0x7f120045;

    public static final int challenge_name = 0x7f120046;

    public static final int challenge_started = 0x7f120047;

    public static final int challenges_capital_c = 0x7f120048;

    public static final int change_user_name = 0x7f120049;

    public static final int choose_challenge_to_copy = 0x7f12004d;

    public static final int clear = 0x7f12004e;

    public static final int close = 0x7f120050;

    public static final int color = 0x7f120051;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120052;

    public static final int completed = 0x7f120065;

    public static final int completed_day_challenge = 0x7f120066;

    public static final int completed_today = 0x7f120067;

    public static final int completion = 0x7f120068;

    public static final int confirmation = 0x7f12006a;

    public static final int continue_word = 0x7f12006b;

    public static final int copy_ = 0x7f12006d;

    public static final int copy_existing = 0x7f12006e;

    public static final int csv_import_dialog_message = 0x7f120070;

    public static final int csv_successfully_generated = 0x7f120071;

    public static final int day = 0x7f120072;

    public static final int day_challenge = 0x7f120073;

    public static final int default_web_client_id = 0x7f120075;

    public static final int delete_challenge_message = 0x7f120076;

    public static final int do_not_show_message_again = 0x7f120077;

    public static final int do_you_want_to_archive = 0x7f120078;

    public static final int do_you_want_to_move_on_todo_list = 0x7f120079;

    public static final int do_you_want_to_restart_this_challenge = 0x7f12007a;

    public static final int do_you_want_to_start_this = 0x7f12007b;

    public static final int download = 0x7f12007c;

    public static final int edit = 0x7f12007d;

    public static final int edit_category = 0x7f12007e;

    public static final int edit_category_with_plus_sign = 0x7f12007f;

    public static final int empty_notes = 0x7f120080;

    public static final int empty_reminder = 0x7f120081;

    public static final int enable_biometric_login = 0x7f120082;

    public static final int enable_notification = 0x7f120083;

    public static final int enter_your_name = 0x7f120084;

    public static final int error = 0x7f120085;

    public static final int error_billing_default = 0x7f120087;

    public static final int error_billing_unavailable = 0x7f120088;

    public static final int error_no_skus = 0x7f12008a;

    public static final int export_to_pdf = 0x7f12008c;

    public static final int filter = 0x7f120093;

    public static final int firebase_database_url = 0x7f12009b;

    public static final int gcm_defaultSenderId = 0x7f12009c;

    public static final int general = 0x7f12009d;

    public static final int google_api_key = 0x7f1200a1;

    public static final int google_app_id = 0x7f1200a2;

    public static final int google_crash_reporting_api_key = 0x7f1200a3;

    public static final int google_storage_bucket = 0x7f1200a4;

    public static final int hello = 0x7f1200a5;

    public static final int hello_what_should_we_call_you = 0x7f1200a6;

    public static final int home = 0x7f1200a8;

    public static final int if_you_want_to_allow_send_notification_you_can_change_it_from_app_settings = 0x7f1200aa;

    public static final int import_csv = 0x7f1200ab;

    public static final int import_word = 0x7f1200ac;

    public static final int include_archive = 0x7f1200ad;

    public static final int include_archive_description = 0x7f1200ae;

    public static final int incomplete = 0x7f1200af;

    public static final int info = 0x7f1200b0;

    public static final int information = 0x7f1200b1;

    public static final int loading = 0x7f1200b3;

    public static final int login_using_biometric_credential = 0x7f1200b4;

    public static final int name = 0x7f120119;

    public static final int negative_sign = 0x7f12011d;

    public static final int new_category = 0x7f12011e;

    public static final int new_category_with_plus_sign = 0x7f12011f;

    public static final int new_word = 0x7f120120;

    public static final int no = 0x7f120121;

    public static final int no_biometric_is_enrolled_in_this_device = 0x7f120122;

    public static final int no_data = 0x7f120123;

    public static final int not_started = 0x7f120125;

    public static final int notes = 0x7f120126;

    public static final int notification = 0x7f120127;

    public static final int number_of_days = 0x7f12012b;

    public static final int ok = 0x7f120134;

    public static final int ongoing = 0x7f120135;

    public static final int overview = 0x7f120136;

    public static final int own = 0x7f120137;

    public static final int pdf_successfully_exported = 0x7f12013d;

    public static final int plus_sign = 0x7f12013e;

    public static final int press_again_to_exit = 0x7f120140;

    public static final int privacy_policy = 0x7f120141;

    public static final int project_id = 0x7f120142;

    public static final int purchase = 0x7f120143;

    public static final int reminders = 0x7f120144;

    public static final int remove_ads = 0x7f120145;

    public static final int remove_ads_enjoy_ad_free = 0x7f120146;

    public static final int restart = 0x7f120147;

    public static final int restore_data = 0x7f120148;

    public static final int save = 0x7f120150;

    public static final int scratch_to_see_today_challenge = 0x7f120151;

    public static final int search = 0x7f120152;

    public static final int settings = 0x7f120157;

    public static final int skip_scratch = 0x7f12015a;

    public static final int started = 0x7f12015b;

    public static final int statistics = 0x7f12015c;

    public static final int storage = 0x7f12015e;

    public static final int swipe_to_complete_challenge = 0x7f120160;

    public static final int swipe_to_incomplete_challenge = 0x7f120161;

    public static final int task = 0x7f120162;

    public static final int this_challenge_is_not_yet_started = 0x7f120163;

    public static final int this_device_does_not_support_biometric = 0x7f120164;

    public static final int timeline = 0x7f120165;

    public static final int title = 0x7f120166;

    public static final int to_do = 0x7f120167;

    public static final int to_do_with_dash = 0x7f120168;

    public static final int today = 0x7f120169;

    public static final int todo = 0x7f12016a;

    public static final int total_days = 0x7f12016b;

    public static final int twenty_one = 0x7f12016c;

    public static final int unarchive = 0x7f12016d;

    public static final int update = 0x7f12016e;

    public static final int vibrate = 0x7f120171;

    public static final int view_more_apps = 0x7f120172;

    public static final int welcome_back = 0x7f120174;

    public static final int when_empty_csv_import_message = 0x7f120175;

    public static final int yes = 0x7f120176;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme_AppBarOverlay = 0x7f13000b;

    public static final int AppTheme_PopupOverlay = 0x7f13000c;

    public static final int Base_Theme_21DaysChallenge = 0x7f13004d;

    public static final int NoActionBar = 0x7f13013a;

    public static final int SwitchCompatTheme = 0x7f1301b8;

    public static final int Theme_Splash = 0x7f13029c;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150002;

    private xml() {}
  }
}

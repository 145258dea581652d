package girls.phone.numbersapz;

public final class R {

    private R() {}

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class string {
        public static int admob_ad_ban = 2131951643;
        public static int admob_ad_int = 2131951644;
        public static int admob_appid = 2131951645;
        public static int admob_open_ad = 2131951646;
        public static int age_page_interestial = 2131951647;
        public static int and_1 = 2131951648;
        public static int app_name = 2131951650;
        public static int profile_page_interestial = 2131951813;
        public static int profile_rewarded_interstitial = 2131951814;
        public static int title_activity_main_inbox = 2131951829;
        public static int title_dashboard = 2131951830;
        public static int title_home = 2131951831;
        public static int title_notifications = 2131951832;

        private string() {}
    }

    public static final class layout {
        public static int activity_ask_get_age = 2131492892;
        public static int activity_ask_get_country = 2131492893;
        public static int activity_ask_get_gender = 2131492894;
        public static int activity_ask_get_looking_for = 2131492895;
        public static int activity_ask_get_opctions = 2131492896;
        public static int activity_ask_state = 2131492897;
        public static int activity_chat = 2131492898;
        public static int activity_chat_ui = 2131492899;
        public static int activity_get_name_chat_room = 2131492900;
        public static int activity_main = 2131492901;
        public static int activity_main_inbox = 2131492902;
        public static int activity_main_list = 2131492903;
        public static int activity_splash = 2131492904;
        public static int activity_start = 2131492905;
        public static int activity_user_settings = 2131492906;
        public static int admob_show_dialog = 2131492908;
        public static int chat_singlemessage = 2131492911;
        public static int chat_singlemessage_image = 2131492912;
        public static int chat_singlemessage_room = 2131492913;
        public static int custom_toast = 2131492915;
        public static int fragment_home = 2131492931;
        public static int fragment_live_users = 2131492932;
        public static int fragment_notifications = 2131492933;
        public static int list_profile = 2131492934;
        public static int recycle_user_list_item = 2131492992;
        public static int recycle_user_list_item_inbox = 2131492993;
        public static int report = 2131492994;
        public static int report_chat = 2131492995;
        public static int report_image_name = 2131492996;
        public static int report_progress_layout = 2131492997;
        public static int report_white = 2131492998;
        public static int reward_layout = 2131492999;

        private layout() {}
    }

    public static final class id {
        public static int action_settings = 2131296323;
        public static int ad_click = 2131296327;
        public static int ad_img_1 = 2131296328;
        public static int ad_img_2 = 2131296329;
        public static int age = 2131296333;
        public static int btnNoThanks = 2131296367;
        public static int btnVideoStarts = 2131296368;
        public static int but_1 = 2131296369;
        public static int but_2 = 2131296370;
        public static int but_3 = 2131296371;
        public static int but_4 = 2131296372;
        public static int but_5 = 2131296373;
        public static int buttonSend = 2131296375;
        public static int cancel = 2131296378;
        public static int chatText = 2131296389;
        public static int chat_opt = 2131296390;
        public static int chat_room = 2131296391;
        public static int container = 2131296405;
        public static int customerSpinnerLayout = 2131296417;
        public static int customerSpinnerLayout11 = 2131296418;
        public static int delete_user = 2131296427;
        public static int filledTextField = 2131296472;
        public static int filledTextField1 = 2131296473;
        public static int filledTextFieldpassword = 2131296474;
        public static int form = 2131296484;
        public static int iam = 2131296503;
        public static int iamlook = 2131296504;
        public static int inbox_livechat = 2131296513;
        public static int infoTxtCredits = 2131296517;
        public static int linear = 2131296532;
        public static int list = 2131296533;
        public static int listView1 = 2131296535;
        public static int live_chat_inbox = 2131296537;
        public static int load_pricacy_policy = 2131296538;
        public static int loading = 2131296539;
        public static int lock = 2131296541;
        public static int locked_layout = 2131296542;
        public static int mobile_navigation = 2131296573;
        public static int name = 2131296605;
        public static int name_linear = 2131296606;
        public static int nav_gallery = 2131296608;
        public static int nav_home = 2131296609;
        public static int nav_host_fragment_activity_main_inbox = 2131296610;
        public static int nav_slideshow = 2131296612;
        public static int nav_view = 2131296613;
        public static int navigation_dashboard = 2131296620;
        public static int navigation_dashboard_inbox = 2131296621;
        public static int navigation_home = 2131296623;
        public static int navigation_home_inbox = 2131296624;
        public static int navigation_notifications = 2131296625;
        public static int navigation_notifications_inbox = 2131296626;
        public static int newmessages = 2131296630;
        public static int ok = 2131296640;
        public static int password = 2131296666;
        public static int percentage = 2131296672;
        public static int photo = 2131296673;
        public static int policy_accept = 2131296675;
        public static int profiles = 2131296679;
        public static int progress = 2131296680;
        public static int progressbar = 2131296683;
        public static int r1 = 2131296684;
        public static int r2 = 2131296685;
        public static int r3 = 2131296686;
        public static int r4 = 2131296687;
        public static int r5 = 2131296688;
        public static int radioGroup = 2131296690;
        public static int recyclerView = 2131296693;
        public static int refresh = 2131296694;
        public static int relativeLayout = 2131296695;
        public static int report = 2131296696;
        public static int report_button = 2131296697;
        public static int report_pro = 2131296699;
        public static int report_text = 2131296700;
        public static int save_name = 2131296709;
        public static int singleMessage = 2131296740;
        public static int singleMessageContainer = 2131296741;
        public static int singleMessageContainer_nam = 2131296742;
        public static int splash_activity_image = 2131296755;
        public static int splash_activity_title = 2131296756;
        public static int startAppBanner = 2131296768;
        public static int startchatroom = 2131296772;
        public static int submit_policy = 2131296779;
        public static int terms_and_Conditions = 2131296795;
        public static int text = 2131296796;
        public static int textView = 2131296803;
        public static int textView2 = 2131296804;
        public static int text_notifications = 2131296808;
        public static int textfiefd = 2131296809;
        public static int timer = 2131296817;
        public static int toast_layout_root = 2131296821;
        public static int upload_info = 2131296838;
        public static int user_settings = 2131296840;
        public static int username = 2131296841;
        public static int whatsapp_call = 2131296852;

        private id() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;

        private dimen() {}
    }

    public static final class style {
        public static int Theme_DatingLiveChatBot = 2132017697;
        public static int spinner_st = 2132018269;

        private style() {}
    }

    public static final class raw {
        public static int cancel = 2131886080;
        public static int incon_msg = 2131886081;
        public static int ok = 2131886082;

        private raw() {}
    }

    public static final class color {
        public static int black = 2131099681;
        public static int purple_200 = 2131100391;
        public static int purple_500 = 2131100392;
        public static int purple_700 = 2131100393;
        public static int teal_200 = 2131100406;
        public static int teal_700 = 2131100407;
        public static int white = 2131100410;

        private color() {}
    }

    public static final class navigation {
        public static int mobile_navigation = 2131755008;

        private navigation() {}
    }

    public static final class drawable {
        public static int blur = 2131230844;
        public static int cancel = 2131230853;
        public static int chat = 2131230854;
        public static int chat_room = 2131230855;
        public static int circle_button = 2131230856;
        public static int ic_action_cancel = 2131230883;
        public static int ic_action_user = 2131230884;
        public static int ic_dashboard_black_24dp = 2131230888;
        public static int ic_home_black_24dp = 2131230889;
        public static int ic_launcher_background = 2131230891;
        public static int ic_launcher_foreground = 2131230892;
        public static int ic_menu_camera = 2131230896;
        public static int ic_menu_gallery = 2131230897;
        public static int ic_menu_manage = 2131230898;
        public static int ic_menu_send = 2131230899;
        public static int ic_menu_share = 2131230900;
        public static int ic_menu_slideshow = 2131230901;
        public static int ic_notifications_black_24dp = 2131230906;
        public static int inbox = 2131230908;
        public static int list_profile_img = 2131230909;
        public static int lock = 2131230910;
        public static int my_message = 2131230970;
        public static int new_msg = 2131230972;
        public static int ok = 2131230985;
        public static int report = 2131230986;
        public static int report_white = 2131230987;
        public static int round = 2131230988;
        public static int round_black = 2131230989;
        public static int round_blue = 2131230990;
        public static int round_corner = 2131230991;
        public static int round_corner_black = 2131230992;
        public static int round_corner_blue = 2131230993;
        public static int round_corner_white = 2131230994;
        public static int round_dark = 2131230995;
        public static int round_green = 2131230996;
        public static int round_only_corner_black = 2131230997;
        public static int round_white_report = 2131230998;
        public static int side_nav_bar = 2131230999;
        public static int stranger_message = 2131231000;
        public static int tick = 2131231002;

        private drawable() {}
    }

    public static final class array {
        public static int gender = 2130903040;
        public static int looking_gender = 2130903041;

        private array() {}
    }

    public static final class menu {
        public static int activity_main_inbox_drawer = 2131623936;
        public static int bottom_nav_menu = 2131623937;
        public static int main_inbox = 2131623938;
        public static int main_inbox__live = 2131623939;
        public static int menu_chat = 2131623940;

        private menu() {}
    }

}

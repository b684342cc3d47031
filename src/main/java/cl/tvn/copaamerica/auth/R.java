package cl.tvn.copaamerica.auth;

public final class R {

    public static final class bool {
        public static final int can_portrait = 0x7f0a0004;
    }

    public static final class string {
        public static final int APLICACION = 0x7f070035;
        public static final int COD_VALIDA_CREDENCIALES = 0x7f070036;
        public static final int PASS_BLOWFISH = 0x7f070037;
        public static final int URL_AU = 0x7f07003b;
        public static final int action_sign_in = 0x7f07003e;
        public static final int action_sign_in_short = 0x7f07003f;
        public static final int app_name = 0x7f070047;
        public static final int error_field_required = 0x7f070071;
        public static final int error_incorrect_password = 0x7f070072;
        public static final int error_invalid_password = 0x7f070073;
        public static final int error_invalid_user = 0x7f070074;
        public static final int error_login_five = 0x7f070075;
        public static final int error_login_four = 0x7f070076;
        public static final int error_login_seven = 0x7f070077;
        public static final int error_login_six = 0x7f070078;
        public static final int error_login_three = 0x7f070079;
        public static final int lblinstructions = 0x7f07008b;
        public static final int prompt_password = 0x7f070096;
        public static final int prompt_user = 0x7f070097;
    }

    public static final class layout {
        public static final int activity_login = 0x7f030019;
    }

    public static final class id {
        public static final int img_clouds = 0x7f0e005b;
        public static final int imglogo = 0x7f0e0062;
        public static final int layout_login = 0x7f0e005c;
        public static final int lblinstructions = 0x7f0e005d;
        public static final int login = 0x7f0e0060;
        public static final int login_password = 0x7f0e005f;
        public static final int login_progress = 0x7f0e0058;
        public static final int login_signin_button = 0x7f0e0061;
        public static final int login_user_form = 0x7f0e0059;
        public static final int login_username = 0x7f0e005e;
        public static final int logo = 0x7f0e005a;
    }

    public static final class drawable {
        public static final int bkg_cloud = 0x7f020044;
        public static final int bkg_cloud_full = 0x7f020045;
        public static final int logo_copa_america_auth = 0x7f0200ce;
        public static final int logo_movistar_auth = 0x7f0200cf;
        public static final int selector_signin_button = 0x7f02011f;
        public static final int selector_userpsw_button = 0x7f020122;
        public static final int shape_login_background = 0x7f02012e;
    }

    public static final class dimen {
        public static final int activity_login_actionbar_placeholder_height = 0x7f0800d6;
        public static final int activity_login_area_horizontal_margin = 0x7f080028;
        public static final int activity_login_bottom_padding = 0x7f0800d7;
        public static final int activity_login_button_horizontal_margin = 0x7f080029;
        public static final int activity_login_button_horizontal_padding = 0x7f0800d8;
        public static final int activity_login_button_preferred_height = 0x7f0800d9;
        public static final int activity_login_button_spacing = 0x7f0800da;
        public static final int activity_login_clouds_top_adjustment = 0x7f0800db;
        public static final int activity_login_horizontal_margin = 0x7f0800dc;
        public static final int activity_login_movistar_left_adjustment = 0x7f0800dd;
        public static final int activity_login_top_padding = 0x7f08002a;
        public static final int list_preferred_item_height = 0x7f080136;
        public static final int list_preferred_item_height_small = 0x7f080137;
    }

    public static final class color {
        public static final int login_gradient_end = 0x7f0d018b;
        public static final int login_gradient_start = 0x7f0d018c;
        public static final int tvn_color = 0x7f0d0221;
        public static final int white = 0x7f0d00b1;
        public static final int white_alpha_forty = 0x7f0d0223;
        public static final int white_alpha_sixty = 0x7f0d0224;
        public static final int white_alpha_thirty = 0x7f0d0225;
        public static final int white_alpha_twenty = 0x7f0d0226;
    }

    public static final class array {
        public static final int error_login_mapping = 0x7f0c000a;
    }
}

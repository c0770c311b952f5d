package zty.sdk.online;

public final class R {

    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Theme_NormalDialogAnim = 0x7f080002;
        public static final int Theme_NormalDialogStyle = 0x7f080003;
        public static final int Theme_PermissionTrans = 0x7f080004;
        public static final int mzDialog = 0x7f080005;
    }

    public static final class string {
        public static final int app_name = 0x7f070000;
        public static final int cancelbtn = 0x7f070001;
        public static final int confirmbtn = 0x7f070002;
        public static final int qs_help = 0x7f070003;
        public static final int qs_quit = 0x7f070004;
        public static final int qs_settings = 0x7f070005;
        public static final int qs_string_help_text = 0x7f070006;
    }

    public static final class layout {
        public static final int mz_dialog = 0x7f030000;
        public static final int qs_activity_permission = 0x7f030001;
        public static final int qs_dialog_permission = 0x7f030002;
    }

    public static final class id {
        public static final int amount = 0x7f090002;
        public static final int app_name = 0x7f090000;
        public static final int cancel = 0x7f090007;
        public static final int cancel_btn = 0x7f090005;
        public static final int confirm = 0x7f090008;
        public static final int confirm_btn = 0x7f090006;
        public static final int detailes = 0x7f090004;
        public static final int productname = 0x7f090001;
        public static final int telephone = 0x7f090003;
    }

    public static final class drawable {
        public static final int ic_action_search = 0x7f020001;
        public static final int linkbtnbg = 0x7f020003;
        public static final int linkbtnbged = 0x7f020004;
        public static final int linkbtnbgedim = 0x7f020005;
        public static final int qs_list_divider_line = 0x7f020007;
        public static final int qs_round_corner = 0x7f020008;
        public static final int qs_tv_bg_selector = 0x7f020009;
    }

    public static final class color {
        public static final int mz_transparent = 0x7f060000;
    }

    public static final class anim {
        public static final int qs_normal_dialog_enter = 0x7f040000;
        public static final int qs_normal_dialog_exit = 0x7f040001;
    }
}

package me.zhouzhuo.zzsecondarylinkage;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int custom_no_data_view = 2131296513;
        public static final int footer_root_layout = 2131296609;
        public static final int left_lv = 2131296873;
        public static final int list_item_load_more_pb = 2131296895;
        public static final int list_item_load_more_tv = 2131296896;
        public static final int refresh_layout = 2131297156;
        public static final int right_lv = 2131297185;
    }

    public static final class layout {
        private layout() {}

        public static final int footer_load_more = 2131493030;
        public static final int zz_secondary_linkage = 2131493167;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755058;
        public static final int load_more = 2131755086;
        public static final int loading = 2131755087;
        public static final int no_need_load = 2131755094;
    }
}

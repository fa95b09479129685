package com.zaldedor.plugin.selphi;

public final class R {
    private R() {}

    public static final class id {
        public static int webview = 2131231181;

        private id() {}
    }

    public static final class layout {
        public static int bridge_layout_main = 2131427357;

        private layout() {}
    }

    public static final class string {
        public static int my_string = 2131755200;

        private string() {}
    }
}

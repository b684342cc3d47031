package it.fenvara.view;

public final class R {
    public static final class attr {
        public static final int tint = 2130772176;
    }

    public static final class string {
        public static final int app_name = 2131165255;
    }

    public static final class styleable {
        public static final int TintedImageView_tint = 0;
        public static final int[] TintedImageView = {2130772176};
    }
}

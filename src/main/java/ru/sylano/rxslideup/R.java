package ru.sylano.rxslideup;

public final class R {

    public static final class bool {
        public static final int is_right_to_left = 2131034118;
    }

    public static final class string {
        public static final int define_slideup_android = 2131689533;
        public static final int library_slideup_android_author = 2131689551;
        public static final int library_slideup_android_authorWebsite = 2131689552;
        public static final int library_slideup_android_classPath = 2131689553;
        public static final int library_slideup_android_isOpenSource = 2131689554;
        public static final int library_slideup_android_libraryDescription = 2131689555;
        public static final int library_slideup_android_libraryName = 2131689556;
        public static final int library_slideup_android_libraryVersion = 2131689557;
        public static final int library_slideup_android_libraryWebsite = 2131689558;
        public static final int library_slideup_android_licenseId = 2131689559;
        public static final int library_slideup_android_owner = 2131689560;
        public static final int library_slideup_android_repositoryLink = 2131689561;
        public static final int library_slideup_android_year = 2131689562;
    }
}

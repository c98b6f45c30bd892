package com.facebook.ads;

public final class R {

  public static final class style {
    public static final int Theme_IAPTheme = 0x7f0f0159;
  }

  public static final class string {
    public static final int common_google_play_services_enable_button = 0x7f0e0063;
    public static final int common_google_play_services_enable_text = 0x7f0e0064;
    public static final int common_google_play_services_enable_title = 0x7f0e0065;
    public static final int common_google_play_services_install_button = 0x7f0e0066;
    public static final int common_google_play_services_install_text = 0x7f0e0067;
    public static final int common_google_play_services_install_title = 0x7f0e0068;
    public static final int common_google_play_services_notification_ticker = 0x7f0e006a;
    public static final int common_google_play_services_unknown_issue = 0x7f0e006b;
    public static final int common_google_play_services_unsupported_text = 0x7f0e006c;
    public static final int common_google_play_services_update_button = 0x7f0e006d;
    public static final int common_google_play_services_update_text = 0x7f0e006e;
    public static final int common_google_play_services_update_title = 0x7f0e006f;
    public static final int common_google_play_services_updating_text = 0x7f0e0070;
    public static final int common_google_play_services_wear_update_text = 0x7f0e0071;
    public static final int common_open_on_phone = 0x7f0e0072;
    public static final int common_signin_button_text = 0x7f0e0073;
    public static final int common_signin_button_text_long = 0x7f0e0074;
  }

  public static final class integer {
    public static final int google_play_services_version = 0x7f0a0007;
  }

  public static final class drawable {
    public static final int common_full_open_on_phone = 0x7f0800b2;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800b3;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800b4;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800b5;
    public static final int common_google_signin_btn_icon_light = 0x7f0800b8;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800b9;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ba;
    public static final int common_google_signin_btn_text_dark = 0x7f0800bc;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800bd;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800be;
    public static final int common_google_signin_btn_text_light = 0x7f0800c1;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800c2;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800c3;
    public static final int ic_plusone_medium_off_client = 0x7f08011f;
    public static final int ic_plusone_small_off_client = 0x7f080120;
    public static final int ic_plusone_standard_off_client = 0x7f080121;
    public static final int ic_plusone_tall_off_client = 0x7f080122;
  }

  public static final class dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ba;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700bb;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700bc;
  }

  public static final class color {
    public static final int common_google_signin_btn_text_dark = 0x7f060046;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060047;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060048;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060049;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f06004a;
    public static final int common_google_signin_btn_text_light = 0x7f06004b;
    public static final int common_google_signin_btn_text_light_default = 0x7f06004c;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06004d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06004e;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06004f;
  }

  public static final class id {
    public static final int adjust_height = 0x7f09002a;
    public static final int adjust_width = 0x7f09002b;
    public static final int auto = 0x7f09003a;
    public static final int button = 0x7f09004b;
    public static final int center = 0x7f09004e;
    public static final int dark = 0x7f09006d;
    public static final int icon_only = 0x7f0900b7;
    public static final int item_touch_helper_previous_elevation = 0x7f0900cc;
    public static final int light = 0x7f0900d4;
    public static final int none = 0x7f090100;
    public static final int normal = 0x7f090101;
    public static final int radio = 0x7f090119;
    public static final int standard = 0x7f090150;
    public static final int text = 0x7f09015e;
    public static final int text2 = 0x7f09015f;
    public static final int toolbar = 0x7f09016e;
    public static final int wide = 0x7f09019f;
    public static final int wrap_content = 0x7f0901a3;
  }

  public static final class attr {
    public static final int adSize = 0x7f040022;
    public static final int adSizes = 0x7f040023;
    public static final int adUnitId = 0x7f040024;
    public static final int buttonSize = 0x7f04004f;
    public static final int circleCrop = 0x7f040065;
    public static final int colorScheme = 0x7f04007a;
    public static final int imageAspectRatio = 0x7f0400de;
    public static final int imageAspectRatioAdjust = 0x7f0400df;
    public static final int layoutManager = 0x7f0400ed;
    public static final int reverseLayout = 0x7f040157;
    public static final int scopeUris = 0x7f04016d;
    public static final int spanCount = 0x7f040180;
    public static final int stackFromEnd = 0x7f04018d;
  }

  public static final class styleable {
    public static final int AdsAttrs[] = {
      0x7f040022, 0x7f040023, 0x7f040024
    };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int LoadingImageView[] = {
      0x7f040065, 0x7f0400de, 0x7f0400df
    };
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int RecyclerView[] = {
      android.R.attr.orientation,
      android.R.attr.descendantFocusability,
      0x7f0400be, 0x7f0400bf, 0x7f0400c0, 0x7f0400c1,
      0x7f0400c2, 0x7f0400ed, 0x7f040157, 0x7f040180,
      0x7f04018d
    };
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
    public static final int SignInButton[] = {
      0x7f04004f, 0x7f04007a, 0x7f04016d
    };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  };
}

/*
 * Copies layout ids from the generated R class into constants for setContentView and for inflating
 * rows. One layout can serve several screens: AddVideoActivity and AddPDFCatActivity both use
 * activity_add_course_item.
 */
package com.braviria.techiapplib;

/**
 * Layout resource ids, taken from the R that aapt makes from res/layout/
 */
public final class LayoutIds
{
   public static final int activity_add_course_item = R.layout.activity_add_course_item;
   public static final int activity_add_home_banner = R.layout.activity_add_home_banner;
   public static final int activity_add_video_home = R.layout.activity_add_video_home;
   public static final int activity_home_banner = R.layout.activity_home_banner;
   public static final int activity_html_editor = R.layout.activity_html_editor;
   public static final int activity_pdfset = R.layout.activity_pdfset;
   public static final int activity_youtube_player = R.layout.activity_youtube_player;
   public static final int item_home_banner = R.layout.item_home_banner;
   public static final int item_title = R.layout.item_title;
}

/*
 * Copies view ids from the generated R class into constants that the screens, adapters and tests
 * pass to findViewById. Each field holds exactly its R.id value. A new view id therefore needs
 * both the view in a layout and a line here.
 */
package com.braviria.techiapplib;

/**
 * View ids, taken from the R that aapt makes from the layouts under res/layout/
 */
public final class IdRes
{
   public static final int btnAdd = R.id.btnAdd;
   public static final int btnDone = R.id.btnDone;
   public static final int inputHtml = R.id.inputHtml;
   public static final int inputIndex = R.id.inputIndex;
   public static final int inputOffer = R.id.inputOffer;
   public static final int inputTitle = R.id.inputTitle;
   public static final int inputVideoId = R.id.inputVideoId;
   public static final int ivAdd = R.id.ivAdd;
   public static final int ivBack = R.id.ivBack;
   public static final int ivDelete = R.id.ivDelete;
   public static final int ivEdit = R.id.ivEdit;
   public static final int ivThumb = R.id.ivThumb;
   public static final int listHomeBanner = R.id.listHomeBanner;
   /**
    * This name keeps its underscores as the layout writes it; PDFListActivity finds its list by
    * it.
    */
   public static final int recycler_view_pdf_set = R.id.recycler_view_pdf_set;
   public static final int switchEnable = R.id.switchEnable;
   public static final int switchLive = R.id.switchLive;
   public static final int switchLock = R.id.switchLock;
   public static final int tvOffer = R.id.tvOffer;
   public static final int tvTitle = R.id.tvTitle;
   public static final int tvToolbarTitle = R.id.tvToolbarTitle;
   public static final int youtubePlayerView = R.id.youtubePlayerView;
}

package com.lihang;

/** Stands in for the R class of ShadowLayout (com.lihang): the ids the app uses, over the app's merged ids. */
public final class R {
  public static final class id {
    public static final int bottom = com.rendalia.tianmi.R.id.bottom;
    public static final int content = com.rendalia.tianmi.R.id.content;
    public static final int icon = com.rendalia.tianmi.R.id.icon;
    public static final int image = com.rendalia.tianmi.R.id.image;
    public static final int info = com.rendalia.tianmi.R.id.info;
    public static final int message = com.rendalia.tianmi.R.id.message;
    public static final int selected = com.rendalia.tianmi.R.id.selected;
    public static final int text = com.rendalia.tianmi.R.id.text;
    public static final int time = com.rendalia.tianmi.R.id.time;
    public static final int title = com.rendalia.tianmi.R.id.title;
  }
}

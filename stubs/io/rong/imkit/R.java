package io.rong.imkit;

/** Stands in for the R class of RongCloud IMKit: the ids the app uses, over the app's merged ids. */
public final class R {
  public static final class id {
    public static final int tv_title = com.rendalia.tianmi.R.id.tv_title;
  }
}

package io.rong.imlib;

/** Stands in for the R class of RongCloud IMLib: the ids the app uses, over the app's merged ids. */
public final class R {
  public static final class id {
    public static final int name = com.rendalia.tianmi.R.id.name;
  }
}

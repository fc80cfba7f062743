package com.faceunity;

/** Stands in for the R class of the FaceUnity beauty module: the ids the app uses, over the app's merged ids. */
public final class R {
  public static final class id {
    public static final int container = com.rendalia.tianmi.R.id.container;
  }
}

// Stand-in for SuspensionIndexBar's bean (com.mcxtzhang.indexlib, JitPack only): the base of the indexed items (the app calls none of its members).
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexBean {
}

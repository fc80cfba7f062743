// Stand-in for SuspensionIndexBar's bean (com.mcxtzhang.indexlib, JitPack only): an item indexed by its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    public abstract String getTarget();
}

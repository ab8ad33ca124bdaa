/*
 * A two-method contract for the host that fragments call with their tag.
 */
package cn.com.cynovo.common_base.contract;

/**
 * 宿主记录哪个fragment先收到返回键
 */
public interface FragmentCallback {
    void pushTag(String tag);

    void popTag();
}

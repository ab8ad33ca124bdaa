package app.common.lib.base;

/**
 * 预警信息点击监听
 */
public interface OnWarnClickListener {

    /**
     * @param position 被点击的预警在列表中的位置
     */
    void onWarnClick(int position);
}

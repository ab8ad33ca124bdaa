package cn.com.cynovo.shanxifarming.entity;

/**
 * Wraps one contentValue string; the getter and setter pass it through unchanged, null included.
 */
public class AdviceText {
    public String contentValue;//文本值

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }
}

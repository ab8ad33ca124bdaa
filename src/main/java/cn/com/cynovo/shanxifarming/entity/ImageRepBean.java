/*
 * The answer to an image upload: a status, the stored name and a url, with toString printing all
 * three for logs.
 */
package cn.com.cynovo.shanxifarming.entity;

/**
 * 图片上传的结果，status 为 "succeed" 时成功
 */
public class ImageRepBean {

    public String status;
    public String name;
    public String url;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ImageRepBean{status='" + status + "', name='" + name + "', url='" + url + "'}";
    }
}

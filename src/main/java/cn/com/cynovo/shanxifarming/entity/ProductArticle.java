/*
 * Holds one product article record laid out like News, but with a thumbnail field and no
 * articleOriginalWriter. The article fields and a nested HtmlContentBean carrying body text, a url
 * and articleListId are public, each mirrored by a getter and setter that only read or write it.
 * Flags such as isActive and isTop are ints, so values other than 0 and 1 are kept as given, and
 * unset objects and Strings read null.
 */
package cn.com.cynovo.shanxifarming.entity;

public class ProductArticle {

    public int articleCateId;
    public long createTime;
    public int editType;
    /**
     * Null until setHtmlContent is called; reading the body through
     * getHtmlContent().getHtmlContent() on a fresh object throws NullPointerException.
     */
    public HtmlContentBean htmlContent;
    public int id;
    public int isActive;
    public int isHomeRecommend;
    /**
     * isRedirect and redirectLink are stored independently, so a nonzero flag may sit beside a
     * null link.
     */
    public int isRedirect;
    public int isSlide;
    public int isTop;
    public String redirectLink;
    public long releaseTime;
    public int sn;
    /**
     * Plain String with no checks; null until set.
     */
    public String thumbnail;
    public String title;
    public String titleStyle;
    public long updateTime;

    public int getArticleCateId() {
        return articleCateId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEditType() {
        return editType;
    }

    public HtmlContentBean getHtmlContent() {
        return htmlContent;
    }

    public int getId() {
        return id;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsHomeRecommend() {
        return isHomeRecommend;
    }

    public int getIsRedirect() {
        return isRedirect;
    }

    public int getIsSlide() {
        return isSlide;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public int getSn() {
        return sn;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setArticleCateId(int articleCateId) {
        this.articleCateId = articleCateId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setHtmlContent(HtmlContentBean htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsHomeRecommend(int isHomeRecommend) {
        this.isHomeRecommend = isHomeRecommend;
    }

    public void setIsRedirect(int isRedirect) {
        this.isRedirect = isRedirect;
    }

    public void setIsSlide(int isSlide) {
        this.isSlide = isSlide;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A separate type from News.HtmlContentBean despite equal fields, so the two cannot be
     * assigned to each other and converting means copying each field.
     */
    public static class HtmlContentBean {

        public int articleListId;
        /**
         * Shares its name with the outer field, so article.htmlContent is this bean and
         * article.htmlContent.htmlContent is the String body.
         */
        public String htmlContent;
        public String url;

        public int getArticleListId() {
            return articleListId;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public String getUrl() {
            return url;
        }

        public void setArticleListId(int articleListId) {
            this.articleListId = articleListId;
        }

        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

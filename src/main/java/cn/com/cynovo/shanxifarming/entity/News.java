/*
 * Holds one article record: identifiers, flags, a title with titleStyle, release, create and
 * update times, a redirect link, and a nested HtmlContentBean with body text and a url. Each field
 * is public and mirrored by a getter and setter that only read or write it. The is-prefixed flags
 * are ints rather than booleans, so any int can be stored, and code testing them must decide how
 * to read values other than 0 and 1.
 */
package cn.com.cynovo.shanxifarming.entity;

public class News {

    public int articleCateId;
    public String articleOriginalWriter;
    public long createTime;
    public int editType;
    /**
     * Null until setHtmlContent is called, so getHtmlContent().getHtmlContent() on a News that was
     * never filled throws NullPointerException.
     */
    public HtmlContentBean htmlContent;
    public int id;
    public int isActive;
    public int isHomeRecommend;
    public int isRedirect;
    public int isSlide;
    public int isTop;
    /**
     * Stored independently of isRedirect; nothing here ties a nonzero isRedirect to a non-null
     * link.
     */
    public String redirectLink;
    /**
     * releaseTime, createTime and updateTime are longs with no order enforced between them.
     */
    public long releaseTime;
    public int sn;
    public String title;
    public String titleStyle;
    public long updateTime;

    public int getArticleCateId() {
        return articleCateId;
    }

    public String getArticleOriginalWriter() {
        return articleOriginalWriter;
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

    public void setArticleOriginalWriter(String articleOriginalWriter) {
        this.articleOriginalWriter = articleOriginalWriter;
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
     * Same fields as ProductArticle.HtmlContentBean but a distinct type, so an instance of one
     * cannot be assigned to a field of the other.
     */
    public static class HtmlContentBean {

        /**
         * Set independently of the enclosing News id; nothing checks that the two match.
         */
        public int articleListId;
        /**
         * Shares its name with the outer field holding this bean, so news.htmlContent is the bean
         * and news.htmlContent.htmlContent is the String.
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

/*
 * Share response: BaseModel's code and message plus a share title, description, picture and link.
 * ShareData is Serializable and fully settable, so a held copy such as GlobalData.SHARE can be
 * edited in place.
 */
package cn.cyteza.youquan.model;

import java.io.Serializable;

/**
 * 分享数据 (user/getsharedata)
 */
public class ShareModel extends BaseModel {
    private ShareData content;

    public ShareData getContent() {
        return content;
    }

    /**
     * Every field has both a getter and a setter, and there is no validation, so any field may be
     * null.
     */
    public static class ShareData implements Serializable {
        private String shareTitle;
        private String shareDes;
        private String sharePic;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDes() {
            return shareDes;
        }

        public void setShareDes(String shareDes) {
            this.shareDes = shareDes;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}

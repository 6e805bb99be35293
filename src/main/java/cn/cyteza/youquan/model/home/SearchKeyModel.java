package cn.cyteza.youquan.model.home;

import cn.cyteza.youquan.model.BaseModel;

/**
 * 关键字直达：content.landingPage is empty when the keyword has no page of its own.
 */
public class SearchKeyModel extends BaseModel {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String landingPage;
        private String pageName;

        public String getLandingPage() {
            return landingPage;
        }

        public String getPageName() {
            return pageName;
        }
    }
}

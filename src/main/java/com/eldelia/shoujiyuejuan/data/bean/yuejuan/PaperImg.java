package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply with a paper's pictures: picflag "1" complete, "0" incomplete; picList holds http URLs
 * or base64 data URLs.
 */
public class PaperImg extends BaseBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String picflag;
        private List<String> picList;

        public String getPicflag() {
            return picflag;
        }

        public List<String> getPicList() {
            return picList;
        }
    }
}

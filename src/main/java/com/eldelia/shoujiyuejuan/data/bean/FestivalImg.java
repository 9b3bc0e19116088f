package com.eldelia.shoujiyuejuan.data.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply with the splash background; the first entry's picImage is the image URL.
 */
public class FestivalImg extends BaseBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String picImage;

        public String getPicImage() {
            return picImage;
        }
    }
}

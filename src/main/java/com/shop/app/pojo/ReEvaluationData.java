/*
 * Holds a list of follow-up evaluation items, each with an evaluation id, an image string and a
 * content string.
 */
package com.shop.app.pojo;

import common.app.base.pojo.BaseBean;

import java.util.List;

public class ReEvaluationData extends BaseBean{


    public List<ReEvluateItem> eva_exts;
    public static class ReEvluateItem{
        public String eval_id;
        public String zhui_img;
        public String zhui_content;
    }
}

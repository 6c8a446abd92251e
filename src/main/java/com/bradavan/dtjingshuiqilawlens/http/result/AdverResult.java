/*
 * Adds one advertisement image to the errcode and errmsg envelope, with Gson filling fields by
 * their exact JSON names.
 */
package com.bradavan.dtjingshuiqilawlens.http.result;

public class AdverResult extends BaseResult {
    /** Prefix of data.image. */
    public String domain;
    public AdverData data;

    public static class AdverData {
        public String image;
    }
}

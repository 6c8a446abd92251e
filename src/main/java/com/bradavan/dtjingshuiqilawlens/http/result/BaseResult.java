package com.bradavan.dtjingshuiqilawlens.http.result;

/**
 * The envelope of every backend answer: errcode 0 is success, otherwise errmsg says why.
 */
public class BaseResult {
    public int errcode;
    public String errmsg;
}

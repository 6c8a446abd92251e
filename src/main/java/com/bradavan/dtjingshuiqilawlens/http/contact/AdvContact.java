/*
 * Callback a screen implements to receive an advertisement result or an error text.
 */
package com.bradavan.dtjingshuiqilawlens.http.contact;

import com.bradavan.dtjingshuiqilawlens.http.result.AdverResult;

public interface AdvContact {

    interface View {
        void getAdvSucc(AdverResult adverResult);

        void getAdvFail(String errMsg);
    }
}

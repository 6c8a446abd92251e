/*
 * Stand-in for the device cloud SDK's result of one sent command.
 */
package com.bradavan.dtcloud.push;

public interface DTIOperateCallback {
    void onSuccess(Object o, int code);

    void onFail(Object o, int code, String msg);
}

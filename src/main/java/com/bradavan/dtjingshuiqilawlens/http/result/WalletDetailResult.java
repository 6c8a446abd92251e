/*
 * Has no fields, so Gson maps nothing from a wallet record.
 */
package com.bradavan.dtjingshuiqilawlens.http.result;

public class WalletDetailResult {
}

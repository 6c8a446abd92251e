/*
 * Four display strings for one water-quality row, shown as given.
 */
package com.bradavan.dtjingshuiqilawlens.http.result;

public class WaterQualityResult {
    public String waterStatus;
    public String rawWaterVal;
    public String pureWaterVal;
    public String waterUnit;
}

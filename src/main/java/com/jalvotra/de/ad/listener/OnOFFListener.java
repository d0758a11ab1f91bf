/*
 * Callback that reports, for each ad type, either onOff success or failure with an error message.
 */
package com.jalvotra.de.ad.listener;

public interface OnOFFListener {
    /**
     * adType: 广告类型
     */
    void onOffSuccess(int adType);
    void onOffFail(int adType, String error);
}

/*
 * Reports each QR reading to the shared QR log model and accepts it only when the static flag, set
 * from Observable updates, is true.
 */
package com.zaldedor.plugin.selphi;

import com.zaldedor.fphiwidgetcore.IFPhiWidgetQR;

import java.util.Observable;
import java.util.Observer;

public class SelphiFaceEventQRListener implements IFPhiWidgetQR, Observer {

    public static Boolean isValidQR = false;

    @Override
    public boolean isValidQR(String stamp) {
        SelphiFaceLogQRModel.getLogModel().setCurrentLogJSON(stamp);
        if(isValidQR) {
            SelphiFaceLogQRModel.getLogModel().setCurrentLogJSON("");
            return true;
        }
        return false;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only "true", ignoring case, sets the flag.
        isValidQR = Boolean.parseBoolean(o.toString());
    }
}

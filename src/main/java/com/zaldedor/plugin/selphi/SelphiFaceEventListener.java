/*
 * Forwards each widget event to the shared log model, passing the timestamp as decimal text.
 */
package com.zaldedor.plugin.selphi;

import com.zaldedor.fphiwidgetcore.IFPhiWidgetEventListener;

public class SelphiFaceEventListener implements IFPhiWidgetEventListener {

    @Override
    public void onEvent(long stamp, String tag, String message) {
        SelphiFaceLogModel.getLogModel().setCurrentLogJSON(String.valueOf(stamp), tag, message);
    }
}

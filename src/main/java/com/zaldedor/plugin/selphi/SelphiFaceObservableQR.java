package com.zaldedor.plugin.selphi;

import java.util.Observable;

/**
 * Whether the last QR read is valid; observers are told each new value.
 */
public class SelphiFaceObservableQR extends Observable {

    private boolean isValid;

    public SelphiFaceObservableQR(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
        setChanged();
        notifyObservers(isValid);
    }
}

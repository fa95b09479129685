/*
 * Carries the outcome of one widget run between components as a Parcelable. Its fields are
 * package-private and left null until code in the same package sets them. Enums travel as ordinals
 * with -1 for null, and the Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.zaldedor.fphiwidgetcore;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.zaldedor.sdk.extractor.LivenessDiagnostic;

/**
 * What a widget run returns to its caller, as the "result" extra.
 */
public class WidgetResult implements Parcelable {

    /**
     * Parcelled by ordinal, so reordering constants changes how already-written results are read
     * back.
     */
    public enum FinishStatus { Ok, Error, CancelByUser, Timeout }

    /**
     * Must be non-null when parcelling, because writeToParcel calls ordinal() on it.
     */
    FinishStatus finishStatus;
    WidgetExceptionType exceptionType;
    String exceptionMessage;
    byte[] template;
    byte[] templateRaw;
    Bitmap bestImage;
    Bitmap bestImageCropped;
    LivenessDiagnostic livenessDiagnostic;
    String qrData;
    String tracking;

    /**
     * Only the status is set; every other field starts as null.
     */
    WidgetResult(FinishStatus finishStatus) {
        this.finishStatus = finishStatus;
    }

    public FinishStatus getFinishStatus() { return finishStatus; }
    public WidgetExceptionType getExceptionType() { return exceptionType; }
    public String getExceptionMessage() { return exceptionMessage; }
    public byte[] getTemplate() { return template; }
    public byte[] getTemplateRaw() { return templateRaw; }
    public Bitmap getBestImage() { return bestImage; }
    public Bitmap getBestImageCropped() { return bestImageCropped; }
    public LivenessDiagnostic getLivenessDiagnostic() { return livenessDiagnostic; }
    public String getQRData() { return qrData; }
    public String getTracking() { return tracking; }

    protected WidgetResult(Parcel in) {
        // The read order must mirror writeToParcel field by field, or every later value is
        // misread.
        finishStatus = FinishStatus.values()[in.readInt()];
        int exception = in.readInt();
        exceptionType = exception < 0 ? null : WidgetExceptionType.values()[exception];
        exceptionMessage = in.readString();
        // A null array written by writeByteArray comes back as null here.
        template = in.createByteArray();
        templateRaw = in.createByteArray();
        bestImage = in.readParcelable(Bitmap.class.getClassLoader());
        bestImageCropped = in.readParcelable(Bitmap.class.getClassLoader());
        int liveness = in.readInt();
        // The LivenessDiagnostic constant order must match on the writing and reading sides.
        livenessDiagnostic = liveness < 0 ? null : LivenessDiagnostic.values()[liveness];
        qrData = in.readString();
        tracking = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(finishStatus.ordinal());
        // HardwareError is written as 0 and null as -1.
        dest.writeInt(exceptionType == null ? -1 : exceptionType.ordinal());
        dest.writeString(exceptionMessage);
        dest.writeByteArray(template);
        dest.writeByteArray(templateRaw);
        dest.writeParcelable(bestImage, flags);
        dest.writeParcelable(bestImageCropped, flags);
        dest.writeInt(livenessDiagnostic == null ? -1 : livenessDiagnostic.ordinal());
        dest.writeString(qrData);
        dest.writeString(tracking);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild results from a Parcel.
     */
    public static final Creator<WidgetResult> CREATOR = new Creator<WidgetResult>() {
        @Override
        public WidgetResult createFromParcel(Parcel in) {
            return new WidgetResult(in);
        }

        @Override
        public WidgetResult[] newArray(int size) {
            return new WidgetResult[size];
        }
    };
}

/*
 * Shows a camera's preview on a TextureView and binds the camera to the texture whenever both
 * exist. start hands over an opened camera: if the texture is already available it is bound at
 * once, otherwise onSurfaceTextureAvailable binds it when the texture appears. stop clears the
 * frame callback and drops the camera reference, so a texture that appears later is left unbound.
 */
package com.zaldedor.fphiwidgetcore;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

/**
 * Shows the camera preview. Its last shown frame is available as a bitmap (getBitmap).
 */
public class FPhiSurface extends TextureView implements TextureView.SurfaceTextureListener {

    private Camera camera;

    public FPhiSurface(Context context) {
        super(context);
        // Registered here so that a texture appearing after start still gets the camera bound.
        setSurfaceTextureListener(this);
    }

    public View getPreviewView() {
        return this;
    }

    /**
     * Starts the preview at once; frames reach the callback, and the picture shows once the
     * surface is available.
     */
    public void start(Camera camera, Camera.PreviewCallback callback) {
        this.camera = camera;
        if (isAvailable()) {
            // The texture already exists, so the listener will not fire for it again; bind it now.
            onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            // The callback is cleared before stopPreview so no frame arrives after stop; the
            // camera itself is not released here, the caller still owns it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The texture can appear before start; start then binds it through isAvailable.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            Log.e("FPhiWidget", "Camera preview unavailable", e);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
}

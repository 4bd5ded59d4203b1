package app.imageloader;

import app.animation.AnimationCallback;

/**
 * Interpolates rotationAngle from startX by deltaX, and scale from startY by deltaY.
 */
public class ImageAnimCallback implements AnimationCallback {
    public final CropImageView owner;
    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;
    public final float startRotation;
    public final float endRotation;

    public ImageAnimCallback(CropImageView owner, float startX, float deltaX, float startY, float deltaY, float startRotation, float endRotation) {
        this.owner = owner;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startY = startY;
        this.deltaY = deltaY;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
    }

    @Override
    public void onEnd() {
        // Final values come from startRotation and endRotation, not the interpolated ones; e.g.
        // 450 becomes 90, and -90 stays -90.
        this.owner.rotationAngle = this.startRotation % 360.0F;
        this.owner.scale = this.endRotation;
        this.owner.initialCropRect = null;
        this.owner.updateBounds(this.owner.centerX, this.owner.centerY);
        this.owner.animating = false;
    }

    @Override
    public void onStart() {
        this.owner.animating = true;
    }

    /**
     * E.g. startX 90, deltaX 90, fraction 0.5 gives rotationAngle 135.
     */
    @Override
    public void onUpdate(float fraction) {
        this.owner.rotationAngle = this.deltaX * fraction + this.startX;
        this.owner.scale = this.deltaY * fraction + this.startY;
        this.owner.updateMatrix();
        this.owner.invalidate();
    }
}

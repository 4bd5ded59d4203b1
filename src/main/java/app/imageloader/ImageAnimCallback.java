package app.imageloader;

import app.animation.AnimationCallback;

/**
 * Interpolates rotationAngle from startAngle by angleDelta, and scale from startScale by scaleDelta.
 */
public class ImageAnimCallback implements AnimationCallback {
    public final CropImageView owner;
    public final float startAngle;
    public final float angleDelta;
    public final float startScale;
    public final float scaleDelta;
    public final float endAngle;
    public final float endScale;

    public ImageAnimCallback(CropImageView owner, float startAngle, float angleDelta, float startScale, float scaleDelta, float endAngle, float endScale) {
        this.owner = owner;
        this.startAngle = startAngle;
        this.angleDelta = angleDelta;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.endAngle = endAngle;
        this.endScale = endScale;
    }

    @Override
    public void onEnd() {
        // Final values come from endAngle and endScale, not the interpolated ones; e.g.
        // 450 becomes 90, and -90 stays -90.
        this.owner.rotationAngle = this.endAngle % 360.0F;
        this.owner.scale = this.endScale;
        this.owner.initialCropRect = null;
        this.owner.updateBounds(this.owner.centerX, this.owner.centerY);
        this.owner.animating = false;
    }

    @Override
    public void onStart() {
        this.owner.animating = true;
    }

    /**
     * E.g. startAngle 90, angleDelta 90, fraction 0.5 gives rotationAngle 135.
     */
    @Override
    public void onUpdate(float fraction) {
        this.owner.rotationAngle = this.angleDelta * fraction + this.startAngle;
        this.owner.scale = this.scaleDelta * fraction + this.startScale;
        this.owner.updateMatrix();
        this.owner.invalidate();
    }
}

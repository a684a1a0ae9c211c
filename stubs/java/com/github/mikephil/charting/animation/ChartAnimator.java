package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's ChartAnimator: the x and y phases (0 to 1) renderers scale the
 * data by. The stand-in does not animate: animateXY draws the final state (both phases 1) at once,
 * so what the chart shows does not depend on when it is looked at.
 */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator() {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mPhaseX = 1f;
        mPhaseY = 1f;
    }

    public void animateX(int durationMillis) {
        mPhaseX = 1f;
    }

    public void animateY(int durationMillis) {
        mPhaseY = 1f;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }
}

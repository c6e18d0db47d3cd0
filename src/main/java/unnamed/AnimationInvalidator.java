/*
 * Animator update listener that, on every animation frame, invalidates the parent of the
 * controller target's view so the parent redraws; the target must be an AnimatedItem, and the View
 * passed to the constructor is not stored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationController controller;

    public AnimationInvalidator(AnimationController controller, View view) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((AnimatedItem) this.controller.target).view.getParent()).invalidate();
    }
}

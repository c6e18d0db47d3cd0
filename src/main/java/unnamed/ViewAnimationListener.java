/*
 * Animation listener with two modes picked by the constructor. Tag 0 shows a VisibilityAnimation's
 * view on start and applies a stored visibility on end unless cancelled. Tag 1 forwards a group's
 * start once, and its end only after every animator of the group has ended. The count and ended
 * fields mean different things in each mode.
 */
package unnamed;

import android.view.View;

public final class ViewAnimationListener extends AnimListenerBase {
   /**
    * In tag 0 this is the visibility to apply on end; in tag 1 it is how many animators have
    * ended.
    */
   public int count;
   /**
    * In tag 0 it is set by cancel to skip the end visibility; in tag 1 it is set after the first
    * start so that later starts are not forwarded.
    */
   public boolean ended;
   public final int tag;
   public final Object owner;


   public ViewAnimationListener(AnimatorGroup group) {
      super();
      this.tag = 1;
      this.ended = false;
      this.owner = group;
      this.count = 0;
   }

   @Override
   public void onAnimationCancel() {
      switch(this.tag) {
         case 0:
            this.ended = true;
         default:
      }
   }

   @Override
   public final void onAnimationStart() {
      switch(this.tag) {
         case 0:
            ((VisibilityAnimation)this.owner).view.setVisibility(View.VISIBLE);
            break;
         default:
            if (!this.ended) {
               this.ended = true;
               AnimListener listener = ((AnimatorGroup)this.owner).listener;
               if (listener != null) {
                  listener.onAnimationStart();
               }
            }
         }

   }

   @Override
   public final void onAnimationEnd() {
      switch(this.tag) {
         case 0:
            if (!this.ended) {
               ((VisibilityAnimation)this.owner).view.setVisibility(this.count);
            }
            break;
         default:
            int finished = this.count + 1;
            this.count = finished;
            AnimatorGroup group = (AnimatorGroup)this.owner;
            // all animators of the group are done
            if (finished == group.animators.size()) {
               AnimListener listener = group.listener;
               if (listener != null) {
                  listener.onAnimationEnd();
               }

               // Resetting lets the group run again and report a fresh start and end. For example,
               // with 3 animators the third end calls listener.onAnimationEnd and zeroes the
               // count.
               this.count = 0;
               this.ended = false;
               group.running = false;
            }
         }

   }

   public ViewAnimationListener(VisibilityAnimation animation, int visibility) {
      super();
      this.tag = 0;
      this.ended = false;
      this.owner = animation;
      this.count = visibility;
   }
}

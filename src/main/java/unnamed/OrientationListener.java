/*
 * OrientationEventListener with two modes picked by the constructor. Tag 0 rounds the sensor angle
 * to a quarter-turn index; on a change it stores the index in a RotationTracker, applies it and
 * schedules the tracker's rotationCheck twice. Tag 1 maps the angle to a rotation index with
 * hysteresis, stores it in a StateHolder and notifies each registered RotationListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import java.util.Iterator;

public final class OrientationListener extends OrientationEventListener {
   public final int tag;
   public final Object owner;


   public OrientationListener(RotationTracker tracker, Activity activity) {
      super(activity);
      this.tag = 0;
      this.owner = tracker;
   }

   @Override
   public final void onOrientationChanged(int value) {
      switch(this.tag) {
         case 0:
            RotationTracker tracker = (RotationTracker)this.owner;
            // -1 is the framework's unknown-orientation value and is ignored in both modes.
            if (value != -1) {
               // nearest quarter turn
               value = (value + 45) / 90 % 4;
               // For example, 100 gives (145/90)%4 = 1, and 350 gives 395/90 = 4, which wraps to
               // 0.
               if (value != tracker.rotation) {
                  tracker.rotation = value;
                  tracker.applyRotation();
                  tracker.handler.postDelayed(tracker.rotationCheck, 150L);
                  tracker.handler.postDelayed(tracker.rotationCheck, 500L);
                  return;
               }
            }

            return;
         default:
            if (value != -1) {
               StateHolder holder = (StateHolder)this.owner;
               // Before any rotation is known there are no gaps: 0-44 maps to 0, 45-134 to 3,
               // 135-224 to 2, 225-314 to 1, and the rest to 0. The index runs in the opposite
               // direction to the angle.
               if (holder.rotation == -1) {
                  if (value < 0 || value >= 45) {
                     if (45 <= value && value < 135) {
                        value = 3;
                     } else if (135 <= value && value < 225) {
                        value = 2;
                     } else if (225 <= value && value < 315) {
                        value = 1;
                     } else {
                        value = 0;
                     }
                  } else {
                     value = 0;
                  }
               } else if ((0 > value || value >= 40) && (320 > value || value >= 360)) {
                  // once a rotation is known, angles in the gaps between ranges keep it
                  if (50 <= value && value < 130) {
                     value = 3;
                  } else if (140 <= value && value < 220) {
                     value = 2;
                  } else if (230 <= value && value < 310) {
                     value = 1;
                  } else {
                     value = holder.rotation;
                  }
               } else {
                  value = 0;
               }

               holder = (StateHolder)this.owner;
               if (holder.rotation != value) {
                  holder.rotation = value;

                  Iterable listeners;
                  // The listeners are copied while the lock is held, so the callbacks below run
                  // without holding it.
                  synchronized(holder.lock) {
                     listeners = CollectionUtil.copyOf(holder.listeners.values());
                  }

                  Iterator iterator = listeners.iterator();

                  while(iterator.hasNext()) {
                     ((RotationListener)iterator.next()).onRotationChanged(value);
                  }
                  return;
               }
            }

         }
      }

   public OrientationListener(Context context, StateHolder holder) {
      super(context);
      this.tag = 1;
      this.owner = holder;
   }
}

/*
 * Immutable fetch outcome holding a drawable, whether it was sampled, and its data source, with
 * value-based equality over those three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends FetchOutcome {
   public final DataSourceKind dataSource;
   public final Drawable drawable;
   public final boolean isSampled;

   public DrawableResult(Drawable drawable, boolean isSampled, DataSourceKind dataSource) {
      super();
      this.drawable = drawable;
      this.isSampled = isSampled;
      this.dataSource = dataSource;
   }

   /**
    * Two results are equal when they are the same instance, or when the other is a DrawableResult
    * whose drawable is equal by equals, whose isSampled flag matches, and whose dataSource is the
    * same instance.
    */
   @Override
   public final boolean equals(Object other) {
      boolean matchResult = true;
      boolean identityResult = true;
      boolean result;
      if (this != other) {
         if (other instanceof DrawableResult) {
            DrawableResult that = (DrawableResult)other;
            result = matchResult;
            if (this.drawable.equals(that.drawable) && this.isSampled == that.isSampled && this.dataSource == that.dataSource) {
               return result;
            }
         }

         result = false;
      } else {
         result = identityResult;
      }

      return result;
   }

   /**
    * Standard 31-multiplier fold over the same fields equals uses. For example, drawable hash 10,
    * isSampled true and source hash 5 give (10*31+1)*31+5 = 9646.
    */
   @Override
   public final int hashCode() {
      return (this.drawable.hashCode() * 31 + (this.isSampled ? 1 : 0)) * 31 + this.dataSource.hashCode();
   }

   @Override
   public final String toString() {
      return "DrawableResult(drawable=" + this.drawable + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ')';
   }
}

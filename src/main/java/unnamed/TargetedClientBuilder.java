/*
 * Builder that makes sure its options name TargetedClient as the target class and carry a target
 * name; build() turns the options into an ImmutableConfig for a new CameraExecutors.
 */
package unnamed;

import java.util.UUID;

public final class TargetedClientBuilder {
   public final MutableConfig options;

   public TargetedClientBuilder() {
      this(MutableConfig.create());
   }

   public TargetedClientBuilder(MutableConfig options) {
      this.options = options;
      ConfigOption option = TargetOptions.TARGET_CLASS;
      Class targetClass = (Class)options.retrieveOption(option, (Object)null);
      // An unset class is filled in with TargetedClient; any other preset class goes to
      // Failures.fail, and if that returns, throw null raises a NullPointerException.
      if (targetClass == null || targetClass.equals(TargetedClient.class)) {
         options.insertOption(option, TargetedClient.class);
         option = TargetOptions.TARGET_NAME;
         // An existing name is kept; otherwise a name like the canonical class name plus '-' plus
         // a random UUID is generated, which differs for each builder.
         if (options.retrieveOption(option, (Object)null) == null) {
            options.insertOption(option, TargetedClient.class.getCanonicalName() + "-" + UUID.randomUUID());
         }
      } else {
         Failures.fail("Invalid target class configuration for ", this, ": ", targetClass);
         throw null;
      }
   }

   public final CameraExecutors build() {
      return new CameraExecutors(ImmutableConfig.from(this.options));
   }
}

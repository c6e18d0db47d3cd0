package unnamed;

import android.content.Context;

/** Stand-in for Firebase datatransport's runtime component builder: this one provides no runtime. */
public final class RuntimeComponentBuilder {
    public Context context;

    public RuntimeComponent build() {
        return new RuntimeComponent(() -> null);
    }
}

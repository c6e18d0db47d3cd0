package unnamed;

import java.util.List;

/** Stand-in for Media3's Effects: audio processors and video effects. */
public final class Effects {
    public static final Effects EMPTY = new Effects(EmptyList.INSTANCE, EmptyList.INSTANCE);
    public final List audioProcessors;
    public final List videoEffects;

    public Effects(List audioProcessors, List videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}

package unnamed;

/** Stand-in for a library sink of frames (or bitmaps). */
public interface FrameSink<T> {
    void write(T item);
}

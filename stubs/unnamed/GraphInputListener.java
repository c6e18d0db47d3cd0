package unnamed;

/** Stand-in for Media3's MultiInputVideoGraph input listener. */
public class GraphInputListener {
    public MultiInputGraph graph;
}

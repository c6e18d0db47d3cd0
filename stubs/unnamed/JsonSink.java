package unnamed;

/** gson's JsonWriter under a second name. */
public abstract class JsonSink extends JsonOutput {
}

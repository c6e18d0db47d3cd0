package unnamed;

/** gson's JsonWriter under a third name. */
public abstract class JsonWriter extends JsonOutput {
}

package unnamed;

/** gson's JsonReader under a third name. */
public abstract class JsonReader extends JsonInput {
}

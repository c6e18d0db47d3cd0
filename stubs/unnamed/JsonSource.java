package unnamed;

/** gson's JsonReader under a second name. */
public abstract class JsonSource extends JsonInput {
}

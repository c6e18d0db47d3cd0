package unnamed;

/** Stand-in for the animation controller whose target an AnimationInvalidator redraws. */
public class AnimationController {
    public Object target;
}

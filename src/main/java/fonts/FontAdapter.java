package fonts;

/** Marks a screen that shows font choices. It has no members. */
public interface FontAdapter {
}

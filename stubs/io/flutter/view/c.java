package io.flutter.view;

/** Stand-in for Flutter's accessibility SemanticsNode: its value, min and max labels. */
public class c {
    public String r;
    public String C;
    public String D;
}

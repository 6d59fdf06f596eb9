// Stand-in for an annotation of an unidentified library under its obfuscated name; it carries nothing.
package unnamed;

public @interface ArForm {
}

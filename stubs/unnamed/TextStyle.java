// Stand-in for androidx.compose.ui.text.TextStyle under its readable name: what mi7 (the obfuscated
// name's holder) is, so the styles DiditTypography hands out are TextStyles.
package unnamed;

public interface TextStyle {
    /** The library's style. */
    androidx.compose.ui.text.TextStyle textStyle();
}

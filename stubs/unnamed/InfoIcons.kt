// Stand-in for androidx.compose.material.icons.outlined.InfoKt under its readable name.
package unnamed

import androidx.compose.material.icons.outlined.Info

object InfoIcons {
    /** Icons.Outlined.Info. */
    @JvmStatic
    fun info(receiver: Icons.Outlined): ImageVector = ImageVector(androidx.compose.material.icons.Icons.Outlined.Info)
}
